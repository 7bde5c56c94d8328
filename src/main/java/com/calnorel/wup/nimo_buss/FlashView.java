/*
 * Holds one flash entry's settings and moves them between object form, Jce streams and Android
 * Parcels. The settings are id, title, country, pictures for each platform, terminal type, status,
 * content, skip type, url, start and end times, and language. writeTo and readFrom handle the
 * fields with fixed numbers 0 to 14, in the same ascending order, and display lists the same
 * fields by name. writeToParcel wraps the writeTo output as one byte array, and CREATOR feeds that
 * array back through readFrom into a new instance, so the parcel form is exactly the Jce form.
 * equals and hashCode cover all fifteen fields.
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

public class FlashView extends JceStruct
implements Parcelable, Cloneable
{
  public int flashId = 0;

  public String title = "";

  public String countryCode = "";

  public String androidPicture = "";

  public String iosPicture = "";

  public String terminalType = "";

  public int status = 0;

  public String content = "";

  public String skipType = "";

  public String url = "";

  /**
   * startTime and endTime are plain longs defaulting to 0L; nothing in this class checks their
   * order or their unit.
   */
  public long startTime = 0L;

  public long endTime = 0L;

  public String iosFullPicture = "";

  public String androidFullPicture = "";

  public String language = "";

  /**
   * Rebuilds a FlashView from a Parcel written by writeToParcel. The parcel must hold the Jce form
   * as one byte array at its current position, since createByteArray reads exactly one array.
   */
  public static final Parcelable.Creator<FlashView> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFlashView(parcel);
    }

    public Object[] newArray(int size)
    {
      return createFlashViewArray(size);
    }

    // Decoding always starts from a newly constructed instance, so the numeric field values
    // readFrom passes along are the initializer defaults 0 and 0L, never leftover state.
    public FlashView readFlashView(Parcel parcel) {
      byte[] b = parcel.createByteArray();
      JceInputStream jceis = new JceInputStream();
      jceis.a(b);
      FlashView Flash = new FlashView();
      Flash.readFrom(jceis);
      return Flash;
    }

    // Every slot of the returned array starts as null, as Java array creation gives.
    public FlashView[] createFlashViewArray(int size) {
      return new FlashView[size];
    }
  };

  /**
   * Each setter receives the field's own initial value, so a new instance holds 0, 0L and empty
   * strings.
   */
  public FlashView()
  {
    setFlashId(this.flashId);
    setTitle(this.title);
    setCountryCode(this.countryCode);
    setAndroidPicture(this.androidPicture);
    setIosPicture(this.iosPicture);
    setTerminalType(this.terminalType);
    setStatus(this.status);
    setContent(this.content);
    setSkipType(this.skipType);
    setUrl(this.url);
    setStartTime(this.startTime);
    setEndTime(this.endTime);
    setIosFullPicture(this.iosFullPicture);
    setAndroidFullPicture(this.androidFullPicture);
    setLanguage(this.language);
  }

  /**
   * Stores every argument as given, with no checks; a null string is accepted and is simply left
   * out when writeTo runs.
   */
  public FlashView(int flashId, String title, String countryCode, String androidPicture, String iosPicture, String terminalType, int status, String content, String skipType, String url, long startTime, long endTime, String iosFullPicture, String androidFullPicture, String language)
  {
    setFlashId(flashId);
    setTitle(title);
    setCountryCode(countryCode);
    setAndroidPicture(androidPicture);
    setIosPicture(iosPicture);
    setTerminalType(terminalType);
    setStatus(status);
    setContent(content);
    setSkipType(skipType);
    setUrl(url);
    setStartTime(startTime);
    setEndTime(endTime);
    setIosFullPicture(iosFullPicture);
    setAndroidFullPicture(androidFullPicture);
    setLanguage(language);
  }

  /**
   * className returns the short dotted name, while fullClassName returns this class's own package
   * path, which must be kept in step if the class moves.
   */
  public String className()
  {
    return "NimoBuss.FlashView";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FlashView";
  }

  public int getFlashId()
  {
    return this.flashId;
  }

  public void setFlashId(int flashId)
  {
    this.flashId = flashId;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getCountryCode()
  {
    return this.countryCode;
  }

  public void setCountryCode(String countryCode)
  {
    this.countryCode = countryCode;
  }

  public String getAndroidPicture()
  {
    return this.androidPicture;
  }

  public void setAndroidPicture(String androidPicture)
  {
    this.androidPicture = androidPicture;
  }

  public String getIosPicture()
  {
    return this.iosPicture;
  }

  public void setIosPicture(String iosPicture)
  {
    this.iosPicture = iosPicture;
  }

  public String getTerminalType()
  {
    return this.terminalType;
  }

  public void setTerminalType(String terminalType)
  {
    this.terminalType = terminalType;
  }

  public int getStatus()
  {
    return this.status;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public String getContent()
  {
    return this.content;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public String getSkipType()
  {
    return this.skipType;
  }

  public void setSkipType(String skipType)
  {
    this.skipType = skipType;
  }

  public String getUrl()
  {
    return this.url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public long getStartTime()
  {
    return this.startTime;
  }

  public void setStartTime(long startTime)
  {
    this.startTime = startTime;
  }

  public long getEndTime()
  {
    return this.endTime;
  }

  public void setEndTime(long endTime)
  {
    this.endTime = endTime;
  }

  public String getIosFullPicture()
  {
    return this.iosFullPicture;
  }

  public void setIosFullPicture(String iosFullPicture)
  {
    this.iosFullPicture = iosFullPicture;
  }

  public String getAndroidFullPicture()
  {
    return this.androidFullPicture;
  }

  public void setAndroidFullPicture(String androidFullPicture)
  {
    this.androidFullPicture = androidFullPicture;
  }

  public String getLanguage()
  {
    return this.language;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  /**
   * Identity gives true; null or any other runtime class, a subclass included, gives false.
   * Otherwise all fifteen fields are passed pairwise to JceUtil.a in declaration order, and every
   * pair must pass.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((null == other) || (getClass() != other.getClass())) {
      return false;
    }
    FlashView localFlash = (FlashView)other;
    return (JceUtil.a(this.flashId, localFlash.flashId)) && (JceUtil.a(this.title, localFlash.title)) && (JceUtil.a(this.countryCode, localFlash.countryCode)) && (JceUtil.a(this.androidPicture, localFlash.androidPicture)) && (JceUtil.a(this.iosPicture, localFlash.iosPicture)) && (JceUtil.a(this.terminalType, localFlash.terminalType)) && (JceUtil.a(this.status, localFlash.status)) && (JceUtil.a(this.content, localFlash.content)) && (JceUtil.a(this.skipType, localFlash.skipType)) && (JceUtil.a(this.url, localFlash.url)) && (JceUtil.a(this.startTime, localFlash.startTime)) && (JceUtil.a(this.endTime, localFlash.endTime)) && (JceUtil.a(this.iosFullPicture, localFlash.iosFullPicture)) && (JceUtil.a(this.androidFullPicture, localFlash.androidFullPicture)) && (JceUtil.a(this.language, localFlash.language));
  }

  /**
   * Builds one int per field with JceUtil.a, in the same order as equals. Arrays.hashCode combines
   * them, starting at 1 and multiplying by 31 before adding each element. A new field must be
   * added here and in equals together.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.flashId), JceUtil.a(this.title), JceUtil.a(this.countryCode), JceUtil.a(this.androidPicture), JceUtil.a(this.iosPicture), JceUtil.a(this.terminalType), JceUtil.a(this.status), JceUtil.a(this.content), JceUtil.a(this.skipType), JceUtil.a(this.url), JceUtil.a(this.startTime), JceUtil.a(this.endTime), JceUtil.a(this.iosFullPicture), JceUtil.a(this.androidFullPicture), JceUtil.a(this.language) });
  }

  /**
   * Returns 0 because the parcel carries only a byte array and no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
   * returned, so callers must be ready for null.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return result;
  }

  /**
   * Numeric fields are always passed to the stream; each string is passed only when it is
   * non-null. For example, with title null and status 3: flashId goes under 0, nothing under 1,
   * countryCode under 2, and status 3 under 6. These numbers must match the ones in readFrom.
   */
  public void writeTo(JceOutputStream jceos)
  {
    jceos.a(this.flashId, 0);
    if (null != this.title)
      jceos.c(this.title, 1);
    if (null != this.countryCode)
      jceos.c(this.countryCode, 2);
    if (null != this.androidPicture)
      jceos.c(this.androidPicture, 3);
    if (null != this.iosPicture)
      jceos.c(this.iosPicture, 4);
    if (null != this.terminalType)
      jceos.c(this.terminalType, 5);
    jceos.a(this.status, 6);
    if (null != this.content)
      jceos.c(this.content, 7);
    if (null != this.skipType)
      jceos.c(this.skipType, 8);
    if (null != this.url)
      jceos.c(this.url, 9);
    jceos.a(this.startTime, 10);
    jceos.a(this.endTime, 11);
    if (null != this.iosFullPicture)
      jceos.c(this.iosFullPicture, 12);
    if (null != this.androidFullPicture)
      jceos.c(this.androidFullPicture, 13);
    if (null != this.language)
      jceos.c(this.language, 14);
  }

  /**
   * Reads in the same ascending order 0 to 14 that writeTo uses, storing each result through its
   * setter. The numeric reads also pass the field's current value along with the number.
   */
  public void readFrom(JceInputStream jceis)
  {
    setFlashId(jceis.a(this.flashId, 0, false));
    setTitle(jceis.a(1, false));
    setCountryCode(jceis.a(2, false));
    setAndroidPicture(jceis.a(3, false));
    setIosPicture(jceis.a(4, false));
    setTerminalType(jceis.a(5, false));
    setStatus(jceis.a(this.status, 6, false));
    setContent(jceis.a(7, false));
    setSkipType(jceis.a(8, false));
    setUrl(jceis.a(9, false));
    setStartTime(jceis.a(this.startTime, 10, false));
    setEndTime(jceis.a(this.endTime, 11, false));
    setIosFullPicture(jceis.a(12, false));
    setAndroidFullPicture(jceis.a(13, false));
    setLanguage(jceis.a(14, false));
  }

  /**
   * Appends each field with its label into sb, through a JceDisplayer built for the given nesting
   * level, in writeTo order.
   */
  public void display(StringBuilder sb, int level)
  {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
    jceDisplayer.a(this.flashId, "flashId");
    jceDisplayer.a(this.title, "title");
    jceDisplayer.a(this.countryCode, "countryCode");
    jceDisplayer.a(this.androidPicture, "androidPicture");
    jceDisplayer.a(this.iosPicture, "iosPicture");
    jceDisplayer.a(this.terminalType, "terminalType");
    jceDisplayer.a(this.status, "status");
    jceDisplayer.a(this.content, "content");
    jceDisplayer.a(this.skipType, "skipType");
    jceDisplayer.a(this.url, "url");
    jceDisplayer.a(this.startTime, "startTime");
    jceDisplayer.a(this.endTime, "endTime");
    jceDisplayer.a(this.iosFullPicture, "iosFullPicture");
    jceDisplayer.a(this.androidFullPicture, "androidFullPicture");
    jceDisplayer.a(this.language, "language");
  }

  /**
   * flags is not used. The struct goes through writeTo into a new JceOutputStream, and that
   * stream's b() result is written as the single byte array that CREATOR reads back.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    JceOutputStream jceos = new JceOutputStream();
    writeTo(jceos);
    dest.writeByteArray(jceos.b());
  }
}
