/*
 * Holds one match video entry: an id, two lists, two strings and a dot type, with getters and
 * setters that assign directly. writeTo passes each field with a fixed number from 0 to 5, and
 * readFrom reads them in the same order with the same numbers. A field added or renumbered on one
 * side must therefore be matched on the other. writeToParcel wraps the bytes from writeTo in a
 * single Parcel byte array, and CREATOR reverses that by feeding the array to readFrom on a new
 * default instance. Two static lists are created on the first readFrom, shared by all instances
 * and passed to the list reads.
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

public class MatchVideoItem extends JceStruct implements Parcelable, Cloneable {

  public long id = (long)0;

  public ArrayList<Integer> eventLcidList = null;

  public ArrayList<Long> eventRoomTypeList = null;

  public String eventMulitLcid = "";

  public String eventMultiRoomType = "";

  public int dotType = 0;

  /**
   * The setters only assign, so id and dotType stay 0, both lists stay null and both strings stay
   * empty.
   */
  public MatchVideoItem() {
    setId(id);
    setEventLcidList(eventLcidList);
    setEventRoomTypeList(eventRoomTypeList);
    setEventMulitLcid(eventMulitLcid);
    setEventMultiRoomType(eventMultiRoomType);
    setDotType(dotType);
  }

  /**
   * Lists are stored as given, not copied, so later changes to the caller's list show up in this
   * object and in its writeTo output.
   */
  public MatchVideoItem(long id, ArrayList<Integer> eventLcidList, ArrayList<Long> eventRoomTypeList, String eventMulitLcid, String eventMultiRoomType, int dotType) {
    setId(id);
    setEventLcidList(eventLcidList);
    setEventRoomTypeList(eventRoomTypeList);
    setEventMulitLcid(eventMulitLcid);
    setEventMultiRoomType(eventMultiRoomType);
    setDotType(dotType);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public ArrayList<Integer> getEventLcidList() {
    return eventLcidList;
  }

  public void setEventLcidList(ArrayList<Integer> eventLcidList) {
    this.eventLcidList = eventLcidList;
  }

  public ArrayList<Long> getEventRoomTypeList() {
    return eventRoomTypeList;
  }

  public void setEventRoomTypeList(ArrayList<Long> eventRoomTypeList) {
    this.eventRoomTypeList = eventRoomTypeList;
  }

  public String getEventMulitLcid() {
    return eventMulitLcid;
  }

  public void setEventMulitLcid(String eventMulitLcid) {
    this.eventMulitLcid = eventMulitLcid;
  }

  public String getEventMultiRoomType() {
    return eventMultiRoomType;
  }

  public void setEventMultiRoomType(String eventMultiRoomType) {
    this.eventMultiRoomType = eventMultiRoomType;
  }

  public int getDotType() {
    return dotType;
  }

  public void setDotType(int dotType) {
    this.dotType = dotType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Comparing getClass() means a subclass instance is never equal to a MatchVideoItem, even with
    // identical fields.
    if (null == other || getClass() != other.getClass()) {
      return false;
    }
    MatchVideoItem t = (MatchVideoItem) other;
    return (JceUtil.a(id, t.id) && JceUtil.a((Object) eventLcidList, (Object) t.eventLcidList) && JceUtil.a((Object) eventRoomTypeList, (Object) t.eventRoomTypeList) && JceUtil.a((Object) eventMulitLcid, (Object) t.eventMulitLcid) && JceUtil.a((Object) eventMultiRoomType, (Object) t.eventMultiRoomType) && JceUtil.a(dotType, t.dotType));
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds the six per-field values in this order, so reordering the array
    // changes every hash. It must keep covering the same fields that equals compares.
    return Arrays.hashCode(new int[] {
                          JceUtil.a(id),
                          JceUtil.a(eventLcidList),
                          JceUtil.a(eventRoomTypeList),
                          JceUtil.a(eventMulitLcid),
                          JceUtil.a(eventMultiRoomType),
                          JceUtil.a(dotType)
                        });
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  public void writeTo(JceOutputStream _os) {
    _os.a(id, 0);
    // Lists and strings are skipped when null, so a default instance passes only id (number 0) and
    // dotType (number 5), which are always written even at 0.
    if (null != eventLcidList) {
      _os.a(eventLcidList, 1);
    }
    if (null != eventRoomTypeList) {
      _os.a(eventRoomTypeList, 2);
    }
    if (null != eventMulitLcid) {
      _os.c(eventMulitLcid, 3);
    }
    if (null != eventMultiRoomType) {
      _os.c(eventMultiRoomType, 4);
    }
    _os.a(dotType, 5);
  }

  static ArrayList<Integer> cache_eventLcidList;
  static ArrayList<Long> cache_eventRoomTypeList;

  public void readFrom(JceInputStream _is) {
    this.setId(_is.a(this.id, 0, false));
    // Each cache list is created once, seeded with a single element (0 or 0L), and then shared by
    // every later readFrom across all instances.
    if (null == cache_eventLcidList) {
      cache_eventLcidList = new ArrayList<Integer>();
      cache_eventLcidList.add(0);
    }
    this.setEventLcidList((ArrayList<Integer>) _is.a((Object) cache_eventLcidList, 1, false));
    if (null == cache_eventRoomTypeList) {
      cache_eventRoomTypeList = new ArrayList<Long>();
      cache_eventRoomTypeList.add(0l);
    }
    this.setEventRoomTypeList((ArrayList<Long>) _is.a((Object) cache_eventRoomTypeList, 2, false));
    // Unlike the numeric reads, the two string reads pass no current value, only the number and
    // false.
    this.setEventMulitLcid(_is.a(3, false));
    this.setEventMultiRoomType(_is.a(4, false));
    this.setDotType(_is.a(this.dotType, 5, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(id, "id");
    _ds.a(eventLcidList, "eventLcidList");
    _ds.a(eventRoomTypeList, "eventRoomTypeList");
    _ds.a(eventMulitLcid, "eventMulitLcid");
    _ds.a(eventMultiRoomType, "eventMultiRoomType");
    _ds.a(dotType, "dotType");
  }

  /**
   * flags is not used. The whole struct travels as one byte array built by writeTo, which
   * createFromParcel expects to read back.
   */
  public void writeToParcel(Parcel _parcel, int flags) {
    JceOutputStream _jos = new JceOutputStream();
    writeTo(_jos);
    byte[] _data = _jos.b();
    _parcel.writeByteArray(_data);
  }

  public int describeContents() {
    return 0;
  }

  public java.lang.String className() {
    return "NimoBuss.MatchVideoItem";
  }

  public java.lang.String fullClassName() {
    return "com.calnorel.wup.nimo_buss.MatchVideoItem";
  }

  public static final Parcelable.Creator<MatchVideoItem> CREATOR = new Parcelable.Creator() {
    public MatchVideoItem createFromParcel(Parcel _parcel) {
      JceInputStream _jis;
      byte[] _data = _parcel.createByteArray();
      _jis = new JceInputStream();
      _jis.a(_data);
      MatchVideoItem _t = new MatchVideoItem();
      _t.readFrom(_jis);
      return _t;
    }

    // Only allocates the array, so every slot starts out null.
    public MatchVideoItem[] newArray(int size) {
      return new MatchVideoItem[size];
    }
  };

}
