/*
 * Holds a request made of a BaseParam, three identifier strings (bizId, appId and contentId) and
 * an int flag, isSupportAt, and converts it to and from JCE stream form. writeTo and readFrom use
 * the numbers 0 to 4 in field order. The Parcel methods store the stream form as one byte array
 * and rebuild it through a fresh instance and readFrom. equals, hashCode and display cover all
 * five fields.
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

public class GetContentDetailReq extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam;

    /**
     * This string and the two after it default to "" but may be set to null, in which case writeTo
     * leaves out their number.
     */
    public String bizId;

    public String appId;

    public String contentId;

    /**
     * An int, not a boolean, so any value is passed through unchanged; it is the one field writeTo
     * always sends, with number 4.
     */
    public int isSupportAt;

    /**
     * Shared by all instances; readFrom creates it once and reuses it for number 0 on every later
     * call.
     */
    static BaseParam cache_baseParam;

    /**
     * Leaves baseParam null and the three strings empty, which is the state fromParcel starts
     * from.
     */
    public GetContentDetailReq() {
        this.baseParam = null;

        this.bizId = "";

        this.appId = "";

        this.contentId = "";

        this.isSupportAt = 0;

        setBaseParam(this.baseParam);

        setBizId(this.bizId);

        setAppId(this.appId);

        setContentId(this.contentId);

        setIsSupportAt(this.isSupportAt);

    }

    /**
     * Arguments overwrite the defaults through the setters, so a null string argument stays null
     * and is later skipped by writeTo.
     */
    public GetContentDetailReq(BaseParam baseParam, String bizId, String appId, String contentId, int isSupportAt) {
        this.baseParam = null;

        this.bizId = "";

        this.appId = "";

        this.contentId = "";

        this.isSupportAt = 0;

        setBaseParam(baseParam);

        setBizId(bizId);

        setAppId(appId);

        setContentId(contentId);

        setIsSupportAt(isSupportAt);

    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getBizId() {
        return this.bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }


    /**
     * Rejects null and other runtime classes, then compares the five fields with JceUtil.a,
     * stopping at the first false.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        GetContentDetailReq getContentDetailReq = (GetContentDetailReq) object;
        return (JceUtil.a(this.baseParam, getContentDetailReq.baseParam)) && (JceUtil.a(this.bizId, getContentDetailReq.bizId)) && (JceUtil.a(this.appId, getContentDetailReq.appId)) && (JceUtil.a(this.contentId, getContentDetailReq.contentId)) && (JceUtil.a(this.isSupportAt, getContentDetailReq.isSupportAt));
    }


    /**
     * Hashes the same five fields as equals, in the same order, through Arrays.hashCode, so
     * reordering the array changes every hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.bizId), JceUtil.a(this.appId), JceUtil.a(this.contentId), JceUtil.a(this.isSupportAt)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    /**
     * Four separate null checks guard numbers 0 to 3. For example, with only contentId set,
     * numbers 3 and 4 are passed and the rest are left out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null)

            jceOutputStream.a(this.baseParam, 0);
        if (this.bizId != null)

            jceOutputStream.c(this.bizId, 1);
        if (this.appId != null)

            jceOutputStream.c(this.appId, 2);
        if (this.contentId != null)

            jceOutputStream.c(this.contentId, 3);

        jceOutputStream.a(this.isSupportAt, 4);

    }


    /**
     * Mirrors writeTo's numbering: struct at 0, strings at 1 to 3 read without a current value,
     * and the int at 4 read with its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {

            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setBizId(jceInputStream.a(1, false));
        setAppId(jceInputStream.a(2, false));
        setContentId(jceInputStream.a(3, false));
        setIsSupportAt(jceInputStream.a(this.isSupportAt, 4, false));
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);

        jceDisplayer.a(this.baseParam, "baseParam");

        jceDisplayer.a(this.bizId, "bizId");

        jceDisplayer.a(this.appId, "appId");

        jceDisplayer.a(this.contentId, "contentId");

        jceDisplayer.a(this.isSupportAt, "isSupportAt");

    }

    /**
     * Writes the bytes of a freshly filled stream as one array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }

    public static final Parcelable.Creator<GetContentDetailReq> CREATOR = new Parcelable.Creator<GetContentDetailReq>() {
        @Override
        public GetContentDetailReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public GetContentDetailReq[] newArray(int i) {
            return newArrayOf(i);
        }

        // Builds a default instance and then lets readFrom overwrite its fields from the decoded
        // bytes.
        public GetContentDetailReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GetContentDetailReq getContentDetailReq = new GetContentDetailReq();
            getContentDetailReq.readFrom(jceInputStream);
            return getContentDetailReq;
        }

        public GetContentDetailReq[] newArrayOf(int i) {
            return new GetContentDetailReq[i];
        }
    };


    /**
     * Returns 0 because the Parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Short name with the NimoBuss prefix; fullClassName returns the Java package path.
     */
    public String className() {
        return "NimoBuss.GetContentDetailReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetContentDetailReq";
    }
}
