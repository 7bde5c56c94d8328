/*
 * Describes a request that changes the lock state of a seat, with a user, a session string, an id,
 * an apply-all flag, an index, a lock flag and a host-seat number, and converts it between JCE
 * streams and Android parcels. writeTo emits the fields under tags 0 to 6 in constructor order,
 * and readFrom reads the same tags back. A static UserId, cache_tUser, is built on the first
 * readFrom and reused by all instances when tag 0 is read. Parceling wraps writeTo's bytes, and
 * CREATOR rebuilds a default instance through readFrom.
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

public class LockMeetingSeatReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LockMeetingSeatReq> CREATOR;
    /**
     * Static and shared across instances; created only when the first readFrom finds it null, and
     * then passed to every later read of tag 0.
     */
    static UserId cache_tUser;
    public long lAnchorUID = 0;
    public boolean bApplyAll = false;
    public int iIndex = 0;
    /**
     * Unlike the other fields, this defaults to true, so a default instance and any read that
     * lacks tag 5 start from the locked value.
     */
    public boolean bLocked = true;
    public int iHostSeat = 0;
    public String sSessionID = "";
    /**
     * Null by default, in which case writeTo leaves out tag 0.
     */
    public UserId tUser = null;

    /**
     * Runs every initializer through its setter. The default instance has a null user, an empty
     * session, id 0, bApplyAll false, index 0, bLocked true and host seat 0.
     */
    public LockMeetingSeatReq() {
        setTUser(this.tUser);
        setSSessionID(this.sSessionID);
        setLAnchorUID(this.lAnchorUID);
        setBApplyAll(this.bApplyAll);
        setIIndex(this.iIndex);
        setBLocked(this.bLocked);
        setIHostSeat(this.iHostSeat);
    }

    /**
     * Parameters follow the tag order of writeTo (user 0, session 1, id 2, apply-all 3, index 4,
     * locked 5, host seat 6), not the order in which the fields are declared.
     */
    public LockMeetingSeatReq(UserId tUser, String sSessionID, long lAnchorUID, boolean bApplyAll, int iIndex, boolean bLocked, int iHostSeat) {
        setTUser(tUser);
        setSSessionID(sSessionID);
        setLAnchorUID(lAnchorUID);
        setBApplyAll(bApplyAll);
        setIIndex(iIndex);
        setBLocked(bLocked);
        setIHostSeat(iHostSeat);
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

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public boolean getBLocked() {
        return this.bLocked;
    }

    public void setBLocked(boolean bLocked) {
        this.bLocked = bLocked;
    }

    public int getIHostSeat() {
        return this.iHostSeat;
    }

    public void setIHostSeat(int iHostSeat) {
        this.iHostSeat = iHostSeat;
    }

    /**
     * Returns false at the first field that differs. All seven fields must match, and so must the
     * exact runtime class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LockMeetingSeatReq t = (LockMeetingSeatReq) o;
        if (!JceUtil.a(this.tUser, t.tUser) || !JceUtil.a(this.sSessionID, t.sSessionID) || !JceUtil.a(this.lAnchorUID, t.lAnchorUID) || !JceUtil.a(this.bApplyAll, t.bApplyAll) || !JceUtil.a(this.iIndex, t.iIndex) || !JceUtil.a(this.bLocked, t.bLocked) || !JceUtil.a(this.iHostSeat, t.iHostSeat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the seven fields in tag order; the array must stay in step with the fields
        // compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.sSessionID), JceUtil.a(this.lAnchorUID), JceUtil.a(this.bApplyAll), JceUtil.a(this.iIndex), JceUtil.a(this.bLocked), JceUtil.a(this.iHostSeat)});
    }

    /**
     * Returns null if the superclass copy throws, instead of passing on the exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only the two reference fields can be skipped, when null. The long, both booleans and both
     * ints are always written, so tags 2 to 6 are always present.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        if (this.sSessionID != null) {
            _os.c(this.sSessionID, 1);
        }
        // The tag numbers must match readFrom exactly. For example, swapping tags 4 and 6 here
        // would make a reader store the host seat as the index.
        _os.a(this.lAnchorUID, 2);
        _os.a(this.bApplyAll, 3);
        _os.a(this.iIndex, 4);
        _os.a(this.bLocked, 5);
        _os.a(this.iHostSeat, 6);
    }

    public void readFrom(JceInputStream _is) {
        // Builds the shared cache lazily on the first read, in place of the null left by class
        // loading.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The object returned for tag 0 is cast to UserId and replaces the current user.
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setSSessionID(_is.a(1, false));
        setLAnchorUID(_is.a(this.lAnchorUID, 2, false));
        setBApplyAll(_is.a(this.bApplyAll, 3, false));
        setIIndex(_is.a(this.iIndex, 4, false));
        // The current flag, true in a fresh instance, is passed along with tag 5.
        setBLocked(_is.a(this.bLocked, 5, false));
        setIHostSeat(_is.a(this.iHostSeat, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.sSessionID, "sSessionID");
        _ds.a(this.lAnchorUID, "lAnchorUID");
        _ds.a(this.bApplyAll, "bApplyAll");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.bLocked, "bLocked");
        _ds.a(this.iHostSeat, "iHostSeat");
    }

    /**
     * Ignores the flags; the whole struct is written as one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LockMeetingSeatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq";
    }

    static {
        // newArray returns an array whose slots are all null. createFromParcel hands off to
        // readFromParcel below.
        CREATOR = new Parcelable.Creator<LockMeetingSeatReq>() {
            @Override
            public LockMeetingSeatReq createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            @Override
            public LockMeetingSeatReq[] newArray(int i) {
                return newTypedArray(i);
            }

            // Reads the byte array back from the parcel and fills a new default instance with it,
            // so each instance reads from its own fresh stream.
            public LockMeetingSeatReq readFromParcel(Parcel parcel) {
                JceInputStream _is = new JceInputStream();
                _is.a(parcel.createByteArray());
                LockMeetingSeatReq result = new LockMeetingSeatReq();
                result.readFrom(_is);
                return result;
            }

            public LockMeetingSeatReq[] newTypedArray(int size) {
                return new LockMeetingSeatReq[size];
            }
        };
    }
}
