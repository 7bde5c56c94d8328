/*
 * Carries two int counters, an aim number and a current number. It moves them through the JCE
 * tagged encoding at tags 0 and 1 and through an Android Parcel. In the Parcel path, writeTo
 * builds one byte array and readFrom decodes it back into a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class PMTaskInfo extends JceStruct implements Parcelable,Cloneable {
	public static final Creator<PMTaskInfo> CREATOR = new Creator() {
		public PMTaskInfo createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public PMTaskInfo[] newArray(int size) {
			return newPMTaskInfoArray(size);
		}


		// Must read the single byte array that writeToParcel wrote.
		public PMTaskInfo readFromParcel(Parcel parcel) {
			byte[] b=parcel.createByteArray();
			JceInputStream bs=new JceInputStream();
			bs.a(b);
			PMTaskInfo res=new PMTaskInfo();
			res.readFrom(bs);
			return res;
		}

		public PMTaskInfo[] newPMTaskInfoArray(int size) {
			return new PMTaskInfo[size];
		}
	};
/**
 * Both counters default to 0.
 */
public int iAimNum = ((int)0);
public int iCurrentNum = ((int)0);
	/**
	 * Passes each field its own initial value, so both counters stay 0.
	 */
	public PMTaskInfo () {
		setIAimNum(iAimNum);
		setICurrentNum(iCurrentNum);
	}

	public PMTaskInfo (int iAimNum,int iCurrentNum) {
		setIAimNum(iAimNum);
		setICurrentNum(iCurrentNum);
	}
	public int getIAimNum() {
		return iAimNum;
	}
	public void setIAimNum(int value) {
		this.iAimNum = value;
	}
	public int getICurrentNum() {
		return iCurrentNum;
	}
	public void setICurrentNum(int value) {
		this.iCurrentNum = value;
	}
	/**
	 * Requires the exact same class and then both counters equal.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		PMTaskInfo that = (PMTaskInfo)o;
		return (JceUtil.a(iAimNum, that.iAimNum)) && 
			(JceUtil.a(iCurrentNum, that.iCurrentNum));

	}

	/**
	 * Hashes the same two fields equals compares, in the same order.
	 */
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{
			JceUtil.a(iAimNum), 
			JceUtil.a(iCurrentNum)});
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Both ints are always written, and their tags must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream oos) {
			oos.a(iAimNum,0);
			oos.a(iCurrentNum,1);
	}

	/**
	 * Each read passes the field's current value with the tag and a false flag, using the tags
	 * writeTo uses.
	 */
	public void readFrom(JceInputStream ois) {
	setIAimNum(ois.a(iAimNum, 0, false));
	setICurrentNum(ois.a(iCurrentNum, 1, false));
	}


	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(iAimNum, "iAimNum");
		_ds.a(iCurrentNum, "iCurrentNum");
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
		return "com.calnorel.wup.nimobase.PMTaskInfo";
	}
	
	public String className() {
		return "Nimo.PMTaskInfo";
	}
}
