/*
 * Carries one turntable award record and converts it to and from JCE bytes and Android parcels.
 * The record holds a user id, order id, nickname, avatar URL, award type and amount. writeTo and
 * readFrom pair the six fields with tags 0 to 5 in declaration order. writeToParcel stores the
 * writeTo output as one byte array, and CREATOR decodes it through readFrom onto a default
 * instance. equals, hashCode and display cover the same six fields, so adding a field means
 * updating each of them and both tag lists.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 中奖信息
 */
public class TurntableWinner extends JceStruct implements Parcelable, Cloneable {

    public long lUid; // 用户 ID

    public String sOrderId; // 订单 ID

    public String sNickName; // 昵称

    public String sAvatarUrl; // 用户头像 URL

    public int iAwardType;

    public int iAwardNum; // 金额/数量

    /**
     * Strings start empty rather than null, so a default instance encodes all six tags. Numeric
     * fields start at zero, and readFrom keeps that zero as the fallback for an absent numeric
     * tag.
     */
    public TurntableWinner() {
        lUid = 0;
        sOrderId = "";
        sNickName = "";
        sAvatarUrl = "";
        iAwardType = 0;
        iAwardNum = 0;

        setLUid(lUid);
        setSOrderId(sOrderId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAwardType(iAwardType);
        setIAwardNum(iAwardNum);
    }

    /**
     * Stores the arguments exactly as given, nulls included. writeTo later skips any null string.
     */
    public TurntableWinner(long lUid, String sOrderId, String sNickName, String sAvatarUrl,
                           int iAwardType, int iAwardNum) {
        setLUid(lUid);
        setSOrderId(sOrderId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIAwardType(iAwardType);
        setIAwardNum(iAwardNum);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIAwardType() {
        return iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardNum() {
        return iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    /**
     * Uses getClass equality, so a subclass instance never compares equal. All six fields must
     * match, with the strings compared through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != getClass()) {
            return false;
        }
        TurntableWinner turntablewinner = (TurntableWinner) obj;
        return JceUtil.equals(lUid, turntablewinner.lUid)
                && JceUtil.equals(sOrderId, turntablewinner.sOrderId)
                && JceUtil.equals(sNickName, turntablewinner.sNickName)
                && JceUtil.equals(sAvatarUrl, turntablewinner.sAvatarUrl)
                && JceUtil.equals(iAwardType, turntablewinner.iAwardType)
                && JceUtil.equals(iAwardNum, turntablewinner.iAwardNum);
    }

    /**
     * Combines per-field hashes over the same fields, in the same order, that equals checks, so
     * equal records hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(sOrderId),
                JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sAvatarUrl),
                JceUtil.hashCode(iAwardType),
                JceUtil.hashCode(iAwardNum)
        });
    }

    /**
     * Makes a shallow copy through Object.clone and returns null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        Object obj1;
        try {
            obj1 = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            return obj;
        }
        return obj1;
    }

    /**
     * Null strings are left out rather than written, so tags 1 to 3 may be absent from the output.
     * Tags 0, 4 and 5 are written every time.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lUid, 0);
        if (null != sOrderId) {
            jceoutputstream.write(sOrderId, 1);
        }
        if (null != sNickName) {
            jceoutputstream.write(sNickName, 2);
        }
        if (null != sAvatarUrl) {
            jceoutputstream.write(sAvatarUrl, 3);
        }
        jceoutputstream.write(iAwardType, 4);
        jceoutputstream.write(iAwardNum, 5);
    }

    /**
     * Every tag is optional. Numeric reads fall back to the current field value. The string fields
     * take whatever readString returns for their tag.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setLUid(jceinputstream.read(lUid, 0, false));
        setSOrderId(jceinputstream.readString(1, false));
        setSNickName(jceinputstream.readString(2, false));
        setSAvatarUrl(jceinputstream.readString(3, false));
        setIAwardType(jceinputstream.read(iAwardType, 4, false));
        setIAwardNum(jceinputstream.read(iAwardNum, 5, false));
    }

    /**
     * Appends each field with its label at nesting level i, in tag order.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sOrderId, "sOrderId");
        jcedisplayer.display(sNickName, "sNickName");
        jcedisplayer.display(sAvatarUrl, "sAvatarUrl");
        jcedisplayer.display(iAwardType, "iAwardType");
        jcedisplayer.display(iAwardNum, "iAwardNum");
    }

    /**
     * The flags argument is ignored. The parcel carries only the JCE byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the struct name in its JCE module form, which is separate from the Java name
     * returned by fullClassName.
     */
    public String className() {
        return "Nimo.TurntableWinner";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableWinner";
    }

    /**
     * Android uses this Creator to rebuild instances. decodeFromParcel undoes writeToParcel, and
     * the untyped newArray and createFromParcel forward to the typed helpers.
     */
    public static final Parcelable.Creator<TurntableWinner> CREATOR = new Parcelable.Creator() {

        public TurntableWinner decodeFromParcel(Parcel parcel) {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.wrap(abyte0);
            TurntableWinner turntablewinner = new TurntableWinner();
            turntablewinner.readFrom(jceinputstream);
            return turntablewinner;
        }

        public TurntableWinner[] createArray(int i) {
            return new TurntableWinner[i];
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

    };
}
