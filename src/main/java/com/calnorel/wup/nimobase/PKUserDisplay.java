/*
 * Carries two strings, an int and a nested PKRecord, with the same Jce, Parcel and text-display
 * plumbing as the other structs in this package. Fields are numbered 0 to 3 in declaration order,
 * and writeTo and readFrom must keep those numbers matched. The nested PKRecord is decoded through
 * the static cache_tPKRecord prototype, which every instance shares.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKUserDisplay extends JceStruct implements Parcelable ,Cloneable {

	public String sNickName = "";

	public String sAvatarUrl = "";

	public int iSex = 0;

	public PKRecord tPKRecord = null;

	/**
	 * Strings start non-null, so a fresh instance writes both of them; iSex starts at 0 and
	 * tPKRecord at null.
	 */
	public PKUserDisplay()
	{
		setSNickName(this.sNickName);
		setSAvatarUrl(this.sAvatarUrl);
		setISex(this.iSex);
		setTPKRecord(this.tPKRecord);
	}
	public PKUserDisplay(String sNickName, String sAvatarUrl, int iSex, PKRecord tPKRecord)
	{
		setSNickName(sNickName);
		setSAvatarUrl(sAvatarUrl);
		setISex(iSex);
		setTPKRecord(tPKRecord);
	}

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName( String value ) {
		sNickName = value;
	}

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl( String value ) {
		sAvatarUrl = value;
	}

	public int getISex() {
		return iSex;
	}

	public void setISex(int value) {
		iSex = value;
	}

	public PKRecord getTPKRecord() {
		return tPKRecord;
	}

	public void setTPKRecord( PKRecord value ) {
		tPKRecord = value;
	}




	@Override
	public boolean equals ( Object o ) { 

		if ( this == o ) return true; 

		if ( o == null || getClass() !=o.getClass()) return false;

		PKUserDisplay pojo = (PKUserDisplay) o; 
		// Compares all four fields; any change to the field list must be mirrored here, in
		// hashCode and in display.
		return JceUtil.a(sNickName, pojo.sNickName) && JceUtil.a(sAvatarUrl, pojo.sAvatarUrl) && JceUtil.a(iSex, pojo.iSex) && JceUtil.a(tPKRecord, pojo.tPKRecord) ;
	}

	@Override
	public int hashCode () 	{
		return Arrays.hashCode(new int[]{JceUtil.a(sNickName), JceUtil.a(sAvatarUrl), JceUtil.a(iSex),
				JceUtil.a(tPKRecord)});
	}


	@Override
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) { 
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A string set to null through its setter is skipped, while iSex at number 2 is written
		// unconditionally.
		if(null != sNickName) {
			_os.c(sNickName, 0);
		}
		if(null != sAvatarUrl) {
			_os.c(sAvatarUrl, 1);
		}
		_os.a(iSex, 2);
		// A null tPKRecord leaves number 3 out, so a reader sees only fields 0 to 2.
		if(null != tPKRecord) {
			_os.a(tPKRecord, 3);
		}
	}

	// prototype that tells the stream which struct type to decode
	static PKRecord cache_tPKRecord;

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Reads in the same 0-to-3 order that writeTo writes.
		setSNickName(_is.a(0, false));
		setSAvatarUrl(_is.a(1, false));
		setISex(_is.a(iSex, 2, false));
		// Built lazily once and then reused by every later readFrom on any instance.
		if (null == cache_tPKRecord) {
			cache_tPKRecord = new PKRecord();
		}
		setTPKRecord((PKRecord) _is.b(cache_tPKRecord, 3, false));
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

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.PKUserDisplay";
	}
	@Override
	public void display(StringBuilder _out, int _l) {
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(sNickName, "sNickName");
		_ds.a(sAvatarUrl, "sAvatarUrl");
		_ds.a(iSex, "iSex");
		_ds.a(tPKRecord, "tPKRecord");
	}
	public String className() {
		return "Nimo.PKUserDisplay";
	}
	public static final Parcelable.Creator<PKUserDisplay> CREATOR = new Parcelable.Creator<PKUserDisplay>()
	{
		public PKUserDisplay createFromParcel(Parcel in)
		{
			byte[] temp = in.createByteArray();
			JceInputStream is  = new JceInputStream();
			is.a(temp);
			// Starts from the default field values before readFrom overwrites them.
			PKUserDisplay other = new PKUserDisplay();
			other.readFrom( is );
			return other;
		}

		public PKUserDisplay[] newArray(int size)
		{
			return new PKUserDisplay[size];
		}
	};
}
