/*
 * Carries week-star data for a gift (a name, an avatar string, two long ids and an alias string)
 * and moves it through JceOutputStream and JceInputStream. writeTo and readFrom use the numbers 0
 * to 4 in field order. The Parcelable support wraps that encoding: writeToParcel puts the bytes
 * built by writeTo into the parcel as one byte array, and CREATOR loads that array into a new
 * JceInputStream and calls readFrom on a default instance. equals and hashCode both work over all
 * five fields.
 */
package com.calnorel.wup.giftlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 周星特有礼物数据结构
 */
public class WeekStarGiftInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<WeekStarGiftInfo> CREATOR = new Creator() {

        // Must read exactly the one byte array that writeToParcel writes; createFromParcel and
        // newArray just forward to these typed helpers.
        public WeekStarGiftInfo fromParcel(Parcel in) {
            byte[] mBytes = in.createByteArray();
            JceInputStream mInput = new JceInputStream();
            mInput.a(mBytes);
            WeekStarGiftInfo result = new WeekStarGiftInfo();
            result.readFrom(mInput);
            return result;
        }

        public WeekStarGiftInfo[] newArrayOf(int size) {
            return new WeekStarGiftInfo[size];
        }

        public Object createFromParcel(Parcel p0) {
            return this.fromParcel(p0);
        }

        public Object[] newArray(int p0) {
            return this.newArrayOf(p0);
        }
    };
    public String sWeekStarName = "";
    public String sWeekStarAvatar = "";
    public long lWeekStarUid = 0L;
    public long lWeekStarNimoId = 0L;
    /**
     * lWeekStarAlias holds a String and is handled like the other two strings: it is skipped on
     * write when null and written under number 4.
     */
    public String lWeekStarAlias = "";

    /**
     * The setters reassign the initial values, so a new instance holds empty name and avatar
     * strings, 0 for both longs, and an empty alias.
     */
    public WeekStarGiftInfo() {
        this.setSWeekStarName(this.sWeekStarName);
        this.setSWeekStarAvatar(this.sWeekStarAvatar);
        this.setLWeekStarUid(this.lWeekStarUid);
        this.setLWeekStarNimoId(this.lWeekStarNimoId);
        this.setLWeekStarAlias(this.lWeekStarAlias);
    }

    public WeekStarGiftInfo(String sWeekStarName, String sWeekStarAvatar, long lWeekStarUid, long lWeekStarNimoId, String lWeekStarAlias) {
        this.setSWeekStarName(sWeekStarName);
        this.setSWeekStarAvatar(sWeekStarAvatar);
        this.setLWeekStarUid(lWeekStarUid);
        this.setLWeekStarNimoId(lWeekStarNimoId);
        this.setLWeekStarAlias(lWeekStarAlias);
    }

    public String getSWeekStarName() {
        return this.sWeekStarName;
    }

    public void setSWeekStarName(String sWeekStarName) {
        this.sWeekStarName = sWeekStarName;
    }

    public String getSWeekStarAvatar() {
        return this.sWeekStarAvatar;
    }

    public void setSWeekStarAvatar(String sWeekStarAvatar) {
        this.sWeekStarAvatar = sWeekStarAvatar;
    }

    public long getLWeekStarUid() {
        return this.lWeekStarUid;
    }

    public void setLWeekStarUid(long lWeekStarUid) {
        this.lWeekStarUid = lWeekStarUid;
    }

    public long getLWeekStarNimoId() {
        return this.lWeekStarNimoId;
    }

    public void setLWeekStarNimoId(long lWeekStarNimoId) {
        this.lWeekStarNimoId = lWeekStarNimoId;
    }

    public String getLWeekStarAlias() {
        return this.lWeekStarAlias;
    }

    public void setLWeekStarAlias(String lWeekStarAlias) {
        this.lWeekStarAlias = lWeekStarAlias;
    }

    /**
     * Requires the exact same runtime class, then checks name, avatar, uid, id and alias in that
     * order, returning false at the first field that JceUtil.a rejects.
     */
    public boolean equals(Object o) {
        return this == o ? true : (o != null && this.getClass() == o.getClass() ? (!JceUtil.a(this.sWeekStarName, ((WeekStarGiftInfo) o).sWeekStarName) ? false : (!JceUtil.a(this.sWeekStarAvatar, ((WeekStarGiftInfo) o).sWeekStarAvatar) ? false : (!JceUtil.a(this.lWeekStarUid, ((WeekStarGiftInfo) o).lWeekStarUid) ? false : (!JceUtil.a(this.lWeekStarNimoId, ((WeekStarGiftInfo) o).lWeekStarNimoId) ? false : JceUtil.a(this.lWeekStarAlias, ((WeekStarGiftInfo) o).lWeekStarAlias))))) : false);
    }

    /**
     * Arrays.hashCode starts at 1 and applies h = 31 * h + x to each element, so five zero
     * elements give 31^5 = 28629151. Keep this list covering the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sWeekStarName), JceUtil.a(this.sWeekStarAvatar), JceUtil.a(this.lWeekStarUid), JceUtil.a(this.lWeekStarNimoId), JceUtil.a(this.lWeekStarAlias)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving the method to return
     * null.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return copy;
    }

    /**
     * Each string is written only when it is non-null, but both longs are always written. These
     * numbers are the ones readFrom asks for, so renumbering one side alone breaks round trips
     * through parcels.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sWeekStarName != null) {
            stream.c(this.sWeekStarName, 0);
        }

        if (this.sWeekStarAvatar != null) {
            stream.c(this.sWeekStarAvatar, 1);
        }

        stream.a(this.lWeekStarUid, 2);
        stream.a(this.lWeekStarNimoId, 3);
        if (this.lWeekStarAlias != null) {
            stream.c(this.lWeekStarAlias, 4);
        }

    }

    /**
     * Uses the same numbers 0 to 4 as writeTo. For the two longs, the current field value is
     * passed along with the number.
     */
    public void readFrom(JceInputStream stream) {
        this.setSWeekStarName(stream.a(0, false));
        this.setSWeekStarAvatar(stream.a(1, false));
        this.setLWeekStarUid(stream.a(this.lWeekStarUid, 2, false));
        this.setLWeekStarNimoId(stream.a(this.lWeekStarNimoId, 3, false));
        this.setLWeekStarAlias(stream.a(4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sWeekStarName, "sWeekStarName");
        displayer.a(this.sWeekStarAvatar, "sWeekStarAvatar");
        displayer.a(this.lWeekStarUid, "lWeekStarUid");
        displayer.a(this.lWeekStarNimoId, "lWeekStarNimoId");
        displayer.a(this.lWeekStarAlias, "lWeekStarAlias");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; only the encoded byte array goes into the parcel, which is what CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buffer = jos.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "Nimo.WeekStarGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.WeekStarGiftInfo";
    }
}
