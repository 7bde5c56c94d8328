/*
 * Carries a list of Long ids vUids, an int iUri and an optional byte array vData, serialized as a
 * JCE tagged struct with tags 0, 1 and 2. writeToParcel writes the output of writeTo into a Parcel
 * as one byte array. CREATOR reads that array into a JceInputStream and rebuilds an instance with
 * readFrom. Here the list comes first on the wire, so readFrom prepares its template before
 * reading anything else.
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

public class TransDownByUidListReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Works only on a Parcel whose next item is the byte array written by writeToParcel.
   */
  public static final Parcelable.Creator<TransDownByUidListReq> CREATOR = new Parcelable.Creator()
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
    
    public TransDownByUidListReq fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      TransDownByUidListReq req = new TransDownByUidListReq();
      req.readFrom(stream);
      return req;
    }
    
    public TransDownByUidListReq[] createArray(int size)
    {
      return new TransDownByUidListReq[size];
    }
  };
  static int cache_iUri;
  static byte[] cache_vData;
  /**
   * readFrom creates these static templates on first use, a list holding one 0L and a single 0
   * byte. They are then shared by every instance.
   */
  static ArrayList<Long> cache_vUids;
  public int iUri = 0;
  public byte[] vData = null;
  public ArrayList<Long> vUids = null;
  
  /**
   * A default request has both reference fields null and iUri at 0, so writeTo emits only tag 1
   * for it.
   */
  public TransDownByUidListReq()
  {
    setVUids(null);
    setIUri(this.iUri);
    setVData(this.vData);
  }
  
  public TransDownByUidListReq(ArrayList<Long> vUids, int iUri, byte[] vData)
  {
    // The parameter order matches the tag order: vUids 0, iUri 1, vData 2.
    setVUids(vUids);
    setIUri(iUri);
    setVData(vData);
  }
  
  public ArrayList<Long> getVUids()
  {
    return this.vUids;
  }
  
  /**
   * Keeps the caller's list, not a copy, so later changes to it alter what writeTo sends.
   */
  public void setVUids(ArrayList<Long> vUids)
  {
    this.vUids = vUids;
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
  
  public void setVData(byte[] vData)
  {
    this.vData = vData;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.vUids, "vUids");
    displayer.a(this.iUri, "iUri");
    displayer.a(this.vData, "vData");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    o = (TransDownByUidListReq)o;
    // Only an object of exactly this class can be equal, since getClass is checked. vUids and
    // vData may be null on either side and are compared through JceUtil. hashCode uses the same
    // three fields, so both methods must change together.
    return (JceUtil.a(this.vUids, ((TransDownByUidListReq)o).vUids)) && (JceUtil.a(this.iUri, ((TransDownByUidListReq)o).iUri)) && (JceUtil.a(this.vData, ((TransDownByUidListReq)o).vData));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.vUids), JceUtil.a(this.iUri), JceUtil.a(this.vData) });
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
    // The template has to exist before tag 0 is read, because vUids is the first field on the
    // wire.
    if (cache_vUids == null)
    {
      cache_vUids = new ArrayList();
      cache_vUids.add(Long.valueOf(0L));
    }
    setVUids((ArrayList)stream.a(cache_vUids, 0, false));
    setIUri(stream.a(this.iUri, 1, false));
    if (cache_vData == null)
    {
      cache_vData = new byte[1];
      cache_vData[0] = 0;
    }
    setVData(stream.a(cache_vData, 2, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // vUids and vData are skipped when null. For a default instance, only iUri is written, with
    // value 0 under tag 1.
    if (this.vUids != null) {
      stream.a(this.vUids, 0);
    }
    stream.a(this.iUri, 1);
    if (this.vData != null) {
      stream.a(this.vData, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel holds nothing but these bytes, so flags has no effect on the output.
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    // The dotted name returned here differs from fullClassName, which returns the Java package
    // path.
    return "Nimo.TransDownByUidListReq";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.TransDownByUidListReq";
  }
}
