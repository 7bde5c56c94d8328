/*
 * Holds one meeting invitation as seven fields and converts it between a tagged stream form and an
 * Android Parcel. writeTo and readFrom handle the fields in the same fixed tag order, 0 to 6. The
 * Parcel path reuses them: writeToParcel serialises into a fresh JceOutputStream and stores the
 * result as one byte array, and CREATOR reads that array back into a new instance through
 * readFrom. equals, hashCode and display walk the same seven fields, so adding a field means
 * updating each of these in step.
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
 * Fields are public as well as reachable through getters and setters, so callers can bypass the
 * setters; the setters only assign and make no checks.
 */
public class MeetingInvite extends JceStruct implements Parcelable, Cloneable {

    public long lAnchorUID = 0;

    public long lParticipantUID = 0;

    /**
     * Can be set to null through the setter or the constructor; writeTo then leaves tag 2 out
     * instead of writing it.
     */
    public String sInviteCode = "";

    public int iIndex = 0;

    public String sAnchorNickname = "";

    public int iWaitingNum = 0;

    public long lInviterUID = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * zero numbers and the initial strings; unparcel builds this default instance before readFrom
     * fills it.
     */
    public MeetingInvite() {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setSInviteCode(sInviteCode);
        setIIndex(iIndex);
        setSAnchorNickname(sAnchorNickname);
        setIWaitingNum(iWaitingNum);
        setLInviterUID(lInviterUID);
    }

    /**
     * Arguments are stored as given with no checks; null strings are accepted and later skipped by
     * writeTo.
     */
    public MeetingInvite(long lAnchorUID, long lParticipantUID, String sInviteCode, int iIndex, String sAnchorNickname, int iWaitingNum, long lInviterUID) {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setSInviteCode(sInviteCode);
        setIIndex(iIndex);
        setSAnchorNickname(sAnchorNickname);
        setIWaitingNum(iWaitingNum);
        setLInviterUID(lInviterUID);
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

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public String getSAnchorNickname() {
        return this.sAnchorNickname;
    }

    public void setSAnchorNickname(String sAnchorNickname) {
        this.sAnchorNickname = sAnchorNickname;
    }

    public int getIWaitingNum() {
        return this.iWaitingNum;
    }

    public void setIWaitingNum(int iWaitingNum) {
        this.iWaitingNum = iWaitingNum;
    }

    public long getLInviterUID() {
        return this.lInviterUID;
    }

    public void setLInviterUID(long lInviterUID) {
        this.lInviterUID = lInviterUID;
    }

    /**
     * Only an object of exactly this runtime class can match, so a subclass instance never equals
     * a MeetingInvite; fields are compared in declaration order and the first mismatch returns
     * false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            com.calnorel.wup.livemeetingserverbase.MeetingInvite other = (com.calnorel.wup.livemeetingserverbase.MeetingInvite)o;
            return !JceUtil.a(this.lAnchorUID, other.lAnchorUID)?false:(!JceUtil.a(this.lParticipantUID, other.lParticipantUID)?false:(!JceUtil.a(this.sInviteCode, other.sInviteCode)?false:(!JceUtil.a(this.iIndex, other.iIndex)?false:(!JceUtil.a(this.sAnchorNickname, other.sAnchorNickname)?false:(!JceUtil.a(this.iWaitingNum, other.iWaitingNum)?false:JceUtil.a(this.lInviterUID, other.lInviterUID))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Builds one int per field in the same order as equals and combines them with
        // Arrays.hashCode, so reordering the array changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUID), JceUtil.a(this.lParticipantUID), JceUtil.a(this.sInviteCode), JceUtil.a(this.iIndex), JceUtil.a(this.sAnchorNickname), JceUtil.a(this.iWaitingNum), JceUtil.a(this.lInviterUID)});
    }

    /**
     * Returns whatever the superclass clone produces; a CloneNotSupportedException is swallowed
     * and null is returned instead, so callers must check the result.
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
     * Tags 0 to 6 identify each field on the wire and must match readFrom; the two strings are
     * written only when non-null, so a null invite code leaves tag 2 absent from the output.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lAnchorUID, 0);
        stream.a(this.lParticipantUID, 1);
        if(this.sInviteCode != null) {
            stream.c(this.sInviteCode, 2);
        }

        stream.a(this.iIndex, 3);
        if(this.sAnchorNickname != null) {
            stream.c(this.sAnchorNickname, 4);
        }

        stream.a(this.iWaitingNum, 5);
        stream.a(this.lInviterUID, 6);
    }

    /**
     * Reads tags 0 to 6 in ascending order, the same order writeTo emits them; each numeric read
     * also receives the field's current value, and every result replaces the field through its
     * setter.
     */
    public void readFrom(JceInputStream stream) {
        this.setLAnchorUID(stream.a(this.lAnchorUID, 0, false));
        this.setLParticipantUID(stream.a(this.lParticipantUID, 1, false));
        this.setSInviteCode(stream.a(2, false));
        this.setIIndex(stream.a(this.iIndex, 3, false));
        this.setSAnchorNickname(stream.a(4, false));
        this.setIWaitingNum(stream.a(this.iWaitingNum, 5, false));
        this.setLInviterUID(stream.a(this.lInviterUID, 6, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.lParticipantUID, "lParticipantUID");
        displayer.a(this.sInviteCode, "sInviteCode");
        displayer.a(this.iIndex, "iIndex");
        displayer.a(this.sAnchorNickname, "sAnchorNickname");
        displayer.a(this.iWaitingNum, "iWaitingNum");
        displayer.a(this.lInviterUID, "lInviterUID");
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel; createFromParcel and newArray
     * only forward to unparcel and newTypedArray.
     */
    public static final Creator<com.calnorel.wup.livemeetingserverbase.MeetingInvite> CREATOR = new Creator() {
        public com.calnorel.wup.livemeetingserverbase.MeetingInvite[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingInvite createFromParcel(Parcel parcel) {
            return this.unparcel(parcel);
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingInvite unparcel(Parcel parcel) {
            // Expects the single byte array written by writeToParcel; the stream is given those
            // bytes and a default-constructed instance is filled by readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            com.calnorel.wup.livemeetingserverbase.MeetingInvite invite = new com.calnorel.wup.livemeetingserverbase.MeetingInvite();
            invite.readFrom(stream);
            return invite;
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingInvite[] newTypedArray(int size) {
            return new com.calnorel.wup.livemeetingserverbase.MeetingInvite[size];
        }
    };

    /**
     * Zero means the parcel holds no special objects such as file descriptors; all content travels
     * inside one byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes through writeTo, so the Parcel form is exactly the
     * stream form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInvite";
    }

    /**
     * Returns a short qualified name that differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "Nimo.MeetingInvite";
    }

}
