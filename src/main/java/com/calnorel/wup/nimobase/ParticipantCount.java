/*
 * Pairs a room id with a count, both longs. It moves them through the JCE tagged encoding at tags
 * 0 and 1 and through an Android Parcel as one encoded byte array. writeToParcel produces that
 * array with writeTo, and CREATOR decodes it back with readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ParticipantCount extends JceStruct implements Parcelable,Cloneable {
	public static final Creator<ParticipantCount> CREATOR = new Creator() {
		public ParticipantCount createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public ParticipantCount[] newArray(int size) {
			return newParticipantCountArray(size);
		}


		// Must read the single byte array that writeToParcel wrote.
		public ParticipantCount readFromParcel(Parcel parcel) {
			byte[] b=parcel.createByteArray();
			JceInputStream bs=new JceInputStream();
			bs.a(b);
			ParticipantCount res=new ParticipantCount();
			res.readFrom(bs);
			return res;
		}

		public ParticipantCount[] newParticipantCountArray(int size) {
			return new ParticipantCount[size];
		}
	};
/**
 * Both fields default to 0.
 */
public long lRoomId = ((long)0);
public long lCount = ((long)0);
	public ParticipantCount () {
		setLRoomId(lRoomId);
		setLCount(lCount);
	}

	public ParticipantCount (long lRoomId,long lCount) {
		setLRoomId(lRoomId);
		setLCount(lCount);
	}
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long value) {
		this.lRoomId = value;
	}
	public long getLCount() {
		return lCount;
	}
	public void setLCount(long value) {
		this.lCount = value;
	}
	/**
	 * Requires the exact same class, so a subclass instance never compares equal, and then both
	 * longs equal.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ParticipantCount that = (ParticipantCount)o;
		return (JceUtil.a(lRoomId, that.lRoomId)) && 
			(JceUtil.a(lCount, that.lCount));

	}

	/**
	 * Hashes the two fields equals compares, in the same order, so equal objects hash alike.
	 */
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{
			JceUtil.a(lRoomId), 
			JceUtil.a(lCount)});
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Both longs are always written, and the tags must match readFrom's.
	 */
	public void writeTo(JceOutputStream oos) {
			oos.a(lRoomId,0);
			oos.a(lCount,1);
	}

	/**
	 * Each read passes the field's current value with its tag and a false flag.
	 */
	public void readFrom(JceInputStream ois) {
	setLRoomId(ois.a(lRoomId, 0, false));
	setLCount(ois.a(lCount, 1, false));
	}


	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lCount, "lCount");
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
		return "com.calnorel.wup.nimobase.ParticipantCount";
	}
	
	public String className() {
		return "Nimo.ParticipantCount";
	}
}
