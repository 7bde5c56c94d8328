/*
 * Carries a room id, a user id and a type code in the same layout as the stream-end request, for
 * Jce encoding and Android parceling. The fields go out through writeTo and come back through
 * readFrom under numbers 0, 1 and 2. writeToParcel wraps that encoding in one byte array, and
 * CREATOR undoes it by decoding into a fresh default instance. Instances with equal fields are
 * equal and hash alike.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportStreamStartReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    public int iType;

    /**
     * Both constructors assign zeros first and then go through the setters; here the setters
     * receive those same zeros.
     */
    public ReportStreamStartReq() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setIType(this.iType);
    }

    /**
     * Takes any values as given; no argument is checked or bounded.
     */
    public ReportStreamStartReq(long lRoomId, long lUid, int iType) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setIType(iType);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ReportStreamStartReq myClass = (ReportStreamStartReq)o;
            // Checks lRoomId, lUid and iType in that order, and the first difference ends the
            // comparison with false.
            return !JceUtil.a(this.lRoomId, myClass.lRoomId)?false:(!JceUtil.a(this.lUid, myClass.lUid)?false:JceUtil.a(this.iType, myClass.iType));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Built from the same fields as equals, so equal instances give equal hashes;
        // Arrays.hashCode starts from 1 and multiplies by 31 before adding each element.
        int[] result = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iType)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is swallowed here, which leaves o as null for the
            // caller.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Numbers 0, 1 and 2 tie each value to its slot; renumbering here without the same change
        // in readFrom breaks decoding of earlier bytes.
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.iType, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The order and numbers mirror writeTo; the present field value is passed with each
        // number.
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setIType(_is.a(this.iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints each field beside its own name into the caller's StringBuilder at the given
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iType, "iType");
    }

    /**
     * The raw Creator type makes these overrides return Object and Object[], and the typed helpers
     * below do the real work.
     */
    public static final Creator<ReportStreamStartReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }

        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        public ReportStreamStartReq parseFromParcel(Parcel in) {
            // Reads the length-prefixed array from the Parcel, then decodes it into a newly built
            // default instance.
            byte[] _b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ReportStreamStartReq req = new ReportStreamStartReq();
            req.readFrom(_is);
            return req;
        }

        public ReportStreamStartReq[] allocArray(int size) {
            // Elements start as null; the caller fills them.
            return new ReportStreamStartReq[size];
        }
    };

    /**
     * Writes a single byte array so that parseFromParcel can read it back with one createByteArray
     * call; flags goes unused.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _b = _os.b();
        out.writeByteArray(_b);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportStreamStartReq";
    }

    /**
     * This is a dotted name with a Nimo prefix, kept apart from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.ReportStreamStartReq";
    }
}
