/*
 * Carries a request of five fields, a UserId plus four numbers, and moves it between a JceStruct
 * stream and an Android Parcel. writeTo and readFrom pair each field with the same number, 0
 * through 4. The Parcel path wraps them: writeToParcel writes the bytes from writeTo, and CREATOR
 * feeds those bytes back through readFrom into a new instance. equals, hashCode and display visit
 * the same five fields in the same order, so a new field has to be added to each of them.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetUserInfoCardReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * One UserId shared by all instances, created on the first readFrom call and passed along with
     * number 0 on every later read.
     */
    static UserId cacheTUser;
    public static final Parcelable.Creator<GetUserInfoCardReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Loads the parceled byte array into a fresh JceInputStream and lets readFrom overwrite
        // the defaults of a new request.
        public GetUserInfoCardReq fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            GetUserInfoCardReq req = new GetUserInfoCardReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public GetUserInfoCardReq[] createArray(int size) {
            return new GetUserInfoCardReq[size];
        }
    };
    public long lClickedUid;
    public long lRoomId;
    public int iSource;

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int version) {
        this.iVersion = version;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public int getISource() {
        return this.iSource;
    }

    public void setISource(int source) {
        this.iSource = source;
    }

    /**
     * Declared below the getters and setters that use it, which Java allows; null by default, and
     * writeTo leaves a null user out.
     */
    public UserId tUser;
    public int iVersion;

    /**
     * Zero numbers and a null user; the setter calls that follow store the same values again,
     * since each setter is a plain assignment.
     */
    public GetUserInfoCardReq() {
        this.tUser = null;
        this.lClickedUid = 0;
        this.iVersion = 0;
        this.lRoomId = 0;
        this.iSource = 0;
        this.setTUser(null);
        this.setLClickedUid(this.lClickedUid);
        this.setIVersion(this.iVersion);
        this.setLRoomId(this.lRoomId);
        this.setISource(this.iSource);
    }

    /**
     * Takes the arguments as given, with no range or null checks.
     */
    public GetUserInfoCardReq(UserId tUser, long lClickedUid, int iVersion, long lRoomId, int iSource) {
        this.tUser = tUser;
        this.lClickedUid = lClickedUid;
        this.iVersion = iVersion;
        this.lRoomId = lRoomId;
        this.iSource = iSource;
        this.setTUser(tUser);
        this.setLClickedUid(lClickedUid);
        this.setIVersion(iVersion);
        this.setLRoomId(lRoomId);
        this.setISource(iSource);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId user) {
        this.tUser = user;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long clickedUid) {
        this.lClickedUid = clickedUid;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetUserInfoCardReq req = (GetUserInfoCardReq)other;
            return !JceUtil.a(this.tUser, req.tUser) || !JceUtil.a(this.lClickedUid, req.lClickedUid) || !JceUtil.a(this.iVersion, req.iVersion) || !JceUtil.a(this.lRoomId, req.lRoomId) || !JceUtil.a(this.iSource, req.iSource) ? false : equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one JceUtil.a int per field, in the same order that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lClickedUid), JceUtil.a(this.iVersion), JceUtil.a(this.lRoomId), JceUtil.a(this.iSource)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // A CloneNotSupportedException is swallowed here, so the method returns null in that
            // case instead of throwing.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the user field is optional on output; the four numbers are always written, with
        // numbers 1 to 4 that readFrom must match.
        if (null != this.tUser) {
            jceOutputStream.a(this.tUser, 0);
        }

        jceOutputStream.a(this.lClickedUid, 1);
        jceOutputStream.a(this.iVersion, 2);
        jceOutputStream.a(this.lRoomId, 3);
        jceOutputStream.a(this.iSource, 4);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and then reused, so every readFrom call on any instance passes the same
        // object along with number 0.
        if (cacheTUser == null) {
            cacheTUser = new UserId();
        }

        this.setTUser((UserId)jceInputStream.b(cacheTUser, 0, false));
        // Each remaining field passes its current value and the same number writeTo used, with the
        // false flag.
        this.setLClickedUid(jceInputStream.a(this.lClickedUid, 1, false));
        this.setIVersion(jceInputStream.a(this.iVersion, 2, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 3, false));
        this.setISource(jceInputStream.a(this.iSource, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, iLevel);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lClickedUid, "lClickedUid");
        jceDisplayer.a(this.iVersion, "iVersion");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iSource, "iSource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo and writes the resulting bytes as a single array for CREATOR
        // to read back; the flags argument i is not used.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetUserInfoCardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.GetUserInfoCardReq";
    }
}
