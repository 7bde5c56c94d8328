package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request struct with tags 0 to 2 on the wire. Its parcel form carries the same JCE bytes.
 */
public class DoPKRidiculeReq extends JceStruct implements Parcelable,
		Cloneable {
	public UserId tUser;
	public long lAnchorUID;
	public PKRidiculeItem tItem;

	/**
	 * tUser and tItem start as null and are left out of writeTo until set. lAnchorUID is always
	 * written, as 0 on a fresh request.
	 */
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

	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		DoPKRidiculeReq localDoPKRidiculeReq = (DoPKRidiculeReq) paramObject;
		return (JceUtil.a(this.tUser, localDoPKRidiculeReq.tUser))
				&& (JceUtil.a(this.lAnchorUID, localDoPKRidiculeReq.lAnchorUID))
				&& (JceUtil.a(this.tItem, localDoPKRidiculeReq.tItem));
	}

	public int hashCode() {
		// The hash covers the same three fields as equals, so change both together.
		return Arrays.hashCode(new Object[] {
				Integer.valueOf(JceUtil.a(this.tUser)),
				Integer.valueOf(JceUtil.a(this.lAnchorUID)),
				Integer.valueOf(JceUtil.a(this.tItem)) });
	}

	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return localObject;
	}

	/**
	 * Skipping a null struct makes its tag absent rather than encoding an empty struct.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		if (this.tUser != null) {
			paramJceOutputStream.a(this.tUser, 0);
		}
		paramJceOutputStream.a(this.lAnchorUID, 1);
		if (this.tItem != null) {
			paramJceOutputStream.a(this.tItem, 2);
		}
	}

	/**
	 * Prototype instances that tell readFrom which struct types to decode for tags 0 and 2. They
	 * are created once on the first read and shared across all instances.
	 */
	static UserId cache_tUser;
	static PKRidiculeItem cache_tItem;

	public void readFrom(JceInputStream paramJceInputStream) {
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		// Nested structs are read through b(), and the result is cast back to the prototype's
		// type.
		setTUser((UserId) paramJceInputStream.b(cache_tUser, 0, false));
		// The current value is kept if tag 1 is absent.
		setLAnchorUID(paramJceInputStream.a(this.lAnchorUID, 1, false));
		if (cache_tItem == null) {
			cache_tItem = new PKRidiculeItem();
		}
		setTItem((PKRidiculeItem) paramJceInputStream.b(cache_tItem, 2, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.a(this.tUser, "tUser");
		localJceDisplayer.a(this.lAnchorUID, "lAnchorUID");
		localJceDisplayer.a(this.tItem, "tItem");
	}

	public static final Parcelable.Creator<DoPKRidiculeReq> CREATOR = new Parcelable.Creator() {
		public DoPKRidiculeReq parseFromParcel(Parcel paramAnonymousParcel) {
			byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.a(arrayOfByte);
			DoPKRidiculeReq localDoPKRidiculeReq = new DoPKRidiculeReq();
			localDoPKRidiculeReq.readFrom(localJceInputStream);
			return localDoPKRidiculeReq;
		}

		public DoPKRidiculeReq[] createArray(int paramAnonymousInt) {
			return new DoPKRidiculeReq[paramAnonymousInt];
		}

		public DoPKRidiculeReq createFromParcel(Parcel paramAnonymousParcel) {
			return parseFromParcel(paramAnonymousParcel);
		}

		public Object[] newArray(int paramAnonymousInt) {
			return createArray(paramAnonymousInt);
		}
	};

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		paramParcel.writeByteArray(localJceOutputStream.b());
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
