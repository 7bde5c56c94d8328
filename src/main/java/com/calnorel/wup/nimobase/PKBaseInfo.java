/*
 * Holds one PK record of three long values, two ints and a string, and converts it to and from the
 * Jce format and Android parcels. writeTo and readFrom use tags 0 to 5 in field order.
 * writeToParcel encodes through writeTo and stores the resulting bytes. CREATOR reads those bytes
 * back and fills a fresh instance through readFrom. equals, hashCode and display walk the same six
 * fields in the same order.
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

public class PKBaseInfo extends JceStruct implements Parcelable, Cloneable {
    public long lFrom = 0L;
    public long lTo = 0L;
    public int iDuration = 0;
    public String sPunishment = "";
    public long lPKID = 0L;
    public int iPKMode = 0;
    /**
     * The parcel's next item must be the byte array written by writeToParcel, since
     * createByteArray is the read that matches writeByteArray.
     */
    public static final Creator<PKBaseInfo> CREATOR = new Creator() {
        @Override
        public PKBaseInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PKBaseInfo[] newArray(int size) {
            return newArrayOf(size);
        }

        public PKBaseInfo readFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(ba);
            PKBaseInfo ret = new PKBaseInfo();
            ret.readFrom(jceis);
            return ret;
        }

        public PKBaseInfo[] newArrayOf(int size) {
            return new PKBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PKBaseInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKBaseInfo";
    }

    /**
     * Routes each field's initializer value back through its setter, so a new instance holds zeros
     * and an empty punishment string.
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
     * Stores each argument as given; a null sPunishment is kept and later omitted by writeTo.
     */
    public PKBaseInfo(long lFrom, long lTo, int iDuration, String sPunishment, long lPKID, int iPKMode) {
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
        return this.lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public int getIPKMode() {
        return this.iPKMode;
    }

    public void setIPKMode(int iPKMode) {
        this.iPKMode = iPKMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            PKBaseInfo pkBaseInfo = (PKBaseInfo)o;
            // Returns false at the first mismatching field, checked in declaration order. Because
            // classes must match exactly, a subclass instance never equals a PKBaseInfo.
            return !JceUtil.a((long)this.lFrom, (long)pkBaseInfo.lFrom) ? false : (!JceUtil.a((long)this.lTo, (long)pkBaseInfo.lTo) ? false : (!JceUtil.a((int)this.iDuration, (int)pkBaseInfo.iDuration) ? false : (!JceUtil.a(this.sPunishment, pkBaseInfo.sPunishment) ? false : (!JceUtil.a((long)this.lPKID, (long)pkBaseInfo.lPKID) ? false : JceUtil.a((int)this.iPKMode, (int)pkBaseInfo.iPKMode)))));
        }
    }

    @Override
    public int hashCode() {
        // Feeds the per-field helper results to Arrays.hashCode in the same order equals uses.
        // Reordering the array changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a((long)this.lFrom), JceUtil.a((long)this.lTo), JceUtil.a((int)this.iDuration), JceUtil.a(this.sPunishment), JceUtil.a((long)this.lPKID), JceUtil.a((int)this.iPKMode)});
    }

    @Override
    public Object clone() {
        // If the catch runs, the method returns null rather than a copy, so callers should not
        // assume a non-null result.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.lFrom, 0);
        os.a(this.lTo, 1);
        os.a(this.iDuration, 2);
        // A null punishment is skipped, leaving tag 3 out of the encoding. Every other field is
        // written unconditionally.
        if (this.sPunishment != null) {
            os.c(this.sPunishment, 3);
        }

        os.a(this.lPKID, 4);
        os.a(this.iPKMode, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag numbers here must match writeTo and any peer encoding this struct. Renumbering one
        // breaks decoding of previously encoded data.
        this.setLFrom(is.a(this.lFrom, 0, false));
        this.setLTo(is.a(this.lTo, 1, false));
        this.setIDuration(is.a(this.iDuration, 2, false));
        // Unlike the other reads, the string read passes only the tag and flag, not the current
        // field value.
        this.setSPunishment(is.a(3, false));
        this.setLPKID(is.a(this.lPKID, 4, false));
        this.setIPKMode(is.a(this.iPKMode, 5, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _os = new JceDisplayer(os, level);
        _os.a(this.lFrom, "lFrom");
        _os.a(this.lTo, "lTo");
        _os.a(this.iDuration, "iDuration");
        _os.a(this.sPunishment, "sPunishment");
        _os.a(this.lPKID, "lPKID");
        _os.a(this.iPKMode, "iPKMode");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        // Only the encoded bytes enter the parcel, and the flags argument is not used.
        parcel.writeByteArray(jceos.b());
    }

}
