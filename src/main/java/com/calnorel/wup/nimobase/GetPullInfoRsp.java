/*
 * Holds a response made of an integer code, a room line record and a nested video-list response,
 * encoded as JCE tags 0, 1 and 2 and moved through an Android Parcel as a single byte array.
 * readFrom decodes the tags in the same order that writeTo writes them. It uses static prototypes
 * for the two nested records, which are built on first use and shared by every instance.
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

public class GetPullInfoRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Expects the parcel's next item to be the byte array written by writeToParcel and returns a new
   * response decoded from it.
   */
  public static final Parcelable.Creator<GetPullInfoRsp> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public GetPullInfoRsp readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      GetPullInfoRsp rsp = new GetPullInfoRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetPullInfoRsp[] createArray(int size)
    {
      return new GetPullInfoRsp[size];
    }
  };
  static int cache_code;
  /**
   * Prototypes passed to the stream for tags 2 and 1 respectively, created lazily in readFrom.
   */
  static GetVideoListRsp cache_playblackvideodata;
  static RoomLineInfo cache_roomLine;
  public int code = 0;
  public GetVideoListRsp playblackvideodata = null;
  public RoomLineInfo roomLine = null;
  
  /**
   * Starts with code 0 and both nested records null.
   */
  public GetPullInfoRsp()
  {
    setCode(this.code);
    setRoomLine(this.roomLine);
    setPlayblackvideodata(this.playblackvideodata);
  }
  
  /**
   * Keeps the passed record references directly rather than copying them.
   */
  public GetPullInfoRsp(int code, RoomLineInfo roomLine, GetVideoListRsp videoListRsp)
  {
    setCode(code);
    setRoomLine(roomLine);
    setPlayblackvideodata(videoListRsp);
  }
  
  public String className()
  {
    return "Nimo.GetPullInfoRsp";
  }
  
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
    return 0;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    GetPullInfoRsp other = (GetPullInfoRsp)o;
    // An exact class match is required; the three fields compared here are the same ones hashed in
    // hashCode.
    if ((!JceUtil.a(this.code, other.code)) || (!JceUtil.a(this.roomLine, other.roomLine)) || (!JceUtil.a(this.playblackvideodata, other.playblackvideodata))) {
      return false;
    }
    return true;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimobase.GetPullInfoRsp";
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public GetVideoListRsp getPlayblackvideodata()
  {
    return this.playblackvideodata;
  }
  
  public RoomLineInfo getRoomLine()
  {
    return this.roomLine;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.code), JceUtil.a(this.roomLine), JceUtil.a(this.playblackvideodata) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Tag 0 receives the current code along with the tag, so a freshly built object passes 0.
    setCode(stream.a(this.code, 0, false));
    // Built once and then reused by all later decodes on any instance.
    if (cache_roomLine == null) {
      cache_roomLine = new RoomLineInfo();
    }
    setRoomLine((RoomLineInfo)stream.b(cache_roomLine, 1, false));
    if (cache_playblackvideodata == null) {
      cache_playblackvideodata = new GetVideoListRsp();
    }
    setPlayblackvideodata((GetVideoListRsp)stream.b(cache_playblackvideodata, 2, false));
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.code, "code");
    displayer.a(this.roomLine, "roomLine");
    displayer.a(this.playblackvideodata, "playblackvideodata");
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public void setPlayblackvideodata(GetVideoListRsp playblackvideodata)
  {
    this.playblackvideodata = playblackvideodata;
  }
  
  public void setRoomLine(RoomLineInfo roomLine)
  {
    this.roomLine = roomLine;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.code, 0);
    // Nested records are written only when non-null, while the code is always written, so tag 0 is
    // present in every encoding.
    if (this.roomLine != null) {
      stream.a(this.roomLine, 1);
    }
    if (this.playblackvideodata != null) {
      stream.a(this.playblackvideodata, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The byte array produced here is the only content CREATOR reads back.
    parcel.writeByteArray(stream.b());
  }
}
