/*
 * Holds a request to change the mute status of one session for a user: a UserId, a long session id
 * and an int new status. writeTo writes tags 0, 1 and 2, skipping only a null user, and readFrom
 * reads the same tags back. The user read goes through a static UserId shared by all instances.
 * Parcels carry the JCE bytes produced by writeToParcel, and CREATOR rebuilds the request through
 * readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ChangeSessionMuteStatusReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Lazily built on the first readFrom and shared across all instances from then on.
     */
    static UserId cache_tUserId;
    public static final Parcelable.Creator<ChangeSessionMuteStatusReq> CREATOR = new Parcelable.Creator<ChangeSessionMuteStatusReq>() {
        @Override // android.os.Parcelable.Creator
        public ChangeSessionMuteStatusReq createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ChangeSessionMuteStatusReq[] newArray(int i) {
            return createArray(i);
        }

        // The byte array read here must be the one writeToParcel wrote. readFrom then overwrites
        // the new instance's defaults.
        public ChangeSessionMuteStatusReq parse(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            ChangeSessionMuteStatusReq changeSessionMuteStatusReq = new ChangeSessionMuteStatusReq();
            changeSessionMuteStatusReq.readFrom(jceInputStream);
            return changeSessionMuteStatusReq;
        }

        // Android gets an array of i null slots to fill.
        public ChangeSessionMuteStatusReq[] createArray(int i) {
            return new ChangeSessionMuteStatusReq[i];
        }
    };
    public UserId tUserId = null;
    public long lSessionId = 0;
    /**
     * An int that defaults to 0. Nothing in this class limits its range, so any int passes through
     * writeTo and readFrom unchanged in type.
     */
    public int iNewMuteStatus = 0;

    /**
     * The setters receive the initializers, giving null, 0 and 0.
     */
    public ChangeSessionMuteStatusReq() {
        setTUserId(this.tUserId);
        setLSessionId(this.lSessionId);
        setINewMuteStatus(this.iNewMuteStatus);
    }

    public ChangeSessionMuteStatusReq(UserId tUserId, long lSessionId, int iNewMuteStatus) {
        setTUserId(tUserId);
        setLSessionId(lSessionId);
        setINewMuteStatus(iNewMuteStatus);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLSessionId() {
        return this.lSessionId;
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public int getINewMuteStatus() {
        return this.iNewMuteStatus;
    }

    public void setINewMuteStatus(int iNewMuteStatus) {
        this.iNewMuteStatus = iNewMuteStatus;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test keeps subclass instances from ever being equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChangeSessionMuteStatusReq changeSessionMuteStatusReq = (ChangeSessionMuteStatusReq) obj;
        // The user is compared first, then the session id, then the status. && stops at the first
        // mismatch.
        return JceUtil.a(this.tUserId, changeSessionMuteStatusReq.tUserId) && JceUtil.a(this.lSessionId, changeSessionMuteStatusReq.lSessionId) && JceUtil.a(this.iNewMuteStatus, changeSessionMuteStatusReq.iNewMuteStatus);
    }

    @Override // Object
    public int hashCode() {
        // With field hashes a, b and c the result is 31*(31*(31+a)+b)+c, so moving a field changes
        // the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId), JceUtil.a(this.lSessionId), JceUtil.a(this.iNewMuteStatus)});
    }

    @Override // Object
    public Object clone() {
        Object obj = null;
        try {
            // Returns the object from super.clone without copying the UserId. If
            // CloneNotSupportedException is thrown, it returns null instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user leaves tag 0 out of the output.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        // The session id and the status are primitives and are written every time, even when they
        // are 0.
        jceOutputStream.a(this.lSessionId, 1);
        jceOutputStream.a(this.iNewMuteStatus, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The shared cache UserId goes into the tag 0 read, and the cast trusts that a UserId
        // comes back.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The current field values go into each call along with tags 1 and 2, and each returned
        // value replaces them through the setter.
        setLSessionId(jceInputStream.a(this.lSessionId, 1, false));
        setINewMuteStatus(jceInputStream.a(this.iNewMuteStatus, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUserId, "tUserId");
        jceDisplayer.a(this.lSessionId, "lSessionId");
        jceDisplayer.a(this.iNewMuteStatus, "iNewMuteStatus");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, and the flags argument i is unused.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android there are no file descriptors in the contents.
        return 0;
    }

    public String fullClassName() {
        // The literal repeats the package and class name and has to follow any rename by hand.
        return "com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq";
    }

    public String className() {
        return "Nimo.ChangeSessionMuteStatusReq";
    }
}
