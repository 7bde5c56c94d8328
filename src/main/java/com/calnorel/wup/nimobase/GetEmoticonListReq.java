/*
 * Request that bundles a UserId, a list of integer emoticon types, anchor and room ids and an
 * integer business type, and converts them to and from an Android Parcel through the Jce streams.
 * writeToParcel encodes with writeTo and stores the bytes as one array. CREATOR reads that array
 * into a JceInputStream and fills a new instance with readFrom. The index order is tUser 0,
 * vEmoticonType 1, lAnchorId 2, lRoomId 3 and iBusinessType 4, and writeTo and readFrom must stay
 * in step on it.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetEmoticonListReq extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetEmoticonListReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseEmoticonListReqFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newEmoticonListReqArray(size);
    }

    // Reads back exactly one byte array, matching the single writeByteArray call in writeToParcel.
    public GetEmoticonListReq parseEmoticonListReqFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetEmoticonListReq req = new GetEmoticonListReq();
      req.readFrom(stream);
      return req;
    }

    public GetEmoticonListReq[] newEmoticonListReqArray(int size)
    {
      return new GetEmoticonListReq[size];
    }
  };
  /**
   * Both caches are static, so all instances share them; readFrom builds them on first use,
   * cache_tUser as a default UserId and cache_vEmoticonType as a one-element list holding Integer
   * 0.
   */
  static UserId cache_tUser;
  static ArrayList<Integer> cache_vEmoticonType;
  public int iBusinessType = 0;
  public long lAnchorId = 0L;
  public long lRoomId = 0L;
  public UserId tUser = null;
  public ArrayList<Integer> vEmoticonType = null;

  public GetEmoticonListReq()
  {
    // Routes the defaults through the setters, so a new request starts with null references and
    // zero ids.
    setTUser(this.tUser);
    setVEmoticonType(this.vEmoticonType);
    setLAnchorId(this.lAnchorId);
    setLRoomId(this.lRoomId);
    setIBusinessType(this.iBusinessType);
  }

  public GetEmoticonListReq(UserId user, ArrayList<Integer> emoticonTypes, long anchorId, long roomId, int businessType)
  {
    // The setters store the given UserId and list references directly; this class copies neither
    // of them.
    setTUser(user);
    setVEmoticonType(emoticonTypes);
    setLAnchorId(anchorId);
    setLRoomId(roomId);
    setIBusinessType(businessType);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.tUser, "tUser");
    displayer.a(this.vEmoticonType, "vEmoticonType");
    displayer.a(this.lAnchorId, "lAnchorId");
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.iBusinessType, "iBusinessType");
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    // The exact class must match, so an instance of a subclass never equals this type, whatever
    // its fields.
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    GetEmoticonListReq other = (GetEmoticonListReq)o;
    return (JceUtil.a(this.tUser, other.tUser)) && (JceUtil.a(this.vEmoticonType, other.vEmoticonType)) && (JceUtil.a(this.lAnchorId, other.lAnchorId)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.iBusinessType, other.iBusinessType));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetEmoticonListReq";
  }

  public int getIBusinessType()
  {
    return this.iBusinessType;
  }

  public long getLAnchorId()
  {
    return this.lAnchorId;
  }

  public long getLRoomId()
  {
    return this.lRoomId;
  }

  public UserId getTUser()
  {
    return this.tUser;
  }

  public ArrayList<Integer> getVEmoticonType()
  {
    return this.vEmoticonType;
  }

  public int hashCode()
  {
    // Five slots, one per field, in the same order equals checks them.
    int[] hashes = new int[5];
    hashes[0] = JceUtil.a(this.tUser);
    hashes[1] = JceUtil.a(this.vEmoticonType);
    hashes[2] = JceUtil.a(this.lAnchorId);
    hashes[3] = JceUtil.a(this.lRoomId);
    hashes[4] = JceUtil.a(this.iBusinessType);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null)
      cache_tUser = new UserId();
    setTUser((UserId)stream.b(cache_tUser, 0, false));
    if (cache_vEmoticonType == null)
    {
      cache_vEmoticonType = new ArrayList();
      Integer type = Integer.valueOf(0);
      cache_vEmoticonType.add(type);
    }
    setVEmoticonType((ArrayList)stream.a(cache_vEmoticonType, 1, false));
    // For each primitive, the current field value is handed in with its index, so on a fresh
    // instance that value is 0 or 0L.
    setLAnchorId(stream.a(this.lAnchorId, 2, false));
    setLRoomId(stream.a(this.lRoomId, 3, false));
    setIBusinessType(stream.a(this.iBusinessType, 4, false));
  }

  public void setIBusinessType(int iBusinessType)
  {
    this.iBusinessType = iBusinessType;
  }

  public void setLAnchorId(long lAnchorId)
  {
    this.lAnchorId = lAnchorId;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }

  public void setVEmoticonType(ArrayList<Integer> vEmoticonType)
  {
    this.vEmoticonType = vEmoticonType;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Null object fields are left out: with tUser and vEmoticonType both null, only indices 2, 3
    // and 4 are emitted, since the three primitives are always written.
    if (this.tUser != null)
      stream.a(this.tUser, 0);
    if (this.vEmoticonType != null)
      stream.a(this.vEmoticonType, 1);
    stream.a(this.lAnchorId, 2);
    stream.a(this.lRoomId, 3);
    stream.a(this.iBusinessType, 4);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is not used; only the encoded bytes go into the parcel.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public String className()
  {
    return "Nimo.GetEmoticonListReq";
  }

  public Object clone()
  {
    // Returns null, not a copy, when the superclass clone throws CloneNotSupportedException.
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
