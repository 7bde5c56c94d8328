/*
 * Bundles a base parameter, a type, a status, an anchor id and a device id so they can be encoded
 * as JCE bytes and passed in an Android Parcel. writeToParcel runs writeTo and stores the byte
 * array, and CREATOR feeds that array through a JceInputStream into readFrom on a new instance.
 * Index 0 holds baseParam, then type, status, anchorId and deviceId take 1 to 4 in both
 * directions. The static BaseParam is shared by all instances and used only while reading.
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

public class OnOrOffParam
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * One instance is shared by every object, created lazily by the first readFrom and reused after
   * that for index 0.
   */
  static BaseParam cache_baseParam;
  /**
   * Expects the single byte array written by writeToParcel.
   */
  public static final Parcelable.Creator<OnOrOffParam> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return readParamFromParcel(parcel);
    }
    
    // Bytes go into the stream first, because readFrom reads every field from it.
    public OnOrOffParam readParamFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      OnOrOffParam param = new OnOrOffParam();
      param.readFrom(stream);
      return param;
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newParamArray(size);
    }
    
    public OnOrOffParam[] newParamArray(int size)
    {
      return new OnOrOffParam[size];
    }
  };
  static int cache_type;
  /**
   * Defaults: no base parameter, zero for the three numbers and an empty deviceId.
   */
  public BaseParam baseParam = null;
  public long anchorId = 0L;
  public String deviceId = "";
  public int status = 0;
  public int type = 0;
  
  /**
   * Sends the defaults, including a null baseParam, through the setters.
   */
  public OnOrOffParam()
  {
    setBaseParam(null);
    setType(this.type);
    setStatus(this.status);
    setAnchorId(this.anchorId);
    setDeviceId(this.deviceId);
  }
  
  /**
   * Arguments are stored unchecked; a null baseParam or deviceId stays null and is skipped by
   * writeTo.
   */
  public OnOrOffParam(BaseParam baseParam, int type, int status, long anchorId, String deviceId)
  {
    setBaseParam(baseParam);
    setType(type);
    setStatus(status);
    setAnchorId(anchorId);
    setDeviceId(deviceId);
  }
  
  public String className()
  {
    return "NimoBuss.OnOrOffParam";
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
    displayer.a(this.type, "type");
    displayer.a(this.status, "status");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.deviceId, "deviceId");
  }
  
  /**
   * Equal only for the exact same runtime class with all five fields matching through JceUtil.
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
    OnOrOffParam other = (OnOrOffParam)o;
    return (JceUtil.a(this.baseParam, other.baseParam)) && (JceUtil.a(this.type, other.type)) && (JceUtil.a(this.status, other.status)) && (JceUtil.a(this.anchorId, other.anchorId)) && (JceUtil.a(this.deviceId, other.deviceId));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OnOrOffParam";
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public String getDeviceId()
  {
    return this.deviceId;
  }
  
  public int getStatus()
  {
    return this.status;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  /**
   * Hashes the same five fields that equals checks, in the same order.
   */
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.type), JceUtil.a(this.status), JceUtil.a(this.anchorId), JceUtil.a(this.deviceId) });
  }
  
  /**
   * The numeric fields pass their current value with their index; deviceId passes only index 4.
   */
  @Override
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setType(stream.a(this.type, 1, false));
    setStatus(stream.a(this.status, 2, false));
    setAnchorId(stream.a(this.anchorId, 3, false));
    setDeviceId(stream.a(4, false));
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }
  
  public void setStatus(int status)
  {
    this.status = status;
  }
  
  public void setType(int type)
  {
    this.type = type;
  }
  
  /**
   * For example, new OnOrOffParam() writes indices 1 to 4 (type 0, status 0, anchorId 0 and an
   * empty deviceId) and leaves out index 0 because baseParam is null.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }
    stream.a(this.type, 1);
    stream.a(this.status, 2);
    stream.a(this.anchorId, 3);
    if (this.deviceId != null) {
      stream.c(this.deviceId, 4);
    }
  }
  
  /**
   * Ignores flags and writes only the encoded byte array.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
