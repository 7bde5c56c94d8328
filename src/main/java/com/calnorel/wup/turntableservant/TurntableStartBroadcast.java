/*
 * Describes the start of a turntable round: identifiers, the nested settings, state, round timing,
 * participants and prize pool, encoded and decoded the same way as the settings object. writeTo
 * and readFrom walk the twelve fields with the numbers 0 to 11. The settings sit under number 3,
 * so their bytes follow TurntableSettingInfo's own writeTo and readFrom. writeToParcel and CREATOR
 * carry those Jce bytes as one parcel byte array. Three static cache fields, shared by all
 * instances, are created lazily in readFrom and passed to the stream on every read.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 转盘开始广播
public class TurntableStartBroadcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Expects a parcel holding one byte array written by writeToParcel; decodeFromParcel reads
     * only that array and hands it to readFrom.
     */
    public static final Parcelable.Creator<TurntableStartBroadcast> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // The stream gets the bytes first, then a new no-argument instance reads itself from it,
        // so the nested settings are decoded during this same readFrom call.
        public TurntableStartBroadcast decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            TurntableStartBroadcast v = new TurntableStartBroadcast();
            v.readFrom(is);
            return v;
        }

        public TurntableStartBroadcast[] createArray(int size) {
            return new TurntableStartBroadcast[size];
        }

    };
    /**
     * Static and shared by every instance; each cache is created on the first readFrom that
     * reaches it and reused afterward.
     */
    static PrizePoolInfo cache_tPrizePoolInfo;
    static TurntableSettingInfo cache_tSettingInfo;
    /**
     * Unlike the other two caches, this list is not empty once created: readFrom adds one default
     * ParticipantUserInfo to it.
     */
    static ArrayList<ParticipantUserInfo> cache_vParticipantUserList;
    // 转盘ID
    public String sTurnId = "";
    // 房间ID
    public long lRoomId = 0L;
    // 主播用户ID
    public long lAnchorUid = 0L;
    // 设置信息
    public TurntableSettingInfo tSettingInfo = null;
    // 转盘状态
    public int iState = 0;
    // 一轮时长
    public int iRoundDuration = 0;
    /**
     * No code here relates the start, finish and end times to each other or to iLeftTimeSec;
     * readers get whatever values were written under numbers 6 to 9.
     */
    public long lStartTimeSec = 0L;
    public long lFinishTimeSec = 0L;
    public long lEndTimeSec = 0L;
    // 剩余时间，单位s
    public int iLeftTimeSec = 0;
    /**
     * Null by default; writeTo skips a null list but passes an empty one, so the two cases produce
     * different bytes.
     */
    public ArrayList<ParticipantUserInfo> vParticipantUserList = null;
    public PrizePoolInfo tPrizePoolInfo = null;

    /**
     * Each setter receives the field's initializer, leaving an empty turn id, zero ids and times,
     * and null settings, participant list and prize pool.
     */
    public TurntableStartBroadcast() {
        setSTurnId(sTurnId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setTSettingInfo(tSettingInfo);
        setIState(iState);
        setIRoundDuration(iRoundDuration);
        setLStartTimeSec(lStartTimeSec);
        setLFinishTimeSec(lFinishTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setILeftTimeSec(iLeftTimeSec);
        setVParticipantUserList(vParticipantUserList);
        setTPrizePoolInfo(tPrizePoolInfo);
    }

    /**
     * The setters assign the given list and nested objects by reference, so later changes the
     * caller makes to them show through this object.
     */
    public TurntableStartBroadcast(String sTurnId, long lRoomId, long lAnchorUid, TurntableSettingInfo tSettingInfo, int iState, int iRoundDuration, long lStartTimeSec, long lFinishTimeSec, long lEndTimeSec, int iLeftTimeSec, ArrayList<ParticipantUserInfo> vParticipantUserList, PrizePoolInfo tPrizePoolInfo) {
        setSTurnId(sTurnId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setTSettingInfo(tSettingInfo);
        setIState(iState);
        setIRoundDuration(iRoundDuration);
        setLStartTimeSec(lStartTimeSec);
        setLFinishTimeSec(lFinishTimeSec);
        setLEndTimeSec(lEndTimeSec);
        setILeftTimeSec(iLeftTimeSec);
        setVParticipantUserList(vParticipantUserList);
        setTPrizePoolInfo(tPrizePoolInfo);
    }

    public String getSTurnId() {
        return sTurnId;
    }

    public void setSTurnId(String sTurnId) {
        this.sTurnId = sTurnId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public TurntableSettingInfo getTSettingInfo() {
        return tSettingInfo;
    }

    public void setTSettingInfo(TurntableSettingInfo tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }

    public int getIState() {
        return iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public int getIRoundDuration() {
        return iRoundDuration;
    }

    public void setIRoundDuration(int iRoundDuration) {
        this.iRoundDuration = iRoundDuration;
    }

    public long getLStartTimeSec() {
        return lStartTimeSec;
    }

    public void setLStartTimeSec(long lStartTimeSec) {
        this.lStartTimeSec = lStartTimeSec;
    }

    public long getLFinishTimeSec() {
        return lFinishTimeSec;
    }

    public void setLFinishTimeSec(long lFinishTimeSec) {
        this.lFinishTimeSec = lFinishTimeSec;
    }

    public long getLEndTimeSec() {
        return lEndTimeSec;
    }

    public void setLEndTimeSec(long lEndTimeSec) {
        this.lEndTimeSec = lEndTimeSec;
    }

    public int getILeftTimeSec() {
        return iLeftTimeSec;
    }

    public void setILeftTimeSec(int iLeftTimeSec) {
        this.iLeftTimeSec = iLeftTimeSec;
    }

    /**
     * Returns the stored list itself, so a caller can change this object's participants in place.
     */
    public ArrayList<ParticipantUserInfo> getVParticipantUserList() {
        return vParticipantUserList;
    }

    public void setVParticipantUserList(ArrayList<ParticipantUserInfo> vParticipantUserList) {
        this.vParticipantUserList = vParticipantUserList;
    }

    public PrizePoolInfo getTPrizePoolInfo() {
        return tPrizePoolInfo;
    }

    public void setTPrizePoolInfo(PrizePoolInfo tPrizePoolInfo) {
        this.tPrizePoolInfo = tPrizePoolInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a subclass instance never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        TurntableStartBroadcast that = (TurntableStartBroadcast) o;

        // Checks all twelve fields, including the nested settings and the participant list, in the
        // same order as hashCode; keep the two lists in step when adding a field.
        return JceUtil.a(sTurnId, that.sTurnId) &&
                JceUtil.a(lRoomId, that.lRoomId) &&
                JceUtil.a(lAnchorUid, that.lAnchorUid) &&
                JceUtil.a(tSettingInfo, that.tSettingInfo) &&
                JceUtil.a(iState, that.iState) &&
                JceUtil.a(iRoundDuration, that.iRoundDuration) &&
                JceUtil.a(lStartTimeSec, that.lStartTimeSec) &&
                JceUtil.a(lFinishTimeSec, that.lFinishTimeSec) &&
                JceUtil.a(lEndTimeSec, that.lEndTimeSec) &&
                JceUtil.a(iLeftTimeSec, that.iLeftTimeSec) &&
                JceUtil.a(vParticipantUserList, that.vParticipantUserList) &&
                JceUtil.a(tPrizePoolInfo, that.tPrizePoolInfo);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the twelve per-field values in array order, so reordering them
        // changes every hash even for unchanged data.
        return Arrays.hashCode(new int[]{
                JceUtil.a(sTurnId),
                JceUtil.a(lRoomId),
                JceUtil.a(lAnchorUid),
                JceUtil.a(tSettingInfo),
                JceUtil.a(iState),
                JceUtil.a(iRoundDuration),
                JceUtil.a(lStartTimeSec),
                JceUtil.a(lFinishTimeSec),
                JceUtil.a(lEndTimeSec),
                JceUtil.a(iLeftTimeSec),
                JceUtil.a(vParticipantUserList),
                JceUtil.a(tPrizePoolInfo)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Only the turn id, settings, participant list and prize pool are checked for null and
        // skipped; the long and int fields are passed even when they are zero.
        if (sTurnId != null) {
            os.c(sTurnId, 0);
        }
        os.a(lRoomId, 1);
        os.a(lAnchorUid, 2);
        if (tSettingInfo != null) {
            // The nested settings are passed as one value under number 3; their own fields use
            // TurntableSettingInfo's numbering inside it.
            os.a(tSettingInfo, 3);
        }
        os.a(iState, 4);
        os.a(iRoundDuration, 5);
        os.a(lStartTimeSec, 6);
        os.a(lFinishTimeSec, 7);
        os.a(lEndTimeSec, 8);
        os.a(iLeftTimeSec, 9);
        if (vParticipantUserList != null) {
            os.a(vParticipantUserList, 10);
        }
        if (tPrizePoolInfo != null) {
            os.a(tPrizePoolInfo, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Mirrors writeTo's numbers 0 to 11; each long and int read gets the field's current value
        // as its first argument.
        setSTurnId(is.a(0, false));
        setLRoomId(is.a(lRoomId, 1, false));
        setLAnchorUid(is.a(lAnchorUid, 2, false));
        // Built once and shared; every later readFrom passes this same TurntableSettingInfo object
        // for number 3.
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new TurntableSettingInfo();
        }
        // The cast depends on the stream returning a TurntableSettingInfo for number 3.
        setTSettingInfo((TurntableSettingInfo) is.b(cache_tSettingInfo, 3, false));
        setIState(is.a(iState, 4, false));
        setIRoundDuration(is.a(iRoundDuration, 5, false));
        setLStartTimeSec(is.a(lStartTimeSec, 6, false));
        setLFinishTimeSec(is.a(lFinishTimeSec, 7, false));
        setLEndTimeSec(is.a(lEndTimeSec, 8, false));
        setILeftTimeSec(is.a(iLeftTimeSec, 9, false));
        // On first use the list is created and given a single default element, so the list passed
        // for number 10 is never empty.
        if (cache_vParticipantUserList == null) {
            cache_vParticipantUserList = new ArrayList<>();
            cache_vParticipantUserList.add(new ParticipantUserInfo());
        }
        // The generic cast is unchecked, so the element type of the returned list is not verified
        // at runtime.
        setVParticipantUserList((ArrayList<ParticipantUserInfo>) is.a(cache_vParticipantUserList, 10, false));
        if (cache_tPrizePoolInfo == null) {
            cache_tPrizePoolInfo = new PrizePoolInfo();
        }
        setTPrizePoolInfo((PrizePoolInfo) is.b(cache_tPrizePoolInfo, 11, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Appends each field with its name to sb at level l, in writeTo's order, including the
        // nested settings and list.
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.a(sTurnId, "sTurnId");
        ds.a(lRoomId, "lRoomId");
        ds.a(lAnchorUid, "lAnchorUid");
        ds.a(tSettingInfo, "tSettingInfo");
        ds.a(iState, "iState");
        ds.a(iRoundDuration, "iRoundDuration");
        ds.a(lStartTimeSec, "lStartTimeSec");
        ds.a(lFinishTimeSec, "lFinishTimeSec");
        ds.a(lEndTimeSec, "lEndTimeSec");
        ds.a(iLeftTimeSec, "iLeftTimeSec");
        ds.a(vParticipantUserList, "vParticipantUserList");
        ds.a(tPrizePoolInfo, "tPrizePoolInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the resulting bytes as one parcel byte array, the
        // layout CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    /**
     * Returns a dotted name with a namespace prefix, unlike fullClassName, which gives the Java
     * package path.
     */
    public String className() {
        return "Nimo.TurntableStartBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableStartBroadcast";
    }

}
