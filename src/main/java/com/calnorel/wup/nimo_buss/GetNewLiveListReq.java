/*
 * Holds a list query made of baseParam, region, language, lableId, size and pageNum, and
 * serializes it to a Jce stream and an Android Parcel. writeTo and readFrom pair these six fields
 * with numbers 0 to 5 in order. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR rebuilds a default instance from it through readFrom. The static cache_baseParam is
 * created on the first readFrom and shared by all instances.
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

public  class GetNewLiveListReq extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Defaults are baseParam null, region and language empty, and lableId, size and pageNum 0. On
     * a fresh instance, readFrom passes these int values into the stream.
     */
    public GetNewLiveListReq() {
        baseParam = null;
        setBaseParam(this.baseParam);
        region = "";
        setRegion(this.region);
        language = "";
        setLanguage(this.language);
        lableId = 0;
        setLableId(this.lableId);
        size = 0;
        setSize(this.size);
        pageNum = 0;
        setPageNum(this.pageNum);
    }

    /**
     * The lableid argument feeds lableId. No value is checked, so null strings or a negative size
     * are stored as given.
     */
    public GetNewLiveListReq(BaseParam baseParam, String region, String language, int lableid, int size, int pageNum) {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
        setLableId(lableid);
        setSize(size);
        setPageNum(pageNum);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String className() {
        return "NimoBuss.GetNewLiveListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetNewLiveListReq";
    }

    /**
     * Null baseParam, region or language are left out. The three ints are always written, so a
     * pageNum of 0 is still sent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.baseParam) {
            jceOutputStream.a(this.baseParam, 0);
        }

        if (null != this.region) {
            jceOutputStream.c(this.region, 1);
        }

        if (null != this.language) {
            jceOutputStream.c(this.language, 2);
        }

        jceOutputStream.a(this.lableId, 3);
        jceOutputStream.a(this.size, 4);
        jceOutputStream.a(this.pageNum, 5);
    }

    /**
     * Reads numbers 0 to 5 in the same order writeTo writes them; keep both sides in step when
     * adding a field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The field is static, so this BaseParam is created once and passed to every later
        // readFrom of any instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));

        this.setRegion(jceInputStream.a(1, false));
        this.setLanguage(jceInputStream.a(2, false));
        this.setLableId(jceInputStream.a(this.lableId, 3, false));
        this.setSize(jceInputStream.a(this.size, 4, false));
        this.setPageNum(jceInputStream.a(this.pageNum, 5, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.region, "region");
        jceDisplayer.a(this.language, "language");
        jceDisplayer.a(this.lableId, "lableId");
        jceDisplayer.a(this.size, "size");
        jceDisplayer.a(this.pageNum, "pageNum");
    }

    /**
     * Requires the exact class, then checks the six fields in order and stops at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            GetNewLiveListReq other;
            if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                other = (GetNewLiveListReq) obj;
                return !JceUtil.a(this.baseParam, other.baseParam) ? false : (!JceUtil.a(this.region, other.region) ? false : (!JceUtil.a(this.language, other.language) ? false : (!JceUtil.a(this.lableId, other.lableId) ? false : (!JceUtil.a(this.size, other.size) ? false : JceUtil.a(this.pageNum, other.pageNum)))));
            }
        }
    }

    /**
     * Uses the same fields as equals in the same order, so equal requests hash alike.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.region), JceUtil.a(this.language), JceUtil.a(this.lableId), JceUtil.a(this.size), JceUtil.a(this.pageNum)};
        return Arrays.hashCode(i);
    }

    /**
     * 0 means no file descriptors go into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Exactly one byte array goes into the parcel, matching the single createByteArray call in
     * parseFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<GetNewLiveListReq> CREATOR = new Creator<GetNewLiveListReq>() {
        public GetNewLiveListReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public GetNewLiveListReq[] newArray(int i) {
            return createArray(i);
        }

        // Creates a new instance with the no-arg constructor, then runs readFrom over the parcel's
        // bytes.
        public GetNewLiveListReq parseFromParcel(Parcel parcel) {
            byte[] bt = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bt);
            GetNewLiveListReq result = new GetNewLiveListReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetNewLiveListReq[] createArray(int i) {
            return new GetNewLiveListReq[i];
        }
    };

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return cloned;
    }

    public BaseParam baseParam;
    public String region;
    public String language;
    public int lableId;
    public int size;
    public int pageNum;
    /**
     * Assigned only in readFrom, and only while it is still null.
     */
    static BaseParam cache_baseParam;
}
