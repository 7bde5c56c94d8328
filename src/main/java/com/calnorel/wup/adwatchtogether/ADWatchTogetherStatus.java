/*
 * Holds three int fields of a status record and moves them between the object, a tagged stream and
 * an Android Parcel. writeTo and readFrom handle the fields in the same order, using the numbers
 * 0, 1 and 2. The Parcel path is built on top of them: writeToParcel runs writeTo and stores the
 * resulting bytes, and CREATOR reads those bytes back into a new instance through readFrom.
 * equals, hashCode and display also each go through all three fields, so a new field has to be
 * added to every one of these methods.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherStatus extends JceStruct implements Parcelable, Cloneable {
  public int iVersion = 0;

  public int iADStatus = 0;

  public int iCurProgressMs = 0;

  /**
   * Passes each field's own default through its setter, so a new instance starts with all three
   * fields at 0.
   */
  public ADWatchTogetherStatus() {
    setIVersion(this.iVersion);
    setIADStatus(this.iADStatus);
    setICurProgressMs(this.iCurProgressMs);
  }

  public ADWatchTogetherStatus(int version, int adStatus, int curProgressMs) {
    setIVersion(version);
    setIADStatus(adStatus);
    setICurProgressMs(curProgressMs);
  }

  public int getIVersion() {
    return this.iVersion;
  }

  public void setIVersion(int iVersion) {
    this.iVersion = iVersion;
  }

  public int getIADStatus() {
    return this.iADStatus;
  }

  public void setIADStatus(int iADStatus) {
    this.iADStatus = iADStatus;
  }

  public int getICurProgressMs() {
    return this.iCurProgressMs;
  }

  public void setICurProgressMs(int iCurProgressMs) {
    this.iCurProgressMs = iCurProgressMs;
  }

  /**
   * Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
   * instance of this class.
   */
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ADWatchTogetherStatus aDWatchTogetherStatus = (ADWatchTogetherStatus)o;
    return (!JceUtil.a(this.iVersion, aDWatchTogetherStatus.iVersion) || !JceUtil.a(this.iADStatus, aDWatchTogetherStatus.iADStatus) || !JceUtil.a(this.iCurProgressMs, aDWatchTogetherStatus.iCurProgressMs)) ? false : true;
  }

  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iVersion), JceUtil.a(this.iADStatus), JceUtil.a(this.iCurProgressMs) });
  }

  public Object clone() {
    // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
    // returned.
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {}
    return object;
  }

  public void writeTo(JceOutputStream stream) {
    // readFrom passes these same numbers, 0, 1 and 2, for the same fields. Keep both lists in step
    // when adding or renumbering a field.
    stream.a(this.iVersion, 0);
    stream.a(this.iADStatus, 1);
    stream.a(this.iCurProgressMs, 2);
  }

  public void readFrom(JceInputStream stream) {
    setIVersion(stream.a(this.iVersion, 0, false));
    setIADStatus(stream.a(this.iADStatus, 1, false));
    setICurProgressMs(stream.a(this.iCurProgressMs, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iVersion, "iVersion");
    displayer.a(this.iADStatus, "iADStatus");
    displayer.a(this.iCurProgressMs, "iCurProgressMs");
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    // The Parcel holds a single byte array built by writeTo, so any change to writeTo and readFrom
    // carries over to the Parcel form with no edits here.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public static final Parcelable.Creator<ADWatchTogetherStatus> CREATOR = new Parcelable.Creator<ADWatchTogetherStatus>() {
      public ADWatchTogetherStatus parseParcel(Parcel parcel) {
        // Builds an empty instance, then lets readFrom overwrite its fields from the byte array
        // that writeToParcel stored.
        JceInputStream stream = new JceInputStream();
        byte[] arrayOfByte = parcel.createByteArray();
        stream.a(arrayOfByte);
        ADWatchTogetherStatus aDWatchTogetherStatus = new ADWatchTogetherStatus();
        aDWatchTogetherStatus.readFrom(stream);
        return aDWatchTogetherStatus;
      }
      
      public ADWatchTogetherStatus createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
      }
      
      public ADWatchTogetherStatus[] createArray(int size) {
        return new ADWatchTogetherStatus[size];
      }
      
      public ADWatchTogetherStatus[] newArray(int size) {
        return createArray(size);
      }
    };
  
  public String className() {
    return "Nimo.ADWatchTogetherStatus";
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatus";
  }
}
