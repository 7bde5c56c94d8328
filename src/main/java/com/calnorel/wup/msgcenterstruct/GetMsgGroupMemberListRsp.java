/*
 * Holds a result code, an error message and a list of UserInfo members as a JCE struct that
 * Android can also pass as a Parcelable. writeTo sends the fields out under the numbers 0, 1 and
 * 2, and readFrom reads them back under the same numbers through the setters. writeToParcel and
 * CREATOR carry writeTo's bytes through a Parcel and rebuild an instance with readFrom. A static
 * cache_vMemberList is shared by all instances.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMsgGroupMemberListRsp extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * 错误码
	 */
	public int iCode = 0;
	/**
	 * 错误提示信息
	 */
	public String sErrMsg = "";
	/**
	 * 成员列表
	 */
	public ArrayList<UserInfo> vMemberList = null;

	public GetMsgGroupMemberListRsp() {
		setICode(0);
		// sErrMsg keeps its empty-string default, so a default instance still writes field 1,
		// whereas vMemberList stays null and is skipped.
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}
	
	public GetMsgGroupMemberListRsp(
			int iCode, 
			String sErrMsg, 
			ArrayList<UserInfo> vMemberList) {
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setVMemberList(vMemberList);
	}

	/**
	 * 错误码
	 * @return  错误码
	 */
	public int getICode() {
		return iCode;
	}

	/**
	 * 错误码  
	 * @param iCode 错误码 
	 */
	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	/**
	 * 错误提示信息
	 * @return  错误提示信息
	 */
	public String getSErrMsg() {
		return sErrMsg;
	}

	/**
	 * 错误提示信息  
	 * @param sErrMsg 错误提示信息 
	 */
	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	/**
	 * 成员列表
	 * @return  成员列表
	 */
	public ArrayList<UserInfo> getVMemberList() {
		return vMemberList;
	}

	/**
	 * 成员列表  
	 * @param vMemberList 成员列表 
	 */
	public void setVMemberList(ArrayList<UserInfo> vMemberList) {
		this.vMemberList = vMemberList;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		GetMsgGroupMemberListRsp other = (GetMsgGroupMemberListRsp)obj;
		// All three fields take part, so two responses with the same code but different member
		// lists are unequal.
		return 
			JceUtil.a(iCode, other.iCode) && 
			JceUtil.a(sErrMsg, other.sErrMsg) && 
			JceUtil.a(vMemberList, other.vMemberList);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.a(iCode),
			JceUtil.a(sErrMsg),
			JceUtil.a(vMemberList)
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
		os.a(iCode, 0);
		// Only iCode is written unconditionally; a null message or member list, set through the
		// constructor or setters, is left out.
		if (null != sErrMsg) {
			os.c(sErrMsg, 1);
		}
		if (null != vMemberList) {
			os.a(vMemberList, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		setICode(is.a(iCode, 0, false));
		setSErrMsg(is.a( 1, false));
		// Built once, holding a single default UserInfo, and reused by every later readFrom on any
		// instance.
		if(cache_vMemberList == null) {
			cache_vMemberList = new ArrayList<UserInfo>();
			UserInfo tmp = new UserInfo();
			cache_vMemberList.add(tmp);
		}
		// The cast is unchecked, so the element type of the returned list is not verified here.
		setVMemberList((ArrayList<UserInfo>)is.a(cache_vMemberList, 2, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(iCode, "iCode");
		jd.a(sErrMsg, "sErrMsg");
		jd.a(vMemberList, "vMemberList");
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
    
	public static final Parcelable.Creator<GetMsgGroupMemberListRsp> CREATOR = new Parcelable.Creator<GetMsgGroupMemberListRsp>() {
		@Override
		public GetMsgGroupMemberListRsp createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public GetMsgGroupMemberListRsp[] newArray(int size) {
			return allocateArray(size);
		}

		public GetMsgGroupMemberListRsp parseFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(data);
			GetMsgGroupMemberListRsp ret = new GetMsgGroupMemberListRsp();
			ret.readFrom(jis);
			return ret;
		}

		public GetMsgGroupMemberListRsp[] allocateArray(int size) {
			return new GetMsgGroupMemberListRsp[size];
		}
	};
	
	@SuppressWarnings("unchecked")
	static ArrayList<UserInfo> cache_vMemberList;

	public String className()
	{
		// Returns the Nimo-prefixed struct name, unlike fullClassName, which gives the Java class
		// name.
		return "Nimo.GetMsgGroupMemberListRsp";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberListRsp";
	}

}
