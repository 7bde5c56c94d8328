/*
 * Holds a request with a nested BaseParam and three string ids named bizId, appId and topicId, and
 * moves them through JCE streams under field numbers 0 to 3. readFrom fills the nested struct with
 * help from a static cache_baseParam shared by all instances. The Parcelable side stores the bytes
 * from writeTo as one array, which CREATOR decodes back through readFrom.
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

public class UnLikeTopicReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * baseParam starts null and is left out by writeTo; the ids start as "" and are written.
     */
    public UnLikeTopicReq() {
        this.setBaseParam(null);
        this.setBizId("");
        this.setAppId("");
        this.setTopicId("");
    }

    public UnLikeTopicReq(BaseParam baseParam, String bizId, String appId, String topicId) {
        this.setBaseParam(baseParam);
        this.setBizId(bizId);
        this.setAppId(appId);
        this.setTopicId(topicId);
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

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * All four fields must match through JceUtil.a, and the other object must be exactly this
     * class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UnLikeTopicReq other = (UnLikeTopicReq)o;
            return JceUtil.a(this.baseParam, other.baseParam) && JceUtil.a(this.bizId, other.bizId) && JceUtil.a(this.appId, other.appId) && JceUtil.a(this.topicId, other.topicId);
        } else {
            return false;
        }
    }

    /**
     * Four slots, in the same order as equals, are combined by Arrays.hashCode.
     */
    public int hashCode() {
        int[] i = new int[4];
        i[0] = JceUtil.a(this.baseParam);
        i[1] = JceUtil.a(this.bizId);
        i[2] = JceUtil.a(this.appId);
        i[3] = JceUtil.a(this.topicId);
        return Arrays.hashCode(i);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Every field here is a reference, so each is written only when non-null; an instance with all
     * four null adds nothing to _os.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }

        if (this.bizId != null) {
            _os.c(this.bizId, 1);
        }

        if (this.appId != null) {
            _os.c(this.appId, 2);
        }

        if (this.topicId != null) {
            _os.c(this.topicId, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom of any instance and then reused by all later reads.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // Numbers 0 to 3 are read in the order writeTo uses them; changing one side alone
        // misplaces values.
        this.setBaseParam((BaseParam)_is.b(cache_baseParam, 0, false));
        this.setBizId(_is.a(1, false));
        this.setAppId(_is.a(2, false));
        this.setTopicId(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.bizId, "bizId");
        _ds.a(this.appId, "appId");
        _ds.a(this.topicId, "topicId");
    }

    /**
     * Rebuilds an instance by reading one byte array from the parcel and running readFrom on a
     * default instance.
     */
    public static final Creator<UnLikeTopicReq> CREATOR = new Creator() {
        public UnLikeTopicReq parseFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            UnLikeTopicReq _in = new UnLikeTopicReq();
            _in.readFrom(jis);
            return _in;
        }

        public UnLikeTopicReq[] newTypedArray(int size) {
            return new UnLikeTopicReq[size];
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }

        public Object createFromParcel(Parcel in) {
            return this.parseFromParcel(in);
        }
    };
    public BaseParam baseParam;
    public String bizId;
    public String appId;
    public String topicId;
    /**
     * Static and package-private, so it is shared across every UnLikeTopicReq.
     */
    static BaseParam cache_baseParam;

    /**
     * The single byte array written here is what parseFromParcel expects to read first; flags is
     * ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.UnLikeTopicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UnLikeTopicReq";
    }
}
