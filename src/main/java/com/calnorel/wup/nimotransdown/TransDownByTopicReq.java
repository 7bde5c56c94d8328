/*
 * Carries a topic string, an int iUri, an optional byte array, an optional list of Long ids and
 * three pairs of string lists: vPlatform with vExPlatform, vLang with vExLang, and vCountry with
 * vExCountry. It serializes them as a JCE tagged struct with tags 0 to 9, in the same order as the
 * full constructor's parameters. Parcel transport wraps that serialization: writeToParcel stores
 * the writeTo bytes as one array, and CREATOR feeds them back through readFrom on a new instance.
 * readFrom and writeTo must use identical tag numbers, or fields land in the wrong slots.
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

public class TransDownByTopicReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Expects the Parcel to hold the single byte array that writeToParcel wrote, and nothing before
   * it.
   */
  public static final Parcelable.Creator<TransDownByTopicReq> CREATOR = new Parcelable.Creator()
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
    
    public TransDownByTopicReq fromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      TransDownByTopicReq req = new TransDownByTopicReq();
      req.readFrom(stream);
      return req;
    }
    
    public TransDownByTopicReq[] createArray(int size)
    {
      return new TransDownByTopicReq[size];
    }
  };
  static int cache_iUri;
  /**
   * readFrom creates these static templates lazily. Each string list holds one empty string, vData
   * one 0 byte and cache_vExUids one 0L. Being static, they are shared by every instance and every
   * read after the first.
   */
  static ArrayList<String> cache_vCountry;
  static byte[] cache_vData;
  static ArrayList<String> cache_vExCountry;
  static ArrayList<String> cache_vExLang;
  static ArrayList<String> cache_vExPlatform;
  static ArrayList<Long> cache_vExUids;
  static ArrayList<String> cache_vLang;
  static ArrayList<String> cache_vPlatform;
  public int iUri = 0;
  /**
   * sTopic starts as an empty string rather than null, unlike the other reference fields. A new
   * instance therefore writes tag 0 and tag 1, while vData and all seven lists are skipped.
   */
  public String sTopic = "";
  public byte[] vData = null;
  public ArrayList<String> vCountry = null;
  public ArrayList<String> vExCountry = null;
  public ArrayList<String> vExLang = null;
  public ArrayList<String> vExPlatform = null;
  public ArrayList<Long> vExUids = null;
  public ArrayList<String> vLang = null;
  public ArrayList<String> vPlatform = null;
  
  public TransDownByTopicReq()
  {
    setSTopic("");
    setIUri(this.iUri);
    setVData(this.vData);
    setVExUids(this.vExUids);
    setVPlatform(this.vPlatform);
    setVExPlatform(this.vExPlatform);
    setVLang(this.vLang);
    setVExLang(this.vExLang);
    setVCountry(this.vCountry);
    setVExCountry(this.vExCountry);
  }
  
  /**
   * The parameters follow tag order: sTopic is 0, iUri 1, vData 2, vExUids 3, and the six string
   * lists take 4 to 9 in the order given.
   */
  public TransDownByTopicReq(String sTopic, int iUri, byte[] vData, ArrayList<Long> vExUids, ArrayList<String> vPlatform, ArrayList<String> vExPlatform, ArrayList<String> vLang, ArrayList<String> vExLang, ArrayList<String> vCountry, ArrayList<String> vExCountry)
  {
    setSTopic(sTopic);
    setIUri(iUri);
    setVData(vData);
    setVExUids(vExUids);
    setVPlatform(vPlatform);
    setVExPlatform(vExPlatform);
    setVLang(vLang);
    setVExLang(vExLang);
    setVCountry(vCountry);
    setVExCountry(vExCountry);
  }
  
  public String getSTopic()
  {
    return this.sTopic;
  }
  
  /**
   * Accepts null, in which case writeTo omits tag 0 entirely.
   */
  public void setSTopic(String sTopic)
  {
    this.sTopic = sTopic;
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
   * This setter and the list setters below store the caller's reference without copying, so later
   * edits by the caller show in this request.
   */
  public void setVData(byte[] vData)
  {
    this.vData = vData;
  }
  
  public ArrayList<Long> getVExUids()
  {
    return this.vExUids;
  }
  
  public void setVExUids(ArrayList<Long> vExUids)
  {
    this.vExUids = vExUids;
  }
  
  public ArrayList<String> getVPlatform()
  {
    return this.vPlatform;
  }
  
  public void setVPlatform(ArrayList<String> vPlatform)
  {
    this.vPlatform = vPlatform;
  }
  
  public ArrayList<String> getVExPlatform()
  {
    return this.vExPlatform;
  }
  
  public void setVExPlatform(ArrayList<String> vExPlatform)
  {
    this.vExPlatform = vExPlatform;
  }
  
  public ArrayList<String> getVLang()
  {
    return this.vLang;
  }
  
  public void setVLang(ArrayList<String> vLang)
  {
    this.vLang = vLang;
  }
  
  public ArrayList<String> getVExLang()
  {
    return this.vExLang;
  }
  
  public void setVExLang(ArrayList<String> vExLang)
  {
    this.vExLang = vExLang;
  }
  
  public ArrayList<String> getVCountry()
  {
    return this.vCountry;
  }
  
  public void setVCountry(ArrayList<String> vCountry)
  {
    this.vCountry = vCountry;
  }
  
  public ArrayList<String> getVExCountry()
  {
    return this.vExCountry;
  }
  
  public void setVExCountry(ArrayList<String> vExCountry)
  {
    this.vExCountry = vExCountry;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    // Lists every field with its name in tag order, from sTopic through vExCountry, into the
    // builder at the given level.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.sTopic, "sTopic");
    displayer.a(this.iUri, "iUri");
    displayer.a(this.vData, "vData");
    displayer.a(this.vExUids, "vExUids");
    displayer.a(this.vPlatform, "vPlatform");
    displayer.a(this.vExPlatform, "vExPlatform");
    displayer.a(this.vLang, "vLang");
    displayer.a(this.vExLang, "vExLang");
    displayer.a(this.vCountry, "vCountry");
    displayer.a(this.vExCountry, "vExCountry");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    o = (TransDownByTopicReq)o;
    // Any of the nine reference fields may be null on either side. Each pair is compared through
    // JceUtil, so only an exact class match with all ten fields agreeing returns true.
    return (JceUtil.a(this.sTopic, ((TransDownByTopicReq)o).sTopic)) && (JceUtil.a(this.iUri, ((TransDownByTopicReq)o).iUri)) && (JceUtil.a(this.vData, ((TransDownByTopicReq)o).vData)) && (JceUtil.a(this.vExUids, ((TransDownByTopicReq)o).vExUids)) && (JceUtil.a(this.vPlatform, ((TransDownByTopicReq)o).vPlatform)) && (JceUtil.a(this.vExPlatform, ((TransDownByTopicReq)o).vExPlatform)) && (JceUtil.a(this.vLang, ((TransDownByTopicReq)o).vLang)) && (JceUtil.a(this.vExLang, ((TransDownByTopicReq)o).vExLang)) && (JceUtil.a(this.vCountry, ((TransDownByTopicReq)o).vCountry)) && (JceUtil.a(this.vExCountry, ((TransDownByTopicReq)o).vExCountry));
  }
  
  public int hashCode()
  {
    // Combines ten per-field hash values in tag order with Arrays.hashCode. The set of fields here
    // must stay identical to the set in equals.
    return Arrays.hashCode(new int[] { JceUtil.a(this.sTopic), JceUtil.a(this.iUri), JceUtil.a(this.vData), JceUtil.a(this.vExUids), JceUtil.a(this.vPlatform), JceUtil.a(this.vExPlatform), JceUtil.a(this.vLang), JceUtil.a(this.vExLang), JceUtil.a(this.vCountry), JceUtil.a(this.vExCountry) });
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
    // sTopic is read with only its tag and flag, while every other field also passes a current
    // value or a template.
    setSTopic(stream.a(0, false));
    setIUri(stream.a(this.iUri, 1, false));
    if (cache_vData == null)
    {
      cache_vData = new byte[1];
      cache_vData[0] = 0;
    }
    // The shared one-byte template is passed here instead of this.vData, so the instance's own
    // array never reaches the stream.
    setVData(stream.a(cache_vData, 2, false));
    if (cache_vExUids == null)
    {
      cache_vExUids = new ArrayList();
      cache_vExUids.add(Long.valueOf(0L));
    }
    setVExUids((ArrayList)stream.a(cache_vExUids, 3, false));
    // The string-list templates each hold one empty string. Tags 4 through 9 repeat the same
    // build-once-then-read pattern for the six string lists.
    if (cache_vPlatform == null)
    {
      cache_vPlatform = new ArrayList();
      cache_vPlatform.add("");
    }
    setVPlatform((ArrayList)stream.a(cache_vPlatform, 4, false));
    if (cache_vExPlatform == null)
    {
      cache_vExPlatform = new ArrayList();
      cache_vExPlatform.add("");
    }
    setVExPlatform((ArrayList)stream.a(cache_vExPlatform, 5, false));
    if (cache_vLang == null)
    {
      cache_vLang = new ArrayList();
      cache_vLang.add("");
    }
    setVLang((ArrayList)stream.a(cache_vLang, 6, false));
    if (cache_vExLang == null)
    {
      cache_vExLang = new ArrayList();
      cache_vExLang.add("");
    }
    setVExLang((ArrayList)stream.a(cache_vExLang, 7, false));
    if (cache_vCountry == null)
    {
      cache_vCountry = new ArrayList();
      cache_vCountry.add("");
    }
    setVCountry((ArrayList)stream.a(cache_vCountry, 8, false));
    if (cache_vExCountry == null)
    {
      cache_vExCountry = new ArrayList();
      cache_vExCountry.add("");
    }
    setVExCountry((ArrayList)stream.a(cache_vExCountry, 9, false));
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // sTopic goes through stream.c instead of the a overload used for the other fields, and only
    // when it is non-null.
    if (this.sTopic != null) {
      stream.c(this.sTopic, 0);
    }
    stream.a(this.iUri, 1);
    // From tag 2 on, each reference field is written only when non-null, so a null list or array
    // leaves its tag out of the output.
    if (this.vData != null) {
      stream.a(this.vData, 2);
    }
    if (this.vExUids != null) {
      stream.a(this.vExUids, 3);
    }
    if (this.vPlatform != null) {
      stream.a(this.vPlatform, 4);
    }
    if (this.vExPlatform != null) {
      stream.a(this.vExPlatform, 5);
    }
    if (this.vLang != null) {
      stream.a(this.vLang, 6);
    }
    if (this.vExLang != null) {
      stream.a(this.vExLang, 7);
    }
    if (this.vCountry != null) {
      stream.a(this.vCountry, 8);
    }
    if (this.vExCountry != null) {
      stream.a(this.vExCountry, 9);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel carries only these JCE bytes, so its contents are fully decided by writeTo, and
    // flags is ignored.
    parcel.writeByteArray(stream.b());
  }
  
  public String className()
  {
    // The dotted name returned here differs from fullClassName, which returns the Java package
    // path.
    return "Nimo.TransDownByTopicReq";
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.TransDownByTopicReq";
  }
}
