/*
 * Holds a user identity, a message group id and a list of invited uids as a JCE struct that
 * Android can also pass as a Parcelable. writeTo sends the fields out under the numbers 0, 1 and
 * 2, and readFrom reads them back under the same numbers. writeToParcel and CREATOR carry
 * writeTo's bytes through a Parcel and rebuild an instance with readFrom. Two static caches,
 * cache_tUserId and cache_vInviteUids, are shared by all instances and created lazily on the first
 * readFrom.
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

import java.util.ArrayList;
import java.util.Arrays;

public class InviteUserJoinMsgGroupReq extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * 用户标识
	 */
	public UserId tUserId = null;
	/**
	 * 消息组id
	 */
	public long lMsgGroupId = 0;
	/**
	 * 邀请用户列表
	 */
	public ArrayList<Long> vInviteUids = null;

	public InviteUserJoinMsgGroupReq() {
		setTUserId(null);
		setLMsgGroupId(lMsgGroupId);
		// Re-applies the initializers, leaving a null user id, group id 0 and a null uid list.
		setVInviteUids(vInviteUids);
	}
	
	public InviteUserJoinMsgGroupReq(
			UserId tUserId, 
			long lMsgGroupId, 
			ArrayList<Long> vInviteUids) {
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
		setVInviteUids(vInviteUids);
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

	/**
	 * 邀请用户列表
	 * @return  邀请用户列表
	 */
	public ArrayList<Long> getVInviteUids() {
		return vInviteUids;
	}

	/**
	 * 邀请用户列表  
	 * @param vInviteUids 邀请用户列表 
	 */
	public void setVInviteUids(ArrayList<Long> vInviteUids) {
		this.vInviteUids = vInviteUids;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		InviteUserJoinMsgGroupReq other = (InviteUserJoinMsgGroupReq)obj;
		return 
			(JceUtil.a(tUserId, other.tUserId)) && 
			JceUtil.a(lMsgGroupId, other.lMsgGroupId) && 
			JceUtil.a(vInviteUids, other.vInviteUids);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, in the same order, so equal objects
		// hash alike.
		return Arrays.hashCode(new int[]{
			JceUtil.a(tUserId),
			JceUtil.a(lMsgGroupId),
			JceUtil.a(vInviteUids)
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
		// tUserId and vInviteUids are skipped when null, while lMsgGroupId is always written, even
		// when 0.
		if (null != tUserId) {
			os.a(tUserId, 0);
		}
		os.a(lMsgGroupId, 1);
		if (null != vInviteUids) {
			os.a(vInviteUids, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		if(cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId)is.b(cache_tUserId, 0, false));
		setLMsgGroupId(is.a(lMsgGroupId, 1, false));
		// Built once with a single element, 0 boxed as a Long, and reused by every later readFrom
		// on any instance.
		if(cache_vInviteUids == null) {
			cache_vInviteUids = new ArrayList<Long>();
			long tmp = 0;
			cache_vInviteUids.add(tmp);
		}
		// The cast is unchecked, so the element type of the returned list is not verified here.
		setVInviteUids((ArrayList<Long>)is.a(cache_vInviteUids, 2, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(tUserId, "tUserId");
		jd.a(lMsgGroupId, "lMsgGroupId");
		jd.a(vInviteUids, "vInviteUids");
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
    
	public static final Parcelable.Creator<InviteUserJoinMsgGroupReq> CREATOR = new Parcelable.Creator<InviteUserJoinMsgGroupReq>() {
		@Override
		public InviteUserJoinMsgGroupReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public InviteUserJoinMsgGroupReq[] newArray(int size) {
			return allocateArray(size);
		}

		public InviteUserJoinMsgGroupReq parseFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(data);
			// A default instance is built first and then filled in by readFrom from the bytes.
			InviteUserJoinMsgGroupReq ret = new InviteUserJoinMsgGroupReq();
			ret.readFrom(jis);
			return ret;
		}

		public InviteUserJoinMsgGroupReq[] allocateArray(int size) {
			return new InviteUserJoinMsgGroupReq[size];
		}
	};
	
	static UserId cache_tUserId;
	@SuppressWarnings("unchecked")
	static ArrayList<Long> cache_vInviteUids;

	public String className()
	{
		// Returns the Nimo-prefixed struct name, unlike fullClassName, which gives the Java class
		// name.
		return "Nimo.InviteUserJoinMsgGroupReq";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq";
	}

}
