/*
 * Holds a result code, an error message and a paired user's id as a JCE struct, with iCode as
 * field 0, sErrMsg as field 1 and lPairedUid as field 2. writeTo and readFrom convert it to and
 * from a JCE stream, and both must keep that field order. The Parcel path is built on them:
 * writeToParcel stores writeTo's bytes, and CREATOR feeds them back through readFrom into a new
 * instance.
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

public class PublishPairingResultsRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * createFromParcel and newArray delegate to readFromParcel and newTypedArray; readFromParcel
   * expects the byte array that writeToParcel wrote.
   */
  public static final Parcelable.Creator<PublishPairingResultsRsp> CREATOR = new Parcelable.Creator()
  {
    public PublishPairingResultsRsp createFromParcel(Parcel parcel)
    {
      return (PublishPairingResultsRsp)readFromParcel(parcel);
    }
    
    public PublishPairingResultsRsp[] newArray(int size)
    {
      return newTypedArray(size);
    }
    
    public PublishPairingResultsRsp readFromParcel(Parcel parcel)
    {
      // The parcel carries the JCE-encoded bytes of the struct.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      PublishPairingResultsRsp rsp = new PublishPairingResultsRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public PublishPairingResultsRsp[] newTypedArray(int size)
    {
      return new PublishPairingResultsRsp[size];
    }
  };
  public int iCode = 0;
  public long lPairedUid = 0L;
  public String sErrMsg = "";
  
  /**
   * The setters get the field defaults, so a new instance has code 0, an empty message and paired
   * id 0.
   */
  public PublishPairingResultsRsp()
  {
    setICode(this.iCode);
    setSErrMsg(this.sErrMsg);
    setLPairedUid(this.lPairedUid);
  }
  
  public PublishPairingResultsRsp(int code, String errMsg, long pairedUid)
  {
    setICode(code);
    setSErrMsg(errMsg);
    setLPairedUid(pairedUid);
  }
  
  public String className()
  {
    return "Nimo.PublishPairingResultsRsp";
  }
  
  /**
   * Returns null if super.clone() throws CloneNotSupportedException; otherwise it returns that
   * copy.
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
    displayer.a(this.lPairedUid, "lPairedUid");
  }
  
  /**
   * Only an object of exactly this class can be equal, after which all three fields must match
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
    other = (PublishPairingResultsRsp)other;
    if (!JceUtil.a(this.iCode, ((PublishPairingResultsRsp)other).iCode)) {
      return false;
    }
    if (!JceUtil.a(this.sErrMsg, ((PublishPairingResultsRsp)other).sErrMsg)) {
      return false;
    }
    return JceUtil.a(this.lPairedUid, ((PublishPairingResultsRsp)other).lPairedUid);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.pairingv2servant.PublishPairingResultsRsp";
  }
  
  public int getICode()
  {
    return this.iCode;
  }
  
  public long getLPairedUid()
  {
    return this.lPairedUid;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  /**
   * Same fields as equals, folded as ((31 + h0) * 31 + h1) * 31 + h2; field hashes 1, 0, 0 give 32
   * * 31 * 31 = 30752.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.lPairedUid) });
  }
  
  /**
   * Reads fields 0 to 2 in writeTo's order; the numeric reads are passed the current iCode and
   * lPairedUid.
   */
  public void readFrom(JceInputStream stream)
  {
    setICode(stream.a(this.iCode, 0, false));
    setSErrMsg(stream.a(1, false));
    setLPairedUid(stream.a(this.lPairedUid, 2, false));
  }
  
  public void setICode(int iCode)
  {
    this.iCode = iCode;
  }
  
  public void setLPairedUid(long lPairedUid)
  {
    this.lPairedUid = lPairedUid;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  /**
   * A null sErrMsg leaves out field 1, while the code and the paired id are always written.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iCode, 0);
    if (this.sErrMsg != null) {
      stream.c(this.sErrMsg, 1);
    }
    stream.a(this.lPairedUid, 2);
  }
  
  /**
   * Serialises through writeTo into one byte array for the Parcel; flags is ignored.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
