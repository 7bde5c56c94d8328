/*
 * Holds a request made of one UserId, a long room id and three int values, and converts it between
 * a JCE stream, an Android Parcel and readable text. writeTo and readFrom pair every field with
 * the same numbers 0 to 4, in the same order, so any field change has to be made in both, and in
 * equals, hashCode and display as well. Parcel support sits on top of the JCE form: writeToParcel
 * stores the bytes produced by writeTo, and CREATOR rebuilds a default instance and runs readFrom
 * over them.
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

public class FinishBoxTaskReq extends JceStruct implements Parcelable, Cloneable {
    public UserId user = null;
    public long lRoomId = 0;
    public int iTaskId = 0;
    public int iFromType = 0;
    public int iReqVer = 0;

    /**
     * Static, so one UserId is shared by all instances; readFrom creates it the first time it
     * finds it null and hands the same object to jceInputStream.b on every later read.
     */
    static UserId cache_user;

    public FinishBoxTaskReq() {
        // Each setter gets the field's own initializer value, so a fresh instance has a null user
        // and all numbers at 0.
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
        this.setITaskId(this.iTaskId);
        this.setIFromType(this.iFromType);
        this.setIReqVer(this.iReqVer);
    }

    public FinishBoxTaskReq(UserId user, long lRoomId, int iTaskId, int iFromType, int iReqVer) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
        this.setITaskId(iTaskId);
        this.setIFromType(iFromType);
        this.setIReqVer(iReqVer);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public int getIReqVer() {
        return this.iReqVer;
    }

    public void setIReqVer(int iReqVer) {
        this.iReqVer = iReqVer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        FinishBoxTaskReq o = (FinishBoxTaskReq) obj;
        return (JceUtil.a(this.user, o.user) && JceUtil.a(this.lRoomId, o.lRoomId) && JceUtil.a(this.iTaskId, o.iTaskId) && JceUtil.a(this.iFromType, o.iFromType) && JceUtil.a(this.iReqVer, o.iReqVer));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on element order, so keep this array in the same field order as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lRoomId), JceUtil.a(this.iTaskId), JceUtil.a(this.iFromType), JceUtil.a(this.iReqVer)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed, leaving null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is skipped, so nothing is passed for number 0; the numeric fields are always
        // passed, even when 0.
        if (null != this.user) {
            jceOutputStream.a(this.user, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.iTaskId, 2);
        jceOutputStream.a(this.iFromType, 3);
        jceOutputStream.a(this.iReqVer, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // The numeric reads receive the field's current value as their first argument, which for
        // an instance made by CREATOR is the constructor default 0.
        this.setUser((UserId) jceInputStream.b(cache_user, 0, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        this.setITaskId(jceInputStream.a(this.iTaskId, 2, false));
        this.setIFromType(jceInputStream.a(this.iFromType, 3, false));
        this.setIReqVer(jceInputStream.a(this.iReqVer, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iTaskId, "iTaskId");
        jceDisplayer.a(this.iFromType, "iFromType");
        jceDisplayer.a(this.iReqVer, "iReqVer");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream per call; the Parcel ends up with just the resulting byte array, and flags
        // are not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FinishBoxTaskReq> CREATOR = new Creator<FinishBoxTaskReq>() {
        @Override
        public FinishBoxTaskReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public FinishBoxTaskReq[] newArray(int size) {
            return createArray(size);
        }

        public FinishBoxTaskReq readFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // and decoding goes into a new default instance.
            byte[] barr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(barr);
            FinishBoxTaskReq jce = new FinishBoxTaskReq();
            jce.readFrom(jis);
            return jce;
        }

        public FinishBoxTaskReq[] createArray(int size) {
            return new FinishBoxTaskReq[size];
        }
    };

    public String className() {
        // Fixed dotted name; fullClassName returns the Java package path, and neither follows a
        // rename or move of the class automatically.
        return "Nimo.FinishBoxTaskReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FinishBoxTaskReq";
    }
}
