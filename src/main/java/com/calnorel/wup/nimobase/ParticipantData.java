/*
 * Describes one participant with a long id, four strings and an int count. It moves them through
 * the JCE tagged encoding at tags 0 to 5 and through an Android Parcel. writeToParcel encodes with
 * writeTo into one byte array, and CREATOR reads that array back into a new instance with
 * readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ParticipantData extends JceStruct implements Parcelable,Cloneable {
	public static final Creator<ParticipantData> CREATOR = new Creator() {
		public ParticipantData createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public ParticipantData[] newArray(int size) {
			return newParticipantDataArray(size);
		}


		// Must read the single byte array that writeToParcel wrote.
		public ParticipantData readFromParcel(Parcel parcel) {
			byte[] b=parcel.createByteArray();
			JceInputStream bs=new JceInputStream();
			bs.a(b);
			ParticipantData res=new ParticipantData();
			res.readFrom(bs);
			return res;
		}

		public ParticipantData[] newParticipantDataArray(int size) {
			return new ParticipantData[size];
		}
	};
/**
 * The id and count default to 0 and the four strings to empty.
 */
public long lUid = ((long)0);
public String sUA = "";
public String sLang = "";
public String sCountry = "";
public String sRegion = "";
public int iCount = ((int)0);
	/**
	 * Passes each field its own initial value, so the declaration defaults stay in place.
	 */
	public ParticipantData () {
		setLUid(lUid);
		setSUA(sUA);
		setSLang(sLang);
		setSCountry(sCountry);
		setSRegion(sRegion);
		setICount(iCount);
	}

	public ParticipantData (long lUid,String sUA,String sLang,String sCountry,String sRegion,int iCount) {
		setLUid(lUid);
		setSUA(sUA);
		setSLang(sLang);
		setSCountry(sCountry);
		setSRegion(sRegion);
		setICount(iCount);
	}
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long value) {
		this.lUid = value;
	}
	public String getSUA() {
		return sUA;
	}
	public void setSUA(String value) {
		this.sUA = value;
	}
	public String getSLang() {
		return sLang;
	}
	public void setSLang(String value) {
		this.sLang = value;
	}
	public String getSCountry() {
		return sCountry;
	}
	public void setSCountry(String value) {
		this.sCountry = value;
	}
	public String getSRegion() {
		return sRegion;
	}
	public void setSRegion(String value) {
		this.sRegion = value;
	}
	public int getICount() {
		return iCount;
	}
	public void setICount(int value) {
		this.iCount = value;
	}
	/**
	 * Requires the exact same class and then all six fields equal, each compared through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ParticipantData that = (ParticipantData)o;
		return (JceUtil.a(lUid, that.lUid)) && 
			(JceUtil.a(sUA, that.sUA)) && 
			(JceUtil.a(sLang, that.sLang)) && 
			(JceUtil.a(sCountry, that.sCountry)) && 
			(JceUtil.a(sRegion, that.sRegion)) && 
			(JceUtil.a(iCount, that.iCount));

	}

	/**
	 * Hashes the same six fields equals compares, in declaration order.
	 */
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{
			JceUtil.a(lUid), 
			JceUtil.a(sUA), 
			JceUtil.a(sLang), 
			JceUtil.a(sCountry), 
			JceUtil.a(sRegion), 
			JceUtil.a(iCount)});
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * The id at tag 0 and the count at tag 5 are always written. Each string is written only when
	 * non-null.
	 */
	public void writeTo(JceOutputStream oos) {
			oos.a(lUid,0);
		// A null string is skipped, so its tag is absent from the output.
		if (null != sUA) {
			oos.c(sUA, 1);
		}
		if (null != sLang) {
			oos.c(sLang, 2);
		}
		if (null != sCountry) {
			oos.c(sCountry, 3);
		}
		if (null != sRegion) {
			oos.c(sRegion, 4);
		}
			oos.a(iCount,5);
	}

	/**
	 * Reads tags 0 to 5 in the same order writeTo uses, and each int or long read passes the
	 * field's current value.
	 */
	public void readFrom(JceInputStream ois) {
	setLUid(ois.a(lUid, 0, false));
	// The string reads pass only the tag and a false flag.
	setSUA(ois.a(1, false));
	setSLang(ois.a(2, false));
	setSCountry(ois.a(3, false));
	setSRegion(ois.a(4, false));
	setICount(ois.a(iCount, 5, false));
	}


	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(lUid, "lUid");
		_ds.a(sUA, "sUA");
		_ds.a(sLang, "sLang");
		_ds.a(sCountry, "sCountry");
		_ds.a(sRegion, "sRegion");
		_ds.a(iCount, "iCount");
	}

	/**
	 * Ignores parcelableFlags, because the whole struct travels as one JCE-encoded byte array.
	 */
	public void writeToParcel(Parcel p, int parcelableFlags) {
		JceOutputStream bs=new JceOutputStream();
		writeTo(bs);
		p.writeByteArray(bs.b());
		}

	public int describeContents() {
		return 0;
		}

	
	
	public String fullClassName() {
		return "com.calnorel.wup.nimobase.ParticipantData";
	}
	
	public String className() {
		return "Nimo.ParticipantData";
	}
}
