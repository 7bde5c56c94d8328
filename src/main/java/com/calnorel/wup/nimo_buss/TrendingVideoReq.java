/*
 * Holds the parameters of a paged request for a video list: a nested BaseParam, region, language
 * and country strings, a page size and number, a list type and a video id. writeTo sends them
 * under field numbers 0 to 7, and readFrom reads them back in the same order, using a static
 * cache_baseParam shared by every instance for the nested struct. Parceling wraps that stream:
 * writeToParcel stores one byte array, and CREATOR decodes it into a default instance through
 * readFrom.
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

public class TrendingVideoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * baseParam starts null, so a default instance writes nothing under number 0, while the
     * strings start as "" and are written.
     */
    public TrendingVideoReq() {
        this.setBaseParam(null);
        this.setRegionCode("");
        this.setLanguage("");
        this.setCountryCode("");
        this.setPageSize(0);
        this.setPageNum(0);
        this.setListType(0);
        this.setVideoId(0L);
    }

    /**
     * There are no range checks: for example, pageSize 20 and pageNum 1 are stored as is, and so
     * would be 0 or a negative value, which writeTo then sends unchanged.
     */
    public TrendingVideoReq(BaseParam baseParam, String regionCode, String language, String countryCode, int pageSize, int pageNum, int listType, long videoId) {
        this.setBaseParam(baseParam);
        this.setRegionCode(regionCode);
        this.setLanguage(language);
        this.setCountryCode(countryCode);
        this.setPageSize(pageSize);
        this.setPageNum(pageNum);
        this.setListType(listType);
        this.setVideoId(videoId);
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

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public int getListType() {
        return this.listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Subclasses never compare equal because of the getClass test; baseParam is compared through
     * JceUtil.a like the other seven fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TrendingVideoReq other = (TrendingVideoReq)o;
            return JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.regionCode, other.regionCode) && JceUtil.a(this.language, other.language) && JceUtil.a(this.countryCode, other.countryCode) && JceUtil.a(this.pageSize, other.pageSize) && JceUtil.a(this.pageNum, other.pageNum) && JceUtil.a(this.listType, other.listType) && JceUtil.a(this.videoId, other.videoId);
        } else {
            return false;
        }
    }

    /**
     * Eight slots match the eight fields of equals, in the same order, and are combined by
     * Arrays.hashCode.
     */
    public int hashCode() {
        int[] i = new int[8];
        i[0] = JceUtil.a(this.baseParam);
        i[1] = JceUtil.a(this.regionCode);
        i[2] = JceUtil.a(this.language);
        i[3] = JceUtil.a(this.countryCode);
        i[4] = JceUtil.a(this.pageSize);
        i[5] = JceUtil.a(this.pageNum);
        i[6] = JceUtil.a(this.listType);
        i[7] = JceUtil.a(this.videoId);
        return Arrays.hashCode(i);
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned instead.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // baseParam and the three strings are written only when non-null; pageSize, pageNum,
        // listType and videoId, under numbers 4 to 7, always are.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }

        if (this.regionCode != null) {
            _os.c(this.regionCode, 1);
        }

        if (this.language != null) {
            _os.c(this.language, 2);
        }

        if (this.countryCode != null) {
            _os.c(this.countryCode, 3);
        }

        _os.a(this.pageSize, 4);
        _os.a(this.pageNum, 5);
        _os.a(this.listType, 6);
        _os.a(this.videoId, 7);
    }

    public void readFrom(JceInputStream _is) {
        // cache_baseParam is created once, on the first readFrom of any instance, and reused for
        // every later read, not just this one.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // The value from _is.b for number 0 is cast to BaseParam and replaces whatever baseParam
        // held.
        this.setBaseParam((BaseParam)_is.b(cache_baseParam, 0, false));
        this.setRegionCode(_is.a(1, false));
        this.setLanguage(_is.a(2, false));
        this.setCountryCode(_is.a(3, false));
        // The current numeric values are passed along; on an instance from parseFromParcel they
        // are all 0.
        this.setPageSize(_is.a(this.pageSize, 4, false));
        this.setPageNum(_is.a(this.pageNum, 5, false));
        this.setListType(_is.a(this.listType, 6, false));
        this.setVideoId(_is.a(this.videoId, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.regionCode, "regionCode");
        _ds.a(this.language, "language");
        _ds.a(this.countryCode, "countryCode");
        _ds.a(this.pageSize, "pageSize");
        _ds.a(this.pageNum, "pageNum");
        _ds.a(this.listType, "listType");
        _ds.a(this.videoId, "videoId");
    }

    /**
     * Reads the single byte array written by writeToParcel and rebuilds a default instance from it
     * through readFrom.
     */
    public static final Creator<TrendingVideoReq> CREATOR = new Creator() {
        public TrendingVideoReq parseFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            TrendingVideoReq _in = new TrendingVideoReq();
            _in.readFrom(jis);
            return _in;
        }

        public TrendingVideoReq[] newTypedArray(int size) {
            return new TrendingVideoReq[size];
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }
    };
    public BaseParam baseParam;
    public String regionCode;
    public String language;
    public String countryCode;
    public int pageSize;
    public int pageNum;
    public int listType;
    public long videoId;
    /**
     * This field is static and package-private, so it is shared by all TrendingVideoReq instances;
     * only readFrom touches it here.
     */
    static BaseParam cache_baseParam;

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the array from jos.b() as
     * one parcel entry; flags is unused.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Both names are fixed: the NimoBuss-prefixed one here, and the Java package path in
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.TrendingVideoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TrendingVideoReq";
    }
}
