/*
 * Carries a long room id, an int iUri, an optional byte array vData and an optional list of Long
 * ids vExUids. It converts them to and from a JCE tagged stream and an Android Parcel.
 * writeToParcel serializes through writeTo and stores the result as a single byte array, which
 * CREATOR reads back into a JceInputStream to fill a new instance through readFrom. The fields
 * take tags 0 to 3 in the same order as the full constructor's parameters, and readFrom and
 * writeTo must keep that numbering identical.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TransDownByRoomIdReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Depends on writeToParcel having written exactly one byte array that holds the writeTo output.
   */
  public static final Parcelable.Creator<TransDownByRoomIdReq> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public TransDownByRoomIdReq fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      TransDownByRoomIdReq req = new TransDownByRoomIdReq();
      req.readFrom(stream);
      return req;
    }
    
    public TransDownByRoomIdReq[] createArray(int size)
    {
      return new TransDownByRoomIdReq[size];
    }
  };
  static int cache_iUri;
  /**
   * readFrom builds these static templates on first use: a single 0 byte and a list holding one
   * 0L. Every instance then shares them, and readFrom passes them to the stream in place of the
   * instance fields.
   */
  static byte[] cache_vData;
  static ArrayList<Long> cache_vExUids;
  public int iUri = 0;
  public long lRoomId = 0L;
  public byte[] vData = null;
  public ArrayList<Long> vExUids = null;
  
  /**
   * A default request has lRoomId and iUri at 0 and both reference fields null, so writeTo emits
   * only tags 0 and 1.
   */
  public TransDownByRoomIdReq()
  {
    setLRoomId(0L);
    setIUri(this.iUri);
    setVData(this.vData);
    setVExUids(this.vExUids);
  }
  
  public TransDownByRoomIdReq(long lRoomId, int iUri, byte[] vData, ArrayList<Long> vExUids)
  {
    setLRoomId(lRoomId);
    setIUri(iUri);
    setVData(vData);
    setVExUids(vExUids);
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public int getIUri()
  {
    return this.iUri;
  }
  
  public void setIUri(int iUri)
  {
    this.iUri = iUri;
  }
  
  public byte[] getVData()
  {
    return this.vData;
  }
  
  /**
   * Stores the caller's array itself, not a copy, so later edits to that array change this
   * request.
   */
  public void setVData(byte[] vData)
  {
    this.vData = vData;
  }
  
  public ArrayList<Long> getVExUids()
  {
    return this.vExUids;
  }
  
  /**
   * Keeps the caller's list reference as it is, so changes made to that list afterwards show up
   * here and in writeTo.
   */
  public void setVExUids(ArrayList<Long> vExUids)
  {
    this.vExUids = vExUids;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.iUri, "iUri");
    displayer.a(this.vData, "vData");
    displayer.a(this.vExUids, "vExUids");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    o = (TransDownByRoomIdReq)o;
    // vData and vExUids may be null on either side, and each pair is compared through JceUtil.
    // hashCode combines the same four fields in this order, so keep the two lists of fields in
    // step.
    return (JceUtil.a(this.lRoomId, ((TransDownByRoomIdReq)o).lRoomId)) && (JceUtil.a(this.iUri, ((TransDownByRoomIdReq)o).iUri)) && (JceUtil.a(this.vData, ((TransDownByRoomIdReq)o).vData)) && (JceUtil.a(this.vExUids, ((TransDownByRoomIdReq)o).vExUids));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.lRoomId), JceUtil.a(this.iUri), JceUtil.a(this.vData), JceUtil.a(this.vExUids) });
  }
  
  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // not expected, the class implements Cloneable
    }
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void readFrom(JceInputStream stream)
  {
    setLRoomId(stream.a(this.lRoomId, 0, false));
    setIUri(stream.a(this.iUri, 1, false));
    // The template is created on the first read only and reused by every later readFrom call on
    // any instance.
    if (cache_vData == null)
    {
      cache_vData = new byte[1];
      cache_vData[0] = 0;
    }
    setVData(stream.a(cache_vData, 2, false));
    if (cache_vExUids == null)
    {
      cache_vExUids = new ArrayList();
      cache_vExUids.add(Long.valueOf(0L));
    }
    // The stream result is a raw ArrayList, so the cast to ArrayList<Long> performs no check on
    // its elements.
    setVExUids((ArrayList)stream.a(cache_vExUids, 3, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.lRoomId, 0);
    stream.a(this.iUri, 1);
    // A null vData or vExUids leaves tag 2 or tag 3 out of the output. lRoomId and iUri are
    // primitives and are always written.
    if (this.vData != null) {
      stream.a(this.vData, 2);
    }
    if (this.vExUids != null) {
      stream.a(this.vExUids, 3);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The Parcel holds only these JCE bytes, so the layout of the parcel follows writeTo and flags
    // has no effect.
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    // The dotted name returned here differs from fullClassName, which gives the package path of
    // this class.
    return "Nimo.TransDownByRoomIdReq";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.TransDownByRoomIdReq";
  }
}
