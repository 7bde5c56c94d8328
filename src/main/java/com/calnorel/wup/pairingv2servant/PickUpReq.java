/*
 * Carries a UserId plus two numeric ids, lPickedUid and lAnchorUid, as a JCE struct, with tUser as
 * field 0, lPickedUid as field 1 and lAnchorUid as field 2. writeTo and readFrom move the struct
 * through a JCE stream, and writeToParcel and CREATOR send the same encoded bytes through an
 * Android Parcel. readFrom uses the static cache_tUser prototype, which it creates the first time
 * it runs; every instance of the class then shares that one prototype.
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

public class PickUpReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Decodes parcels made by writeToParcel: the byte array is read back into a new instance through
   * readFrom.
   */
  public static final Parcelable.Creator<PickUpReq> CREATOR = new Parcelable.Creator()
  {
    public PickUpReq createFromParcel(Parcel parcel)
    {
      return (PickUpReq)readFromParcel(parcel);
    }
    
    public PickUpReq[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public PickUpReq readFromParcel(Parcel parcel)
    {
      // The parcel carries the JCE-encoded bytes of the struct.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      PickUpReq req = new PickUpReq();
      req.readFrom(stream);
      return req;
    }
    
    public PickUpReq[] newTypedArray(int size)
    {
      return new PickUpReq[size];
    }
  };
  // Prototype instance used when reading tUser from a stream.
  static UserId cache_tUser;
  public long lAnchorUid = 0L;
  public long lPickedUid = 0L;
  /**
   * Starts as null; while it stays null, writeTo writes nothing for field 0.
   */
  public UserId tUser = null;
  
  /**
   * Setters get the fields' own initial values, so tUser stays null and both ids stay 0.
   */
  public PickUpReq()
  {
    setTUser(this.tUser);
    setLPickedUid(this.lPickedUid);
    setLAnchorUid(this.lAnchorUid);
  }
  
  public PickUpReq(UserId user, long pickedUid, long anchorUid)
  {
    setTUser(user);
    setLPickedUid(pickedUid);
    setLAnchorUid(anchorUid);
  }
  
  public String className()
  {
    return "Nimo.PickUpReq";
  }
  
  /**
   * Returns null if super.clone() throws CloneNotSupportedException; otherwise it returns that
   * call's copy.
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
    displayer.a(this.lPickedUid, "lPickedUid");
    displayer.a(this.lAnchorUid, "lAnchorUid");
  }
  
  /**
   * Only exactly this class can be equal; tUser is compared through JceUtil.a even when one or
   * both sides are null, and then the two ids are compared.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (PickUpReq)other;
    if (!JceUtil.a(this.tUser, ((PickUpReq)other).tUser)) {
      return false;
    }
    if (!JceUtil.a(this.lPickedUid, ((PickUpReq)other).lPickedUid)) {
      return false;
    }
    return JceUtil.a(this.lAnchorUid, ((PickUpReq)other).lAnchorUid);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pairingv2servant.PickUpReq";
  }
  
  public long getLAnchorUid()
  {
    return this.lAnchorUid;
  }
  
  public long getLPickedUid()
  {
    return this.lPickedUid;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  /**
   * Arrays.hashCode folds three hashes as ((31 + h0) * 31 + h1) * 31 + h2, so all-zero field
   * hashes give 29791; the fields match the ones equals checks.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.lPickedUid), JceUtil.a(this.lAnchorUid) });
  }
  
  /**
   * Creates the shared prototype once, then reads tUser as field 0 using it; the two ids are read
   * with their current values passed in.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_tUser == null) {
      cache_tUser = new UserId();
    }
    setTUser((UserId)stream.b(cache_tUser, 0, false));
    setLPickedUid(stream.a(this.lPickedUid, 1, false));
    setLAnchorUid(stream.a(this.lAnchorUid, 2, false));
  }
  
  public void setLAnchorUid(long lAnchorUid)
  {
    this.lAnchorUid = lAnchorUid;
  }
  
  public void setLPickedUid(long lPickedUid)
  {
    this.lPickedUid = lPickedUid;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * tUser is written only when it is set, while both ids are always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.a(this.tUser, 0);
    }
    stream.a(this.lPickedUid, 1);
    stream.a(this.lAnchorUid, 2);
  }
  
  /**
   * Encodes through writeTo and stores the bytes as one array; flags is ignored.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
