/*
 * Carries a request made of a language string and a long id, and converts it to the JceStruct byte
 * form and to an Android Parcel. writeTo passes cLang with number 0 only when it is not null, and
 * always passes dlUid with number 1. readFrom reads the same two numbers. writeToParcel stores the
 * bytes from writeTo as one byte array, and CREATOR reads that array back through readFrom into a
 * default instance.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchHotReq extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Initializers run before this body, so cLang stays empty and dlUid stays zero.
	 */
	public SearchHotReq() {
		this.setCLang(this.cLang);
		this.setDlUid(this.dlUid);
	}

	public SearchHotReq(String cLang, long dlUid) {
		this.setCLang(cLang);
		this.setDlUid(dlUid);
	}

	public String className() {
		return "NimoAnalysis.SearchHotReq";
	}

	public String fullClassName() {
		return "com.duowan.NimoAnalysis.SearchHotReq";
	}

	public String getCLang() {
		return cLang;
	}

	public void setCLang(String cLang) {
		this.cLang = cLang;
	}

	public long getDlUid() {
		return dlUid;
	}

	public void setDlUid(long dlUid) {
		this.dlUid = dlUid;
	}

	@Override
	public boolean equals(Object object) {
		if (null == object) {
			return false;
		}
		if (this == object) {
			return true;
		}
		// Only objects of exactly this class can match. equals and hashCode both use cLang and
		// dlUid, so the two stay consistent.
		if (this.getClass() != object.getClass()) {
			return false;
		}
		SearchHotReq other = (SearchHotReq)object;
		return JceUtil.a(this.cLang, other.cLang) && JceUtil.a(this.dlUid, other.dlUid);
	}

	@Override
	public int hashCode() {
		// Two slots are folded by Arrays.hashCode: for slot values a and b, the result is (31 + a)
		// * 31 + b.
		int[] result = new int[2];
		result[0] = JceUtil.a(cLang);
		result[1] = JceUtil.a(dlUid);
		return Arrays.hashCode(result);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null cLang is left out, while dlUid, being a primitive, is always passed.
		if (null != cLang) {
			_os.c(cLang, 0);
		}
		_os.a(dlUid, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.setCLang(_is.a(0, false));
		// The numbers 0 and 1 here must stay paired with the ones writeTo uses for the same
		// fields.
		this.setDlUid(_is.a(this.dlUid, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(cLang, "cLang");
		_ds.a(dlUid, "dlUid");
	}

	public String cLang = "";

	public long dlUid = 0;
	public static final Creator<SearchHotReq> CREATOR = new Creator<SearchHotReq>() {

		public SearchHotReq createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		public SearchHotReq[] newArray(int size) {
			return createArray(size);
		}

		// Expects the Parcel to be positioned at the byte array written by writeToParcel. The
		// default instance is then filled by readFrom.
		public SearchHotReq fromParcel(Parcel source) {
			JceInputStream jceInputStream = new JceInputStream();
			byte[] buff = source.createByteArray();
			jceInputStream.a(buff);
			SearchHotReq _dataObject = new SearchHotReq();
			_dataObject.readFrom(jceInputStream);
			return _dataObject;
		}

		public SearchHotReq[] createArray(int size) {
			return new SearchHotReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new stream is made per call, and its bytes go into the Parcel as a single array.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.b());
	}
}
