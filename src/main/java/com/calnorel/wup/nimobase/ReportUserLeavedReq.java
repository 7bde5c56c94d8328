/*
 * Holds two long ids and a string under the names lRoomId, lUid and sGuid, and converts them to
 * and from the JCE stream format. writeTo and readFrom pair each field with the same number (0, 1
 * and 2), so the two methods must change together. Parceling goes through the same path.
 * writeToParcel stores the bytes built by writeTo as one byte array, and CREATOR reads that array
 * back into a fresh default instance through readFrom.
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

public class ReportUserLeavedReq extends JceStruct implements Parcelable, Cloneable {
	public long lRoomId = 0;
	public long lUid = 0;
	public String sGuid = "";

	/**
	 * Feeds each field's initializer back through its setter, so a default instance holds 0, 0 and
	 * an empty string. CREATOR builds this instance before calling readFrom.
	 */
	public ReportUserLeavedReq() {
		this.setLRoomId(this.lRoomId);
		this.setLUid(this.lUid);
		this.setSGuid(this.sGuid);
	}
	public ReportUserLeavedReq(long lRoomId, long lUid, String sGuid) {
		this.setLRoomId(lRoomId);
		this.setLUid(lUid);
		this.setSGuid(sGuid);
	}

	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public String getSGuid() {
		return sGuid;
	}
	public void setSGuid(String sGuid) {
		this.sGuid = sGuid;
	}
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ReportUserLeavedReq other = (ReportUserLeavedReq) o;
		// Equal only for the exact same runtime class, never a subclass, and only when all three
		// field checks pass.
		return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(lUid, other.lUid) && JceUtil.a(sGuid, other.sGuid));
	}
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(lRoomId), JceUtil.a(lUid), JceUtil.a(sGuid) });
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.lRoomId, 0);
		_os.a(this.lUid, 1);
		// A null sGuid is left out of the output entirely, while both longs are always written.
		if (this.sGuid != null) {
			_os.c(this.sGuid, 2);
		}
	}
	public void readFrom(JceInputStream _is) {
		this.setLRoomId(_is.a(this.lRoomId, 0, false));
		this.setLUid(_is.a(this.lUid, 1, false));
		this.setSGuid(_is.a(2, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sGuid, "sGuid");
	}
	public void writeToParcel(Parcel $dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		$dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<ReportUserLeavedReq> CREATOR = new Parcelable.Creator<ReportUserLeavedReq>() {
		public ReportUserLeavedReq createFromParcel(Parcel $source) {
			byte $content[] = $source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a($content);
			ReportUserLeavedReq _object = new ReportUserLeavedReq();
			_object.readFrom(_is);
			return _object;
		}
		public ReportUserLeavedReq[] newArray(int size) {
			return new ReportUserLeavedReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.ReportUserLeavedReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.ReportUserLeavedReq";
	}
}
