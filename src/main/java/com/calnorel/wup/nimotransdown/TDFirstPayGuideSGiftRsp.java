/*
 * Holds two ints, giftId and sGiftId, and a long, lRoomId, and moves them between a JCE tagged
 * stream and an Android Parcel. writeToParcel runs writeTo into a new JceOutputStream and stores
 * the bytes it yields as one byte array. CREATOR reverses this: it reads that array into a
 * JceInputStream and calls readFrom on a new instance. Tags 0, 1 and 2 bind each field to the same
 * slot on both sides, so the two methods must stay matched.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TDFirstPayGuideSGiftRsp
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * The Parcel must hold exactly one byte array written by writeToParcel, because fromParcel reads
   * nothing else.
   */
  public static final Parcelable.Creator<TDFirstPayGuideSGiftRsp> CREATOR = new Parcelable.Creator()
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
    
    public TDFirstPayGuideSGiftRsp fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // The stream gets the bytes before readFrom runs, because readFrom reads from whatever the
      // stream holds at that point.
      stream.a(bytes);
      TDFirstPayGuideSGiftRsp rsp = new TDFirstPayGuideSGiftRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public TDFirstPayGuideSGiftRsp[] createArray(int size)
    {
      return new TDFirstPayGuideSGiftRsp[size];
    }
  };
  public int giftId = 0;
  public long lRoomId = 0L;
  public int sGiftId = 0;
  
  public TDFirstPayGuideSGiftRsp()
  {
    setGiftId(0);
    setLRoomId(this.lRoomId);
    setSGiftId(this.sGiftId);
  }
  
  public TDFirstPayGuideSGiftRsp(int giftId, long lRoomId, int sGiftId)
  {
    setGiftId(giftId);
    setLRoomId(lRoomId);
    setSGiftId(sGiftId);
  }
  
  public int getGiftId()
  {
    return this.giftId;
  }
  
  public void setGiftId(int giftId)
  {
    this.giftId = giftId;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public int getSGiftId()
  {
    return this.sGiftId;
  }
  
  public void setSGiftId(int sGiftId)
  {
    this.sGiftId = sGiftId;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.giftId, "giftId");
    displayer.a(this.lRoomId, "lRoomId");
    displayer.a(this.sGiftId, "sGiftId");
  }
  
  /**
   * Only an object of exactly this class can be equal, since getClass is compared rather than
   * instanceof. The fields are then compared one by one through JceUtil. hashCode uses the same
   * three fields in the same order, so the two methods must change together.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    o = (TDFirstPayGuideSGiftRsp)o;
    return (JceUtil.a(this.giftId, ((TDFirstPayGuideSGiftRsp)o).giftId)) && (JceUtil.a(this.lRoomId, ((TDFirstPayGuideSGiftRsp)o).lRoomId)) && (JceUtil.a(this.sGiftId, ((TDFirstPayGuideSGiftRsp)o).sGiftId));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.giftId), JceUtil.a(this.lRoomId), JceUtil.a(this.sGiftId) });
  }
  
  /**
   * Returns whatever super.clone() yields, or null if that call throws CloneNotSupportedException.
   */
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
  
  /**
   * Reads tags 0, 1 and 2 in the order writeTo writes them, passing each field's current value
   * along with its tag.
   */
  public void readFrom(JceInputStream stream)
  {
    setGiftId(stream.a(this.giftId, 0, false));
    setLRoomId(stream.a(this.lRoomId, 1, false));
    setSGiftId(stream.a(this.sGiftId, 2, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // All three fields are primitives, so every call writes every tag and no null checks are
    // needed.
    stream.a(this.giftId, 0);
    stream.a(this.lRoomId, 1);
    stream.a(this.sGiftId, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is never consulted. The parcel carries only the JCE bytes, so its layout follows
    // writeTo alone.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
  
  /**
   * The dotted name returned here differs from fullClassName below, which returns this class's
   * Java package path.
   */
  public String className()
  {
    return "Nimo.TDFirstPayGuideSGiftRsp";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp";
  }
}
