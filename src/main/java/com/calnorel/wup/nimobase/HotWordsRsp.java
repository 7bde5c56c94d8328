/*
 * Carries a list of hot-word strings as a one-field JceStruct under tag 0, which can also cross an
 * Android Parcel. writeToParcel serialises via writeTo into one byte array, and CREATOR rebuilds
 * an instance by passing that array to readFrom. The static cache list is shared by all instances
 * once the first read creates it.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HotWordsRsp extends JceStruct implements Parcelable, Cloneable
{
	public static final Parcelable.Creator<HotWordsRsp> CREATOR = new Parcelable.Creator<HotWordsRsp>() {
		public HotWordsRsp parseParcel(Parcel parcel) {
			byte[] theArray = parcel.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.a(theArray);
			HotWordsRsp t = new HotWordsRsp();
			t.readFrom(inputstream);
			return t;
		}

		public HotWordsRsp[] createArray(int i) {
			return new HotWordsRsp[i];
		}

		public HotWordsRsp[] newArray(int i) {
			return createArray(i);
		}

		public HotWordsRsp createFromParcel(Parcel parcel) {
			return parseParcel(parcel);
		}
	};
	/**
	 * Holds one empty string and is created only while null; every later readFrom call reuses it.
	 */
	static ArrayList<String> cache_vHotWords;
	public ArrayList<String> vHotWords;

	/**
	 * Both constructors leave the list null unless one is supplied, and a supplied list is kept by
	 * reference, not copied.
	 */
	public HotWordsRsp()
	{
		this.vHotWords = null;

		setVHotWords(null);
	}

	public HotWordsRsp(ArrayList<String> vHotWords) {
		this.vHotWords = null;

		setVHotWords(vHotWords);
	}

	public ArrayList<String> getVHotWords() {
		return this.vHotWords;
	}

	public void setVHotWords(ArrayList<String> vHotWords) {
		this.vHotWords = vHotWords;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		HotWordsRsp other = (HotWordsRsp)o;
		// the (Object) casts pick the equality overload of JceUtil.a
		return JceUtil.a((Object) this.vHotWords, (Object) other.vHotWords);
	}

	/**
	 * Arrays.hashCode over one slot yields 31 plus the list's hash; equals likewise compares only
	 * this list.
	 */
	public int hashCode()
	{
		int[] hashes = new int[1];
		hashes[0] = JceUtil.a(this.vHotWords);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Returns null if CloneNotSupportedException is thrown, because the catch is empty.
	 */
	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return copy;
	}

	/**
	 * A null list writes nothing, so the output then holds nothing under tag 0.
	 */
	public void writeTo(JceOutputStream stream) {
		if (null != this.vHotWords)
			stream.a(this.vHotWords, 0);
	}

	public void readFrom(JceInputStream stream) {
		// a sample element tells the reader the element type
		if (cache_vHotWords == null) {
			cache_vHotWords = new ArrayList();
			cache_vHotWords.add("");
		}
		setVHotWords((ArrayList)stream.a((Object) cache_vHotWords, 0, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.vHotWords, "vHotWords");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is unused; CREATOR must read back exactly this one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputstream = new JceOutputStream();
		writeTo(outputstream);
		parcel.writeByteArray(outputstream.b());
	}

	public String className() {
		return "Nimo.HotWordsRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.HotWordsRsp";
	}
}
