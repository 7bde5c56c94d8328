/*
 * Packs a base parameter, anchor id, pay channel, lcid and room type for JCE encoding and Android
 * parceling. writeToParcel encodes through writeTo and stores the byte array. CREATOR loads that
 * array into a JceInputStream and has readFrom fill a new instance. Index 0 is baseParam and
 * indices 1 to 4 are the four numbers, in the same order when reading and writing. The static
 * BaseParam is shared by all instances and used only during reads.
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

public class OneDiamondActivityReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Shared by every instance; made on the first readFrom and reused for index 0 on all later
   * reads.
   */
  static BaseParam cache_baseParam;
  /**
   * Rebuilds a request from the one byte array that writeToParcel placed in the parcel.
   */
  public static final Parcelable.Creator<OneDiamondActivityReq> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return readActivityReqFromParcel(parcel);
    }
    
    // Loading the bytes must come before readFrom, which reads every field from the stream.
    public OneDiamondActivityReq readActivityReqFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      OneDiamondActivityReq req = new OneDiamondActivityReq();
      req.readFrom(stream);
      return req;
    }
    
    public OneDiamondActivityReq[] newActivityReqArray(int size)
    {
      return new OneDiamondActivityReq[size];
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newActivityReqArray(size);
    }
  };
  /**
   * Apart from baseParam, which starts as null, every field is a number that starts at zero.
   */
  public BaseParam baseParam = null;
  public long anchorId = 0L;
  public int payChannel = 0;
  public long lcid = 0L;
  public int roomType = 0;
  
  /**
   * Runs the null baseParam and the zero defaults through the setters.
   */
  public OneDiamondActivityReq()
  {
    setBaseParam(null);
    setAnchorId(this.anchorId);
    setPayChannel(this.payChannel);
    setLcid(this.lcid);
    setRoomType(this.roomType);
  }
  
  /**
   * Values are stored unchecked; only a null baseParam changes what writeTo emits.
   */
  public OneDiamondActivityReq(BaseParam baseParam, long anchorId, int payChannel, long lcid, int roomType)
  {
    setBaseParam(baseParam);
    setAnchorId(anchorId);
    setPayChannel(payChannel);
    setLcid(lcid);
    setRoomType(roomType);
  }
  
  public String className()
  {
    return "NimoBuss.OneDiamondActivityReq";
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
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.payChannel, "payChannel");
    displayer.a(this.lcid, "lcid");
    displayer.a(this.roomType, "roomType");
  }
  
  /**
   * Matches only the exact same runtime class, and then all five fields through JceUtil.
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
    OneDiamondActivityReq other = (OneDiamondActivityReq)o;
    return (JceUtil.a(this.baseParam, other.baseParam)) && (JceUtil.a(this.anchorId, other.anchorId)) && (JceUtil.a(this.payChannel, other.payChannel)) && (JceUtil.a(this.lcid, other.lcid)) && (JceUtil.a(this.roomType, other.roomType));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OneDiamondActivityReq";
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public long getLcid()
  {
    return this.lcid;
  }
  
  public int getPayChannel()
  {
    return this.payChannel;
  }
  
  public int getRoomType()
  {
    return this.roomType;
  }
  
  /**
   * Covers the same five fields as equals, in the same order, via Arrays.hashCode.
   */
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.payChannel), JceUtil.a(this.lcid), JceUtil.a(this.roomType) });
  }
  
  /**
   * Each number passes its current value with its index, 1 to 4, after index 0 is read through the
   * shared cache.
   */
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setAnchorId(stream.a(this.anchorId, 1, false));
    setPayChannel(stream.a(this.payChannel, 2, false));
    setLcid(stream.a(this.lcid, 3, false));
    setRoomType(stream.a(this.roomType, 4, false));
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setLcid(long lcid)
  {
    this.lcid = lcid;
  }
  
  public void setPayChannel(int payChannel)
  {
    this.payChannel = payChannel;
  }
  
  public void setRoomType(int roomType)
  {
    this.roomType = roomType;
  }
  
  /**
   * baseParam is the only field that can be left out. The four numbers are always written at
   * indices 1 to 4, so a default request writes four zeros and no index 0.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }
    stream.a(this.anchorId, 1);
    stream.a(this.payChannel, 2);
    stream.a(this.lcid, 3);
    stream.a(this.roomType, 4);
  }
  
  /**
   * flags play no part; the parcel holds only the encoded bytes.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
