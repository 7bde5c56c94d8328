/*
 * Holds a result code and an error message as a JCE struct that Android can also pass as a
 * Parcelable. writeTo sends the two fields out under the numbers 0 and 1, and readFrom reads them
 * back under the same numbers through the setters. writeToParcel stores writeTo's bytes as one
 * array, and CREATOR rebuilds an instance from them with readFrom. It keeps no static state.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InviteUserJoinMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {
	
	/**
	 * 错误码
	 */
	public int iCode = 0;
	/**
	 * 错误提示信息
	 */
	public String sErrMsg = "";

	public InviteUserJoinMsgGroupRsp() {
		setICode(0);
		// sErrMsg keeps its empty-string default, so a default instance still writes field 1.
		setSErrMsg(sErrMsg);
	}
	
	public InviteUserJoinMsgGroupRsp(
			int iCode, 
			String sErrMsg) {
		setICode(iCode);
		setSErrMsg(sErrMsg);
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

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			// Comparing exact classes means a subclass instance never equals an instance of this
			// class.
			return false;
		}
		InviteUserJoinMsgGroupRsp other = (InviteUserJoinMsgGroupRsp)obj;
		return 
			JceUtil.a(iCode, other.iCode) && 
			JceUtil.a(sErrMsg, other.sErrMsg);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.a(iCode),
			JceUtil.a(sErrMsg)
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
		// A null message, set through the constructor, setSErrMsg or the public field, is left out
		// of the stream.
		if (null != sErrMsg) {
			os.c(sErrMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		setICode(is.a(iCode, 0, false));
		setSErrMsg(is.a( 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.a(iCode, "iCode");
		jd.a(sErrMsg, "sErrMsg");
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
    
	public static final Parcelable.Creator<InviteUserJoinMsgGroupRsp> CREATOR = new Parcelable.Creator<InviteUserJoinMsgGroupRsp>() {
		@Override
		public InviteUserJoinMsgGroupRsp createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public InviteUserJoinMsgGroupRsp[] newArray(int size) {
			return allocateArray(size);
		}

		public InviteUserJoinMsgGroupRsp parseFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(data);
			InviteUserJoinMsgGroupRsp ret = new InviteUserJoinMsgGroupRsp();
			ret.readFrom(jis);
			return ret;
		}

		public InviteUserJoinMsgGroupRsp[] allocateArray(int size) {
			return new InviteUserJoinMsgGroupRsp[size];
		}
	};
	

	public String className()
	{
		// Returns the Nimo-prefixed struct name, unlike fullClassName, which gives the Java class
		// name.
		return "Nimo.InviteUserJoinMsgGroupRsp";
	}
	
	public String fullClassName()
	{
		return "com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp";
	}

}
