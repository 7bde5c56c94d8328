/*
 * Holds one subscribed event as eleven fields: three long ids, three strings, two long times, two
 * ints and a long count. writeTo passes them in declaration order as fields 0 to 10, skipping only
 * a null string, and readFrom reads each back under the same number. The Parcelable methods carry
 * those bytes through a Parcel and decode them into a default-built object. No static caches are
 * used, because every field is a primitive or a string.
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
 * An event the user subscribed to: status 1 upcoming, 2 in progress, 3 ended; days counts the days
 * to its start. An empty url opens the event page built from configId and activityId.
 */
public class ActivitySubscribeListVo extends JceStruct implements Parcelable, Cloneable {
    /**
     * The three ids start at 0 and go out as fields 0, 1 and 2.
     */
    public long activityId = 0;
    public long configId = 0;
    public long udbUserId = 0;
    /**
     * The strings start empty, not null, so a default object still passes fields 3, 4 and 5.
     */
    public String title = "";
    public String backgroundUrl = "";
    public String url = "";
    /**
     * Stored and passed as given, with no check that endTime comes after startTime.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * The setter accepts any int; values beyond those in the class comment pass through unchanged.
     */
    public int status = 0;
    /**
     * Taken as delivered; nothing here recomputes it from startTime.
     */
    public int days = 0;
    /**
     * A long, so counts above Integer.MAX_VALUE still fit.
     */
    public long bookedNum = 0;

    /**
     * Re-applies the initial values through the setters, giving zeros and empty strings.
     */
    public ActivitySubscribeListVo() {
        setActivityId(this.activityId);
        setConfigId(this.configId);
        setUdbUserId(this.udbUserId);
        setTitle(this.title);
        setBackgroundUrl(this.backgroundUrl);
        setUrl(this.url);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setStatus(this.status);
        setDays(this.days);
        setBookedNum(this.bookedNum);
    }

    /**
     * Adjacent parameters of the same type, such as activityId, configId and udbUserId, can be
     * swapped without any compile error, so callers must follow the field order.
     */
    public ActivitySubscribeListVo(long activityId, long configId, long udbUserId, String title, String backgroundUrl, String url, long startTime, long endTime, int status, int days, long bookedNum) {
        setActivityId(activityId);
        setConfigId(configId);
        setUdbUserId(udbUserId);
        setTitle(title);
        setBackgroundUrl(backgroundUrl);
        setUrl(url);
        setStartTime(startTime);
        setEndTime(endTime);
        setStatus(status);
        setDays(days);
        setBookedNum(bookedNum);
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * A null url is accepted and then skipped by writeTo, while an empty one is still passed.
     */
    public void setUrl(String url) {
        this.url = url;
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

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public long getBookedNum() {
        return this.bookedNum;
    }

    public void setBookedNum(long bookedNum) {
        this.bookedNum = bookedNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivitySubscribeListVo that = (ActivitySubscribeListVo) o;
        // All eleven fields take part, so two entries that differ only in bookedNum are unequal.
        return JceUtil.a(this.activityId, that.activityId)
                && JceUtil.a(this.configId, that.configId)
                && JceUtil.a(this.udbUserId, that.udbUserId)
                && JceUtil.a(this.title, that.title)
                && JceUtil.a(this.backgroundUrl, that.backgroundUrl)
                && JceUtil.a(this.url, that.url)
                && JceUtil.a(this.startTime, that.startTime)
                && JceUtil.a(this.endTime, that.endTime)
                && JceUtil.a(this.status, that.status)
                && JceUtil.a(this.days, that.days)
                && JceUtil.a(this.bookedNum, that.bookedNum);
    }

    @Override
    public int hashCode() {
        // Position matters: Arrays.hashCode multiplies each earlier hash by a higher power of 31,
        // up to 31^10 for the activityId hash, and int overflow wraps silently.
        return Arrays.hashCode(new int[]{JceUtil.a(this.activityId), JceUtil.a(this.configId), JceUtil.a(this.udbUserId), JceUtil.a(this.title), JceUtil.a(this.backgroundUrl), JceUtil.a(this.url), JceUtil.a(this.startTime), JceUtil.a(this.endTime), JceUtil.a(this.status), JceUtil.a(this.days), JceUtil.a(this.bookedNum)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are passed unconditionally, so zero values are still sent.
        _os.a(this.activityId, 0);
        _os.a(this.configId, 1);
        _os.a(this.udbUserId, 2);
        // Only a null string is skipped.
        if (this.title != null) {
            _os.c(this.title, 3);
        }
        if (this.backgroundUrl != null) {
            _os.c(this.backgroundUrl, 4);
        }
        if (this.url != null) {
            _os.c(this.url, 5);
        }
        // Numbers 6 to 10 continue the sequence, and readFrom must use the same number for each
        // field.
        _os.a(this.startTime, 6);
        _os.a(this.endTime, 7);
        _os.a(this.status, 8);
        _os.a(this.days, 9);
        _os.a(this.bookedNum, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read receives the field's current value, which is the constructor default
        // when called from CREATOR.
        setActivityId(_is.a(this.activityId, 0, false));
        setConfigId(_is.a(this.configId, 1, false));
        setUdbUserId(_is.a(this.udbUserId, 2, false));
        // The strings are read without a current value passed in, unlike the numeric fields.
        setTitle(_is.a(3, false));
        setBackgroundUrl(_is.a(4, false));
        setUrl(_is.a(5, false));
        setStartTime(_is.a(this.startTime, 6, false));
        setEndTime(_is.a(this.endTime, 7, false));
        setStatus(_is.a(this.status, 8, false));
        setDays(_is.a(this.days, 9, false));
        setBookedNum(_is.a(this.bookedNum, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output follows field order, each field under its Java name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.activityId, "activityId");
        _ds.a(this.configId, "configId");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.title, "title");
        _ds.a(this.backgroundUrl, "backgroundUrl");
        _ds.a(this.url, "url");
        _ds.a(this.startTime, "startTime");
        _ds.a(this.endTime, "endTime");
        _ds.a(this.status, "status");
        _ds.a(this.days, "days");
        _ds.a(this.bookedNum, "bookedNum");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivitySubscribeListVo";
    }

    public String className() {
        return "NimoBuss.ActivitySubscribeListVo";
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call, so parcelling the same object twice writes two independent
        // arrays.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ActivitySubscribeListVo> CREATOR = new Parcelable.Creator<ActivitySubscribeListVo>() {
        @Override
        public ActivitySubscribeListVo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Reverses writeToParcel: the byte array comes back out and is decoded into a new
            // default object.
            _is.a(parcel.createByteArray());
            ActivitySubscribeListVo value = new ActivitySubscribeListVo();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ActivitySubscribeListVo[] newArray(int size) {
            // Required by Parcelable.Creator for reading arrays; the elements start null.
            return new ActivitySubscribeListVo[size];
        }
    };
}
