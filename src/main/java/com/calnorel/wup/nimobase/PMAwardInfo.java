/*
 * Describes one award entry: two ints, two strings, a list of strings and a long item id, numbered
 * 0 to 5 in declaration order. writeTo emits them in that order and skips any null reference, and
 * readFrom reads them back by the same numbers. The Parcel path wraps that encoding in one byte
 * array. The list is decoded through the static cache_vCDKeys prototype, which is built on first
 * use and shared by all instances.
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

public class PMAwardInfo extends JceStruct implements Parcelable ,Cloneable {

	public int iAwardType = 0;

	public String sAwardName = "";

	public int iAwardNum = 0;

	public String sRedeemWay = "";

	public ArrayList<String> vCDKeys = null;

	public long lItemId = 0L;

	/**
	 * vCDKeys is the only field that starts null; the strings start non-null and the numbers start
	 * at 0.
	 */
	public PMAwardInfo()
	{
		setIAwardType(this.iAwardType);
		setSAwardName(this.sAwardName);
		setIAwardNum(this.iAwardNum);
		setSRedeemWay(this.sRedeemWay);
		setVCDKeys(this.vCDKeys);
		setLItemId(this.lItemId);
	}
	public PMAwardInfo(int iAwardType, String sAwardName, int iAwardNum, String sRedeemWay, ArrayList<String> vCDKeys, long lItemId)
	{
		setIAwardType(iAwardType);
		setSAwardName(sAwardName);
		setIAwardNum(iAwardNum);
		setSRedeemWay(sRedeemWay);
		setVCDKeys(vCDKeys);
		setLItemId(lItemId);
	}

	public int getIAwardType() {
		return iAwardType;
	}

	public void setIAwardType(int value) {
		iAwardType = value;
	}

	public String getSAwardName() {
		return sAwardName;
	}

	public void setSAwardName( String value ) {
		sAwardName = value;
	}

	public int getIAwardNum() {
		return iAwardNum;
	}

	public void setIAwardNum(int value) {
		iAwardNum = value;
	}

	public String getSRedeemWay() {
		return sRedeemWay;
	}

	public void setSRedeemWay( String value ) {
		sRedeemWay = value;
	}

	public ArrayList<String> getVCDKeys() {
		return vCDKeys;
	}

	public void setVCDKeys(  ArrayList<String> value ) {
		vCDKeys = value;
	}

	public long getLItemId() {
		return lItemId;
	}

	public void setLItemId(long value) {
		lItemId = value;
	}




	@Override
	public boolean equals ( Object o ) { 

		if ( this == o ) return true; 

		if ( o == null || getClass() !=o.getClass()) return false;

		PMAwardInfo pojo = (PMAwardInfo) o; 
		// Compares all six fields; a field added here must also go into hashCode, writeTo,
		// readFrom and display to keep them in step.
		return JceUtil.a(iAwardType, pojo.iAwardType) && JceUtil.a(sAwardName, pojo.sAwardName) && JceUtil.a(iAwardNum, pojo.iAwardNum) && JceUtil.a(sRedeemWay, pojo.sRedeemWay) && JceUtil.a(vCDKeys, pojo.vCDKeys) && JceUtil.a(lItemId, pojo.lItemId) ;
	}

	@Override
	public int hashCode () 	{
		// One int per field, in the same order as equals, combined by Arrays.hashCode.
		return Arrays.hashCode(new int[]{JceUtil.a(iAwardType), JceUtil.a(sAwardName), JceUtil.a(iAwardNum),
				JceUtil.a(sRedeemWay), JceUtil.a(vCDKeys), JceUtil.a(lItemId)});
	}


	@Override
	public Object clone()
	{
		Object o = null;
		try {
			// If CloneNotSupportedException is thrown, it is swallowed and the method returns
			// null, so callers must check the result.
			o = super.clone();
		} catch (CloneNotSupportedException e) { 
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.a(iAwardType, 0);
		if(null != sAwardName) {
			_os.c(sAwardName, 1);
		}
		_os.a(iAwardNum, 2);
		if(null != sRedeemWay) {
			_os.c(sRedeemWay, 3);
		}
		// Worked case: with vCDKeys null, writeTo passes numbers 0, 1, 2, 3 and 5 but never 4, so
		// the list is simply absent.
		if(null != vCDKeys) {
			_os.a(vCDKeys, 4);
		}
		// lItemId is written even when it is 0, as are both int fields.
		_os.a(lItemId, 5);
	}

	// prototype that tells the stream which list type to decode
	static ArrayList<String> cache_vCDKeys;

	@Override
	public void readFrom(JceInputStream _is)
	{
		setIAwardType(_is.a(iAwardType, 0, false));
		setSAwardName(_is.a(1, false));
		setIAwardNum(_is.a(iAwardNum, 2, false));
		setSRedeemWay(_is.a(3, false));
		// Built only while the static field is still null, so the first readFrom pays for it and
		// later calls reuse it.
		if (null == cache_vCDKeys) {
			cache_vCDKeys = new ArrayList<String>();
			cache_vCDKeys.add("");
		}
		setVCDKeys((ArrayList<String>) _is.a(cache_vCDKeys, 4, false));
		// Number 5 matches the number writeTo uses for lItemId; changing one without the other
		// breaks the round trip.
		setLItemId(_is.a(lItemId, 5, false));
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.b());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * This is a fixed string, so it must be edited by hand if the class is renamed or moved.
	 */
	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.PMAwardInfo";
	}
	@Override
	public void display(StringBuilder _out, int _l) {
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(iAwardType, "iAwardType");
		_ds.a(sAwardName, "sAwardName");
		_ds.a(iAwardNum, "iAwardNum");
		_ds.a(sRedeemWay, "sRedeemWay");
		_ds.a(vCDKeys, "vCDKeys");
		_ds.a(lItemId, "lItemId");
	}
	public String className() {
		return "Nimo.PMAwardInfo";
	}
	public static final Parcelable.Creator<PMAwardInfo> CREATOR = new Parcelable.Creator<PMAwardInfo>()
	{
		public PMAwardInfo createFromParcel(Parcel in)
		{
			byte[] temp = in.createByteArray();
			JceInputStream is  = new JceInputStream();
			is.a(temp);
			PMAwardInfo other = new PMAwardInfo();
			other.readFrom( is );
			return other;
		}

		public PMAwardInfo[] newArray(int size)
		{
			return new PMAwardInfo[size];
		}
	};
}
