/*
 * Holds three public fields, a long, an int and a string, and converts them between a Jce stream
 * and an Android Parcel. writeToParcel wraps writeTo's output in one byte array, and CREATOR reads
 * that array back into a new instance through readFrom. Both writeTo and readFrom use the numbers
 * 0, 1 and 2 in the same field order. equals, hashCode and display cover the same three fields.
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

public class PickMePartic extends JceStruct implements Parcelable, Cloneable {
	public static final Parcelable.Creator<PickMePartic> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return decodeParticipant(parcel);
		}

		public Object[] newArray(int size) {
			return createParticipantArray(size);
		}

		public PickMePartic[] createParticipantArray(int size) {
			return new PickMePartic[size];
		}

		// Each parcel gets a new stream and a new instance, so decodes never share state.
		public PickMePartic decodeParticipant(Parcel parcel) {
			JceInputStream stream = new JceInputStream();
			stream.a(parcel.createByteArray());
			PickMePartic partic = new PickMePartic();
			partic.readFrom(stream);
			return partic;
		}
	};
	/**
	 * New instances start at zero, zero and an empty string; the constructors store sMessage
	 * without a null check.
	 */
	public int iCount = 0;
	public long lUid = 0L;
	public String sMessage = "";

	public PickMePartic() {
		setLUid(this.lUid);
		setICount(this.iCount);
		setSMessage(this.sMessage);
	}

	public PickMePartic(long lUid, int iCount, String sMessage) {
		setLUid(lUid);
		setICount(iCount);
		setSMessage(sMessage);
	}

	/**
	 * Only an object of exactly this runtime class can be equal, and then all three fields must
	 * pass JceUtil.a in turn.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		o = (PickMePartic) o;
		return (JceUtil.a(this.lUid, ((PickMePartic) o).lUid)) && (JceUtil.a(this.iCount, ((PickMePartic) o).iCount))
				&& (JceUtil.a(this.sMessage, ((PickMePartic) o).sMessage));
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.PickMePartic";
	}

	public String className() {
		return "Nimo.PickMePartic";
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public int describeContents() {
		return 0;
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.lUid, "lUid");
		displayer.a(this.iCount, "iCount");
		displayer.a(this.sMessage, "sMessage");
	}

	public int getICount() {
		return this.iCount;
	}

	public long getLUid() {
		return this.lUid;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	/**
	 * Arrays.hashCode combines the three values in order, so swapping two of them changes the
	 * result.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.iCount), JceUtil.a(this.sMessage) });
	}

	/**
	 * Mirrors writeTo's numbering; the string read takes only its number and false.
	 */
	public void readFrom(JceInputStream stream) {
		setLUid(stream.a(this.lUid, 0, false));
		setICount(stream.a(this.iCount, 1, false));
		setSMessage(stream.a(2, false));
	}

	public void setICount(int iCount) {
		this.iCount = iCount;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	/**
	 * A null sMessage is left out, so in that case only numbers 0 and 1 are passed.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.a(this.lUid, 0);
		stream.a(this.iCount, 1);
		if (this.sMessage != null) {
			stream.c(this.sMessage, 2);
		}
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}
}
