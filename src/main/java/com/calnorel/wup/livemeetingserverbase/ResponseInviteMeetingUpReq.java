/*
 * Carries a reply to an invitation: caller identity, session ID, anchor ID, an invite code string
 * and an approve flag. writeTo and readFrom pair these fields in declaration order with the
 * numbers 0 to 4. writeToParcel and CREATOR wrap the same encoding around a byte array. readFrom
 * passes a static UserId, shared by all instances and created on first use, for field 0.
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

public class ResponseInviteMeetingUpReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tUser = null;
    public String sSessionID = "";
    public long lAnchorUID = 0;
    public String sInviteCode = "";
    /**
     * Starts true, so a default-built reply carries bApprove true until set otherwise; writeTo
     * sends it every time.
     */
    public boolean bApprove = true;

    /**
     * Passes each initializer through its setter, leaving tUser null, both strings empty,
     * lAnchorUID 0 and bApprove true.
     */
    public ResponseInviteMeetingUpReq() {
        this.setTUser(this.tUser);
        this.setSSessionID(this.sSessionID);
        this.setLAnchorUID(this.lAnchorUID);
        this.setSInviteCode(this.sInviteCode);
        this.setBApprove(this.bApprove);
    }

    /**
     * Stores the five arguments as given; null tUser, sSessionID or sInviteCode is accepted and
     * later skipped by writeTo.
     */
    public ResponseInviteMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, String sInviteCode, boolean bApprove) {
        this.setTUser(tUser);
        this.setSSessionID(sSessionID);
        this.setLAnchorUID(lAnchorUID);
        this.setSInviteCode(sInviteCode);
        this.setBApprove(bApprove);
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
    public String getSInviteCode() {
        return this.sInviteCode;
    }
    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }
    public boolean getBApprove() {
        return this.bApprove;
    }
    public void setBApprove(boolean bApprove) {
        this.bApprove = bApprove;
    }

    /**
     * Matches only objects of exactly this class, comparing all five fields pairwise through
     * JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ResponseInviteMeetingUpReq req = (ResponseInviteMeetingUpReq) other;
        return JceUtil.a(this.tUser, req.tUser)
                && JceUtil.a(this.sSessionID, req.sSessionID)
                && JceUtil.a(this.lAnchorUID, req.lAnchorUID)
                && JceUtil.a(this.sInviteCode, req.sInviteCode)
                && JceUtil.a(this.bApprove, req.bApprove);
    }
    /**
     * Covers the same five fields as equals, so equal replies produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.tUser),
            JceUtil.a(this.sSessionID),
            JceUtil.a(this.lAnchorUID),
            JceUtil.a(this.sInviteCode),
            JceUtil.a(this.bApprove)
        });
    }
    /**
     * Gives back null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * tUser, sSessionID and sInviteCode are skipped when null, while lAnchorUID and bApprove
     * always go out as numbers 2 and 4.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        if(this.sSessionID != null) {
            stream.c(this.sSessionID, 1);
        }

        stream.a(this.lAnchorUID, 2);
        if(this.sInviteCode != null) {
            stream.c(this.sInviteCode, 3);
        }

        stream.a(this.bApprove, 4);
    }

    public void readFrom(JceInputStream stream) {
        // Created once on the first read; every later readFrom of any instance passes this same
        // object.
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setSSessionID(stream.a(1, false));
        this.setLAnchorUID(stream.a(this.lAnchorUID, 2, false));
        this.setSInviteCode(stream.a(3, false));
        // Passes the current bApprove, which is true on an object from the default constructor.
        this.setBApprove(stream.a(this.bApprove, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.sSessionID, "sSessionID");
        displayer.a(this.lAnchorUID, "lAnchorUID");
        displayer.a(this.sInviteCode, "sInviteCode");
        displayer.a(this.bApprove, "bApprove");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and writes it as one byte array; flags are
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ResponseInviteMeetingUpReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq";
    }

    static UserId cache_tUser;

    public static final Creator<ResponseInviteMeetingUpReq> CREATOR = new Creator() {
        public Object[] newArray(int size) {
            return this.newReqArray(size);
        }

        public ResponseInviteMeetingUpReq[] newReqArray(int size) {
            return new ResponseInviteMeetingUpReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.createReqFromParcel(parcel);
        }

        // Mirrors writeToParcel: takes the byte array, loads it into an input stream and fills a
        // default-built reply through readFrom.
        public ResponseInviteMeetingUpReq createReqFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ResponseInviteMeetingUpReq req = new ResponseInviteMeetingUpReq();
            req.readFrom(stream);
            return req;
        }

    };
}
