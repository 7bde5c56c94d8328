/*
 * Holds a finger-guessing game request made of a UserId and two long room ids, and serializes it
 * to JCE streams under the numbers 0, 1 and 2. The Parcel form wraps those same bytes:
 * writeToParcel stores the writeTo output as one byte array, and CREATOR reads the array back into
 * a default instance through readFrom. The static cacheTUser is created on the first readFrom and
 * then shared by every instance of the class. equals and hashCode both depend on all three fields.
 */
package com.calnorel.wup.sundryserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class FingerGuessingGameReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * One UserId shared across all instances and passed to the stream whenever number 0 is read;
     * it starts null and is filled in by readFrom.
     */
    static UserId cacheTUser;

    public UserId tUser = null;
    public long lRoomID = 0;
    public long lBRoomID = 0;

    /**
     * Field initializers run before this body, so setTUser(tUser) passes null and the room ids
     * stay 0; these calls change nothing.
     */
    public FingerGuessingGameReq() {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setLBRoomID(lBRoomID);
    }

    public FingerGuessingGameReq(UserId tUser, long lRoomID, long lBRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setLBRoomID(lBRoomID);
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public long getLBRoomID() {
        return lBRoomID;
    }

    public void setLBRoomID(long lBRoomID) {
        this.lBRoomID = lBRoomID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FingerGuessingGameReq other = (FingerGuessingGameReq) obj;

        // True only when the user and both room ids all match under JceUtil's comparison.
        return JceUtil.a(this.tUser, other.tUser)
                && JceUtil.a(this.lRoomID, other.lRoomID)
                && JceUtil.a(this.lBRoomID, other.lBRoomID);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields equals compares, in the same order, so the two must be
        // changed together.
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.tUser), JceUtil.a(this.lRoomID),
                JceUtil.a(this.lBRoomID)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not thrown: the class implements Cloneable
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For a request with a null tUser, lRoomID 5 and lBRoomID 7, only numbers 1 and 2 are
        // written, carrying 5 and 7.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lRoomID, 1);
        jceOutputStream.a(this.lBRoomID, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily created once, so later reads from any instance reuse the same object.
        if (cacheTUser == null) {
            cacheTUser = new UserId();
        }
        // The stream's result replaces tUser directly; the current tUser is not passed in.
        setTUser((UserId) jceInputStream.b(cacheTUser, 0, false));
        // Numbers 1 and 2 must match writeTo; the current value goes along with each number and is
        // 0 on a freshly built object.
        setLRoomID(jceInputStream.a(this.lRoomID, 1, false));
        setLBRoomID(jceInputStream.a(this.lBRoomID, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lRoomID, "lRoomID");
        jceDisplayer.a(this.lBRoomID, "lBRoomID");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole request becomes one byte array in the Parcel, so the reader must use
        // createByteArray to get it back.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.FingerGuessingGameReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.FingerGuessingGameReq";
    }

    public static final Creator<FingerGuessingGameReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Turns the Parcel's byte array back into a request by loading it into a new input stream
        // and running readFrom on a default instance.
        public FingerGuessingGameReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            FingerGuessingGameReq fingerGuessingGameReq = new FingerGuessingGameReq();
            fingerGuessingGameReq.readFrom(jceInputStream);
            return fingerGuessingGameReq;
        }

        public FingerGuessingGameReq[] newArrayOf(int i) {
            return new FingerGuessingGameReq[i];
        }
    };
}
