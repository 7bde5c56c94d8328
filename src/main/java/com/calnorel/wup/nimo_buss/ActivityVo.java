/*
 * Holds a flat record of thirteen public fields (ids, texts, times and counters) and moves it
 * through the JCE stream types. writeTo hands each field to a JceOutputStream with a fixed index
 * from 0 to 12, and readFrom takes the fields back from a JceInputStream using the same indexes.
 * Android parceling reuses that pair: writeToParcel stores the bytes produced by writeTo, and
 * CREATOR rebuilds an instance by running readFrom over them. equals, hashCode and display walk
 * the same field list in the same order, so a new field must be added to each of these methods to
 * keep them consistent.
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
 * An event shown on the home page, with its time span, booking state and where it leads.
 */
public class ActivityVo extends JceStruct implements Parcelable, Cloneable {
    public long activityId = 0;
    public long configId = 0;
    public long udbUserId = 0;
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

    /**
     * Each setter is called with its field's initializer value, so numbers stay 0 and the three
     * strings stay "" rather than null. CREATOR depends on this blank state before readFrom
     * overwrites it.
     */
    public ActivityVo() {
        setActivityId(this.activityId);
        setConfigId(this.configId);
        setUdbUserId(this.udbUserId);
        setIcon(this.icon);
        setTitle(this.title);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setStatus(this.status);
        setBooked(this.booked);
        setBookedNum(this.bookedNum);
        setJumpType(this.jumpType);
        setRoomId(this.roomId);
        setUrl(this.url);
    }

    /**
     * Arguments follow the same order as the indexes 0 to 12 used in writeTo. Null strings are
     * stored as given, and writeTo later skips them.
     */
    public ActivityVo(long activityId, long configId, long udbUserId, String icon, String title, long startTime, long endTime, int status, int booked, long bookedNum, int jumpType, long roomId, String url) {
        setActivityId(activityId);
        setConfigId(configId);
        setUdbUserId(udbUserId);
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
    }

    public long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getConfigId() {
        return this.configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBooked() {
        return this.booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public long getBookedNum() {
        return this.bookedNum;
    }

    public void setBookedNum(long bookedNum) {
        this.bookedNum = bookedNum;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass instead of instanceof, so a subclass instance is never equal to a plain
        // ActivityVo, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityVo that = (ActivityVo) o;
        // All thirteen fields must match pairwise. The list mirrors hashCode, so equal objects
        // also produce equal hashes.
        return JceUtil.a(this.activityId, that.activityId)
                && JceUtil.a(this.configId, that.configId)
                && JceUtil.a(this.udbUserId, that.udbUserId)
                && JceUtil.a(this.icon, that.icon)
                && JceUtil.a(this.title, that.title)
                && JceUtil.a(this.startTime, that.startTime)
                && JceUtil.a(this.endTime, that.endTime)
                && JceUtil.a(this.status, that.status)
                && JceUtil.a(this.booked, that.booked)
                && JceUtil.a(this.bookedNum, that.bookedNum)
                && JceUtil.a(this.jumpType, that.jumpType)
                && JceUtil.a(this.roomId, that.roomId)
                && JceUtil.a(this.url, that.url);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field values as 31 * result + value, starting from 1, so
        // their order matters. With only two values h0 and h1, the result would be 31 * (31 + h0)
        // + h1 = 961 + 31 * h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.activityId), JceUtil.a(this.configId), JceUtil.a(this.udbUserId), JceUtil.a(this.icon), JceUtil.a(this.title), JceUtil.a(this.startTime), JceUtil.a(this.endTime), JceUtil.a(this.status), JceUtil.a(this.booked), JceUtil.a(this.bookedNum), JceUtil.a(this.jumpType), JceUtil.a(this.roomId), JceUtil.a(this.url)});
    }

    @Override
    public Object clone() {
        // Stays null if super.clone throws CloneNotSupportedException, because the empty catch
        // swallows it; in that case the caller gets null rather than an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.activityId, 0);
        _os.a(this.configId, 1);
        _os.a(this.udbUserId, 2);
        // A null string is not passed to the stream at all, so index 3 is left out. The default ""
        // is not null and is still written.
        if (this.icon != null) {
            _os.c(this.icon, 3);
        }
        if (this.title != null) {
            _os.c(this.title, 4);
        }
        _os.a(this.startTime, 5);
        _os.a(this.endTime, 6);
        _os.a(this.status, 7);
        _os.a(this.booked, 8);
        _os.a(this.bookedNum, 9);
        _os.a(this.jumpType, 10);
        _os.a(this.roomId, 11);
        if (this.url != null) {
            _os.c(this.url, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the field's current value along with the index, while the string
        // reads at 3, 4 and 12 pass only the index. Every index matches the one writeTo uses for
        // the same field, so the two methods must change together.
        setActivityId(_is.a(this.activityId, 0, false));
        setConfigId(_is.a(this.configId, 1, false));
        setUdbUserId(_is.a(this.udbUserId, 2, false));
        setIcon(_is.a(3, false));
        setTitle(_is.a(4, false));
        setStartTime(_is.a(this.startTime, 5, false));
        setEndTime(_is.a(this.endTime, 6, false));
        setStatus(_is.a(this.status, 7, false));
        setBooked(_is.a(this.booked, 8, false));
        setBookedNum(_is.a(this.bookedNum, 9, false));
        setJumpType(_is.a(this.jumpType, 10, false));
        setRoomId(_is.a(this.roomId, 11, false));
        setUrl(_is.a(12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Wraps the caller's builder at the given nesting level and passes every field with its
        // name label, in the same order as writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.activityId, "activityId");
        _ds.a(this.configId, "configId");
        _ds.a(this.udbUserId, "udbUserId");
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
    }

    /**
     * Returns the Java package-qualified name; className returns the "NimoBuss." form, and the two
     * differ only in prefix.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityVo";
    }

    public String className() {
        return "NimoBuss.ActivityVo";
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors; the whole object travels
        // as one byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reuses the JCE encoding instead of writing each field to the parcel, so the parcel's
        // content changes whenever writeTo changes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR; it must read
     * back exactly what writeToParcel wrote.
     */
    public static final Parcelable.Creator<ActivityVo> CREATOR = new Parcelable.Creator<ActivityVo>() {
        @Override
        public ActivityVo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // createByteArray reads back the array written by writeByteArray, and the array is
            // handed to the input stream before any field is read.
            _is.a(parcel.createByteArray());
            // A fresh default instance supplies the starting values that readFrom passes in for
            // the numeric fields.
            ActivityVo value = new ActivityVo();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ActivityVo[] newArray(int size) {
            return new ActivityVo[size];
        }
    };
}
