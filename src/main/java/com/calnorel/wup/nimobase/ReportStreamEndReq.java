/*
 * Holds a room id, a user id and a type code as one struct that the Jce library can write, read
 * and print, and that Android can carry in a Parcel. writeToParcel runs writeTo into a
 * JceOutputStream and writes the bytes it yields as one byte array. CREATOR reads that array back,
 * wraps it in a JceInputStream and fills a default instance through readFrom. writeTo and readFrom
 * pair each field with the same number (0, 1, 2), and equals and hashCode cover the same three
 * fields.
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

public class ReportStreamEndReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The fields are public and mutable, and the setters store any long or int value with no range
     * check.
     */
    public long lRoomId = 0;
    public long lUid = 0;
    public int iType = 0;

    /**
     * The field initializers have already set zeros, so these setter calls store the same zeros
     * again; parseFromParcel starts from this default instance.
     */
    public ReportStreamEndReq() {

        this.setLRoomId(this.lRoomId);

        this.setLUid(this.lUid);

        this.setIType(this.iType);
    }

    public ReportStreamEndReq(long lRoomId, long lUid, int iType) {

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
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {

            ReportStreamEndReq myClass = (ReportStreamEndReq) o;
            // Compares lRoomId, then lUid, then iType, and stops at the first mismatch; because of
            // the getClass test, an instance of a subclass is never equal to this one.
            return !JceUtil.a(this.lRoomId, myClass.lRoomId) ? false : (!JceUtil.a(this.lUid, myClass.lUid) ? false : JceUtil.a(this.iType, myClass.iType));
        } else {
            return false;
        }
    }

    public int hashCode() {

        // Uses the same three fields as equals; Arrays.hashCode folds the per-field ints x, y, z
        // into 31*(31*(31+x)+y)+z.
        int[] result = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iType)};

        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // If this throws CloneNotSupportedException, the empty catch drops it and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {


        // The second argument is the field number; readFrom must use 0 for lRoomId, 1 for lUid and
        // 2 for iType, or a round trip will not give back the same values.
        _os.a(this.lRoomId, 0);


        _os.a(this.lUid, 1);


        _os.a(this.iType, 2);
    }

    public void readFrom(JceInputStream _is) {

        // Reads in the same number order as writeTo; each call also receives the field's present
        // value, which is zero on the instance built by parseFromParcel.
        this.setLRoomId(_is.a(this.lRoomId, 0, false));

        this.setLUid(_is.a(this.lUid, 1, false));

        this.setIType(_is.a(this.iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.lRoomId, "lRoomId");

        _ds.a(this.lUid, "lUid");

        _ds.a(this.iType, "iType");

    }

    /**
     * The Creator is raw-typed, so createFromParcel and newArray return Object; each hands off to
     * the typed helper below.
     */
    public static final Parcelable.Creator<ReportStreamEndReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return this.allocArray(size);
        }


        public ReportStreamEndReq parseFromParcel(Parcel in) {
            // Expects exactly the one byte array that writeToParcel wrote.
            byte[] _b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ReportStreamEndReq req = new ReportStreamEndReq();
            req.readFrom(_is);
            return req;
        }


        public ReportStreamEndReq[] allocArray(int size) {
            // Returns an array of nulls of that length; a negative size throws
            // NegativeArraySizeException.
            return new ReportStreamEndReq[size];
        }


    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel carries the Jce encoding set by writeTo rather than separate field writes, so
        // parseFromParcel must decode with readFrom; flags is not read.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);

        byte[] _b = _os.b();

        out.writeByteArray(_b);
    }


    /**
     * Zero tells Android that the content holds no file descriptors, only one byte array.
     */
    public int describeContents() {
        return 0;
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportStreamEndReq";
    }


    /**
     * Returns a Nimo-prefixed name, unlike fullClassName, which returns the Java package path.
     */
    public String className() {
        return "Nimo.ReportStreamEndReq";
    }
}
