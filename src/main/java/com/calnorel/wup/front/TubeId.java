/*
 * Holds a twelve-field identity record of ints, longs and strings and converts it to and from a
 * numbered binary stream, with fields numbered 0 to 11 in declaration order in both writeTo and
 * readFrom. writeToParcel and CREATOR wrap that stream for Android parceling by storing writeTo's
 * output as one byte array and rebuilding a fresh instance through readFrom. equals, hashCode and
 * display each cover all twelve fields. TUnsubRsp carries one of these records as its tId.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TubeId extends JceStruct implements Parcelable, Cloneable {

    /**
     * Numeric fields default to 0 and string fields to a non-null empty string, so a
     * default-constructed record passes all twelve values in writeTo.
     */
    public int iIdType = 0;

    public long lUserid = 0;

    /**
     * Any string field can be set to null through its setter or the full constructor, and writeTo
     * then leaves that field's number out.
     */
    public String sToken = "";

    public String sGuid = "";

    public long lRequestId = 0;

    public String sUDBVer = "";

    public int iRegOrigin = 0;

    public String sUA = "";

    public String sCountry = "";

    public String sRegion = "";

    public String sOpSeq = "";

    public String sLang = "";

    public int getIIdType() {
        return this.iIdType;
    }

    public void setIIdType(int iIdType) {
        this.iIdType = iIdType;
    }

    public long getLUserid() {
        return this.lUserid;
    }

    public void setLUserid(long lUserid) {
        this.lUserid = lUserid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public long getLRequestId() {
        return this.lRequestId;
    }

    public void setLRequestId(long lRequestId) {
        this.lRequestId = lRequestId;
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

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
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

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    /**
     * Re-applies each initializer value through its setter, leaving all fields at their defaults;
     * CREATOR builds from this before readFrom overwrites them.
     */
    public TubeId() {
        setIIdType(this.iIdType);
        setLUserid(this.lUserid);
        setSToken(this.sToken);
        setSGuid(this.sGuid);
        setLRequestId(this.lRequestId);
        setSUDBVer(this.sUDBVer);
        setIRegOrigin(this.iRegOrigin);
        setSUA(this.sUA);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setSOpSeq(this.sOpSeq);
        setSLang(this.sLang);
    }

    /**
     * Arguments are stored as given with no null check, so passing null for any string makes
     * writeTo skip that field's number.
     */
    public TubeId(int iIdType, long lUserid, String sToken, String sGuid, long lRequestId, String sUDBVer, int iRegOrigin, String sUA, String sCountry, String sRegion, String sOpSeq, String sLang) {
        setIIdType(iIdType);
        setLUserid(lUserid);
        setSToken(sToken);
        setSGuid(sGuid);
        setLRequestId(lRequestId);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSUA(sUA);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSOpSeq(sOpSeq);
        setSLang(sLang);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class comparison, so a subclass instance is never equal to a TubeId even when
        // all twelve fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TubeId tubeId = (TubeId) obj;
        if (JceUtil.a(this.iIdType, tubeId.iIdType) && JceUtil.a(this.lUserid, tubeId.lUserid) && JceUtil.a(this.sToken, tubeId.sToken) && JceUtil.a(this.sGuid, tubeId.sGuid) && JceUtil.a(this.lRequestId, tubeId.lRequestId) && JceUtil.a(this.sUDBVer, tubeId.sUDBVer) && JceUtil.a(this.iRegOrigin, tubeId.iRegOrigin) && JceUtil.a(this.sUA, tubeId.sUA) && JceUtil.a(this.sCountry, tubeId.sCountry) && JceUtil.a(this.sRegion, tubeId.sRegion) && JceUtil.a(this.sOpSeq, tubeId.sOpSeq) && JceUtil.a(this.sLang, tubeId.sLang)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines twelve per-field ints with Arrays.hashCode in the same field order that equals
        // checks; reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iIdType), JceUtil.a(this.lUserid), JceUtil.a(this.sToken), JceUtil.a(this.sGuid), JceUtil.a(this.lRequestId), JceUtil.a(this.sUDBVer), JceUtil.a(this.iRegOrigin), JceUtil.a(this.sUA), JceUtil.a(this.sCountry), JceUtil.a(this.sRegion), JceUtil.a(this.sOpSeq), JceUtil.a(this.sLang)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TubeId";
    }

    public String className() {
        return "Nimo.TubeId";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass clone raises
        // CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The four numeric fields at numbers 0, 1, 4 and 6 are passed on every call, while string
        // fields go through the c call only when non-null.
        jceOutputStream.a(this.iIdType, 0);
        jceOutputStream.a(this.lUserid, 1);
        String token = this.sToken;
        if (token != null) {
            jceOutputStream.c(token, 2);
        }
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.c(guid, 3);
        }
        jceOutputStream.a(this.lRequestId, 4);
        String udbVer = this.sUDBVer;
        if (udbVer != null) {
            jceOutputStream.c(udbVer, 5);
        }
        jceOutputStream.a(this.iRegOrigin, 6);
        String ua = this.sUA;
        if (ua != null) {
            jceOutputStream.c(ua, 7);
        }
        String country = this.sCountry;
        if (country != null) {
            jceOutputStream.c(country, 8);
        }
        String region = this.sRegion;
        if (region != null) {
            jceOutputStream.c(region, 9);
        }
        String opSeq = this.sOpSeq;
        if (opSeq != null) {
            jceOutputStream.c(opSeq, 10);
        }
        String lang = this.sLang;
        if (lang != null) {
            jceOutputStream.c(lang, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric fields pass their current value as the first argument together with the field
        // number and false; string fields pass only the number and false, so their prior value is
        // not handed over.
        setIIdType(jceInputStream.a(this.iIdType, 0, false));
        setLUserid(jceInputStream.a(this.lUserid, 1, false));
        setSToken(jceInputStream.a(2, false));
        setSGuid(jceInputStream.a(3, false));
        setLRequestId(jceInputStream.a(this.lRequestId, 4, false));
        setSUDBVer(jceInputStream.a(5, false));
        setIRegOrigin(jceInputStream.a(this.iRegOrigin, 6, false));
        setSUA(jceInputStream.a(7, false));
        setSCountry(jceInputStream.a(8, false));
        setSRegion(jceInputStream.a(9, false));
        setSOpSeq(jceInputStream.a(10, false));
        setSLang(jceInputStream.a(11, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Each field is handed to the displayer under its own field name as the label, in the same
        // order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iIdType, "iIdType");
        jceDisplayer.a(this.lUserid, "lUserid");
        jceDisplayer.a(this.sToken, "sToken");
        jceDisplayer.a(this.sGuid, "sGuid");
        jceDisplayer.a(this.lRequestId, "lRequestId");
        jceDisplayer.a(this.sUDBVer, "sUDBVer");
        jceDisplayer.a(this.iRegOrigin, "iRegOrigin");
        jceDisplayer.a(this.sUA, "sUA");
        jceDisplayer.a(this.sCountry, "sCountry");
        jceDisplayer.a(this.sRegion, "sRegion");
        jceDisplayer.a(this.sOpSeq, "sOpSeq");
        jceDisplayer.a(this.sLang, "sLang");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors, only the byte array written
        // below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Storing writeTo's bytes as a single array keeps the parcel layout identical to the
        // stream layout, so changing field numbers in writeTo and readFrom also changes parceled
        // data.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<TubeId> CREATOR = new Parcelable.Creator<TubeId>() {
        @Override
        public TubeId createFromParcel(Parcel parcel) {
            // createByteArray must mirror writeByteArray in writeToParcel; the bytes are loaded
            // into a new stream before readFrom runs on a default-constructed record.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            TubeId tubeId = new TubeId();
            tubeId.readFrom(jceInputStream);
            return tubeId;
        }

        @Override
        public TubeId[] newArray(int size) {
            // Required by the Parcelable contract to allocate typed arrays, whose slots start out
            // null.
            return new TubeId[size];
        }
    };

    static int cache_iIdType;
}
