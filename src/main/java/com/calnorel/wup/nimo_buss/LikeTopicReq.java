/*
 * Carries a BaseParam and three strings (bizId, appId, topicId), converting them to and from a JCE
 * stream and an Android Parcel. writeTo pairs the fields with numbers 0 to 3 and skips any field
 * that is null. readFrom reads the same numbers back, using a static BaseParam that the class
 * creates once and shares. writeToParcel wraps the bytes from writeTo, and CREATOR decodes them
 * into a fresh instance through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 点赞
 */
public class LikeTopicReq extends JceStruct implements Parcelable, Cloneable {
    public BaseParam baseParam = null;

    public String bizId = "";

    public String appId = "";

    public String topicId = "";

    /**
     * baseParam starts null and the three strings start empty. Each is passed through its setter
     * unchanged.
     */
    public LikeTopicReq() {
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setTopicId(topicId);
    }

    /**
     * Setters store the arguments as given, null included. A null argument here means writeTo will
     * leave that field out.
     */
    public LikeTopicReq(BaseParam baseParam, String bizId, String appId, String topicId) {
        setBaseParam(baseParam);
        setBizId(bizId);
        setAppId(appId);
        setTopicId(topicId);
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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LikeTopicReq likeTopicReq = (LikeTopicReq) o;

        // baseParam is compared before the strings. Any pair JceUtil rejects returns false at
        // once.
        if (!JceUtil.a(baseParam, likeTopicReq.baseParam)) return false;
        if (!JceUtil.a(bizId, likeTopicReq.bizId)) return false;
        if (!JceUtil.a(appId, likeTopicReq.appId)) return false;
        if (!JceUtil.a(topicId, likeTopicReq.topicId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows the array order baseParam, bizId, appId, topicId, combined by
        // Arrays.hashCode as h = 31 * h + e from h = 1. Swapping two entries changes the result.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(bizId),
                JceUtil.a(appId),
                JceUtil.a(topicId)
        });
    }

    @Override
    public java.lang.Object clone() {
        // A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
        // return value.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only non-null references reach the stream. For example, with topicId null, only numbers
        // 0, 1 and 2 are passed.
        if (baseParam != null) {
            _os.a(baseParam, 0);
        }

        if (bizId != null) {
            _os.c(bizId, 1);
        }

        if (appId != null) {
            _os.c(appId, 2);
        }

        if (topicId != null) {
            _os.c(topicId, 3);
        }

    }

    /**
     * Created lazily on the first readFrom and shared by every LikeTopicReq. It is handed to the
     * stream for number 0 instead of a new BaseParam on each call.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // Whatever the stream returns for number 0 is cast to BaseParam and stored.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Unlike the primitive reads in the other structs, the strings are requested by number
        // alone, with no current value passed.
        setBizId(_is.a(1, false));
        setAppId(_is.a(2, false));
        setTopicId(_is.a(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(bizId, "bizId");
        _ds.a(appId, "appId");
        _ds.a(topicId, "topicId");
    }

    public static final Parcelable.Creator<LikeTopicReq> CREATOR = new Parcelable.Creator<LikeTopicReq>() {
        @Override
        public LikeTopicReq createFromParcel(Parcel parcel) {
            return decodeLikeTopicReq(parcel);
        }

        @Override
        public LikeTopicReq[] newArray(int i) {
            return newLikeTopicReqArray(i);
        }

        public LikeTopicReq decodeLikeTopicReq(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _ris = new JceInputStream();
            _ris.a(buffer);
            LikeTopicReq result = new LikeTopicReq();
            result.readFrom(_ris);
            return result;
        }

        public LikeTopicReq[] newLikeTopicReqArray(int size) {
            return new LikeTopicReq[size];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel content is exactly the output of writeTo, so a null field skipped there is also
        // absent from the parcel.
        JceOutputStream _ros = new JceOutputStream();
        writeTo(_ros);
        parcel.writeByteArray(_ros.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.LikeTopicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LikeTopicReq";
    }
}
