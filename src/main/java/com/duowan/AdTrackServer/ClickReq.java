/*
 * Request record holding a TrackReq and a landing URL string, serialised with the Jce stream
 * classes and passed across Parcels as one byte array. writeToParcel writes the fields into a
 * JceOutputStream and stores its bytes; CREATOR reads those bytes back into a JceInputStream and
 * rebuilds the object through readFrom. Fields are tagged 0 and 1, and writeTo and readFrom must
 * use the same tags.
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

public class ClickReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Parcel factory required by Android; each created object is a new ClickReq filled from the
     * byte array that writeToParcel wrote.
     */
    public static final Parcelable.Creator<ClickReq> CREATOR = new Parcelable.Creator<ClickReq>() {
        @Override // android.os.Parcelable.Creator
        public ClickReq[] newArray(int i) {
            return createArray(i);
        }

        @Override // android.os.Parcelable.Creator
        public ClickReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ClickReq parseFromParcel(Parcel parcel) {
            // Reads exactly one byte array, matching the single writeByteArray call in
            // writeToParcel; writing anything else to the Parcel first would break this.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            ClickReq tmpClickReq = new ClickReq();
            tmpClickReq.readFrom(jceInputStream);
            return tmpClickReq;
        }

        public ClickReq[] createArray(int i) {
            return new ClickReq[i];
        }
    };
    /**
     * Shared across all instances; created on the first readFrom and then reused as the template
     * object passed when reading tag 0.
     */
    static TrackReq cache_track;
    /** track */
    public TrackReq track = null;
    /**
     * landingUrl
     */
    public String landingUrl = "";

    /**
     * Field initialisers have already run, so this passes the defaults null and the empty string
     * back through the setters.
     */
    public ClickReq() {
        setTrack(this.track);
        setLandingUrl(this.landingUrl);
    }

    public ClickReq(TrackReq track, String landingUrl) {
        setTrack(track);
        setLandingUrl(landingUrl);
    }


    public TrackReq getTrack() {
        return this.track;
    }

    public void setTrack(TrackReq track) {
        this.track = track;
    }


    public String getLandingUrl() {
        return this.landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ClickReq.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClickReq tmpClickReq = (ClickReq) obj;
        // Compares the same two fields that hashCode combines, keeping equal objects at equal hash
        // codes.
        return JceUtil.a(this.track, tmpClickReq.track) && JceUtil.a(this.landingUrl, tmpClickReq.landingUrl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two ints as 31*(31+x)+y; for example, per-field results 3 and
        // 5 give 31*34+5 = 1059.
        return (Arrays.hashCode(new int[]{JceUtil.a(this.track), JceUtil.a(this.landingUrl)}));
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null track is skipped, so tag 0 is simply absent from the output and readFrom must
        // cope without it.
        if (this.track != null) {
            jceOutputStream.a(this.track, 0);
        }
        // Same for a null landingUrl at tag 1; the no-argument constructor starts it as the empty
        // string, so it is written unless set to null.
        if (this.landingUrl != null) {
            jceOutputStream.c(this.landingUrl, 1);
        }
    }



    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazy creation happens once per class, not per call; later reads reuse the same object.
        if (cache_track == null) {
            cache_track = new TrackReq();
        }
        // Reads tag 0 with a false flag, matching writeTo, which may omit this tag.
        setTrack((TrackReq) jceInputStream.b(cache_track, 0, false));
        setLandingUrl(jceInputStream.a(1, false));
    }

    /**
     * Writes each field under its name into sb; i is passed on to JceDisplayer unchanged.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.track, "track");
        jceDisplayer.a(this.landingUrl, "landingUrl");
    }

    @Override
    public int describeContents() {
        // Zero because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new stream per call, so nothing is shared between parcel writes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        // Short name without the package prefix; fullClassName adds it.
        return "AdTrackServer.ClickReq";
    }

    public String fullClassName() {
        return "com.duowan.AdTrackServer.ClickReq";
    }
}
