/*
 * Carries a recommendation result made of a guild room list, a room list and an int type, encoded
 * as JCE bytes and wrapped in an Android Parcel. writeToParcel encodes through writeTo and stores
 * the byte array. CREATOR loads that array into a JceInputStream and fills a new instance through
 * readFrom. Both directions use index 0 for the guild list, 1 for the room list and 2 for the
 * type. Two static instances, one per list type, are shared by every response and used only while
 * reading.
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

public class OfflineRecommendRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Reads back a parcel produced by writeToParcel, which contains one byte array.
   */
  public static final Parcelable.Creator<OfflineRecommendRsp> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return readResponseFromParcel(parcel);
    }
    
    // The stream is loaded with the bytes before readFrom, which draws all three fields from it.
    public OfflineRecommendRsp readResponseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      OfflineRecommendRsp rsp = new OfflineRecommendRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newResponseArray(size);
    }
    
    public OfflineRecommendRsp[] newResponseArray(int size)
    {
      return new OfflineRecommendRsp[size];
    }
  };
  /**
   * Shared across all responses. It is built on the first readFrom and then reused for index 0 on
   * every later read.
   */
  static GuildRecommendLiveRoomViewList cache_guildRecommendLiveRoomViewList;
  /**
   * Follows the same pattern as the guild list cache, but for index 1.
   */
  static LiveRoomListView cache_recommends;
  /**
   * Both lists start as null, so a default response has no lists and writeTo omits indices 0 and
   * 1.
   */
  public GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList = null;
  public LiveRoomListView recommends = null;
  public int recommendType = 0;
  
  /**
   * Passes the null lists and zero type back through the setters.
   */
  public OfflineRecommendRsp()
  {
    setGuildRecommendLiveRoomViewList(this.guildRecommendLiveRoomViewList);
    setRecommends(this.recommends);
    setRecommendType(this.recommendType);
  }
  
  /**
   * Stores the arguments as given, null lists included; a null list is later skipped by writeTo.
   */
  public OfflineRecommendRsp(GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList, LiveRoomListView recommends, int recommendType)
  {
    setGuildRecommendLiveRoomViewList(guildRecommendLiveRoomViewList);
    setRecommends(recommends);
    setRecommendType(recommendType);
  }
  
  public String className()
  {
    return "NimoBuss.OfflineRecommendRsp";
  }
  
  @Override
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    // a failed clone yields null
    return copy;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.guildRecommendLiveRoomViewList, "guildRecommendLiveRoomViewList");
    displayer.a(this.recommends, "recommends");
    displayer.a(this.recommendType, "recommendType");
  }
  
  /**
   * Requires the exact same runtime class, then compares the two lists and the type through
   * JceUtil.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    OfflineRecommendRsp other = (OfflineRecommendRsp)o;
    return (JceUtil.a(this.guildRecommendLiveRoomViewList, other.guildRecommendLiveRoomViewList)) && (JceUtil.a(this.recommends, other.recommends)) && (JceUtil.a(this.recommendType, other.recommendType));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OfflineRecommendRsp";
  }
  
  public GuildRecommendLiveRoomViewList getGuildRecommendLiveRoomViewList()
  {
    return this.guildRecommendLiveRoomViewList;
  }
  
  public LiveRoomListView getRecommends()
  {
    return this.recommends;
  }
  
  public int getRecommendType()
  {
    return this.recommendType;
  }
  
  /**
   * Hashes the same three fields that equals compares, in the same order, through Arrays.hashCode.
   */
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.guildRecommendLiveRoomViewList), JceUtil.a(this.recommends), JceUtil.a(this.recommendType) });
  }
  
  /**
   * Each cache is created on first need and then passed to the stream for its own index.
   * recommendType passes its current value with index 2.
   */
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_guildRecommendLiveRoomViewList == null) {
      cache_guildRecommendLiveRoomViewList = new GuildRecommendLiveRoomViewList();
    }
    setGuildRecommendLiveRoomViewList((GuildRecommendLiveRoomViewList)stream.b(cache_guildRecommendLiveRoomViewList, 0, false));
    if (cache_recommends == null) {
      cache_recommends = new LiveRoomListView();
    }
    setRecommends((LiveRoomListView)stream.b(cache_recommends, 1, false));
    setRecommendType(stream.a(this.recommendType, 2, false));
  }
  
  public void setGuildRecommendLiveRoomViewList(GuildRecommendLiveRoomViewList guildRecommendLiveRoomViewList)
  {
    this.guildRecommendLiveRoomViewList = guildRecommendLiveRoomViewList;
  }
  
  public void setRecommends(LiveRoomListView recommends)
  {
    this.recommends = recommends;
  }
  
  public void setRecommendType(int recommendType)
  {
    this.recommendType = recommendType;
  }
  
  /**
   * recommendType is always written at index 2, while each list is written only when non-null. For
   * example, new OfflineRecommendRsp() produces output holding just index 2 with value 0.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.guildRecommendLiveRoomViewList != null) {
      stream.a(this.guildRecommendLiveRoomViewList, 0);
    }
    if (this.recommends != null) {
      stream.a(this.recommends, 1);
    }
    stream.a(this.recommendType, 2);
  }
  
  /**
   * flags are ignored; the encoded bytes are the parcel's whole content.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
