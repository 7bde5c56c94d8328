/*
 * Holds twelve request fields and turns them into bytes and back. writeTo hands each field to a
 * JceOutputStream together with a fixed number from 0 to 11, and readFrom reads them back in the
 * same order with the same numbers, so the two methods must change together. Android parceling is
 * layered on that pair: writeToParcel stores the output of writeTo as one byte array, and CREATOR
 * reads that array into a fresh instance through readFrom. equals, hashCode and display each walk
 * all twelve fields in declaration order.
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

public class GetGameRoomRecommendReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as null, unlike the string fields, which start empty; a null here is left out of
     * writeTo entirely.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0L;
    public long lcid = 0L;
    public int num = 0;
    public String gameId = "";
    public String language = "";
    public String traceId = "";
    public String regionCode = "";
    public long udbUserId = 0L;
    /**
     * Also null by default, so a new request writes nothing under number 9 until a context array
     * is set.
     */
    public byte[] pageContext = null;
    public int page = 0;
    public long roomId = 0L;

    /**
     * Each setter is called with the field's own initializer, so a new instance keeps the
     * defaults: null for baseParam and pageContext, empty strings and zero numbers. CREATOR relies
     * on this constructor before readFrom fills the fields.
     */
    public GetGameRoomRecommendReq() {
        this.setBaseParam(this.baseParam);
        this.setAnchorId(this.anchorId);
        this.setLcid(this.lcid);
        this.setNum(this.num);
        this.setGameId(this.gameId);
        this.setLanguage(this.language);
        this.setTraceId(this.traceId);
        this.setRegionCode(this.regionCode);
        this.setUdbUserId(this.udbUserId);
        this.setPageContext(this.pageContext);
        this.setPage(this.page);
        this.setRoomId(this.roomId);
    }

    /**
     * Stores every argument as given, with no null or range checks; a null string or array is
     * allowed and is simply skipped later by writeTo.
     */
    public GetGameRoomRecommendReq(BaseParam baseParam, long anchorId, long lcid, int num, String gameId, String language, String traceId, String regionCode, long udbUserId, byte[] pageContext, int page, long roomId) {
        this.setBaseParam(baseParam);
        this.setAnchorId(anchorId);
        this.setLcid(lcid);
        this.setNum(num);
        this.setGameId(gameId);
        this.setLanguage(language);
        this.setTraceId(traceId);
        this.setRegionCode(regionCode);
        this.setUdbUserId(udbUserId);
        this.setPageContext(pageContext);
        this.setPage(page);
        this.setRoomId(roomId);
    }

    public String className() {
        return "NimoBuss.GetGameRoomRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq";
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


    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }


    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }


    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }


    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }


    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        // Only the reference is stored, so later changes to the caller's array are visible through
        // this request and in what writeTo sends.
        this.pageContext = pageContext;
    }


    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetGameRoomRecommendReq other = (GetGameRoomRecommendReq)o;
            // Compares all twelve fields in declaration order and stops at the first mismatch.
            return JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.anchorId, other.anchorId) && JceUtil.a(this.lcid, other.lcid) && JceUtil.a(this.num, other.num) && JceUtil.a(this.gameId, other.gameId) && JceUtil.a(this.language, other.language) && JceUtil.a(this.traceId, other.traceId) && JceUtil.a(this.regionCode, other.regionCode) && JceUtil.a(this.udbUserId, other.udbUserId) && JceUtil.a(this.pageContext, other.pageContext) && JceUtil.a(this.page, other.page) && JceUtil.a(this.roomId, other.roomId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Builds one int per field in the same order as equals and combines them with
        // Arrays.hashCode, so reordering the entries changes every hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.lcid), JceUtil.a(this.num), JceUtil.a(this.gameId), JceUtil.a(this.language), JceUtil.a(this.traceId), JceUtil.a(this.regionCode), JceUtil.a(this.udbUserId), JceUtil.a(this.pageContext), JceUtil.a(this.page), JceUtil.a(this.roomId)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception is swallowed, so in that case clone returns null rather than throwing.
            ;
        }

        return copy;
    }

    /**
     * Reference fields that are null are skipped, while the six numeric fields are always passed.
     * Strings go through stream.c and every other field through stream.a; the number given with
     * each field must match the one readFrom uses.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }

        stream.a(this.anchorId, 1);
        stream.a(this.lcid, 2);
        stream.a(this.num, 3);
        if(this.gameId != null) {
            stream.c(this.gameId, 4);
        }

        if(this.language != null) {
            stream.c(this.language, 5);
        }

        if(this.traceId != null) {
            stream.c(this.traceId, 6);
        }

        if(this.regionCode != null) {
            stream.c(this.regionCode, 7);
        }

        stream.a(this.udbUserId, 8);
        if(this.pageContext != null) {
            stream.a(this.pageContext, 9);
        }

        stream.a(this.page, 10);
        stream.a(this.roomId, 11);
    }

    /**
     * Static and lazily created, so every instance's readFrom shares these same two objects rather
     * than allocating its own.
     */
    static BaseParam cache_baseParam;
    static byte[] cache_pageContext;

    public void readFrom(JceInputStream stream) {
        if(null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }

        // Fields are read in the same order and with the same numbers that writeTo used. For each
        // numeric field, the field's current value is passed in along with the number.
        this.setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        this.setAnchorId(stream.a(this.anchorId, 1, false));
        this.setLcid(stream.a(this.lcid, 2, false));
        this.setNum(stream.a(this.num, 3, false));
        // Strings are read by number alone, without passing the current value.
        this.setGameId(stream.a(4, false));
        this.setLanguage(stream.a(5, false));
        this.setTraceId(stream.a(6, false));
        this.setRegionCode(stream.a(7, false));
        this.setUdbUserId(stream.a(this.udbUserId, 8, false));
        // Built once as a one-element array holding 0, then reused for every later read.
        if(null == cache_pageContext) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }

        this.setPageContext(stream.a(cache_pageContext, 9, false));
        this.setPage(stream.a(this.page, 10, false));
        this.setRoomId(stream.a(this.roomId, 11, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.anchorId, "anchorId");
        displayer.a(this.lcid, "lcid");
        displayer.a(this.num, "num");
        displayer.a(this.gameId, "gameId");
        displayer.a(this.language, "language");
        displayer.a(this.traceId, "traceId");
        displayer.a(this.regionCode, "regionCode");
        displayer.a(this.udbUserId, "udbUserId");
        displayer.a(this.pageContext, "pageContext");
        displayer.a(this.page, "page");
        displayer.a(this.roomId, "roomId");
    }

    public int describeContents() {
        return 0;
    }


    /**
     * flags is not used. The whole struct becomes one byte array, so fromParcel must read exactly
     * one byte array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }


    public static final Creator<GetGameRoomRecommendReq> CREATOR = new Creator() {
        public GetGameRoomRecommendReq fromParcel(Parcel parcel) {
            // createByteArray matches the single writeByteArray call in writeToParcel; a new
            // JceInputStream is given those bytes before readFrom runs on a default-constructed
            // request.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetGameRoomRecommendReq req = new GetGameRoomRecommendReq();
            req.readFrom(stream);
            return req;
        }
        public GetGameRoomRecommendReq[] createArray(int size) {
            return new GetGameRoomRecommendReq[size];
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }
    };

}
