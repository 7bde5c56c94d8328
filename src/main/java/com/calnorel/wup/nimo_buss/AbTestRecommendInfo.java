/*
 * Holds one entry of fourteen fields (anchor and room ids, counts, several strings and a
 * screenshot list) and converts it to and from a numbered binary stream. writeTo pairs each field
 * with a number and readFrom reads the same numbers back in the same order, so the two must be
 * changed together. writeToParcel and CREATOR reuse that binary form for Android Parcel transport,
 * so a parcel carries one byte array, not separate field values. equals, hashCode and display walk
 * the fields in the same fixed order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every field is public and also has a getter and setter; the setters only assign, so strings and
 * the list are kept by reference and may be set to null.
 */
public class AbTestRecommendInfo extends JceStruct implements Parcelable, Cloneable {
    public long anchorId = 0;
    public long roomId = 0;
    public int isPlayback = 0;
    public String anchorAvatarUrl = "";
    public String roomTheme = "";
    public long roomType = 0;
    public String roomTypeName = "";
    public long viewerNum = 0;
    public long playCount = 0;
    public String nickName = "";
    /**
     * Starts as null rather than an empty list, and writeTo leaves it out entirely while it is
     * null.
     */
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public String showScreenshots = "";
    public int templateType = 0;
    public int businessType = 0;

    /**
     * Static, so one list is shared by every instance: the first readFrom fills it with a single
     * default RoomScreenshotsView, and every later read on any instance passes that same list to
     * the input stream.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;

    /**
     * Each setter is handed the field's own initializer value, so a default object has zeros,
     * empty strings and a null screenshot list.
     */
    public AbTestRecommendInfo()
    {
        setAnchorId(anchorId);
        setRoomId(roomId);
        setIsPlayback(isPlayback);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setRoomTheme(roomTheme);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setViewerNum(viewerNum);
        setPlayCount(playCount);
        setNickName(nickName);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setTemplateType(templateType);
        setBusinessType(businessType);
    }

    /**
     * Takes all fourteen values in field order and stores each through its setter without checks;
     * a null string or list passed here is later skipped by writeTo.
     */
    public AbTestRecommendInfo(long anchorId, long roomId, int isPlayback, String anchorAvatarUrl, String roomTheme, long roomType, String roomTypeName, long viewerNum, long playCount, String nickName, ArrayList<RoomScreenshotsView> roomScreenshots, String showScreenshots, int templateType, int businessType)
    {
        setAnchorId(anchorId);
        setRoomId(roomId);
        setIsPlayback(isPlayback);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setRoomTheme(roomTheme);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setViewerNum(viewerNum);
        setPlayCount(playCount);
        setNickName(nickName);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setTemplateType(templateType);
        setBusinessType(businessType);
    }

    public long getAnchorId()
    {
        return anchorId;
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public int getIsPlayback()
    {
        return isPlayback;
    }

    public void setIsPlayback(int isPlayback)
    {
        this.isPlayback = isPlayback;
    }

    public String getAnchorAvatarUrl()
    {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl)
    {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getRoomTheme()
    {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme)
    {
        this.roomTheme = roomTheme;
    }

    public long getRoomType()
    {
        return roomType;
    }

    public void setRoomType(long roomType)
    {
        this.roomType = roomType;
    }

    public String getRoomTypeName()
    {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName)
    {
        this.roomTypeName = roomTypeName;
    }

    public long getViewerNum()
    {
        return viewerNum;
    }

    public void setViewerNum(long viewerNum)
    {
        this.viewerNum = viewerNum;
    }

    public long getPlayCount()
    {
        return playCount;
    }

    public void setPlayCount(long playCount)
    {
        this.playCount = playCount;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots()
    {
        return roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots)
    {
        this.roomScreenshots = roomScreenshots;
    }

    public String getShowScreenshots()
    {
        return showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots)
    {
        this.showScreenshots = showScreenshots;
    }

    public int getTemplateType()
    {
        return templateType;
    }

    public void setTemplateType(int templateType)
    {
        this.templateType = templateType;
    }

    public int getBusinessType()
    {
        return businessType;
    }

    public void setBusinessType(int businessType)
    {
        this.businessType = businessType;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if(obj == null || getClass() != obj.getClass())
            return false;
        AbTestRecommendInfo other = (AbTestRecommendInfo) obj;
        // Every field is compared pairwise through JceUtil.a; the leading true does not affect the
        // result.
        return (true && JceUtil.a(anchorId, other.anchorId) && JceUtil.a(roomId, other.roomId) && JceUtil.a(isPlayback, other.isPlayback) && JceUtil.a(anchorAvatarUrl, other.anchorAvatarUrl) && JceUtil.a(roomTheme, other.roomTheme) && JceUtil.a(roomType, other.roomType) && JceUtil.a(roomTypeName, other.roomTypeName) && JceUtil.a(viewerNum, other.viewerNum) && JceUtil.a(playCount, other.playCount) && JceUtil.a(nickName, other.nickName) && JceUtil.a(roomScreenshots, other.roomScreenshots) && JceUtil.a(showScreenshots, other.showScreenshots) && JceUtil.a(templateType, other.templateType) && JceUtil.a(businessType, other.businessType));
    }

    public int hashCode()
    {
        // One int per field, in the same order equals checks them, is folded into a single hash by
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(anchorId), JceUtil.a(roomId), JceUtil.a(isPlayback),
                JceUtil.a(anchorAvatarUrl), JceUtil.a(roomTheme), JceUtil.a(roomType), JceUtil.a(roomTypeName),
                JceUtil.a(viewerNum), JceUtil.a(playCount), JceUtil.a(nickName), JceUtil.a(roomScreenshots),
                JceUtil.a(showScreenshots), JceUtil.a(templateType), JceUtil.a(businessType)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers should expect a possible null.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The numbers run 0, 1 and then 3 to 14, with no field 2; readFrom must use the same
        // number for each field, or values would be read into the wrong member.
        _os.a(anchorId, 0);
        _os.a(roomId, 1);
        _os.a(isPlayback, 3);
        // Null strings and the null list are skipped rather than written as empty, while the
        // primitive fields are always written.
        if(null != anchorAvatarUrl) {
            _os.c(anchorAvatarUrl, 4);
        }
        if(null != roomTheme) {
            _os.c(roomTheme, 5);
        }
        _os.a(roomType, 6);
        if(null != roomTypeName) {
            _os.c(roomTypeName, 7);
        }
        _os.a(viewerNum, 8);
        _os.a(playCount, 9);
        if(null != nickName) {
            _os.c(nickName, 10);
        }
        if(null != roomScreenshots) {
            _os.a(roomScreenshots, 11);
        }
        if(null != showScreenshots) {
            _os.c(showScreenshots, 12);
        }
        _os.a(templateType, 13);
        _os.a(businessType, 14);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads use the same numbers as writeTo; each primitive read also receives the field's
        // current value, and every call passes false as its last argument.
        setAnchorId(_is.a(anchorId, 0, false));
        setRoomId(_is.a(roomId, 1, false));
        setIsPlayback(_is.a(isPlayback, 3, false));
        setAnchorAvatarUrl(_is.a(4, false));
        setRoomTheme(_is.a(5, false));
        setRoomType(_is.a(roomType, 6, false));
        setRoomTypeName(_is.a(7, false));
        setViewerNum(_is.a(viewerNum, 8, false));
        setPlayCount(_is.a(playCount, 9, false));
        setNickName(_is.a(10, false));
        // Built only on the first readFrom in the process; later calls reuse the same one-element
        // list.
        if(null == cache_roomScreenshots) {
            cache_roomScreenshots = new ArrayList<RoomScreenshotsView>();
            RoomScreenshotsView temp = new RoomScreenshotsView();
            cache_roomScreenshots.add(temp);
        }
        // The result comes back untyped, so the cast is unchecked and relies on field 11 holding a
        // list of RoomScreenshotsView.
        setRoomScreenshots((ArrayList<RoomScreenshotsView>) _is.a(cache_roomScreenshots, 11, false));
        setShowScreenshots(_is.a(12, false));
        setTemplateType(_is.a(templateType, 13, false));
        setBusinessType(_is.a(businessType, 14, false));
    }

    /**
     * Hands each field and its name to a JceDisplayer bound to the caller's builder and
     * indentation level, in declaration order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(anchorId, "anchorId");
        _ds.a(roomId, "roomId");
        _ds.a(isPlayback, "isPlayback");
        _ds.a(anchorAvatarUrl, "anchorAvatarUrl");
        _ds.a(roomTheme, "roomTheme");
        _ds.a(roomType, "roomType");
        _ds.a(roomTypeName, "roomTypeName");
        _ds.a(viewerNum, "viewerNum");
        _ds.a(playCount, "playCount");
        _ds.a(nickName, "nickName");
        _ds.a(roomScreenshots, "roomScreenshots");
        _ds.a(showScreenshots, "showScreenshots");
        _ds.a(templateType, "templateType");
        _ds.a(businessType, "businessType");
    }

    public int describeContents()
    {
        // 0 tells Android that the parcel contents include no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct is written as one byte array, so createFromParcel has to read it back
        // with the matching createByteArray call.
        parcel.writeByteArray(_os.b());
    }

    public String className()
    {
        // A dotted name distinct from the Java package path that fullClassName returns.
        return "NimoBuss.AbTestRecommendInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendInfo";
    }

    public static final Parcelable.Creator<AbTestRecommendInfo> CREATOR = new Parcelable.Creator<AbTestRecommendInfo>() {
        public AbTestRecommendInfo createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            // readFrom fills a freshly built default instance, so it starts from the default
            // constructor's values.
            AbTestRecommendInfo _t = new AbTestRecommendInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AbTestRecommendInfo[] newArray(int size) {
            return new AbTestRecommendInfo[size];
        }
    };
}
