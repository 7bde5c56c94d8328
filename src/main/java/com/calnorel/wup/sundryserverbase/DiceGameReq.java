/*
 * Holds a dice-game request made of one UserId and two long room ids, and carries it in two forms.
 * writeTo and readFrom pass the fields to and from JCE streams under the numbers 0, 1 and 2. The
 * Parcelable side reuses the same bytes: writeToParcel runs writeTo and stores the result as one
 * byte array, and CREATOR loads that array into an input stream and calls readFrom on a default
 * instance. The static cacheTUser is shared by every instance and is first created inside
 * readFrom. equals, hashCode and display walk the same three fields in the same order.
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

public class DiceGameReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances and passed to the stream when number 0 is read; it is created lazily
     * in readFrom and reused afterwards.
     */
    static UserId cacheTUser;
    public UserId tUser = null;
    public long lRoomID = 0;
    public long lBRoomID = 0;

    /**
     * Leaves tUser null and both room ids at 0, since the setters only reassign the initializers'
     * values; parseFromParcel starts from this state before readFrom.
     */
    public DiceGameReq() {
        setTUser(null);
        setLRoomID(lRoomID);
        setLBRoomID(lBRoomID);
    }

    public DiceGameReq(UserId tUser, long lRoomID, long lBRoomID) {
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
        DiceGameReq other = (DiceGameReq) obj;
        // Compares all three fields pairwise through JceUtil, so requests with room ids 10/20 and
        // 10/21 are unequal even with the same user.
        return JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lRoomID, other.lRoomID) && JceUtil.a(this.lBRoomID, other.lBRoomID);
    }

    @Override
    public int hashCode() {
        // One int per field in the equals order; a field added to equals must also be added here,
        // or equal objects could hash apart.
        int[] values = new int[3];
        values[0] = JceUtil.a(this.tUser);
        values[1] = JceUtil.a(this.lRoomID);
        values[2] = JceUtil.a(this.lBRoomID);
        return Arrays.hashCode(values);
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
        // A null tUser is left out entirely, so a default request carries only numbers 1 and 2.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        // These numbers must match the ones in readFrom; changing one side alone would misplace
        // the room ids.
        jceOutputStream.a(this.lRoomID, 1);
        jceOutputStream.a(this.lBRoomID, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first read by any instance and never reset.
        if (cacheTUser == null) {
            cacheTUser = new UserId();
        }
        // tUser is replaced outright by whatever the stream returns; the previous tUser is not
        // consulted.
        setTUser((UserId) jceInputStream.b(cacheTUser, 0, false));
        // The current field value is passed in with the number; on an instance fresh from
        // parseFromParcel it is 0.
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
        // The Parcel ends up holding a single byte array, which parseFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.DiceGameReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.DiceGameReq";
    }



    public static final Creator<DiceGameReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Reverses writeToParcel: it pulls the byte array, loads it into a new input stream and
        // fills a default-constructed request with readFrom.
        public DiceGameReq parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            DiceGameReq diceGameReq = new DiceGameReq();
            diceGameReq.readFrom(jceInputStream);
            return diceGameReq;
        }

        public DiceGameReq[] newArrayOf(int i) {
            return new DiceGameReq[i];
        }
    };
}
