/*
 * Wraps a single UserId as a request struct and converts it to and from a Jce stream and an
 * Android Parcel. writeTo and readFrom both use the number 1 for the user, and no field uses 0.
 * Reading relies on a static UserId shared by all instances, which readFrom creates the first time
 * it runs. Parceling stores the writeTo output as one byte array, and CREATOR reads it back into a
 * new instance through readFrom.
 */
package com.calnorel.wup.nimoomsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckSignAnchorReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created lazily in readFrom. It is passed to each user read
     * together with the number 1.
     */
    static UserId cache_tUser;

    public String className() {
        return "NimoOms.CheckSignAnchorReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomsapi.CheckSignAnchorReq";
    }

    /**
     * tUser starts as null, so writeTo emits nothing until a user is set.
     */
    public CheckSignAnchorReq() {
        this.tUser = null;
        setTUser(this.tUser);
    }

    public CheckSignAnchorReq(UserId tUser) {
        this.tUser = null;
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUser, ((CheckSignAnchorReq) obj).tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser is skipped, which produces empty stream output.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Creating the shared UserId only when it is still null means it is built once, on the
        // first read, and reused afterwards.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.tUser, "tUser");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole request travels in the parcel as one byte array from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<CheckSignAnchorReq> CREATOR = new Creator() {
        // Loads the parcel's byte array into a new input stream and fills a default instance
        // through readFrom.
        public CheckSignAnchorReq fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            CheckSignAnchorReq checkSignAnchorReq = new CheckSignAnchorReq();
            checkSignAnchorReq.readFrom(jceInputStream);
            return checkSignAnchorReq;
        }

        public CheckSignAnchorReq[] createArray(int size) {
            return new CheckSignAnchorReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };
    public UserId tUser;
}
