/*
 * Carries a recommendation request as a JceStruct: a nested BaseParam plus six plain fields, each
 * with a getter and setter. writeTo hands the fields to a JceOutputStream with numbers 0 to 6, and
 * readFrom reads them back from a JceInputStream by the same numbers. Parcelable support wraps
 * that same round trip in one byte array. equals, hashCode and display cover all seven fields.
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

public class SearcheRecommendReq extends JceStruct implements Parcelable ,Cloneable {

    public int describeContents() {
        return 0;
    }

    /**
     * baseParam starts as null, and region and language start as empty strings; writeTo skips any
     * of these three while it is null.
     */
    public BaseParam baseParam = null;
    public int isBuy = 0;
    public int lcid = 0;
    public long roomId = 0;
    public int isNewer = 0;
    public String region = "";
    public String language = "";

    /**
     * Reads the single byte array that writeToParcel stored, gives it to a new JceInputStream, and
     * fills a default instance through readFrom.
     */
    public static final Creator<SearcheRecommendReq> CREATOR = new Creator<SearcheRecommendReq>() {
        public SearcheRecommendReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            SearcheRecommendReq _object = new SearcheRecommendReq();
            _object.readFrom(jis);
            return _object;
        }

        public SearcheRecommendReq[] newArray(int size) {
            return new SearcheRecommendReq[size];
        }
    };

    /**
     * Writes writeTo's output as one byte array, which is the only thing CREATOR reads back. flags
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Routes the initializer values through the setters, so the fields keep their defaults.
     */
    public SearcheRecommendReq() {
        this.setBaseParam(this.baseParam);
        this.setIsBuy(this.isBuy);
        this.setLcid(this.lcid);
        this.setRoomId(this.roomId);
        this.setIsNewer(this.isNewer);
        this.setRegion(this.region);
        this.setLanguage(this.language);
    }

    /**
     * Stores each argument unchanged, so a null BaseParam or a null string stays null, and writeTo
     * later skips it.
     */
    public SearcheRecommendReq(BaseParam baseParam, int isBuy, int lcid, long roomId, int isNewer, String region, String language) {
        this.setBaseParam(baseParam);
        this.setIsBuy(isBuy);
        this.setLcid(lcid);
        this.setRoomId(roomId);
        this.setIsNewer(isNewer);
        this.setRegion(region);
        this.setLanguage(language);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.SearcheRecommendReq";
    }

    public String className() {
        return "NimoBuss.SearcheRecommendReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getIsBuy() {
        return this.isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getIsNewer() {
        return this.isNewer;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Equal only to an object of exactly this class. Fields are compared pairwise through
     * JceUtil.a in declaration order, and the chain stops at the first false. When all earlier
     * fields pass, the result for language decides the outcome.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SearcheRecommendReq other = (SearcheRecommendReq)o;
            return !JceUtil.a(this.baseParam, other.baseParam)?false:(!JceUtil.a(this.isBuy, other.isBuy)?false:(!JceUtil.a(this.lcid, other.lcid)?false:(!JceUtil.a(this.roomId, other.roomId)?false:(!JceUtil.a(this.isNewer, other.isNewer)?false:(!JceUtil.a(this.region, other.region)?false:JceUtil.a(this.language, other.language))))));
        } else {
            return false;
        }
    }

    /**
     * Puts the seven JceUtil.a results straight into an int array and combines them with
     * Arrays.hashCode, over the same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.isBuy), JceUtil.a(this.lcid), JceUtil.a(this.roomId), JceUtil.a(this.isNewer), JceUtil.a(this.region), JceUtil.a(this.language)});
    }

    /**
     * Returns super.clone's result, or null if CloneNotSupportedException is thrown and dropped.
     */
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    /**
     * isBuy, lcid, roomId and isNewer are always passed, with numbers 1 to 4. baseParam (0),
     * region (5) and language (6) are passed only when not null. readFrom relies on the same
     * numbering.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }

        _os.a(this.isBuy, 1);
        _os.a(this.lcid, 2);
        _os.a(this.roomId, 3);
        _os.a(this.isNewer, 4);
        if(this.region != null) {
            _os.c(this.region, 5);
        }

        if(this.language != null) {
            _os.c(this.language, 6);
        }

    }

    /**
     * Shared by all instances. It is created on the first readFrom call and then passed to the
     * stream as the same object on every read.
     */
    static BaseParam cache_baseParam = null;

    public void readFrom(JceInputStream _is) {
        if(cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // Unlike the other fields, baseParam is read through the stream's b method, and the result
        // is cast back to BaseParam.
        this.setBaseParam((BaseParam)_is.b(cache_baseParam, 0, false));
        this.setIsBuy(_is.a(this.isBuy, 1, false));
        this.setLcid(_is.a(this.lcid, 2, false));
        this.setRoomId(_is.a(this.roomId, 3, false));
        this.setIsNewer(_is.a(this.isNewer, 4, false));
        this.setRegion(_is.a(5, false));
        this.setLanguage(_is.a(6, false));
    }

    /**
     * Writes all seven fields, each labelled with its name, into _os through a JceDisplayer at the
     * given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.isBuy, "isBuy");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.isNewer, "isNewer");
        _ds.a(this.region, "region");
        _ds.a(this.language, "language");
    }

}
