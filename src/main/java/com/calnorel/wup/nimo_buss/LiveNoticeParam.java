/*
 * Wraps a nested BaseParam and an anchor id for the JCE stream types. writeTo passes baseParam at
 * index 0 only when it is set, then anchorId at index 1, and readFrom reads both back. When
 * reading baseParam, it hands over a shared static template. Android parceling stores writeTo's
 * bytes and replays them through readFrom in CREATOR.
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

/**
 * Asks for an anchor's next live notice or schedule.
 */
public class LiveNoticeParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created lazily on the first readFrom. The template goes to the
     * input stream with index 0, and baseParam receives whatever that call returns, cast to
     * BaseParam.
     */
    static BaseParam cache_baseParam;

    /**
     * Starts null, unlike the numeric field, so writeTo must guard it, while equals and hashCode
     * pass it to JceUtil even when it is null.
     */
    public BaseParam baseParam = null;
    public long anchorId = 0;

    public LiveNoticeParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    public LiveNoticeParam(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveNoticeParam that = (LiveNoticeParam) o;
        return JceUtil.a(this.baseParam, that.baseParam)
                && JceUtil.a(this.anchorId, that.anchorId);
    }

    @Override
    public int hashCode() {
        // Only two values are combined, so Arrays.hashCode yields 31 * (31 + h0) + h1 = 961 + 31 *
        // h0 + h1, where h0 and h1 are the per-field values for baseParam and anchorId.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId)});
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException, because the catch block
        // is empty.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When baseParam is null, nothing is passed for index 0 and only anchorId at index 1 is
        // written.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        _os.a(this.anchorId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the template only once; every later read, on any instance, reuses the same
        // object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setAnchorId(_is.a(this.anchorId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.anchorId, "anchorId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveNoticeParam";
    }

    public String className() {
        return "NimoBuss.LiveNoticeParam";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel carries the JCE bytes from writeTo, so baseParam's encoding travels inside
        // the same array.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LiveNoticeParam> CREATOR = new Parcelable.Creator<LiveNoticeParam>() {
        @Override
        public LiveNoticeParam createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // baseParam starts null here and is set only by readFrom.
            LiveNoticeParam value = new LiveNoticeParam();
            value.readFrom(_is);
            return value;
        }

        @Override
        public LiveNoticeParam[] newArray(int size) {
            return new LiveNoticeParam[size];
        }
    };
}
