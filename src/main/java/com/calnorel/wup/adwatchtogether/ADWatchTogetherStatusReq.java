/*
 * Carries a request made of a UserId and a long id, and converts it to and from a tagged stream
 * and an Android Parcel. writeTo and readFrom pair the fields with the numbers 0 and 1.
 * writeToParcel stores the bytes produced by writeTo, and CREATOR rebuilds a new instance from
 * those bytes through readFrom. The UserId is read with the help of a static template object that
 * is shared by every instance of the class.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ADWatchTogetherStatusReq extends JceStruct implements Parcelable, Cloneable {
  public UserId tUser = null;
  
  public long lAnchorUID = 0L;
  
  /**
   * Passes the field defaults through the setters, which leaves tUser null and lAnchorUID at 0.
   */
  public ADWatchTogetherStatusReq() {
    setTUser(this.tUser);
    setLAnchorUID(this.lAnchorUID);
  }
  
  public ADWatchTogetherStatusReq(UserId user, long anchorUid) {
    setTUser(user);
    setLAnchorUID(anchorUid);
  }
  
  public UserId getTUser() {
    return this.tUser;
  }
  
  public void setTUser(UserId tUser) {
    this.tUser = tUser;
  }
  
  public long getLAnchorUID() {
    return this.lAnchorUID;
  }
  
  public void setLAnchorUID(long lAnchorUID) {
    this.lAnchorUID = lAnchorUID;
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ADWatchTogetherStatusReq aDWatchTogetherStatusReq = (ADWatchTogetherStatusReq)o;
    return (!JceUtil.a(this.tUser, aDWatchTogetherStatusReq.tUser) || !JceUtil.a(this.lAnchorUID, aDWatchTogetherStatusReq.lAnchorUID)) ? false : true;
  }
  
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID) });
  }
  
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {}
    return object;
  }
  
  public void writeTo(JceOutputStream stream) {
    // A null tUser is skipped entirely, while lAnchorUID is always written, even when it is 0.
    if (this.tUser != null)
      stream.a(this.tUser, 0); 
    stream.a(this.lAnchorUID, 1);
  }
  
  /**
   * Created on the first readFrom call on any instance and reused by every later read. It is
   * handed to the stream together with the number 0 when tUser is read.
   */
  static UserId cache_tUser;
  
  public void readFrom(JceInputStream stream) {
    if (cache_tUser == null)
      cache_tUser = new UserId(); 
    // The result is cast to UserId and replaces tUser through the setter. The tUser value held
    // before the read is not passed to the stream.
    setTUser((UserId)stream.b(cache_tUser, 0, false));
    setLAnchorUID(stream.a(this.lAnchorUID, 1, false));
  }
  
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.tUser, "tUser");
    displayer.a(this.lAnchorUID, "lAnchorUID");
  }
  
  public int describeContents() {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  public static final Parcelable.Creator<ADWatchTogetherStatusReq> CREATOR = new Parcelable.Creator<ADWatchTogetherStatusReq>() {
      // Reads the one byte array from the Parcel into a new instance through readFrom, mirroring
      // writeToParcel.
      public ADWatchTogetherStatusReq parseParcel(Parcel parcel) {
        JceInputStream stream = new JceInputStream();
        byte[] arrayOfByte = parcel.createByteArray();
        stream.a(arrayOfByte);
        ADWatchTogetherStatusReq aDWatchTogetherStatusReq = new ADWatchTogetherStatusReq();
        aDWatchTogetherStatusReq.readFrom(stream);
        return aDWatchTogetherStatusReq;
      }
      
      public ADWatchTogetherStatusReq createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
      }
      
      public ADWatchTogetherStatusReq[] createArray(int size) {
        return new ADWatchTogetherStatusReq[size];
      }
      
      public ADWatchTogetherStatusReq[] newArray(int size) {
        return createArray(size);
      }
    };
  
  /**
   * Returns a dotted name that differs from the Java package path returned by fullClassName.
   */
  public String className() {
    return "Nimo.ADWatchTogetherStatusReq";
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatusReq";
  }
}
