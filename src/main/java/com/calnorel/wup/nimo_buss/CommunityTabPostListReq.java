/*
 * Holds an eight-field message made of a BaseParam, five ints and two strings, and moves it
 * through a numbered binary stream and an Android Parcel. writeTo emits the ints on every call and
 * the object and strings only when non-null, and readFrom reads them back under the same numbers.
 * writeToParcel and CREATOR wrap those two methods around one byte array in the Parcel.
 * cache_baseParam is created on the first readFrom and shared by every later call on any instance.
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

public class CommunityTabPostListReq extends JceStruct implements Parcelable, Cloneable {
    static BaseParam cache_baseParam;
    static int cache_sortType;
    public BaseParam baseParam = null;
    public int gameId = 0;
    /**
     * Stored as a plain int with no range check; CommunityTabSortTypeEnum.fromValue returns null
     * for the default 0, since only 1 and 2 match there.
     */
    public int sortType = 0;
    public String countryCode = "";
    public int size = 0;
    public int curPage = 0;
    public String deeplinkPostId = "";
    public int isSupportAt = 0;

    /**
     * Leaves the initializers in place: null baseParam, zero ints and empty strings.
     */
    public CommunityTabPostListReq() {
        setBaseParam(this.baseParam);
        setGameId(this.gameId);
        setSortType(this.sortType);
        setCountryCode(this.countryCode);
        setSize(this.size);
        setCurPage(this.curPage);
        setDeeplinkPostId(this.deeplinkPostId);
        setIsSupportAt(this.isSupportAt);
    }

    /**
     * Stores every argument as given; a null string or BaseParam is later skipped by writeTo.
     */
    public CommunityTabPostListReq(BaseParam baseParam, int gameId, int sortType, String countryCode, int size, int curPage, String deeplinkPostId, int isSupportAt) {
        setBaseParam(baseParam);
        setGameId(gameId);
        setSortType(sortType);
        setCountryCode(countryCode);
        setSize(size);
        setCurPage(curPage);
        setDeeplinkPostId(deeplinkPostId);
        setIsSupportAt(isSupportAt);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurPage() {
        return this.curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public String getDeeplinkPostId() {
        return this.deeplinkPostId;
    }

    public void setDeeplinkPostId(String deeplinkPostId) {
        this.deeplinkPostId = deeplinkPostId;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityTabPostListReq other = (CommunityTabPostListReq) o;
        // Returns false at the first of the eight field pairs that fails its check; keep this list
        // and hashCode's list over the same fields.
        if (!JceUtil.a(this.baseParam, other.baseParam) || !JceUtil.a(this.gameId, other.gameId) || !JceUtil.a(this.sortType, other.sortType) || !JceUtil.a(this.countryCode, other.countryCode) || !JceUtil.a(this.size, other.size) || !JceUtil.a(this.curPage, other.curPage) || !JceUtil.a(this.deeplinkPostId, other.deeplinkPostId) || !JceUtil.a(this.isSupportAt, other.isSupportAt)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds these eight values in order as 31*h+v starting from 1, so
        // reordering the fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.gameId), JceUtil.a(this.sortType), JceUtil.a(this.countryCode), JceUtil.a(this.size), JceUtil.a(this.curPage), JceUtil.a(this.deeplinkPostId), JceUtil.a(this.isSupportAt)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Numbers run 0, 1, 2, 4, 5, 6, 7 and 8, with 3 unused; readFrom uses the same numbers, so any
     * new field needs a number absent from both methods.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        // Int fields are written on every call, so zeros still reach the output; only baseParam
        // and the two strings can be left out.
        _os.a(this.gameId, 1);
        _os.a(this.sortType, 2);
        if (this.countryCode != null) {
            _os.c(this.countryCode, 4);
        }
        _os.a(this.size, 5);
        _os.a(this.curPage, 6);
        if (this.deeplinkPostId != null) {
            _os.c(this.deeplinkPostId, 7);
        }
        _os.a(this.isSupportAt, 8);
    }

    public void readFrom(JceInputStream _is) {
        // Lazy creation means the shared BaseParam exists only after the first decode on any
        // instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setGameId(_is.a(this.gameId, 1, false));
        setSortType(_is.a(this.sortType, 2, false));
        // countryCode is read under 4, matching writeTo, not 3.
        setCountryCode(_is.a(4, false));
        setSize(_is.a(this.size, 5, false));
        setCurPage(_is.a(this.curPage, 6, false));
        setDeeplinkPostId(_is.a(7, false));
        setIsSupportAt(_is.a(this.isSupportAt, 8, false));
    }

    /**
     * Hands each field and its label to a JceDisplayer built over the builder and level, in the
     * same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.gameId, "gameId");
        _ds.a(this.sortType, "sortType");
        _ds.a(this.countryCode, "countryCode");
        _ds.a(this.size, "size");
        _ds.a(this.curPage, "curPage");
        _ds.a(this.deeplinkPostId, "deeplinkPostId");
        _ds.a(this.isSupportAt, "isSupportAt");
    }

    public String className() {
        return "NimoBuss.CommunityTabPostListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabPostListReq";
    }

    public static final Parcelable.Creator<CommunityTabPostListReq> CREATOR = new Parcelable.Creator<CommunityTabPostListReq>() {
        public CommunityTabPostListReq createFromParcel(Parcel pc) {
            return parseParcel(pc);
        }

        public CommunityTabPostListReq[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the byte array stored by writeToParcel and decodes it into a new default
        // instance through readFrom.
        public CommunityTabPostListReq parseParcel(Parcel pc) {
            byte[] b = pc.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.a(b);
            CommunityTabPostListReq result = new CommunityTabPostListReq();
            result.readFrom(bis);
            return result;
        }

        public CommunityTabPostListReq[] createArray(int size) {
            // Returns an array of nulls of the requested length.
            return new CommunityTabPostListReq[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes one byte array, which is the only thing parseParcel
     * reads.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.b());
    }
}
