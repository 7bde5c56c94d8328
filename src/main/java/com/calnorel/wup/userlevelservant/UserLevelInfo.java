/*
 * Record of one user's uid lUid, experience lExp and level iLevel. All three fields are
 * primitives, so there is no null handling and no static cache. writeTo emits the fields under
 * indices 0, 1 and 2, and readFrom reads them back with the same indices, passing each current
 * value in and storing the result. The Parcel form is just those bytes, rebuilt through readFrom
 * on a new default instance. equals, hashCode and display all walk the fields in the same order.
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

public class UserLevelInfo extends JceStruct implements Parcelable,Cloneable {

	public UserLevelInfo() {
		this.setLUid(0L);
		// The initializers have already set lExp and iLevel to 0, so these calls keep those
		// defaults.
		this.setLExp(( lExp ));
		this.setILevel(( iLevel ));
	}

	public UserLevelInfo(long lUid, long lExp, int iLevel) {
		this.setLUid(lUid);
		this.setLExp(( lExp ));
		this.setILevel(( iLevel ));
	}

	public long lUid = 0L;
	/*
	*  用户 uid
	*/
	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long lExp = 0L;
	/*
	*  经验值
	*/
	public long getLExp() {
		return lExp;
	}

	public void setLExp(long lExp) {
		this.lExp = lExp;
	}

	public int iLevel = 0;
	/*
	* 具体等级信息
	*/
	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserLevelInfo bean = (UserLevelInfo) o;
		// The exact-class check comes first, then uid, experience and level must all compare
		// equal.
		return JceUtil.a(( lUid), ( bean.lUid ))
				&& JceUtil.a(( lExp ), ( bean.lExp ))
				&& JceUtil.a(( iLevel ), ( bean.iLevel ));
	}

	@Override
	public int hashCode() {
		// The hash array has one entry per field, in equals order. Edit both together.
		return Arrays.hashCode( new int[]{ JceUtil.a( this.lUid ), JceUtil.a( this.lExp ), JceUtil.a( this.iLevel )});
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Returns null instead of throwing when cloning is refused.
			return null;
		}
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		// readFrom uses these same indices, 0, 1 and 2, for the same fields. Adding a field means
		// picking an unused index on both sides.
		stream.a(this.lUid, 0);
		stream.a(this.lExp, 1);
		stream.a(this.iLevel, 2);

	}

	@Override
	public void readFrom(JceInputStream stream) {

		setLUid(  stream.a(this.lUid,0,false));
		// The casts change nothing, since lExp is already a long and iLevel already an int.
		setLExp( stream.a((long) this.lExp,1,false));
		setILevel( stream.a((int )this.iLevel, 2,false));
	}

	@Override
	public void display(StringBuilder builder, int indent) {
		JceDisplayer displayer = new JceDisplayer(builder, indent);
		displayer.a(this.lUid, "lUid");
		displayer.a(this.lExp, "lExp");
		// Labels match the field names, and the order matches writeTo.
		displayer.a(this.iLevel, "iLevel");

	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jos =new JceOutputStream();
		this.writeTo(jos);
		parcel.writeByteArray(jos.b());
	}

	public static final Parcelable.Creator<UserLevelInfo> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return this.readFromParcel(parcel);
		}

		public UserLevelInfo[] newArray(int i) {
			return this.newTypedArray(i);
		}

		public UserLevelInfo readFromParcel(Parcel parcel) {
			// Bytes written by writeToParcel go into a JceInputStream and are replayed by readFrom
			// on a new default instance.
			byte[] buf = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(buf);
			UserLevelInfo userLevelInfo = new UserLevelInfo();
			userLevelInfo.readFrom(jceInputStream);
			return userLevelInfo;
		}


		public UserLevelInfo[] newTypedArray(int i) {
			return new UserLevelInfo[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		// Returns a prefixed dotted name, distinct from the package-qualified name that
		// fullClassName returns.
		return "Nimo.UserLevelInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.userlevelservant.UserLevelInfo";
	}

}
