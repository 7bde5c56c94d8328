/*
 * Carries a task-finish request, made of a user id, task type, count, finish-date string and
 * payload string, and converts it to and from JceOutputStream/JceInputStream and Android Parcels.
 * writeToParcel encodes through writeTo and stores one byte array. CREATOR reads that array into a
 * JceInputStream and runs readFrom on a default instance. writeTo and readFrom pair each field
 * with the same number, 0 to 4, and equals, hashCode and display cover the same five fields.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelTaskFinishReq extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0;
    public int iTaskType = 0;
    public int iCount = 0;
    /**
     * The strings default to "" rather than null, so writeTo sends all five fields unless a caller
     * sets a string to null.
     */
    public String sFinishDate = "";
    public String sPayload = "";

    public UserLevelTaskFinishReq() {
        setLUid(lUid);
        setITaskType(iTaskType);
        setICount(iCount);
        setSFinishDate(sFinishDate);
        setSPayload(sPayload);
    }

    /**
     * Null strings are accepted here, and writeTo then leaves those fields out.
     */
    public UserLevelTaskFinishReq(long lUid, int iTaskType, int iCount, String sFinishDate, String sPayload) {
        setLUid(lUid);
        setITaskType(iTaskType);
        setICount(iCount);
        setSFinishDate(sFinishDate);
        setSPayload(sPayload);
    }

    public static final Parcelable.Creator<UserLevelTaskFinishReq> CREATOR = new Parcelable.Creator<UserLevelTaskFinishReq>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelTaskFinishReq createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelTaskFinishReq[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * 构造对象。
         */
        public UserLevelTaskFinishReq parseFromParcel(Parcel in) {
            // This reads back the single byte array writeToParcel wrote, so the two methods must
            // stay in step.
            byte[] bs = in.createByteArray();
            JceInputStream bb = new JceInputStream();
            bb.a(bs);
            UserLevelTaskFinishReq _r = new UserLevelTaskFinishReq();
            _r.readFrom(bb);
            return _r;
        }

        /**
         * 构造对象集合。
         */
        public UserLevelTaskFinishReq[] newTypedArray(int size) {
            return new UserLevelTaskFinishReq[size];
        }
    };

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getITaskType() {
        return iTaskType;
    }

    public void setITaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public int getICount() {
        return iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public String getSFinishDate() {
        return sFinishDate;
    }

    public void setSFinishDate(String sFinishDate) {
        this.sFinishDate = sFinishDate;
    }

    public String getSPayload() {
        return sPayload;
    }

    public void setSPayload(String sPayload) {
        this.sPayload = sPayload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Exact class comparison keeps a subclass instance from equalling this type and keeps
        // equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        UserLevelTaskFinishReq other = (UserLevelTaskFinishReq) obj;
        // The chain stops at the first mismatching pair. A new field must be added here and in
        // hashCode, writeTo, readFrom and display.
        return (true && JceUtil.a(lUid, other.lUid))
                && (true && JceUtil.a(iTaskType, other.iTaskType))
                && (true && JceUtil.a(iCount, other.iCount))
                && (true && JceUtil.a(sFinishDate, other.sFinishDate))
                && (true && JceUtil.a(sPayload, other.sPayload))
                ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies result = 31 * result + element. For elements 1,
        // 2, 3, 4, 5 it gives 32, 994, 30817, 955331 and finally 29615266.
        int[] anInt = new int[5];
        anInt[0] = JceUtil.a(lUid);
        anInt[1] = JceUtil.a(iTaskType);
        anInt[2] = JceUtil.a(iCount);
        anInt[3] = JceUtil.a(sFinishDate);
        anInt[4] = JceUtil.a(sPayload);
        return Arrays.hashCode(anInt);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null comes back to the
        // caller.
        Object _r = null;
        try {
            _r = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return _r;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(iTaskType, 1);
        _os.a(iCount, 2);
        // Null strings are skipped instead of written, while the three numeric fields are always
        // sent.
        if (sFinishDate != null) {
            _os.c(sFinishDate, 3);
        }
        if (sPayload != null) {
            _os.c(sPayload, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current value along with the field's number. The string reads
        // below pass only the number, so the current string values play no part in reading.
        setLUid(_is.a(lUid, 0, false));
        setITaskType(_is.a(iTaskType, 1, false));
        setICount(_is.a(iCount, 2, false));
        setSFinishDate(_is.a(3, false));
        setSPayload(_is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(iTaskType, "iTaskType");
        _ds.a(iCount, "iCount");
        _ds.a(sFinishDate, "sFinishDate");
        _ds.a(sPayload, "sPayload");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A fresh stream is made per call, so each parcel holds only this object's fields.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        // This is a fixed name differing from the Java package; fullClassName gives the
        // package-qualified name.
        return "Nimo.UserLevelTaskFinishReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelTaskFinishReq";
    }
}
