/*
 * Bundles a room id, a user id and two strings, a country and a guid, into a struct that is
 * Jce-encoded and passed through Android Parcels. writeTo emits the two longs under numbers 0 and
 * 1, and it emits each string under 2 or 3 only when that string is non-null. readFrom reads the
 * same numbers back. The Parcel path is writeToParcel, then a byte array, then CREATOR, then
 * readFrom on a default instance. equals and hashCode span all four fields.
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

public class ReportUserDownMcReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    public String sCountry;
    public String sGuid;

    /**
     * Strings default to the empty string rather than null, so a default instance has both string
     * entries for writeTo to emit.
     */
    public ReportUserDownMcReq() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sCountry = "";
        this.sGuid = "";
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setSCountry(this.sCountry);
        this.setSGuid(this.sGuid);
    }

    /**
     * The setters store whatever they are given, null included; a null string is then skipped by
     * writeTo.
     */
    public ReportUserDownMcReq(long lRoomId, long lUid, String sCountry, String sGuid) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.sCountry = "";
        this.sGuid = "";
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setSCountry(sCountry);
        this.setSGuid(sGuid);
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

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ReportUserDownMcReq myClass = (ReportUserDownMcReq)o;
            // Compares the two ids first and then the two strings, cast to Object, and stops at
            // the first mismatch.
            return !JceUtil.a(this.lRoomId, myClass.lRoomId)?false:(!JceUtil.a(this.lUid, myClass.lUid)?false:(!JceUtil.a((Object) this.sCountry, (Object) myClass.sCountry)?false:JceUtil.a((Object) this.sGuid, (Object) myClass.sGuid)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Mixes the same four fields that equals compares, which keeps equal instances on equal
        // hashes.
        int[] result = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.sCountry), JceUtil.a(this.sGuid)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // On CloneNotSupportedException the method quietly returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        // A null sCountry writes nothing for number 2, so the encoded bytes contain no entry for
        // it.
        if(this.sCountry != null) {
            _os.c(this.sCountry, 2);
        }

        if(this.sGuid != null) {
            _os.c(this.sGuid, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        // Unlike the long fields, the string reads pass no present value, only the number and
        // false.
        this.setSCountry(_is.a(2, false));
        this.setSGuid(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Lists all four fields by name, the strings included.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sCountry, "sCountry");
        _ds.a(this.sGuid, "sGuid");
    }

    /**
     * The raw Creator hands off to parseFromParcel and allocArray, which give typed results.
     */
    public static final Creator<ReportUserDownMcReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }

        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        public ReportUserDownMcReq parseFromParcel(Parcel in) {
            // Pairs with writeToParcel, which wrote the Jce bytes as one array; a new default
            // instance receives the decoded fields.
            byte[] _b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ReportUserDownMcReq req = new ReportUserDownMcReq();
            req.readFrom(_is);
            return req;
        }

        // Returns an array of nulls, and a negative size throws NegativeArraySizeException.
        public ReportUserDownMcReq[] allocArray(int size) {
            return new ReportUserDownMcReq[size];
        }
    };

    /**
     * The Parcel gets the same bytes that writeTo produces, so any change to the field numbers
     * changes the Parcel format as well.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _b = _os.b();
        out.writeByteArray(_b);
    }

    /**
     * Returns zero because the content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportUserDownMcReq";
    }

    /**
     * This is the Nimo-prefixed name, not the Java one from fullClassName.
     */
    public String className() {
        return "Nimo.ReportUserDownMcReq";
    }
}
