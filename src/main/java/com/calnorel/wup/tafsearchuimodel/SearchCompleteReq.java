/*
 * Carries a search request made of a UserId, four strings and an int testId, and converts it to
 * the JceStruct byte form and to an Android Parcel. writeTo passes only non-null fields, each with
 * a fixed number from 0 to 5, and readFrom reads them back with the same numbers. For the user
 * field, readFrom uses a static UserId instance that is created on the first read and shared by
 * every later call. writeToParcel and CREATOR both route through writeTo and readFrom, so the
 * Parcel carries a single byte array. equals and hashCode both cover all six fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SearchCompleteReq extends JceStruct implements Parcelable, Cloneable {
	/**
	 * The field initializers near the end of the class run before this body. As a result, user is
	 * set to null, the four strings to empty strings and testId to zero.
	 */
	public SearchCompleteReq() {
		this.setUser(this.user);
		this.setCLang(this.cLang);
		this.setALang(this.aLang);
		this.setCountryCode(this.countryCode);
		this.setSearchWord(this.searchWord);
		this.setTestId(this.testId);
	}

	public SearchCompleteReq(UserId user, String cLang, String aLang, String countryCode, String searchWord, int testId) {
		this.setUser(user);
		this.setCLang(cLang);
		this.setALang(aLang);
		this.setCountryCode(countryCode);
		this.setSearchWord(searchWord);
		this.setTestId(testId);
	}

	public String className() {
		return "NimoAnalysis.SearchCompleteReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.tafsearchuimodel.SearchCompleteReq";
	}

	public UserId getUser() {
		return user;
	}

	public void setUser(UserId user) {
		this.user = user;
	}

	public String getCLang() {
		return cLang;
	}

	public void setCLang(String cLang) {
		this.cLang = cLang;
	}

	public String getALang() {
		return aLang;
	}

	public void setALang(String aLang) {
		this.aLang = aLang;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getSearchWord() {
		return searchWord;
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

	public int getTestId() {
		return testId;
	}

	public void setTestId(int testId) {
		this.testId = testId;
	}

	@Override
	public boolean equals(Object object) {
		if (null == object) {
			return false;
		}
		if (this == object) {
			return true;
		}
		// This is an exact runtime class check, so a subclass instance never equals a
		// SearchCompleteReq.
		if (getClass() != object.getClass()) {
			return false;
		}
		SearchCompleteReq other = (SearchCompleteReq)object;
		return JceUtil.a(this.user, other.user) && JceUtil.a(this.cLang, other.cLang)
				&& JceUtil.a(this.aLang, other.aLang) && JceUtil.a(this.countryCode, other.countryCode)
				&& JceUtil.a(this.searchWord, other.searchWord) && JceUtil.a(this.testId, other.testId);
	}

	@Override
	public int hashCode() {
		// There are six slots in declaration order. Arrays.hashCode folds them starting from 1,
		// multiplying by 31 and adding each slot in turn.
		int[] result = new int[6];
		result[0] = JceUtil.a(user);
		result[1] = JceUtil.a(cLang);
		result[2] = JceUtil.a(aLang);
		result[3] = JceUtil.a(countryCode);
		result[4] = JceUtil.a(searchWord);
		result[5] = JceUtil.a(testId);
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
		// Null object fields are skipped rather than passed, so a request whose user is still null
		// produces no call numbered 0. testId is a primitive and is always passed, with number 5.
		if (null != user) {
			_os.a(user, 0);
		}
		if (null != cLang) {
			_os.c(cLang, 1);
		}
		if (null != aLang) {
			_os.c(aLang, 2);
		}
		if (null != countryCode) {
			_os.c(countryCode, 3);
		}
		if (null != searchWord) {
			_os.c(searchWord, 4);
		}
		_os.a(testId, 5);
	}

	/**
	 * This field is static and shared by every instance. It is created on the first readFrom and
	 * then reused, never replaced per object.
	 */
	static UserId cache_user;

	public void readFrom(JceInputStream _is) {
		if (null == cache_user) {
			cache_user = new UserId();
		}
		// The numbers 0 to 5 used here must match those in writeTo, field by field.
		this.setUser((UserId)_is.b(cache_user, 0, false));
		this.setCLang(_is.a(1, false));
		this.setALang(_is.a(2, false));
		this.setCountryCode(_is.a(3, false));
		this.setSearchWord(_is.a(4, false));
		// testId passes its current value along with number 5. The strings pass only their number
		// and false.
		this.setTestId(_is.a(this.testId, 5, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(cLang, "cLang");
		_ds.a(aLang, "aLang");
		_ds.a(countryCode, "countryCode");
		_ds.a(searchWord, "searchWord");
		_ds.a(testId, "testId");
	}

	/**
	 * Starts null, and the default constructor keeps it null, so getUser returns null until a
	 * setter or readFrom assigns it.
	 */
	public UserId user = null;

	public String cLang = "";

	public String aLang = "";

	public String countryCode = "";

	public String searchWord = "";

	public int testId = 0;
	public static final Creator<SearchCompleteReq> CREATOR = new Creator<SearchCompleteReq>() {

		public SearchCompleteReq createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		public SearchCompleteReq[] newArray(int size) {
			return createArray(size);
		}

		// Reads back the single byte array written by writeToParcel and fills a
		// default-constructed request from it with readFrom.
		public SearchCompleteReq fromParcel(Parcel source) {
			JceInputStream jceInputStream = new JceInputStream();
			byte[] buff = source.createByteArray();
			jceInputStream.a(buff);
			SearchCompleteReq _dataObject = new SearchCompleteReq();
			_dataObject.readFrom(jceInputStream);
			return _dataObject;
		}

		public SearchCompleteReq[] createArray(int size) {
			return new SearchCompleteReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo, so null fields are also left out of the parcelled bytes.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.b());
	}
}
