/*
 * Holds one round's index and an optional nested participant record, and converts them to and from
 * the tagged JceStruct stream format and Android parcels. writeTo and readFrom must use the same
 * tag numbers, 0 for the index and 1 for the participant, or a round written by one side will not
 * read back on the other. Parcelling wraps that same stream encoding: writeToParcel encodes
 * through writeTo into one byte array, and CREATOR decodes that array through readFrom into a
 * fresh instance.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoundInfo extends JceStruct implements Parcelable, Cloneable {
    public int iRoundIndex = 0;
    public ParticipantUserInfo tDisuseUser = null;

    /**
     * Routes the field initial values, index 0 and no participant, through the setters, so a new
     * instance starts with those defaults.
     */
    public RoundInfo() {
        setIRoundIndex(0);
        setTDisuseUser(this.tDisuseUser);
    }

    public RoundInfo(int iRoundIndex, ParticipantUserInfo tDisuseUser) {
        setIRoundIndex(iRoundIndex);
        setTDisuseUser(tDisuseUser);
    }

    public int getIRoundIndex() {
        return this.iRoundIndex;
    }

    public void setIRoundIndex(int iRoundIndex) {
        this.iRoundIndex = iRoundIndex;
    }

    public ParticipantUserInfo getTDisuseUser() {
        return this.tDisuseUser;
    }

    public void setTDisuseUser(ParticipantUserInfo tDisuseUser) {
        this.tDisuseUser = tDisuseUser;
    }

    /**
     * Two rounds are equal only when they have exactly the same runtime class and both field
     * comparisons succeed, so a subclass instance is never equal to a plain RoundInfo.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            RoundInfo roundInfo = (RoundInfo) o;
            if (JceUtil.a(this.iRoundIndex, roundInfo.iRoundIndex) && JceUtil.a(this.tDisuseUser, roundInfo.tDisuseUser)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Hashes the same fields, in the same order, that equals compares, so equal rounds hash alike;
     * for per-field values x and y, Arrays.hashCode gives 961 + 31x + y.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRoundIndex), JceUtil.a(this.tDisuseUser)});
    }

    /**
     * A CloneNotSupportedException from the superclass becomes a null return rather than being
     * rethrown, so callers must handle null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iRoundIndex, 0);
        // The participant is written only when present, so a round without one carries just tag 0.
        if (this.tDisuseUser != null) {
            jceOutputStream.a(this.tDisuseUser, 1);
        }
    }

    /**
     * Shared by every RoundInfo; it is created on the first readFrom and then passed for tag 1 on
     * each later read.
     */
    static ParticipantUserInfo cache_tDisuseUser;

    public void readFrom(JceInputStream jceInputStream) {
        setIRoundIndex(jceInputStream.a(this.iRoundIndex, 0, false));
        if (cache_tDisuseUser == null) {
            cache_tDisuseUser = new ParticipantUserInfo();
        }
        setTDisuseUser((ParticipantUserInfo) jceInputStream.b(cache_tDisuseUser, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iRoundIndex, "iRoundIndex");
        jceDisplayer.a(this.tDisuseUser, "tDisuseUser");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one byte array, which CREATOR reads back with createByteArray,
     * so these two calls must stay paired.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<RoundInfo> CREATOR = new Creator<RoundInfo>() {
        public RoundInfo createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public RoundInfo[] newArray(int size) {
            return newStructArray(size);
        }

        // Builds a new RoundInfo with default values, then lets readFrom overwrite the fields from
        // the decoded byte array.
        public RoundInfo readStruct(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            RoundInfo roundInfo = new RoundInfo();
            roundInfo.readFrom(jceInputStream);
            return roundInfo;
        }

        public RoundInfo[] newStructArray(int length) {
            return new RoundInfo[length];
        }
    };

    public String className() {
        return "Nimo.RoundInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.RoundInfo";
    }
}
