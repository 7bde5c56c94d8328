/*
 * Carries a message group id lMsgGroupId together with a UserId, a title, a description and an int
 * join type. It converts this data to and from Jce streams and Android Parcels. writeTo and
 * readFrom link the five fields to numbers 0 to 4 in declaration order. writeToParcel wraps the
 * writeTo bytes in one Parcel byte array, and CREATOR hands that array back to readFrom on a new
 * default instance. equals and hashCode cover all five fields, so two requests match only when
 * each field does.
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

public class UpdateMsgGroupInfoReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * This field is shared by all instances and created on the first readFrom. It is then passed
     * in with number 0 on every later read.
     */
    static UserId cache_tUserId;

	public UserId tUserId;
	public long lMsgGroupId;
	public String sTitle;
	public String sDescribe;
	public int iJoinType;

	/**
	 * Sets defaults of a null user, group 0, empty strings and join type 0, which CREATOR relies
	 * on before readFrom runs. The setter calls that follow store the same values again.
	 */
	public UpdateMsgGroupInfoReq() {
		this.tUserId = null;
		this.lMsgGroupId = 0L;
		this.sTitle = "";
		this.sDescribe = "";
		this.iJoinType = 0;
		setTUserId(this.tUserId);
		setLMsgGroupId(this.lMsgGroupId);
		setSTitle(this.sTitle);
		setSDescribe(this.sDescribe);
		setIJoinType(this.iJoinType);
	}

	/**
	 * No field has an initializer, so each argument, null included, becomes the field value
	 * directly.
	 */
	public UpdateMsgGroupInfoReq(UserId tUserId, long lMsgGroupId,
			String sTitle, String sDescribe, int iJoinType) {
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
		setSTitle(sTitle);
		setSDescribe(sDescribe);
		setIJoinType(iJoinType);
	}

	public String className() {
		return "Nimo.UpdateMsgGroupInfoReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq";
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public long getLMsgGroupId() {
		return this.lMsgGroupId;
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public String getSDescribe() {
		return this.sDescribe;
	}

	public int getIJoinType() {
		return this.iJoinType;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLMsgGroupId(long lMsgGroupId) {
		this.lMsgGroupId = lMsgGroupId;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public void setSDescribe(String sDescribe) {
		this.sDescribe = sDescribe;
	}

	public void setIJoinType(int iJoinType) {
		this.iJoinType = iJoinType;
	}


	@Override
	public Object clone()
	{
		Object copy = null;
		try {
			copy = super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return copy;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		// The cast is safe here because the getClass check above has already confirmed the exact
		// class.
		UpdateMsgGroupInfoReq updateMsgGroupInfoReq = (UpdateMsgGroupInfoReq) obj;
		return ((JceUtil.a(this.tUserId, updateMsgGroupInfoReq.tUserId))
				&& (JceUtil.a(this.lMsgGroupId, updateMsgGroupInfoReq.lMsgGroupId))
				&& (JceUtil.a(this.sTitle, updateMsgGroupInfoReq.sTitle))
				&& (JceUtil.a(this.sDescribe,
				updateMsgGroupInfoReq.sDescribe)) && (JceUtil
				.a(this.iJoinType, updateMsgGroupInfoReq.iJoinType)));
	}

	public int hashCode() {
		// Arrays.hashCode folds the five per-field hashes as 31 * running + next, starting at 1.
		// For example, per-field hashes 0, 0, 0, 0, 0 give 31^5 = 28629151.
		int[] arrayOfInt = new int[5];
		arrayOfInt[0] = JceUtil.a(this.tUserId);
		arrayOfInt[1] = JceUtil.a(this.lMsgGroupId);
		arrayOfInt[2] = JceUtil.a(this.sTitle);
		arrayOfInt[3] = JceUtil.a(this.sDescribe);
		arrayOfInt[4] = JceUtil.a(this.iJoinType);
		return Arrays.hashCode(arrayOfInt);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		// Only the UserId and the two strings are guarded against null. The group id and join type
		// are primitives and are written every time.
		if (this.tUserId != null)
			jceOutputStream.a(this.tUserId, 0);
		jceOutputStream.a(this.lMsgGroupId, 1);
		if (this.sTitle != null)
			jceOutputStream.c(this.sTitle, 2);
		if (this.sDescribe != null)
			jceOutputStream.c(this.sDescribe, 3);
		jceOutputStream.a(this.iJoinType, 4);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		// The UserId is created lazily once, and the same object then serves the readFrom of every
		// instance.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId)jceInputStream.b(cache_tUserId, 0, false));
		// Primitive fields pass their current value along with their number. On an instance made
		// by CREATOR this value is 0 for both the group id and the join type.
		setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 1, false));
		setSTitle(jceInputStream.a(2, false));
		setSDescribe(jceInputStream.a(3, false));
		setIJoinType(jceInputStream.a(this.iJoinType, 4, false));
	}

	@Override
	public void display(StringBuilder stringBuilder, int level) {
		// Fields are listed in the same order writeTo writes them, each under its own field name.
		JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
		displayer.a(this.tUserId, "tUserId");
		displayer.a(this.lMsgGroupId, "lMsgGroupId");
		displayer.a(this.sTitle, "sTitle");
		displayer.a(this.sDescribe, "sDescribe");
		displayer.a(this.iJoinType, "iJoinType");
	}

	@Override
	public int describeContents()
	{
		// Returning 0 tells Android the parcel holds no file descriptors or other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// The request travels as one byte array built by writeTo, and flags is not used.
		parcel.writeByteArray(jceOutputStream.b());
	}

	public static final Parcelable.Creator<UpdateMsgGroupInfoReq> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoReq>()
	{
		@Override
		public UpdateMsgGroupInfoReq createFromParcel(Parcel parcel) {
			// This array must be the one writeToParcel produced, since readFrom parses it with the
			// numbers 0 to 4.
			byte[] arrayOfByte = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(arrayOfByte);
			UpdateMsgGroupInfoReq updateMsgGroupInfoReq = new UpdateMsgGroupInfoReq();
			updateMsgGroupInfoReq.readFrom(jceInputStream);
			return updateMsgGroupInfoReq;
		}

		@Override
		public UpdateMsgGroupInfoReq[] newArray(int size) {
			return new UpdateMsgGroupInfoReq[size];
		}
	};
}
