/*
 * Carries a request made of a BaseParam and two long ids, fanId and anchorId, on Jce tags 0, 1 and
 * 2. readFrom decodes tag 0 with help of a static BaseParam kept in cache_baseParam, and writeTo
 * leaves tag 0 out when baseParam is null. Parceling stores the writeTo bytes as one byte array,
 * and CREATOR rebuilds a new instance from it through readFrom.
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

public class FansDayIntimateReq extends JceStruct
  implements Parcelable, Cloneable
{
  public long anchorId = 0L;
  /**
   * Shared by every FansDayIntimateReq: created on the first readFrom and reused by all later
   * reads, never cleared in this class.
   */
  static BaseParam cache_baseParam;
  /**
   * Starts null, unlike the two ids which start at 0, so a default-constructed request has no tag
   * 0 when written.
   */
  public BaseParam baseParam = null;
  public long fanId = 0L;

  public FansDayIntimateReq()
  {
    setBaseParam(this.baseParam);
    setFanId(this.fanId);
    setAnchorId(this.anchorId);
  }

  public FansDayIntimateReq(BaseParam baseParam, long fanId, long anchorId)
  {
    setBaseParam(baseParam);
    setFanId(fanId);
    setAnchorId(anchorId);
  }

  public String className()
  {
    return "NimoBuss.FansDayIntimateReq";
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  /**
   * Requires an exact class match; baseParam is compared through JceUtil.a just like the two ids.
   */
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    if ((object == null) || (getClass() != object.getClass()))
      return false;
    FansDayIntimateReq other = (FansDayIntimateReq)object;
    return (JceUtil.a(this.baseParam, other.baseParam)) && (JceUtil.a(this.fanId, other.fanId)) && (JceUtil.a(this.anchorId, other.anchorId));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FansDayIntimateReq";
  }

  public long getAnchorId()
  {
    return this.anchorId;
  }

  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }

  public long getFanId()
  {
    return this.fanId;
  }

  public int hashCode()
  {
    int i = Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.fanId),
        JceUtil.a(this.anchorId) });
    return i;
  }

  /**
   * cache_baseParam must exist before tag 0 is read, because it is handed to the stream with that
   * tag; the result is cast to BaseParam and stored before tags 1 and 2 fill the ids.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null)
      cache_baseParam = new BaseParam();
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setFanId(stream.a(this.fanId, 1, false));
    setAnchorId(stream.a(this.anchorId, 2, false));
  }

  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }

  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }

  public void setFanId(long fanId)
  {
    this.fanId = fanId;
  }

  /**
   * With baseParam null only tags 1 and 2 are written; for example, new FansDayIntimateReq()
   * yields fanId 0 and anchorId 0 with no tag 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseParam != null)
      stream.a(this.baseParam, 0);
    stream.a(this.fanId, 1);
    stream.a(this.anchorId, 2);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.fanId, "fanId");
    displayer.a(this.anchorId, "anchorId");
  }

  /**
   * flags is not used; the parcel holds one byte array from a fresh JceOutputStream.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public static final Parcelable.Creator<FansDayIntimateReq> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return createArray(size);
    }

    // createFromParcel delegates here, turning the byte array written by writeToParcel back into a
    // new request through readFrom.
    public FansDayIntimateReq readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      FansDayIntimateReq req = new FansDayIntimateReq();
      req.readFrom(stream);
      return req;
    }

    public FansDayIntimateReq[] createArray(int size)
    {
      return new FansDayIntimateReq[size];
    }
  };
}
