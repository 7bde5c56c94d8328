/*
 * Holds a paged follow-page recommendation query: a nested BaseParam, the strings regionCode,
 * countryCode and language, the ints pageSize and pageNum, and an opaque byte array pageContext.
 * writeTo and readFrom number these fields 0 to 6, and they must agree on which number belongs to
 * which field. Parcel transport goes through the same stream methods: writeToParcel stores the
 * bytes from writeTo, and CREATOR restores them with readFrom on a fresh instance. Two static
 * caches, created on the first readFrom call, are passed to the stream when reading fields 0 and
 * 5.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowPageRecommendReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<FollowPageRecommendReq> CREATOR = new Creator<FollowPageRecommendReq>() {
        @Override
        public FollowPageRecommendReq createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        @Override
        public FollowPageRecommendReq[] newArray(int size) {
            // Returns an array of nulls of the given length; no instances are built.
            return allocateArray(size);
        }

        public FollowPageRecommendReq unmarshal(Parcel parcel) {
            // Consumes exactly one byte array, matching the single writeByteArray call in
            // writeToParcel.
            byte[] toByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(toByteArray);
            // Fields that readFrom leaves untouched keep the no-argument constructor's defaults:
            // empty strings, zeros and null references.
            FollowPageRecommendReq followPageRecommendReq = new FollowPageRecommendReq();
            followPageRecommendReq.readFrom(jceInputStream);
            return followPageRecommendReq;
        }

        public FollowPageRecommendReq[] allocateArray(int size) {
            return new FollowPageRecommendReq[size];
        }
    };
    /**
     * Shared across all instances and made once, on the first readFrom call. The value the stream
     * returns for field 0 becomes baseParam.
     */
    static BaseParam cache_baseParam;
    /**
     * A one-element array holding a zero byte, built once and shared by all instances. It is
     * passed to the stream when reading field 5.
     */
    static byte[] cache_pageContext;
    public BaseParam baseParam = null;
    public String countryCode;
    public String language;
    /**
     * Unlike the strings, this defaults to null, so writeTo on a fresh instance emits no field 5.
     */
    public byte[] pageContext = null;
    /**
     * No range check is made; negative or zero page values are stored and written exactly as
     * given.
     */
    public int pageNum;
    public int pageSize;
    public String regionCode;

    /**
     * Sets both references to null, all three strings to empty and both page numbers to zero.
     * writeTo on such an instance therefore emits fields 1, 2, 3, 4 and 6 only.
     */
    public FollowPageRecommendReq() {
        this.baseParam = null;
        this.regionCode = "";
        this.countryCode = "";
        this.pageSize = 0;
        this.pageNum = 0;
        this.pageContext = null;
        this.language = "";
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setCountryCode(this.countryCode);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setPageContext(this.pageContext);
        setLanguage(this.language);
    }

    /**
     * Each argument passes unchecked through its setter. Passing null for baseParam, pageContext
     * or any string makes writeTo drop that field.
     */
    public FollowPageRecommendReq(BaseParam baseParam, String regionCode, String countryCode, int pageSize, int pageNum, byte[] pageContext, String language) {
        this.baseParam = null;
        this.regionCode = "";
        this.countryCode = "";
        this.pageSize = 0;
        this.pageNum = 0;
        this.pageContext = null;
        this.language = "";
        setBaseParam(baseParam);
        setRegionCode(regionCode);
        setCountryCode(countryCode);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setPageContext(pageContext);
        setLanguage(language);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The dotted name here differs from the Java package returned by fullClassName. Both are plain
     * literals, so moving or renaming the class means editing both.
     */
    public String className() {
        return "NimoBuss.FollowPageRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowPageRecommendReq";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclass instances are never equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FollowPageRecommendReq followPageRecommendReq = (FollowPageRecommendReq) obj;
        // Compares the seven fields pairwise and stops at the first mismatch. pageContext goes
        // through the same helper as the other fields.
        if (!JceUtil.a(this.baseParam, followPageRecommendReq.baseParam) || !JceUtil.a(this.regionCode, followPageRecommendReq.regionCode) || !JceUtil.a(this.countryCode, followPageRecommendReq.countryCode) || !JceUtil.a(this.pageSize, followPageRecommendReq.pageSize) || !JceUtil.a(this.pageNum, followPageRecommendReq.pageNum) || !JceUtil.a(this.pageContext, followPageRecommendReq.pageContext) || !JceUtil.a(this.language, followPageRecommendReq.language)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The per-field hashes are folded by Arrays.hashCode as 31 * result + element, starting
        // from 1. Reordering the array changes every hash, so keep it in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.regionCode), JceUtil.a(this.countryCode), JceUtil.a(this.pageSize), JceUtil.a(this.pageNum), JceUtil.a(this.pageContext), JceUtil.a(this.language)});
    }

    @Override
    public Object clone() {
        try {
            // If the inherited clone throws CloneNotSupportedException, the caller gets null
            // rather than an exception.
            return (FollowPageRecommendReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field (baseParam, the three strings and pageContext) is written only when
        // non-null. pageSize and pageNum are written unconditionally.
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 1);
        }
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 2);
        }
        jceOutputStream.a(this.pageSize, 3);
        jceOutputStream.a(this.pageNum, 4);
        if (this.pageContext != null) {
            jceOutputStream.a(this.pageContext, 5);
        }
        if (this.language != null) {
            jceOutputStream.c(this.language, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // The string fields take only their field number, while the int fields also pass their
        // current value.
        setRegionCode(jceInputStream.a(1, false));
        setCountryCode(jceInputStream.a(2, false));
        setPageSize(jceInputStream.a(this.pageSize, 3, false));
        setPageNum(jceInputStream.a(this.pageNum, 4, false));
        // Built lazily like cache_baseParam, and left in place for every later read by any
        // instance.
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = (byte) 0;
        }
        setPageContext(jceInputStream.a(cache_pageContext, 5, false));
        setLanguage(jceInputStream.a(6, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Lists the fields by name in the same 0-to-6 order used by writeTo, at the nesting level
        // given.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.pageSize, "pageSize");
        jceDisplayer.a(this.pageNum, "pageNum");
        jceDisplayer.a(this.pageContext, "pageContext");
        jceDisplayer.a(this.language, "language");
    }

    @Override
    public int describeContents() {
        // Zero means, under the Parcelable contract, that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a new stream and writes the bytes as one length-prefixed
        // array; flags is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
