/*
 * Holds a user identity and a message group id as a JCE struct that Android can also pass as a
 * Parcelable. writeTo sends both fields out under the numbers 0 and 1, and readFrom reads them
 * back under the same numbers. writeToParcel stores writeTo's bytes as one array, and CREATOR
 * rebuilds an instance from that array through readFrom. A static cache_tUserId is shared by all
 * instances.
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

public class GetMsgGroupMemberListReq extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * 用户标识
	 */
	public UserId tUserId = null;
	/**
	 * 消息组id
	 */
	public long lMsgGroupId = 0;

	public GetMsgGroupMemberListReq() {
		setTUserId(null);
		// Re-applies the initializer, leaving a null user id and group id 0.
		setLMsgGroupId(lMsgGroupId);
	}
	
	public GetMsgGroupMemberListReq(
			UserId tUserId, 
			long lMsgGroupId) {
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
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

	/**
	 * 消息组id
	 * @return  消息组id
	 */
	public long getLMsgGroupId() {
		return lMsgGroupId;
	}

	/**
	 * 消息组id  
	 * @param lMsgGroupId 消息组id 
	 */
	public void setLMsgGroupId(long lMsgGroupId) {
		this.lMsgGroupId = lMsgGroupId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Comparing exact classes means a subclass instance never equals an instance of this
		// class, even with identical fields.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		GetMsgGroupMemberListReq other = (GetMsgGroupMemberListReq)obj;
		return 
			(JceUtil.a(tUserId, other.tUserId)) && 
			JceUtil.a(lMsgGroupId, other.lMsgGroupId);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, in the same order, so equal objects
		// hash alike.
		return Arrays.hashCode(new int[]{
			JceUtil.a(tUserId),
			JceUtil.a(lMsgGroupId)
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
		// A null tUserId is left out of the stream, while lMsgGroupId is always written.
		if (null != tUserId) {
			os.a(tUserId, 0);
		}
		os.a(lMsgGroupId, 1);
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Created on the first readFrom and reused by every later one, on any instance.
		if(cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId)is.b(cache_tUserId, 0, false));
		setLMsgGroupId(is.a(lMsgGroupId, 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(tUserId, "tUserId");
		jd.a(lMsgGroupId, "lMsgGroupId");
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
    
	public static final Parcelable.Creator<GetMsgGroupMemberListReq> CREATOR = new Parcelable.Creator<GetMsgGroupMemberListReq>() {
		@Override
		public GetMsgGroupMemberListReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public GetMsgGroupMemberListReq[] newArray(int size) {
			return allocateArray(size);
		}

		public GetMsgGroupMemberListReq parseFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(data);
			GetMsgGroupMemberListReq ret = new GetMsgGroupMemberListReq();
			ret.readFrom(jis);
			return ret;
		}

		public GetMsgGroupMemberListReq[] allocateArray(int size) {
			return new GetMsgGroupMemberListReq[size];
		}
	};
	
	static UserId cache_tUserId;

	public String className()
	{
		// Returns the Nimo-prefixed struct name, unlike fullClassName, which gives the Java class
		// name.
		return "Nimo.GetMsgGroupMemberListReq";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberListReq";
	}

}
