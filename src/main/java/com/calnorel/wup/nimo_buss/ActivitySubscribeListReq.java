/*
 * Holds three request values, a BaseParam, a region country code string and an int appLanguage,
 * and moves them through the Jce stream methods and Android Parcels. writeTo and readFrom use the
 * same field numbers 0, 1 and 2. writeToParcel and CREATOR wrap those two methods, so a Parcel
 * carries all the fields as a single byte array. readFrom shares one static BaseParam,
 * cache_baseParam, across all instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivitySubscribeListReq extends JceStruct implements Parcelable, Cloneable {
  public BaseParam baseParam = null;
  public String regionCountryCode = "";
  public int appLanguage = 0;

  /**
   * Passes each field its own initializer, so a new instance holds a null baseParam, an empty
   * region code and language 0; CREATOR builds an instance this way before readFrom fills its
   * fields.
   */
  public ActivitySubscribeListReq() {
    setBaseParam(this.baseParam);
    setRegionCountryCode(this.regionCountryCode);
    setAppLanguage(this.appLanguage);
  }

  public ActivitySubscribeListReq(BaseParam baseParam, String regionCountryCode, int appLanguage) {
    setBaseParam(baseParam);
    setRegionCountryCode(regionCountryCode);
    setAppLanguage(appLanguage);
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  public String getRegionCountryCode() {
    return this.regionCountryCode;
  }

  public void setRegionCountryCode(String regionCountryCode) {
    this.regionCountryCode = regionCountryCode;
  }

  public int getAppLanguage() {
    return this.appLanguage;
  }

  public void setAppLanguage(int appLanguage) {
    this.appLanguage = appLanguage;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;
    ActivitySubscribeListReq activitySubscribeListReq = (ActivitySubscribeListReq)o;
    return (JceUtil.a(this.baseParam, activitySubscribeListReq.baseParam)) && (JceUtil.a(this.regionCountryCode, activitySubscribeListReq.regionCountryCode)) && (JceUtil.a(this.appLanguage, activitySubscribeListReq.appLanguage));
  }

  public int hashCode() {
    // One slot per field, folded by Arrays.hashCode as 31*(31*(31+h0)+h1)+h2; slot values 1, 2 and
    // 3 give 30817.
    int[] hashes = new int[3];
    hashes[0] = JceUtil.a(this.baseParam);
    hashes[1] = JceUtil.a(this.regionCountryCode);
    hashes[2] = JceUtil.a(this.appLanguage);
    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object copy = null;
    try {
      // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
      // returned.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return copy;
  }

  public void writeTo(JceOutputStream stream) {
    // A null baseParam or region code is left out of the stream, while appLanguage is written
    // every time.
    if (this.baseParam != null) stream.a(this.baseParam, 0);
    if (this.regionCountryCode != null) stream.c(this.regionCountryCode, 1);
    stream.a(this.appLanguage, 2);
  }

  public void readFrom(JceInputStream stream) {
    // Created on the first readFrom call of any instance, then handed to stream.b on that call and
    // on every later one.
    if (cache_baseParam == null) cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setRegionCountryCode(stream.a(1, false));
    // The string read passes only field number 1, while this int read also passes the current
    // appLanguage value.
    setAppLanguage(stream.a(this.appLanguage, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.regionCountryCode, "regionCountryCode");
    displayer.a(this.appLanguage, "appLanguage");
  }

  static BaseParam cache_baseParam;
  public static final Parcelable.Creator<ActivitySubscribeListReq> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel parcel) {
      return fromParcel(parcel);
    }

    public Object[] newArray(int size) {
      return newArrayInstance(size);
    }

    public ActivitySubscribeListReq fromParcel(Parcel parcel) {
      // Reads back the single byte array that writeToParcel wrote, so the two sides must stay in
      // step.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(data);
      ActivitySubscribeListReq req = new ActivitySubscribeListReq();
      req.readFrom(stream);
      return req;
    }

    public ActivitySubscribeListReq[] newArrayInstance(int size) {
      return new ActivitySubscribeListReq[size];
    }
  };

   public int describeContents()
  {
    // Zero declares no special Parcel contents such as file descriptors.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.b();
    parcel.writeByteArray(bytes);
  }

  public String className() {
    return "NimoBuss.ActivitySubscribeListReq";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.ActivitySubscribeListReq";
  }
}
