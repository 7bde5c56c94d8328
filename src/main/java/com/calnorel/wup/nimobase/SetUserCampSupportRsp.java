/*
 * Carries the answer to a camp support request: room, match and round ids, the camp number, a
 * CampStat, a state number and a start time, with the same stream and Parcel conversions as the
 * request type. writeTo hands the fields to a JceOutputStream with numbers 0 to 6, and readFrom
 * asks for the same numbers in the same order, so any added field needs a new number in both. The
 * only object field, tCampStat, sits in the middle at number 4 and may be null. Parcels hold just
 * the byte array produced by writeTo.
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

public class SetUserCampSupportRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by all instances; created on the first readFrom and then passed in place of the
     * current tCampStat for every read of number 4.
     */
    static CampStat cache_tCampStat;
    public long lRoomId = 0L;
    public long lMatchId = 0L;
    public long lRoundId = 0L;
    public int iCamp = 0;
    public CampStat tCampStat = null;
    public int iState = 0;
    public long lStartTime = 0L;

    /**
     * Leaves tCampStat null and every number 0; this is the state CREATOR fills through readFrom.
     */
    public SetUserCampSupportRsp() {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
        setTCampStat(this.tCampStat);
        setIState(this.iState);
        setLStartTime(this.lStartTime);
    }

    /**
     * Takes the seven fields in the order writeTo numbers them; the CampStat is stored as the same
     * object the caller passed.
     */
    public SetUserCampSupportRsp(long roomId, long matchId, long roundId, int camp, CampStat tCampStat, int state, long startTime) {
        setLRoomId(roomId);
        setLMatchId(matchId);
        setLRoundId(roundId);
        setICamp(camp);
        setTCampStat(tCampStat);
        setIState(state);
        setLStartTime(startTime);
    }

    public String className() {
        return "Nimo.SetUserCampSupportRsp";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    public CampStat getTCampStat() {
        return this.tCampStat;
    }

    public void setTCampStat(CampStat tCampStat) {
        this.tCampStat = tCampStat;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o)
            return result;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        SetUserCampSupportRsp other = (SetUserCampSupportRsp) o;
        // All seven fields must match through JceUtil, and the other object must be exactly this
        // class.
        if (!((JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lMatchId, other.lMatchId)) && (JceUtil.a(this.lRoundId, other.lRoundId)) && (JceUtil.a(this.iCamp, other.iCamp)) && (JceUtil.a(this.tCampStat, other.tCampStat)) && (JceUtil.a(this.iState, other.iState)) && (JceUtil.a(this.lStartTime, other.lStartTime))))
            result = false;
        return result;
    }

    /**
     * Seven per-field hashes, in equals order, go into an Object array that Arrays.hashCode
     * combines.
     */
    public int hashCode() {
        Object[] fieldHashes = new Object[7];
        fieldHashes[0] = Integer.valueOf(JceUtil.a(this.lRoomId));
        fieldHashes[1] = Integer.valueOf(JceUtil.a(this.lMatchId));
        fieldHashes[2] = Integer.valueOf(JceUtil.a(this.lRoundId));
        fieldHashes[3] = Integer.valueOf(JceUtil.a(this.iCamp));
        fieldHashes[4] = Integer.valueOf(JceUtil.a(this.tCampStat));
        fieldHashes[5] = Integer.valueOf(JceUtil.a(this.iState));
        fieldHashes[6] = Integer.valueOf(JceUtil.a(this.lStartTime));
        return Arrays.hashCode(fieldHashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.lRoomId, 0);
        stream.a(this.lMatchId, 1);
        stream.a(this.lRoundId, 2);
        stream.a(this.iCamp, 3);
        // Only a non-null tCampStat is written, so output from a default response has no number 4
        // between the camp at 3 and the state at 5.
        if (this.tCampStat != null)
            stream.a(this.tCampStat, 4);
        stream.a(this.iState, 5);
        stream.a(this.lStartTime, 6);
    }

    public void readFrom(JceInputStream stream) {
        setLRoomId(stream.a(this.lRoomId, 0, false));
        setLMatchId(stream.a(this.lMatchId, 1, false));
        setLRoundId(stream.a(this.lRoundId, 2, false));
        setICamp(stream.a(this.iCamp, 3, false));
        // Created lazily here rather than at class load, so cache_tCampStat stays null until some
        // response is read.
        if (cache_tCampStat == null)
            cache_tCampStat = new CampStat();
        setTCampStat((CampStat) stream.b(cache_tCampStat, 4, false));
        setIState(stream.a(this.iState, 5, false));
        setLStartTime(stream.a(this.lStartTime, 6, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lMatchId, "lMatchId");
        displayer.a(this.lRoundId, "lRoundId");
        displayer.a(this.iCamp, "iCamp");
        displayer.a(this.tCampStat, "tCampStat");
        displayer.a(this.iState, "iState");
        displayer.a(this.lStartTime, "lStartTime");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; flags play no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<SetUserCampSupportRsp> CREATOR = new Parcelable.Creator<SetUserCampSupportRsp>() {
        public SetUserCampSupportRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public SetUserCampSupportRsp[] newArray(int size) {
            return createArray(size);
        }

        // Loads the parcel's byte array into a new JceInputStream and fills a fresh default
        // response with readFrom.
        public SetUserCampSupportRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SetUserCampSupportRsp rsp = new SetUserCampSupportRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public SetUserCampSupportRsp[] createArray(int size) {
            return new SetUserCampSupportRsp[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetUserCampSupportRsp";
    }
}
