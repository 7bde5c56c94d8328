/*
 * Holds a request made of a UserId, a session ID string, a participant UID, an int index and an
 * anchor UID, and converts it to and from Jce bytes. writeTo and readFrom pair the fields with 0
 * to 4 in declaration order, and both must keep those numbers in step. writeToParcel and CREATOR
 * pass the bytes through an Android Parcel as one array. The static cache_tUser is made on the
 * first readFrom and reused by all instances after that.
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

public class InviteMeetingUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers have already run when this body starts, so the setters just store null,
     * empty string and zeros again.
     */
    public InviteMeetingUpReq() {
        this.setTUser(this.tUser);
        this.setSSessionID(this.sSessionID);
        this.setLParticipantUID(this.lParticipantUID);
        this.setIIndex(this.iIndex);
        this.setLAnchorUID(this.lAnchorUID);
    }

    public UserId tUser = null;

    public String sSessionID = "";

    public long lParticipantUID = 0;

    public int iIndex = 0;

    public long lAnchorUID = 0;

    /**
     * Arguments are stored as given with no null or range checks; a null tUser or sSessionID is
     * left out later by writeTo.
     */
    public InviteMeetingUpReq(UserId tUser, String sSessionID, long lParticipantUID, int iIndex, long lAnchorUID) {
        this.setTUser(tUser);
        this.setSSessionID(sSessionID);
        this.setLParticipantUID(lParticipantUID);
        this.setIIndex(iIndex);
        this.setLAnchorUID(lAnchorUID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public long getLParticipantUID() {
        return lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other == null)
                return false;

            if (getClass() != other.getClass())
                return false;

            InviteMeetingUpReq o = (InviteMeetingUpReq) other;
            // All five fields must match, in declaration order; instances of other classes,
            // subclasses included, were rejected above.
            return JceUtil.a(tUser, o.tUser)
                    && JceUtil.a(sSessionID, o.sSessionID)
                    && JceUtil.a(lParticipantUID, o.lParticipantUID)
                    && JceUtil.a(iIndex, o.iIndex)
                    && JceUtil.a(lAnchorUID, o.lAnchorUID);

        }
    }


    public int hashCode() {
        // Per-field hashes are combined in field order, so two requests that differ only by
        // swapped UIDs usually hash differently.
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUser),
                JceUtil.a(sSessionID),
                JceUtil.a(lParticipantUID),
                JceUtil.a(iIndex),
                JceUtil.a(lAnchorUID)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only tUser and sSessionID are skipped when null; the three primitive fields are always
        // written, so a 0 in lParticipantUID, iIndex or lAnchorUID is still sent.
        if (null != tUser) {
            _os.a(tUser, 0);
        }
        if (null != sSessionID) {
            _os.c(sSessionID, 1);
        }
        _os.a(lParticipantUID, 2);

        _os.a(iIndex, 3);

        _os.a(lAnchorUID, 4);

    }

    /**
     * Static and lazily created, so one UserId object is shared by the readFrom calls of every
     * instance.
     */
    static com.calnorel.wup.nimobase.UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The cast is needed because the value comes back as a less specific type; the number 0
        // matches the one writeTo uses for tUser.
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        this.setSSessionID(_is.a(1, false));
        // Each primitive's current value (0 on a fresh instance) is passed along with its field
        // number, 2, 3 and 4 as in writeTo.
        this.setLParticipantUID(_is.a(lParticipantUID, 2, false));
        this.setIIndex(_is.a(iIndex, 3, false));
        this.setLAnchorUID(_is.a(lAnchorUID, 4, false));

    }

    public void display(StringBuilder _os, int _level) {
        // Fields are shown in writeTo order, each labelled with its name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.sSessionID, "sSessionID");
        _ds.a(this.lParticipantUID, "lParticipantUID");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.lAnchorUID, "lAnchorUID");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The bytes from writeTo become a single parcel array; flags are not consulted.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] bytes = _os.b();
        out.writeByteArray(bytes);

    }

    public static final Parcelable.Creator<InviteMeetingUpReq> CREATOR =
            new Parcelable.Creator<InviteMeetingUpReq>() {

                @Override
                public InviteMeetingUpReq[] newArray(int size) {
                    return new InviteMeetingUpReq[size];
                }

                @Override
                public InviteMeetingUpReq createFromParcel(Parcel in) {
                    // Builds a default instance and lets readFrom fill it from the array written
                    // by writeToParcel.
                    byte[] bytes = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.a(bytes);
                    InviteMeetingUpReq _r = new InviteMeetingUpReq();
                    _r.readFrom(_is);
                    return _r;
                }
            };

    /**
     * The annotation applies to className; its dotted name differs from the Java path that
     * fullClassName returns.
     */
    @SuppressWarnings({"unchecked", "deprecation"})

    public String className() {
        return "Nimo.InviteMeetingUpReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq";
    }

}
