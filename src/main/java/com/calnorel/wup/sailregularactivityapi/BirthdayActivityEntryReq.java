/*
 * Holds a request made of a UserId and a long anchorId, and maps it to and from the Jce stream. A
 * Parcel path is layered on top that stores the stream bytes as one byte array. writeTo passes
 * userId with number 0 and anchorId with number 1, and readFrom asks for the same numbers, so each
 * pair must stay in step. readFrom depends on a static UserId, cache_userId, which is created on
 * the first read and then shared by every instance.
 */
package com.calnorel.wup.sailregularactivityapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BirthdayActivityEntryReq
        extends JceStruct
        implements Parcelable, Cloneable {
    public UserId userId;
    public long anchorId;

    /**
     * userId starts null and anchorId starts at 0. The setters are then called with those same
     * values, so nothing else changes.
     */
    public BirthdayActivityEntryReq() {
        this.userId = null;
        this.anchorId = 0L;
        setUserId(this.userId);
        setAnchorId(this.anchorId);
    }

    public BirthdayActivityEntryReq(UserId userId, long anchorId) {
        this.userId = null;
        this.anchorId = 0L;
        setUserId(userId);
        setAnchorId(anchorId);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String className() {
        return "NimoAnalysis.BirthdayActivityEntryReq";
    }

    /**
     * Checks the exact class first, then requires both userId and anchorId to match. A subclass
     * instance is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        BirthdayActivityEntryReq other = (BirthdayActivityEntryReq) o;
        return (JceUtil.a(this.userId, other.userId)) && (JceUtil.a(this.anchorId, other.anchorId));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryReq";
    }

    /**
     * Hashes the same two fields that equals compares, in the same order, so equal requests hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.userId), JceUtil.a(this.anchorId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream stream) {
        UserId user = this.userId;
        // A null userId is skipped, so nothing is written under number 0 and only anchorId at
        // number 1 goes out.
        if (user != null) {
            stream.a(user, 0);
        }
        stream.a(this.anchorId, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // The static template is built only once, on the first read by any instance, and is reused
        // by every later read. It is passed instead of this.userId, so the current userId plays no
        // part in the result.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) stream.b(cache_userId, 0, false));
        // anchorId is read with its current value and number 1, mirroring the order used in
        // writeTo.
        setAnchorId(stream.a(this.anchorId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.userId, "userId");
        displayer.a(this.anchorId, "anchorId");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Left null until the first readFrom call, then shared by all instances of this class.
     */
    static UserId cache_userId;
    public static final Parcelable.Creator<BirthdayActivityEntryReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public BirthdayActivityEntryReq[] newTypedArray(int size) {
            return new BirthdayActivityEntryReq[size];
        }

        // Rebuilds the request from the byte array that writeToParcel wrote, starting from a
        // default instance whose userId is null.
        public BirthdayActivityEntryReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            BirthdayActivityEntryReq req = new BirthdayActivityEntryReq();
            req.readFrom(stream);
            return req;
        }
    };
}
