/*
 * Request holder for a single numeric uid, lUid, that can be encoded into a JceOutputStream by
 * writeTo and decoded from a JceInputStream by readFrom. Parcel support goes through that same
 * pair: writeToParcel stores the bytes produced by writeTo, and the CREATOR feeds them to readFrom
 * on a new default instance. equals, hashCode and display all work from the one field.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
* 获取单个用户等级信息，基于用户 uid
*/
public class GetUserLevelInnerReq extends JceStruct implements Parcelable,Cloneable {

	public GetUserLevelInnerReq() {
		// The field initializer already sets lUid to 0, so this call only restates that default.
		this.setLUid(0L);
	}

	public GetUserLevelInnerReq(long lUid) {
		this.setLUid(lUid);
	}

	public long lUid = 0L;

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact runtime class must match, so an instance of a subclass is never equal to this
		// one.
		if (o == null || getClass() != o.getClass()) return false;
		GetUserLevelInnerReq bean = (GetUserLevelInnerReq) o;
		return JceUtil.a(lUid, bean.lUid);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode( new int[]{JceUtil.a((this.lUid))});
	}

	@Override
	public Object clone() {
		try {
			// The copy comes from super.clone(). On CloneNotSupportedException the method returns
			// null instead of throwing, so callers must allow for null.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// readFrom passes the same index 0 for lUid. Keep the two methods in step when fields are
		// added.
		stream.a(this.lUid, 0);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		// The current lUid is passed in with index 0, and the result of the call replaces the
		// field.
		setLUid(stream.a(this.lUid, 0,false));
	}

	@Override
	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.a(this.lUid, "lUid");
	}

	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.b());
	}

	public static final Parcelable.Creator<GetUserLevelInnerReq> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel parcel) {
			return this.readFromParcel(parcel);
		}

		public GetUserLevelInnerReq[] newArray(int i) {
			return this.newTypedArray(i);
		}

		public GetUserLevelInnerReq  readFromParcel(Parcel parcel) {
			// Only the bytes that writeToParcel wrote are read back. They go through readFrom into
			// a fresh default instance.
			byte[] buf = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(buf);
			GetUserLevelInnerReq userLevelInnerReq = new GetUserLevelInnerReq();
			userLevelInnerReq.readFrom(jceInputStream);
			return userLevelInnerReq;
		}


		public GetUserLevelInnerReq[] newTypedArray(int i) {
			return new GetUserLevelInnerReq[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		// Returns a dotted name with a prefix, unlike fullClassName, which returns the Java
		// package-qualified name.
		return "Nimo.GetUserLevelInnerReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userlevelservant.GetUserLevelInnerReq";
	}

}
