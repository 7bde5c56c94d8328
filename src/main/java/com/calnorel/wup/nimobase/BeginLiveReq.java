/*
 * Carries a request to begin a live broadcast as seven tagged fields: two objects of other types
 * (UserId, StreamInfo), a string map, a string and three numbers. writeTo and readFrom move these
 * fields under tags 0 to 6. The Parcelable code wraps the serialized bytes as one byte array,
 * which CREATOR rebuilds through readFrom. readFrom also relies on three static cache objects,
 * each built the first time it is found null and then shared by every instance of the class.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class BeginLiveReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<BeginLiveReq> CREATOR = new Creator<BeginLiveReq>() {

        // Reads back the single byte array stored by writeToParcel and rebuilds the request
        // through readFrom.
        public BeginLiveReq createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jii = new JceInputStream();
            jii.a(bs);
            BeginLiveReq jb = new BeginLiveReq();
            jb.readFrom(jii);
            return jb;
        }

        public BeginLiveReq[] newArray(int len) {
            return new BeginLiveReq[len];
        }

    };

    /**
     * Field initializers have already run, so the setters reassign the defaults: null for tUserId,
     * tStreamInfo and mMiscInfo, 0 for the numbers and "" for sRoomTheme.
     */
    public BeginLiveReq() {

        setTUserId(tUserId);
        setLRoomType(lRoomType);
        setSRoomTheme(sRoomTheme);
        setILiveLcid(iLiveLcid);
        setBKickOther(bKickOther);
        setTStreamInfo(tStreamInfo);
        setMMiscInfo(mMiscInfo);

    }

    public BeginLiveReq(UserId tUserId, long lRoomType, String sRoomTheme, int iLiveLcid, int bKickOther, StreamInfo tStreamInfo, Map<String, String> mMiscInfo) {

        setTUserId(tUserId);
        setLRoomType(lRoomType);
        setSRoomTheme(sRoomTheme);
        setILiveLcid(iLiveLcid);
        setBKickOther(bKickOther);
        setTStreamInfo(tStreamInfo);
        setMMiscInfo(mMiscInfo);

    }

    public String className() {
        return "Nimo.BeginLiveReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BeginLiveReq";
    }

    /**
     * 主播ID
     */
    public UserId tUserId = null;

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * 房间类型
     */
    public long lRoomType = 0;

    public long getLRoomType() {
        return lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    /**
     * 开播主题
     */
    public String sRoomTheme = "";

    public String getSRoomTheme() {
        return sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    /**
     * 开播LCID
     */
    public int iLiveLcid = 0;

    public int getILiveLcid() {
        return iLiveLcid;
    }

    public void setILiveLcid(int iLiveLcid) {
        this.iLiveLcid = iLiveLcid;
    }

    /**
     * 是否踢掉其他开播
     */
    public int bKickOther = 0;

    public int getBKickOther() {
        return bKickOther;
    }

    public void setBKickOther(int bKickOther) {
        this.bKickOther = bKickOther;
    }

    /**
     * 推流信息
     */
    public StreamInfo tStreamInfo = null;

    public StreamInfo getTStreamInfo() {
        return tStreamInfo;
    }

    public void setTStreamInfo(StreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    /**
     * String pairs sent under tag 6, null by default. The setter keeps the caller's map itself, so
     * later changes to that map show up in this object.
     */
    public Map<String, String> mMiscInfo = null;

    public Map<String, String> getMMiscInfo() {
        return mMiscInfo;
    }

    public void setMMiscInfo(Map<String, String> mMiscInfo) {
        this.mMiscInfo = mMiscInfo;
    }

    /**
     * Equal only for the exact same class with all seven field pairs passing JceUtil.a, including
     * the nested objects and the map.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        BeginLiveReq pojo = (BeginLiveReq) obj;
        return JceUtil.a(tUserId, pojo.tUserId)
                && JceUtil.a(lRoomType, pojo.lRoomType)
                && JceUtil.a(sRoomTheme, pojo.sRoomTheme)
                && JceUtil.a(iLiveLcid, pojo.iLiveLcid)
                && JceUtil.a(bKickOther, pojo.bKickOther)
                && JceUtil.a(tStreamInfo, pojo.tStreamInfo)
                && JceUtil.a(mMiscInfo, pojo.mMiscInfo);
    }

    /**
     * Uses the same 31-based fold and field order as equals, starting at 1; after tUserId, ret is
     * 31 + JceUtil.a(tUserId).
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.a(tUserId);
        ret = 31 * ret + JceUtil.a(lRoomType);
        ret = 31 * ret + JceUtil.a(sRoomTheme);
        ret = 31 * ret + JceUtil.a(iLiveLcid);
        ret = 31 * ret + JceUtil.a(bKickOther);
        ret = 31 * ret + JceUtil.a(tStreamInfo);
        ret = 31 * ret + JceUtil.a(mMiscInfo);
        return ret;
    }

    /**
     * Returns super.clone's result, or null when that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The numbers at tags 1, 3 and 4 are always written. The other four fields are written only
     * when non-null, so a request built by the no-argument constructor writes no tags 0, 5 or 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tUserId) {
            _os.a(tUserId, 0);
        }
        _os.a(lRoomType, 1);
        if (null != sRoomTheme) {
            _os.c(sRoomTheme, 2);
        }
        _os.a(iLiveLcid, 3);
        _os.a(bKickOther, 4);
        if (null != tStreamInfo) {
            _os.a(tStreamInfo, 5);
        }
        if (null != mMiscInfo) {
            _os.a(mMiscInfo, 6);
        }
    }

    /**
     * Static, so a single object serves every instance. It is created in readFrom and passed to
     * _is.b with tag 0, and the result is cast to UserId.
     */
    static UserId cache_tUserId;

    static StreamInfo cache_tStreamInfo;

    static Map<String, String> cache_mMiscInfo;

    /**
     * Each cache is built the first time readFrom finds it null and is reused afterwards, so the
     * same objects go to the stream across every instance and call.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        setLRoomType(_is.a(lRoomType, 1, false));
        setSRoomTheme(_is.a(2, false));
        setILiveLcid(_is.a(iLiveLcid, 3, false));
        setBKickOther(_is.a(bKickOther, 4, false));
        if (null == cache_tStreamInfo) {
            cache_tStreamInfo = new StreamInfo();
        }
        setTStreamInfo((StreamInfo) _is.b(cache_tStreamInfo, 5, false));
        if (null == cache_mMiscInfo) {
            cache_mMiscInfo = new HashMap<String, String>();
            // The map cache receives one entry when it is built and keeps it from then on.
            cache_mMiscInfo.put("", "");
        }
        // The cast to Map<String, String> is unchecked, so the element types are not verified at
        // this point.
        setMMiscInfo((Map<String, String>) _is.a(cache_mMiscInfo, 6, false));
    }

    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lRoomType, "lRoomType");
        _ds.a(sRoomTheme, "sRoomTheme");
        _ds.a(iLiveLcid, "iLiveLcid");
        _ds.a(bKickOther, "bKickOther");
        _ds.a(tStreamInfo, "tStreamInfo");
        _ds.a(mMiscInfo, "mMiscInfo");

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes from _jos.b() as one byte array, the form
     * that createFromParcel reads.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] bs = _jos.b();
        parcel.writeByteArray(bs);
    }

}
