/*
 * Holds the activity-specific gift fields (an icon string, a link string and an integer open
 * style) and moves them through JceOutputStream and JceInputStream. writeTo and readFrom handle
 * the fields under the numbers 0, 1 and 2. The Parcelable support reuses that encoding:
 * writeToParcel stores the bytes built by writeTo as one byte array, and CREATOR feeds that array
 * to a new JceInputStream and calls readFrom on a default instance.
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
 * 活动特有礼物数据结构
 */
public class ActivityGiftInfo extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<ActivityGiftInfo> CREATOR = new Creator() {

        // Must read exactly the single byte array that writeToParcel writes, then fill a fresh
        // default instance through readFrom.
        public ActivityGiftInfo fromParcel(Parcel in) {
            byte[] mBytes = in.createByteArray();
            JceInputStream mInput = new JceInputStream();
            mInput.a(mBytes);
            ActivityGiftInfo result = new ActivityGiftInfo();
            result.readFrom(mInput);
            return result;
        }

        public ActivityGiftInfo[] newArrayOf(int size) {
            return new ActivityGiftInfo[size];
        }

        public Object createFromParcel(Parcel p0) {
            return this.fromParcel(p0);
        }

        public Object[] newArray(int p0) {
            return this.newArrayOf(p0);
        }
    };
    public String sActivityIcon = "";
    public String sActivityLink = "";
    public int iOpenStyle = 0;

    public ActivityGiftInfo() {
        this.setSActivityIcon(this.sActivityIcon);
        this.setSActivityLink(this.sActivityLink);
        this.setIOpenStyle(this.iOpenStyle);
    }

    public ActivityGiftInfo(String sActivityIcon, String sActivityLink, int iOpenStyle) {
        this.setSActivityIcon(sActivityIcon);
        this.setSActivityLink(sActivityLink);
        this.setIOpenStyle(iOpenStyle);
    }

    public String getSActivityIcon() {
        return this.sActivityIcon;
    }

    public void setSActivityIcon(String sActivityIcon) {
        this.sActivityIcon = sActivityIcon;
    }

    public String getSActivityLink() {
        return this.sActivityLink;
    }

    public void setSActivityLink(String sActivityLink) {
        this.sActivityLink = sActivityLink;
    }

    public int getIOpenStyle() {
        return this.iOpenStyle;
    }

    public void setIOpenStyle(int iOpenStyle) {
        this.iOpenStyle = iOpenStyle;
    }

    /**
     * Only an object of exactly this runtime class can match, so a subclass instance never equals
     * one of these. The three fields are then checked in order, and the first false result from
     * JceUtil.a ends the check.
     */
    public boolean equals(Object o) {
        return this == o ? true : (o != null && this.getClass() == o.getClass() ? (!JceUtil.a(this.sActivityIcon, ((ActivityGiftInfo) o).sActivityIcon) ? false : (!JceUtil.a(this.sActivityLink, ((ActivityGiftInfo) o).sActivityLink) ? false : JceUtil.a(this.iOpenStyle, ((ActivityGiftInfo) o).iOpenStyle))) : false);
    }

    /**
     * Arrays.hashCode starts at 1 and applies h = 31 * h + x to each element, so three zero
     * elements give 29791. This method uses the same fields as equals, so a field added to one
     * belongs in the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sActivityIcon), JceUtil.a(this.sActivityLink), JceUtil.a(this.iOpenStyle)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, so callers get either the copy
     * or null.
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
     * A null string is simply not written, while iOpenStyle is written every time. The numbers 0,
     * 1 and 2 must stay in step with readFrom, or values will not survive a round trip.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sActivityIcon != null) {
            stream.c(this.sActivityIcon, 0);
        }

        if (this.sActivityLink != null) {
            stream.c(this.sActivityLink, 1);
        }

        stream.a(this.iOpenStyle, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.setSActivityIcon(stream.a(0, false));
        this.setSActivityLink(stream.a(1, false));
        this.setIOpenStyle(stream.a(this.iOpenStyle, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sActivityIcon, "sActivityIcon");
        displayer.a(this.sActivityLink, "sActivityLink");
        displayer.a(this.iOpenStyle, "iOpenStyle");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the parcel carries only the encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buffer = jos.b();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "Nimo.ActivityGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.ActivityGiftInfo";
    }

}
