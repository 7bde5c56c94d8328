/*
 * Holds eight request fields: a BaseParam, a long game type, three strings (region, language and
 * country), and three ints (size, page number and sort type). It converts them to and from a Jce
 * stream and an Android Parcel. writeTo and readFrom pair the fields with the numbers 0 to 7 in
 * declaration order. The parcel path stores the bytes from a stream that writeTo filled as one
 * array, and CREATOR turns that array back into an object through readFrom. equals, hashCode and
 * display all walk the same eight fields in that order.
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

public class ShowNewUserParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * One BaseParam shared by every instance of this class. It is built on the first readFrom and
     * reused for number 0 on every read after that.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<ShowNewUserParam> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Fills a new default instance from the single byte array that writeToParcel stored.
        public ShowNewUserParam readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ShowNewUserParam showNewUserParam = new ShowNewUserParam();
            showNewUserParam.readFrom(jceInputStream);
            return showNewUserParam;
        }

        public ShowNewUserParam[] createArray(int size) {
            return new ShowNewUserParam[size];
        }
    };
    /**
     * Left null by the no-argument constructor, in which case writeTo omits number 0.
     */
    public BaseParam baseParam = null;
    public long gameType = 0;
    public String regionCode = "";
    public String language = "";
    public String countryCode = "";
    /**
     * size, pageNum and sortType default to zero and are passed on every write, even when they are
     * zero.
     */
    public int size = 0;
    public int pageNum = 0;
    public int sortType = 0;

    /**
     * Routes each field's initial value back through its setter, which gives a null baseParam,
     * empty strings and zero numbers.
     */
    public ShowNewUserParam() {
        setBaseParam(this.baseParam);
        setGameType(this.gameType);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setSize(this.size);
        setPageNum(this.pageNum);
        setSortType(this.sortType);
    }

    /**
     * Takes the eight values in the same order as their numbers and stores them unchecked; null
     * strings are accepted and later skipped by writeTo.
     */
    public ShowNewUserParam(BaseParam baseParam, long gameType, String regionCode, String language, String countryCode, int size, int pageNum, int sortType) {
        setBaseParam(baseParam);
        setGameType(gameType);
        setRegionCode(regionCode);
        setLanguage(language);
        setCountryCode(countryCode);
        setSize(size);
        setPageNum(pageNum);
        setSortType(sortType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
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

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowNewUserParam showNewUserParam = (ShowNewUserParam) obj;
        // Checks all eight fields in declaration order and stops at the first mismatch. The
        // getClass test above keeps a subclass instance from ever equaling an instance of this
        // class.
        return JceUtil.a(this.baseParam, showNewUserParam.baseParam) && JceUtil.a(this.gameType, showNewUserParam.gameType) && JceUtil.a(this.regionCode, showNewUserParam.regionCode) && JceUtil.a(this.language, showNewUserParam.language) && JceUtil.a(this.countryCode, showNewUserParam.countryCode) && JceUtil.a(this.size, showNewUserParam.size) && JceUtil.a(this.pageNum, showNewUserParam.pageNum) && JceUtil.a(this.sortType, showNewUserParam.sortType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds one int per field, in the same order as equals, and combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.gameType), JceUtil.a(this.regionCode), JceUtil.a(this.language), JceUtil.a(this.countryCode), JceUtil.a(this.size), JceUtil.a(this.pageNum), JceUtil.a(this.sortType)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Returns null in place of a CloneNotSupportedException, so callers must allow for a
            // null copy.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped, while numeric fields always go out. For example, a
        // default instance has empty but non-null strings, so it passes numbers 1 through 7 but
        // not 0.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        // gameType sits between two object fields, so its number 1 must stay in step with
        // readFrom.
        jceOutputStream.a(this.gameType, 1);
        String regionCode = this.regionCode;
        if (regionCode != null) {
            jceOutputStream.c(regionCode, 2);
        }
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 3);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 4);
        }
        jceOutputStream.a(this.size, 5);
        jceOutputStream.a(this.pageNum, 6);
        jceOutputStream.a(this.sortType, 7);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created once for the whole class, the first time any instance reads.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // Numeric fields pass their current value along with the number, while the three strings
        // below pass only the number.
        setGameType(jceInputStream.a(this.gameType, 1, false));
        setRegionCode(jceInputStream.a(2, false));
        setLanguage(jceInputStream.a(3, false));
        setCountryCode(jceInputStream.a(4, false));
        setSize(jceInputStream.a(this.size, 5, false));
        setPageNum(jceInputStream.a(this.pageNum, 6, false));
        setSortType(jceInputStream.a(this.sortType, 7, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Adds each field to sb under its label, in declaration order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.gameType, "gameType");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.size, "size");
        jceDisplayer.a(this.pageNum, "pageNum");
        jceDisplayer.a(this.sortType, "sortType");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Uses the same layout as writeTo and stores it as one byte array for readFromParcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ShowNewUserParam";
    }

    /**
     * Returns a name with the NimoBuss prefix, which differs from the Java path returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.ShowNewUserParam";
    }
}
