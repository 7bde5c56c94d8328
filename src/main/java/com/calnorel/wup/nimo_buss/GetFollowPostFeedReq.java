/*
 * Holds seven fields (a BaseParam, three strings and three ints) and converts them to and from the
 * TAF JCE byte encoding. writeTo and readFrom handle the fields with the numbers 0 to 6 in the
 * same order. writeToParcel and CREATOR reuse those two methods, so an Android Parcel carries the
 * whole object as one byte array. Both constructors assign defaults and then go through the plain
 * setters, and readFrom shares one static BaseParam with every instance.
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

public class GetFollowPostFeedReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from parcels written by writeToParcel; it is assigned once in the static
     * block below.
     */
    public static final Parcelable.Creator<GetFollowPostFeedReq> CREATOR;
    /**
     * Created on the first readFrom call and then reused by every instance of this class, being
     * handed to the stream read for field 0 each time.
     */
    static BaseParam cache_baseParam;
    public String appId;
    public BaseParam baseParam;
    public String bizId;
    public int feedCount;
    public int isSupportAt;
    public int postType;
    public String syncKey;

    static {
        CREATOR = new Creator<GetFollowPostFeedReq>() {
            @Override
            public GetFollowPostFeedReq[] newArray(int size) {
                return new GetFollowPostFeedReq[size];
            }

            @Override
            public GetFollowPostFeedReq createFromParcel(Parcel source) {
                // The object arrives as a single byte array, matching the one writeByteArray call
                // in writeToParcel.
                byte[] buffer = source.createByteArray();
                JceInputStream istream = new JceInputStream();
                istream.a(buffer);
                // A fresh instance is created and readFrom then sets every field through its
                // setter.
                GetFollowPostFeedReq result = new GetFollowPostFeedReq();
                result.readFrom(istream);
                return result;
            }
        };
    }

    /**
     * Strings start as non-null empty values and ints as zero, so writeTo emits the strings, while
     * baseParam stays null and is left out.
     */
    public GetFollowPostFeedReq() {
        baseParam = null;
        bizId = "";
        appId = "";
        syncKey = "";
        feedCount = 0;
        postType = 0;
        isSupportAt = 0;
        setBaseParam(null);
        setBizId(bizId);
        setAppId(appId);
        setSyncKey(syncKey);
        setFeedCount(feedCount);
        setPostType(postType);
        setIsSupportAt(isSupportAt);
    }

    /**
     * Fields first get the same defaults as the no-arg constructor, then the arguments go through
     * the setters; a null string passed here stays null and is later skipped by writeTo.
     */
    public GetFollowPostFeedReq(BaseParam baseParam, String bizId, String appId, String syncKey, int feedCount, int postType, int isSupportAt) {
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.syncKey = "";
        this.feedCount = 0;
        this.postType = 0;
        this.isSupportAt = 0;
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setSyncKey(syncKey);
        setFeedCount(feedCount);
        setPostType(postType);
        setIsSupportAt(isSupportAt);
    }

    /**
     * Zero tells the Parcelable contract that the parcel holds no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getIsSupportAt() {
        return isSupportAt;
    }

    public void setIsSupportAt(int isSupportAt) {
        this.isSupportAt = isSupportAt;
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals this one,
     * and then all seven fields must match pairwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowPostFeedReq that = (GetFollowPostFeedReq) o;
        return JceUtil.a(baseParam, that.baseParam) && JceUtil.a(bizId, that.bizId) && JceUtil.a(appId, that.appId) && JceUtil.a(syncKey, that.syncKey) && JceUtil.a(feedCount, that.feedCount) && JceUtil.a(postType, that.postType) && JceUtil.a(isSupportAt, that.isSupportAt);
    }

    /**
     * Hashes the same seven fields that equals compares, one int per field in the same order,
     * combined by Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(baseParam), JceUtil.a(bizId), JceUtil.a(appId), JceUtil.a(syncKey),
                JceUtil.a(feedCount), JceUtil.a(postType), JceUtil.a(isSupportAt)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned; callers cast the result themselves.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Null baseParam and null strings are not written at all, while the three ints are always
     * written; each number here must match the one readFrom uses for the same field, or values
     * land in the wrong field.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        if (baseParam != null) {
            oos.a(baseParam, 0);
        }
        if (bizId != null) {
            oos.c(bizId, 1);
        }
        if (appId != null) {
            oos.c(appId, 2);
        }
        if (syncKey != null) {
            oos.c(syncKey, 3);
        }
        oos.a(feedCount, 4);
        oos.a(postType, 5);
        oos.a(isSupportAt, 6);
    }

    @Override
    public void readFrom(JceInputStream ios) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The shared cache_baseParam goes in as the first argument, and the returned object, cast
        // to BaseParam, becomes the field.
        setBaseParam((BaseParam) ios.b(cache_baseParam, 0, false));
        setBizId(ios.a(1, false));
        setAppId(ios.a(2, false));
        setSyncKey(ios.a(3, false));
        // Each int read passes the field's current value along with its number, 4 to 6, matching
        // writeTo.
        setFeedCount(ios.a(feedCount, 4, false));
        setPostType(ios.a(postType, 5, false));
        setIsSupportAt(ios.a(isSupportAt, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its name to sb at the given level, in the same order writeTo
        // uses.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(baseParam, "baseParam");
        _os.a(bizId, "bizId");
        _os.a(appId, "appId");
        _os.a(syncKey, "syncKey");
        _os.a(feedCount, "feedCount");
        _os.a(postType, "postType");
        _os.a(isSupportAt, "isSupportAt");
    }

    /**
     * flags is ignored; the struct is encoded with writeTo and the bytes are written as one array,
     * which createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream ostream = new JceOutputStream();
        writeTo(ostream);
        byte[] buffer = ostream.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "NimoBuss.GetFollowPostFeedReq";
    }

    /**
     * Returns the Java package-qualified name, while className returns a shorter dotted name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowPostFeedReq";
    }
}
