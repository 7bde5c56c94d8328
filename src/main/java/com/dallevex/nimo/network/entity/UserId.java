/*
 * Carries twelve public fields (one long, two ints and nine strings) and converts them to and from
 * Jce streams and Android Parcels. writeTo and readFrom handle the Jce form, pairing each field
 * with the same number from 0 to 11 in both directions. writeToParcel wraps the writeTo output as
 * one byte array, and CREATOR reverses this by feeding that array into a fresh UserId through
 * readFrom. equals, hashCode and display each visit all twelve fields in declaration order.
 */
package com.dallevex.nimo.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Parcelable, Cloneable {

    /**
     * Android uses this field to rebuild instances from a Parcel, so createFromParcel must read
     * exactly the single byte array that writeToParcel writes; changing one side means changing
     * the other.
     */
    public static final Parcelable.Creator<UserId> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return createFromParcelData(in);
        }

        public Object[] newArray(int size) {
            return newUserIdArray(size);
        }

        // The UserId is built with the no-argument constructor before readFrom runs, so every
        // field holds its constructor default before any value is read from the bytes.
        public UserId createFromParcelData(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream s = new JceInputStream();
            s.a(temp);
            UserId userId = new UserId();
            userId.readFrom(s);
            return userId;
        }

        // For example, newArray(3) yields a UserId[3] whose three slots are all null.
        public UserId[] newUserIdArray(int size) {
            return new UserId[size];
        }
    };

    //成员变量
    public long lUid;
    public String sGuid;
    public String sToken;
    public String sUA;
    public String sCookie;
    public String sLang;
    public String sUDBVer;
    public int iRegOrigin;
    public String sCountry;
    public String sRegion;
    public String sOpSeq;
    /**
     * Both constructors start this at 127 rather than 0, and writeTo always writes it under number
     * 11.
     */
    public int iNetType;

    /**
     * Sets every string to empty, lUid and iRegOrigin to 0 and iNetType to 127; the setter calls
     * that follow store these same values again.
     */
    public UserId() {
        this.lUid = 0L;
        this.sGuid = "";
        this.sToken = "";
        this.sUA = "";
        this.sCookie = "";
        this.sLang = "";
        this.sUDBVer = "";
        this.iRegOrigin = 0;
        this.sCountry = "";
        this.sRegion = "";
        this.sOpSeq = "";
        this.iNetType = 127;
        this.setLUid(this.lUid);
        this.setSGuid(this.sGuid);
        this.setSToken(this.sToken);
        this.setSUA(this.sUA);
        this.setSCookie(this.sCookie);
        this.setSLang(this.sLang);
        this.setSUDBVer(this.sUDBVer);
        this.setIRegOrigin(this.iRegOrigin);
        this.setSCountry(this.sCountry);
        this.setSRegion(this.sRegion);
        this.setSOpSeq(this.sOpSeq);
        this.setINetType(this.iNetType);
    }

    /**
     * Fields are first reset to the defaults and then overwritten through the setters. The setters
     * assign directly, so a null string argument is kept as null, and writeTo will then leave that
     * field out.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq, int iNetType) {
        this.lUid = 0L;
        this.sGuid = "";
        this.sToken = "";
        this.sUA = "";
        this.sCookie = "";
        this.sLang = "";
        this.sUDBVer = "";
        this.iRegOrigin = 0;
        this.sCountry = "";
        this.sRegion = "";
        this.sOpSeq = "";
        this.iNetType = 127;
        this.setLUid(lUid);
        this.setSGuid(sGuid);
        this.setSToken(sToken);
        this.setSUA(sUA);
        this.setSCookie(sCookie);
        this.setSLang(sLang);
        this.setSUDBVer(sUDBVer);
        this.setIRegOrigin(iRegOrigin);
        this.setSCountry(sCountry);
        this.setSRegion(sRegion);
        this.setSOpSeq(sOpSeq);
        this.setINetType(iNetType);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return this.sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return this.sUDBVer;
    }

    public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSRegion() {
        return this.sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSOpSeq() {
        return this.sOpSeq;
    }

    public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    public int getINetType() {
        return this.iNetType;
    }

    public void setINetType(int iNetType) {
        this.iNetType = iNetType;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain UserId.
     * Otherwise each of the twelve field pairs is passed to JceUtil.a, and all twelve results must
     * be true.
     */
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        } else if (pObj == null) {
            return false;
        } else if (this.getClass() != pObj.getClass()) {
            return false;
        } else {
            UserId other = (UserId) pObj;
            return JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.sGuid, other.sGuid) && JceUtil.a(this.sToken, other.sToken) && JceUtil.a(this.sUA, other.sUA) && JceUtil.a(this.sCookie, other.sCookie) && JceUtil.a(this.sLang, other.sLang) && JceUtil.a(this.sUDBVer, other.sUDBVer) && JceUtil.a(this.iRegOrigin, other.iRegOrigin) && JceUtil.a(this.sCountry, other.sCountry) && JceUtil.a(this.sRegion, other.sRegion) && JceUtil.a(this.sOpSeq, other.sOpSeq) && JceUtil.a(this.iNetType, other.iNetType);
        }
    }

    /**
     * Puts the JceUtil.a value of each field into an int array, in the same order as equals, and
     * hashes it with Arrays.hashCode. A field added to equals must also be added here, or equal
     * objects could hash differently.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.sGuid), JceUtil.a(this.sToken),
                JceUtil.a(this.sUA), JceUtil.a(this.sCookie), JceUtil.a(this.sLang), JceUtil.a(this.sUDBVer),
                JceUtil.a(this.iRegOrigin), JceUtil.a(this.sCountry), JceUtil.a(this.sRegion),
                JceUtil.a(this.sOpSeq), JceUtil.a(this.iNetType)});
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so the result must be null-checked before it is cast.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * lUid, iRegOrigin and iNetType are always written, but each string is written only when it is
     * non-null. Each field gets a fixed number from 0 to 11 that readFrom repeats for the same
     * field, so renumbering a field here without changing readFrom breaks round trips.
     */
    public void writeTo(JceOutputStream pOutputStream) {
        pOutputStream.a(this.lUid, 0);
        if (this.sGuid != null) {
            pOutputStream.c(this.sGuid, 1);
        }

        if (this.sToken != null) {
            pOutputStream.c(this.sToken, 2);
        }

        if (this.sUA != null) {
            pOutputStream.c(this.sUA, 3);
        }

        if (this.sCookie != null) {
            pOutputStream.c(this.sCookie, 4);
        }

        if (this.sLang != null) {
            pOutputStream.c(this.sLang, 5);
        }

        if (this.sUDBVer != null) {
            pOutputStream.c(this.sUDBVer, 6);
        }

        pOutputStream.a(this.iRegOrigin, 7);
        if (this.sCountry != null) {
            pOutputStream.c(this.sCountry, 8);
        }

        if (this.sRegion != null) {
            pOutputStream.c(this.sRegion, 9);
        }

        if (this.sOpSeq != null) {
            pOutputStream.c(this.sOpSeq, 10);
        }

        pOutputStream.a(this.iNetType, 11);
    }

    /**
     * Reads the fields in writeTo's order using the same numbers. Numeric reads also pass the
     * field's current value, while string reads pass only the number and false. Every result is
     * stored through its setter.
     */
    public void readFrom(JceInputStream pInputStream) {
        this.setLUid(pInputStream.a(this.lUid, 0, false));
        this.setSGuid(pInputStream.a(1, false));
        this.setSToken(pInputStream.a(2, false));
        this.setSUA(pInputStream.a(3, false));
        this.setSCookie(pInputStream.a(4, false));
        this.setSLang(pInputStream.a(5, false));
        this.setSUDBVer(pInputStream.a(6, false));
        this.setIRegOrigin(pInputStream.a(this.iRegOrigin, 7, false));
        this.setSCountry(pInputStream.a(8, false));
        this.setSRegion(pInputStream.a(9, false));
        this.setSOpSeq(pInputStream.a(10, false));
        this.setINetType(pInputStream.a(this.iNetType, 11, false));
    }

    /**
     * Hands each field to one JceDisplayer with its own name at the given level, in declaration
     * order, so the text builds up in pOs.
     */
    public void display(StringBuilder pOs, int pLevel) {
        JceDisplayer _out = new JceDisplayer(pOs, pLevel);
        _out.a(this.lUid, "lUid");
        _out.a(this.sGuid, "sGuid");
        _out.a(this.sToken, "sToken");
        _out.a(this.sUA, "sUA");
        _out.a(this.sCookie, "sCookie");
        _out.a(this.sLang, "sLang");
        _out.a(this.sUDBVer, "sUDBVer");
        _out.a(this.iRegOrigin, "iRegOrigin");
        _out.a(this.sCountry, "sCountry");
        _out.a(this.sRegion, "sRegion");
        _out.a(this.sOpSeq, "sOpSeq");
        _out.a(this.iNetType, "iNetType");
    }

    /**
     * Returns 0 because the Parcel holds only a plain byte array and no special objects such as
     * file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises the whole object with writeTo into a new stream and writes the bytes from
     * stream.b() as one array, which is the shape createFromParcelData reads back. flags is not
     * used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.UserId";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserId";
    }
}
