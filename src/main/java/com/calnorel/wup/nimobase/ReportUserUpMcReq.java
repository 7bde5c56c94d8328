/*
 * Holds a room id, a user id, a name, an image URL, an int under iSex, a country string and a
 * guid, and converts them to and from the JCE stream format. writeTo and readFrom pair each field
 * with a fixed number, and both methods use the same numbering, which jumps from 1 to 3.
 * writeToParcel wraps the writeTo bytes in one Parcel byte array. CREATOR reverses that by
 * building a default instance and calling readFrom on the bytes.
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

public class ReportUserUpMcReq extends JceStruct implements Parcelable, Cloneable {
	public long lRoomId = 0;
	public long lUid = 0;
	public String sName = "";
	public String sImageUrl = "";
	public int iSex = 0;
	public String sCountry = "";
	public String sGuid = "";

	/**
	 * Passes each initializer value back through its setter, leaving 0 for the numbers and empty
	 * strings for the text fields until readFrom fills them in CREATOR.
	 */
	public ReportUserUpMcReq() {
		this.setLRoomId(this.lRoomId);
		this.setLUid(this.lUid);
		this.setSName(this.sName);
		this.setSImageUrl(this.sImageUrl);
		this.setISex(this.iSex);
		this.setSCountry(this.sCountry);
		this.setSGuid(this.sGuid);
	}
	public ReportUserUpMcReq(long lRoomId, long lUid, String sName, String sImageUrl, int iSex, String sCountry, String sGuid) {
		this.setLRoomId(lRoomId);
		this.setLUid(lUid);
		this.setSName(sName);
		this.setSImageUrl(sImageUrl);
		this.setISex(iSex);
		this.setSCountry(sCountry);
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
	public String getSName() {
		return sName;
	}
	public void setSName(String sName) {
		this.sName = sName;
	}
	public String getSImageUrl() {
		return sImageUrl;
	}
	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}
	public int getISex() {
		return iSex;
	}
	public void setISex(int iSex) {
		this.iSex = iSex;
	}
	public String getSCountry() {
		return sCountry;
	}
	public void setSCountry(String sCountry) {
		this.sCountry = sCountry;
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
		ReportUserUpMcReq other = (ReportUserUpMcReq) o;
		// Requires the exact same runtime class, then checks all seven fields in declaration order
		// and stops at the first mismatch.
		return (JceUtil.a(lRoomId, other.lRoomId) && JceUtil.a(lUid, other.lUid)
				&& JceUtil.a(sName, other.sName) && JceUtil.a(sImageUrl, other.sImageUrl)
				&& JceUtil.a(iSex, other.iSex) && JceUtil.a(sCountry, other.sCountry)
				&& JceUtil.a(sGuid, other.sGuid));
	}
	public int hashCode() {
		// Collects one int per field in a fixed order and hashes the array. Equal field sets give
		// equal hashes only as long as this list and equals cover the same seven fields.
		return Arrays.hashCode(new int[] { JceUtil.a(lRoomId), JceUtil.a(lUid), JceUtil.a(sName), JceUtil.a(sImageUrl),
				JceUtil.a(iSex), JceUtil.a(sCountry), JceUtil.a(sGuid) });
	}
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is dropped and null
			// is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(this.lRoomId, 0);
		_os.a(this.lUid, 1);
		// Each string is written only when non-null, while the int and both longs are written
		// unconditionally. Numbers 3 to 7 here must stay aligned with readFrom.
		if (this.sName != null) {
			_os.c(this.sName, 3);
		}
		if (this.sImageUrl != null) {
			_os.c(this.sImageUrl, 4);
		}
		_os.a(this.iSex, 5);
		if (this.sCountry != null) {
			_os.c(this.sCountry, 6);
		}
		if (this.sGuid != null) {
			_os.c(this.sGuid, 7);
		}
	}
	public void readFrom(JceInputStream _is) {
		this.setLRoomId(_is.a(this.lRoomId, 0, false));
		this.setLUid(_is.a(this.lUid, 1, false));
		// Strings are read by number alone, with no current value passed in, unlike the longs and
		// the int.
		this.setSName(_is.a(3, false));
		this.setSImageUrl(_is.a(4, false));
		this.setISex(_is.a(this.iSex, 5, false));
		this.setSCountry(_is.a(6, false));
		this.setSGuid(_is.a(7, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.lUid, "lUid");
		_ds.a(this.sName, "sName");
		_ds.a(this.sImageUrl, "sImageUrl");
		_ds.a(this.iSex, "iSex");
		_ds.a(this.sCountry, "sCountry");
		_ds.a(this.sGuid, "sGuid");
	}
	public void writeToParcel(Parcel $dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		$dest.writeByteArray(_os.b());
	}

	public static final Parcelable.Creator<ReportUserUpMcReq> CREATOR = new Parcelable.Creator<ReportUserUpMcReq>() {
		public ReportUserUpMcReq createFromParcel(Parcel $source) {
			byte $content[] = $source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a($content);
			ReportUserUpMcReq _object = new ReportUserUpMcReq();
			_object.readFrom(_is);
			return _object;
		}
		public ReportUserUpMcReq[] newArray(int size) {
			return new ReportUserUpMcReq[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.ReportUserUpMcReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.ReportUserUpMcReq";
	}
}
