/*
 * Holds a user identity, lId and the id of the latest message as a JCE struct that Android can
 * also pass as a Parcelable. writeTo sends the fields out under the numbers 0, 1 and 2, and
 * readFrom reads them back under the same numbers through the setters. writeToParcel and CREATOR
 * carry writeTo's bytes through a Parcel and rebuild an instance with readFrom. A static
 * cache_tUserId, created on the first readFrom, is shared by all instances.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class MarkReadReq extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * 用户标识
	 */
	public UserId tUserId = null;
	public long lId = 0;
	/**
	 * 最新一条消息ID
	 */
	public long lLatestMsgId = 0;

	public MarkReadReq() {
		setTUserId(null);
		setLId(lId);
		// Re-applies the initializers, leaving a null user id and both ids at 0.
		setLLatestMsgId(lLatestMsgId);
	}
	
	public MarkReadReq(
			UserId tUserId, 
			long lId, 
			long lLatestMsgId) {
		setTUserId(tUserId);
		setLId(lId);
		setLLatestMsgId(lLatestMsgId);
	}

	/**
	 * 用户标识
	 * @return  用户标识
	 */
	public UserId getTUserId() {
		return tUserId;
	}

	/**
	 * 用户标识  
	 * @param tUserId 用户标识 
	 */
	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long getLId() {
		return lId;
	}

	public void setLId(long lId) {
		this.lId = lId;
	}

	/**
	 * 最新一条消息ID
	 * @return  最新一条消息ID
	 */
	public long getLLatestMsgId() {
		return lLatestMsgId;
	}

	/**
	 * 最新一条消息ID  
	 * @param lLatestMsgId 最新一条消息ID 
	 */
	public void setLLatestMsgId(long lLatestMsgId) {
		this.lLatestMsgId = lLatestMsgId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		MarkReadReq other = (MarkReadReq)obj;
		return 
			(JceUtil.a(tUserId, other.tUserId)) && 
			JceUtil.a(lId, other.lId) && 
			JceUtil.a(lLatestMsgId, other.lLatestMsgId);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, in the same order, so equal objects
		// hash alike.
		return Arrays.hashCode(new int[]{
			JceUtil.a(tUserId),
			JceUtil.a(lId),
			JceUtil.a(lLatestMsgId)
			});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, null is returned instead of the
			// exception.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Only tUserId can be skipped, when null; both long ids are always written, even when 0.
		if (null != tUserId) {
			os.a(tUserId, 0);
		}
		os.a(lId, 1);
		os.a(lLatestMsgId, 2);
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Created once and reused by every later readFrom, on any instance.
		if(cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		// The setters overwrite all three fields, so values set before readFrom are replaced.
		setTUserId((UserId)is.b(cache_tUserId, 0, false));
		setLId(is.a(lId, 1, false));
		setLLatestMsgId(is.a(lLatestMsgId, 2, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(tUserId, "tUserId");
		jd.a(lId, "lId");
		jd.a(lLatestMsgId, "lLatestMsgId");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// flags is ignored; parseFromParcel reads this array back with createByteArray, so the two
		// must stay matched.
		dest.writeByteArray(jos.b());
	}
    
	public static final Parcelable.Creator<MarkReadReq> CREATOR = new Parcelable.Creator<MarkReadReq>() {
		@Override
		public MarkReadReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public MarkReadReq[] newArray(int size) {
			return allocateArray(size);
		}

		public MarkReadReq parseFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(data);
			MarkReadReq ret = new MarkReadReq();
			ret.readFrom(jis);
			return ret;
		}

		public MarkReadReq[] allocateArray(int size) {
			return new MarkReadReq[size];
		}
	};
	
	static UserId cache_tUserId;

	public String className()
	{
		// Returns the Nimo-prefixed struct name, unlike fullClassName, which gives the Java class
		// name.
		return "Nimo.MarkReadReq";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.MarkReadReq";
	}

}
