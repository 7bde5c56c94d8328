/*
 * A seven-field value object whose writeTo and readFrom pass the fields through a JceOutputStream
 * and a JceInputStream, numbering them 0 to 6 in declaration order. writeToParcel stores the
 * writeTo output as one byte array, and CREATOR reverses it by building a default instance and
 * running readFrom on those bytes, so the two stream methods must keep the same numbers and order.
 * equals, hashCode and display walk the same seven fields in that order. readFrom relies on a
 * static BaseParam, created on first use and shared by every instance.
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

public class SidebarRecommendParam extends JceStruct implements Parcelable, Cloneable {

    static int cache_enterSource;

    /**
     * Starts null, and writeTo leaves field 0 out entirely while it stays null.
     */
    public BaseParam baseParam = null;

    public long anchorId = 0L;

    public long lcid = 0L;

    public int num = 0;

    public String language = "";

    public String source = "";

    public int enterSource = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds a
     * null baseParam, zeros and empty strings.
     */
    public SidebarRecommendParam() {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setLanguage(language);
        setSource(source);
        setEnterSource(enterSource);
    }

    /**
     * Stores every argument as given with no null checks; a null language or source stays null and
     * is later skipped by writeTo.
     */
    public SidebarRecommendParam(BaseParam baseParam, long anchorId, long lcid, int num, String language, String source, int enterSource) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setLanguage(language);
        setSource(source);
        setEnterSource(enterSource);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLcid() {
        return lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getEnterSource() {
        return enterSource;
    }

    public void setEnterSource(int enterSource) {
        this.enterSource = enterSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass is never equal to this
        // class, even when all seven fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SidebarRecommendParam other = (SidebarRecommendParam) o;
        return JceUtil.a(baseParam, other.baseParam) &&
            JceUtil.a(anchorId, other.anchorId) &&
            JceUtil.a(lcid, other.lcid) &&
            JceUtil.a(num, other.num) &&
            JceUtil.a(language, other.language) &&
            JceUtil.a(source, other.source) &&
            JceUtil.a(enterSource, other.enterSource);
    }

    @Override
    public int hashCode() {
        // The initial ones are all overwritten below, so only the seven JceUtil.a results reach
        // Arrays.hashCode.
        final int[] array = { 1, 1, 1, 1, 1, 1, 1 };
        array[0] = JceUtil.a(baseParam);
        array[1] = JceUtil.a(anchorId);
        array[2] = JceUtil.a(lcid);
        array[3] = JceUtil.a(num);
        array[4] = JceUtil.a(language);
        array[5] = JceUtil.a(source);
        array[6] = JceUtil.a(enterSource);
        // Arrays.hashCode starts at 1 and folds each slot as 31 * result + slot, so slot order
        // matters; for a two-slot array {2, 3} it gives (31 + 2) * 31 + 3 = 1026.
        return Arrays.hashCode(array);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Callers get null instead of an exception here, so the result must be null-checked
            // before it is cast and used.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (baseParam != null) {
            out.a(baseParam, 0);
        }
        // Primitive fields are always passed, even when zero, while the object and string fields
        // are passed only when non-null.
        out.a(anchorId, 1);
        out.a(lcid, 2);
        out.a(num, 3);
        if (language != null) {
            out.c(language, 4);
        }
        if (source != null) {
            out.c(source, 5);
        }
        out.a(enterSource, 6);
    }

    /**
     * Static, so one BaseParam instance serves every readFrom call on every SidebarRecommendParam.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream in) {
        // Created once, on the first readFrom, and reused as the argument for field 0 by every
        // later read.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)in.b(cache_baseParam, 0, false));
        // Numbers 1 to 6 match writeTo; the numeric reads take the current field value as their
        // first argument, while the string reads do not.
        setAnchorId(in.a(anchorId, 1, false));
        setLcid(in.a(lcid, 2, false));
        setNum(in.a(num, 3, false));
        setLanguage(in.a(4, false));
        setSource(in.a(5, false));
        setEnterSource(in.a(enterSource, 6, false));
    }

    @Override
    public void display(StringBuilder buff, int indent) {
        JceDisplayer display = new JceDisplayer(buff, indent);
        display.a(baseParam, "baseParam");
        display.a(anchorId, "anchorId");
        display.a(lcid, "lcid");
        display.a(num, "num");
        display.a(language, "language");
        display.a(source, "source");
        display.a(enterSource, "enterSource");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<SidebarRecommendParam> CREATOR = new Creator() {
        @Override
        public SidebarRecommendParam createFromParcel(Parcel parcel) {
            return readSidebarRecommendParam(parcel);
        }

        @Override
        public SidebarRecommendParam[] newArray(int size) {
            return newSidebarRecommendParamArray(size);
        }

        public SidebarRecommendParam readSidebarRecommendParam(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buf);
            // A default instance is built first so readFrom starts from the initializer values.
            SidebarRecommendParam stru = new SidebarRecommendParam();
            stru.readFrom(jis);
            return stru;
        }

        public SidebarRecommendParam[] newSidebarRecommendParamArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new SidebarRecommendParam[size];
        }
    };

    public String className() {
        return "NimoBuss.SidebarRecommendParam";
    }

    public String fullClassName() {
        // A string literal, so renaming the class or package leaves it unchanged unless it is
        // edited by hand.
        return "com.calnorel.wup.nimo_buss.SidebarRecommendParam";
    }
}
