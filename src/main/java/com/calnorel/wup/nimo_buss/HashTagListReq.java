/*
 * Request body for a paged hash tag lookup. It carries base parameters, a search word, a game id,
 * page size and number, region, position and request source, encoded as a JceStruct and moved
 * through Parcels as those same bytes. readFrom and writeTo pair each field with the same number,
 * from 0 to 7, so the two must be edited together. cache_baseParam is a shared BaseParam template
 * built lazily on the first readFrom.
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

public class HashTagListReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  static BaseParam cache_baseParam;
  static int cache_requestSource;
  public static final Parcelable.Creator<HashTagListReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public HashTagListReq[] createArray(int size)
    {
      return new HashTagListReq[size];
    }
    
    public HashTagListReq parseParcel(Parcel parcel)
    {
      byte[] arrayOfByte = parcel.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.a(arrayOfByte);
      HashTagListReq hashTagListReq = new HashTagListReq();
      hashTagListReq.readFrom(jceInputStream);
      return hashTagListReq;
    }
  };
  /**
   * Starts null, and writeTo leaves it out while it stays null. The string fields start empty
   * instead.
   */
  public BaseParam baseParam = null;
  public long gameId = 0L;
  public String region = "";
  public int pageNum = 0;
  public int pageSize = 0;
  public int position = 0;
  public int requestSource = 0;
  public String searchWord = "";
  
  /**
   * Each setter receives the field's own initializer, so the defaults are kept: baseParam is null,
   * the strings are empty and the numbers are zero.
   */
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
   * Arguments are stored as given, with no checks. A null string passed here is later skipped by
   * writeTo.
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
    Object object = null;
    try
    {
      // A CloneNotSupportedException from the superclass is swallowed, and null is returned.
      object = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.baseParam, "baseParam");
    jceDisplayer.a(this.searchWord, "searchWord");
    jceDisplayer.a(this.gameId, "gameId");
    jceDisplayer.a(this.pageSize, "pageSize");
    jceDisplayer.a(this.pageNum, "pageNum");
    jceDisplayer.a(this.region, "region");
    jceDisplayer.a(this.position, "position");
    jceDisplayer.a(this.requestSource, "requestSource");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (HashTagListReq)obj;
    // Compares all eight fields through JceUtil and stops at the first mismatch. The getClass
    // check above means only exact HashTagListReq instances can match.
    return (JceUtil.a(this.baseParam, ((HashTagListReq)obj).baseParam)) && (JceUtil.a(this.searchWord, ((HashTagListReq)obj).searchWord)) && (JceUtil.a(this.gameId, ((HashTagListReq)obj).gameId)) && (JceUtil.a(this.pageSize, ((HashTagListReq)obj).pageSize)) && (JceUtil.a(this.pageNum, ((HashTagListReq)obj).pageNum)) && (JceUtil.a(this.region, ((HashTagListReq)obj).region)) && (JceUtil.a(this.position, ((HashTagListReq)obj).position)) && (JceUtil.a(this.requestSource, ((HashTagListReq)obj).requestSource));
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
    // Hashes the same eight fields that equals compares, so equal requests produce equal hash
    // codes.
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.searchWord), JceUtil.a(this.gameId), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum), JceUtil.a(this.region), JceUtil.a(this.position), JceUtil.a(this.requestSource) });
  }
  
  public void readFrom(JceInputStream jceInputStream)
  {
    // Template for decoding baseParam. It is built once and shared by all instances.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)jceInputStream.b(cache_baseParam, 0, false));
    setSearchWord(jceInputStream.a(1, false));
    // Each numeric read passes the field's current value together with its number. On an instance
    // from the no-arg constructor, that value is 0.
    setGameId(jceInputStream.a(this.gameId, 2, false));
    setPageSize(jceInputStream.a(this.pageSize, 3, false));
    setPageNum(jceInputStream.a(this.pageNum, 4, false));
    setRegion(jceInputStream.a(5, false));
    setPosition(jceInputStream.a(this.position, 6, false));
    setRequestSource(jceInputStream.a(this.requestSource, 7, false));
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
  
  public void writeTo(JceOutputStream jceOutputStream)
  {
    // baseParam, searchWord and region are written only when they are non-null. The five numeric
    // fields are written every time, zeros included.
    if (this.baseParam != null) {
      jceOutputStream.a(this.baseParam, 0);
    }
    if (this.searchWord != null) {
      jceOutputStream.c(this.searchWord, 1);
    }
    jceOutputStream.a(this.gameId, 2);
    jceOutputStream.a(this.pageSize, 3);
    jceOutputStream.a(this.pageNum, 4);
    if (this.region != null) {
      jceOutputStream.c(this.region, 5);
    }
    jceOutputStream.a(this.position, 6);
    jceOutputStream.a(this.requestSource, 7);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Encodes through writeTo and stores the bytes as a single array, which CREATOR's parseParcel
   * reads back. flags is not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.b());
  }
}
