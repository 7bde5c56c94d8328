/*
 * Holds a response made of an error code and message, an event state and three optional nested
 * records (award, game and rest info), and moves it between a tagged JCE byte stream and an
 * Android Parcel. writeTo emits the fields under tags 0 to 5, and readFrom reads the same tags
 * back, so the two methods must keep identical numbering. writeToParcel and CREATOR wrap exactly
 * that encoding as a single byte array. The static cache_ objects are shared by every instance and
 * are created during the first readFrom call.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPickMePanelRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from a parcel written by writeToParcel: the parcel's next item must be
   * one byte array, which is fed to a fresh JceInputStream and decoded by readFrom into a new
   * object that starts from the constructor defaults.
   */
  public static final Parcelable.Creator<GetPickMePanelRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public GetPickMePanelRsp readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetPickMePanelRsp rsp = new GetPickMePanelRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetPickMePanelRsp[] createArray(int size)
    {
      return new GetPickMePanelRsp[size];
    }
  };
  /**
   * Prototype objects handed to the stream when decoding tags 2 to 4; they are static, built
   * lazily and never reassigned once created, so all instances share them.
   */
  static PickMeAwardInfo cache_tAwardInfo;
  static PickMeGameInfo cache_tGameInfo;
  static PickMeRestInfo cache_tRestInfo;
  public int iErrCode = 0;
  public int iEventState = 0;
  public String sErrMsg = "";
  public PickMeAwardInfo tAwardInfo = null;
  public PickMeGameInfo tGameInfo = null;
  public PickMeRestInfo tRestInfo = null;
  
  /**
   * Each setter receives the field's own initializer value, so a new object holds zeros, an empty
   * message and null nested records.
   */
  public GetPickMePanelRsp()
  {
    setIErrCode(this.iErrCode);
    setIEventState(this.iEventState);
    setTAwardInfo(this.tAwardInfo);
    setTGameInfo(this.tGameInfo);
    setTRestInfo(this.tRestInfo);
    setSErrMsg(this.sErrMsg);
  }
  
  public GetPickMePanelRsp(int errCode, int eventState, PickMeAwardInfo awardInfo, PickMeGameInfo gameInfo, PickMeRestInfo restInfo, String errMsg)
  {
    setIErrCode(errCode);
    setIEventState(eventState);
    setTAwardInfo(awardInfo);
    setTGameInfo(gameInfo);
    setTRestInfo(restInfo);
    setSErrMsg(errMsg);
  }
  
  public String className()
  {
    return "Nimo.GetPickMePanelRsp";
  }
  
  /**
   * Returns null instead of throwing if the superclass refuses to clone.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }
  
  public int describeContents()
  {
    // Zero, because the parcel carries only a byte array and no file descriptors.
    return 0;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // getClass is compared instead of using instanceof, so an instance of a subclass is never
    // equal to a base instance.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetPickMePanelRsp other = (GetPickMePanelRsp)o;
    if ((!JceUtil.a(this.iErrCode, other.iErrCode)) || (!JceUtil.a(this.iEventState, other.iEventState)) || (!JceUtil.a(this.tAwardInfo, other.tAwardInfo)) || (!JceUtil.a(this.tGameInfo, other.tGameInfo)) || (!JceUtil.a(this.tRestInfo, other.tRestInfo)) || (!JceUtil.a(this.sErrMsg, other.sErrMsg))) {
      return false;
    }
    return true;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetPickMePanelRsp";
  }
  
  public int getIErrCode()
  {
    return this.iErrCode;
  }
  
  public int getIEventState()
  {
    return this.iEventState;
  }
  
  public String getSErrMsg()
  {
    return this.sErrMsg;
  }
  
  public PickMeAwardInfo getTAwardInfo()
  {
    return this.tAwardInfo;
  }
  
  public PickMeGameInfo getTGameInfo()
  {
    return this.tGameInfo;
  }
  
  public PickMeRestInfo getTRestInfo()
  {
    return this.tRestInfo;
  }
  
  public int hashCode()
  {
    // Covers the same six fields as equals in a fixed order, so a field added to one method has to
    // be added to the other.
    return Arrays.hashCode(new int[] { JceUtil.a(this.iErrCode), JceUtil.a(this.iEventState), JceUtil.a(this.tAwardInfo), JceUtil.a(this.tGameInfo), JceUtil.a(this.tRestInfo), JceUtil.a(this.sErrMsg) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The tag numbers here must match those in writeTo; for the two ints, the current field value
    // is passed along with its tag.
    setIErrCode(stream.a(this.iErrCode, 0, false));
    setIEventState(stream.a(this.iEventState, 1, false));
    // Each prototype is built only on the first decode, and later calls on any instance reuse it.
    if (cache_tAwardInfo == null) {
      cache_tAwardInfo = new PickMeAwardInfo();
    }
    setTAwardInfo((PickMeAwardInfo)stream.b(cache_tAwardInfo, 2, false));
    if (cache_tGameInfo == null) {
      cache_tGameInfo = new PickMeGameInfo();
    }
    setTGameInfo((PickMeGameInfo)stream.b(cache_tGameInfo, 3, false));
    if (cache_tRestInfo == null) {
      cache_tRestInfo = new PickMeRestInfo();
    }
    setTRestInfo((PickMeRestInfo)stream.b(cache_tRestInfo, 4, false));
    setSErrMsg(stream.a(5, false));
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iErrCode, "iErrCode");
    displayer.a(this.iEventState, "iEventState");
    displayer.a(this.tAwardInfo, "tAwardInfo");
    displayer.a(this.tGameInfo, "tGameInfo");
    displayer.a(this.tRestInfo, "tRestInfo");
    displayer.a(this.sErrMsg, "sErrMsg");
  }
  
  public void setIErrCode(int iErrCode)
  {
    this.iErrCode = iErrCode;
  }
  
  public void setIEventState(int iEventState)
  {
    this.iEventState = iEventState;
  }
  
  public void setSErrMsg(String sErrMsg)
  {
    this.sErrMsg = sErrMsg;
  }
  
  public void setTAwardInfo(PickMeAwardInfo tAwardInfo)
  {
    this.tAwardInfo = tAwardInfo;
  }
  
  public void setTGameInfo(PickMeGameInfo tGameInfo)
  {
    this.tGameInfo = tGameInfo;
  }
  
  public void setTRestInfo(PickMeRestInfo tRestInfo)
  {
    this.tRestInfo = tRestInfo;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.iErrCode, 0);
    stream.a(this.iEventState, 1);
    // Nested records and the message are skipped when null, while both ints are always written, so
    // a default object encodes only tags 0, 1 and 5.
    if (this.tAwardInfo != null) {
      stream.a(this.tAwardInfo, 2);
    }
    if (this.tGameInfo != null) {
      stream.a(this.tGameInfo, 3);
    }
    if (this.tRestInfo != null) {
      stream.a(this.tRestInfo, 4);
    }
    if (this.sErrMsg != null) {
      stream.c(this.sErrMsg, 5);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The whole encoding goes into the parcel as one byte array, which is the form CREATOR's
    // readFromParcel expects.
    parcel.writeByteArray(stream.b());
  }
}
