/*
 * Carries a request made of a UserId, an int option and a long anchor uid, and converts it to and
 * from the JCE stream form with writeTo and readFrom. Parcel transport reuses that path:
 * writeToParcel serializes into one byte array and CREATOR decodes it into a new instance. The
 * static cache_tUser is shared by every instance and is created on the first readFrom.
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

public class ControlPairingProgressReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * The field initializers have already run, so these calls store null, 0 and 0 again, giving
     * CREATOR an empty request for readFrom to fill.
     */
    public ControlPairingProgressReq() {
        setTUser(tUser);
        setIOption(iOption);
        setLAnchorUid(lAnchorUid);
    }

    public ControlPairingProgressReq(UserId tUser, int iOption, long lAnchorUid) {
        setTUser(tUser);
        setIOption(iOption);
        setLAnchorUid(lAnchorUid);
    }

    public UserId tUser = null;
    public int iOption = 0;
    public long lAnchorUid = 0L;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getIOption() {
        return this.iOption;
    }

    public void setIOption(int iOption) {
        this.iOption = iOption;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * Comparing getClass means subclasses never equal this type.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ControlPairingProgressReq t = (ControlPairingProgressReq) o;
        return true && JceUtil.a(this.tUser, t.tUser)
                && JceUtil.a(this.iOption, t.iOption)
                && JceUtil.a(this.lAnchorUid, t.lAnchorUid);
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.a(this.tUser), JceUtil.a(this.iOption), JceUtil.a(this.lAnchorUid)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one UserId object.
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
        // A null tUser writes nothing for index 0, while iOption and lAnchorUid are written even
        // when zero.
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.iOption, 1);
        _os.a(this.lAnchorUid, 2);
    }

    /**
     * Built lazily by readFrom and never replaced afterwards, so all instances share the same
     * object.
     */
    static UserId cache_tUser;

    /**
     * Reads indexes 0, 1 and 2 in writeTo's order; keeping the indexes matched on both sides is
     * what lets a request survive a round trip.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        setIOption(_is.a(this.iOption, 1, false));
        setLAnchorUid(_is.a(this.lAnchorUid, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.iOption, "iOption");
        _ds.a(this.lAnchorUid, "lAnchorUid");
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlPairingProgressReq> CREATOR = new Creator() {

        public ControlPairingProgressReq[] createArray(int size) {
            return new ControlPairingProgressReq[size];
        }

        // Decodes the single byte array that writeToParcel stored into a default-constructed
        // request.
        public ControlPairingProgressReq parseParcel(Parcel _p) {
            byte[] bb = _p.createByteArray();
            JceInputStream _jce = new JceInputStream();
            _jce.a(bb);
            ControlPairingProgressReq _jfield = new ControlPairingProgressReq();
            _jfield.readFrom(_jce);
            return _jfield;
        }

        public ControlPairingProgressReq createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jce = new JceOutputStream();
        writeTo(_jce);
        parcel.writeByteArray(_jce.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.ControlPairingProgressReq";
    }

    public String className() {
        return "Nimo.ControlPairingProgressReq";
    }
}
