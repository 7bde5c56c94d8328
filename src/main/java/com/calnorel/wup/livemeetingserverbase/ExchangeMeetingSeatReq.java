/*
 * Carries a request to swap two meeting seats: who asks (tUser), the session and anchor ids, the
 * source participant and index, the target participant and index, and both seat objects. writeTo
 * and readFrom turn it to and from a JCE stream, with fields numbered 0 to 8 and read back in the
 * same order. The Parcelable side reuses that path: writeToParcel stores the writeTo output as one
 * byte array, and CREATOR feeds that array back through readFrom. The static cache objects used
 * during reads are shared by every instance of the class.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 交换连麦位置
 */
public class ExchangeMeetingSeatReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a request only from a Parcel filled by writeToParcel, because the parcel payload is
     * exactly one byte array of stream output.
     */
    public static final Parcelable.Creator<ExchangeMeetingSeatReq> CREATOR = new Parcelable.Creator<ExchangeMeetingSeatReq>() {
        @Override
        public ExchangeMeetingSeatReq[] newArray(int size) {
            return new ExchangeMeetingSeatReq[size];
        }

        @Override
        public ExchangeMeetingSeatReq createFromParcel(Parcel in) {
            // createByteArray pairs with the single writeByteArray call in writeToParcel, so any
            // extra parcel writes there would have to be mirrored here in the same order.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            // A default-constructed object is used, so the current values that readFrom hands to
            // the primitive reads are the constructor's zeros.
            ExchangeMeetingSeatReq obj = new ExchangeMeetingSeatReq();
            obj.readFrom(is);
            return obj;
        }
    };

    /**
     * Static and shared by all instances; created on the first readFrom and then handed to every
     * read of field 0.
     */
    static UserId cache_tUser;  // user信息
    public UserId tUser;
    public String sSessionID;
    public long lAnchorUID;
    public long lFromParticipantUID;    // 发起方participantuid
    public int iFromIndex;  // 发起位置
    public long lToParticipantUID;  // 目标方participantuid
    public int iToIndex;  // 目标位置
    /**
     * Shared like cache_tUser but used only for field 7; created lazily in readFrom.
     */
    static MeetingSeat cache_tFromSeat;
    public MeetingSeat tFromSeat;  // 申请人的麦位信息
    /**
     * Shared template for field 8, created lazily in readFrom the same way as cache_tFromSeat.
     */
    static MeetingSeat cache_tToSeat;
    public MeetingSeat tToSeat;  // 目标的麦位信息

    /**
     * Starts with null references, an empty session string and zeros, then passes each value
     * through its setter; the setters only assign, so the end state equals those literals.
     */
    public ExchangeMeetingSeatReq() {
        this.tUser = null;
        this.sSessionID = "";
        this.lAnchorUID = 0;
        this.lFromParticipantUID = 0;
        this.iFromIndex = 0;
        this.lToParticipantUID = 0;
        this.iToIndex = 0;
        this.tFromSeat = null;
        this.tToSeat = null;
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setLFromParticipantUID(this.lFromParticipantUID);
        setIFromIndex(this.iFromIndex);
        setLToParticipantUID(this.lToParticipantUID);
        setIToIndex(this.iToIndex);
        setTFromSeat(this.tFromSeat);
        setTToSeat(this.tToSeat);
    }

    /**
     * Resets every field and then assigns the arguments through the setters with no checks, so
     * null user, session or seats are kept as given; writeTo later leaves those null fields out.
     */
    public ExchangeMeetingSeatReq(UserId tUser, String sSessionID, long lAnchorUID, long lFromParticipantUID, int iFromIndex, long lToParticipantUID, int iToIndex, MeetingSeat tFromSeat, MeetingSeat tToSeat) {
        this.tUser = null;
        this.sSessionID = "";
        this.lAnchorUID = 0;
        this.lFromParticipantUID = 0;
        this.iFromIndex = 0;
        this.lToParticipantUID = 0;
        this.iToIndex = 0;
        this.tFromSeat = null;
        this.tToSeat = null;
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setLFromParticipantUID(lFromParticipantUID);
        setIFromIndex(iFromIndex);
        setLToParticipantUID(lToParticipantUID);
        setIToIndex(iToIndex);
        setTFromSeat(tFromSeat);
        setTToSeat(tToSeat);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLFromParticipantUID() {
        return this.lFromParticipantUID;
    }

    public void setLFromParticipantUID(long lFromParticipantUID) {
        this.lFromParticipantUID = lFromParticipantUID;
    }

    public int getIFromIndex() {
        return this.iFromIndex;
    }

    public void setIFromIndex(int iFromIndex) {
        this.iFromIndex = iFromIndex;
    }

    public long getLToParticipantUID() {
        return this.lToParticipantUID;
    }

    public void setLToParticipantUID(long lToParticipantUID) {
        this.lToParticipantUID = lToParticipantUID;
    }

    public int getIToIndex() {
        return this.iToIndex;
    }

    public void setIToIndex(int iToIndex) {
        this.iToIndex = iToIndex;
    }

    public MeetingSeat getTFromSeat() {
        return this.tFromSeat;
    }

    public void setTFromSeat(MeetingSeat tFromSeat) {
        this.tFromSeat = tFromSeat;
    }

    public MeetingSeat getTToSeat() {
        return this.tToSeat;
    }

    public void setTToSeat(MeetingSeat tToSeat) {
        this.tToSeat = tToSeat;
    }

    /**
     * getClass is compared rather than instanceof, so a subclass instance is never equal; all nine
     * fields must match through JceUtil.a in declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExchangeMeetingSeatReq that = (ExchangeMeetingSeatReq) o;
        if (JceUtil.a(this.tUser, that.tUser) && JceUtil.a(this.sSessionID, that.sSessionID) && JceUtil.a(this.lAnchorUID, that.lAnchorUID) && JceUtil.a(this.lFromParticipantUID, that.lFromParticipantUID) && JceUtil.a(this.iFromIndex, that.iFromIndex) && JceUtil.a(this.lToParticipantUID, that.lToParticipantUID) && JceUtil.a(this.iToIndex, that.iToIndex) && JceUtil.a(this.tFromSeat, that.tFromSeat) && JceUtil.a(this.tToSeat, that.tToSeat)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same nine fields as equals, so the two stay consistent; if a field is added to
        // one, add it to the other. Arrays.hashCode starts at 1 and folds each entry as 31 * h +
        // e, so the order of the array entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lAnchorUID), JceUtil.a(this.lFromParticipantUID), JceUtil.a(this.iFromIndex), JceUtil.a(this.lToParticipantUID), JceUtil.a(this.iToIndex), JceUtil.a(this.tFromSeat), JceUtil.a(this.tToSeat)});
    }

    /**
     * Returns null, not an exception, when the superclass reports CloneNotSupportedException, so
     * callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null references are skipped entirely, while the five numeric fields are always passed. For
     * example, a request with no user and no seats but the default "" session passes fields 1
     * through 6 only.
     */
    public void writeTo(JceOutputStream oStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            oStream.a(userId, 0);
        }
        String sessionId = this.sSessionID;
        if (sessionId != null) {
            oStream.c(sessionId, 1);
        }
        oStream.a(this.lAnchorUID, 2);
        oStream.a(this.lFromParticipantUID, 3);
        oStream.a(this.iFromIndex, 4);
        oStream.a(this.lToParticipantUID, 5);
        oStream.a(this.iToIndex, 6);
        MeetingSeat fromSeat = this.tFromSeat;
        if (fromSeat != null) {
            oStream.a(fromSeat, 7);
        }
        MeetingSeat toSeat = this.tToSeat;
        if (toSeat != null) {
            oStream.a(toSeat, 8);
        }
    }

    /**
     * Reads fields 0 through 8 in the same order and with the same numbers writeTo uses; each
     * result replaces the field through its setter.
     */
    public void readFrom(JceInputStream iStream) {
        // Lazily creates the shared template on the first read; later reads on any instance reuse
        // the same object.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) iStream.b(cache_tUser, 0, false));
        setSSessionID(iStream.a(1, false));
        // The field's current value is passed along with its number; when called from CREATOR that
        // value is 0.
        setLAnchorUID(iStream.a(this.lAnchorUID, 2, false));
        setLFromParticipantUID(iStream.a(this.lFromParticipantUID, 3, false));
        setIFromIndex(iStream.a(this.iFromIndex, 4, false));
        setLToParticipantUID(iStream.a(this.lToParticipantUID, 5, false));
        setIToIndex(iStream.a(this.iToIndex, 6, false));
        if (cache_tFromSeat == null) {
            cache_tFromSeat = new MeetingSeat();
        }
        setTFromSeat((MeetingSeat) iStream.b(cache_tFromSeat, 7, false));
        if (cache_tToSeat == null) {
            cache_tToSeat = new MeetingSeat();
        }
        setTToSeat((MeetingSeat) iStream.b(cache_tToSeat, 8, false));
    }

    /**
     * Appends each of the nine fields with its own name as label at the given indent level, in the
     * same order as writeTo.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(this.tUser, "tUser");
        dis.a(this.sSessionID, "sSessionID");
        dis.a(this.lAnchorUID, "lAnchorUID");
        dis.a(this.lFromParticipantUID, "lFromParticipantUID");
        dis.a(this.iFromIndex, "iFromIndex");
        dis.a(this.lToParticipantUID, "lToParticipantUID");
        dis.a(this.iToIndex, "iToIndex");
        dis.a(this.tFromSeat, "tFromSeat");
        dis.a(this.tToSeat, "tToSeat");
    }

    /**
     * No file descriptors are placed in the parcel, so no content flags are reported.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Returns a dotted struct name, unlike fullClassName, which returns the Java package path of
     * this class.
     */
    public String className() {
        return "Nimo.ExchangeMeetingSeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq";
    }
}
