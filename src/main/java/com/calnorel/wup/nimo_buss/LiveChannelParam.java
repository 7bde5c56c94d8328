/*
 * Carries ten public fields and converts them to and from JceOutputStream and JceInputStream
 * streams: a nested BaseParam, a long, three strings, four ints and a boolean. writeTo and
 * readFrom visit the fields in the same order and give each one the same number, 0 to 9.
 * writeToParcel and CREATOR carry the encoded bytes as one byte array. readFrom needs a static
 * BaseParam sample, which it creates on first use and shares across instances.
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

public class LiveChannelParam extends JceStruct
  implements Parcelable, Cloneable
{

  /**
   * Null by default; writeTo skips it when null, as it does the three string fields.
   */
  public BaseParam baseParam;
  public long gameType;
  public String countryCode;
  public String language;
  public int lcId;
  public String gameAbbr;
  public int size;
  public int pageNum;
  /**
   * Both constructors preset this to 1, unlike the other ints, which start at 0.
   */
  public int liveStreamStatus;
  public boolean innerTest;
  // Sample value that tells the input stream which struct type to decode.
  static BaseParam cache_baseParam;

  /**
   * Sets baseParam to null, the strings to empty, gameType, lcId, size and pageNum to zero,
   * liveStreamStatus to 1 and innerTest to false. The setters then store the same values a second
   * time.
   */
  public LiveChannelParam()
  {
    this.baseParam = null;
    this.gameType = 0L;
    this.countryCode = "";
    this.language = "";
    this.lcId = 0;
    this.gameAbbr = "";
    this.size = 0;
    this.pageNum = 0;
    this.liveStreamStatus = 1;
    this.innerTest = false;
    setBaseParam(this.baseParam);
    setGameType(this.gameType);
    setCountryCode(this.countryCode);
    setLanguage(this.language);
    setLcId(this.lcId);
    setGameAbbr(this.gameAbbr);
    setSize(this.size);
    setPageNum(this.pageNum);
    setLiveStreamStatus(this.liveStreamStatus);
    setInnerTest(this.innerTest);
  }

  /**
   * Each argument replaces its preset default exactly as given. A null string or baseParam passed
   * here is later skipped by writeTo.
   */
  public LiveChannelParam(BaseParam baseParam, long gameType, String countryCode, String language, int lcId, String gameAbbr, int size, int pageNum, int liveStreamStatus, boolean innerTest)
  {
    this.baseParam = null;
    this.gameType = 0L;
    this.countryCode = "";
    this.language = "";
    this.lcId = 0;
    this.gameAbbr = "";
    this.size = 0;
    this.pageNum = 0;
    this.liveStreamStatus = 1;
    this.innerTest = false;
    setBaseParam(baseParam);
    setGameType(gameType);
    setCountryCode(countryCode);
    setLanguage(language);
    setLcId(lcId);
    setGameAbbr(gameAbbr);
    setSize(size);
    setPageNum(pageNum);
    setLiveStreamStatus(liveStreamStatus);
    setInnerTest(innerTest);
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public long getGameType()
  {
    return this.gameType;
  }

  public void setGameType(long gameType)
  {
    this.gameType = gameType;
  }

  public String getCountryCode()
  {
    return this.countryCode;
  }

  public void setCountryCode(String countryCode)
  {
    this.countryCode = countryCode;
  }

  public String getLanguage()
  {
    return this.language;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  public int getLcId()
  {
    return this.lcId;
  }

  public void setLcId(int lcId)
  {
    this.lcId = lcId;
  }

  public String getGameAbbr()
  {
    return this.gameAbbr;
  }

  public void setGameAbbr(String gameAbbr)
  {
    this.gameAbbr = gameAbbr;
  }

  public int getSize()
  {
    return this.size;
  }

  public void setSize(int size)
  {
    this.size = size;
  }

  public int getPageNum()
  {
    return this.pageNum;
  }

  public void setPageNum(int pageNum)
  {
    this.pageNum = pageNum;
  }

  public int getLiveStreamStatus()
  {
    return this.liveStreamStatus;
  }

  public void setLiveStreamStatus(int liveStreamStatus)
  {
    this.liveStreamStatus = liveStreamStatus;
  }

  public boolean getInnerTest()
  {
    return this.innerTest;
  }

  public void setInnerTest(boolean innerTest)
  {
    this.innerTest = innerTest;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // The getClass comparison means an instance of a subclass never equals a LiveChannelParam.
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    LiveChannelParam that = (LiveChannelParam)other;
    // The ten fields go pairwise to JceUtil in declaration order, and the first false result ends
    // the chain.
    return (JceUtil.a(this.baseParam, that.baseParam)) && (JceUtil.a(this.gameType, that.gameType)) && (JceUtil.a(this.countryCode, that.countryCode)) && (JceUtil.a(this.language, that.language)) && (JceUtil.a(this.lcId, that.lcId)) && (JceUtil.a(this.gameAbbr, that.gameAbbr)) && (JceUtil.a(this.size, that.size)) && (JceUtil.a(this.pageNum, that.pageNum)) && (JceUtil.a(this.liveStreamStatus, that.liveStreamStatus)) && (JceUtil.a(this.innerTest, that.innerTest));
  }

  @Override
  public int hashCode()
  {
    // Slots 0 to 9 follow declaration order. Arrays.hashCode starts from 1 and, for each slot,
    // multiplies the running result by 31 and adds the slot, so reordering the slots changes the
    // hash.
    int[] hashes = new int[10];
    hashes[0] = JceUtil.a(this.baseParam);
    hashes[1] = JceUtil.a(this.gameType);
    hashes[2] = JceUtil.a(this.countryCode);
    hashes[3] = JceUtil.a(this.language);
    hashes[4] = JceUtil.a(this.lcId);
    hashes[5] = JceUtil.a(this.gameAbbr);
    hashes[6] = JceUtil.a(this.size);
    hashes[7] = JceUtil.a(this.pageNum);
    hashes[8] = JceUtil.a(this.liveStreamStatus);
    hashes[9] = JceUtil.a(this.innerTest);
    return Arrays.hashCode(hashes);
  }

  @Override
  public Object clone()
  {
    // Returns null if super.clone() throws CloneNotSupportedException, because the catch block is
    // empty.
    Object cloned = null;
    try
    {
      cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    // baseParam and the strings are skipped when null, while gameType, the four ints and innerTest
    // are always passed. The numbers 0 to 9 must match those in readFrom; for example, lcId uses 4
    // in both methods.
    if (this.baseParam != null)
      stream.a(this.baseParam, 0);
    stream.a(this.gameType, 1);
    if (this.countryCode != null)
      stream.c(this.countryCode, 2);
    if (this.language != null)
      stream.c(this.language, 3);
    stream.a(this.lcId, 4);
    if (this.gameAbbr != null)
      stream.c(this.gameAbbr, 5);
    stream.a(this.size, 6);
    stream.a(this.pageNum, 7);
    stream.a(this.liveStreamStatus, 8);
    stream.a(this.innerTest, 9);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // The sample BaseParam is created once and kept in a static field shared by every instance.
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setGameType(stream.a(this.gameType, 1, false));
    setCountryCode(stream.a(2, false));
    setLanguage(stream.a(3, false));
    setLcId(stream.a(this.lcId, 4, false));
    setGameAbbr(stream.a(5, false));
    setSize(stream.a(this.size, 6, false));
    setPageNum(stream.a(this.pageNum, 7, false));
    // The current liveStreamStatus is passed in with number 8. On a default-constructed instance,
    // such as the one decodeParam creates, that value is 1, not 0.
    setLiveStreamStatus(stream.a(this.liveStreamStatus, 8, false));
    setInnerTest(stream.a(this.innerTest, 9, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    // sb and level go to the JceDisplayer constructor, and then each field is passed with its name
    // in the same order writeTo uses.
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.gameType, "gameType");
    displayer.a(this.countryCode, "countryCode");
    displayer.a(this.language, "language");
    displayer.a(this.lcId, "lcId");
    displayer.a(this.gameAbbr, "gameAbbr");
    displayer.a(this.size, "size");
    displayer.a(this.pageNum, "pageNum");
    displayer.a(this.liveStreamStatus, "liveStreamStatus");
    displayer.a(this.innerTest, "innerTest");
  }

  public String className()
  {
    return "NimoBuss.LiveChannelParam";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.LiveChannelParam";
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The object is stored in the Parcel as one byte array built by writeTo; the flags argument is
    // ignored.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  /**
   * createFromParcel delegates to decodeParam, and newArray delegates to newParamArray.
   */
  public static final Parcelable.Creator<LiveChannelParam> CREATOR = new Parcelable.Creator()
  {
    @Override
    public LiveChannelParam createFromParcel(Parcel parcel)
    {
      return (LiveChannelParam)decodeParam(parcel);
    }

    @Override
    public LiveChannelParam[] newArray(int size)
    {
      return (LiveChannelParam[])newParamArray(size);
    }

    public LiveChannelParam decodeParam(Parcel parcel)
    {
      // createByteArray reads back the array stored by writeByteArray. It is loaded into a new
      // JceInputStream and read into an instance from the default constructor, where
      // liveStreamStatus starts at 1.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      LiveChannelParam param = new LiveChannelParam();
      param.readFrom(stream);
      return param;
    }

    public LiveChannelParam[] newParamArray(int size)
    {
      return new LiveChannelParam[size];
    }
  };
}
