/*
 * Carries a reply to a meeting invite: two user IDs, an approval flag and a nickname, serialised
 * under tags 0 to 3. writeTo and readFrom fix the tag order. The Parcel path wraps them, writing
 * one byte array in writeToParcel and decoding it into a new instance in CREATOR. equals, hashCode
 * and display cover the same four fields in declaration order.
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

public class MeetingInviteResponse extends JceStruct implements Parcelable, Cloneable {

    public long lAnchorUID = 0;

    public long lParticipantUID = 0;

    /**
     * Defaults to true rather than false, so a response built with the no-argument constructor
     * counts as an approval until it is set.
     */
    public boolean bApprove = true;

    /**
     * Can become null through the setter or constructor; writeTo then leaves tag 3 out.
     */
    public String sParticipantNickname = "";

    /**
     * Re-applies the field initializers through the setters; unparcel starts from this instance
     * before calling readFrom.
     */
    public MeetingInviteResponse() {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setBApprove(bApprove);
        setSParticipantNickname(sParticipantNickname);
    }

    public MeetingInviteResponse(long lAnchorUID, long lParticipantUID, boolean bApprove, String sParticipantNickname) {
        setLAnchorUID(lAnchorUID);
        setLParticipantUID(lParticipantUID);
        setBApprove(bApprove);
        setSParticipantNickname(sParticipantNickname);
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

    public boolean getBApprove() {
        return this.bApprove;
    }

    public void setBApprove(boolean bApprove) {
        this.bApprove = bApprove;
    }

    public String getSParticipantNickname() {
        return this.sParticipantNickname;
    }

    public void setSParticipantNickname(String sParticipantNickname) {
        this.sParticipantNickname = sParticipantNickname;
    }

    /**
     * Requires the exact same runtime class; the four fields are then checked in order, and any
     * mismatch returns false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse other = (com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse)o;
            return !JceUtil.a(this.lAnchorUID, other.lAnchorUID)?false:(!JceUtil.a(this.lParticipantUID, other.lParticipantUID)?false:(!JceUtil.a(this.bApprove, other.bApprove)?false:JceUtil.a(this.sParticipantNickname, other.sParticipantNickname)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // One int per field, in the same order as equals, combined by Arrays.hashCode; the order
        // must stay fixed for hashes to stay stable.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lAnchorUID), JceUtil.a(this.lParticipantUID), JceUtil.a(this.bApprove), JceUtil.a(this.sParticipantNickname)});
    }

    /**
     * Returns null, not an exception, if the superclass clone throws CloneNotSupportedException.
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
     * Always writes tags 0 to 2, and writes tag 3 only when the nickname is non-null; each tag
     * number must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lAnchorUID, 0);
        stream.a(this.lParticipantUID, 1);
        stream.a(this.bApprove, 2);
        if(this.sParticipantNickname != null) {
            stream.c(this.sParticipantNickname, 3);
        }

    }

    /**
     * Reads tags in the order writeTo writes them; each result goes through the setter and
     * replaces the current value.
     */
    public void readFrom(JceInputStream stream) {
        this.setLAnchorUID(stream.a(this.lAnchorUID, 0, false));
        this.setLParticipantUID(stream.a(this.lParticipantUID, 1, false));
        this.setBApprove(stream.a(this.bApprove, 2, false));
        this.setSParticipantNickname(stream.a(3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.lParticipantUID, "lParticipantUID");
        displayer.a(this.bApprove, "bApprove");
        displayer.a(this.sParticipantNickname, "sParticipantNickname");
    }

    public static final Creator<com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse> CREATOR = new Creator() {
        public com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse createFromParcel(Parcel parcel) {
            return this.unparcel(parcel);
        }

        // Reverses writeToParcel: takes the parcel's byte array, points a new stream at it and
        // fills a fresh default instance.
        public com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse unparcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse response = new com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse();
            response.readFrom(stream);
            return response;
        }

        public com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse[] newTypedArray(int size) {
            return new com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; all four fields reach the parcel only through writeTo, as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse";
    }

    public String className() {
        return "Nimo.MeetingInviteResponse";
    }
}
