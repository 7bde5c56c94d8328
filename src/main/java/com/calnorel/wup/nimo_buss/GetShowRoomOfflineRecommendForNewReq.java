/*
 * Describes a request made of a BaseParam, a current room id, an anchor id, a region and a
 * language, and moves it through a Jce stream pair and an Android Parcel. writeTo numbers the five
 * fields 0 to 4 and readFrom reads them back under those numbers in the same order. writeToParcel
 * puts the written bytes into a single Parcel byte array, and CREATOR turns that array back into a
 * default instance through readFrom. A static BaseParam cache, created on the first read, is
 * shared by all instances.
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

public class GetShowRoomOfflineRecommendForNewReq extends JceStruct implements Parcelable, Cloneable {

  public BaseParam baseParam = null;

  public long currentRoomId = 0L;

  public long anchorId = 0L;

  public String region = "";

  public String language = "";

  /**
   * Leaves baseParam null, both ids zero and both strings empty.
   */
  public GetShowRoomOfflineRecommendForNewReq() {
    this.setBaseParam(null);
    this.setCurrentRoomId(this.currentRoomId);
    this.setAnchorId(this.anchorId);
    this.setRegion(this.region);
    this.setLanguage(this.language);
  }

  /**
   * Values are stored as given; a null region or language is allowed and is simply skipped later
   * by writeTo.
   */
  public GetShowRoomOfflineRecommendForNewReq(BaseParam baseParam, long currentRoomId, long anchorId, String region,
      String language) {
    this.setBaseParam(baseParam);
    this.setCurrentRoomId(currentRoomId);
    this.setAnchorId(anchorId);
    this.setRegion(region);
    this.setLanguage(language);
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  public long getCurrentRoomId() {
    return this.currentRoomId;
  }

  public void setCurrentRoomId(long currentRoomId) {
    this.currentRoomId = currentRoomId;
  }

  public long getAnchorId() {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId) {
    this.anchorId = anchorId;
  }

  public String getRegion() {
    return this.region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getLanguage() {
    return this.language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  /**
   * Only the exact same class matches; fields are compared in declaration order and the first
   * mismatch returns false.
   */
  public boolean equals(Object getShowRoomOfflineRecommendForNewReq) {
    if (this == getShowRoomOfflineRecommendForNewReq) {
      return true;
    } else if (getShowRoomOfflineRecommendForNewReq == null) {
      return false;
    } else if (this.getClass() != getShowRoomOfflineRecommendForNewReq.getClass()) {
      return false;
    } else {
      GetShowRoomOfflineRecommendForNewReq other = (GetShowRoomOfflineRecommendForNewReq) getShowRoomOfflineRecommendForNewReq;
      return !JceUtil.a(this.baseParam, other.baseParam) ? false
          : (!JceUtil.a(this.currentRoomId, other.currentRoomId) ? false
              : (!JceUtil.a(this.anchorId, other.anchorId) ? false
                  : (!JceUtil.a(this.region, other.region) ? false
                      : JceUtil.a(this.language, other.language))));
    }
  }

  /**
   * Per-field hashes in equals order are folded by Arrays.hashCode, keeping hashCode consistent
   * with equals.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.currentRoomId),
        JceUtil.a(this.anchorId), JceUtil.a(this.region), JceUtil.a(this.language)};
    return Arrays.hashCode(hashes);
  }

  /**
   * Returns the superclass clone, or null if CloneNotSupportedException is raised.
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
   * baseParam, region and language are written only when non-null; both ids are always written, so
   * even a default object emits numbers 1 and 2.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }

    stream.a(this.currentRoomId, 1);
    stream.a(this.anchorId, 2);
    if (this.region != null) {
      // Strings go through c, while every other field uses a.
      stream.c(this.region, 3);
    }

    if (this.language != null) {
      stream.c(this.language, 4);
    }

  }

  /**
   * Shared across instances and built lazily by the first readFrom.
   */
  static BaseParam cache_baseParam = null;

  public void readFrom(JceInputStream stream) {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }

    // Every read uses the number writeTo gave that field and passes false as the last argument.
    this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
    this.setCurrentRoomId(stream.a(this.currentRoomId, 1, false));
    this.setAnchorId(stream.a(this.anchorId, 2, false));
    // The string reads take only the number and false, while the id reads above also pass the
    // current field value.
    this.setRegion(stream.a(3, false));
    this.setLanguage(stream.a(4, false));
  }

  /**
   * Prints the five fields by name in writeTo order at the given level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.currentRoomId, "currentRoomId");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.region, "region");
    displayer.a(this.language, "language");
  }

  public static final Creator<GetShowRoomOfflineRecommendForNewReq> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    // Turns the parcel's byte array back into a request; it expects data produced by
    // writeToParcel.
    public GetShowRoomOfflineRecommendForNewReq readFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetShowRoomOfflineRecommendForNewReq req = new GetShowRoomOfflineRecommendForNewReq();
      req.readFrom(stream);
      return req;
    }

    public GetShowRoomOfflineRecommendForNewReq[] createArray(int size) {
      return new GetShowRoomOfflineRecommendForNewReq[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  /**
   * Serializes through writeTo into a new stream and stores the output as one byte array; flags
   * are not used.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  /**
   * The Java class path; className returns the NimoBuss-prefixed name instead.
   */
  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq";
  }

  public String className() {
    return "NimoBuss.GetShowRoomOfflineRecommendForNewReq";
  }
}
