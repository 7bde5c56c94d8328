/*
 * Holds a gift id and a gift count as two ints and carries them through Jce encoding, a Parcel
 * byte array and text display. It has no reference fields, so writeTo has no null checks and
 * readFrom needs no static prototype. Both fields, numbered 0 and 1, are always written and read
 * in that order.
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

public class PMEncourageAward extends JceStruct implements Parcelable ,Cloneable {

	public int iGiftId = 0;

	public int iGiftNum = 0;

	/**
	 * Both fields start at 0; CREATOR builds through this constructor and then lets readFrom fill
	 * them.
	 */
	public PMEncourageAward()
	{
		setIGiftId(this.iGiftId);
		setIGiftNum(this.iGiftNum);
	}
	public PMEncourageAward(int iGiftId, int iGiftNum)
	{
		setIGiftId(iGiftId);
		setIGiftNum(iGiftNum);
	}

	public int getIGiftId() {
		return iGiftId;
	}

	public void setIGiftId(int value) {
		iGiftId = value;
	}

	public int getIGiftNum() {
		return iGiftNum;
	}

	public void setIGiftNum(int value) {
		iGiftNum = value;
	}




	@Override
	public boolean equals ( Object o ) { 

		if ( this == o ) return true; 

		if ( o == null || getClass() !=o.getClass()) return false;

		PMEncourageAward pojo = (PMEncourageAward) o; 
		return JceUtil.a(iGiftId, pojo.iGiftId) && JceUtil.a(iGiftNum, pojo.iGiftNum) ;
	}

	@Override
	public int hashCode () 	{
		// Hashes exactly the two fields that equals compares, in the same order.
		return Arrays.hashCode(new int[]{JceUtil.a(iGiftId), JceUtil.a(iGiftNum)});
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
		_os.a(iGiftId, 0);
		_os.a(iGiftNum, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setIGiftId(_is.a(iGiftId, 0, false));
		setIGiftNum(_is.a(iGiftNum, 1, false));
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// A new output stream is made per call, so nothing from earlier writes ends up in this
		// parcel.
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
		return "com.calnorel.wup.nimobase.PMEncourageAward";
	}
	@Override
	public void display(StringBuilder _out, int _l) {
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(iGiftId, "iGiftId");
		_ds.a(iGiftNum, "iGiftNum");
	}
	/**
	 * Returns the dotted struct name, not the Java package name that fullClassName returns.
	 */
	public String className() {
		return "Nimo.PMEncourageAward";
	}
	public static final Parcelable.Creator<PMEncourageAward> CREATOR = new Parcelable.Creator<PMEncourageAward>()
	{
		public PMEncourageAward createFromParcel(Parcel in)
		{
			byte[] temp = in.createByteArray();
			JceInputStream is  = new JceInputStream();
			is.a(temp);
			PMEncourageAward other = new PMEncourageAward();
			other.readFrom( is );
			return other;
		}

		// Only allocates the array; its slots stay null until the parcel framework fills them.
		public PMEncourageAward[] newArray(int size)
		{
			return new PMEncourageAward[size];
		}
	};
}
