/*
 * Wraps a single list of ActivitySubscribeListVo items under field number 0 for the Jce stream
 * methods, and carries it through Android Parcels as one byte array. writeToParcel serializes
 * through writeTo. CREATOR rebuilds an instance with the no-arg constructor followed by readFrom.
 * A static one-element list, cache_activitySubscribeList, is shared by readFrom across every
 * instance.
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

public class ActivitySubscribeListRsp extends JceStruct implements Parcelable, Cloneable {
  public ArrayList<ActivitySubscribeListVo> activitySubscribeList = null;

  public ActivitySubscribeListRsp() {
    // Reassigns the null initializer, so a fresh response has no list until one is set or read.
    setActivitySubscribeList(this.activitySubscribeList);
  }

  public ActivitySubscribeListRsp(ArrayList<ActivitySubscribeListVo> activitySubscribeList) {
    setActivitySubscribeList(activitySubscribeList);
  }

  public ArrayList<ActivitySubscribeListVo> getActivitySubscribeList() {
    return this.activitySubscribeList;
  }

  public void setActivitySubscribeList(ArrayList<ActivitySubscribeListVo> activitySubscribeList) {
    this.activitySubscribeList = activitySubscribeList;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;
    ActivitySubscribeListRsp activitySubscribeListRsp = (ActivitySubscribeListRsp)o;
    return JceUtil.a(this.activitySubscribeList, activitySubscribeListRsp.activitySubscribeList);
  }

  public int hashCode() {
    // A single-slot array, so Arrays.hashCode gives 31 + h; a list value of 7 gives 38.
    int[] hashes = new int[1];
    hashes[0] = JceUtil.a(this.activitySubscribeList);
    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object copy = null;
    try {
      // On CloneNotSupportedException the copy stays null and null is returned.
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return copy;
  }

  public void writeTo(JceOutputStream stream) {
    // When the list is null, writeTo makes no call for field 0 at all.
    if (this.activitySubscribeList != null) stream.a(this.activitySubscribeList, 0);
  }

  public void readFrom(JceInputStream stream) {
    // Built once, on first use: a list holding one default ActivitySubscribeListVo, reused by
    // later reads of any instance.
    if (cache_activitySubscribeList == null) {
      cache_activitySubscribeList = new ArrayList<>();
      ActivitySubscribeListVo vo = new ActivitySubscribeListVo();
      cache_activitySubscribeList.add(vo);
    }
    // The value returned by stream.a for field 0 is cast, unchecked, to the list type and replaces
    // the current list.
    setActivitySubscribeList((ArrayList<ActivitySubscribeListVo>)stream.a(
            cache_activitySubscribeList, 0, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.activitySubscribeList, "activitySubscribeList");
  }

  static ArrayList<ActivitySubscribeListVo> cache_activitySubscribeList;
  public static final Parcelable.Creator<ActivitySubscribeListRsp> CREATOR = new Parcelable.Creator() {
    public Object createFromParcel(Parcel parcel) {
      return fromParcel(parcel);
    }

    public Object[] newArray(int size) {
      return newArrayInstance(size);
    }

    public ActivitySubscribeListRsp fromParcel(Parcel parcel) {
      // Expects the byte array written by writeToParcel; both sides must use the same Parcel
      // order.
      byte[] data = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(data);
      ActivitySubscribeListRsp rsp = new ActivitySubscribeListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public ActivitySubscribeListRsp[] newArrayInstance(int size) {
      return new ActivitySubscribeListRsp[size];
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
    return "NimoBuss.ActivitySubscribeListRsp";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp";
  }
}
