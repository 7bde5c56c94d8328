/*
 * Links a long user id with a nested UserId object and moves the pair between JceStruct stream
 * form and an Android Parcel. writeToParcel encodes through writeTo and writes stream.b() as a
 * byte array, and CREATOR restores it through a new JceInputStream and readFrom. The nested object
 * is read at number 1 by passing cache_user, a static UserId shared by every instance and created
 * on first use. user starts as null and is left out of the output when null.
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

public class AnchorLevelDetailByUid
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Raw Creator type, so the typed helper methods carry the actual construction.
   */
  public static final Parcelable.Creator<AnchorLevelDetailByUid> CREATOR = new Parcelable.Creator()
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
    
    public AnchorLevelDetailByUid fromParcel(Parcel parcel)
    {
      // Only the byte array written by writeToParcel is consumed.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      AnchorLevelDetailByUid detail = new AnchorLevelDetailByUid();
      detail.readFrom(stream);
      return detail;
    }
    
    public AnchorLevelDetailByUid[] newTypedArray(int size)
    {
      return new AnchorLevelDetailByUid[size];
    }
  };
  /**
   * Created lazily by the first readFrom call and reused by all later reads across instances; it
   * is never stored in user directly by this class.
   */
  static UserId cache_user;
  public long lUid = 0L;
  /**
   * Null by default, so getUser can return null on a freshly built instance.
   */
  public UserId user = null;
  
  public AnchorLevelDetailByUid()
  {
    setLUid(this.lUid);
    setUser(this.user);
  }
  
  public AnchorLevelDetailByUid(long lUid, UserId user)
  {
    setLUid(lUid);
    setUser(user);
  }
  
  public Object clone()
  {
    try
    {
      // A CloneNotSupportedException is swallowed here, and null is returned.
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
    displayer.a(this.lUid, "lUid");
    displayer.a(this.user, "user");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    AnchorLevelDetailByUid detail = (AnchorLevelDetailByUid)other;
    // Both the id and the nested user must pass the JceUtil.a checks; the getClass test above
    // excludes subclasses.
    return (JceUtil.a(this.lUid, detail.lUid)) && (JceUtil.a(this.user, detail.user));
  }
  
  public long getLUid()
  {
    return this.lUid;
  }
  
  public UserId getUser()
  {
    return this.user;
  }
  
  public int hashCode()
  {
    // With results a and b, the hash is (31 + a) * 31 + b; the long id must go through JceUtil.a
    // to fit the int array.
    return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.user) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    setLUid(stream.a(this.lUid, 0, false));
    // This must run before the read below, which receives cache_user as its argument.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    // The value returned by stream.b is cast and stored as user, replacing any previous one.
    setUser((UserId)stream.b(cache_user, 1, false));
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setUser(UserId user)
  {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.lUid, 0);
    // A null user is skipped, while lUid is always written at number 0.
    if (this.user != null) {
      stream.a(this.user, 1);
    }
  }
  
  /**
   * flags is ignored; the whole struct becomes one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    return "Nimo.AnchorLevelDetailByUid";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.AnchorLevelDetailByUid";
  }
}
