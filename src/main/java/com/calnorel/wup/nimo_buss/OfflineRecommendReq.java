/*
 * Holds nine request fields and moves them between a JCE byte stream and an Android Parcel.
 * writeToParcel runs writeTo into a fresh JceOutputStream and stores the resulting byte array as
 * the parcel's only content. CREATOR reverses this: it loads that array into a JceInputStream and
 * hands the stream to readFrom on a new instance. writeTo and readFrom pair each field with the
 * same index, from 0 for baseParam up to 8 for language, so the two methods must change together.
 * A static BaseParam is shared by every instance and is used only while reading.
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

public class OfflineRecommendReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Shared by all instances of this class. It is created on the first readFrom call and then
   * reused on every later one, where it is passed to the stream for index 0.
   */
  static BaseParam cache_baseParam;
  /**
   * Rebuilds a request from a parcel written by writeToParcel, which holds a single byte array and
   * nothing else.
   */
  public static final Parcelable.Creator<OfflineRecommendReq> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return readRequestFromParcel(parcel);
    }
    
    // The bytes must go into the stream before readFrom runs, since readFrom pulls every field
    // from that stream.
    public OfflineRecommendReq readRequestFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      OfflineRecommendReq req = new OfflineRecommendReq();
      req.readFrom(stream);
      return req;
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return newRequestArray(size);
    }
    
    public OfflineRecommendReq[] newRequestArray(int size)
    {
      return new OfflineRecommendReq[size];
    }
  };
  public long anchorId;
  public BaseParam baseParam;
  public String group;
  public String language;
  public int licd;
  public String mid;
  public String region;
  public long roomId;
  public long roomType;
  
  /**
   * Starts from the defaults: a null baseParam, zero for the four numeric fields and empty strings
   * for the four text fields, each also passed through its setter.
   */
  public OfflineRecommendReq()
  {
    this.baseParam = null;
    this.roomType = 0L;
    this.roomId = 0L;
    this.licd = 0;
    this.group = "";
    this.anchorId = 0L;
    this.region = "";
    this.mid = "";
    this.language = "";
    setBaseParam(this.baseParam);
    setRoomType(this.roomType);
    setRoomId(this.roomId);
    setLicd(this.licd);
    setGroup(this.group);
    setAnchorId(this.anchorId);
    setRegion(this.region);
    setMid(this.mid);
    setLanguage(this.language);
  }
  
  /**
   * Fields are reset to defaults and then overwritten through the setters. No argument is checked,
   * so a null string or null baseParam is stored as given and later left out by writeTo.
   */
  public OfflineRecommendReq(BaseParam baseParam, long roomType, long roomId, int licd, String group, long anchorId, String region, String mid, String language)
  {
    this.baseParam = null;
    this.roomType = 0L;
    this.roomId = 0L;
    this.licd = 0;
    this.group = "";
    this.anchorId = 0L;
    this.region = "";
    this.mid = "";
    this.language = "";
    setBaseParam(baseParam);
    setRoomType(roomType);
    setRoomId(roomId);
    setLicd(licd);
    setGroup(group);
    setAnchorId(anchorId);
    setRegion(region);
    setMid(mid);
    setLanguage(language);
  }
  
  /**
   * Returns a dotted name that differs from the Java package path returned by fullClassName.
   */
  public String className()
  {
    return "NimoBuss.OfflineRecommendReq";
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
  
  /**
   * Appends every field, labelled by its name, in the same index order that writeTo uses, at the
   * given nesting level.
   */
  @Override
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.baseParam, "baseParam");
    displayer.a(this.roomType, "roomType");
    displayer.a(this.roomId, "roomId");
    displayer.a(this.licd, "licd");
    displayer.a(this.group, "group");
    displayer.a(this.anchorId, "anchorId");
    displayer.a(this.region, "region");
    displayer.a(this.mid, "mid");
    displayer.a(this.language, "language");
  }
  
  /**
   * Two requests match only when their runtime classes are identical, so a subclass instance never
   * equals this one. All nine fields must then compare equal through JceUtil.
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
    OfflineRecommendReq other = (OfflineRecommendReq)o;
    return (JceUtil.a(this.baseParam, other.baseParam)) && (JceUtil.a(this.roomType, other.roomType)) && (JceUtil.a(this.roomId, other.roomId)) && (JceUtil.a(this.licd, other.licd)) && (JceUtil.a(this.group, other.group)) && (JceUtil.a(this.anchorId, other.anchorId)) && (JceUtil.a(this.region, other.region)) && (JceUtil.a(this.mid, other.mid)) && (JceUtil.a(this.language, other.language));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.OfflineRecommendReq";
  }
  
  public long getAnchorId()
  {
    return this.anchorId;
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public String getGroup()
  {
    return this.group;
  }
  
  public String getLanguage()
  {
    return this.language;
  }
  
  public int getLicd()
  {
    return this.licd;
  }
  
  public String getMid()
  {
    return this.mid;
  }
  
  public String getRegion()
  {
    return this.region;
  }
  
  public long getRoomId()
  {
    return this.roomId;
  }
  
  public long getRoomType()
  {
    return this.roomType;
  }
  
  /**
   * Feeds one int per field into Arrays.hashCode, in the order that equals compares them. Both
   * methods cover the same nine fields, so requests that are equal get the same hash.
   */
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.roomType), JceUtil.a(this.roomId), JceUtil.a(this.licd), JceUtil.a(this.group), JceUtil.a(this.anchorId), JceUtil.a(this.region), JceUtil.a(this.mid), JceUtil.a(this.language) });
  }
  
  /**
   * Reads fields by index, 0 to 8. Each numeric field passes its current value along with its
   * index, while the four strings pass only the index.
   */
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Lazy setup of the shared cache; after this check it is never null again.
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
    setRoomType(stream.a(this.roomType, 1, false));
    setRoomId(stream.a(this.roomId, 2, false));
    setLicd(stream.a(this.licd, 3, false));
    setGroup(stream.a(4, false));
    setAnchorId(stream.a(this.anchorId, 5, false));
    setRegion(stream.a(6, false));
    setMid(stream.a(7, false));
    setLanguage(stream.a(8, false));
  }
  
  public void setAnchorId(long anchorId)
  {
    this.anchorId = anchorId;
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setGroup(String group)
  {
    this.group = group;
  }
  
  public void setLanguage(String language)
  {
    this.language = language;
  }
  
  public void setLicd(int licd)
  {
    this.licd = licd;
  }
  
  public void setMid(String mid)
  {
    this.mid = mid;
  }
  
  public void setRegion(String region)
  {
    this.region = region;
  }
  
  public void setRoomId(long roomId)
  {
    this.roomId = roomId;
  }
  
  public void setRoomType(long roomType)
  {
    this.roomType = roomType;
  }
  
  /**
   * The numeric fields are always written. baseParam and each string are written only when
   * non-null, so a null field's index is simply absent from the output; a default request, for
   * example, omits index 0.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseParam != null) {
      stream.a(this.baseParam, 0);
    }
    stream.a(this.roomType, 1);
    stream.a(this.roomId, 2);
    stream.a(this.licd, 3);
    if (this.group != null) {
      stream.c(this.group, 4);
    }
    stream.a(this.anchorId, 5);
    if (this.region != null) {
      stream.c(this.region, 6);
    }
    if (this.mid != null) {
      stream.c(this.mid, 7);
    }
    if (this.language != null) {
      stream.c(this.language, 8);
    }
  }
  
  /**
   * flags are not used. The parcel receives only the encoded byte array, which CREATOR reads back.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }
}
