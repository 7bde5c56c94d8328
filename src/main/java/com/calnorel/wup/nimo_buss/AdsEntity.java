/*
 * Carries an ad space type, an adsSoltId string and a list of integer positions, numbered 0, 1 and
 * 2 for the Jce stream methods. writeToParcel and CREATOR route Parcel traffic through writeTo and
 * readFrom as one byte array. Adding a field therefore means updating writeTo, readFrom, equals,
 * hashCode and display together. readFrom keeps a static one-element Integer list that is shared
 * across instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AdsEntity extends JceStruct implements Parcelable, Cloneable {
  public int adsSpaceType = 0;
  public String adsSoltId = "";
  public ArrayList<Integer> adsPosition = null;

  /**
   * Passes the initializers back in, leaving type 0, an empty adsSoltId and a null position list.
   */
  public AdsEntity() {
    setAdsSpaceType(this.adsSpaceType);
    setAdsSoltId(this.adsSoltId);
    setAdsPosition(this.adsPosition);
  }

  public AdsEntity(int adsSpaceType, String adsSoltId, ArrayList<Integer> adsPosition) {
    setAdsSpaceType(adsSpaceType);
    setAdsSoltId(adsSoltId);
    setAdsPosition(adsPosition);
  }

  public int getAdsSpaceType() {
    return this.adsSpaceType;
  }

  public void setAdsSpaceType(int adsSpaceType) {
    this.adsSpaceType = adsSpaceType;
  }

  public String getAdsSoltId() {
    return this.adsSoltId;
  }

  public void setAdsSoltId(String adsSoltId) {
    this.adsSoltId = adsSoltId;
  }

  public ArrayList<Integer> getAdsPosition() {
    return this.adsPosition;
  }

  public void setAdsPosition(ArrayList<Integer> adsPosition) {
    this.adsPosition = adsPosition;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;
    AdsEntity adsEntity = (AdsEntity)o;
    // Compares the three fields in the same order writeTo uses; the result is true only when all
    // three agree.
    return (JceUtil.a(this.adsSpaceType, adsEntity.adsSpaceType)) && (JceUtil.a(this.adsSoltId, adsEntity.adsSoltId)) && (JceUtil.a(this.adsPosition, adsEntity.adsPosition));
  }

  public int hashCode() {
    int[] hashes = new int[3];
    // Arrays.hashCode folds the slots as 31*(31*(31+h0)+h1)+h2, so slots 0, 0 and 0 give 29791.
    hashes[0] = JceUtil.a(this.adsSpaceType);
    hashes[1] = JceUtil.a(this.adsSoltId);
    hashes[2] = JceUtil.a(this.adsPosition);
    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object copy = null;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return copy;
  }

  public void writeTo(JceOutputStream stream) {
    // adsSpaceType is always written; adsSoltId and adsPosition are skipped when null.
    stream.a(this.adsSpaceType, 0);
    if (this.adsSoltId != null) stream.c(this.adsSoltId, 1);
    if (this.adsPosition != null) stream.a(this.adsPosition, 2);
  }

  public void readFrom(JceInputStream stream) {
    setAdsSpaceType(stream.a(this.adsSpaceType, 0, false));
    setAdsSoltId(stream.a(1, false));
    // Created once, on the first readFrom of any instance: a list holding the single Integer 0,
    // passed to stream.a with field number 2 by this read and every later one.
    if (cache_adsPosition == null) {
      cache_adsPosition = new ArrayList<>();
      Integer element = Integer.valueOf(0);
      cache_adsPosition.add(element);
    }
    // The value read is cast, unchecked, to ArrayList<Integer>.
    setAdsPosition((ArrayList<Integer>)stream.a(cache_adsPosition, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.adsSpaceType, "adsSpaceType");
    displayer.a(this.adsSoltId, "adsSoltId");
    displayer.a(this.adsPosition, "adsPosition");
  }

  static ArrayList<Integer> cache_adsPosition;
  public static final Parcelable.Creator<AdsEntity> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel parcel) {
      return fromParcel(parcel);
    }

    public Object[] newArray(int size) {
      return newArrayInstance(size);
    }

    public AdsEntity fromParcel(Parcel parcel) {
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(data);
      AdsEntity entity = new AdsEntity();
      entity.readFrom(stream);
      return entity;
    }

    public AdsEntity[] newArrayInstance(int size) {
      // Returns an array of nulls, sized by the caller.
      return new AdsEntity[size];
    }
  };

   public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    byte[] bytes = stream.b();
    parcel.writeByteArray(bytes);
  }

  public String className() {
    return "NimoBuss.AdsEntity";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.AdsEntity";
  }
}
