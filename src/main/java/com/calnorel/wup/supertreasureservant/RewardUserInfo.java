/*
 * Holds two strings, sNickName and sAvatar, and converts them to and from a JCE stream and an
 * Android Parcel. writeTo passes sNickName with number 0 and sAvatar with number 1, skipping
 * either one when it is null, and readFrom reads the same two numbers back through the setters.
 * The Parcel path stores the output of writeTo as one byte array, and CREATOR decodes it into a
 * new instance through readFrom. GiftEventNotice holds an instance of this type as its tUserInfo.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 当前累计获奖 用户信息
 */
public class RewardUserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decoding always starts from a new RewardUserInfo, so the result holds only what readFrom
     * sets from the stored bytes.
     */
    public static final Parcelable.Creator<RewardUserInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RewardUserInfo parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RewardUserInfo rewardUserInfo = new RewardUserInfo();
            rewardUserInfo.readFrom(jceInputStream);
            return rewardUserInfo;
        }

        public RewardUserInfo[] createArray(int i) {
            return new RewardUserInfo[i];
        }
    };
    /**
     * Both fields start as empty strings rather than null, so a default instance still gets a
     * writeTo call for each of numbers 0 and 1.
     */
    public String sAvatar = "";
    public String sNickName = "";

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves both strings empty, because each setter only reassigns the field's own initial value.
     */
    public RewardUserInfo() {
        setSNickName(this.sNickName);
        setSAvatar(this.sAvatar);
    }

    /**
     * The parameter order is nickname first and avatar second, the reverse of the field
     * declarations. Arguments are stored as given, and null is accepted.
     */
    public RewardUserInfo(String nickName, String avatar) {
        setSNickName(nickName);
        setSAvatar(avatar);
    }

    public String className() {
        return "Nimo.RewardUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.RewardUserInfo";
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardUserInfo rewardUserInfo = (RewardUserInfo) obj;
        // Both strings feed this check and hashCode in the same order, so a change to one must be
        // matched in the other.
        if (!JceUtil.a(this.sNickName, rewardUserInfo.sNickName) || !JceUtil.a(this.sAvatar, rewardUserInfo.sAvatar)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sNickName), JceUtil.a(this.sAvatar)});
    }

    public Object clone() {
        // Returns null when super.clone reports that cloning is unsupported, so callers must check
        // the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped, so an instance with both fields null produces output with
        // neither number 0 nor number 1.
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.c(nickName, 0);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.c(avatar, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // These string reads take only the number and false, without the current field value that
        // the int reads in this package pass.
        setSNickName(jceInputStream.a(0, false));
        setSAvatar(jceInputStream.a(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatar, "sAvatar");
    }

    /**
     * The flags argument i is ignored; both strings go into the Parcel together as one byte array
     * built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
