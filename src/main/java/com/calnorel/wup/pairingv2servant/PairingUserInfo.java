/*
 * Holds one user's numeric id, nickname, avatar URL and sex as a JCE struct, and converts it to
 * three other forms: a JCE stream through writeTo and readFrom, an Android Parcel through
 * writeToParcel and CREATOR, and text through display. The Parcel path is built on the stream
 * path: writeToParcel runs writeTo and stores the bytes as one array, and CREATOR turns that array
 * back into a new instance with readFrom. Each field has a fixed number, from 0 for lUid to 3 for
 * iSex, and writeTo and readFrom must use the same numbers in the same order.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PairingUserInfo
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds instances written by writeToParcel; createFromParcel and newArray only pass the work
   * to readFromParcel and newTypedArray.
   */
  public static final Parcelable.Creator<PairingUserInfo> CREATOR = new Parcelable.Creator()
  {
    public PairingUserInfo createFromParcel(Parcel parcel)
    {
      return (PairingUserInfo)readFromParcel(parcel);
    }
    
    public PairingUserInfo[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public PairingUserInfo readFromParcel(Parcel parcel)
    {
      // The parcel carries the JCE-encoded bytes of the struct.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      // readFrom needs an instance to fill, and a new instance supplies the default lUid and iSex
      // values that are passed into the numeric reads.
      PairingUserInfo info = new PairingUserInfo();
      info.readFrom(stream);
      return info;
    }
    
    public PairingUserInfo[] newTypedArray(int size)
    {
      return new PairingUserInfo[size];
    }
  };
  public int iSex = 0;
  public long lUid = 0L;
  public String sAvatarUrl = "";
  public String sNickName = "";
  
  /**
   * Each setter gets the field's own initial value, so a new instance has lUid 0, iSex 0 and empty
   * strings.
   */
  public PairingUserInfo()
  {
    setLUid(this.lUid);
    setSNickName(this.sNickName);
    setSAvatarUrl(this.sAvatarUrl);
    setISex(this.iSex);
  }
  
  public PairingUserInfo(long uid, String nickName, String avatarUrl, int sex)
  {
    setLUid(uid);
    setSNickName(nickName);
    setSAvatarUrl(avatarUrl);
    setISex(sex);
  }
  
  public String className()
  {
    return "Nimo.PairingUserInfo";
  }
  
  /**
   * Returns the copy made by super.clone(), or null if that call throws
   * CloneNotSupportedException, so callers must cast the result and handle null.
   */
  public Object clone()
  {
    Object cloned = null;
    try
    {
      Object copy = super.clone();
      cloned = copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.lUid, "lUid");
    displayer.a(this.sNickName, "sNickName");
    displayer.a(this.sAvatarUrl, "sAvatarUrl");
    displayer.a(this.iSex, "iSex");
  }
  
  /**
   * Only an object of exactly this class can be equal, so a subclass instance never is; all four
   * fields must then match through JceUtil.a, compared in field-number order.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (PairingUserInfo)other;
    if (!JceUtil.a(this.lUid, ((PairingUserInfo)other).lUid)) {
      return false;
    }
    if (!JceUtil.a(this.sNickName, ((PairingUserInfo)other).sNickName)) {
      return false;
    }
    if (!JceUtil.a(this.sAvatarUrl, ((PairingUserInfo)other).sAvatarUrl)) {
      return false;
    }
    return JceUtil.a(this.iSex, ((PairingUserInfo)other).iSex);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pairingv2servant.PairingUserInfo";
  }
  
  public int getISex()
  {
    return this.iSex;
  }
  
  public long getLUid()
  {
    return this.lUid;
  }
  
  public String getSAvatarUrl()
  {
    return this.sAvatarUrl;
  }
  
  public String getSNickName()
  {
    return this.sNickName;
  }
  
  /**
   * Hashes the same four fields that equals compares, so equal objects get equal codes;
   * Arrays.hashCode starts at 1 and computes 31 * result + h for each field, so per-field hashes
   * 1, 0, 0, 0 give ((32 * 31) * 31) * 31 = 953312.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.iSex) });
  }
  
  /**
   * Reads fields 0 to 3 in the order writeTo writes them; the numeric reads are passed the current
   * lUid and iSex, while the string reads get no such value.
   */
  public void readFrom(JceInputStream stream)
  {
    setLUid(stream.a(this.lUid, 0, false));
    setSNickName(stream.a(1, false));
    setSAvatarUrl(stream.a(2, false));
    setISex(stream.a(this.iSex, 3, false));
  }
  
  public void setISex(int iSex)
  {
    this.iSex = iSex;
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setSAvatarUrl(String sAvatarUrl)
  {
    this.sAvatarUrl = sAvatarUrl;
  }
  
  public void setSNickName(String sNickName)
  {
    this.sNickName = sNickName;
  }
  
  /**
   * A null nickname or avatar URL is skipped, so field 1 or 2 is missing from the output; lUid and
   * iSex are always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.lUid, 0);
    if (this.sNickName != null) {
      stream.c(this.sNickName, 1);
    }
    if (this.sAvatarUrl != null) {
      stream.c(this.sAvatarUrl, 2);
    }
    stream.a(this.iSex, 3);
  }
  
  /**
   * flags is ignored; the whole struct is sent as the single byte array that CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
