/*
 * Carries a user object, a session string and an anchor number between Java code,
 * JceOutputStream/JceInputStream and Android Parcels. writeTo hands each field to the output
 * stream with a fixed number (0, 1, 2), and readFrom fetches the fields back with the same
 * numbers, so the two methods must be changed together. writeToParcel reuses writeTo and stores
 * the output as one byte array. CREATOR reverses this by building a fresh instance and calling
 * readFrom. equals, hashCode and display each cover the same three fields.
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
 * Each of the three public fields can also be set directly, bypassing the setters, so the getters
 * return whatever was last assigned by either route.
 */
@SuppressWarnings("serial")
public class MeetingHeartBeatReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null and stays null after the no-argument constructor, so callers must set a user
     * before relying on it.
     */
    public UserId tUser = null;
    public String sSessionID = "";
    public long   lAnchorUID = 0;

    /**
     * Passing the fields' own initial values through the setters leaves them unchanged: tUser
     * null, sSessionID empty, lAnchorUID 0.
     */
    public MeetingHeartBeatReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
    }

    /**
     * Stores the arguments as given with no null checks, so a null user or session is kept and
     * later skipped by writeTo.
     */
    public MeetingHeartBeatReq(UserId tUser, String sSessionID, long lAnchorUID) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId val) {
        tUser = val;
    }

    public String getSSessionID() {
        return sSessionID;
    }

    public void setSSessionID(String val) {
        sSessionID = val;
    }

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long val) {
        lAnchorUID = val;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance is never equal to a plain
        // MeetingHeartBeatReq, even with identical fields.
        if (getClass() != otherObj.getClass()) {
            return false;
        }

        MeetingHeartBeatReq other = (MeetingHeartBeatReq)otherObj;
        return (JceUtil.a(tUser, other.tUser)
                && JceUtil.a(sSessionID, other.sSessionID)
                && JceUtil.a(lAnchorUID, other.lAnchorUID));
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order equals compares them, so objects that are equal
        // field by field produce the same array and hash.
        int[] hcArray = new int[3];
        hcArray[0] = JceUtil.a(tUser);
        hcArray[1] = JceUtil.a(sSessionID);
        hcArray[2] = JceUtil.a(lAnchorUID);
        return Arrays.hashCode(hcArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        // If the exception is caught, clone returns null rather than throwing.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null user or session is left out of the output entirely, while lAnchorUID is always
        // written, including when it is 0.
        if (this.tUser != null)
            jos.a(this.tUser, 0);
        if (this.sSessionID != null)
            jos.c(this.sSessionID, 1);
        jos.a(this.lAnchorUID, 2);
    }

    /**
     * Created on the first readFrom and then reused by every later call on any instance, so it is
     * shared state rather than per-object.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jis) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The third argument is false for every field here, and the numbers 0, 1 and 2 must match
        // those in writeTo.
        setTUser((UserId)jis.b(cache_tUser, 0, false));
        setSSessionID(jis.a(1, false));
        // Passes the field's present value, which is 0 on the fresh instance that CREATOR builds.
        setLAnchorUID(jis.a(lAnchorUID, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.tUser, "tUser");
        jd.a(this.sSessionID, "sSessionID");
        jd.a(this.lAnchorUID, "lAnchorUID");
    }

    //Parcelable
    @Override
    public int describeContents() {
        // Zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The flags argument is not consulted; the whole object travels as this single array, so
        // readers must take exactly one byte array back.
        parcel.writeByteArray(jos.b());
    }

    /**
     * Declared with a raw Creator type, so createFromParcel and newArray return Object and
     * delegate to the typed helpers below.
     */
    public static final Parcelable.Creator<MeetingHeartBeatReq> CREATOR = new Parcelable.Creator() {
        public MeetingHeartBeatReq readFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel, so reads and writes must stay
            // paired one-to-one.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            MeetingHeartBeatReq jt = new MeetingHeartBeatReq();
            jt.readFrom(jis);
            return jt;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public MeetingHeartBeatReq[] createArray(int size) {
            return new MeetingHeartBeatReq[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Both names are literal constants and must be edited by hand if the class is renamed or
     * moved.
     */
    public String className() {
        return "Nimo.MeetingHeartBeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatReq";

    }
}
