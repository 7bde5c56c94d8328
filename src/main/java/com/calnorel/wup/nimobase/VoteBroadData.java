/*
 * Pairs a VoteData with a String-to-Long map and serialises both under the numbers 0 and 1, with
 * Android Parcel support layered on the same encoding. Either field may be null; writeTo then
 * skips it, so an instance with both fields null writes nothing. readFrom fills each field through
 * its setter, passing in two static objects, cache_votedata and cache_mVoteTopnumbers. These are
 * built on first use and then shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class VoteBroadData extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built once by readFrom with a single entry and shared by all instances; nothing else writes
     * it.
     */
    static Map<String, Long> cache_mVoteTopnumbers = null;
    static VoteData cache_votedata = null;
    public Map<String, Long> mVoteTopnumbers = null;
    public VoteData votedata = null;

    /**
     * The setters receive the initializers, so both fields start null.
     */
    public VoteBroadData() {
        setVotedata(this.votedata);
        setMVoteTopnumbers(this.mVoteTopnumbers);
    }

    public VoteBroadData(VoteData votedata, Map<String, Long> mVoteTopnumbers) {
        setVotedata(votedata);
        setMVoteTopnumbers(mVoteTopnumbers);
    }

    public VoteData getVotedata() {
        return this.votedata;
    }

    public void setVotedata(VoteData votedata) {
        this.votedata = votedata;
    }

    public Map<String, Long> getMVoteTopnumbers() {
        return this.mVoteTopnumbers;
    }

    public void setMVoteTopnumbers(Map<String, Long> mVoteTopnumbers) {
        this.mVoteTopnumbers = mVoteTopnumbers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoteBroadData t = (VoteBroadData) o;
        // The nested VoteData is compared through JceUtil.a and then the map; both must match to
        // return true.
        if (JceUtil.a(this.votedata, t.votedata) && JceUtil.a(this.mVoteTopnumbers, t.mVoteTopnumbers)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches the fields and order used by equals, giving (31 + h0) * 31 + h1 for per-field
        // values h0 and h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.votedata), JceUtil.a(this.mVoteTopnumbers)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        VoteData voteData = this.votedata;
        // Null fields are skipped. votedata uses number 0 and the map uses number 1, which
        // readFrom must mirror.
        if (voteData != null) {
            os.a(voteData, 0);
        }
        Map<String, Long> voteTopnumbers = this.mVoteTopnumbers;
        if (voteTopnumbers != null) {
            os.a(voteTopnumbers, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_votedata == null) {
            cache_votedata = new VoteData();
        }
        setVotedata((VoteData) is.b(cache_votedata, 0, false));
        // The map is created and seeded only on the first read, so later reads on any instance
        // reuse the same static object.
        if (cache_mVoteTopnumbers == null) {
            cache_mVoteTopnumbers = new HashMap();
            cache_mVoteTopnumbers.put("", 0L);
        }
        // The raw Map result is stored unchecked as Map<String, Long>.
        setMVoteTopnumbers((Map) is.a(cache_mVoteTopnumbers, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.votedata, "votedata");
        jd.a(this.mVoteTopnumbers, "mVoteTopnumbers");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel holds only this encoded byte array. parseFromParcel reads it back with
        // createByteArray and decodes it via readFrom.
        parcel.writeByteArray(jos.b());
    }

    public static final Parcelable.Creator<VoteBroadData> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public VoteBroadData parseFromParcel(Parcel parcel) {
            VoteBroadData result = new VoteBroadData();
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            result.readFrom(jis);
            return result;
        }

        public VoteBroadData[] createArray(int size) {
            return new VoteBroadData[size];
        }
    };

    public String className() {
        return "Nimo.VoteBroadData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoteBroadData";
    }
}
