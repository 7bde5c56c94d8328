/*
 * Holds one playback-metrics sample for a room and user: several int counters, a float lfps and a
 * client address string. It encodes the sample with Jce tags 0 to 9 in constructor parameter
 * order. That order is iCdn, lRoomId, lUid, fps, ofps, bps, obps, delay, lfps, clientIp, which is
 * not the field declaration order. writeToParcel wraps writeTo's output as one byte array. CREATOR
 * decodes such an array into a new default instance through readFrom.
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

public class ReportLiveMetricReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Fields are declared roughly alphabetically, but tags follow the constructor. For example,
     * bps is tag 5, not tag 0.
     */
    public int bps = 0;
    /**
     * Empty by default. A null clientIp is kept by setClientIp and left out of the output by
     * writeTo.
     */
    public String clientIp = "";
    public int delay = 0;
    public int fps = 0;
    public int iCdn = 0;
    public int obps = 0;
    public int ofps = 0;
    /**
     * The only float field, written at tag 8. Because of its type, the float overloads of the
     * JceUtil and stream methods are the ones chosen.
     */
    public float lfps = 0.0f;
    public long lRoomId = 0L;
    public long lUid = 0L;

    /**
     * Feeds each initial value back through its setter, so every number starts at 0 (0.0f for
     * lfps) and clientIp starts empty.
     */
    public ReportLiveMetricReq() {
        setICdn(this.iCdn);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setFps(this.fps);
        setOfps(this.ofps);
        setBps(this.bps);
        setObps(this.obps);
        setDelay(this.delay);
        setLfps(this.lfps);
        setClientIp(this.clientIp);
    }

    /**
     * Argument position equals tag number. For example, the ninth argument, lfps, lands at tag 8,
     * and the last, clientIp, at tag 9.
     */
    public ReportLiveMetricReq(int iCdn, long lRoomId, long lUid, int fps, int ofps, int bps, int obps, int delay, float lfps, String clientIp) {
        setICdn(iCdn);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setFps(fps);
        setOfps(ofps);
        setBps(bps);
        setObps(obps);
        setDelay(delay);
        setLfps(lfps);
        setClientIp(clientIp);
    }

    public String className() {
        return "Nimo.ReportLiveMetricReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ReportLiveMetricReq";
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getFps() {
        return this.fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getOfps() {
        return this.ofps;
    }

    public void setOfps(int ofps) {
        this.ofps = ofps;
    }

    public int getBps() {
        return this.bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getObps() {
        return this.obps;
    }

    public void setObps(int obps) {
        this.obps = obps;
    }

    public int getDelay() {
        return this.delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public float getLfps() {
        return this.lfps;
    }

    public void setLfps(float lfps) {
        this.lfps = lfps;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * Only an exact ReportLiveMetricReq can match, and all ten field pairs must pass JceUtil.a in
     * tag order. A difference in any single counter makes two samples unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportLiveMetricReq other = (ReportLiveMetricReq) o;
        if (JceUtil.a(this.iCdn, other.iCdn) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.lUid, other.lUid) && JceUtil.a(this.fps, other.fps) && JceUtil.a(this.ofps, other.ofps) && JceUtil.a(this.bps, other.bps) && JceUtil.a(this.obps, other.obps) && JceUtil.a(this.delay, other.delay) && JceUtil.a(this.lfps, other.lfps) && JceUtil.a(this.clientIp, other.clientIp)) {
            return true;
        }
        return false;
    }

    /**
     * Ten ints, one per field in tag order, are combined with Arrays.hashCode. Adding a field
     * means adding it here and in equals together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCdn), JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.fps), JceUtil.a(this.ofps), JceUtil.a(this.bps), JceUtil.a(this.obps), JceUtil.a(this.delay), JceUtil.a(this.lfps), JceUtil.a(this.clientIp)});
    }

    /**
     * Returns null rather than throwing if super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0 to 8 are always written, whatever their values. Only clientIp at tag 9 depends on a
     * null check.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCdn, 0);
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.lUid, 2);
        jceOutputStream.a(this.fps, 3);
        jceOutputStream.a(this.ofps, 4);
        jceOutputStream.a(this.bps, 5);
        jceOutputStream.a(this.obps, 6);
        jceOutputStream.a(this.delay, 7);
        jceOutputStream.a(this.lfps, 8);
        // Skipping a null clientIp leaves nothing at tag 9. Since it is the last tag, the earlier
        // output is unaffected.
        if (this.clientIp != null) {
            jceOutputStream.c(this.clientIp, 9);
        }
    }

    /**
     * Each numeric field passes its current value with its tag and false. clientIp at tag 9 passes
     * only the tag and false, so its value comes entirely from the call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICdn(jceInputStream.a(this.iCdn, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
        setFps(jceInputStream.a(this.fps, 3, false));
        setOfps(jceInputStream.a(this.ofps, 4, false));
        setBps(jceInputStream.a(this.bps, 5, false));
        setObps(jceInputStream.a(this.obps, 6, false));
        setDelay(jceInputStream.a(this.delay, 7, false));
        setLfps(jceInputStream.a(this.lfps, 8, false));
        setClientIp(jceInputStream.a(9, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(this.iCdn, "iCdn");
        _os.a(this.lRoomId, "lRoomId");
        _os.a(this.lUid, "lUid");
        _os.a(this.fps, "fps");
        _os.a(this.ofps, "ofps");
        _os.a(this.bps, "bps");
        _os.a(this.obps, "obps");
        _os.a(this.delay, "delay");
        _os.a(this.lfps, "lfps");
        _os.a(this.clientIp, "clientIp");
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReportLiveMetricReq> CREATOR = new Parcelable.Creator<ReportLiveMetricReq>() {
        public ReportLiveMetricReq createFromParcel(Parcel parcel) {
            return parseLiveMetricReq(parcel);
        }

        public ReportLiveMetricReq[] newArray(int size) {
            return newLiveMetricReqArray(size);
        }

        // Reverses writeToParcel: it reads the stored byte array, hands it to a new
        // JceInputStream, and fills a freshly constructed instance via readFrom.
        public ReportLiveMetricReq parseLiveMetricReq(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            ReportLiveMetricReq temp = new ReportLiveMetricReq();
            temp.readFrom(is);
            return temp;
        }

        // Allocates an array of the given size, with every slot null.
        public ReportLiveMetricReq[] newLiveMetricReqArray(int size) {
            return new ReportLiveMetricReq[size];
        }
    };

    /**
     * All ten fields travel inside the one byte array produced by writeTo, and the flags value is
     * not consulted.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
