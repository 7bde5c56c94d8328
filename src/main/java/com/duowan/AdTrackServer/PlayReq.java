/*
 * Request record holding a TrackReq and four ints, p, a, d and bf, serialised with the Jce stream
 * classes under tags 0 to 4 and passed through Parcels as one byte array. writeToParcel runs
 * writeTo into a new JceOutputStream and writes its bytes; CREATOR loads those bytes into a
 * JceInputStream and fills a new PlayReq through readFrom. writeTo, readFrom, equals, hashCode and
 * display all walk the fields in the same order, and their tag numbers must stay matched.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlayReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android Parcel factory; each result is a new PlayReq filled from the stored byte array.
     */
    public static final Parcelable.Creator<PlayReq> CREATOR = new Parcelable.Creator<PlayReq>() {
        @Override // android.os.Parcelable.Creator
        public PlayReq[] newArray(int i) {
            return createArray(i);
        }

        @Override // android.os.Parcelable.Creator
        public PlayReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public PlayReq parseFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel; any extra data written before
            // it would shift this read.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            PlayReq tmpPlayReq = new PlayReq();
            tmpPlayReq.readFrom(jceInputStream);
            return tmpPlayReq;
        }

        public PlayReq[] createArray(int i) {
            return new PlayReq[i];
        }
    };
    /**
     * One static template for all instances, made on the first readFrom and reused as the object
     * passed when reading tag 0.
     */
    static TrackReq cache_track;
    /** track */
    public TrackReq track = null;
    /**
     * The four int fields are written in declaration order under tags 1, 2, 3 and 4, each
     * defaulting to 0.
     */
    public int p = 0;
    public int a = 0;
    public int d = 0;
    public int bf = 0;

    /**
     * Field initialisers have already run, so these calls pass null and four zeros back through
     * the setters.
     */
    public PlayReq() {
        setTrack(this.track);
        setP(this.p);
        setA(this.a);
        setD(this.d);
        setBf(this.bf);
    }

    public PlayReq(TrackReq track, int p, int a, int d, int bf) {
        setTrack(track);
        setP(p);
        setA(a);
        setD(d);
        setBf(bf);
    }

    public TrackReq getTrack() {
        return this.track;
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }

    public int getP() {
        return this.p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getA() {
        return this.a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getD() {
        return this.d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public int getBf() {
        return this.bf;
    }

    public void setBf(int bf) {
        this.bf = bf;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass check means a subclass instance never equals a PlayReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayReq tmpPlayReq = (PlayReq) obj;
        // Compares all five fields, the same set hashCode combines, so equal objects get equal
        // hashes.
        return JceUtil.a(this.track, tmpPlayReq.track) && JceUtil.a(this.p, tmpPlayReq.p) && JceUtil.a(this.a, tmpPlayReq.a) && JceUtil.a(this.d, tmpPlayReq.d) && JceUtil.a(this.bf, tmpPlayReq.bf);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds five ints as ((((31+v)*31+w)*31+x)*31+y)*31+z; with every
        // per-field result 0 this gives 31^5 = 28629151.
        return (Arrays.hashCode(new int[]{JceUtil.a(this.track), JceUtil.a(this.p), JceUtil.a(this.a), JceUtil.a(this.d), JceUtil.a(this.bf)}));
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only track can be missing from the output; the four ints are written every time, even
        // when 0.
        if (this.track != null) {
            jceOutputStream.a(this.track, 0);
        }
        jceOutputStream.a(this.p, 1);
        jceOutputStream.a(this.a, 2);
        jceOutputStream.a(this.d, 3);
        jceOutputStream.a(this.bf, 4);
    }



    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once per class on the first read, then shared by every later call.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        // Reads tag 0 with a false flag, matching writeTo, which skips it when track is null.
        setTrack((TrackReq) jceInputStream.b(cache_track, 0, false));
        // Each int read passes its current field value with its tag, in the same 1 to 4 order that
        // writeTo uses.
        setP(jceInputStream.a(this.p, 1, false));
        setA(jceInputStream.a(this.a, 2, false));
        setD(jceInputStream.a(this.d, 3, false));
        setBf(jceInputStream.a(this.bf, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends each field under its own name into sb, handing i to JceDisplayer unchanged.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.track, "track");
        jceDisplayer.a(this.p, "p");
        jceDisplayer.a(this.a, "a");
        jceDisplayer.a(this.d, "d");
        jceDisplayer.a(this.bf, "bf");
    }

    @Override
    public int describeContents() {
        // Zero because only a byte array goes into the Parcel, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // New stream per call, so separate parcel writes never share a buffer.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        // Short name without package; fullClassName returns the qualified form.
        return "AdTrackServer.PlayReq";
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.PlayReq";
    }
}
