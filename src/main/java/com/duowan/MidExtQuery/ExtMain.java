/*
 * Holds the top-level record for one mini app: seven scalar fields plus three nested structs,
 * ExtAppCspPolicy, ExtVersion and ExtInspection, numbered 0 to 9 in the JCE wire form. writeTo
 * writes the fields in number order and skips null strings and null nested structs. readFrom reads
 * all ten numbers back, handing the stream a shared static template for each nested struct. The
 * Parcelable support puts the bytes from writeTo, nested structs included, into one byte array,
 * and CREATOR rebuilds the record through readFrom on a default instance, so writeTo and readFrom
 * must keep the same numbers.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A mini app: its id, name, owner app, version and state (extStatus 0 usable, 1 and 2 not).
 */
public class ExtMain extends JceStruct implements Parcelable, Cloneable {
    /**
     * Templates for the three nested structs, each one shared by the readFrom calls of every
     * instance; each is created on first need and then kept.
     */
    static ExtAppCspPolicy cache_extAppCspPolicy;
    static ExtVersion cache_extVersionDetail;
    static ExtInspection cache_inspection;

    public String extUuid = "";
    public String extName = "";
    public String authorAppId = "";
    public String extVersion = "";
    public int extVersionType = 0;
    public int extStatus = 0;
    public String extFrontDomain = "";
    /**
     * The three nested records default to null, so a freshly built ExtMain has no policy, version
     * detail or inspection until they are set or read.
     */
    public ExtAppCspPolicy extAppCspPolicy = null;
    public ExtVersion extVersionDetail = null;
    public ExtInspection inspection = null;

    /**
     * Re-applies each field's initial value through its setter, giving empty strings, zero ints
     * and null nested structs.
     */
    public ExtMain() {
        setExtUuid(this.extUuid);
        setExtName(this.extName);
        setAuthorAppId(this.authorAppId);
        setExtVersion(this.extVersion);
        setExtVersionType(this.extVersionType);
        setExtStatus(this.extStatus);
        setExtFrontDomain(this.extFrontDomain);
        setExtAppCspPolicy(this.extAppCspPolicy);
        setExtVersionDetail(this.extVersionDetail);
        setInspection(this.inspection);
    }

    /**
     * Takes all ten fields in number order 0 to 9, the same order that writeTo uses, and keeps the
     * nested objects by reference.
     */
    public ExtMain(String extUuid, String extName, String authorAppId, String extVersion, int extVersionType, int extStatus, String extFrontDomain, ExtAppCspPolicy extAppCspPolicy, ExtVersion extVersionDetail, ExtInspection inspection) {
        setExtUuid(extUuid);
        setExtName(extName);
        setAuthorAppId(authorAppId);
        setExtVersion(extVersion);
        setExtVersionType(extVersionType);
        setExtStatus(extStatus);
        setExtFrontDomain(extFrontDomain);
        setExtAppCspPolicy(extAppCspPolicy);
        setExtVersionDetail(extVersionDetail);
        setInspection(inspection);
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public String getExtName() {
        return this.extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getAuthorAppId() {
        return this.authorAppId;
    }

    public void setAuthorAppId(String authorAppId) {
        this.authorAppId = authorAppId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public int getExtVersionType() {
        return this.extVersionType;
    }

    public void setExtVersionType(int extVersionType) {
        this.extVersionType = extVersionType;
    }

    public int getExtStatus() {
        return this.extStatus;
    }

    public void setExtStatus(int extStatus) {
        this.extStatus = extStatus;
    }

    public String getExtFrontDomain() {
        return this.extFrontDomain;
    }

    public void setExtFrontDomain(String extFrontDomain) {
        this.extFrontDomain = extFrontDomain;
    }

    public ExtAppCspPolicy getExtAppCspPolicy() {
        return this.extAppCspPolicy;
    }

    public void setExtAppCspPolicy(ExtAppCspPolicy extAppCspPolicy) {
        this.extAppCspPolicy = extAppCspPolicy;
    }

    public ExtVersion getExtVersionDetail() {
        return this.extVersionDetail;
    }

    public void setExtVersionDetail(ExtVersion extVersionDetail) {
        this.extVersionDetail = extVersionDetail;
    }

    public ExtInspection getInspection() {
        return this.inspection;
    }

    public void setInspection(ExtInspection inspection) {
        this.inspection = inspection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal to an ExtMain.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtMain that = (ExtMain) o;
        // Compares all ten fields in number order; the && chain stops at the first mismatch.
        return JceUtil.a(this.extUuid, that.extUuid)
                && JceUtil.a(this.extName, that.extName)
                && JceUtil.a(this.authorAppId, that.authorAppId)
                && JceUtil.a(this.extVersion, that.extVersion)
                && JceUtil.a(this.extVersionType, that.extVersionType)
                && JceUtil.a(this.extStatus, that.extStatus)
                && JceUtil.a(this.extFrontDomain, that.extFrontDomain)
                && JceUtil.a(this.extAppCspPolicy, that.extAppCspPolicy)
                && JceUtil.a(this.extVersionDetail, that.extVersionDetail)
                && JceUtil.a(this.inspection, that.inspection);
    }

    @Override
    public int hashCode() {
        // Folds ten per-field ints, in the same order as equals, into one hash with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.extUuid), JceUtil.a(this.extName), JceUtil.a(this.authorAppId), JceUtil.a(this.extVersion), JceUtil.a(this.extVersionType), JceUtil.a(this.extStatus), JceUtil.a(this.extFrontDomain), JceUtil.a(this.extAppCspPolicy), JceUtil.a(this.extVersionDetail), JceUtil.a(this.inspection)});
    }

    @Override
    public Object clone() {
        // Remains null when super.clone throws CloneNotSupportedException, since the catch is
        // empty.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings 0 to 3 are each written only when non-null.
        if (this.extUuid != null) {
            _os.c(this.extUuid, 0);
        }
        if (this.extName != null) {
            _os.c(this.extName, 1);
        }
        if (this.authorAppId != null) {
            _os.c(this.authorAppId, 2);
        }
        if (this.extVersion != null) {
            _os.c(this.extVersion, 3);
        }
        // extVersionType and extStatus are ints and are always written, so a status of 0 still
        // appears under number 5.
        _os.a(this.extVersionType, 4);
        _os.a(this.extStatus, 5);
        if (this.extFrontDomain != null) {
            _os.c(this.extFrontDomain, 6);
        }
        // Each nested struct is written only when set, under numbers 7, 8 and 9.
        if (this.extAppCspPolicy != null) {
            _os.a(this.extAppCspPolicy, 7);
        }
        if (this.extVersionDetail != null) {
            _os.a(this.extVersionDetail, 8);
        }
        if (this.inspection != null) {
            _os.a(this.inspection, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same number order that writeTo writes; ints 4 and 5 also pass their current
        // value.
        setExtUuid(_is.a(0, false));
        setExtName(_is.a(1, false));
        setAuthorAppId(_is.a(2, false));
        setExtVersion(_is.a(3, false));
        setExtVersionType(_is.a(this.extVersionType, 4, false));
        setExtStatus(_is.a(this.extStatus, 5, false));
        setExtFrontDomain(_is.a(6, false));
        // Each template is created once and reused; the object the reader returns is what gets
        // stored, cast to its type.
        if (cache_extAppCspPolicy == null) {
            cache_extAppCspPolicy = new ExtAppCspPolicy();
        }
        setExtAppCspPolicy((ExtAppCspPolicy) _is.b(cache_extAppCspPolicy, 7, false));
        if (cache_extVersionDetail == null) {
            cache_extVersionDetail = new ExtVersion();
        }
        setExtVersionDetail((ExtVersion) _is.b(cache_extVersionDetail, 8, false));
        if (cache_inspection == null) {
            cache_inspection = new ExtInspection();
        }
        setInspection((ExtInspection) _is.b(cache_inspection, 9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes all ten fields with their names, in number order, to a JceDisplayer over the
        // caller's builder and level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.extName, "extName");
        _ds.a(this.authorAppId, "authorAppId");
        _ds.a(this.extVersion, "extVersion");
        _ds.a(this.extVersionType, "extVersionType");
        _ds.a(this.extStatus, "extStatus");
        _ds.a(this.extFrontDomain, "extFrontDomain");
        _ds.a(this.extAppCspPolicy, "extAppCspPolicy");
        _ds.a(this.extVersionDetail, "extVersionDetail");
        _ds.a(this.inspection, "inspection");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtMain";
    }

    public String className() {
        // Same as fullClassName without the leading com.duowan. prefix.
        return "MidExtQuery.ExtMain";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One byte array carries the whole record, including the three nested structs.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtMain> CREATOR = new Parcelable.Creator<ExtMain>() {
        @Override
        public ExtMain createFromParcel(Parcel parcel) {
            // Decodes the parcel's byte array into a default ExtMain through readFrom.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtMain value = new ExtMain();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtMain[] newArray(int size) {
            return new ExtMain[size];
        }
    };
}
