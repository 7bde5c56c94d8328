/*
 * Carries a search completion result and converts it to the JceStruct byte form and to an Android
 * Parcel. The result is made of the search word, a list of SearchNimoUser entries, a list of
 * strings and an int testId. writeTo skips null fields and numbers the rest from 0 to 3. readFrom
 * uses the same numbers and passes two static lists, each built on the first read with one default
 * element and then shared by all instances. The Parcel form is the byte array from writeTo, which
 * CREATOR reads back through readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchCompleteRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Field initializers run first, so this leaves searchWord empty, both lists null and testId
	 * zero.
	 */
	public SearchCompleteRsp() {
		this.setSearchWord(this.searchWord);
		this.setAnchors(this.anchors);
		this.setHots(this.hots);
		this.setTestId(this.testId);
	}

	public SearchCompleteRsp(String searchWord, ArrayList<SearchNimoUser> anchors, ArrayList<String> hots, int testId) {
		this.setSearchWord(searchWord);
		this.setAnchors(anchors);
		this.setHots(hots);
		this.setTestId(testId);
	}

	public String className() {
		return "NimoAnalysis.SearchCompleteRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp";
	}

	public String getSearchWord() {
		return searchWord;
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

	public ArrayList<SearchNimoUser> getAnchors() {
		return anchors;
	}

	/**
	 * Stores the given list itself, not a copy. A caller that keeps a reference and changes the
	 * list also changes this response.
	 */
	public void setAnchors(ArrayList<SearchNimoUser> anchors) {
		this.anchors = anchors;
	}

	public ArrayList<String> getHots() {
		return hots;
	}

	public void setHots(ArrayList<String> hots) {
		this.hots = hots;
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
		if (this.getClass() != object.getClass()) {
			return false;
		}
		SearchCompleteRsp other = (SearchCompleteRsp)object;
		return JceUtil.a(this.searchWord, other.searchWord) && JceUtil.a(this.anchors, other.anchors)
				&& JceUtil.a(this.hots, other.hots) && JceUtil.a(this.testId, other.testId);
	}

	@Override
	public int hashCode() {
		// There are four slots, one per field, folded by Arrays.hashCode. equals checks the same
		// four fields, which keeps the two methods consistent.
		int[] result = new int[4];
		result[0] = JceUtil.a(searchWord);
		result[1] = JceUtil.a(anchors);
		result[2] = JceUtil.a(hots);
		result[3] = JceUtil.a(testId);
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
		if (null != searchWord) {
			_os.c(searchWord, 0);
		}
		// anchors and hots start as null and are passed only once set. testId is always passed,
		// with number 3.
		if (anchors != null) {
			_os.a(anchors, 1);
		}
		if (hots != null) {
			_os.a(hots, 2);
		}
		_os.a(testId, 3);
	}

	/**
	 * Both caches are static. They are created on the first readFrom and then reused by every
	 * later read, across all instances.
	 */
	static ArrayList<SearchNimoUser> cache_anchors;

	static ArrayList<String> cache_hots;

	public void readFrom(JceInputStream _is) {
		this.setSearchWord(_is.a(0, false));
		// The list is seeded with one default SearchNimoUser, so the list handed to the stream is
		// never empty.
		if (cache_anchors == null) {
			cache_anchors = new ArrayList<SearchNimoUser>();
			SearchNimoUser user = new SearchNimoUser();
			cache_anchors.add(user);
		}
		this.setAnchors((ArrayList<SearchNimoUser>)_is.a(cache_anchors, 1, false));
		// This list is likewise seeded, with a single empty string.
		if (cache_hots == null) {
			cache_hots = new ArrayList<String>();
			cache_hots.add("");
		}
		this.setHots((ArrayList<String>)_is.a(cache_hots, 2, false));
		this.setTestId(_is.a(this.testId, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(searchWord, "searchWord");
		_ds.a(anchors, "anchors");
		_ds.a(hots, "hots");
		_ds.a(testId, "testId");
	}

	public String searchWord = "";

	public ArrayList<SearchNimoUser> anchors = null;

	public ArrayList<String> hots = null;

	public int testId = 0;
	public static final Creator<SearchCompleteRsp> CREATOR = new Creator<SearchCompleteRsp>() {

		public SearchCompleteRsp createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		public SearchCompleteRsp[] newArray(int size) {
			return createArray(size);
		}

		// Reads the one byte array written by writeToParcel and fills a default-constructed
		// response from it.
		public SearchCompleteRsp fromParcel(Parcel source) {
			JceInputStream jceInputStream = new JceInputStream();
			byte[] buff = source.createByteArray();
			jceInputStream.a(buff);
			SearchCompleteRsp _dataObject = new SearchCompleteRsp();
			_dataObject.readFrom(jceInputStream);
			return _dataObject;
		}

		public SearchCompleteRsp[] createArray(int size) {
			return new SearchCompleteRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.b());
	}
}
