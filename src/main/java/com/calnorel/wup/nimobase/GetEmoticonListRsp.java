/*
 * Response holding a result code, a map from integer keys to EmoticonGroup and a long user id,
 * with conversion to and from an Android Parcel through the Jce streams. writeToParcel encodes
 * through writeTo and stores the bytes as one array. CREATOR rebuilds a new instance by feeding
 * that array to a JceInputStream and calling readFrom. The indices are iCode 0, mEmoticonGroup 1
 * and lUid 2 in both writeTo and readFrom, which must keep matching.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetEmoticonListRsp extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetEmoticonListRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseEmoticonListRspFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newEmoticonListRspArray(size);
    }

    // Expects the parcel to hold one byte array, as written by writeToParcel.
    public GetEmoticonListRsp parseEmoticonListRspFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetEmoticonListRsp rsp = new GetEmoticonListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetEmoticonListRsp[] newEmoticonListRspArray(int size)
    {
      return new GetEmoticonListRsp[size];
    }
  };
  /**
   * Static map shared by all instances; readFrom creates it once as a HashMap with the single
   * entry from 0 to a default EmoticonGroup and hands it over with index 1.
   */
  static Map<Integer, EmoticonGroup> cache_mEmoticonGroup;
  public int iCode = 0;
  public Map<Integer, EmoticonGroup> mEmoticonGroup = null;
  public long lUid = 0L;

  public GetEmoticonListRsp()
  {
    // Leaves iCode 0, mEmoticonGroup null and lUid 0L, set through the setters.
    setICode(this.iCode);
    setMEmoticonGroup(this.mEmoticonGroup);
    setLUid(this.lUid);
  }

  public GetEmoticonListRsp(int code, Map<Integer, EmoticonGroup> emoticonGroups, long uid)
  {
    setICode(code);
    // Keeps the given map reference as it is; no copy is made.
    setMEmoticonGroup(emoticonGroups);
    setLUid(uid);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.mEmoticonGroup, "mEmoticonGroup");
    displayer.a(this.lUid, "lUid");
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    GetEmoticonListRsp other = (GetEmoticonListRsp)o;
    return (JceUtil.a(this.iCode, other.iCode)) && (JceUtil.a(this.mEmoticonGroup, other.mEmoticonGroup)) && (JceUtil.a(this.lUid, other.lUid));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetEmoticonListRsp";
  }

  public int getICode()
  {
    return this.iCode;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public Map<Integer, EmoticonGroup> getMEmoticonGroup()
  {
    return this.mEmoticonGroup;
  }

  public int hashCode()
  {
    // Three slots, one per field compared in equals, fed to Arrays.hashCode.
    int[] hashes = new int[3];
    hashes[0] = JceUtil.a(this.iCode);
    hashes[1] = JceUtil.a(this.mEmoticonGroup);
    hashes[2] = JceUtil.a(this.lUid);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // The reads for the primitives pass the current field value along with the index and false.
    setICode(stream.a(this.iCode, 0, false));
    if (cache_mEmoticonGroup == null)
    {
      cache_mEmoticonGroup = new HashMap();
      Integer key = Integer.valueOf(0);
      EmoticonGroup group = new EmoticonGroup();
      cache_mEmoticonGroup.put(key, group);
    }
    setMEmoticonGroup((Map)stream.a(cache_mEmoticonGroup, 1, false));
    setLUid(stream.a(this.lUid, 2, false));
  }

  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setMEmoticonGroup(Map<Integer, EmoticonGroup> mEmoticonGroup)
  {
    this.mEmoticonGroup = mEmoticonGroup;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    // A null map is skipped, so an instance with mEmoticonGroup null writes only indices 0 and 2;
    // the code and the user id are always written.
    if (this.mEmoticonGroup != null)
      stream.a(this.mEmoticonGroup, 1);
    stream.a(this.lUid, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String className()
  {
    return "Nimo.GetEmoticonListRsp";
  }

  public Object clone()
  {
    // Yields null instead of a copy when CloneNotSupportedException is thrown.
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
      return result;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }
}
