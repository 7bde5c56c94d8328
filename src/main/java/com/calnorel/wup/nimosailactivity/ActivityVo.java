/*
 * Describes one entry of seven long, four int and three String fields, and serves as the element
 * type of ActivityRsp's list. writeTo and readFrom bind the fields to 0 through 13 in declaration
 * order, and the two methods must keep that pairing. Parcelling stores the JCE encoding as one
 * byte array, and CREATOR turns it back into an object by running readFrom on a default instance.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityVo extends JceStruct implements Parcelable, Cloneable {

    public String className() {
        return "NimoSailActivity.ActivityVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.ActivityVo";
    }

    /**
     * Numeric fields default to 0 and strings to empty, so a fresh instance has no null field.
     */
    public long activityId = 0;
    public String icon = "";
    public String title = "";
    public long startTime = 0;
    public long endTime = 0;
    public int status = 0;
    public int booked = 0;
    public long bookedNum = 0;
    public int jumpType = 0;
    public long roomId = 0;
    public String url = "";
    public long anchorId = 0;
    public int isTop = 0;
    public long configId = 0;

    /**
     * Every setter receives the field's own initial value, so this constructor leaves the 0 and
     * empty-string defaults unchanged.
     */
    public ActivityVo() {
        setActivityId(activityId);
        setIcon(icon);
        setTitle(title);
        setStartTime(startTime);
        setEndTime(endTime);
        setStatus(status);
        setBooked(booked);
        setBookedNum(bookedNum);
        setJumpType(jumpType);
        setRoomId(roomId);
        setUrl(url);
        setAnchorId(anchorId);
        setIsTop(isTop);
        setConfigId(configId);
    }

    /**
     * Arguments follow the same order as the numbers 0 to 13 used in writeTo and readFrom.
     */
    public ActivityVo(long activityId, String icon, String title, long startTime, long endTime, int status, int booked, long bookedNum, int jumpType, long roomId, String url, long anchorId, int isTop, long configId) {
        setActivityId(activityId);
        setIcon(icon);
        setTitle(title);
        setStartTime(startTime);
        setEndTime(endTime);
        setStatus(status);
        setBooked(booked);
        setBookedNum(bookedNum);
        setJumpType(jumpType);
        setRoomId(roomId);
        setUrl(url);
        setAnchorId(anchorId);
        setIsTop(isTop);
        setConfigId(configId);
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public long getBookedNum() {
        return bookedNum;
    }

    public void setBookedNum(long bookedNum) {
        this.bookedNum = bookedNum;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null url is accepted here and later skipped by writeTo. The numeric fields, by contrast,
     * are always passed by writeTo.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        ActivityVo other = (ActivityVo) obj;
        // All fourteen fields must match. hashCode below mixes the same fields in the same order,
        // so a field added to one must be added to the other.
        return JceUtil.a(this.activityId, other.activityId) && JceUtil.a(this.icon, other.icon) && JceUtil.a(this.title, other.title) && JceUtil.a(this.startTime, other.startTime) && JceUtil.a(this.endTime, other.endTime) && JceUtil.a(this.status, other.status) && JceUtil.a(this.booked, other.booked) && JceUtil.a(this.bookedNum, other.bookedNum) && JceUtil.a(this.jumpType, other.jumpType) && JceUtil.a(this.roomId, other.roomId) && JceUtil.a(this.url, other.url) && JceUtil.a(this.anchorId, other.anchorId) && JceUtil.a(this.isTop, other.isTop) && JceUtil.a(this.configId, other.configId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the fourteen per-field ints as 31 * result + element, starting
        // from 1, so the order of fields changes the value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.activityId), JceUtil.a(this.icon), JceUtil.a(this.title), JceUtil.a(this.startTime), JceUtil.a(this.endTime), JceUtil.a(this.status), JceUtil.a(this.booked), JceUtil.a(this.bookedNum), JceUtil.a(this.jumpType), JceUtil.a(this.roomId), JceUtil.a(this.url), JceUtil.a(this.anchorId), JceUtil.a(this.isTop), JceUtil.a(this.configId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, clone returns null instead of propagating
            // it.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are passed unconditionally, and only the three strings are checked for
        // null. So 1, 2 and 10 may be skipped, while the other eleven numbers are always passed to
        // _os.
        _os.a(this.activityId, 0);
        String icon = this.icon;
        if (icon != null) {
            _os.c(icon, 1);
        }
        String title = this.title;
        if (title != null) {
            _os.c(title, 2);
        }
        _os.a(this.startTime, 3);
        _os.a(this.endTime, 4);
        _os.a(this.status, 5);
        _os.a(this.booked, 6);
        _os.a(this.bookedNum, 7);
        _os.a(this.jumpType, 8);
        _os.a(this.roomId, 9);
        String url = this.url;
        if (url != null) {
            _os.c(url, 10);
        }
        _os.a(this.anchorId, 11);
        _os.a(this.isTop, 12);
        _os.a(this.configId, 13);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the field's current value along with its number. For an instance from
        // the default constructor, as in CREATOR, that value is 0.
        setActivityId(_is.a(this.activityId, 0, false));
        // String reads use a different call that takes no current value, and the result replaces
        // the field outright.
        setIcon(_is.a(1, false));
        setTitle(_is.a(2, false));
        setStartTime(_is.a(this.startTime, 3, false));
        setEndTime(_is.a(this.endTime, 4, false));
        setStatus(_is.a(this.status, 5, false));
        setBooked(_is.a(this.booked, 6, false));
        setBookedNum(_is.a(this.bookedNum, 7, false));
        setJumpType(_is.a(this.jumpType, 8, false));
        setRoomId(_is.a(this.roomId, 9, false));
        setUrl(_is.a(10, false));
        setAnchorId(_is.a(this.anchorId, 11, false));
        setIsTop(_is.a(this.isTop, 12, false));
        setConfigId(_is.a(this.configId, 13, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Labels match the field names and follow the same order as writeTo.
        _ds.a(this.activityId, "activityId");
        _ds.a(this.icon, "icon");
        _ds.a(this.title, "title");
        _ds.a(this.startTime, "startTime");
        _ds.a(this.endTime, "endTime");
        _ds.a(this.status, "status");
        _ds.a(this.booked, "booked");
        _ds.a(this.bookedNum, "bookedNum");
        _ds.a(this.jumpType, "jumpType");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.url, "url");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.isTop, "isTop");
        _ds.a(this.configId, "configId");
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flag argument is ignored, and the whole object travels as one byte array.
        _out.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ActivityVo> CREATOR = new Parcelable.Creator<ActivityVo>() {
        @Override
        public ActivityVo createFromParcel(Parcel _in) {
            return readFromParcel(_in);
        }

        @Override
        public ActivityVo[] newArray(int size) {
            return createArray(size);
        }

        // Must mirror writeToParcel, which writes exactly one byte array for this object.
        public ActivityVo readFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_bytes);
            ActivityVo vo = new ActivityVo();
            vo.readFrom(_is);
            return vo;
        }

        // Returns an array of the requested length with every slot null.
        public ActivityVo[] createArray(int size) {
            return new ActivityVo[size];
        }
    };
}
