/*
 * Holds one gift entry: a level, an id, a count, a string-to-string map, a name, an icon and a
 * style number. It converts that entry to and from the JCE tagged encoding and to and from an
 * Android Parcel. writeTo and readFrom pair each field with the same tag, 0 through 6, and the
 * Parcel path reuses both of them. writeToParcel stores the encoded bytes as one array, and
 * CREATOR reads that array back into a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class PMGift extends JceStruct implements Parcelable,Cloneable {
	/**
	 * Rebuilds instances written by writeToParcel, so the byte array read here must be the single
	 * array that method wrote.
	 */
	public static final Creator<PMGift> CREATOR = new Creator() {
		public PMGift createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public PMGift[] newArray(int size) {
			return newPMGiftArray(size);
		}


		public PMGift readFromParcel(Parcel parcel) {
			byte[] b=parcel.createByteArray();
			JceInputStream bs=new JceInputStream();
			bs.a(b);
			PMGift res=new PMGift();
			res.readFrom(bs);
			return res;
		}

		public PMGift[] newPMGiftArray(int size) {
			return new PMGift[size];
		}
	};
public int iGiftLevel = ((int)0);
public int iGiftId = ((int)0);
public int iGiftNum = ((int)0);
public java.util.Map<String, String> mLangId2GiftWord = null;
public String sGiftName = "";
public String sGiftIcon = "";
/**
 * Unlike the other ints this defaults to 1, so a default-built gift writes 1 at tag 6.
 */
public int iExtraStyle = ((int)1);
	/**
	 * Each setter gets the field's own initial value, so the new object keeps the defaults from
	 * the field declarations.
	 */
	public PMGift () {
		setIGiftLevel(iGiftLevel);
		setIGiftId(iGiftId);
		setIGiftNum(iGiftNum);
		setMLangId2GiftWord(mLangId2GiftWord);
		setSGiftName(sGiftName);
		setSGiftIcon(sGiftIcon);
		setIExtraStyle(iExtraStyle);
	}

	public PMGift (int iGiftLevel,int iGiftId,int iGiftNum,java.util.Map<String, String> mLangId2GiftWord,String sGiftName,String sGiftIcon,int iExtraStyle) {
		setIGiftLevel(iGiftLevel);
		setIGiftId(iGiftId);
		setIGiftNum(iGiftNum);
		setMLangId2GiftWord(mLangId2GiftWord);
		setSGiftName(sGiftName);
		setSGiftIcon(sGiftIcon);
		setIExtraStyle(iExtraStyle);
	}
	public int getIGiftLevel() {
		return iGiftLevel;
	}
	public void setIGiftLevel(int value) {
		this.iGiftLevel = value;
	}
	public int getIGiftId() {
		return iGiftId;
	}
	public void setIGiftId(int value) {
		this.iGiftId = value;
	}
	public int getIGiftNum() {
		return iGiftNum;
	}
	public void setIGiftNum(int value) {
		this.iGiftNum = value;
	}
	public java.util.Map<String, String> getMLangId2GiftWord() {
		return mLangId2GiftWord;
	}
	public void setMLangId2GiftWord(java.util.Map<String, String> value) {
		this.mLangId2GiftWord = value;
	}
	public String getSGiftName() {
		return sGiftName;
	}
	public void setSGiftName(String value) {
		this.sGiftName = value;
	}
	public String getSGiftIcon() {
		return sGiftIcon;
	}
	public void setSGiftIcon(String value) {
		this.sGiftIcon = value;
	}
	public int getIExtraStyle() {
		return iExtraStyle;
	}
	public void setIExtraStyle(int value) {
		this.iExtraStyle = value;
	}
	/**
	 * Requires the exact same class, so a subclass instance never equals a PMGift, and then
	 * compares all seven fields through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PMGift that = (PMGift)o;
		return (JceUtil.a(iGiftLevel, that.iGiftLevel)) && 
			(JceUtil.a(iGiftId, that.iGiftId)) && 
			(JceUtil.a(iGiftNum, that.iGiftNum)) && 
			(JceUtil.a(mLangId2GiftWord, that.mLangId2GiftWord)) && 
			(JceUtil.a(sGiftName, that.sGiftName)) && 
			(JceUtil.a(sGiftIcon, that.sGiftIcon)) && 
			(JceUtil.a(iExtraStyle, that.iExtraStyle));

	}

	/**
	 * Combines per-field hashes of the same seven fields equals compares, in declaration order, so
	 * equal objects hash alike.
	 */
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{
			JceUtil.a(iGiftLevel), 
			JceUtil.a(iGiftId), 
			JceUtil.a(iGiftNum), 
			JceUtil.a(mLangId2GiftWord), 
			JceUtil.a(sGiftName), 
			JceUtil.a(sGiftIcon), 
			JceUtil.a(iExtraStyle)});
	}

	/**
	 * Returns null instead of throwing if the superclass refuses to clone.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * These tags must match those in readFrom, or bytes written here decode into the wrong fields.
	 */
	public void writeTo(JceOutputStream oos) {
			oos.a(iGiftLevel,0);
			oos.a(iGiftId,1);
			oos.a(iGiftNum,2);
		// A null map or string is skipped, so its tag is simply absent from the output, while the
		// ints are always written.
		if (null != mLangId2GiftWord) {
			oos.a(mLangId2GiftWord, 3);
		}
		if (null != sGiftName) {
			oos.c(sGiftName, 4);
		}
		if (null != sGiftIcon) {
			oos.c(sGiftIcon, 5);
		}
			oos.a(iExtraStyle, 6);
	}

	/**
	 * Built on the first readFrom call and kept in a static field, so every later call passes the
	 * same map to the reader.
	 */
	static Map<String, String> cache_mLangId2GiftWord;
	public void readFrom(JceInputStream ois) {
	setIGiftLevel(ois.a(iGiftLevel, 0, false));
	setIGiftId(ois.a(iGiftId, 1, false));
	setIGiftNum(ois.a(iGiftNum, 2, false));
		if (null == cache_mLangId2GiftWord) {
    		cache_mLangId2GiftWord = new HashMap<String, String>();
    		cache_mLangId2GiftWord.put("", "");
		}
	// The unchecked cast assumes the reader returns a String-to-String map for tag 3.
	setMLangId2GiftWord((java.util.Map<String, String>)ois.a(cache_mLangId2GiftWord, 3, false));
	// The string reads pass only the tag and flag, not the current value as the int reads do.
	setSGiftName(ois.a(4, false));
	setSGiftIcon(ois.a(5, false));
	setIExtraStyle(ois.a(iExtraStyle, 6, false));
	}


	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(iGiftLevel, "iGiftLevel");
		_ds.a(iGiftId, "iGiftId");
		_ds.a(iGiftNum, "iGiftNum");
		_ds.a(mLangId2GiftWord, "mLangId2GiftWord");
		_ds.a(sGiftName, "sGiftName");
		_ds.a(sGiftIcon, "sGiftIcon");
		_ds.a(iExtraStyle, "iExtraStyle");
	}

	/**
	 * Ignores parcelableFlags, because the whole struct travels as one JCE-encoded byte array.
	 */
	public void writeToParcel(Parcel p, int parcelableFlags) {
		JceOutputStream bs=new JceOutputStream();
		writeTo(bs);
		p.writeByteArray(bs.b());
		}

	/**
	 * Returns 0 because the parcel holds only a byte array.
	 */
	public int describeContents() {
		return 0;
		}

	
	
	public String fullClassName() {
		return "com.calnorel.wup.nimobase.PMGift";
	}
	
	public String className() {
		return "Nimo.PMGift";
	}
}
