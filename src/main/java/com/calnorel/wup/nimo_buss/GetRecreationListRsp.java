/*
 * Holds one response made of a CardList, an int end value and two byte-array page contexts, and
 * moves it between memory, a Jce stream pair and an Android Parcel. writeTo and readFrom number
 * the four fields 0 to 3 in the same order, so data written by one is read back by the other.
 * writeToParcel and CREATOR wrap that pair by passing all written bytes through one Parcel byte
 * array. readFrom relies on static cache objects that are built once and shared by every instance.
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

public class GetRecreationListRsp extends JceStruct implements Parcelable, Cloneable {

  public CardList dataList = null;

  public int end = 0;

  public byte[] videoPageContext = null;

  public byte[] liveRoomPageContext = null;

  /**
   * Leaves every field at its declared default: dataList and both arrays null, end zero.
   */
  public GetRecreationListRsp() {
    this.setDataList(null);
    this.setEnd(this.end);
    this.setVideoPageContext(this.videoPageContext);
    this.setLiveRoomPageContext(this.liveRoomPageContext);
  }

  /**
   * Stores the given references as they are; the setters assign the arrays without copying, so
   * later changes made by the caller show through this object.
   */
  public GetRecreationListRsp(CardList dataList, int end, byte[] videoPageContext, byte[] liveRoomPageContext) {
    this.setDataList(dataList);
    this.setEnd(end);
    this.setVideoPageContext(videoPageContext);
    this.setLiveRoomPageContext(liveRoomPageContext);
  }

  public CardList getDataList() {
    return this.dataList;
  }

  public void setDataList(CardList dataList) {
    this.dataList = dataList;
  }

  public int getEnd() {
    return this.end;
  }

  public void setEnd(int end) {
    this.end = end;
  }

  public byte[] getVideoPageContext() {
    return this.videoPageContext;
  }

  public void setVideoPageContext(byte[] videoPageContext) {
    this.videoPageContext = videoPageContext;
  }

  public byte[] getLiveRoomPageContext() {
    return this.liveRoomPageContext;
  }

  public void setLiveRoomPageContext(byte[] liveRoomPageContext) {
    this.liveRoomPageContext = liveRoomPageContext;
  }

  /**
   * Demands the exact same runtime class, so a subclass instance is never equal; fields are
   * compared in declaration order and the first mismatch returns false.
   */
  public boolean equals(Object getRecreationListRsp) {
    if (this == getRecreationListRsp) {
      return true;
    } else if (getRecreationListRsp == null) {
      return false;
    } else if (this.getClass() != getRecreationListRsp.getClass()) {
      return false;
    } else {
      GetRecreationListRsp other = (GetRecreationListRsp) getRecreationListRsp;
      return !JceUtil.a(this.dataList, other.dataList) ? false
          : (!JceUtil.a(this.end, other.end) ? false
              : (!JceUtil.a(this.videoPageContext, other.videoPageContext) ? false
                  : JceUtil.a(this.liveRoomPageContext, other.liveRoomPageContext)));
    }
  }

  /**
   * Per-field hashes are combined in the same order equals compares them, so swapping the values
   * of two fields generally changes the result.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.a(this.dataList), JceUtil.a(this.end),
        JceUtil.a(this.videoPageContext), JceUtil.a(this.liveRoomPageContext)};
    return Arrays.hashCode(hashes);
  }

  /**
   * Returns whatever the superclass clone gives, or null when it throws
   * CloneNotSupportedException.
   */
  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  /**
   * A null dataList or page-context array is skipped entirely while end is always written, so
   * after a round trip fields 0, 2 and 3 may be absent from the data.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.dataList != null) {
      stream.a(this.dataList, 0);
    }

    stream.a(this.end, 1);
    if (this.videoPageContext != null) {
      stream.a(this.videoPageContext, 2);
    }

    if (this.liveRoomPageContext != null) {
      stream.a(this.liveRoomPageContext, 3);
    }

  }

  /**
   * Shared by all instances and created on the first readFrom; nothing resets them afterwards.
   */
  static CardList cache_dataList = null;
  static byte[] cache_videoPageContext = null;
  static byte[] cache_liveRoomPageContext = null;

  public void readFrom(JceInputStream stream) {
    if (cache_dataList == null) {
      cache_dataList = new CardList();
    }

    // Each field is read under the same number writeTo used for it, with false as the last
    // argument of every read call.
    this.setDataList((CardList) stream.b(cache_dataList, 0, false));
    this.setEnd(stream.a(this.end, 1, false));
    // A one-element array holding zero, built once and passed into the read call for field 2;
    // field 3 gets its own array of the same shape below.
    if (cache_videoPageContext == null) {
      cache_videoPageContext = new byte[1];
      cache_videoPageContext[0] = 0;
    }

    this.setVideoPageContext(stream.a(cache_videoPageContext, 2, false));
    if (cache_liveRoomPageContext == null) {
      cache_liveRoomPageContext = new byte[1];
      cache_liveRoomPageContext[0] = 0;
    }

    this.setLiveRoomPageContext(stream.a(cache_liveRoomPageContext, 3, false));
  }

  /**
   * Emits the four fields under their own names, in writeTo order, at the given nesting level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.dataList, "dataList");
    displayer.a(this.end, "end");
    displayer.a(this.videoPageContext, "videoPageContext");
    displayer.a(this.liveRoomPageContext, "liveRoomPageContext");
  }

  public static final Creator<GetRecreationListRsp> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    // Builds a fresh default instance and fills it from the single byte array; the parcel must
    // have been written by writeToParcel for the bytes to line up.
    public GetRecreationListRsp readFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetRecreationListRsp rsp = new GetRecreationListRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetRecreationListRsp[] createArray(int size) {
      return new GetRecreationListRsp[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  /**
   * Serializes through writeTo into a new stream and stores the output as one byte array, which
   * CREATOR reads back; flags play no part.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  /**
   * Two names are kept: the Java class path here and a name with a NimoBuss prefix in className.
   */
  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetRecreationListRsp";
  }

  public String className() {
    return "NimoBuss.GetRecreationListRsp";
  }
}
