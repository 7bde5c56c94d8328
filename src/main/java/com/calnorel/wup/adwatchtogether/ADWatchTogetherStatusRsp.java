/*
 * Carries a response made of an int code, a message string and a nested status record, and
 * converts it to and from a tagged stream and an Android Parcel. writeTo numbers the fields 0, 1
 * and 2, and readFrom reads them back with the same numbers. For the nested record, readFrom hands
 * the stream a static template object. writeToParcel stores the bytes from writeTo, and CREATOR
 * turns them back into an instance through readFrom, so the nested status travels inside the same
 * byte array.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherStatusRsp extends JceStruct implements Parcelable, Cloneable {
  public int iCode = 0;

  public String sMessage = "";

  public ADWatchTogetherStatus tStatus = null;

  /**
   * Passes the defaults through the setters, so a new instance starts with iCode 0, an empty
   * sMessage and a null tStatus.
   */
  public ADWatchTogetherStatusRsp() {
    setICode(this.iCode);
    setSMessage(this.sMessage);
    setTStatus(this.tStatus);
  }

  public ADWatchTogetherStatusRsp(int code, String message, ADWatchTogetherStatus status) {
    setICode(code);
    setSMessage(message);
    setTStatus(status);
  }

  public int getICode() {
    return this.iCode;
  }

  public void setICode(int iCode) {
    this.iCode = iCode;
  }

  public String getSMessage() {
    return this.sMessage;
  }

  public void setSMessage(String sMessage) {
    this.sMessage = sMessage;
  }

  public ADWatchTogetherStatus getTStatus() {
    return this.tStatus;
  }

  public void setTStatus(ADWatchTogetherStatus tStatus) {
    this.tStatus = tStatus;
  }

  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ADWatchTogetherStatusRsp aDWatchTogetherStatusRsp = (ADWatchTogetherStatusRsp)o;
    return (!JceUtil.a(this.iCode, aDWatchTogetherStatusRsp.iCode) || 
      !JceUtil.a(this.sMessage, aDWatchTogetherStatusRsp.sMessage) || !JceUtil.a(this.tStatus, aDWatchTogetherStatusRsp.tStatus)) ? false : true;
  }

  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.a(this.iCode), JceUtil.a(this.sMessage), JceUtil.a(this.tStatus) });
  }

  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {}
    return object;
  }

  public void writeTo(JceOutputStream stream) {
    // iCode is always written. sMessage and tStatus are skipped when null, so a null message
    // writes nothing for number 1, while an empty string is still passed to the stream.
    stream.a(this.iCode, 0);
    if (this.sMessage != null)
      stream.c(this.sMessage, 1); 
    if (this.tStatus != null)
      stream.a(this.tStatus, 2); 
  }

  /**
   * Shared by every instance and created on the first readFrom call. It is handed to the stream
   * with the number 2 when tStatus is read, and the result is cast back to ADWatchTogetherStatus.
   */
  static ADWatchTogetherStatus cache_tStatus;

  public void readFrom(JceInputStream stream) {
    setICode(stream.a(this.iCode, 0, false));
    // Unlike the int read above, this read passes no current value, only the number 1 and false.
    setSMessage(stream.a(1, false));
    if (cache_tStatus == null)
      cache_tStatus = new ADWatchTogetherStatus(); 
    setTStatus((ADWatchTogetherStatus)stream.b(cache_tStatus, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.sMessage, "sMessage");
    displayer.a(this.tStatus, "tStatus");
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public static final Parcelable.Creator<ADWatchTogetherStatusRsp> CREATOR = new Parcelable.Creator<ADWatchTogetherStatusRsp>() {
      // Reads the single byte array that writeToParcel stored into a new instance through
      // readFrom, nested status included.
      public ADWatchTogetherStatusRsp parseParcel(Parcel parcel) {
        JceInputStream stream = new JceInputStream();
        byte[] arrayOfByte = parcel.createByteArray();
        stream.a(arrayOfByte);
        ADWatchTogetherStatusRsp aDWatchTogetherStatusRsp = new ADWatchTogetherStatusRsp();
        aDWatchTogetherStatusRsp.readFrom(stream);
        return aDWatchTogetherStatusRsp;
      }
      
      public ADWatchTogetherStatusRsp createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
      }
      
      public ADWatchTogetherStatusRsp[] createArray(int size) {
        return new ADWatchTogetherStatusRsp[size];
      }
      
      public ADWatchTogetherStatusRsp[] newArray(int size) {
        return createArray(size);
      }
    };

  /**
   * Returns a shorter dotted name, while fullClassName below returns the Java package path.
   */
  public String className() {
    return "Nimo.ADWatchTogetherStatusRsp";
  }

  public String fullClassName() {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatusRsp";
  }
}
