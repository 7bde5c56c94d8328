/*
 * Holds two LiveRoomView references and one long score for each side, and converts them to and
 * from the Jce tagged form, through Jce streams or through an Android Parcel. writeToParcel runs
 * writeTo into a fresh JceOutputStream and stores the encoded bytes as one byte array.
 * CREATOR.fromParcel reads that array back and hands it to readFrom on a new instance, so both
 * paths depend on the same tag numbers 0 to 3. The two static cache fields are shared by every
 * instance and are filled on the first readFrom call.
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

public class LiveRoomPKInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one object per side serves every LiveRoomPKInfo; readFrom creates it lazily and
     * passes it to the stream call alongside the tag for that view.
     */
    static LiveRoomView cache_liveRoomViewA;
    static LiveRoomView cache_liveRoomViewB;
    public LiveRoomView liveRoomViewA = null;
    public LiveRoomView liveRoomViewB = null;
    public long pkScoreA = 0;
    public long pkScoreB = 0;

    public LiveRoomPKInfo() {
        // Each setter receives the field's own initializer value, so a new instance keeps both
        // views null and both scores at 0.
        setLiveRoomViewA(this.liveRoomViewA);
        setLiveRoomViewB(this.liveRoomViewB);
        setPkScoreA(this.pkScoreA);
        setPkScoreB(this.pkScoreB);
    }

    public LiveRoomPKInfo(LiveRoomView liveRoomViewA, LiveRoomView liveRoomViewB, long pkScoreA, long pkScoreB) {
        setLiveRoomViewA(liveRoomViewA);
        setLiveRoomViewB(liveRoomViewB);
        setPkScoreA(pkScoreA);
        setPkScoreB(pkScoreB);
    }

    public LiveRoomView getLiveRoomViewA() {
        return this.liveRoomViewA;
    }

    public void setLiveRoomViewA(LiveRoomView liveRoomViewA) {
        this.liveRoomViewA = liveRoomViewA;
    }

    public LiveRoomView getLiveRoomViewB() {
        return this.liveRoomViewB;
    }

    public void setLiveRoomViewB(LiveRoomView liveRoomViewB) {
        this.liveRoomViewB = liveRoomViewB;
    }

    public long getPkScoreA() {
        return this.pkScoreA;
    }

    public void setPkScoreA(long pkScoreA) {
        this.pkScoreA = pkScoreA;
    }

    public long getPkScoreB() {
        return this.pkScoreB;
    }

    public void setPkScoreB(long pkScoreB) {
        this.pkScoreB = pkScoreB;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // LiveRoomPKInfo; all four fields must pass JceUtil.a pairwise for the result to be true.
        if (o != null && getClass() == o.getClass()) {
            LiveRoomPKInfo tmp = (LiveRoomPKInfo) o;
            if (JceUtil.a(this.liveRoomViewA, tmp.liveRoomViewA) && JceUtil.a(this.liveRoomViewB, tmp.liveRoomViewB) && JceUtil.a(this.pkScoreA, tmp.pkScoreA) && JceUtil.a(this.pkScoreB, tmp.pkScoreB)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four values in order as (((31 + h0) * 31 + h1) * 31 + h2) * 31
        // + h3; for example, values 1, 2, 3 and 4 give 955331, so field order affects the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.liveRoomViewA), JceUtil.a(this.liveRoomViewB), JceUtil.a(this.pkScoreA), JceUtil.a(this.pkScoreB)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the caller gets null rather than an
        // exception, so callers must check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveRoomView liveRoomViewA = this.liveRoomViewA;
        // A null view is skipped entirely, so its tag 0 or 1 does not appear in the output.
        if (liveRoomViewA != null) {
            jceOutputStream.a(liveRoomViewA, 0);
        }
        LiveRoomView liveRoomViewB = this.liveRoomViewB;
        if (liveRoomViewB != null) {
            jceOutputStream.a(liveRoomViewB, 1);
        }
        // The scores are primitives, so tags 2 and 3 are always written, a score of 0 included.
        jceOutputStream.a(this.pkScoreA, 2);
        jceOutputStream.a(this.pkScoreB, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reading uses the same tags as writeTo: 0 and 1 for the views, 2 and 3 for the scores.
        if (cache_liveRoomViewA == null) {
            cache_liveRoomViewA = new LiveRoomView();
        }
        setLiveRoomViewA((LiveRoomView) jceInputStream.b(cache_liveRoomViewA, 0, false));
        if (cache_liveRoomViewB == null) {
            cache_liveRoomViewB = new LiveRoomView();
        }
        setLiveRoomViewB((LiveRoomView) jceInputStream.b(cache_liveRoomViewB, 1, false));
        // The current field value goes in with the tag; on an instance built by fromParcel that
        // value is 0.
        setPkScoreA(jceInputStream.a(this.pkScoreA, 2, false));
        setPkScoreB(jceInputStream.a(this.pkScoreB, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.liveRoomViewA, "liveRoomViewA");
        jceDisplayer.a(this.liveRoomViewB, "liveRoomViewB");
        jceDisplayer.a(this.pkScoreA, "pkScoreA");
        jceDisplayer.a(this.pkScoreB, "pkScoreB");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as a single byte array; the flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.LiveRoomPKInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomPKInfo";
    }

    public static final Parcelable.Creator<LiveRoomPKInfo> CREATOR = new Parcelable.Creator<LiveRoomPKInfo>() {
        @Override
        public LiveRoomPKInfo createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public LiveRoomPKInfo[] newArray(int i) {
            return createArray(i);
        }

        public LiveRoomPKInfo fromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array read with createByteArray, then decoded by
            // readFrom into a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            LiveRoomPKInfo query = new LiveRoomPKInfo();
            query.readFrom(jceInputStream);
            return query;
        }

        public LiveRoomPKInfo[] createArray(int i) {
            return new LiveRoomPKInfo[i];
        }
    };
}
