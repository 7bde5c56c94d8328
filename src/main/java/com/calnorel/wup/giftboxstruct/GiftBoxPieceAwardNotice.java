/*
 * Holds two int counts and one String name, and copies them through the JCE stream classes and
 * Android Parcels. writeTo hands iGiftPieceNum, iExchangeGiftNum and sGiftPieceName to the output
 * stream under numbers 0, 1 and 2. readFrom reads them back under the same numbers through the
 * setters. writeToParcel stores writeTo's bytes as one Parcel byte array, which ParcelCreator
 * loads into a new JceInputStream and decodes with readFrom on a default-constructed instance.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftBoxPieceAwardNotice extends JceStruct implements Parcelable, Cloneable {
    public int iExchangeGiftNum = 0;
    public int iGiftPieceNum = 0;
    public String sGiftPieceName = "";

    /**
     * Parameters follow the numbered order of writeTo, so iGiftPieceNum comes first even though
     * iExchangeGiftNum is declared first.
     */
    public GiftBoxPieceAwardNotice( int iGiftPieceNum,int iExchangeGiftNum,String sGiftPieceName) {
        setIGiftPieceNum(iGiftPieceNum);
        setIExchangeGiftNum(iExchangeGiftNum);
        setSGiftPieceName(sGiftPieceName);
    }

    /**
     * Re-applies the declared initial values, so both counts start at 0 and sGiftPieceName starts
     * as an empty, non-null String.
     */
    public GiftBoxPieceAwardNotice() {
        setIGiftPieceNum(this.iGiftPieceNum);
        setIExchangeGiftNum(this.iExchangeGiftNum);
        setSGiftPieceName(this.sGiftPieceName);
    }

    public int getIGiftPieceNum() {
        return this.iGiftPieceNum;
    }

    public void setIGiftPieceNum(int iGiftPieceNum) {
        this.iGiftPieceNum = iGiftPieceNum;
    }

    public int getIExchangeGiftNum() {
        return this.iExchangeGiftNum;
    }

    public void setIExchangeGiftNum(int iExchangeGiftNum) {
        this.iExchangeGiftNum = iExchangeGiftNum;
    }

    public String getSGiftPieceName() {
        return this.sGiftPieceName;
    }

    /**
     * Accepts null; writeTo then leaves the name out of the output entirely rather than passing
     * null to the stream.
     */
    public void setSGiftPieceName(String sGiftPieceName) {
        this.sGiftPieceName = sGiftPieceName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class comparison keeps subclass instances from ever being equal to an object
        // of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GiftBoxPieceAwardNotice giftBoxPieceAwardNotice = (GiftBoxPieceAwardNotice) obj;
        if (!JceUtil.a(this.iGiftPieceNum, giftBoxPieceAwardNotice.iGiftPieceNum)
                || !JceUtil.a(this.iExchangeGiftNum, giftBoxPieceAwardNotice.iExchangeGiftNum)
                || !JceUtil.a(this.sGiftPieceName, giftBoxPieceAwardNotice.sGiftPieceName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash from the same three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iGiftPieceNum), JceUtil.a(this.iExchangeGiftNum), JceUtil.a(this.sGiftPieceName)});
    }

    public Object clone() {
        try {
            return (GiftBoxPieceAwardNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(this.iGiftPieceNum, 0);
        jceoutputstream.a(this.iExchangeGiftNum, 1);
        // A null name is not passed to the stream, so the output for such an object has nothing
        // under number 2.
        if (this.sGiftPieceName != null) {
            jceoutputstream.c(this.sGiftPieceName, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        setIGiftPieceNum(jceinputstream.a(this.iGiftPieceNum, 0, false));
        setIExchangeGiftNum(jceinputstream.a(this.iExchangeGiftNum, 1, false));
        // Unlike the int reads, the String read passes no current value, only the number 2 and
        // false; whatever it returns replaces sGiftPieceName through the setter.
        setSGiftPieceName(jceinputstream.a(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iGiftPieceNum, "iGiftPieceNum");
        jceDisplayer.a(this.iExchangeGiftNum, "iExchangeGiftNum");
        jceDisplayer.a(this.sGiftPieceName, "sGiftPieceName");
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GiftBoxPieceAwardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GiftBoxPieceAwardNotice";
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GiftBoxPieceAwardNotice> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        /**
         * Creates the instance with the no-argument constructor first, so the fields hold their
         * initial values until readFrom sets them.
         */
        public final GiftBoxPieceAwardNotice decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GiftBoxPieceAwardNotice giftBoxPieceAwardNotice = new GiftBoxPieceAwardNotice();
            giftBoxPieceAwardNotice.readFrom(jceInputStream);
            return giftBoxPieceAwardNotice;
        }

        public final GiftBoxPieceAwardNotice[] createArray(int i) {
            return new GiftBoxPieceAwardNotice[i];
        }

        public final Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public final Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
