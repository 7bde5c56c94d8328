/*
 * Wraps one list of SearchHotVo entries and converts it to the JceStruct byte form and to an
 * Android Parcel. writeTo passes the list with number 0 only when it is not null. readFrom reads
 * number 0 using a static list that is built on the first read with one default SearchHotVo and
 * then shared by all instances. writeToParcel and CREATOR carry the bytes from writeTo as a single
 * byte array, and equals and hashCode both depend on the list alone.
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

public class SearchHotRsp extends JceStruct implements Parcelable, Cloneable {
	/**
	 * The initializer runs first, so searchHots stays null.
	 */
	public SearchHotRsp() {
		this.setSearchHots(this.searchHots);
	}

	public SearchHotRsp(ArrayList<SearchHotVo> searchHots) {
		this.setSearchHots(searchHots);
	}

	public String className() {
		return "NimoAnalysis.SearchHotRsp";
	}

	public String fullClassName() {
		return "com.duowan.NimoAnalysis.SearchHotRsp";
	}

	public ArrayList<SearchHotVo> getSearchHots() {
		return searchHots;
	}

	public void setSearchHots(ArrayList<SearchHotVo> searchHots) {
		this.searchHots = searchHots;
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
		SearchHotRsp other = (SearchHotRsp)object;
		return JceUtil.a(this.searchHots, other.searchHots);
	}

	@Override
	public int hashCode() {
		// A single slot still goes through Arrays.hashCode, which gives 31 + slot.
		int[] result = new int[1];
		result[0] = JceUtil.a(searchHots);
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
		// When searchHots is null, writeTo makes no call on the stream at all.
		if (searchHots != null) {
			_os.a(searchHots, 0);
		}
	}

	static ArrayList<SearchHotVo> cache_searchHots;

	public void readFrom(JceInputStream _is) {
		// Created once on first use and reused by every later readFrom, across all instances. It
		// is seeded with one default SearchHotVo.
		if (cache_searchHots == null) {
			cache_searchHots = new ArrayList<SearchHotVo>();
			SearchHotVo vo = new SearchHotVo();
			cache_searchHots.add(vo);
		}
		this.setSearchHots((ArrayList<SearchHotVo>)_is.a(cache_searchHots, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(searchHots, "searchHots");
	}

	/**
	 * Starts null, and the setter stores the list by reference. Changes to a passed-in list
	 * therefore show through getSearchHots.
	 */
	public ArrayList<SearchHotVo> searchHots = null;
	public static final Creator<SearchHotRsp> CREATOR = new Creator<SearchHotRsp>() {

		public SearchHotRsp createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		public SearchHotRsp[] newArray(int size) {
			return createArray(size);
		}

		// Reads back the byte array from writeToParcel and fills a default-constructed response
		// with readFrom.
		public SearchHotRsp fromParcel(Parcel source) {
			JceInputStream jceInputStream = new JceInputStream();
			byte[] buff = source.createByteArray();
			jceInputStream.a(buff);
			SearchHotRsp _dataObject = new SearchHotRsp();
			_dataObject.readFrom(jceInputStream);
			return _dataObject;
		}

		public SearchHotRsp[] createArray(int size) {
			return new SearchHotRsp[size];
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
