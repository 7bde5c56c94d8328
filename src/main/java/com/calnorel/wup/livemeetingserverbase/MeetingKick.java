/*
 * Records a kick from a meeting as three user IDs, with no strings or nested structs, under tags
 * 0, 1 and 2. writeTo and readFrom keep those tags in step. The Parcel methods wrap them by
 * storing and reading one byte array. equals, hashCode and display walk the same three fields in
 * declaration order.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * All three fields are plain longs that default to 0, so writeTo needs no null checks and always
 * emits every tag.
 */
public class MeetingKick extends JceStruct implements Parcelable, Cloneable {

    public long lAnchorUID = 0;

    public long lParticipantUID = 0;

    public long lKickUID = 0;

    /**
     * Passes each initializer value through its setter; CREATOR builds this default instance
     * before readFrom fills it.
     */
    public MeetingKick() {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setLKickUID(lKickUID);
    }

    public MeetingKick(long lAnchorUID, long lParticipantUID, long lKickUID) {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setLKickUID(lKickUID);
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLParticipantUID() {
        return this.lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    public long getLKickUID() {
        return this.lKickUID;
    }

    public void setLKickUID(long lKickUID) {
        this.lKickUID = lKickUID;
    }

    /**
     * Requires an exact class match, then compares all three IDs in order, stopping at the first
     * difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            com.calnorel.wup.livemeetingserverbase.MeetingKick other = (com.calnorel.wup.livemeetingserverbase.MeetingKick)o;
            return !JceUtil.a(this.lAnchorUID, other.lAnchorUID)?false:(!JceUtil.a(this.lParticipantUID, other.lParticipantUID)?false:JceUtil.a(this.lKickUID, other.lKickUID));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines one int per ID with Arrays.hashCode, in the same order that equals compares
        // them.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUID), JceUtil.a(this.lParticipantUID), JceUtil.a(this.lKickUID)});
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is dropped and null
     * is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * The tag numbers here are the contract with readFrom; for example, lKickUID is always written
     * and read as tag 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lAnchorUID, 0);
        stream.a(this.lParticipantUID, 1);
        stream.a(this.lKickUID, 2);
    }

    /**
     * Each read passes the field's current value, its tag and false, and the result replaces the
     * field through its setter.
     */
    public void readFrom(JceInputStream stream) {
        this.setLAnchorUID(stream.a(this.lAnchorUID, 0, false));
        this.setLParticipantUID(stream.a(this.lParticipantUID, 1, false));
        this.setLKickUID(stream.a(this.lKickUID, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.lParticipantUID, "lParticipantUID");
        displayer.a(this.lKickUID, "lKickUID");
    }

    public static final Creator<com.calnorel.wup.livemeetingserverbase.MeetingKick> CREATOR = new Creator() {
        public com.calnorel.wup.livemeetingserverbase.MeetingKick[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingKick createFromParcel(Parcel parcel) {
            return this.unparcel(parcel);
        }

        // Turns the parcel's byte array back into a MeetingKick by feeding a new stream and
        // running readFrom on a fresh instance.
        public com.calnorel.wup.livemeetingserverbase.MeetingKick unparcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            com.calnorel.wup.livemeetingserverbase.MeetingKick kick = new com.calnorel.wup.livemeetingserverbase.MeetingKick();
            kick.readFrom(stream);
            return kick;
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingKick[] newTypedArray(int size) {
            return new com.calnorel.wup.livemeetingserverbase.MeetingKick[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel receives a single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingKick";
    }

    public String className() {
        return "Nimo.MeetingKick";
    }

}
