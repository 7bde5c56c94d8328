/*
 * Holds the nine fields of one request and moves them between the object, a JCE byte stream and an
 * Android Parcel. writeTo passes every field to a JceOutputStream under a fixed number from 0 to
 * 8. readFrom reads them back under the same numbers through the setters. writeToParcel and
 * CREATOR wrap that pair so a Parcel carries just one byte array. The static cache_ objects are
 * made on the first readFrom and then shared by all instances, and equals, hashCode and display
 * each cover the same nine fields.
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

public class GetShowRoomRecommendReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created once, on the first readFrom, and passed for field 0 by every later read in any
     * instance; no shown code sets it back to null.
     */
    static BaseParam cache_baseParam;
    static int cache_enterSource;
    /**
     * Made on the first readFrom as a one-element array holding 0, then passed for field 6 by each
     * later read; shared by all instances.
     */
    static byte[] cache_pageContext;
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, so the Parcel must hold that
     * single byte array at its current read position.
     */
    public static final Creator<GetShowRoomRecommendReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newRequestArray(size);
        }

        // Reads the byte array back, hands it to a fresh JceInputStream and fills a new
        // default-constructed request through readFrom.
        public GetShowRoomRecommendReq parseRequest(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetShowRoomRecommendReq getShowRoomRecommendReq = new GetShowRoomRecommendReq();
            getShowRoomRecommendReq.readFrom(jceInputStream);
            return getShowRoomRecommendReq;
        }

        // Returns an array of nulls; for example, size 3 gives three empty slots.
        public GetShowRoomRecommendReq[] newRequestArray(int size) {
            return new GetShowRoomRecommendReq[size];
        }
    };
    /**
     * Fields are declared in a different order from their stream numbers: baseParam is 0 and
     * anchorId 1, then lcid 2, num 3, language 4, enterSource 5, pageContext 6, page 7 and region
     * 8. The second constructor's parameters follow the stream numbers, not this declaration
     * order.
     */
    public long anchorId = 0;
    public BaseParam baseParam = null;
    public int enterSource = 0;
    public byte[] pageContext = null;
    public int num = 0;
    public String language = "";
    public long lcid = 0;
    public int page = 0;
    public String region = "";

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLcid() {
        return this.lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getEnterSource() {
        return this.enterSource;
    }

    public void setEnterSource(int enterSource) {
        this.enterSource = enterSource;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Each setter receives the field's own initial value, so a new request starts with zero
     * numbers, empty language and region, and null baseParam and pageContext.
     */
    public GetShowRoomRecommendReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setLanguage(this.language);
        setEnterSource(this.enterSource);
        setPageContext(this.pageContext);
        setPage(this.page);
        setRegion(this.region);
    }

    public GetShowRoomRecommendReq(BaseParam baseParam, long anchorId, long lcid, int num, String language, int enterSource, byte[] pageContext, int page, String region) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setLanguage(language);
        setEnterSource(enterSource);
        setPageContext(pageContext);
        setPage(page);
        setRegion(region);
    }

    /**
     * Equal only when both objects are the same class and all nine fields pass the JceUtil
     * comparison; comparing getClass means a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetShowRoomRecommendReq getShowRoomRecommendReq = (GetShowRoomRecommendReq) obj;
        if (!JceUtil.a(this.baseParam, getShowRoomRecommendReq.baseParam) || !JceUtil.a(this.anchorId, getShowRoomRecommendReq.anchorId) || !JceUtil.a(this.lcid, getShowRoomRecommendReq.lcid) || !JceUtil.a(this.num, getShowRoomRecommendReq.num) || !JceUtil.a(this.language, getShowRoomRecommendReq.language) || !JceUtil.a(this.enterSource, getShowRoomRecommendReq.enterSource) || !JceUtil.a(this.pageContext, getShowRoomRecommendReq.pageContext) || !JceUtil.a(this.page, getShowRoomRecommendReq.page) || !JceUtil.a(this.region, getShowRoomRecommendReq.region)) {
            return false;
        }
        return true;
    }

    /**
     * Builds one int per field, in the same order as equals, and combines them with
     * Arrays.hashCode, so reordering these entries changes every hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.lcid), JceUtil.a(this.num), JceUtil.a(this.language), JceUtil.a(this.enterSource), JceUtil.a(this.pageContext), JceUtil.a(this.page), JceUtil.a(this.region)});
    }

    /**
     * Returns null rather than throwing if super.clone reports CloneNotSupportedException, so
     * callers must check the result for null.
     */
    @Override
    public Object clone() {
        try {
            return (GetShowRoomRecommendReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Reference fields that are null are skipped entirely, but primitives are always passed, so
     * anchorId, lcid, num, enterSource and page reach the stream even when they are 0. For
     * example, a request whose only null field is region passes numbers 0 to 7.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.lcid, 2);
        jceOutputStream.a(this.num, 3);
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 4);
        }
        jceOutputStream.a(this.enterSource, 5);
        byte[] pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.a(pageContext, 6);
        }
        jceOutputStream.a(this.page, 7);
        String region = this.region;
        if (region != null) {
            jceOutputStream.c(region, 8);
        }
    }

    /**
     * Uses the same numbers as writeTo, so a change on one side must be made on the other or a
     * Parcel round trip puts values into the wrong fields. The language and region reads pass only
     * a number and false, while the numeric reads also pass the field's current value.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setLcid(jceInputStream.a(this.lcid, 2, false));
        setNum(jceInputStream.a(this.num, 3, false));
        setLanguage(jceInputStream.a(4, false));
        setEnterSource(jceInputStream.a(this.enterSource, 5, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }
        setPageContext(jceInputStream.a(cache_pageContext, 6, false));
        setPage(jceInputStream.a(this.page, 7, false));
        setRegion(jceInputStream.a(8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.num, "num");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.enterSource, "enterSource");
        jceDisplayer.a(this.pageContext, "pageContext");
        jceDisplayer.a(this.page, "page");
        jceDisplayer.a(this.region, "region");
    }

    /**
     * flags is not used; the whole struct goes through writeTo into a new stream and is written as
     * one byte array, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns the Java class name, while className returns the name with the NimoBuss prefix.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq";
    }

    public String className() {
        return "NimoBuss.GetShowRoomRecommendReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
