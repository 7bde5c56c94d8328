/*
 * Carries a UserId plus two numeric ids, lUid and lAnchorUid, as a JCE struct, with tUser as field
 * 0, lUid as field 1 and lAnchorUid as field 2. writeTo and readFrom convert it to and from a JCE
 * stream, and the Parcel path wraps them by storing the encoded bytes as one array. Decoding tUser
 * relies on the static cache_tUser prototype, which readFrom creates on its first call and which
 * every instance of the class then shares.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PublishPairingResultsReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reverses writeToParcel: readFromParcel reads the stored byte array into a new instance, and
   * the other methods delegate to it or to newTypedArray.
   */
  public static final Parcelable.Creator<PublishPairingResultsReq> CREATOR = new Parcelable.Creator()
  {
    public PublishPairingResultsReq createFromParcel(Parcel parcel)
    {
      return (PublishPairingResultsReq)readFromParcel(parcel);
    }
    
    public PublishPairingResultsReq[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public PublishPairingResultsReq readFromParcel(Parcel parcel)
    {
      // The parcel carries the JCE-encoded bytes of the struct.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      PublishPairingResultsReq req = new PublishPairingResultsReq();
      req.readFrom(stream);
      return req;
    }
    
    public PublishPairingResultsReq[] newTypedArray(int size)
    {
      return new PublishPairingResultsReq[size];
    }
  };
  // Prototype instance used when reading tUser from a stream.
  static UserId cache_tUser;
  public long lAnchorUid = 0L;
  public long lUid = 0L;
  /**
   * Null by default; writeTo skips field 0 for as long as it stays null.
   */
  public UserId tUser = null;
  
  /**
   * The setters get the fields' own initial values, leaving tUser null and both ids 0.
   */
  public PublishPairingResultsReq()
  {
    setTUser(this.tUser);
    setLUid(this.lUid);
    setLAnchorUid(this.lAnchorUid);
  }
  
  public PublishPairingResultsReq(UserId user, long uid, long anchorUid)
  {
    setTUser(user);
    setLUid(uid);
    setLAnchorUid(anchorUid);
  }
  
  public String className()
  {
    return "Nimo.PublishPairingResultsReq";
  }
  
  /**
   * Gives back super.clone()'s copy, or null when that call throws CloneNotSupportedException.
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
    displayer.a(this.tUser, "tUser");
    displayer.a(this.lUid, "lUid");
    displayer.a(this.lAnchorUid, "lAnchorUid");
  }
  
  /**
   * Requires exactly this class, then compares tUser, lUid and lAnchorUid in field order; tUser is
   * compared through JceUtil.a even when it is null.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (PublishPairingResultsReq)other;
    if (!JceUtil.a(this.tUser, ((PublishPairingResultsReq)other).tUser)) {
      return false;
    }
    if (!JceUtil.a(this.lUid, ((PublishPairingResultsReq)other).lUid)) {
      return false;
    }
    return JceUtil.a(this.lAnchorUid, ((PublishPairingResultsReq)other).lAnchorUid);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pairingv2servant.PublishPairingResultsReq";
  }
  
  public long getLAnchorUid()
  {
    return this.lAnchorUid;
  }
  
  public long getLUid()
  {
    return this.lUid;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  /**
   * Combines the same three fields as equals; Arrays.hashCode computes ((31 + h0) * 31 + h1) * 31
   * + h2, so field hashes 0, 1, 0 give 962 * 31 = 29822.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.lUid), JceUtil.a(this.lAnchorUid) });
  }
  
  /**
   * The shared prototype must exist before tUser is read as field 0, so it is created on the first
   * call; the ids are then read with their current values passed in.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.b(cache_tUser, 0, false));
    setLUid(stream.a(this.lUid, 1, false));
    setLAnchorUid(stream.a(this.lAnchorUid, 2, false));
  }
  
  public void setLAnchorUid(long lAnchorUid)
  {
    this.lAnchorUid = lAnchorUid;
  }
  
  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * tUser is written only when it is set; both ids are always written, so a default instance still
   * outputs fields 1 and 2.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.a(this.tUser, 0);
    }
    stream.a(this.lUid, 1);
    stream.a(this.lAnchorUid, 2);
  }
  
  /**
   * Encodes through writeTo and stores the result as a single byte array; flags is ignored.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
