/*
 * Carries a weekly gift notice as a JceStruct made of a user id, a rank and a gift picture URL.
 * writeTo and readFrom tie these to indexes 0, 1 and 2. Parceling stores the writeTo bytes as one
 * byte array, which CREATOR hands to readFrom on a new instance.
 */
package com.calnorel.wup.weekrank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekGiftNotice extends JceStruct implements Parcelable,
		Cloneable {

	public long uid = 0;

	public int rank = 0;

	public String giftPicUrl = "";

	/**
	 * Routes the initializer values through the setters, so the URL starts as an empty string, not
	 * null.
	 */
	public WeekGiftNotice() {
		setUid(this.uid);
		setRank(this.rank);
		setGiftPicUrl(this.giftPicUrl);
	}

	public WeekGiftNotice(long uid, int rank, String giftPicUrl) {
		setUid(uid);
		setRank(rank);
		setGiftPicUrl(giftPicUrl);
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getRank() {
		return this.rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getGiftPicUrl() {
		return this.giftPicUrl;
	}

	public void setGiftPicUrl(String giftPicUrl) {
		this.giftPicUrl = giftPicUrl;
	}

	/**
	 * Matches only the exact same runtime class and then compares uid, rank and giftPicUrl.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		WeekGiftNotice o = (WeekGiftNotice) obj;
		return (JceUtil.a(this.uid, o.uid))
				&& (JceUtil.a(this.rank, o.rank))
				&& (JceUtil.a(this.giftPicUrl, o.giftPicUrl));
	}

	public int hashCode() {
		int[] __hash = new int[3];
		__hash[0] = JceUtil.a(this.uid);
		__hash[1] = JceUtil.a(this.rank);
		__hash[2] = JceUtil.a(this.giftPicUrl);

		return Arrays.hashCode(__hash);
	}

	/**
	 * Returns null instead of throwing if super.clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return o;
	}

	/**
	 * A null giftPicUrl is not written, so index 2 is then absent; the indexes must stay in step
	 * with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.uid, 0);
		_os.a(this.rank, 1);

		if (this.giftPicUrl != null) {
			_os.c(this.giftPicUrl, 2);
		}
	}

	/**
	 * Mirrors writeTo's index order; the uid and rank reads also pass the current field values.
	 */
	public void readFrom(JceInputStream _is) {
		setUid(_is.a(this.uid, 0, false));
		setRank(_is.a(this.rank, 1, false));
		setGiftPicUrl(_is.a(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.a(this.uid, "uid");
		_ds.a(this.rank, "rank");
		_ds.a(this.giftPicUrl, "giftPicUrl");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags and writes the whole struct as one byte array, the form createFromParcel
	 * expects.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public static final Parcelable.Creator<WeekGiftNotice> CREATOR = new Parcelable.Creator<WeekGiftNotice>() {
		public WeekGiftNotice createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.a(buffer);
			WeekGiftNotice ret = new WeekGiftNotice();
			ret.readFrom(input);
			return ret;
		}

		public WeekGiftNotice[] newArray(int i) {
			return new WeekGiftNotice[i];
		}
	};

	public String className() {
		return "NimoWeekRank.WeekGiftNotice";
	}

	public String fullClassName() {
		return "com.duowan.NimoWeekRank.WeekGiftNotice";
	}

}
