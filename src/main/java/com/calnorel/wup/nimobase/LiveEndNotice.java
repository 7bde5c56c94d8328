/*
 * Carries a LiveInfo struct and an int type code, serialized through JCE streams under indices 0
 * and 1, with the same bytes wrapped into a Parcel. writeTo passes tLiveInfo only when it is
 * non-null but always passes iType. For index 0, readFrom passes a static LiveInfo template,
 * created on the first read and shared by all instances. readFromParcel always decodes into a new
 * instance from the no-argument constructor.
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
 * 直播关播通知
 */


public class LiveEndNotice extends JceStruct implements Parcelable, Cloneable {



    /**
     * setIType(iType) receives the field's initial 0, so a default notice has a null tLiveInfo and
     * an iType of 0.
     */
    public LiveEndNotice() {
        setTLiveInfo(null);
        setIType(iType);
    }

    public LiveEndNotice(
            LiveInfo tLiveInfo
            ,int iType
    ) {

        setTLiveInfo(tLiveInfo);
        setIType(iType);
    }
    /**
     * 此直播信息
     */
    public LiveInfo tLiveInfo = null;
    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    /**
     * 类型
     */
    public int iType = 0;
    public int getIType() {
        return this.iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Requires an exact runtime class match, then compares tLiveInfo and iType through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveEndNotice t = (LiveEndNotice) o;
        return (JceUtil.a(tLiveInfo, t.tLiveInfo))
                && (JceUtil.a(iType, t.iType))
                ;
    }
    /**
     * Arrays.hashCode runs over the two JceUtil.a results; for example, results 4 and 7 give (31 +
     * 4) * 31 + 7 = 1092.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tLiveInfo),
                JceUtil.a(iType)
        });
    }
    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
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
        // A null tLiveInfo is left out, while iType is passed even when it is 0.
        if (null !=  tLiveInfo) {
            _os.a(tLiveInfo, 0);
        }

        _os.a(iType, 1);

    }
    /**
     * Static and lazily created, so every LiveEndNotice read shares this one LiveInfo as the
     * argument to _is.b.
     */
    static LiveInfo cache_tLiveInfo = null;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tLiveInfo) {
            cache_tLiveInfo = new LiveInfo();
        }
        this.setTLiveInfo((LiveInfo) _is.b(cache_tLiveInfo, 0, false));
        // The current iType goes to _is.a with index 1; on a fresh instance that value is 0.
        this.setIType(_is.a(iType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tLiveInfo, "tLiveInfo");
        _ds.a(this.iType, "iType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * The raw Creator type makes createFromParcel and newArray return Object; they delegate to
     * readFromParcel and newTypedArray.
     */
    public static final Parcelable.Creator<LiveEndNotice> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public LiveEndNotice readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            LiveEndNotice result = new LiveEndNotice();
            result.readFrom(is);
            return result;
        }

        public LiveEndNotice[] newTypedArray(int size) {
            return new LiveEndNotice[size];
        }
    };

    /**
     * Returns the Nimo-prefixed name, whereas fullClassName returns the Java package path.
     */
    public String className() {
        return "Nimo.LiveEndNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveEndNotice";
    }

}
