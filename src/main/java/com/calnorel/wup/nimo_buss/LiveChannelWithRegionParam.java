/*
 * A Jce struct of ten fields: a nested BaseParam, a long, three strings, three ints, a boolean and
 * a list of longs. writeTo encodes them and readFrom decodes them under tags 0 to 9 in declaration
 * order. Android parceling reuses that encoding: writeToParcel stores the bytes as one array, and
 * CREATOR decodes them into a fresh instance through readFrom. equals, hashCode and display follow
 * the same field order, so a new field must be added to all of these methods with the next free
 * tag.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveChannelWithRegionParam extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers have already run, so each setter stores the field's own default: null for
     * baseParam and subGameTypeList, 0 for the numbers, false for innerTest and an empty string
     * for the text fields.
     */
    public LiveChannelWithRegionParam() {
        setBaseParam(null);
        setGameType(gameType);
        setRegionCode(regionCode);
        setLanguage(language);
        setGameAbbr(gameAbbr);
        setSize(size);
        setPageNum(pageNum);
        setLabelId(labelId);
        setInnerTest(innerTest);
        setSubGameTypeList(subGameTypeList);
    }

    /**
     * Stores the arguments unchanged; a null list, string or baseParam is kept as null and is
     * later skipped by writeTo.
     */
    public LiveChannelWithRegionParam(BaseParam baseParam, long gameType, String regionCode, String language, String gameAbbr, int size, int pageNum, int labelId, boolean innerTest, ArrayList<Long> subGameTypeList) {
        setBaseParam(baseParam);
        setGameType(gameType);
        setRegionCode(regionCode);
        setLanguage(language);
        setGameAbbr(gameAbbr);
        setSize(size);
        setPageNum(pageNum);
        setLabelId(labelId);
        setInnerTest(innerTest);
        setSubGameTypeList(subGameTypeList);
    }


    public BaseParam baseParam = null;

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long gameType = 0;

    public long getGameType() {
        return gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public String regionCode = "";

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String language = "";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String gameAbbr = "";

    public String getGameAbbr() {
        return gameAbbr;
    }

    public void setGameAbbr(String gameAbbr) {
        this.gameAbbr = gameAbbr;
    }

    public int size = 0;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int pageNum = 0;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int labelId = 0;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public boolean innerTest = false;

    public boolean getInnerTest() {
        return innerTest;
    }

    public void setInnerTest(boolean innerTest) {
        this.innerTest = innerTest;
    }

    /**
     * Tag 9; starts as null rather than an empty list, so code reading it must allow for null.
     */
    public ArrayList<Long> subGameTypeList = null;

    public ArrayList<Long> getSubGameTypeList() {
        return subGameTypeList;
    }

    public void setSubGameTypeList(ArrayList<Long> subGameTypeList) {
        this.subGameTypeList = subGameTypeList;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal; the ten fields are
     * then compared through JceUtil in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveChannelWithRegionParam that = (LiveChannelWithRegionParam) o;

        return
                JceUtil.a(baseParam, that.baseParam) &&
                        JceUtil.a(gameType, that.gameType) &&
                        JceUtil.a(regionCode, that.regionCode) &&
                        JceUtil.a(language, that.language) &&
                        JceUtil.a(gameAbbr, that.gameAbbr) &&
                        JceUtil.a(size, that.size) &&
                        JceUtil.a(pageNum, that.pageNum) &&
                        JceUtil.a(labelId, that.labelId) &&
                        JceUtil.a(innerTest, that.innerTest) &&
                        JceUtil.a(subGameTypeList, that.subGameTypeList) &&
                        true;
    }

    /**
     * Builds one int per field in the same order as equals, so equal instances produce equal
     * hashes; a new field must be added to both.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(gameType),
                JceUtil.a(regionCode),
                JceUtil.a(language),
                JceUtil.a(gameAbbr),
                JceUtil.a(size),
                JceUtil.a(pageNum),
                JceUtil.a(labelId),
                JceUtil.a(innerTest),
                JceUtil.a(subGameTypeList)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone is dropped, and null is returned in that case.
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
     * Numbers and the boolean are always passed with their tags, but a null baseParam, regionCode,
     * language, gameAbbr or subGameTypeList is skipped; for example, an instance with only
     * subGameTypeList null passes tags 0 through 8 and never tag 9.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }
        _os.a(gameType, 1);
        if (null != regionCode) {
            _os.c(regionCode, 2);
        }
        if (null != language) {
            _os.c(language, 3);
        }
        if (null != gameAbbr) {
            _os.c(gameAbbr, 4);
        }
        _os.a(size, 5);
        _os.a(pageNum, 6);
        _os.a(labelId, 7);
        _os.a(innerTest, 8);
        if (null != subGameTypeList) {
            _os.a(subGameTypeList, 9);
        }
    }

    /**
     * Both prototypes are static, so every instance shares them; each is created on the first
     * readFrom that reaches it and is then reused on every later read.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_subGameTypeList;

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // Tags are read in ascending order from 0 to 9; the number and boolean reads also pass the
        // field's current value, while the string reads pass only the tag.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setGameType(_is.a(gameType, 1, false));
        setRegionCode(_is.a(2, false));
        setLanguage(_is.a(3, false));
        setGameAbbr(_is.a(4, false));
        setSize(_is.a(size, 5, false));
        setPageNum(_is.a(pageNum, 6, false));
        setLabelId(_is.a(labelId, 7, false));
        setInnerTest(_is.a(innerTest, 8, false));
        // The shared list is created once and seeded with a single 0L element before it is passed
        // to the stream for tag 9.
        if (null == cache_subGameTypeList) {
            cache_subGameTypeList = new ArrayList<Long>();
            cache_subGameTypeList.add(0l);
        }
        setSubGameTypeList((ArrayList<Long>) _is.a(cache_subGameTypeList, 9, false));
    }

    /**
     * Writes each field and its name through a JceDisplayer bound to the caller's builder and
     * indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(gameType, "gameType");
        _ds.a(regionCode, "regionCode");
        _ds.a(language, "language");
        _ds.a(gameAbbr, "gameAbbr");
        _ds.a(size, "size");
        _ds.a(pageNum, "pageNum");
        _ds.a(labelId, "labelId");
        _ds.a(innerTest, "innerTest");
        _ds.a(subGameTypeList, "subGameTypeList");

    }

    /**
     * This dotted name is separate from the Java path returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.LiveChannelWithRegionParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam";
    }

    /**
     * Zero marks the parcel as carrying no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct is stored as the one byte array that writeTo
     * produces, and parseParam reads it back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LiveChannelWithRegionParam> CREATOR = new Parcelable.Creator() {
        public LiveChannelWithRegionParam createFromParcel(Parcel parcel) {
            return parseParam(parcel);
        }

        public LiveChannelWithRegionParam[] newArray(int p1) {
            return allocArray(p1);
        }

        // Reads the single byte array back from the parcel, loads it into a new stream and fills a
        // default-constructed instance through readFrom.
        public LiveChannelWithRegionParam parseParam(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            LiveChannelWithRegionParam param = new LiveChannelWithRegionParam();
            param.readFrom(is);
            return param;
        }

        public LiveChannelWithRegionParam[] allocArray(int arraysize) {
            return new LiveChannelWithRegionParam[arraysize];
        }

    };
}
