/*
 * Carries a mute-state request: caller identity, session ID, anchor ID, an apply-to-all flag, a
 * participant ID, a mute flag and a duration. writeTo and readFrom pair these fields in
 * declaration order with the numbers 0 to 6. The Parcelable path wraps those two calls around a
 * byte array, so parcels and the stream share one encoding. readFrom passes a static UserId,
 * shared by all instances, for field 0.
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

public class MuteMeetingUserReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public String sSessionID = "";
    public long lAnchorUID = 0;
    public boolean bApplyAll = false;
    public long lParticipantUID = 0;
    /**
     * Starts true, unlike bApplyAll, so a default-built request carries bMuted true unless it is
     * set to false; writeTo always sends it.
     */
    public boolean bMuted = true;
    /**
     * Starts at 0 and, like every long and boolean here, is written each time whatever its value.
     */
    public long lDuration = 0;

    /**
     * Passes each initializer back through its setter, leaving tUser null, sSessionID empty, the
     * longs 0, bApplyAll false and bMuted true.
     */
    public MuteMeetingUserReq() {
        this.setTUser(this.tUser);
        this.setSSessionID(this.sSessionID);
        this.setLAnchorUID(this.lAnchorUID);
        this.setBApplyAll(this.bApplyAll);
        this.setLParticipantUID(this.lParticipantUID);
        this.setBMuted(this.bMuted);
        this.setLDuration(this.lDuration);
    }

    /**
     * Stores all seven values through the setters as given; a null tUser or sSessionID is accepted
     * and later left out by writeTo.
     */
    public MuteMeetingUserReq(UserId tUser, String sSessionID, long lAnchorUID, boolean bApplyAll, long lParticipantUID, boolean bMuted, long lDuration) {
        this.setTUser(tUser);
        this.setSSessionID(sSessionID);
        this.setLAnchorUID(lAnchorUID);
        this.setBApplyAll(bApplyAll);
        this.setLParticipantUID(lParticipantUID);
        this.setBMuted(bMuted);
        this.setLDuration(lDuration);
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
    public boolean getBApplyAll() {
        return this.bApplyAll;
    }
    public void setBApplyAll(boolean bApplyAll) {
        this.bApplyAll = bApplyAll;
    }
    public long getLParticipantUID() {
        return this.lParticipantUID;
    }
    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }
    public boolean getBMuted() {
        return this.bMuted;
    }
    public void setBMuted(boolean bMuted) {
        this.bMuted = bMuted;
    }
    public long getLDuration() {
        return this.lDuration;
    }
    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    /**
     * Matches only objects of exactly this class, comparing all seven fields pairwise through
     * JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MuteMeetingUserReq req = (MuteMeetingUserReq) other;
        return JceUtil.a(this.tUser, req.tUser)
                && JceUtil.a(this.sSessionID, req.sSessionID)
                && JceUtil.a(this.lAnchorUID, req.lAnchorUID)
                && JceUtil.a(this.bApplyAll, req.bApplyAll)
                && JceUtil.a(this.lParticipantUID, req.lParticipantUID)
                && JceUtil.a(this.bMuted, req.bMuted)
                && JceUtil.a(this.lDuration, req.lDuration);
    }
    /**
     * Covers the same seven fields as equals, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.tUser),
            JceUtil.a(this.sSessionID),
            JceUtil.a(this.lAnchorUID),
            JceUtil.a(this.bApplyAll),
            JceUtil.a(this.lParticipantUID),
            JceUtil.a(this.bMuted),
            JceUtil.a(this.lDuration)
        });
    }
    /**
     * Yields null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Only the two reference fields are optional on write; numbers 2 to 6 are always emitted,
        // so default primitive values still appear in the output.
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        if(this.sSessionID != null) {
            stream.c(this.sSessionID, 1);
        }

        stream.a(this.lAnchorUID, 2);
        stream.a(this.bApplyAll, 3);
        stream.a(this.lParticipantUID, 4);
        stream.a(this.bMuted, 5);
        stream.a(this.lDuration, 6);
    }

    public void readFrom(JceInputStream stream) {
        // Created once on the first read and reused by every later readFrom of any instance.
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.b(cache_tUser, 0, false));
        this.setSSessionID(stream.a(1, false));
        // Each primitive read passes the field's current value with its number; after the default
        // constructor these are the initializers, for example true for bMuted.
        this.setLAnchorUID(stream.a(this.lAnchorUID, 2, false));
        this.setBApplyAll(stream.a(this.bApplyAll, 3, false));
        this.setLParticipantUID(stream.a(this.lParticipantUID, 4, false));
        this.setBMuted(stream.a(this.bMuted, 5, false));
        this.setLDuration(stream.a(this.lDuration, 6, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.sSessionID, "sSessionID");
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.bApplyAll, "bApplyAll");
        displayer.a(this.lParticipantUID, "lParticipantUID");
        displayer.a(this.bMuted, "bMuted");
        displayer.a(this.lDuration, "lDuration");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and hands the parcel one byte array, which CREATOR reads back the
     * same way; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.MuteMeetingUserReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq";
    }

    static UserId cache_tUser;

    public static final Creator<MuteMeetingUserReq> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.newReqArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return this.createReqFromParcel(parcel);
        }

        // Reverses writeToParcel: takes the parcel's byte array, loads it into an input stream and
        // fills a default-built request through readFrom.
        public MuteMeetingUserReq createReqFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            MuteMeetingUserReq req = new MuteMeetingUserReq();
            req.readFrom(stream);
            return req;
        }

        public MuteMeetingUserReq[] newReqArray(int size) {
            return new MuteMeetingUserReq[size];
        }

    };
}
