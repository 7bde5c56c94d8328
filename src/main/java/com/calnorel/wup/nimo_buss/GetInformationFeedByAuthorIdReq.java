/*
 * Holds seven request fields, a BaseParam, four strings and two ints, and converts them to and
 * from bytes. writeTo passes each field with a number from 0 to 6, and readFrom reads the same
 * numbers in the same order, so adding or reordering a field means changing both methods in step.
 * writeToParcel serializes through writeTo into one byte array, and CREATOR rebuilds an instance
 * from that array through readFrom. equals, hashCode and display each cover all seven fields in
 * declaration order.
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

public class GetInformationFeedByAuthorIdReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null by default, while the four string fields default to empty strings; a null here means
     * writeTo skips number 0.
     */
    public BaseParam baseParam = null;
    public String bizId = "";
    public String appId = "";
    public String authorId = "";
    public String syncKey = "";
    public int feedCount = 0;
    public int isSupportAt = 0;

    /**
     * Calls each setter with the field's own initializer, leaving baseParam null, the strings
     * empty and both ints 0.
     */
    public GetInformationFeedByAuthorIdReq() {
        this.setBaseParam(this.baseParam);
        this.setBizId(this.bizId);
        this.setAppId(this.appId);
        this.setAuthorId(this.authorId);
        this.setSyncKey(this.syncKey);
        this.setFeedCount(this.feedCount);
        this.setIsSupportAt(this.isSupportAt);
    }

    /**
     * Assigns every argument unchecked; a null string is kept and then skipped by writeTo.
     */
    public GetInformationFeedByAuthorIdReq(BaseParam baseParam, String bizId, String appId, String authorId, String syncKey, int feedCount, int isSupportAt) {
        this.setBaseParam(baseParam);
        this.setBizId(bizId);
        this.setAppId(appId);
        this.setAuthorId(authorId);
        this.setSyncKey(syncKey);
        this.setFeedCount(feedCount);
        this.setIsSupportAt(isSupportAt);
    }

    public String className() {
        return "NimoBuss.GetInformationFeedByAuthorIdReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq";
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

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getSyncKey() {
        return this.syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public int getFeedCount() {
        return this.feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getIsSupportAt() {
        return this.isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetInformationFeedByAuthorIdReq other = (GetInformationFeedByAuthorIdReq)o;
            // Compares all seven fields in declaration order and returns false at the first
            // mismatch.
            return JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.bizId, other.bizId) && JceUtil.a(this.appId, other.appId) && JceUtil.a(this.authorId, other.authorId) && JceUtil.a(this.syncKey, other.syncKey) && JceUtil.a(this.feedCount, other.feedCount) && JceUtil.a(this.isSupportAt, other.isSupportAt);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // One int per field in the same order as equals, combined by Arrays.hashCode; the order of
        // entries affects the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.bizId), JceUtil.a(this.appId), JceUtil.a(this.authorId), JceUtil.a(this.syncKey), JceUtil.a(this.feedCount), JceUtil.a(this.isSupportAt)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception is swallowed, so in that case clone returns null.
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Null reference fields are omitted; feedCount and isSupportAt are always passed. Strings
        // go through stream.c and the other fields through stream.a.
        if(this.baseParam != null) {
            stream.a(this.baseParam, 0);
        }

        if(this.bizId != null) {
            stream.c(this.bizId, 1);
        }

        if(this.appId != null) {
            stream.c(this.appId, 2);
        }

        if(this.authorId != null) {
            stream.c(this.authorId, 3);
        }

        if(this.syncKey != null) {
            stream.c(this.syncKey, 4);
        }

        stream.a(this.feedCount, 5);
        stream.a(this.isSupportAt, 6);
    }

    /**
     * Static and lazily created on the first readFrom, then shared by every instance.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream stream) {
        if(null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }

        // The order and numbers here must mirror writeTo. The four strings are read by number
        // only, and the two ints pass their current field values along with their numbers.
        this.setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        this.setBizId(stream.a(1, false));
        this.setAppId(stream.a(2, false));
        this.setAuthorId(stream.a(3, false));
        this.setSyncKey(stream.a(4, false));
        this.setFeedCount(stream.a(this.feedCount, 5, false));
        this.setIsSupportAt(stream.a(this.isSupportAt, 6, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.bizId, "bizId");
        displayer.a(this.appId, "appId");
        displayer.a(this.authorId, "authorId");
        displayer.a(this.syncKey, "syncKey");
        displayer.a(this.feedCount, "feedCount");
        displayer.a(this.isSupportAt, "isSupportAt");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the entire struct travels as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<GetInformationFeedByAuthorIdReq> CREATOR = new Creator() {
        // Reads the one byte array from writeToParcel into a new JceInputStream, then fills a
        // default-constructed request with readFrom.
        public GetInformationFeedByAuthorIdReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetInformationFeedByAuthorIdReq req = new GetInformationFeedByAuthorIdReq();
            req.readFrom(stream);
            return req;
        }

        public GetInformationFeedByAuthorIdReq[] createArray(int size) {
            return new GetInformationFeedByAuthorIdReq[size];
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return this.fromParcel(source);
        }
    };

}
