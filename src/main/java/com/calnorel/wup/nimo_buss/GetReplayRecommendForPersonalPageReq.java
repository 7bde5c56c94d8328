/*
 * Carries a paged request for replay recommendations: a BaseParam, an anchor id, a language
 * string, a game id, an anchor lcid, page number, page size and a byte-array page context. writeTo
 * numbers the eight fields 0 to 7 and readFrom reads them back under the same numbers, so the two
 * must change together. writeToParcel sends the written bytes through one Parcel byte array and
 * CREATOR rebuilds a default instance from them through readFrom. equals, hashCode and display
 * walk the fields in that same order.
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

public class GetReplayRecommendForPersonalPageReq extends JceStruct implements Parcelable, Cloneable {

  public BaseParam baseParam = null;

  public long anchorId = 0L;

  public String language = "";

  public int gameId = 0;

  public int anchorLcid = 0;

  public int pageNum = 0;

  public int pageSize = 0;

  public byte[] pageContext = null;

  /**
   * Keeps each field at its declared default: baseParam and pageContext null, language empty, the
   * numbers zero.
   */
  public GetReplayRecommendForPersonalPageReq() {
    this.setBaseParam(null);
    this.setAnchorId(this.anchorId);
    this.setLanguage(this.language);
    this.setGameId(this.gameId);
    this.setAnchorLcid(this.anchorLcid);
    this.setPageNum(this.pageNum);
    this.setPageSize(this.pageSize);
    this.setPageContext(this.pageContext);
  }

  /**
   * The arguments are stored without checks, so null, empty or negative values pass through
   * unchanged to writeTo.
   */
  public GetReplayRecommendForPersonalPageReq(BaseParam baseParam, long anchorId, String language, int gameId,
      int anchorLcid, int pageNum, int pageSize, byte[] pageContext) {
    this.setBaseParam(baseParam);
    this.setAnchorId(anchorId);
    this.setLanguage(language);
    this.setGameId(gameId);
    this.setAnchorLcid(anchorLcid);
    this.setPageNum(pageNum);
    this.setPageSize(pageSize);
    this.setPageContext(pageContext);
  }

  public BaseParam getBaseParam() {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam) {
    this.baseParam = baseParam;
  }

  public long getAnchorId() {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId) {
    this.anchorId = anchorId;
  }

  public String getLanguage() {
    return this.language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public int getGameId() {
    return this.gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public int getAnchorLcid() {
    return this.anchorLcid;
  }

  public void setAnchorLcid(int anchorLcid) {
    this.anchorLcid = anchorLcid;
  }

  public int getPageNum() {
    return this.pageNum;
  }

  public void setPageNum(int pageNum) {
    this.pageNum = pageNum;
  }

  public int getPageSize() {
    return this.pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public byte[] getPageContext() {
    return this.pageContext;
  }

  public void setPageContext(byte[] pageContext) {
    this.pageContext = pageContext;
  }

  /**
   * Only an object of exactly this class can be equal; the eight fields are compared in
   * declaration order and the first difference returns false.
   */
  public boolean equals(Object getReplayRecommendForPersonalPageReq) {
    if (this == getReplayRecommendForPersonalPageReq) {
      return true;
    } else if (getReplayRecommendForPersonalPageReq == null) {
      return false;
    } else if (this.getClass() != getReplayRecommendForPersonalPageReq.getClass()) {
      return false;
    } else {
      GetReplayRecommendForPersonalPageReq other = (GetReplayRecommendForPersonalPageReq) getReplayRecommendForPersonalPageReq;
      return !JceUtil.a(this.baseParam, other.baseParam) ? false
          : (!JceUtil.a(this.anchorId, other.anchorId) ? false
              : (!JceUtil.a(this.language, other.language) ? false
                  : (!JceUtil.a(this.gameId, other.gameId) ? false
                      : (!JceUtil.a(this.anchorLcid, other.anchorLcid) ? false
                          : (!JceUtil.a(this.pageNum, other.pageNum) ? false
                              : (!JceUtil.a(this.pageSize, other.pageSize) ? false
                                  : JceUtil.a(this.pageContext, other.pageContext)))))));
    }
  }

  /**
   * Builds one hash per field in equals order and folds them with Arrays.hashCode, so objects
   * equal under equals get the same array and the same hash.
   */
  public int hashCode() {
    int[] hashes = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId),
        JceUtil.a(this.language), JceUtil.a(this.gameId), JceUtil.a(this.anchorLcid),
        JceUtil.a(this.pageNum), JceUtil.a(this.pageSize), JceUtil.a(this.pageContext)};
    return Arrays.hashCode(hashes);
  }

  /**
   * Yields the superclass clone result, or null if CloneNotSupportedException is thrown.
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
   * The three reference fields are written only when non-null; anchorId, gameId, anchorLcid,
   * pageNum and pageSize are always written, so a default object still emits numbers 1 and 3 to 6.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }

    stream.a(this.anchorId, 1);
    if (this.language != null) {
      // The String goes through c rather than a, unlike every other field here.
      stream.c(this.language, 2);
    }

    stream.a(this.gameId, 3);
    stream.a(this.anchorLcid, 4);
    stream.a(this.pageNum, 5);
    stream.a(this.pageSize, 6);
    if (this.pageContext != null) {
      stream.a(this.pageContext, 7);
    }

  }

  /**
   * Static and shared by every instance; readFrom creates each one on first use and keeps it
   * afterwards.
   */
  static BaseParam cache_baseParam = null;
  static byte[] cache_pageContext = null;

  public void readFrom(JceInputStream stream) {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }

    // Every read passes false as its last argument and uses the number writeTo gave the same
    // field.
    this.setBaseParam((BaseParam) stream.b(cache_baseParam, 0, false));
    // For the numeric fields the current field value is passed into the read along with the
    // number.
    this.setAnchorId(stream.a(this.anchorId, 1, false));
    // Unlike the numeric reads, the language read receives no current value, only the number 2 and
    // false.
    this.setLanguage(stream.a(2, false));
    this.setGameId(stream.a(this.gameId, 3, false));
    this.setAnchorLcid(stream.a(this.anchorLcid, 4, false));
    this.setPageNum(stream.a(this.pageNum, 5, false));
    this.setPageSize(stream.a(this.pageSize, 6, false));
    // A one-element zero array, built once and passed into the read for field 7.
    if (cache_pageContext == null) {
      cache_pageContext = new byte[1];
      cache_pageContext[0] = 0;
    }

    this.setPageContext(stream.a(cache_pageContext, 7, false));
  }

  /**
   * Lists all eight fields by name in writeTo order at the given indentation level.
   */
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.language, "language");
    displayer.a(this.gameId, "gameId");
    displayer.a(this.anchorLcid, "anchorLcid");
    displayer.a(this.pageNum, "pageNum");
    displayer.a(this.pageSize, "pageSize");
    displayer.a(this.pageContext, "pageContext");
  }

  public static final Creator<GetReplayRecommendForPersonalPageReq> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    // Creates a default request and fills it from the parcel's byte array; this only lines up with
    // data stored by writeToParcel.
    public GetReplayRecommendForPersonalPageReq readFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetReplayRecommendForPersonalPageReq req = new GetReplayRecommendForPersonalPageReq();
      req.readFrom(stream);
      return req;
    }

    public GetReplayRecommendForPersonalPageReq[] createArray(int size) {
      return new GetReplayRecommendForPersonalPageReq[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  /**
   * Runs writeTo into a new stream and stores its output as one byte array for CREATOR to read;
   * flags are not used.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  /**
   * The full Java class path; className gives the NimoBuss-prefixed name instead.
   */
  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq";
  }

  public String className() {
    return "NimoBuss.GetReplayRecommendForPersonalPageReq";
  }
}
