/*
 * Wraps a single nested UserId under tag 0 and converts it to and from a tagged JCE encoding.
 * writeTo emits the UserId only when it is non-null. readFrom hands the stream a static UserId,
 * created on first use, together with tag 0, and stores the result cast back to UserId. The
 * Parcelable path encodes through writeTo and decodes through readFrom, carrying the bytes as one
 * Parcel byte array.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class RecallNobleReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; readFrom creates it on the first call that finds it
     * null and passes that same object to the stream on every later read.
     */
    static UserId cache_tUser;
    /**
     * Starts null and stays null after the default constructor, in which case writeTo emits no tag
     * at all.
     */
    public UserId tUser = null;
    public static final Parcelable.Creator<RecallNobleReq> CREATOR = new Parcelable.Creator<RecallNobleReq>() {
        @Override // android.os.Parcelable.Creator
        public RecallNobleReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public RecallNobleReq[] newArray(int size) {
            return allocArray(size);
        }

        // Reads back the byte array from writeToParcel and decodes it into a new default instance
        // through readFrom.
        public RecallNobleReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            RecallNobleReq recallNobleReq = new RecallNobleReq();
            recallNobleReq.readFrom(jceInputStream);
            return recallNobleReq;
        }

        public RecallNobleReq[] allocArray(int size) {
            return new RecallNobleReq[size];
        }
    };

    public RecallNobleReq() {
        setTUser(null);
    }

    public RecallNobleReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // After the exact-class check, only tUser is compared, through JceUtil.
        return JceUtil.a(this.tUser, ((RecallNobleReq) obj).tUser);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A one-element array built from tUser is combined with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Returns null rather than throwing on CloneNotSupportedException; nothing here makes
            // a separate copy of tUser.
            return (RecallNobleReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Lazy creation happens before the read, so the stream always receives a non-null UserId
        // at tag 0.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.tUser, "tUser");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.RecallNobleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.RecallNobleReq";
    }
}
