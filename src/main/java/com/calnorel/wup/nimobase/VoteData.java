/*
 * Describes a vote as fifteen fields: six longs, five ints, two Strings, a String-to-String map
 * and a boolean. It converts this data to and from JceStruct streams and Android Parcels. writeTo
 * emits the fields under the numbers 0 to 14 in a fixed order that differs from declaration order.
 * readFrom, equals, hashCode, display and the full constructor all follow that same order. Parcel
 * transfer reuses the stream encoding: writeToParcel stores the bytes and CREATOR rebuilds a new
 * instance via readFrom. The static cache_mVoteTopic is built on the first read and shared by
 * every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// 投票信息
public class VoteData extends JceStruct implements Parcelable, Cloneable {
    static int cache_TimeType = 0;
    /**
     * Created and seeded with one entry on the first readFrom call, then reused by all instances.
     */
    static Map<String, String> cache_mVoteTopic = null;
    public long lEndTime = 0;
    public long lRemainingtime = 0;
    public long lRoomId = 0;
    public long lStartTime = 0;
    public long lshowtime = 0;
    public long lvotetime = 0;
    public int iDuration = 0;
    public int iParticipateNum = 0;
    public int iVoteNum = 0;
    public int iVoteType = 0;
    public Map<String, String> mVoteTopic = null;
    public String sTitle = "";
    public String sVoteId = "";
    public int TimeType = 0;
    /**
     * The only field with a non-zero default: it stays true unless it is set or read otherwise.
     */
    public boolean bVoteStatus = true;

    /**
     * Re-applies each field's initializer through its setter, except lRoomId, which is set from a
     * literal 0. The result has bVoteStatus true, every number 0, both strings empty and
     * mVoteTopic null.
     */
    public VoteData() {
        setLRoomId(0);
        setSTitle(this.sTitle);
        setMVoteTopic(this.mVoteTopic);
        setTimeType(this.TimeType);
        setBVoteStatus(this.bVoteStatus);
        setLRemainingtime(this.lRemainingtime);
        setLvotetime(this.lvotetime);
        setLshowtime(this.lshowtime);
        setIVoteType(this.iVoteType);
        setIDuration(this.iDuration);
        setIVoteNum(this.iVoteNum);
        setSVoteId(this.sVoteId);
        setIParticipateNum(this.iParticipateNum);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
    }

    /**
     * Arguments follow the writeTo order rather than the declaration order. The n-th argument is
     * the field written under number n - 1; for example, sVoteId is the 12th argument and number
     * 11.
     */
    public VoteData(long lRoomId, String sTitle, Map<String, String> mVoteTopic, int TimeType, boolean bVoteStatus, long lRemainingtime, long lvotetime, long lshowtime, int iVoteType, int iDuration, int iVoteNum, String sVoteId, int iParticipateNum, long lStartTime, long lEndTime) {
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
        setBVoteStatus(bVoteStatus);
        setLRemainingtime(lRemainingtime);
        setLvotetime(lvotetime);
        setLshowtime(lshowtime);
        setIVoteType(iVoteType);
        setIDuration(iDuration);
        setIVoteNum(iVoteNum);
        setSVoteId(sVoteId);
        setIParticipateNum(iParticipateNum);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMVoteTopic() {
        return this.mVoteTopic;
    }

    public void setMVoteTopic(Map<String, String> mVoteTopic) {
        this.mVoteTopic = mVoteTopic;
    }

    public int getTimeType() {
        return this.TimeType;
    }

    public void setTimeType(int TimeType) {
        this.TimeType = TimeType;
    }

    public boolean getBVoteStatus() {
        return this.bVoteStatus;
    }

    public void setBVoteStatus(boolean bVoteStatus) {
        this.bVoteStatus = bVoteStatus;
    }

    public long getLRemainingtime() {
        return this.lRemainingtime;
    }

    public void setLRemainingtime(long lRemainingtime) {
        this.lRemainingtime = lRemainingtime;
    }

    public long getLvotetime() {
        return this.lvotetime;
    }

    public void setLvotetime(long lvotetime) {
        this.lvotetime = lvotetime;
    }

    public long getLshowtime() {
        return this.lshowtime;
    }

    public void setLshowtime(long lshowtime) {
        this.lshowtime = lshowtime;
    }

    public int getIVoteType() {
        return this.iVoteType;
    }

    public void setIVoteType(int iVoteType) {
        this.iVoteType = iVoteType;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getIVoteNum() {
        return this.iVoteNum;
    }

    public void setIVoteNum(int iVoteNum) {
        this.iVoteNum = iVoteNum;
    }

    public String getSVoteId() {
        return this.sVoteId;
    }

    public void setSVoteId(String sVoteId) {
        this.sVoteId = sVoteId;
    }

    public int getIParticipateNum() {
        return this.iParticipateNum;
    }

    public void setIParticipateNum(int iParticipateNum) {
        this.iParticipateNum = iParticipateNum;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoteData t = (VoteData) o;
        // All fifteen fields must match, compared in write order. Because the classes are compared
        // first, a subclass instance never equals a VoteData.
        if (JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.sTitle, t.sTitle) && JceUtil.a(this.mVoteTopic, t.mVoteTopic) && JceUtil.a(this.TimeType, t.TimeType) && JceUtil.a(this.bVoteStatus, t.bVoteStatus) && JceUtil.a(this.lRemainingtime, t.lRemainingtime) && JceUtil.a(this.lvotetime, t.lvotetime) && JceUtil.a(this.lshowtime, t.lshowtime) && JceUtil.a(this.iVoteType, t.iVoteType) && JceUtil.a(this.iDuration, t.iDuration) && JceUtil.a(this.iVoteNum, t.iVoteNum) && JceUtil.a(this.sVoteId, t.sVoteId) && JceUtil.a(this.iParticipateNum, t.iParticipateNum) && JceUtil.a(this.lStartTime, t.lStartTime) && JceUtil.a(this.lEndTime, t.lEndTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields as equals, in the same order, so equal objects hash
        // alike. Reordering the array changes the hash, because Arrays.hashCode weights element k
        // by 31 to the power 14 - k.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.mVoteTopic), JceUtil.a(this.TimeType), JceUtil.a(this.bVoteStatus), JceUtil.a(this.lRemainingtime), JceUtil.a(this.lvotetime), JceUtil.a(this.lshowtime), JceUtil.a(this.iVoteType), JceUtil.a(this.iDuration), JceUtil.a(this.iVoteNum), JceUtil.a(this.sVoteId), JceUtil.a(this.iParticipateNum), JceUtil.a(this.lStartTime), JceUtil.a(this.lEndTime)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers receive null rather than an exception when cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.lRoomId, 0);
        String title = this.sTitle;
        // A null string or a null map is skipped, so only twelve of the fifteen numbers are
        // certain to appear in the output.
        if (title != null) {
            os.c(title, 1);
        }
        Map<String, String> voteTopic = this.mVoteTopic;
        if (voteTopic != null) {
            os.a(voteTopic, 2);
        }
        // From here the primitive fields are written unconditionally: numbers 3 to 10, then 12 to
        // 14 after sVoteId.
        os.a(this.TimeType, 3);
        os.a(this.bVoteStatus, 4);
        os.a(this.lRemainingtime, 5);
        os.a(this.lvotetime, 6);
        os.a(this.lshowtime, 7);
        os.a(this.iVoteType, 8);
        os.a(this.iDuration, 9);
        os.a(this.iVoteNum, 10);
        String voteId = this.sVoteId;
        if (voteId != null) {
            os.c(voteId, 11);
        }
        os.a(this.iParticipateNum, 12);
        os.a(this.lStartTime, 13);
        // lEndTime is written last under 14, and readFrom also reads it last under the same
        // number.
        os.a(this.lEndTime, 14);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as the first argument and stores the result
        // through the setter, in the same number order as writeTo.
        setLRoomId(is.a(this.lRoomId, 0, false));
        // The string reads take only the number, so sTitle and sVoteId are replaced by whatever
        // the read returns.
        setSTitle(is.a(1, false));
        // The static map is seeded only once, so a later readFrom on any instance reuses it.
        if (cache_mVoteTopic == null) {
            cache_mVoteTopic = new HashMap();
            cache_mVoteTopic.put("", "");
        }
        // The unchecked Map result is stored as Map<String, String>.
        setMVoteTopic((Map) is.a(cache_mVoteTopic, 2, false));
        setTimeType(is.a(this.TimeType, 3, false));
        setBVoteStatus(is.a(this.bVoteStatus, 4, false));
        setLRemainingtime(is.a(this.lRemainingtime, 5, false));
        setLvotetime(is.a(this.lvotetime, 6, false));
        setLshowtime(is.a(this.lshowtime, 7, false));
        setIVoteType(is.a(this.iVoteType, 8, false));
        setIDuration(is.a(this.iDuration, 9, false));
        setIVoteNum(is.a(this.iVoteNum, 10, false));
        setSVoteId(is.a(11, false));
        setIParticipateNum(is.a(this.iParticipateNum, 12, false));
        setLStartTime(is.a(this.lStartTime, 13, false));
        setLEndTime(is.a(this.lEndTime, 14, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists the fields with their names in write order, at the nesting level given by level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.sTitle, "sTitle");
        jd.a(this.mVoteTopic, "mVoteTopic");
        jd.a(this.TimeType, "TimeType");
        jd.a(this.bVoteStatus, "bVoteStatus");
        jd.a(this.lRemainingtime, "lRemainingtime");
        jd.a(this.lvotetime, "lvotetime");
        jd.a(this.lshowtime, "lshowtime");
        jd.a(this.iVoteType, "iVoteType");
        jd.a(this.iDuration, "iDuration");
        jd.a(this.iVoteNum, "iVoteNum");
        jd.a(this.sVoteId, "sVoteId");
        jd.a(this.iParticipateNum, "iParticipateNum");
        jd.a(this.lStartTime, "lStartTime");
        jd.a(this.lEndTime, "lEndTime");
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as one byte array, so the reader must use createByteArray
        // before decoding.
        parcel.writeByteArray(jos.b());
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VoteData> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public VoteData parseFromParcel(Parcel parcel) {
            // Decodes into a freshly constructed instance through readFrom, mirroring
            // writeToParcel.
            VoteData result = new VoteData();
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            result.readFrom(jis);
            return result;
        }

        public VoteData[] createArray(int size) {
            return new VoteData[size];
        }
    };

    public String className() {
        return "Nimo.VoteData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoteData";
    }
}
