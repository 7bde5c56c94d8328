/*
 * Holds a user id, a match status and id, a title, a schedule id and name, and a match room id,
 * and serializes these seven fields with tags 0 to 6 in declaration order. readFrom and writeTo
 * are the stream pair. writeToParcel and CREATOR carry the same bytes through an Android Parcel as
 * one byte array.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchAnchorInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel, decoding it
     * through readFrom.
     */
    public static final Parcelable.Creator<MatchAnchorInfo> CREATOR = new Parcelable.Creator<MatchAnchorInfo>() {
        @Override
        public MatchAnchorInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            MatchAnchorInfo matchAnchorInfo = new MatchAnchorInfo();
            matchAnchorInfo.readFrom(jceInputStream);
            return matchAnchorInfo;
        }

        @Override
        public MatchAnchorInfo[] newArray(int i) {
            return new MatchAnchorInfo[i];
        }
    };
    /**
     * The long and int fields default to 0 and the two strings to empty strings, so a default
     * instance writes all seven tags.
     */
    public long udbUserId = 0;
    public int matchStatus = 0;
    public long matchId = 0;
    public String title = "";
    public long scheduleId = 0;
    public String scheduleName = "";
    public long matchRoomId = 0;

    /**
     * Passes each initializer value back through its setter, so the defaults stay as declared.
     */
    public MatchAnchorInfo() {
        setUdbUserId(this.udbUserId);
        setMatchStatus(this.matchStatus);
        setMatchId(this.matchId);
        setTitle(this.title);
        setScheduleId(this.scheduleId);
        setScheduleName(this.scheduleName);
        setMatchRoomId(this.matchRoomId);
    }

    /**
     * Parameters follow tag order 0 to 6. The id fields are longs and matchStatus is the only int.
     */
    public MatchAnchorInfo(long udbUserId, int matchStatus, long matchId, String title, long scheduleId, String scheduleName, long matchRoomId) {
        setUdbUserId(udbUserId);
        setMatchStatus(matchStatus);
        setMatchId(matchId);
        setTitle(title);
        setScheduleId(scheduleId);
        setScheduleName(scheduleName);
        setMatchRoomId(matchRoomId);
    }

    public String className() {
        return "NimoBuss.MatchAnchorInfo";
    }

    /**
     * Returns the inherited clone, or null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.matchStatus, "matchStatus");
        jceDisplayer.a(this.matchId, "matchId");
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.scheduleId, "scheduleId");
        jceDisplayer.a(this.scheduleName, "scheduleName");
        jceDisplayer.a(this.matchRoomId, "matchRoomId");
    }

    /**
     * Same runtime class required. The seven fields are then compared through JceUtil in tag
     * order, and the && chain ends at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MatchAnchorInfo matchAnchorInfo = (MatchAnchorInfo) obj;
        return JceUtil.a(this.udbUserId, matchAnchorInfo.udbUserId) && JceUtil.a(this.matchStatus, matchAnchorInfo.matchStatus) && JceUtil.a(this.matchId, matchAnchorInfo.matchId) && JceUtil.a(this.title, matchAnchorInfo.title) && JceUtil.a(this.scheduleId, matchAnchorInfo.scheduleId) && JceUtil.a(this.scheduleName, matchAnchorInfo.scheduleName) && JceUtil.a(this.matchRoomId, matchAnchorInfo.matchRoomId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchAnchorInfo";
    }

    public long getMatchId() {
        return this.matchId;
    }

    public long getMatchRoomId() {
        return this.matchRoomId;
    }

    public int getMatchStatus() {
        return this.matchStatus;
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public String getScheduleName() {
        return this.scheduleName;
    }

    public String getTitle() {
        return this.title;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    /**
     * Hashes one JceUtil value per field, in tag order, with Arrays.hashCode, over the same seven
     * fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.udbUserId), JceUtil.a(this.matchStatus), JceUtil.a(this.matchId),
                JceUtil.a(this.title), JceUtil.a(this.scheduleId), JceUtil.a(this.scheduleName), JceUtil.a(this.matchRoomId)});
    }

    /**
     * Reads tags 0 to 6 in the same order writeTo uses. Numeric reads pass the current field
     * value, while title at tag 3 and scheduleName at tag 5 pass only the tag and false.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setUdbUserId(jceInputStream.a(this.udbUserId, 0, false));
        setMatchStatus(jceInputStream.a(this.matchStatus, 1, false));
        setMatchId(jceInputStream.a(this.matchId, 2, false));
        setTitle(jceInputStream.a(3, false));
        setScheduleId(jceInputStream.a(this.scheduleId, 4, false));
        setScheduleName(jceInputStream.a(5, false));
        setMatchRoomId(jceInputStream.a(this.matchRoomId, 6, false));
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchRoomId(long matchRoomId) {
        this.matchRoomId = matchRoomId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Serializes through writeTo and writes the result to the parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Each numeric field is always written. title and scheduleName are skipped when null, so an
     * instance with a null title writes tags 0, 1, 2, 4, 5 and 6.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.udbUserId, 0);
        jceOutputStream.a(this.matchStatus, 1);
        jceOutputStream.a(this.matchId, 2);
        if (this.title != null) {
            jceOutputStream.c(this.title, 3);
        }
        jceOutputStream.a(this.scheduleId, 4);
        if (this.scheduleName != null) {
            jceOutputStream.c(this.scheduleName, 5);
        }
        jceOutputStream.a(this.matchRoomId, 6);
    }
}
