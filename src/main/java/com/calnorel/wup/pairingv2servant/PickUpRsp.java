/*
 * Holds a result code and an error message as a JCE struct, with iCode as field 0 and sErrMsg as
 * field 1. writeTo and readFrom convert it to and from a JCE stream. The Parcel path reuses them:
 * writeToParcel stores writeTo's bytes as one array, and CREATOR rebuilds an instance by passing
 * that array to readFrom.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PickUpRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * createFromParcel and newArray only pass the work to readFromParcel and newTypedArray.
   */
  public static final Parcelable.Creator<PickUpRsp> CREATOR = new Parcelable.Creator()
  {
    public PickUpRsp createFromParcel(Parcel parcel)
    {
      return (PickUpRsp)readFromParcel(parcel);
    }
    
    public PickUpRsp[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public PickUpRsp readFromParcel(Parcel parcel)
    {
      // The parcel carries the JCE-encoded bytes of the struct.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      PickUpRsp rsp = new PickUpRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public PickUpRsp[] newTypedArray(int size)
    {
      return new PickUpRsp[size];
    }
  };
  public int iCode = 0;
  public String sErrMsg = "";
  
  /**
   * Calls the setters with the field defaults, so iCode is 0 and sErrMsg is empty.
   */
  public PickUpRsp()
  {
    setICode(this.iCode);
    setSErrMsg(this.sErrMsg);
  }
  
  public PickUpRsp(int code, String errMsg)
  {
    setICode(code);
    setSErrMsg(errMsg);
  }
  
  public String className()
  {
    return "Nimo.PickUpRsp";
  }
  
  /**
   * Returns null if super.clone() throws CloneNotSupportedException, so callers must handle that
   * case.
   */
  public Object clone()
  {
    Object cloned = null;
    try
    {
      Object copy = super.clone();
      cloned = copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.sErrMsg, "sErrMsg");
  }
  
  /**
   * Only an object of exactly this class can be equal, and then iCode and sErrMsg must both match
   * under JceUtil.a.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    other = (PickUpRsp)other;
    if (!JceUtil.a(this.iCode, ((PickUpRsp)other).iCode)) {
      return false;
    }
    return JceUtil.a(this.sErrMsg, ((PickUpRsp)other).sErrMsg);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pairingv2servant.PickUpRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  /**
   * Two field hashes fold as (31 + h0) * 31 + h1; for example, h0 = 2 and h1 = 5 give 33 * 31 + 5
   * = 1028.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg) });
  }
  
  /**
   * Reads field 0 with the current iCode passed in, then reads field 1 as a string; the order
   * matches writeTo.
   */
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    setSErrMsg(stream.a(1, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  /**
   * A null sErrMsg writes nothing for field 1; iCode is always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    if (this.sErrMsg != null) {
      stream.c(this.sErrMsg, 1);
    }
  }
  
  /**
   * flags is ignored; CREATOR decodes this byte array back into a new instance.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
