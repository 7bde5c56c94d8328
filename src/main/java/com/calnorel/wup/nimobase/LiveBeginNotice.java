/*
 * Pairs two nested structs, a LiveInfo and a LiveSetting, and serializes them through JCE streams
 * under indices 0 and 1, with Parcel support built on those bytes. Either field may be null:
 * writeTo skips a null one, and readFrom passes a static template for each to _is.b. The two
 * templates, cache_tLiveInfo and cache_tLiveSet, are created lazily and independently on the first
 * readFrom and are shared by all instances.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p/>
 * 直播开播通知
 */


public class LiveBeginNotice extends JceStruct implements Parcelable, Cloneable {



    /**
     * setTLiveSet(tLiveSet) passes the field its initialized null, so both references start out
     * null.
     */
    public LiveBeginNotice() {
        setTLiveInfo(null);
        setTLiveSet(tLiveSet);
    }

    public LiveBeginNotice(
            LiveInfo tLiveInfo
            ,LiveSetting tLiveSet
    ) {

        setTLiveInfo(tLiveInfo);
        setTLiveSet(tLiveSet);
    }
    /**
     * 直播信息
     */
    public LiveInfo tLiveInfo = null;
    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    /**
     * 直播设置
     */
    public LiveSetting tLiveSet = null;
    public LiveSetting getTLiveSet() {
        return this.tLiveSet;
    }
    public void setTLiveSet(LiveSetting tLiveSet) {
        this.tLiveSet = tLiveSet;
    }

    /**
     * Requires identical runtime classes, then compares the two nested structs pairwise through
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveBeginNotice t = (LiveBeginNotice) o;
        return (JceUtil.a(tLiveInfo, t.tLiveInfo))
                && (JceUtil.a(tLiveSet, t.tLiveSet))
                ;
    }
    /**
     * The hash comes from the two JceUtil.a results through Arrays.hashCode, in the same order
     * that equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tLiveInfo),
                JceUtil.a(tLiveSet)
        });
    }
    /**
     * Returns null when super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    public void writeTo(JceOutputStream _os) {
        // Each nested struct is passed on only when it is non-null, so a notice with neither set
        // sends nothing to _os.
        if (null !=  tLiveInfo) {
            _os.a(tLiveInfo, 0);
        }

        if (null !=  tLiveSet) {
            _os.a(tLiveSet, 1);
        }

    }
    /**
     * Each template is created once, on first use, and reused by every later readFrom of any
     * LiveBeginNotice.
     */
    static LiveInfo cache_tLiveInfo = null;
    static LiveSetting cache_tLiveSet = null;
    public void readFrom(JceInputStream _is) {
        // The two caches are checked separately, so each is created once regardless of the other's
        // state.
        if (null == cache_tLiveInfo) {
            cache_tLiveInfo = new LiveInfo();
        }
        // Index 0 here and index 1 below are the same ones writeTo uses for tLiveInfo and
        // tLiveSet.
        this.setTLiveInfo((LiveInfo) _is.b(cache_tLiveInfo, 0, false));
        if (null == cache_tLiveSet) {
            cache_tLiveSet = new LiveSetting();
        }
        this.setTLiveSet((LiveSetting) _is.b(cache_tLiveSet, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tLiveInfo, "tLiveInfo");
        _ds.a(this.tLiveSet, "tLiveSet");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the os.b() bytes as one Parcel array; flags is
        // ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<LiveBeginNotice> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Consumes the single byte array written by writeToParcel and decodes it into a fresh
        // notice.
        public LiveBeginNotice readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            LiveBeginNotice result = new LiveBeginNotice();
            result.readFrom(is);
            return result;
        }

        public LiveBeginNotice[] newTypedArray(int size) {
            return new LiveBeginNotice[size];
        }
    };

    public String className() {
        return "Nimo.LiveBeginNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveBeginNotice";
    }

}
