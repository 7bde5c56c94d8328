/*
 * Bundles a nested SearchNimoUser, a JSON string and a list of AggregateVideoList entries, and
 * serializes them under numbers 0, 1 and 2 for transfer through an Android Parcel. writeTo skips
 * any field that is null. readFrom relies on two static template objects, cache_scheduleUser and
 * cache_videos, which it creates the first time it runs and which every instance then shares.
 * writeToParcel and CREATOR wrap writeTo and readFrom so that a parcel carries the whole object as
 * one byte array. equals, hashCode and display all cover the three fields in the same order.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.AggregateVideoList;

import java.util.ArrayList;
import java.util.Arrays;

public class EventScheduleRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Starts as null, like videos, so a default instance has only scheduleJson set, and it is set
     * to "".
     */
    public SearchNimoUser scheduleUser = null;

    public String scheduleJson = "";

    public ArrayList<AggregateVideoList> videos = null;

    public SearchNimoUser getScheduleUser() {
        return this.scheduleUser;
    }

    public void setScheduleUser(final SearchNimoUser scheduleUser) {
        this.scheduleUser = scheduleUser;
    }

    public String getScheduleJson() {
        return this.scheduleJson;
    }

    public void setScheduleJson(final String scheduleJson) {
        this.scheduleJson = scheduleJson;
    }

    public ArrayList<AggregateVideoList> getVideos() {
        return this.videos;
    }

    public void setVideos(final ArrayList<AggregateVideoList> videos) {
        this.videos = videos;
    }

    /**
     * Calls each setter with the field's initial value, so a new response holds null, "" and null.
     */
    public EventScheduleRsp() {
        this.setScheduleUser(this.scheduleUser);
        this.setScheduleJson(this.scheduleJson);
        this.setVideos(this.videos);
    }

    public EventScheduleRsp(final SearchNimoUser scheduleUser, final String scheduleJson, final ArrayList<AggregateVideoList> videos) {
        this.setScheduleUser(scheduleUser);
        this.setScheduleJson(scheduleJson);
        this.setVideos(videos);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            // Requires the exact same runtime class, so subclasses never compare equal to this
            // type.
            return false;
        }
        final EventScheduleRsp eventScheduleRsp = (EventScheduleRsp) o;
        // The checks for the nested user, the string and the list run in order and stop at the
        // first one that yields false.
        return JceUtil.a(this.scheduleUser, eventScheduleRsp.scheduleUser) && JceUtil.a(this.scheduleJson, eventScheduleRsp.scheduleJson) && JceUtil.a(this.videos, eventScheduleRsp.videos);
    }

    public int hashCode() {
        // Each field is reduced to one int and the three ints are combined by Arrays.hashCode in
        // field order, starting at 1 and multiplying by 31 at each step.
        return Arrays.hashCode(new int[]{JceUtil.a(this.scheduleUser), JceUtil.a(this.scheduleJson), JceUtil.a(this.videos)});
    }

    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException, because the catch
        // block is empty.
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // All three fields are optional here: each is passed with its number only when non-null,
        // so a default instance sends only scheduleJson under number 1.
        if (this.scheduleUser != null) {
            jceOutputStream.a(this.scheduleUser, 0);
        }
        if (this.scheduleJson != null) {
            jceOutputStream.c(this.scheduleJson, 1);
        }
        if (this.videos != null) {
            jceOutputStream.a(this.videos, 2);
        }
    }

    /**
     * Static, so a single template of each kind is shared by every EventScheduleRsp; readFrom
     * fills them lazily and never replaces them once they are set.
     */
    static SearchNimoUser cache_scheduleUser;
    static ArrayList<AggregateVideoList> cache_videos;

    public void readFrom(final JceInputStream jceInputStream) {
        // Created only while the static is null, so after the first readFrom every later call
        // hands the stream the same SearchNimoUser object.
        if (EventScheduleRsp.cache_scheduleUser == null) {
            EventScheduleRsp.cache_scheduleUser = new SearchNimoUser();
        }
        // The cast requires that the stream's result for number 0 be a SearchNimoUser; any other
        // type throws ClassCastException.
        this.setScheduleUser((SearchNimoUser) jceInputStream.b(EventScheduleRsp.cache_scheduleUser, 0, false));
        this.setScheduleJson(jceInputStream.a(1, false));
        // The template list is built once with exactly one freshly made AggregateVideoList in it,
        // then reused by later calls.
        if (EventScheduleRsp.cache_videos == null) {
            EventScheduleRsp.cache_videos = new ArrayList<AggregateVideoList>();
            final AggregateVideoList element = new AggregateVideoList();
            EventScheduleRsp.cache_videos.add(element);
        }
        // The unchecked cast to ArrayList assigns the stream's result for number 2 to videos
        // without checking the element type.
        this.setVideos((ArrayList) jceInputStream.a(EventScheduleRsp.cache_videos, 2, false));
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.scheduleUser, "scheduleUser");
        jceDisplayer.a(this.scheduleJson, "scheduleJson");
        jceDisplayer.a(this.videos, "videos");
    }

    public void writeToParcel(final Parcel parcel, final int i) {
        // A new stream is made per call, and the flags argument i has no effect on what is
        // written.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.EventScheduleRsp";
    }

    public String className() {
        // A dotted name that is kept apart from the Java class path returned by fullClassName.
        return "NimoAnalysis.EventScheduleRsp";
    }

    public static final Parcelable.Creator<EventScheduleRsp> CREATOR = (Parcelable.Creator) new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.newTypedArray(n);
        }

        public EventScheduleRsp parseFromParcel(final Parcel parcel) {
            // Expects exactly the one byte array that writeToParcel wrote; any other parcel layout
            // will not be read back as the same fields.
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            final EventScheduleRsp eventScheduleRsp = new EventScheduleRsp();
            eventScheduleRsp.readFrom(jceInputStream);
            return eventScheduleRsp;
        }

        public EventScheduleRsp[] newTypedArray(final int n) {
            return new EventScheduleRsp[n];
        }
    };

    /**
     * 0 means the parcel contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
