/*
 * Holds one record of two ids, a duration, a text, a further id and a mode, and moves it between
 * fields and a Jce byte stream. writeTo and readFrom use the same order and the numbers 0 to 5.
 * The Parcel path wraps them: writeToParcel stores the writeTo output as one byte array, and
 * CREATOR turns that array back into a new instance through readFrom. equals, hashCode and display
 * cover the same six fields.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKBaseInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Must mirror writeToParcel exactly: one byte array per instance, read with createByteArray.
     */
    public static final Parcelable.Creator<PKBaseInfo> CREATOR = new Parcelable.Creator<PKBaseInfo>() {
        @Override
        public PKBaseInfo createFromParcel(Parcel parcel)
        {
            return readInfo(parcel);
        }

        @Override
        public PKBaseInfo[] newArray(int size)
        {
            return createInfoArray(size);
        }

        public PKBaseInfo[] createInfoArray(int size)
        {
            return new PKBaseInfo[size];
        }

        // Builds a default instance and lets readFrom overwrite its fields from the bytes in the
        // parcel.
        public PKBaseInfo readInfo(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PKBaseInfo info = new PKBaseInfo();
            info.readFrom(stream);
            return info;
        }

    };
    public long lFrom = 0L;
    public long lTo = 0L;
    public int iDuration = 0;
    public String sPunishment = "";
    public long lPKID = 0L;
    public int iPKMode = 0;
    /**
     * Re-applies each initialiser through its setter, leaving 0 in every number and an empty
     * sPunishment.
     */
    public PKBaseInfo() {
        this.setLFrom(this.lFrom);
        this.setLTo(this.lTo);
        this.setIDuration(this.iDuration);
        this.setSPunishment(this.sPunishment);
        this.setLPKID(this.lPKID);
        this.setIPKMode(this.iPKMode);
    }

    /**
     * No validation; a null sPunishment is stored as given and then left out of the stream by
     * writeTo.
     */
    public PKBaseInfo(long lFrom, long lTo, int iDuration, String sPunishment, long lPKID, int iPKMode) {
        super();
        this.setLFrom(lFrom);
        this.setLTo(lTo);
        this.setIDuration(iDuration);
        this.setSPunishment(sPunishment);
        this.setLPKID(lPKID);
        this.setIPKMode(iPKMode);
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public long getLTo() {
        return this.lTo;
    }

    public void setLTo(long lTo) {
        this.lTo = lTo;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public String getSPunishment() {
        return this.sPunishment;
    }

    public void setSPunishment(String sPunishment) {
        this.sPunishment = sPunishment;
    }

    public long getLPKID() {
        return lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public int getIPKMode() {
        return iPKMode;
    }

    public void setIPKMode(int iPKMode) {
        this.iPKMode = iPKMode;
    }

    /**
     * Exact class match required, so subclasses never compare equal. The six fields are compared
     * in order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PKBaseInfo that = (PKBaseInfo) o;

        if (!JceUtil.a(this.lFrom, that.lFrom))
            return false;
        if (!JceUtil.a(this.lTo, that.lTo))
            return false;
        if (!JceUtil.a(this.iDuration, that.iDuration))
            return false;
        if (!JceUtil.a(this.sPunishment, that.sPunishment))
            return false;
        if (!JceUtil.a(this.lPKID, that.lPKID))
            return false;
        if (!JceUtil.a(this.iPKMode, that.iPKMode))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds these six hashes as 31 * result + element, starting from 1. Order
        // therefore matters, and objects equal under equals give equal hashes.
        int[] hashCodeArray = {
                JceUtil.a(this.lFrom), JceUtil.a(this.lTo),
                JceUtil.a(this.iDuration), JceUtil.a(this.sPunishment),
                JceUtil.a(this.lPKID), JceUtil.a(this.iPKMode)};
        return Arrays.hashCode(hashCodeArray);
    }

    /**
     * Returns the super.clone() result, or null if that throws CloneNotSupportedException; nothing
     * is copied deeply here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Fixed names; fullClassName's value extends className's with a further dotted prefix.
     */
    public String className() {
        return "Nimo.PKBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKBaseInfo";
    }

    /**
     * sPunishment is the only field ever skipped, and only when null. Numbers 0 to 5 must match
     * those used in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lFrom, 0);
        stream.a(this.lTo, 1);
        stream.a(this.iDuration, 2);
        if (this.sPunishment != null) {
            stream.c(this.sPunishment, 3);
        }
        stream.a(this.lPKID, 4);
        stream.a(this.iPKMode, 5);
    }

    /**
     * Same numbers and order as writeTo; each numeric read also receives the field's current
     * value.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setLFrom(stream.a(this.lFrom, 0, false));
        this.setLTo(stream.a(this.lTo, 1, false));
        this.setIDuration(stream.a(this.iDuration, 2, false));
        this.setSPunishment(stream.a(3, false));
        this.setLPKID(stream.a(this.lPKID, 4, false));
        this.setIPKMode(stream.a(this.iPKMode, 5, false));
    }

    /**
     * Hands each field and its name, in declaration order, to a JceDisplayer on the caller's
     * builder and level.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lFrom, "lFrom");
        displayer.a(this.lTo, "lTo");
        displayer.a(this.iDuration, "iDuration");
        displayer.a(this.sPunishment, "sPunishment");
        displayer.a(this.lPKID, "lPKID");
        displayer.a(this.iPKMode, "iPKMode");
    }

    /**
     * No file descriptors are written, only bytes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; CREATOR.readInfo reads the array back with createByteArray and decodes it
     * through readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
