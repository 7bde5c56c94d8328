/*
 * Builds a request made of a nested UserId and two int settings, iNeedLevelConfig and
 * iNeedNextLevelConfig, and moves it between JceStruct stream form and an Android Parcel.
 * writeToParcel runs writeTo on a new JceOutputStream and writes stream.b() as one byte array.
 * CREATOR feeds that array to a new JceInputStream and readFrom. The user goes with number 0 and
 * is written only when non-null. On read, the user is obtained by passing cache_user, a static
 * UserId shared by every instance and created on first use.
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

public class AnchorLevelDetailReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The raw Parcelable.Creator type means the overrides return Object, so fromParcel and
   * newTypedArray give the typed results.
   */
  public static final Parcelable.Creator<AnchorLevelDetailReq> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public AnchorLevelDetailReq fromParcel(Parcel parcel)
    {
      // Exactly one byte array is taken from the parcel, the one writeToParcel stored.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelDetailReq req = new AnchorLevelDetailReq();
      req.readFrom(stream);
      return req;
    }
    
    public AnchorLevelDetailReq[] newTypedArray(int size)
    {
      return new AnchorLevelDetailReq[size];
    }
  };
  /**
   * Shared by all instances of this class. It is created the first time readFrom runs and passed
   * to the stream on every read after that.
   */
  static UserId cache_user;
  public int iNeedLevelConfig = 0;
  public int iNeedNextLevelConfig = 0;
  /**
   * Starts null, so a request built with the no-argument constructor writes no user at all.
   */
  public UserId user = null;
  
  public AnchorLevelDetailReq()
  {
    // Field initializers already set null, 0 and 0, so these setter calls change nothing.
    setUser(this.user);
    setINeedLevelConfig(this.iNeedLevelConfig);
    setINeedNextLevelConfig(this.iNeedNextLevelConfig);
  }
  
  /**
   * Parameters follow the numbering used on the wire: user at 0, then the two ints at 1 and 2.
   */
  public AnchorLevelDetailReq(UserId user, int iNeedLevelConfig, int iNeedNextLevelConfig)
  {
    setUser(user);
    setINeedLevelConfig(iNeedLevelConfig);
    setINeedNextLevelConfig(iNeedNextLevelConfig);
  }
  
  public Object clone()
  {
    try
    {
      // super.clone failing with CloneNotSupportedException makes this return null rather than
      // throw.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.user, "user");
    displayer.a(this.iNeedLevelConfig, "iNeedLevelConfig");
    displayer.a(this.iNeedNextLevelConfig, "iNeedNextLevelConfig");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // getClass equality is required, so subclass instances are never equal to this class.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelDetailReq req = (AnchorLevelDetailReq)other;
    // A null user on both sides is handled inside JceUtil.a, so no null check appears here.
    return (JceUtil.a(this.user, req.user)) && (JceUtil.a(this.iNeedLevelConfig, req.iNeedLevelConfig)) && (JceUtil.a(this.iNeedNextLevelConfig, req.iNeedNextLevelConfig));
  }
  
  public int getINeedLevelConfig()
  {
    return this.iNeedLevelConfig;
  }
  
  public int getINeedNextLevelConfig()
  {
    return this.iNeedNextLevelConfig;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  public int hashCode()
  {
    // The user's JceUtil.a result comes first: with results a, b and c, the hash is ((31 + a) * 31
    // + b) * 31 + c.
    return Arrays.hashCode(new int[] { JceUtil.a(this.user), JceUtil.a(this.iNeedLevelConfig), JceUtil.a(this.iNeedNextLevelConfig) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instance must exist before it is handed to stream.b on the next line.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser((UserId)stream.b(cache_user, 0, false));
    // The ints are read after the user, matching the numbering order 1 then 2.
    setINeedLevelConfig(stream.a(this.iNeedLevelConfig, 1, false));
    setINeedNextLevelConfig(stream.a(this.iNeedNextLevelConfig, 2, false));
  }
  
  public void setINeedLevelConfig(int iNeedLevelConfig)
  {
    this.iNeedLevelConfig = iNeedLevelConfig;
  }
  
  public void setINeedNextLevelConfig(int iNeedNextLevelConfig)
  {
    this.iNeedNextLevelConfig = iNeedNextLevelConfig;
  }
  
  public void setUser(UserId user)
  {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Unlike the two ints, the user is optional in the output and is skipped when null.
    if (this.user != null) {
      stream.a(this.user, 0);
    }
    stream.a(this.iNeedLevelConfig, 1);
    stream.a(this.iNeedNextLevelConfig, 2);
  }
  
  /**
   * flags has no effect; writeTo's encoding is stored as a single byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    return "Nimo.AnchorLevelDetailReq";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelDetailReq";
  }
}
