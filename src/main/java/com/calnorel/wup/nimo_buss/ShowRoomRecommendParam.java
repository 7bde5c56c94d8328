/*
 * Holds a BaseParam, two longs, an int and a language string, and converts them to and from a Jce
 * stream and an Android Parcel. writeTo and readFrom pair the fields with the numbers 0 to 4 in
 * declaration order. writeToParcel stores the stream bytes as one array, and CREATOR's
 * readFromParcel turns that array back into a new instance through readFrom. Setters, equals,
 * hashCode and display cover the same five fields.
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

public class ShowRoomRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by all instances. It is created lazily in readFrom and reused for number 0 on every
     * later read.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<ShowRoomRecommendParam> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds a fresh default instance and fills it from the single byte array written by
        // writeToParcel.
        public ShowRoomRecommendParam readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ShowRoomRecommendParam showRoomRecommendParam = new ShowRoomRecommendParam();
            showRoomRecommendParam.readFrom(jceInputStream);
            return showRoomRecommendParam;
        }

        public ShowRoomRecommendParam[] createArray(int size) {
            return new ShowRoomRecommendParam[size];
        }
    };
    /**
     * Null by default, in which case writeTo leaves out number 0.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0;
    public long lcid = 0;
    public int num = 0;
    public String language = "";

    /**
     * Runs each default through its setter, which leaves a null baseParam, zero numbers and an
     * empty language.
     */
    public ShowRoomRecommendParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setLanguage(this.language);
    }

    /**
     * Stores the arguments unchecked; a null language or baseParam is simply omitted on write.
     */
    public ShowRoomRecommendParam(BaseParam baseParam, long anchorId, long lcid, int num, String language) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setLanguage(language);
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

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowRoomRecommendParam showRoomRecommendParam = (ShowRoomRecommendParam) obj;
        // Compares field by field in declaration order. The getClass test above means a subclass
        // instance is never equal to an instance of this class.
        return JceUtil.a(this.baseParam, showRoomRecommendParam.baseParam) && JceUtil.a(this.anchorId, showRoomRecommendParam.anchorId) && JceUtil.a(this.lcid, showRoomRecommendParam.lcid) && JceUtil.a(this.num, showRoomRecommendParam.num) && JceUtil.a(this.language, showRoomRecommendParam.language);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds per-field ints in the same order as equals and mixes them with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.lcid), JceUtil.a(this.num), JceUtil.a(this.language)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Returns null if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // anchorId, lcid and num are always passed, but baseParam and language only when non-null.
        // A default instance therefore passes numbers 1 to 4 but not 0, and this numbering must
        // match readFrom.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.lcid, 2);
        jceOutputStream.a(this.num, 3);
        String language = this.language;
        if (language != null) {
            jceOutputStream.c(language, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first read by any instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // Numeric fields pass their current value along with the number, while language below
        // passes only its number.
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setLcid(jceInputStream.a(this.lcid, 2, false));
        setNum(jceInputStream.a(this.num, 3, false));
        setLanguage(jceInputStream.a(4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Adds the five fields to sb under their labels, in the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.num, "num");
        jceDisplayer.a(this.language, "language");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Stores the bytes as one byte array in writeTo's layout, so readFromParcel can rebuild
        // the object from them.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ShowRoomRecommendParam";
    }

    public String className() {
        // Returns a fixed name with the NimoBuss prefix, distinct from the Java path in
        // fullClassName.
        return "NimoBuss.ShowRoomRecommendParam";
    }
}
