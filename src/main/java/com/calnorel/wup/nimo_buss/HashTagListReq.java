package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request carrying a search word and paging values. Each field is written and read under a fixed
 * number from 0 to 7. The numbers follow the constructor's argument order, not the declaration
 * order below.
 */
public class HashTagListReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Built once, on the first readFrom, and shared by all instances. It is passed to the stream
   * read call for field 0.
   */
  static BaseParam cache_baseParam;
  static int cache_requestSource;
  public static final Parcelable.Creator<HashTagListReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramAnonymousParcel)
    {
      return parseParcel(paramAnonymousParcel);
    }
    
    public Object[] newArray(int paramAnonymousInt)
    {
      return createArray(paramAnonymousInt);
    }
    
    public HashTagListReq[] createArray(int paramAnonymousInt)
    {
      return new HashTagListReq[paramAnonymousInt];
    }
    
    public HashTagListReq parseParcel(Parcel paramAnonymousParcel)
    {
      byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.a(arrayOfByte);
      HashTagListReq localHashTagListReq = new HashTagListReq();
      localHashTagListReq.readFrom(localJceInputStream);
      return localHashTagListReq;
    }
  };
  public BaseParam baseParam = null;
  public long gameId = 0L;
  public String region = "";
  public int pageNum = 0;
  public int pageSize = 0;
  public int position = 0;
  /**
   * Zero matches no HashTagRequestSourceEnum constant, whose only value is 1, so fromValue(0)
   * returns null.
   */
  public int requestSource = 0;
  public String searchWord = "";
  
  public HashTagListReq()
  {
    setBaseParam(this.baseParam);
    setSearchWord(this.searchWord);
    setGameId(this.gameId);
    setPageSize(this.pageSize);
    setPageNum(this.pageNum);
    setRegion(this.region);
    setPosition(this.position);
    setRequestSource(this.requestSource);
  }
  
  /**
   * Argument order is baseParam, searchWord, gameId, pageSize, pageNum, region, position,
   * requestSource. pageSize comes before pageNum and both are ints, so swapping them still
   * compiles.
   */
  public HashTagListReq(BaseParam baseParam, String searchWord, long gameId, int pageSize, int pageNum, String region, int position, int requestSource)
  {
    setBaseParam(baseParam);
    setSearchWord(searchWord);
    setGameId(gameId);
    setPageSize(pageSize);
    setPageNum(pageNum);
    setRegion(region);
    setPosition(position);
    setRequestSource(requestSource);
  }
  
  public String className()
  {
    return "NimoBuss.HashTagListReq";
  }
  
  public Object clone()
  {
    Object localObject = null;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return localObject;
  }
  
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.baseParam, "baseParam");
    localJceDisplayer.a(this.searchWord, "searchWord");
    localJceDisplayer.a(this.gameId, "gameId");
    localJceDisplayer.a(this.pageSize, "pageSize");
    localJceDisplayer.a(this.pageNum, "pageNum");
    localJceDisplayer.a(this.region, "region");
    localJceDisplayer.a(this.position, "position");
    localJceDisplayer.a(this.requestSource, "requestSource");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    paramObject = (HashTagListReq)paramObject;
    // Compares the same eight fields that hashCode combines. Keep the two in step, or equal
    // objects may hash differently.
    return (JceUtil.a(this.baseParam, ((HashTagListReq)paramObject).baseParam)) && (JceUtil.a((Object)this.searchWord, (Object)((HashTagListReq)paramObject).searchWord)) && (JceUtil.a(this.gameId, ((HashTagListReq)paramObject).gameId)) && (JceUtil.a(this.pageSize, ((HashTagListReq)paramObject).pageSize)) && (JceUtil.a(this.pageNum, ((HashTagListReq)paramObject).pageNum)) && (JceUtil.a((Object)this.region, (Object)((HashTagListReq)paramObject).region)) && (JceUtil.a(this.position, ((HashTagListReq)paramObject).position)) && (JceUtil.a(this.requestSource, ((HashTagListReq)paramObject).requestSource));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.HashTagListReq";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public long getGameId()
  {
    return this.gameId;
  }
  
  public int getPageNum()
  {
    return this.pageNum;
  }
  
  public int getPageSize()
  {
    return this.pageSize;
  }
  
  public int getPosition()
  {
    return this.position;
  }
  
  public String getRegion()
  {
    return this.region;
  }
  
  public int getRequestSource()
  {
    return this.requestSource;
  }
  
  public String getSearchWord()
  {
    return this.searchWord;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.searchWord), JceUtil.a(this.gameId), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum), JceUtil.a(this.region), JceUtil.a(this.position), JceUtil.a(this.requestSource) });
  }
  
  /**
   * Numbers 0 to 7 here must match writeTo exactly. A field written under one number but read
   * under another is lost or misplaced after a parcel round trip.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)paramJceInputStream.b(cache_baseParam, 0, false));
    setSearchWord(paramJceInputStream.a(1, false));
    setGameId(paramJceInputStream.a(this.gameId, 2, false));
    setPageSize(paramJceInputStream.a(this.pageSize, 3, false));
    setPageNum(paramJceInputStream.a(this.pageNum, 4, false));
    setRegion(paramJceInputStream.a(5, false));
    setPosition(paramJceInputStream.a(this.position, 6, false));
    setRequestSource(paramJceInputStream.a(this.requestSource, 7, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setGameId(long gameId)
  {
    this.gameId = gameId;
  }
  
  public void setPageNum(int pageNum)
  {
    this.pageNum = pageNum;
  }
  
  public void setPageSize(int pageSize)
  {
    this.pageSize = pageSize;
  }
  
  public void setPosition(int position)
  {
    this.position = position;
  }
  
  public void setRegion(String region)
  {
    this.region = region;
  }
  
  public void setRequestSource(int requestSource)
  {
    this.requestSource = requestSource;
  }
  
  public void setSearchWord(String searchWord)
  {
    this.searchWord = searchWord;
  }
  
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Null object fields (baseParam, searchWord, region) are left out. The numeric fields are
    // always written, zero included.
    if (this.baseParam != null) {
      paramJceOutputStream.a(this.baseParam, 0);
    }
    if (this.searchWord != null) {
      paramJceOutputStream.c(this.searchWord, 1);
    }
    paramJceOutputStream.a(this.gameId, 2);
    paramJceOutputStream.a(this.pageSize, 3);
    paramJceOutputStream.a(this.pageNum, 4);
    if (this.region != null) {
      paramJceOutputStream.c(this.region, 5);
    }
    paramJceOutputStream.a(this.position, 6);
    paramJceOutputStream.a(this.requestSource, 7);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * The flags argument is ignored. The whole struct goes in as one byte array, which CREATOR reads
   * back through readFrom.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.b());
  }
}
