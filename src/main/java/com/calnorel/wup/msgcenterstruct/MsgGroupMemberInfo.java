/*
 * Holds a uid, a nickname, an avatar string and an int flag, and converts them to and from JCE
 * bytes. writeTo and readFrom walk the four fields in the same order with the numbers 0 to 3. The
 * Parcelable support reuses that encoding: writeToParcel stores writeTo's output as one byte
 * array, and CREATOR reads that array back into a fresh instance through readFrom. equals and
 * hashCode both cover all four fields.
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

public class MsgGroupMemberInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The whole struct travels as one
     * byte array, so both sides depend on the numbering that writeTo and readFrom share.
     */
    public static final Parcelable.Creator<MsgGroupMemberInfo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return allocArray(i);
        }

        // Reads the byte array first and passes it to a new JceInputStream. A default-constructed
        // MsgGroupMemberInfo then fills itself through readFrom.
        public MsgGroupMemberInfo decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            MsgGroupMemberInfo msgGroupMemberInfo = new MsgGroupMemberInfo();
            msgGroupMemberInfo.readFrom(jceInputStream);
            return msgGroupMemberInfo;
        }

        public MsgGroupMemberInfo[] allocArray(int i) {
            return new MsgGroupMemberInfo[i];
        }
    };
    /**
     * The fields are public and the setters only assign, so null strings can get in; writeTo then
     * leaves those fields out.
     */
    public int iNimoOfficial;
    public long lUid;
    public String sAvatar;
    public String sNickName;

    /**
     * Starts from uid 0, an empty nickname and avatar, and flag 0. The setter calls store the same
     * values again, so they change nothing.
     */
    public MsgGroupMemberInfo() {
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatar = "";
        this.iNimoOfficial = 0;
        setLUid(0L);
        setSNickName(this.sNickName);
        setSAvatar(this.sAvatar);
        setINimoOfficial(this.iNimoOfficial);
    }

    /**
     * Resets the fields to their defaults, then stores each argument as given, null included. For
     * example, (7L, null, "x", 1) leaves sNickName null, and writeTo then skips number 1.
     */
    public MsgGroupMemberInfo(long lUid, String sNickName, String sAvatar, int iNimoOfficial) {
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatar = "";
        this.iNimoOfficial = 0;
        setLUid(lUid);
        setSNickName(sNickName);
        setSAvatar(sAvatar);
        setINimoOfficial(iNimoOfficial);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    public int getINimoOfficial() {
        return this.iNimoOfficial;
    }

    public void setINimoOfficial(int iNimoOfficial) {
        this.iNimoOfficial = iNimoOfficial;
    }

    /**
     * Equal only to an object of exactly the same runtime class, so a subclass instance never
     * equals this one. After that check, JceUtil compares the four fields pair by pair.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MsgGroupMemberInfo msgGroupMemberInfo = (MsgGroupMemberInfo) obj;
        return JceUtil.a(this.lUid, msgGroupMemberInfo.lUid) && JceUtil.a(this.sNickName, msgGroupMemberInfo.sNickName) && JceUtil.a(this.sAvatar, msgGroupMemberInfo.sAvatar) && JceUtil.a(this.iNimoOfficial, msgGroupMemberInfo.iNimoOfficial);
    }

    /**
     * Feeds JceUtil's per-field hashes for the same four fields that equals compares into
     * Arrays.hashCode.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatar), JceUtil.a(this.iNimoOfficial)});
    }

    /**
     * Returns whatever super.clone yields. If that call throws CloneNotSupportedException, the
     * caller gets null instead of an exception.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.c(nickName, 1);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.c(avatar, 2);
        }
        jceOutputStream.a(this.iNimoOfficial, 3);
    }

    /**
     * Reads back the same numbers 0 to 3 that writeTo uses, so renumbering one side means
     * renumbering the other. The numeric reads pass the field's current value along with the
     * number.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setSNickName(jceInputStream.a(1, false));
        setSAvatar(jceInputStream.a(2, false));
        setINimoOfficial(jceInputStream.a(this.iNimoOfficial, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.iNimoOfficial, "iNimoOfficial");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns a fixed struct name; fullClassName below returns this class's package and class name
     * as a fixed string.
     */
    public String className() {
        return "Nimo.MsgGroupMemberInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo";
    }
}
