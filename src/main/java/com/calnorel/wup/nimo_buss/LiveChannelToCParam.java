/*
 * A Jce struct of eight fields (a nested BaseParam, two longs, three strings and two ints) that
 * writeTo encodes and readFrom decodes under tags 0 to 7, one tag per field in declaration order.
 * Android parceling uses the same path: writeToParcel stores the encoded bytes as one byte array,
 * and CREATOR reads them back into a fresh instance through readFrom. equals, hashCode, writeTo,
 * readFrom and display all walk the fields in the same order, so a new field has to be added to
 * each of them with the next free tag.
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

public class LiveChannelToCParam extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter here stores the field's existing
     * default of null, 0 or an empty string, and baseParam stays null.
     */
    public LiveChannelToCParam() {
        setBaseParam(null);
        setChannelId(channelId);
        setAnchorId(anchorId);
        setAliase(aliase);
        setSearchType(searchType);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcid(lcid);
    }

    /**
     * Stores the arguments as given; a null baseParam or null string is kept, and writeTo then
     * skips that field's tag.
     */
    public LiveChannelToCParam(BaseParam baseParam, long channelId, long anchorId, String aliase, int searchType, String language, String countryCode, int lcid) {
        setBaseParam(baseParam);
        setChannelId(channelId);
        setAnchorId(anchorId);
        setAliase(aliase);
        setSearchType(searchType);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcid(lcid);
    }


    public BaseParam baseParam = null;

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long channelId = 0;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long anchorId = 0;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String aliase = "";

    public String getAliase() {
        return aliase;
    }

    public void setAliase(String aliase) {
        this.aliase = aliase;
    }

    public int searchType = 0;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String language = "";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String countryCode = "";

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int lcid = 0;

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    /**
     * An instance of a subclass never equals one of this class because the class objects must
     * match; after that, each pair of fields is compared through JceUtil in tag order, stopping at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveChannelToCParam that = (LiveChannelToCParam) o;

        return
                JceUtil.a(baseParam, that.baseParam) &&
                        JceUtil.a(channelId, that.channelId) &&
                        JceUtil.a(anchorId, that.anchorId) &&
                        JceUtil.a(aliase, that.aliase) &&
                        JceUtil.a(searchType, that.searchType) &&
                        JceUtil.a(language, that.language) &&
                        JceUtil.a(countryCode, that.countryCode) &&
                        JceUtil.a(lcid, that.lcid) &&
                        true;
    }

    /**
     * Combines one int per field in the same order as equals, so equal instances build identical
     * arrays; a new field belongs in both lists.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(channelId),
                JceUtil.a(anchorId),
                JceUtil.a(aliase),
                JceUtil.a(searchType),
                JceUtil.a(language),
                JceUtil.a(countryCode),
                JceUtil.a(lcid)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned, so a caller cannot assume a non-null copy.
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
     * Each field is passed with its fixed tag; the longs and ints always go out, but a null
     * baseParam, aliase, language or countryCode is skipped, so an instance whose only null field
     * is aliase passes tags 0, 1, 2, 4, 5, 6 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
        _os.a(channelId, 1);
        _os.a(anchorId, 2);
        if (null != aliase) {
            _os.c(aliase, 3);
        }
        _os.a(searchType, 4);
        if (null != language) {
            _os.c(language, 5);
        }
        if (null != countryCode) {
            _os.c(countryCode, 6);
        }
        _os.a(lcid, 7);
    }

    /**
     * Static, so every instance of this class shares one BaseParam; the first readFrom creates it,
     * and every read of tag 0 passes it to the stream.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // Each setter stores what the stream returns for that tag; the long and int reads also
        // pass the field's current value, while the string reads pass only the tag.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setChannelId(_is.a(channelId, 1, false));
        setAnchorId(_is.a(anchorId, 2, false));
        setAliase(_is.a(3, false));
        setSearchType(_is.a(searchType, 4, false));
        setLanguage(_is.a(5, false));
        setCountryCode(_is.a(6, false));
        setLcid(_is.a(lcid, 7, false));
    }

    /**
     * Hands each field and its name to a JceDisplayer built on the caller's builder and indent
     * level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(channelId, "channelId");
        _ds.a(anchorId, "anchorId");
        _ds.a(aliase, "aliase");
        _ds.a(searchType, "searchType");
        _ds.a(language, "language");
        _ds.a(countryCode, "countryCode");
        _ds.a(lcid, "lcid");

    }

    /**
     * This dotted name differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveChannelToCParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelToCParam";
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole struct travels as the single byte array built by
     * writeTo, which parseParam reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LiveChannelToCParam> CREATOR = new Parcelable.Creator() {
        public LiveChannelToCParam createFromParcel(Parcel parcel) {
            return parseParam(parcel);
        }

        public LiveChannelToCParam[] newArray(int p1) {
            return allocArray(p1);
        }

        // Loads the parcel's byte array into a new stream, then fills a default-constructed
        // instance through readFrom.
        public LiveChannelToCParam parseParam(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            LiveChannelToCParam param = new LiveChannelToCParam();
            param.readFrom(is);
            return param;
        }

        public LiveChannelToCParam[] allocArray(int arraysize) {
            return new LiveChannelToCParam[arraysize];
        }

    };
}
