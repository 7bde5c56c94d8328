/*
 * Pairs a user id with an optional RewardGiftInfo, and converts the pair to and from the JCE
 * stream form and an Android Parcel byte array. The user id goes under tag 0 and the gift info
 * under tag 5, not 1. Because writeTo and readFrom both use 5, the two must change together.
 */
package com.calnorel.wup.bossgameservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BossRewardPopupNotice extends JceStruct implements Parcelable, Cloneable {


    public long lUid = 0;

    public RewardGiftInfo tGiftInfo = null;

    /**
     * Leaves lUid at 0 and tGiftInfo at null.
     */
    public BossRewardPopupNotice() {
        setLUid(0);
        setTGiftInfo(this.tGiftInfo);
    }

    public BossRewardPopupNotice(long lUid, RewardGiftInfo tGiftInfo) {
        setLUid(lUid);
        setTGiftInfo(tGiftInfo);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public RewardGiftInfo getTGiftInfo() {
        return this.tGiftInfo;
    }

    public void setTGiftInfo(RewardGiftInfo tGiftInfo) {
        this.tGiftInfo = tGiftInfo;
    }

    /**
     * Equal only for the same runtime class with matching user ids and matching gift info. Both
     * fields are compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BossRewardPopupNotice p = (BossRewardPopupNotice) o;
        return JceUtil.a(this.lUid, p.lUid) && JceUtil.a(this.tGiftInfo, p.tGiftInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.tGiftInfo)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null gift info is skipped, so the stream then holds only tag 0.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.lUid, 0);
        if (this.tGiftInfo != null) {
            os.a(this.tGiftInfo, 5);
        }
    }

    /**
     * Created by the first readFrom call that finds it null, then shared by all instances.
     * readFrom casts what comes back for tag 5 to RewardGiftInfo.
     */
    static RewardGiftInfo cache_tGiftInfo;

    public void readFrom(JceInputStream is) {
        setLUid(is.a(this.lUid, 0, false));
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new RewardGiftInfo();
        }
        setTGiftInfo((RewardGiftInfo) is.b(cache_tGiftInfo, 5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.lUid, "lUid");
        jd.a(this.tGiftInfo, "tGiftInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the Parcel carries a single byte array that CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.BossRewardPopupNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BossRewardPopupNotice";
    }

    public static final Creator<BossRewardPopupNotice> CREATOR = new Creator() {
        public BossRewardPopupNotice createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.a(parcel.createByteArray());
            BossRewardPopupNotice t = new BossRewardPopupNotice();
            t.readFrom(jis);
            return t;
        }

        // Only allocates the array, so each element starts as null.
        public BossRewardPopupNotice[] newArray(int i) {
            return new BossRewardPopupNotice[i];
        }
    };
}
