/*
 * Holds a request of a UserId, an int switch value and a long anchor uid, serialized to the JCE
 * stream form by writeTo and restored by readFrom. For parcels, writeToParcel packs the serialized
 * form into one byte array and CREATOR unpacks it through readFrom into a new instance. Its own
 * static cache_tUser, separate from the one in ControlPairingProgressReq, is shared by every
 * instance of this class.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ControlPairingSwitchReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Runs after the field initializers, so it re-stores null, 0 and 0; CREATOR depends on this
     * empty state before calling readFrom.
     */
    public ControlPairingSwitchReq() {
        setTUser(tUser);
        setISwitch(iSwitch);
        setLAnchorUid(lAnchorUid);
    }

    public ControlPairingSwitchReq(UserId tUser, int iSwitch, long lAnchorUid) {
        setTUser(tUser);
        setISwitch(iSwitch);
        setLAnchorUid(lAnchorUid);
    }

    public UserId tUser = null;
    public int iSwitch = 0;
    public long lAnchorUid = 0L;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * Returns false for null, for other classes and for subclasses, since getClass must match
     * exactly.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ControlPairingSwitchReq t = (ControlPairingSwitchReq) o;
        return true && JceUtil.a(this.tUser, t.tUser)
                && JceUtil.a(this.iSwitch, t.iSwitch)
                && JceUtil.a(this.lAnchorUid, t.lAnchorUid);
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.a(this.tUser), JceUtil.a(this.iSwitch), JceUtil.a(this.lAnchorUid)});
    }

    /**
     * Shallow: the copy keeps the same UserId reference, so edits to that UserId show in both
     * objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When tUser is null, index 0 is left out of the stream; the other two fields are written
        // unconditionally.
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.iSwitch, 1);
        _os.a(this.lAnchorUid, 2);
    }

    /**
     * Created on the first readFrom and reused for every later one across all instances.
     */
    static UserId cache_tUser;

    /**
     * Field order and indexes here must match writeTo exactly: 0 for tUser, 1 for iSwitch, 2 for
     * lAnchorUid.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setISwitch(_is.a(this.iSwitch, 1, false));
        setLAnchorUid(_is.a(this.lAnchorUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.iSwitch, "iSwitch");
        _ds.a(this.lAnchorUid, "lAnchorUid");
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlPairingSwitchReq> CREATOR = new Creator() {

        public ControlPairingSwitchReq[] createArray(int size) {
            return new ControlPairingSwitchReq[size];
        }

        public ControlPairingSwitchReq parseParcel(Parcel _p) {
            byte[] bb = _p.createByteArray();
            JceInputStream _jce = new JceInputStream();
            _jce.a(bb);
            ControlPairingSwitchReq _jfield = new ControlPairingSwitchReq();
            _jfield.readFrom(_jce);
            return _jfield;
        }

        public ControlPairingSwitchReq createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

    };

    /**
     * The flags argument is ignored; exactly one byte array goes into the parcel, matching the one
     * createByteArray call in parseParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jce = new JceOutputStream();
        writeTo(_jce);
        parcel.writeByteArray(_jce.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq";
    }

    public String className() {
        return "Nimo.ControlPairingSwitchReq";
    }
}
