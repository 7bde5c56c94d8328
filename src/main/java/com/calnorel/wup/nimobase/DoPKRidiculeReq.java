/*
 * Carries a user object, an anchor number and an item object as fields numbered 0 to 2. writeTo
 * serializes them, readFrom rebuilds them, and Android parcels carry the writeTo bytes as one
 * array. Both object fields start as null. readFrom fills them using static prototypes shared by
 * all instances.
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

public class DoPKRidiculeReq extends JceStruct implements Parcelable,
		Cloneable {
	public UserId tUser;
	public long lAnchorUID;
	public PKRidiculeItem tItem;

	public DoPKRidiculeReq() {
		this.tUser = null;
		setTUser(this.tUser);
		this.lAnchorUID = 0L;
		setLAnchorUID(this.lAnchorUID);
		this.tItem = null;
		setTItem(this.tItem);
	}

	public DoPKRidiculeReq(UserId tUser, long lAnchorUID, PKRidiculeItem tItem) {
		setTUser(tUser);
		setLAnchorUID(lAnchorUID);
		setTItem(tItem);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLAnchorUID() {
		return this.lAnchorUID;
	}

	public void setLAnchorUID(long lAnchorUID) {
		this.lAnchorUID = lAnchorUID;
	}

	public PKRidiculeItem getTItem() {
		return this.tItem;
	}

	public void setTItem(PKRidiculeItem tItem) {
		this.tItem = tItem;
	}

	/**
	 * After the same-class check, the three fields are compared in number order, stopping at the
	 * first mismatch.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		DoPKRidiculeReq doPKRidiculeReq = (DoPKRidiculeReq) obj;
		return (JceUtil.a(this.tUser, doPKRidiculeReq.tUser))
				&& (JceUtil.a(this.lAnchorUID, doPKRidiculeReq.lAnchorUID))
				&& (JceUtil.a(this.tItem, doPKRidiculeReq.tItem));
	}

	/**
	 * With helper results a, b and c for tUser, lAnchorUID and tItem, Arrays.hashCode gives ((31 +
	 * a) * 31 + b) * 31 + c.
	 */
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
				Integer.valueOf(JceUtil.a(this.tUser)),
				Integer.valueOf(JceUtil.a(this.lAnchorUID)),
				Integer.valueOf(JceUtil.a(this.tItem)) });
	}

	/**
	 * Gives null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return object;
	}

	/**
	 * lAnchorUID is always written. tUser and tItem are written only when non-null, so a null one
	 * leaves no entry for its number.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.tUser != null) {
			jceOutputStream.a(this.tUser, 0);
		}
		jceOutputStream.a(this.lAnchorUID, 1);
		if (this.tItem != null) {
			jceOutputStream.a(this.tItem, 2);
		}
	}

	/**
	 * Each is made on the first readFrom by any instance and then reused by every later call.
	 */
	static UserId cache_tUser;
	static PKRidiculeItem cache_tItem;

	/**
	 * The numbers match writeTo. Each object result is cast to the field's type before being
	 * stored through its setter.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
		setLAnchorUID(jceInputStream.a(this.lAnchorUID, 1, false));
		if (cache_tItem == null) {
			cache_tItem = new PKRidiculeItem();
		}
		setTItem((PKRidiculeItem) jceInputStream.b(cache_tItem, 2, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb,
				level);
		jceDisplayer.a(this.tUser, "tUser");
		jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
		jceDisplayer.a(this.tItem, "tItem");
	}

	/**
	 * Reads back the byte array from writeToParcel and fills a new default object through
	 * readFrom.
	 */
	public static final Parcelable.Creator<DoPKRidiculeReq> CREATOR = new Parcelable.Creator() {
		public DoPKRidiculeReq parseFromParcel(Parcel parcel) {
			byte[] arrayOfByte = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(arrayOfByte);
			DoPKRidiculeReq doPKRidiculeReq = new DoPKRidiculeReq();
			doPKRidiculeReq.readFrom(jceInputStream);
			return doPKRidiculeReq;
		}

		public DoPKRidiculeReq[] createArray(int size) {
			return new DoPKRidiculeReq[size];
		}

		public DoPKRidiculeReq createFromParcel(Parcel parcel) {
			return parseFromParcel(parcel);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}
	};

	/**
	 * Wraps the writeTo output in one byte array; flags is ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}

	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.DoPKRidiculeReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.DoPKRidiculeReq";
	}
}
