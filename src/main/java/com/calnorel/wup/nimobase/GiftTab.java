/*
 * Describes a gift tab: a name, a list of gift ids, an id, a type, a string map of extra data, a
 * background, a link and a description. It converts these to and from a JceStruct stream and an
 * Android Parcel. writeToParcel serialises through writeTo into one byte array, and CREATOR
 * rebuilds an instance by feeding that array to readFrom. The eight fields use tags 0 to 7 in
 * declaration order in writeTo, readFrom, equals, hashCode and display, so a new field needs a
 * matching entry in each.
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
import java.util.HashMap;
import java.util.Map;

public class GiftTab extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * parseParcel expects exactly the byte array written by writeToParcel; newArray and
	 * createFromParcel only delegate.
	 */
	public static final Parcelable.Creator<GiftTab> CREATOR = new Parcelable.Creator<GiftTab>() {
		public GiftTab parseParcel(Parcel parcel) {

			byte[] theArray = parcel.createByteArray();
			JceInputStream inputstream = new JceInputStream();
			inputstream.a(theArray);
			GiftTab t = new GiftTab();
			t.readFrom(inputstream);
			return t;
		}

		public GiftTab[] createArray(int i) {
			return new GiftTab[i];
		}

		public GiftTab[] newArray(int i) {
			return createArray(i);
		}

		public GiftTab createFromParcel(Parcel parcel) {
			return parseParcel(parcel);
		}
	};
	/**
	 * Both caches are static: each is built once on the first readFrom and then shared by all
	 * instances.
	 */
	static ArrayList<Integer> cache_vGiftId;
	static Map<String, String> cache_mExtraData;
	public String sTabName;
	public ArrayList<Integer> vGiftId;
	public int iTabId;
	public int iTabType;
	public Map<String, String> mExtraData;
	public String sBackground;
	public String sGotoURL;
	public String sDescription;

	/**
	 * Strings start empty, the ints at zero, and the list and map as null; the setter calls
	 * reassign those same values.
	 */
	public GiftTab() {
		this.sTabName = "";
		this.vGiftId = null;
		this.iTabId = 0;
		this.iTabType = 0;
		this.mExtraData = null;
		this.sBackground = "";
		this.sGotoURL = "";
		this.sDescription = "";

		setSTabName("");
		setVGiftId(this.vGiftId);
		setITabId(this.iTabId);
		setITabType(this.iTabType);
		setMExtraData(this.mExtraData);
		setSBackground(this.sBackground);
		setSGotoURL(this.sGotoURL);
		setSDescription(this.sDescription);
	}

	/**
	 * The list and map references are stored directly, not copied, so later changes the caller
	 * makes to them show through this object.
	 */
	public GiftTab(String sTabName, ArrayList<Integer> vGiftId, int iTabId, int iTabType, Map<String, String> mExtraData, String sBackground, String sGotoURL, String sDescription) {
		this.sTabName = "";
		this.vGiftId = null;
		this.iTabId = 0;
		this.iTabType = 0;
		this.mExtraData = null;
		this.sBackground = "";
		this.sGotoURL = "";
		this.sDescription = "";

		setSTabName(sTabName);
		setVGiftId(vGiftId);
		setITabId(iTabId);
		setITabType(iTabType);
		setMExtraData(mExtraData);
		setSBackground(sBackground);
		setSGotoURL(sGotoURL);
		setSDescription(sDescription);
	}

	public String getSTabName() {
		return this.sTabName;
	}

	public void setSTabName(String sTabName) {
		this.sTabName = sTabName;
	}

	public ArrayList<Integer> getVGiftId() {
		return this.vGiftId;
	}

	public void setVGiftId(ArrayList<Integer> vGiftId) {
		this.vGiftId = vGiftId;
	}

	public int getITabId() {
		return this.iTabId;
	}

	public void setITabId(int iTabId) {
		this.iTabId = iTabId;
	}

	public int getITabType() {
		return this.iTabType;
	}

	public void setITabType(int iTabType) {
		this.iTabType = iTabType;
	}

	public Map<String, String> getMExtraData() {
		return this.mExtraData;
	}

	public void setMExtraData(Map<String, String> mExtraData) {
		this.mExtraData = mExtraData;
	}

	public String getSBackground() {
		return this.sBackground;
	}

	public void setSBackground(String sBackground) {
		this.sBackground = sBackground;
	}

	public String getSGotoURL() {
		return this.sGotoURL;
	}

	public void setSGotoURL(String sGotoURL) {
		this.sGotoURL = sGotoURL;
	}

	public String getSDescription() {
		return this.sDescription;
	}

	public void setSDescription(String sDescription) {
		this.sDescription = sDescription;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GiftTab other = (GiftTab)o;
		// the (Object) casts pick the equality overload of JceUtil.a
		return (JceUtil.a((Object) this.sTabName, (Object) other.sTabName)) && (JceUtil.a((Object) this.vGiftId, (Object) other.vGiftId)) && (JceUtil.a(this.iTabId, other.iTabId)) && (JceUtil.a(this.iTabType, other.iTabType)) && (JceUtil.a(this.mExtraData, other.mExtraData)) && (JceUtil.a((Object) this.sBackground, (Object) other.sBackground)) && (JceUtil.a((Object) this.sGotoURL, (Object) other.sGotoURL)) && (JceUtil.a((Object) this.sDescription, (Object) other.sDescription));
	}

	/**
	 * Eight slots in the same field order as equals; keep both in step whenever fields change.
	 */
	public int hashCode()
	{
		int[] hashes = new int[8];
		hashes[0] = JceUtil.a(this.sTabName);
		hashes[1] = JceUtil.a(this.vGiftId);
		hashes[2] = JceUtil.a(this.iTabId);
		hashes[3] = JceUtil.a(this.iTabType);
		hashes[4] = JceUtil.a(this.mExtraData);
		hashes[5] = JceUtil.a(this.sBackground);
		hashes[6] = JceUtil.a(this.sGotoURL);
		hashes[7] = JceUtil.a(this.sDescription);
		return Arrays.hashCode(hashes);
	}

	/**
	 * An empty catch for CloneNotSupportedException makes this return null in that case.
	 */
	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	/**
	 * Only reference fields are null-checked; iTabId and iTabType are handed to the stream on
	 * every call, even when they are zero.
	 */
	public void writeTo(JceOutputStream stream) {
		if (null != this.sTabName)
			stream.c(this.sTabName, 0);
		if (null != this.vGiftId)
			stream.a(this.vGiftId, 1);
		stream.a(this.iTabId, 2);
		stream.a(this.iTabType, 3);
		if (null != this.mExtraData)
			stream.a(this.mExtraData, 4);
		if (null != this.sBackground)
			stream.c(this.sBackground, 5);
		if (null != this.sGotoURL)
			stream.c(this.sGotoURL, 6);
		if (null != this.sDescription)
			stream.c(this.sDescription, 7);
	}

	/**
	 * Reads back in tag order 0 to 7; the two int fields pass their current values alongside their
	 * tags.
	 */
	public void readFrom(JceInputStream stream) {
		setSTabName(stream.a(0, false));
		// sample elements tell the reader the element types
		if (cache_vGiftId == null) {
			cache_vGiftId = new ArrayList();
			cache_vGiftId.add(Integer.valueOf(0));
		}
		setVGiftId((ArrayList)stream.a((Object) cache_vGiftId, 1, false));
		setITabId(stream.a(this.iTabId, 2, false));
		setITabType(stream.a(this.iTabType, 3, false));
		// The map sample has one String key and one String value, matching Map<String, String>; it
		// is built once and reused.
		if (cache_mExtraData == null) {
			cache_mExtraData = new HashMap();
			cache_mExtraData.put("", "");
		}
		setMExtraData((Map)stream.a((Object) cache_mExtraData, 4, false));
		setSBackground(stream.a(5, false));
		setSGotoURL(stream.a(6, false));
		setSDescription(stream.a(7, false));
	}

	/**
	 * Prints all eight fields under their own names at the given nesting level.
	 */
	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.sTabName, "sTabName");
		displayer.a(this.vGiftId, "vGiftId");
		displayer.a(this.iTabId, "iTabId");
		displayer.a(this.iTabType, "iTabType");
		displayer.a(this.mExtraData, "mExtraData");
		displayer.a(this.sBackground, "sBackground");
		displayer.a(this.sGotoURL, "sGotoURL");
		displayer.a(this.sDescription, "sDescription");
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * flags is ignored; the whole tab is placed in the Parcel as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputstream = new JceOutputStream();
		writeTo(outputstream);
		parcel.writeByteArray(outputstream.b());
	}

	/**
	 * Returns the Nimo-prefixed name, while fullClassName returns this Java class's package path.
	 */
	public String className() {
		return "Nimo.GiftTab";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GiftTab";
	}
}
