/*
 * Holds a request made of a user, a target uid, a room id, a time value, a reason and a version
 * number, and converts it to and from JCE byte streams. writeTo and readFrom handle the same six
 * fields with the same numbers 0 to 5, so a change to one must be matched in the other. Parcel
 * support writes the serialized bytes as one byte array, and CREATOR reads that array back into a
 * fresh instance. A static UserId, shared by every instance, is created on the first readFrom and
 * reused after that.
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

public class ForbidUserMessageReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * 用户身份
     * cache_user赋值在readFrom中
     */
    public UserId user = null;
    public long lForbidUid = 0L;
    public long lRoomId = 0L;
    public long lTimeS = 0L;
    public String sReason = "";
    public int iVersion = 0;

    /**
     * Each field goes through its setter with its own initializer value, so a no-arg instance has
     * a null user, zero numbers and an empty reason; CREATOR builds on this constructor before
     * readFrom fills the fields.
     */
    public ForbidUserMessageReq() {
        this.setUser(null);
        this.setLForbidUid(this.lForbidUid);
        this.setLRoomId(this.lRoomId);
        this.setLTimeS(this.lTimeS);
        this.setSReason(this.sReason);
        this.setIVersion(this.iVersion);
    }

    public ForbidUserMessageReq(UserId user, long lForbidUid, long lRoomId, long lTimeS, String sReason, int iVersion) {
        this.setUser(user);
        this.setLForbidUid(lForbidUid);
        this.setLRoomId(lRoomId);
        this.setLTimeS(lTimeS);
        this.setSReason(sReason);
        this.setIVersion(iVersion);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLForbidUid() {
        return this.lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSReason() {
        return this.sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass means a subclass instance never equals a ForbidUserMessageReq, which
        // keeps equals symmetric.
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ForbidUserMessageReq req = (ForbidUserMessageReq) o;
        return (JceUtil.a(this.user, req.user)) && (JceUtil.a(this.lForbidUid, req.lForbidUid)) && (JceUtil.a(this.lRoomId, req.lRoomId)) && (JceUtil.a(this.lTimeS, req.lTimeS)) && (JceUtil.a(this.sReason, req.sReason)) && (JceUtil.a(this.iVersion, req.iVersion));
    }

    @Override
    public int hashCode() {
        // The slots cover the same six fields that equals compares, so equal requests get equal
        // hashes; a field added to one method must be added to the other.
        int[] values = new int[6];
        values[0] = JceUtil.a(this.user);
        values[1] = JceUtil.a(this.lForbidUid);
        values[2] = JceUtil.a(this.lRoomId);
        values[3] = JceUtil.a(this.lTimeS);
        values[4] = JceUtil.a(this.sReason);
        values[5] = JceUtil.a(this.iVersion);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers must handle a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // A null user or a null reason is skipped rather than written, while the four numeric
        // fields are always written.
        if (this.user != null)
            stream.a(this.user, 0);
        stream.a(this.lForbidUid, 1);
        stream.a(this.lRoomId, 2);
        stream.a(this.lTimeS, 3);
        if (this.sReason != null)
            stream.c(this.sReason, 4);
        stream.a(this.iVersion, 5);
    }

    static UserId cache_user;

    public void readFrom(JceInputStream stream) {
        if (cache_user == null)
            cache_user = new UserId();
        // The object returned from the stream is cast to UserId and replaces whatever user this
        // instance held.
        setUser((UserId) stream.b(cache_user, 0, false));
        // Each numeric read is given the field's current value along with its number; on an
        // instance from the no-arg constructor those values are all zero.
        setLForbidUid(stream.a(this.lForbidUid, 1, false));
        setLRoomId(stream.a(this.lRoomId, 2, false));
        setLTimeS(stream.a(this.lTimeS, 3, false));
        // The reason read takes only its number 4 and no current value, unlike the numeric reads.
        setSReason(stream.a(4, false));
        setIVersion(stream.a(this.iVersion, 5, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.user, "user");
        displayer.a(this.lForbidUid, "lForbidUid");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lTimeS, "lTimeS");
        displayer.a(this.sReason, "sReason");
        displayer.a(this.iVersion, "iVersion");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole object goes into the parcel as one length-prefixed byte array
     * produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.ForbidUserMessageReq";
    }

    public String fullClassName() {
        // This must match this class's package and name, so update it if the class is moved or
        // renamed.
        return "com.calnorel.wup.nimobase.ForbidUserMessageReq";
    }

    public static final Creator<ForbidUserMessageReq> CREATOR = new Creator<ForbidUserMessageReq>() {
        // Reverses writeToParcel: it reads the byte array, gives it to a new JceInputStream and
        // fills a fresh instance through readFrom.
        public ForbidUserMessageReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ForbidUserMessageReq req = new ForbidUserMessageReq();
            req.readFrom(stream);
            return req;
        }

        public ForbidUserMessageReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public ForbidUserMessageReq[] newArray(int size) {
            return createArray(size);
        }

        public ForbidUserMessageReq[] createArray(int size) {
            return new ForbidUserMessageReq[size];
        }
    };
}
