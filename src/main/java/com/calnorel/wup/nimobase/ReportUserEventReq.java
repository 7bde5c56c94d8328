/*
 * Packs a room id, a user id, a type code and a message string for Jce encoding and Android Parcel
 * transfer. The numeric fields always go out under numbers 0 to 2. The message goes out under 3
 * only when it is non-null. readFrom reads back in the same order, and writeToParcel and CREATOR
 * wrap that encoding in a single byte array. Equality and hashing include all four fields.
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

public class ReportUserEventReq extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId;
    public long lUid;
    public int iType;
    public String sMessage;

    /**
     * The message starts as an empty string, not null, so a default instance emits all four
     * entries.
     */
    public ReportUserEventReq() {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.sMessage = "";
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setIType(this.iType);
        this.setSMessage(this.sMessage);
    }

    /**
     * The message is stored as given; a null one is left out by writeTo later.
     */
    public ReportUserEventReq(long lRoomId, long lUid, int iType, String sMessage) {
        this.lRoomId = 0L;
        this.lUid = 0L;
        this.iType = 0;
        this.sMessage = "";
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setIType(iType);
        this.setSMessage(sMessage);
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

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ReportUserEventReq myClass = (ReportUserEventReq)o;
            // The three numeric fields are compared before the message, and any mismatch returns
            // false at once.
            return !JceUtil.a(this.lRoomId, myClass.lRoomId)?false:(!JceUtil.a(this.lUid, myClass.lUid)?false:(!JceUtil.a(this.iType, myClass.iType)?false:JceUtil.a(this.sMessage, myClass.sMessage)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The same four fields as equals go into Arrays.hashCode, which folds each into 31 times
        // the running total plus that element.
        int[] result = new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.iType), JceUtil.a(this.sMessage)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // Any CloneNotSupportedException stops here and turns into a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.iType, 2);
        // Only the message is guarded; the three numbers are written whatever their value.
        if(this.sMessage != null) {
            _os.c(this.sMessage, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.a(this.lRoomId, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setIType(_is.a(this.iType, 2, false));
        // The message read takes only its number and false, with no present value, unlike the
        // numeric reads above it.
        this.setSMessage(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Shows each field next to its name in the caller's StringBuilder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iType, "iType");
        _ds.a(this.sMessage, "sMessage");
    }

    /**
     * The raw type makes these methods return Object; parseFromParcel and allocArray supply the
     * typed results.
     */
    public static final Creator<ReportUserEventReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }

        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        public ReportUserEventReq parseFromParcel(Parcel in) {
            // Rebuilds an instance from the one byte array that writeToParcel put in the Parcel.
            byte[] _b = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            ReportUserEventReq req = new ReportUserEventReq();
            req.readFrom(_is);
            return req;
        }

        public ReportUserEventReq[] allocArray(int size) {
            // Allocates a null-filled array; a negative size throws NegativeArraySizeException.
            return new ReportUserEventReq[size];
        }
    };

    /**
     * Routes through writeTo, so the Parcel layout follows the Jce field numbers; flags is
     * ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _b = _os.b();
        out.writeByteArray(_b);
    }

    /**
     * Zero means the content has no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportUserEventReq";
    }

    /**
     * Returns the Nimo-prefixed name, distinct from fullClassName's package path.
     */
    public String className() {
        return "Nimo.ReportUserEventReq";
    }
}
