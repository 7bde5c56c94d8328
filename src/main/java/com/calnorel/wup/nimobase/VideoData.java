/*
 * Holds one video record of six fields and converts it between a JCE stream, an Android Parcel and
 * a text dump. writeToParcel encodes through writeTo and stores the bytes as one array. CREATOR
 * reads that array back, builds a no-arg instance and fills it with readFrom. writeTo, readFrom
 * and display take the fields in one fixed order, paired with the integers 0 to 5. A field change
 * must therefore be made in all three, and in equals and hashCode too.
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

public class VideoData extends JceStruct implements Parcelable, Cloneable {
    static int cache_vtype;
    /**
     * Raw Creator whose two interface methods forward to typed helpers; Android finds this public
     * static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<VideoData> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newDataArray(i);
        }

        // The parcel carries the JCE-encoded bytes of the struct
        public VideoData fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            VideoData videoData = new VideoData();
            videoData.readFrom(jceInputStream);
            return videoData;
        }

        public VideoData[] newDataArray(int size) {
            return new VideoData[size];
        }
    };
    /**
     * Every instance starts with empty strings and zeros, but the setters and the full constructor
     * can still put null into either String field.
     */
    public String videourl = "";
    public int Duration = 0;
    public int vtype = 0;
    public int iCdn = 0;
    public long lVid = 0;
    public String sVideoTypeName = "";

    /**
     * Feeds each initialized value back through its setter, so the result holds "" for both
     * strings and 0 for the four numbers.
     */
    public VideoData() {
        setVideourl(this.videourl);
        setDuration(this.Duration);
        setVtype(this.vtype);
        setICdn(this.iCdn);
        setLVid(this.lVid);
        setSVideoTypeName(this.sVideoTypeName);
    }

    /**
     * Stores the arguments unchecked; a null url or type name is kept as is and later skipped by
     * writeTo.
     */
    public VideoData(String videourl, int duration, int vtype, int iCdn, long lVid, String sVideoTypeName) {
        setVideourl(videourl);
        setDuration(duration);
        setVtype(vtype);
        setICdn(iCdn);
        setLVid(lVid);
        setSVideoTypeName(sVideoTypeName);
    }

    public String getVideourl() {
        return this.videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getDuration() {
        return this.Duration;
    }

    public void setDuration(int duration) {
        this.Duration = duration;
    }

    public int getVtype() {
        return this.vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public long getLVid() {
        return this.lVid;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public String getSVideoTypeName() {
        return this.sVideoTypeName;
    }

    public void setSVideoTypeName(String sVideoTypeName) {
        this.sVideoTypeName = sVideoTypeName;
    }

    /**
     * True only for exactly the same class with all six fields matching pairwise, so an instance
     * of a subclass never equals a VideoData.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoData videoData = (VideoData) obj;
        if (!(JceUtil.a(this.videourl, videoData.videourl) && JceUtil.a(this.Duration, videoData.Duration) && JceUtil.a(this.vtype, videoData.vtype) && JceUtil.a(this.iCdn, videoData.iCdn) && JceUtil.a(this.lVid, videoData.lVid) && JceUtil.a(this.sVideoTypeName, videoData.sVideoTypeName))) {
            return false;
        }
        return true;
    }

    /**
     * Mixes one int for each field that equals compares, in that order, through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.videourl), JceUtil.a(this.Duration), JceUtil.a(this.vtype), JceUtil.a(this.iCdn), JceUtil.a(this.lVid), JceUtil.a(this.sVideoTypeName)});
    }

    /**
     * Yields null instead of throwing when cloning is refused, so callers must handle a null
     * result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Each field goes out with its integer 0 to 5, and readFrom must use the same integer for
     * each. Strings are skipped when null: a default instance with videourl set to null passes
     * only positions 1 to 5.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String videourl = this.videourl;
        if (videourl != null) {
            jceOutputStream.c(videourl, 0);
        }
        jceOutputStream.a(this.Duration, 1);
        jceOutputStream.a(this.vtype, 2);
        jceOutputStream.a(this.iCdn, 3);
        jceOutputStream.a(this.lVid, 4);
        String sVideoTypeName = this.sVideoTypeName;
        if (sVideoTypeName != null) {
            jceOutputStream.c(sVideoTypeName, 5);
        }
    }

    /**
     * The numeric reads receive the current field value, which in fromParcel is the 0 left by the
     * no-arg constructor.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setVideourl(jceInputStream.a(0, false));
        setDuration(jceInputStream.a(this.Duration, 1, false));
        setVtype(jceInputStream.a(this.vtype, 2, false));
        setICdn(jceInputStream.a(this.iCdn, 3, false));
        setLVid(jceInputStream.a(this.lVid, 4, false));
        setSVideoTypeName(jceInputStream.a(5, false));
    }

    /**
     * Passes each field and its name, in writeTo's order, to a JceDisplayer built over the
     * caller's builder and int.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.videourl, "videourl");
        jceDisplayer.a(this.Duration, "Duration");
        jceDisplayer.a(this.vtype, "vtype");
        jceDisplayer.a(this.iCdn, "iCdn");
        jceDisplayer.a(this.lVid, "lVid");
        jceDisplayer.a(this.sVideoTypeName, "sVideoTypeName");
    }

    /**
     * The flags argument is ignored; exactly one byte array is written, matching the single read
     * in fromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a dotted name distinct from the Java path given by fullClassName.
     */
    public String className() {
        return "Nimo.VideoData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VideoData";
    }
}
