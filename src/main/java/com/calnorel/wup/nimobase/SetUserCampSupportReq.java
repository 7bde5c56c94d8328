/*
 * Carries a request made of a user, a room, match and round id and a camp number, and converts it
 * to and from the JCE stream format and an Android Parcel. writeTo hands each field to a
 * JceOutputStream with its own number from 0 to 4, and readFrom asks a JceInputStream for the same
 * numbers in the same order, so the two lists must stay in step. A Parcel holds only the byte
 * array of that stream: writeToParcel serializes with writeTo, and CREATOR rebuilds a default
 * instance and fills it through readFrom.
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

public class SetUserCampSupportReq extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Static, so one UserId is made the first time any instance runs readFrom and is then passed
     * to every later read of number 0 across all instances.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0L;
    public long lMatchId = 0L;
    public long lRoundId = 0L;
    public int iCamp = 0;

    /**
     * Runs each field's initial value through its setter, so a new request has a null user and all
     * numbers at 0; CREATOR builds this state before calling readFrom.
     */
    public SetUserCampSupportReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
    }

    public SetUserCampSupportReq(UserId user, long roomId, long matchId, long roundId, int camp) {
        setUser(user);
        setLRoomId(roomId);
        setLMatchId(matchId);
        setLRoundId(roundId);
        setICamp(camp);
    }

    public String className() {
        return "Nimo.SetUserCampSupportReq";
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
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

    /**
     * Equality needs the exact same class, since getClass is compared rather than instanceof, and
     * then all five fields must match through JceUtil.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o)
            return result;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        SetUserCampSupportReq other = (SetUserCampSupportReq) o;
        if (!((JceUtil.a(this.user, other.user)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lMatchId, other.lMatchId)) && (JceUtil.a(this.lRoundId, other.lRoundId)) && (JceUtil.a(this.iCamp, other.iCamp))))
            result = false;
        return result;
    }

    /**
     * Puts one hash per field, in the same order as equals compares them, into an Object array and
     * combines them with Arrays.hashCode.
     */
    public int hashCode() {
        Object[] fieldHashes = new Object[5];
        fieldHashes[0] = Integer.valueOf(JceUtil.a(this.user));
        fieldHashes[1] = Integer.valueOf(JceUtil.a(this.lRoomId));
        fieldHashes[2] = Integer.valueOf(JceUtil.a(this.lMatchId));
        fieldHashes[3] = Integer.valueOf(JceUtil.a(this.lRoundId));
        fieldHashes[4] = Integer.valueOf(JceUtil.a(this.iCamp));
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
        // A null user is left out of the output entirely, while the four numbers are written every
        // time, zeros included.
        if (this.user != null)
            stream.a(this.user, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lMatchId, 2);
        stream.a(this.lRoundId, 3);
        stream.a(this.iCamp, 4);
    }

    /**
     * For each field, passes the current value with the number writeTo used and stores the
     * returned value through the setter; the user read is given the shared cache_user instead of
     * the current user.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_user == null)
            cache_user = new UserId();
        setUser((UserId) stream.b(cache_user, 0, false));
        setLRoomId(stream.a(this.lRoomId, 1, false));
        setLMatchId(stream.a(this.lMatchId, 2, false));
        setLRoundId(stream.a(this.lRoundId, 3, false));
        setICamp(stream.a(this.iCamp, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.user, "user");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lMatchId, "lMatchId");
        displayer.a(this.lRoundId, "lRoundId");
        displayer.a(this.iCamp, "iCamp");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * No field is written to the Parcel on its own: the whole request goes through writeTo and
     * lands as one byte array, so changing writeTo changes the parcel layout too.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<SetUserCampSupportReq> CREATOR = new Parcelable.Creator<SetUserCampSupportReq>() {
        public SetUserCampSupportReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public SetUserCampSupportReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the byte array is loaded into a new JceInputStream, and a new
        // default request is filled with readFrom.
        public SetUserCampSupportReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            SetUserCampSupportReq req = new SetUserCampSupportReq();
            req.readFrom(stream);
            return req;
        }

        public SetUserCampSupportReq[] createArray(int size) {
            return new SetUserCampSupportReq[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetUserCampSupportReq";
    }
}
