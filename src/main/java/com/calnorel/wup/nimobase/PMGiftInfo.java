/*
 * Wraps a list of PMGift entries. It moves that list through the JCE tagged encoding at tag 0 and
 * through an Android Parcel as one encoded byte array. CREATOR and writeToParcel reuse readFrom
 * and writeTo, so a parcelled copy holds whatever the JCE round trip keeps.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PMGiftInfo extends JceStruct implements Parcelable,Cloneable {
	public static final Creator<PMGiftInfo> CREATOR = new Creator() {
		public PMGiftInfo createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public PMGiftInfo[] newArray(int size) {
			return newPMGiftInfoArray(size);
		}


		// Must read the single byte array that writeToParcel wrote, then decode it with readFrom
		// into a fresh instance.
		public PMGiftInfo readFromParcel(Parcel parcel) {
			byte[] b=parcel.createByteArray();
			JceInputStream bs=new JceInputStream();
			bs.a(b);
			PMGiftInfo res=new PMGiftInfo();
			res.readFrom(bs);
			return res;
		}

		public PMGiftInfo[] newPMGiftInfoArray(int size) {
			return new PMGiftInfo[size];
		}
	};
/**
 * Null by default, and a null list writes nothing.
 */
public java.util.ArrayList<PMGift> vPMGift = null;
	public PMGiftInfo () {
		setVPMGift(vPMGift);
	}

	public PMGiftInfo (java.util.ArrayList<PMGift> vPMGift) {
		setVPMGift(vPMGift);
	}
	public java.util.ArrayList<PMGift> getVPMGift() {
		return vPMGift;
	}
	public void setVPMGift(java.util.ArrayList<PMGift> value) {
		this.vPMGift = value;
	}
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PMGiftInfo that = (PMGiftInfo)o;
		// Compares only the list, through JceUtil, after requiring the exact same class.
		return (JceUtil.a(vPMGift, that.vPMGift));

	}

	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{
			JceUtil.a(vPMGift)});
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public void writeTo(JceOutputStream oos) {
		// A null list is skipped, so tag 0 is absent from the output.
		if (null != vPMGift) {
			oos.a(vPMGift, 0);
		}
	}

	/**
	 * Built on the first readFrom and kept static: a one-element list holding a default PMGift,
	 * passed to the reader at tag 0 on each call.
	 */
	static java.util.ArrayList<PMGift> cache_vPMGift;
	public void readFrom(JceInputStream ois) {
		if (null == cache_vPMGift) {
			cache_vPMGift = new java.util.ArrayList<com.calnorel.wup.nimobase.PMGift>();
			PMGift tvPMGift = new PMGift();
			cache_vPMGift.add(tvPMGift);
		}
		// The unchecked cast assumes the reader returns an ArrayList of PMGift for tag 0.
		setVPMGift((java.util.ArrayList<com.calnorel.wup.nimobase.PMGift>)ois.a(cache_vPMGift, 0, false));
	}


	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(vPMGift, "vPMGift");
	}

	public void writeToParcel(Parcel p, int parcelableFlags) {
		JceOutputStream bs=new JceOutputStream();
		writeTo(bs);
		p.writeByteArray(bs.b());
		}

	public int describeContents() {
		return 0;
		}

	
	
	public String fullClassName() {
		return "com.calnorel.wup.nimobase.PMGiftInfo";
	}
	
	public String className() {
		return "Nimo.PMGiftInfo";
	}
}
