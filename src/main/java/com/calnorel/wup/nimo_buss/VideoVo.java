/*
 * Carries two strings, resourceId and videoUrl, as a JceStruct that can also cross Android Parcel
 * boundaries. Parceling goes through the Jce encoding. writeToParcel runs writeTo into a
 * JceOutputStream and stores the resulting bytes, and CREATOR feeds those bytes to a
 * JceInputStream and calls readFrom on a new instance. writeTo and readFrom both use index 0 for
 * resourceId and index 1 for videoUrl, so the two methods must change together.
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

public class VideoVo extends JceStruct implements Parcelable, Cloneable {
    public String resourceId = "";
    /**
     * 视频地址
     */
    public String videoUrl = "";

    /**
     * Raw Creator, so createFromParcel and newArray return Object and hand the work to the typed
     * helpers below. Unmarshalling expects exactly the one byte array that writeToParcel writes.
     */
    public static final Creator<VideoVo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readVideoVoFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newVideoVoArray(size);
        }

        public VideoVo readVideoVoFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VideoVo vo = new VideoVo();
            vo.readFrom(stream);
            return vo;
        }

        public VideoVo[] newVideoVoArray(int size) {
            return new VideoVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes each field's initial value through its setter, so a new instance starts with both
     * strings empty rather than null.
     */
    public VideoVo() {
        this.setResourceId(this.resourceId);
        this.setVideoUrl(this.videoUrl);
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoVo(String resourceId, String videoUrl) {
        this.setResourceId(resourceId);
        this.setVideoUrl(videoUrl);
    }

    public String className() {
        return "NimoBuss.VideoVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoVo";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            VideoVo other = (VideoVo)o;
            return !JceUtil.a(this.resourceId, other.resourceId) ? false : JceUtil.a(this.videoUrl, other.videoUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The per-field values go into an array in field order and Arrays.hashCode combines them,
        // so swapping the order changes the hash.
        int[] hashes = new int[]{JceUtil.a(this.resourceId), JceUtil.a(this.videoUrl)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is skipped, so nothing is written for its index. With the empty-string
        // defaults, both fields are written.
        if (null != this.resourceId) {
            stream.c(this.resourceId, 0);
        }

        if (null != this.videoUrl) {
            stream.c(this.videoUrl, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.setResourceId(stream.a(0, false));
        this.setVideoUrl(stream.a(1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.resourceId, "resourceId");
        displayer.a(this.videoUrl, "videoUrl");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
}
