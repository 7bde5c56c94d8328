/*
 * Holds a BaseParam and two strings, and converts them to and from a JCE stream and an Android
 * Parcel. writeTo passes baseParam, region and language under numbers 0, 1 and 2, and readFrom
 * reads them back by the same numbers. writeToParcel and CREATOR move the stream bytes as one byte
 * array. A static BaseParam is created on the first readFrom and shared by all instances.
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

public class GetTopTapForEntertainmentReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and passed for field 0 by every later read, whichever instance
     * makes it.
     */
    static BaseParam cache_baseParam;
    public static final Creator<GetTopTapForEntertainmentReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseTopTapRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTopTapRequestArray(size);
        }

        // Takes the byte array written by writeToParcel, wraps it in a new JceInputStream and
        // fills a default instance through readFrom.
        public GetTopTapForEntertainmentReq parseTopTapRequest(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetTopTapForEntertainmentReq getTopTapForEntertainmentReq = new GetTopTapForEntertainmentReq();
            getTopTapForEntertainmentReq.readFrom(jceInputStream);
            return getTopTapForEntertainmentReq;
        }

        public GetTopTapForEntertainmentReq[] newTopTapRequestArray(int size) {
            return new GetTopTapForEntertainmentReq[size];
        }
    };
    /**
     * Declared with language before region, but region is number 1 and language number 2 in the
     * stream, and the second constructor takes region before language; swapping two String
     * arguments still compiles, so argument order must be checked by hand.
     */
    public BaseParam baseParam = null;
    public String language = "";
    public String region = "";

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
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
     * Passes the initial values back through the setters, so baseParam stays null and both strings
     * stay empty.
     */
    public GetTopTapForEntertainmentReq() {
        setBaseParam(this.baseParam);
        setRegion(this.region);
        setLanguage(this.language);
    }

    public GetTopTapForEntertainmentReq(BaseParam baseParam, String region, String language) {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
    }

    /**
     * Equal only for the same class with baseParam, region and language all passing the JceUtil
     * comparison; hashCode uses the same three fields in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTopTapForEntertainmentReq getTopTapForEntertainmentReq = (GetTopTapForEntertainmentReq) obj;
        if (!JceUtil.a(this.baseParam, getTopTapForEntertainmentReq.baseParam) || !JceUtil.a(this.region, getTopTapForEntertainmentReq.region) || !JceUtil.a(this.language, getTopTapForEntertainmentReq.language)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.region), JceUtil.a(this.language)});
    }

    /**
     * Returns null if CloneNotSupportedException is thrown, so the result must be checked.
     */
    @Override
    public Object clone() {
        try {
            return (GetTopTapForEntertainmentReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Each field is skipped when null, so an instance whose three fields are all null makes no
     * call on the stream at all.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        String region = this.region;
        if (region != null) {
            jceOutputStream.c(region, 1);
        }
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 2);
        }
    }

    /**
     * The two strings are read with only their number and false, while baseParam uses the shared
     * cache object. The numbers must stay matched with writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setRegion(jceInputStream.a(1, false));
        setLanguage(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.region, "region");
        jceDisplayer.a(this.language, "language");
    }

    /**
     * flags is ignored; writeTo fills a new stream whose bytes go into the parcel as one array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Gives the NimoBuss-prefixed name, while fullClassName gives the Java class name.
     */
    public String className() {
        return "NimoBuss.GetTopTapForEntertainmentReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetTopTapForEntertainmentReq";
    }
}
