/*
 * Groups eleven values (three long ids, an int count, several strings, a boolean filter flag and a
 * nested BaseParam) and converts them to and from a tagged Jce stream and an Android Parcel. The
 * fields are bound to tags 0 through 10 in declaration order. writeTo and readFrom must keep the
 * same mapping for a round trip to restore each value to its own field. The Parcel methods wrap
 * that stream in one byte array. readFrom builds a shared BaseParam prototype for decoding tag 9
 * the first time it runs.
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

public class RecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared prototype for decoding tag 9. It stays null until the first readFrom on any instance
     * creates it.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<RecommendParam> CREATOR = new Parcelable.Creator<RecommendParam>() {
        public RecommendParam createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public RecommendParam[] newArray(int size) {
            return createArray(size);
        }

        // The parcel must contain the byte array produced by writeToParcel. It is decoded into a
        // new instance, so the caller always gets a separate object.
        public RecommendParam parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            RecommendParam result = new RecommendParam();
            result.readFrom(jis);
            return result;
        }

        public RecommendParam[] createArray(int size) {
            return new RecommendParam[size];
        }
    };
    /**
     * Numeric defaults are zero and string defaults are empty, except the filter flag, which
     * starts true. These are the values a no-argument instance carries until readFrom replaces
     * them.
     */
    public long udbUserId = 0;
    public long anchorId = 0;
    public long lcid = 0;
    public int num = 0;
    public String gameId = "";
    public String language = "";
    public String traceId = "";
    public boolean filterOfflineRecommendRoomId = true;
    public String regionCode = "";
    /**
     * The only field that starts null, so a default instance omits tag 9 when written.
     */
    public BaseParam baseParam = null;
    public String group = "";

    /**
     * Routes each default value back through its setter, which leaves every field exactly as
     * initialised above.
     */
    public RecommendParam() {
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setGameId(this.gameId);
        setLanguage(this.language);
        setTraceId(this.traceId);
        setFilterOfflineRecommendRoomId(this.filterOfflineRecommendRoomId);
        setRegionCode(this.regionCode);
        setBaseParam(this.baseParam);
        setGroup(this.group);
    }

    /**
     * Stores each argument through its setter with no checks. Null strings or a null baseParam are
     * accepted and cause writeTo to skip their tags.
     */
    public RecommendParam(long udbUserId, long anchorId, long lcid, int num, String gameId, String language, String traceId, boolean filterOfflineRecommendRoomId, String regionCode, BaseParam baseParam, String group) {
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setGameId(gameId);
        setLanguage(language);
        setTraceId(traceId);
        setFilterOfflineRecommendRoomId(filterOfflineRecommendRoomId);
        setRegionCode(regionCode);
        setBaseParam(baseParam);
        setGroup(group);
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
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

    public boolean getFilterOfflineRecommendRoomId() {
        return this.filterOfflineRecommendRoomId;
    }

    public void setFilterOfflineRecommendRoomId(boolean filterOfflineRecommendRoomId) {
        this.filterOfflineRecommendRoomId = filterOfflineRecommendRoomId;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Compares all eleven fields in declaration order and stops at the first mismatch. traceId is
     * included, so two instances that differ only in traceId are unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecommendParam other = (RecommendParam) o;
        if (!JceUtil.a(this.udbUserId, other.udbUserId) || !JceUtil.a(this.anchorId, other.anchorId) || !JceUtil.a(this.lcid, other.lcid) || !JceUtil.a(this.num, other.num) || !JceUtil.a(this.gameId, other.gameId) || !JceUtil.a(this.language, other.language) || !JceUtil.a(this.traceId, other.traceId) || !JceUtil.a(this.filterOfflineRecommendRoomId, other.filterOfflineRecommendRoomId) || !JceUtil.a(this.regionCode, other.regionCode) || !JceUtil.a(this.baseParam, other.baseParam) || !JceUtil.a(this.group, other.group)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order. Arrays.hashCode
        // multiplies the running value by 31 before adding each entry, so swapping two entries
        // generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.udbUserId), JceUtil.a(this.anchorId), JceUtil.a(this.lcid), JceUtil.a(this.num), JceUtil.a(this.gameId), JceUtil.a(this.language), JceUtil.a(this.traceId), JceUtil.a(this.filterOfflineRecommendRoomId), JceUtil.a(this.regionCode), JceUtil.a(this.baseParam), JceUtil.a(this.group)});
    }

    /**
     * Delegates to super.clone(). A CloneNotSupportedException is swallowed, and null is returned
     * in that case.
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
     * The three longs, num and the flag are always written, since primitives cannot be null. Each
     * string and baseParam is written only when non-null, so an empty string still emits its tag
     * while a null one leaves it out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.udbUserId, 0);
        _os.a(this.anchorId, 1);
        _os.a(this.lcid, 2);
        _os.a(this.num, 3);
        if (this.gameId != null) {
            _os.c(this.gameId, 4);
        }
        if (this.language != null) {
            _os.c(this.language, 5);
        }
        if (this.traceId != null) {
            _os.c(this.traceId, 6);
        }
        // The boolean sits at tag 7 between string tags, so tags follow declaration order rather
        // than type. readFrom reads it at the same tag.
        _os.a(this.filterOfflineRecommendRoomId, 7);
        if (this.regionCode != null) {
            _os.c(this.regionCode, 8);
        }
        if (this.baseParam != null) {
            _os.a(this.baseParam, 9);
        }
        if (this.group != null) {
            _os.c(this.group, 10);
        }
    }

    /**
     * Numeric and flag reads pass the current field value along with the tag, while string reads
     * pass only the tag. Every setter is called, so all eleven fields are replaced by whatever the
     * stream returns.
     */
    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.a(this.udbUserId, 0, false));
        setAnchorId(_is.a(this.anchorId, 1, false));
        setLcid(_is.a(this.lcid, 2, false));
        setNum(_is.a(this.num, 3, false));
        setGameId(_is.a(4, false));
        setLanguage(_is.a(5, false));
        setTraceId(_is.a(6, false));
        setFilterOfflineRecommendRoomId(_is.a(this.filterOfflineRecommendRoomId, 7, false));
        setRegionCode(_is.a(8, false));
        // Built once and then shared, so every later readFrom on any instance reuses this same
        // prototype for tag 9.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 9, false));
        setGroup(_is.a(10, false));
    }

    /**
     * Emits every field, nulls included, in tag order, each labelled with its field name, with
     * _level handed to the displayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.num, "num");
        _ds.a(this.gameId, "gameId");
        _ds.a(this.language, "language");
        _ds.a(this.traceId, "traceId");
        _ds.a(this.filterOfflineRecommendRoomId, "filterOfflineRecommendRoomId");
        _ds.a(this.regionCode, "regionCode");
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.group, "group");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as one array. flags is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Module-prefixed dotted name, which differs from the Java path in fullClassName.
     */
    public String className() {
        return "NimoBuss.RecommendParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendParam";
    }
}
