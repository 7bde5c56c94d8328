/*
 * Request record holding a TrackReq and two ints, event and f, serialised with the Jce stream
 * classes under tags 0, 1 and 2 and carried in Parcels as a single byte array. writeToParcel fills
 * a JceOutputStream from writeTo and writes its bytes; CREATOR reverses this by loading those
 * bytes into a JceInputStream and calling readFrom on a new object. The tag numbers in writeTo and
 * readFrom must stay in step.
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

public class ConversionReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android Parcel factory; each object it returns is freshly built and filled from the byte
     * array.
     */
    public static final Parcelable.Creator<ConversionReq> CREATOR = new Parcelable.Creator<ConversionReq>() {
        @Override // android.os.Parcelable.Creator
        public ConversionReq[] newArray(int i) {
            return createArray(i);
        }

        @Override // android.os.Parcelable.Creator
        public ConversionReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ConversionReq parseFromParcel(Parcel parcel) {
            // Expects the one byte array written by writeToParcel, so both sides must agree on
            // that single value.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ConversionReq tmpConversionReq = new ConversionReq();
            tmpConversionReq.readFrom(jceInputStream);
            return tmpConversionReq;
        }

        public ConversionReq[] createArray(int i) {
            return new ConversionReq[i];
        }
    };
    /**
     * Static template shared by every instance, made on the first readFrom and passed into each
     * later read of tag 0.
     */
    static TrackReq cache_track;
    /** track */
    public TrackReq track = null;
    /** event */
    public int event = 0;
    /**
     * Serialised under tag 2 after event; defaults to 0.
     */
    public int f = 0;

    /**
     * Field initialisers have already run, so these calls pass null, 0 and 0 back through the
     * setters.
     */
    public ConversionReq() {
        setTrack(this.track);
        setEvent(this.event);
        setF(this.f);
    }

    public ConversionReq(TrackReq track, int event, int f) {
        setTrack(track);
        setEvent(event);
        setF(f);
    }

    public TrackReq getTrack() {
        return this.track;
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }

    public int getEvent() {
        return this.event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getF() {
        return this.f;
    }

    public void setF(int f) {
        this.f = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison means subclass instances are never equal to a ConversionReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConversionReq tmpConversionReq = (ConversionReq) obj;
        // Checks the same three fields hashCode uses, so equal objects produce equal hashes.
        return JceUtil.a(this.track, tmpConversionReq.track) && JceUtil.a(this.event, tmpConversionReq.event) && JceUtil.a(this.f, tmpConversionReq.f);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds three ints as ((31+x)*31+y)*31+z; with all three per-field results
        // 0 this gives 31*31*31 = 29791.
        return (Arrays.hashCode(new int[]{JceUtil.a(this.track), JceUtil.a(this.event), JceUtil.a(this.f)}));
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Gives null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is left out when track is null, while the two int fields at tags 1 and 2 are
        // always written.
        if (this.track != null) {
            jceOutputStream.a(this.track, 0);
        }
        jceOutputStream.a(this.event, 1);
        jceOutputStream.a(this.f, 2);
    }



    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created at most once per class, then reused by every later read.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        // Reads tag 0 with a false flag, consistent with writeTo possibly leaving it out.
        setTrack((TrackReq) jceInputStream.b(cache_track, 0, false));
        // Passes the current field value into the read together with tag 1; the same pattern
        // follows for f at tag 2.
        setEvent(jceInputStream.a(this.event, 1, false));
        setF(jceInputStream.a(this.f, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends each field under its own name into sb, handing i to JceDisplayer unchanged.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.track, "track");
        jceDisplayer.a(this.event, "event");
        jceDisplayer.a(this.f, "f");
    }

    @Override
    public int describeContents() {
        // Zero because only a byte array is written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fresh stream per call, so concurrent parcel writes share no buffer.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        // Short name without package; fullClassName returns the package-qualified form.
        return "AdTrackServer.ConversionReq";
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.ConversionReq";
    }
}
