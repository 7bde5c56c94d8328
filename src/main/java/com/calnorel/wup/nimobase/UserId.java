/*
 * Holds one long, nine strings and two ints describing a user, and converts them to and from Jce
 * streams and Android Parcels. Each field is paired with a number from 0 to 11 in declaration
 * order, and writeTo and readFrom must use the same pairing. Strings that are null are skipped on
 * write, while the long and the ints are always written. The Parcel path wraps writeTo's output in
 * a single byte array and rebuilds through readFrom; UserHeartBeatReq holds an instance of this
 * class and passes it to its stream with 0.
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

public class UserId extends JceStruct implements Parcelable, Cloneable {


    public long lUid = 0;
    /**
     * Strings default to empty rather than null, so a default instance writes all twelve numbers;
     * only an explicit null makes writeTo skip one.
     */
    public String sGuid = "";
    public String sToken = "";
    public String sUA = "";
    public String sCookie = "";
    public String sLang = "";
    public String sUDBVer = "";
    public int iRegOrigin = 0;
    public String sCountry = "";
    public String sRegion = "";
    public String sOpSeq = "";
    /**
     * Defaults to 127 rather than 0, so an instance built with the no-argument constructor carries
     * 127 through writeTo.
     */
    public int iNetType = 127;

    /**
     * Re-applies each field's initial value through its setter, so the result matches the field
     * declarations.
     */
    public UserId() {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSUA(sUA);
        setSCookie(sCookie);
        setSLang(sLang);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSOpSeq(sOpSeq);
        setINetType(iNetType);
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
     * Takes all twelve fields in declaration order; null strings are accepted and later left out
     * by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq, int iNetType) {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSUA(sUA);
        setSCookie(sCookie);
        setSLang(sLang);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSOpSeq(sOpSeq);
        setINetType(iNetType);
    }

    /**
     * Exact-class check first, then all twelve fields through JceUtil.a in declaration order; the
     * field set must stay identical to the one in hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        UserId other = (UserId) obj;
        return (
                JceUtil.a(this.lUid, other.lUid) &&
                        JceUtil.a(this.sGuid, other.sGuid) &&
                        JceUtil.a(this.sToken, other.sToken) &&
                        JceUtil.a(this.sUA, other.sUA) &&
                        JceUtil.a(this.sCookie, other.sCookie) &&
                        JceUtil.a(this.sLang, other.sLang) &&
                        JceUtil.a(this.sUDBVer, other.sUDBVer) &&
                        JceUtil.a(this.iRegOrigin, other.iRegOrigin) &&
                        JceUtil.a(this.sCountry, other.sCountry) &&
                        JceUtil.a(this.sRegion, other.sRegion) &&
                        JceUtil.a(this.sOpSeq, other.sOpSeq) &&
                        JceUtil.a(this.iNetType, other.iNetType));
    }

    /**
     * Arrays.hashCode folds the twelve per-field values in order, so reordering this array changes
     * the resulting hashes.
     */
    public int hashCode() {
        int[] temp = new int[]{
                JceUtil.a(this.lUid),
                JceUtil.a(this.sGuid),
                JceUtil.a(this.sToken),
                JceUtil.a(this.sUA),
                JceUtil.a(this.sCookie),
                JceUtil.a(this.sLang),
                JceUtil.a(this.sUDBVer),
                JceUtil.a(this.iRegOrigin),
                JceUtil.a(this.sCountry),
                JceUtil.a(this.sRegion),
                JceUtil.a(this.sOpSeq),
                JceUtil.a(this.iNetType)};
        return Arrays.hashCode(temp);
    }

    /**
     * Returns what super.clone gives, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Example: with sToken set to null and every other field left at its default, the calls go out
     * with numbers 0, 1, then 3 through 11, and number 2 is absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.lUid, 0);
        if (null != this.sGuid) {
            stream.c(this.sGuid, 1);
        }
        if (null != this.sToken) {
            stream.c(this.sToken, 2);
        }
        if (null != this.sUA) {
            stream.c(this.sUA, 3);
        }
        if (null != this.sCookie) {
            stream.c(this.sCookie, 4);
        }
        if (null != this.sLang) {
            stream.c(this.sLang, 5);
        }
        if (null != this.sUDBVer) {
            stream.c(this.sUDBVer, 6);
        }
        stream.a(this.iRegOrigin, 7);
        if (null != this.sCountry) {
            stream.c(this.sCountry, 8);
        }
        if (null != this.sRegion) {
            stream.c(this.sRegion, 9);
        }
        if (null != this.sOpSeq) {
            stream.c(this.sOpSeq, 10);
        }
        stream.a(this.iNetType, 11);
    }

    /**
     * Numeric reads pass the current field value alongside the number, while string reads pass
     * only the number and false; the numbers here mirror writeTo exactly.
     */
    public void readFrom(JceInputStream stream) {
        setLUid(stream.a(this.lUid, 0, false));
        this.setSGuid(stream.a(1, false));
        this.setSToken(stream.a(2, false));
        this.setSUA(stream.a(3, false));
        this.setSCookie(stream.a(4, false));
        this.setSLang(stream.a(5, false));
        this.setSUDBVer(stream.a(6, false));
        this.setIRegOrigin(stream.a(this.iRegOrigin, 7, false));
        this.setSCountry(stream.a(8, false));
        this.setSRegion(stream.a(9, false));
        this.setSOpSeq(stream.a(10, false));
        this.setINetType(stream.a(this.iNetType, 11, false));
    }

    /**
     * Lists all twelve fields by name in declaration order, including the strings writeTo may
     * skip.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lUid, "lUid");
        displayer.a(this.sGuid, "sGuid");
        displayer.a(this.sToken, "sToken");
        displayer.a(this.sUA, "sUA");
        displayer.a(this.sCookie, "sCookie");
        displayer.a(this.sLang, "sLang");
        displayer.a(this.sUDBVer, "sUDBVer");
        displayer.a(this.iRegOrigin, "iRegOrigin");
        displayer.a(this.sCountry, "sCountry");
        displayer.a(this.sRegion, "sRegion");
        displayer.a(this.sOpSeq, "sOpSeq");
        displayer.a(this.iNetType, "iNetType");
    }


    public static final Creator<UserId> CREATOR = new Creator() {

        @Override
        public UserId createFromParcel(Parcel source) {
            // Reads back the one byte array written by writeToParcel and decodes it into a fresh
            // default instance.
            byte[] temp = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(temp);
            UserId ret = new UserId();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }

    };

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new stream on each call, so nothing from an earlier parcel write carries over.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * fullClassName returns the Java class name, while className returns the separate
     * Nimo-prefixed name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserId";
    }

    public String className() {
        return "Nimo.UserId";
    }

}
