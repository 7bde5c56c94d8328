/*
 * Holds a channel's id, viewer and fan counts, a follow flag, several int status values, a stream
 * string, playback times and two nested structs, and converts them to and from a JCE stream and an
 * Android Parcel. writeTo pairs the fourteen fields with numbers 1 through 14 in declaration
 * order, and readFrom reads the same numbers back in the same order, so adding or moving a field
 * means changing both methods together. roomLineInfo, mStreamPkg and userTitleData are skipped
 * when null, while the primitive fields are always written. The nested structs are read through
 * two static instances that are created once and shared by the whole class.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

/**
 * 频道动态字段
 */
public class LiveChannelDynamicVo extends JceStruct implements Parcelable, Cloneable {
    public long channelId = 0;

    public long viewerNum = 0;

    public long fanCount = 0;

    /**
     * isFollow defaults to true, so a fresh instance, including one CREATOR builds before readFrom
     * runs, starts with it set.
     */
    public boolean isFollow = true;

    public int liveStreamStatus = 0;

    /**
     * isLottery, microPKStatus, isGuessing and isPlayback are plain ints defaulting to 0. No range
     * is checked anywhere in this class.
     */
    public int isLottery = 0;

    public int microPKStatus = 0;

    public int isGuessing = 0;

    public RoomLineInfo roomLineInfo = null;

    public String mStreamPkg = "";

    public int isPlayback = 0;

    /**
     * Both times are int-typed, unlike the long id and counts above, and are stored without any
     * check.
     */
    public int startLiveTime = 0;

    public int endLiveTime = 0;

    public UserTitleData userTitleData = null;

    /**
     * Every setter receives the field's own initializer, so the defaults (0, true, null and an
     * empty string) stay in place.
     */
    public LiveChannelDynamicVo() {
        setChannelId(channelId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(isFollow);
        setLiveStreamStatus(liveStreamStatus);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setIsGuessing(isGuessing);
        setRoomLineInfo(roomLineInfo);
        setMStreamPkg(mStreamPkg);
        setIsPlayback(isPlayback);
        setStartLiveTime(startLiveTime);
        setEndLiveTime(endLiveTime);
        setUserTitleData(userTitleData);
    }

    /**
     * Arguments follow declaration order. Passing null for roomLineInfo, mStreamPkg or
     * userTitleData makes writeTo drop that field.
     */
    public LiveChannelDynamicVo(long channelId, long viewerNum, long fanCount, boolean isFollow, int liveStreamStatus, int isLottery, int microPKStatus, int isGuessing, RoomLineInfo roomLineInfo, String mStreamPkg, int isPlayback, int startLiveTime, int endLiveTime, UserTitleData userTitleData) {
        setChannelId(channelId);
        setViewerNum(viewerNum);
        setFanCount(fanCount);
        setIsFollow(isFollow);
        setLiveStreamStatus(liveStreamStatus);
        setIsLottery(isLottery);
        setMicroPKStatus(microPKStatus);
        setIsGuessing(isGuessing);
        setRoomLineInfo(roomLineInfo);
        setMStreamPkg(mStreamPkg);
        setIsPlayback(isPlayback);
        setStartLiveTime(startLiveTime);
        setEndLiveTime(endLiveTime);
        setUserTitleData(userTitleData);
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    public void setMicroPKStatus(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public String getMStreamPkg() {
        return mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getIsPlayback() {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public int getStartLiveTime() {
        return startLiveTime;
    }

    public void setStartLiveTime(int startLiveTime) {
        this.startLiveTime = startLiveTime;
    }

    public int getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(int endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public UserTitleData getUserTitleData() {
        return userTitleData;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveChannelDynamicVo liveChannelDynamicVo = (LiveChannelDynamicVo) o;

        // The fourteen fields are compared in declaration order, and the first pair JceUtil
        // rejects returns false without checking the rest.
        if (!JceUtil.a(channelId, liveChannelDynamicVo.channelId)) return false;
        if (!JceUtil.a(viewerNum, liveChannelDynamicVo.viewerNum)) return false;
        if (!JceUtil.a(fanCount, liveChannelDynamicVo.fanCount)) return false;
        if (!JceUtil.a(isFollow, liveChannelDynamicVo.isFollow)) return false;
        if (!JceUtil.a(liveStreamStatus, liveChannelDynamicVo.liveStreamStatus)) return false;
        if (!JceUtil.a(isLottery, liveChannelDynamicVo.isLottery)) return false;
        if (!JceUtil.a(microPKStatus, liveChannelDynamicVo.microPKStatus)) return false;
        if (!JceUtil.a(isGuessing, liveChannelDynamicVo.isGuessing)) return false;
        if (!JceUtil.a(roomLineInfo, liveChannelDynamicVo.roomLineInfo)) return false;
        if (!JceUtil.a(mStreamPkg, liveChannelDynamicVo.mStreamPkg)) return false;
        if (!JceUtil.a(isPlayback, liveChannelDynamicVo.isPlayback)) return false;
        if (!JceUtil.a(startLiveTime, liveChannelDynamicVo.startLiveTime)) return false;
        if (!JceUtil.a(endLiveTime, liveChannelDynamicVo.endLiveTime)) return false;
        if (!JceUtil.a(userTitleData, liveChannelDynamicVo.userTitleData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds these fourteen ints as h = 31 * h + e from h = 1, so the array
        // order is part of the hash. Reordering entries, or adding a field without adding it here,
        // changes the result or lets more objects share a hash.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.a(channelId),
                JceUtil.a(viewerNum),
                JceUtil.a(fanCount),
                JceUtil.a(isFollow),
                JceUtil.a(liveStreamStatus),
                JceUtil.a(isLottery),
                JceUtil.a(microPKStatus),
                JceUtil.a(isGuessing),
                JceUtil.a(roomLineInfo),
                JceUtil.a(mStreamPkg),
                JceUtil.a(isPlayback),
                JceUtil.a(startLiveTime),
                JceUtil.a(endLiveTime),
                JceUtil.a(userTitleData)
        });
    }

    @Override
    public java.lang.Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
        // case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers run from 1 to 14 here, with nothing at 0. readFrom must ask for exactly these
        // numbers.
        _os.a(channelId, 1);
        _os.a(viewerNum, 2);
        _os.a(fanCount, 3);
        _os.a(isFollow, 4);
        _os.a(liveStreamStatus, 5);
        _os.a(isLottery, 6);
        _os.a(microPKStatus, 7);
        _os.a(isGuessing, 8);
        // Only the three reference fields have null checks. For example, with roomLineInfo and
        // userTitleData both null, numbers 9 and 14 are not passed and the other twelve are.
        if (roomLineInfo != null) {
            _os.a(roomLineInfo, 9);
        }

        if (mStreamPkg != null) {
            _os.c(mStreamPkg, 10);
        }

        _os.a(isPlayback, 11);
        _os.a(startLiveTime, 12);
        _os.a(endLiveTime, 13);
        if (userTitleData != null) {
            _os.a(userTitleData, 14);
        }

    }

    /**
     * Both caches are static, so one object of each type serves every instance. They are created
     * only on the first readFrom that finds them null.
     */
    static RoomLineInfo cache_roomLineInfo;

    static UserTitleData cache_userTitleData;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value with its number. On an instance
        // built by CREATOR, these are the declared defaults, for example false never appears for
        // isFollow unless the stream supplies it.
        setChannelId(_is.a(channelId, 1, false));
        setViewerNum(_is.a(viewerNum, 2, false));
        setFanCount(_is.a(fanCount, 3, false));
        setIsFollow(_is.a(isFollow, 4, false));
        setLiveStreamStatus(_is.a(liveStreamStatus, 5, false));
        setIsLottery(_is.a(isLottery, 6, false));
        setMicroPKStatus(_is.a(microPKStatus, 7, false));
        setIsGuessing(_is.a(isGuessing, 8, false));
        // The cache must exist before the read below, because it is passed to the stream for
        // number 9.
        if (null == cache_roomLineInfo) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        // The object the stream returns for number 9 is cast to RoomLineInfo and stored as this
        // instance's roomLineInfo.
        setRoomLineInfo((RoomLineInfo) _is.b(cache_roomLineInfo, 9, false));
        // The string is requested by number alone, with no current value passed, as in the other
        // string reads in this package.
        setMStreamPkg(_is.a(10, false));
        setIsPlayback(_is.a(isPlayback, 11, false));
        setStartLiveTime(_is.a(startLiveTime, 12, false));
        setEndLiveTime(_is.a(endLiveTime, 13, false));
        // Same lazy creation as for number 9, applied to the UserTitleData read at number 14.
        if (null == cache_userTitleData) {
            cache_userTitleData = new UserTitleData();
        }
        setUserTitleData((UserTitleData) _is.b(cache_userTitleData, 14, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are fed to the JceDisplayer in declaration order, each with its name, at the
        // indentation level given by the caller.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(channelId, "channelId");
        _ds.a(viewerNum, "viewerNum");
        _ds.a(fanCount, "fanCount");
        _ds.a(isFollow, "isFollow");
        _ds.a(liveStreamStatus, "liveStreamStatus");
        _ds.a(isLottery, "isLottery");
        _ds.a(microPKStatus, "microPKStatus");
        _ds.a(isGuessing, "isGuessing");
        _ds.a(roomLineInfo, "roomLineInfo");
        _ds.a(mStreamPkg, "mStreamPkg");
        _ds.a(isPlayback, "isPlayback");
        _ds.a(startLiveTime, "startLiveTime");
        _ds.a(endLiveTime, "endLiveTime");
        _ds.a(userTitleData, "userTitleData");
    }

    public static final Parcelable.Creator<LiveChannelDynamicVo> CREATOR = new Parcelable.Creator<LiveChannelDynamicVo>() {
        @Override
        public LiveChannelDynamicVo createFromParcel(Parcel parcel) {
            return decodeLiveChannelDynamicVo(parcel);
        }

        @Override
        public LiveChannelDynamicVo[] newArray(int i) {
            return newLiveChannelDynamicVoArray(i);
        }

        // The fresh instance carries the declared defaults until readFrom overwrites whatever the
        // parcel's bytes supply.
        public LiveChannelDynamicVo decodeLiveChannelDynamicVo(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream _ris = new JceInputStream();
            _ris.a(buffer);
            LiveChannelDynamicVo result = new LiveChannelDynamicVo();
            result.readFrom(_ris);
            return result;
        }

        public LiveChannelDynamicVo[] newLiveChannelDynamicVoArray(int size) {
            return new LiveChannelDynamicVo[size];
        }

    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel receives only the byte array from this stream, so parcel content always
        // matches what writeTo emits.
        JceOutputStream _ros = new JceOutputStream();
        writeTo(_ros);
        parcel.writeByteArray(_ros.b());
    }

    @Override
    public int describeContents() {
        // Zero is the Parcelable value for content with no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Returns a dotted name with the NimoBuss prefix, while fullClassName returns the Java package
     * path.
     */
    public String className() {
        return "NimoBuss.LiveChannelDynamicVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelDynamicVo";
    }
}
