/*
 * Holds a request made of one UserId, two long ids and an int type, and converts it between a JCE
 * stream, an Android Parcel and readable text. writeTo and readFrom use matching numbers 0 to 3 in
 * the same field order, so both change together. writeToParcel stores the bytes from writeTo, and
 * CREATOR turns them back into a default instance through readFrom.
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

public class FireRoomManagerReq extends JceStruct implements Parcelable, Cloneable {
    public UserId user = null;
    public long lUid = 0;
    public long lRoomId = 0;
    public int iType = 0;

    /**
     * One static UserId shared by all instances, created by the first readFrom that sees null and
     * reused by every later read.
     */
    static UserId cache_user;

    /**
     * The setters are fed the initializer values, leaving user null and lUid, lRoomId and iType at
     * 0.
     */
    public FireRoomManagerReq() {
        this.setUser(this.user);
        this.setLUid(this.lUid);
        this.setLRoomId(this.lRoomId);
        this.setIType(this.iType);
    }

    public FireRoomManagerReq(UserId user, long lUid, long lRoomId, int iType) {
        this.setUser(user);
        this.setLUid(lUid);
        this.setLRoomId(lRoomId);
        this.setIType(iType);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        FireRoomManagerReq o = (FireRoomManagerReq) obj;
        // Fields are compared in declaration order and the chain stops at the first mismatch; the
        // getClass test above keeps subclass instances unequal.
        return (JceUtil.a(this.user, o.user) && JceUtil.a(this.lUid, o.lUid) && JceUtil.a(this.lRoomId, o.lRoomId) && JceUtil.a(this.iType, o.iType));
    }

    @Override
    public int hashCode() {
        // Element order matters to Arrays.hashCode, so this array must list fields in the same
        // order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.user), JceUtil.a(this.lUid), JceUtil.a(this.lRoomId), JceUtil.a(this.iType)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null when CloneNotSupportedException is raised, since the catch block
            // discards it.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When user is null nothing is passed for number 0; the other three fields are passed
        // whatever their value.
        if (null != this.user) {
            jceOutputStream.a(this.user, 0);
        }
        jceOutputStream.a(this.lUid, 1);
        jceOutputStream.a(this.lRoomId, 2);
        jceOutputStream.a(this.iType, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // Numbers 0 to 3 here must match writeTo; the long and int reads also get the current
        // field value, which is 0 on an instance built by CREATOR.
        this.setUser((UserId) jceInputStream.b(cache_user, 0, false));
        this.setLUid(jceInputStream.a(this.lUid, 1, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
        this.setIType(jceInputStream.a(this.iType, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iType, "iType");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // Only the JCE bytes go into the Parcel, so flags play no part.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FireRoomManagerReq> CREATOR = new Creator<FireRoomManagerReq>() {
        @Override
        public FireRoomManagerReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public FireRoomManagerReq[] newArray(int size) {
            return createArray(size);
        }

        public FireRoomManagerReq readFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Fills a fresh default instance from the array that writeToParcel stored.
            jis.a(barr);
            FireRoomManagerReq jce = new FireRoomManagerReq();
            jce.readFrom(jis);
            return jce;
        }

        public FireRoomManagerReq[] createArray(int size) {
            return new FireRoomManagerReq[size];
        }
    };

    public String className() {
        // Literal dotted name; this and fullClassName have to be edited by hand if the class is
        // renamed or moved.
        return "Nimo.FireRoomManagerReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FireRoomManagerReq";
    }
}
