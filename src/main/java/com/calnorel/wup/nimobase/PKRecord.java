/*
 * Holds five int counters as a JceStruct that can also cross an Android Parcel. writeTo and
 * readFrom pair the counters with numbers 0 to 4 in declaration order. writeToParcel stores the
 * writeTo bytes as one array, and CREATOR feeds that array back through readFrom into a default
 * instance. equals and hashCode cover the same five fields.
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

public class PKRecord extends JceStruct implements Parcelable, Cloneable {

    public int iWon = 0;
    public int iLost = 0;
    public int iDrown = 0;
    public int iConsecutiveWins = 0;
    public int iRankConsecutiveWins = 0;

    /**
     * Calls each setter with the field's initializer, so every counter stays 0.
     */
    public PKRecord() {
        setIWon(iWon);
        setILost(iLost);
        setIDrown(iDrown);
        setIConsecutiveWins(iConsecutiveWins);
        setIRankConsecutiveWins(iRankConsecutiveWins);
    }

    public PKRecord(int iWon, int iLost, int iDrown, int iConsecutiveWins, int iRankConsecutiveWins) {
        setIWon(iWon);
        setILost(iLost);
        setIDrown(iDrown);
        setIConsecutiveWins(iConsecutiveWins);
        setIRankConsecutiveWins(iRankConsecutiveWins);
    }

    public int getIWon() {
        return iWon;
    }

    public void setIWon(int iWon) {
        this.iWon = iWon;
    }

    public int getILost() {
        return iLost;
    }

    public void setILost(int iLost) {
        this.iLost = iLost;
    }

    public int getIDrown() {
        return iDrown;
    }

    public void setIDrown(int iDrown) {
        this.iDrown = iDrown;
    }

    public int getIConsecutiveWins() {
        return iConsecutiveWins;
    }

    public void setIConsecutiveWins(int iConsecutiveWins) {
        this.iConsecutiveWins = iConsecutiveWins;
    }

    public int getIRankConsecutiveWins() {
        return iRankConsecutiveWins;
    }

    public void setIRankConsecutiveWins(int iRankConsecutiveWins) {
        this.iRankConsecutiveWins = iRankConsecutiveWins;
    }

    /**
     * Only an object of exactly this class can be equal, and all five counters must match in
     * declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        PKRecord record = (PKRecord) o;
        return (JceUtil.a(this.iWon, record.iWon)) &&
                (JceUtil.a(this.iLost, record.iLost)) &&
                (JceUtil.a(this.iDrown, record.iDrown)) &&
                (JceUtil.a(this.iConsecutiveWins, record.iConsecutiveWins)) &&
                (JceUtil.a(this.iRankConsecutiveWins, record.iRankConsecutiveWins));
    }

    /**
     * Combines the five per-field values in a fixed order with Arrays.hashCode; the field list
     * must stay the same as in equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iWon),
                JceUtil.a(this.iLost),
                JceUtil.a(this.iDrown),
                JceUtil.a(this.iConsecutiveWins),
                JceUtil.a(this.iRankConsecutiveWins)
        });
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and the method then returns
     * null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.PKRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRecord";
    }

    /**
     * All five ints are always passed, since none can be null, numbered 0 to 4 in the same order
     * readFrom expects.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iWon, 0);
        stream.a(this.iLost, 1);
        stream.a(this.iDrown, 2);
        stream.a(this.iConsecutiveWins, 3);
        stream.a(this.iRankConsecutiveWins, 4);
    }

    /**
     * Each call passes the counter's current value with its number, so on the Parcel path that
     * value is the constructor's 0.
     */
    public void readFrom(JceInputStream stream) {
        setIWon(stream.a(this.iWon, 0, false));
        setILost(stream.a(this.iLost, 1, false));
        setIDrown(stream.a(this.iDrown, 2, false));
        setIConsecutiveWins(stream.a(this.iConsecutiveWins, 3, false));
        setIRankConsecutiveWins(stream.a(this.iRankConsecutiveWins, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iWon, "iWon");
        displayer.a(this.iLost, "iLost");
        displayer.a(this.iDrown, "iDrown");
        displayer.a(this.iConsecutiveWins, "iConsecutiveWins");
        displayer.a(this.iRankConsecutiveWins, "iRankConsecutiveWins");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel gets only the writeTo byte array, so changing the numbering in writeTo changes
     * what CREATOR can restore; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        final JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.b());
    }

    /**
     * Builds a zeroed PKRecord and fills it with readFrom from the byte array that writeToParcel
     * stored.
     */
    public static final Parcelable.Creator<PKRecord> CREATOR = new Parcelable.Creator<PKRecord>() {
        @Override
        public PKRecord createFromParcel(Parcel source) {
            final byte[] b = source.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.a(b);
            final PKRecord result = new PKRecord();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public PKRecord[] newArray(int size) {
            return new PKRecord[size];
        }
    };
}
