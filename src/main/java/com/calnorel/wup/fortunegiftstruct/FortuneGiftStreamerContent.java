/*
 * Holds a single string field and moves it between a JCE stream and an Android Parcel.
 * writeToParcel encodes the struct into a JceOutputStream and stores the bytes as one array;
 * CREATOR reads that array back into a fresh instance through readFrom, so both paths rely on
 * writeTo and readFrom using the same index.
 */
package com.calnorel.wup.fortunegiftstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FortuneGiftStreamerContent extends JceStruct implements android.os.Parcelable, Cloneable{

  
  public String sUrl = "";

  public FortuneGiftStreamerContent() {
    // Passes the field's own initial value, so a new instance keeps sUrl as an empty string.
    setSUrl(sUrl);
  }

  public FortuneGiftStreamerContent(String sUrl) {
    setSUrl(sUrl);
  }
  
  public String getSUrl() {
    return sUrl;
  }
  
  public void setSUrl(String value) {
    sUrl = value;
  }

  
  
  /**
   * sUrl alone decides equality, the same single field hashCode uses, so the two methods agree.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FortuneGiftStreamerContent that = (FortuneGiftStreamerContent) o;
    return 
        (JceUtil.a(sUrl, that.sUrl));
  }
  
  public int hashCode() {
    // Arrays.hashCode over one element h gives 31 + h.
    return Arrays.hashCode(new int[] {
      JceUtil.a(sUrl)
    });
  }
  
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {}
    // Returns null if super.clone throws CloneNotSupportedException.
    return o;
  }
  
  public void writeTo(JceOutputStream _os) {
    // A null sUrl is not passed to the stream at all; index 0 must match the one readFrom uses.
    if (null != sUrl) {
      _os.c(sUrl, 0);
    }
  }
  
  public void readFrom(JceInputStream _is) {
    setSUrl(_is.a(0, false));
  }
  
  public void display(StringBuilder _os, int level) {
    JceDisplayer _ds = new JceDisplayer(_os, level);
    _ds.a(sUrl, "sUrl");
  }

  public static final Parcelable.Creator<FortuneGiftStreamerContent> CREATOR = new Parcelable.Creator<FortuneGiftStreamerContent>() {

		@Override
		public FortuneGiftStreamerContent[] newArray(int size) {
		  return new FortuneGiftStreamerContent[size];
		}

		@Override
		public FortuneGiftStreamerContent createFromParcel(Parcel source) {
			return readContent(source);
		}

		private FortuneGiftStreamerContent readContent(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(data);
			FortuneGiftStreamerContent req = new FortuneGiftStreamerContent();
			req.readFrom(jceInputStream);
			return req;
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		// Stores the whole encoded struct as one byte array, which createFromParcel reads back
		// with createByteArray.
		dest.writeByteArray(jceOutputStream.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className()
	{
		// The Nimo-prefixed name differs from the Java path that fullClassName returns.
		return "Nimo.FortuneGiftStreamerContent";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerContent";
	}

}
