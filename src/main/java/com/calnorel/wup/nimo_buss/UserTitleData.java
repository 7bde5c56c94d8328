/*
 * Holds a long lUid and five strings and converts them between JCE bytes, an Android Parcel and
 * display text. writeTo always emits lUid with number 0, and emits each string with numbers 1 to 5
 * only when it is not null. readFrom reads the same numbers in the same order. It passes lUid's
 * current value, but passes only the number and false for the strings. A parcel carries the whole
 * JCE encoding as one byte array, which CREATOR decodes into a fresh default object.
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

public class UserTitleData extends JceStruct implements Parcelable, Cloneable {
    public long lUid;
    public String iBgColor;
    public String iTextColor;
    public String sIcon;
    public String sTitleDesc;
    public String sBusinessCardIcon;

    /**
     * Every string starts as the empty string rather than null, so a default object writes all six
     * fields.
     */
    public UserTitleData() {
        this.lUid = 0L;
        this.iBgColor = "";
        this.iTextColor = "";
        this.sIcon = "";
        this.sTitleDesc = "";
        this.sBusinessCardIcon = "";
        setLUid(this.lUid);
        setIBgColor(this.iBgColor);
        setITextColor(this.iTextColor);
        setSIcon(this.sIcon);
        setSTitleDesc(this.sTitleDesc);
        setSBusinessCardIcon(this.sBusinessCardIcon);
    }

    /**
     * Arguments are stored without checks. A null string is kept as null and is later skipped by
     * writeTo.
     */
    public UserTitleData(long lUid, String iBgColor, String iTextColor, String sIcon, String sTitleDesc, String sBusinessCardIcon) {
        this.lUid = 0L;
        this.iBgColor = "";
        this.iTextColor = "";
        this.sIcon = "";
        this.sTitleDesc = "";
        this.sBusinessCardIcon = "";
        setLUid(lUid);
        setIBgColor(iBgColor);
        setITextColor(iTextColor);
        setSIcon(sIcon);
        setSTitleDesc(sTitleDesc);
        setSBusinessCardIcon(sBusinessCardIcon);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getIBgColor() {
        return this.iBgColor;
    }

    public void setIBgColor(String iBgColor) {
        this.iBgColor = iBgColor;
    }

    public String getITextColor() {
        return this.iTextColor;
    }

    public void setITextColor(String iTextColor) {
        this.iTextColor = iTextColor;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSTitleDesc() {
        return this.sTitleDesc;
    }

    public void setSTitleDesc(String sTitleDesc) {
        this.sTitleDesc = sTitleDesc;
    }

    public String getSBusinessCardIcon() {
        return this.sBusinessCardIcon;
    }

    public void setSBusinessCardIcon(String sBusinessCardIcon) {
        this.sBusinessCardIcon = sBusinessCardIcon;
    }

    /**
     * The same-class check comes first, followed by six JceUtil checks in field order. The first
     * check that fails ends the chain.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserTitleData userTitleData = (UserTitleData) obj;
        return JceUtil.a(this.lUid, userTitleData.lUid) && JceUtil.a(this.iBgColor, userTitleData.iBgColor) && JceUtil.a(this.iTextColor, userTitleData.iTextColor) && JceUtil.a(this.sIcon, userTitleData.sIcon) && JceUtil.a(this.sTitleDesc, userTitleData.sTitleDesc) && JceUtil.a(this.sBusinessCardIcon, userTitleData.sBusinessCardIcon);
    }

    /**
     * With six per-field values h0 to h5, Arrays.hashCode starts at 1 and repeats result = 31 *
     * result + h. This adds 31^6 = 887503681 from the starting 1 and weights h0 by 31^5 =
     * 28629151. The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.iBgColor), JceUtil.a(this.iTextColor), JceUtil.a(this.sIcon), JceUtil.a(this.sTitleDesc), JceUtil.a(this.sBusinessCardIcon)});
    }

    @Override
    public Object clone() {
        try {
            return (UserTitleData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * lUid needs no null check, because a long field cannot be null.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        // A null string is simply left out, so the encoding has nothing for that number. The same
        // applies to numbers 2 to 5 below.
        String bgColor = this.iBgColor;
        if (bgColor != null) {
            jceOutputStream.c(bgColor, 1);
        }
        String textColor = this.iTextColor;
        if (textColor != null) {
            jceOutputStream.c(textColor, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.c(icon, 3);
        }
        String titleDesc = this.sTitleDesc;
        if (titleDesc != null) {
            jceOutputStream.c(titleDesc, 4);
        }
        String businessCardIcon = this.sBusinessCardIcon;
        if (businessCardIcon != null) {
            jceOutputStream.c(businessCardIcon, 5);
        }
    }

    /**
     * Unlike lUid's read, the string reads take only the number and false, and whatever they
     * return replaces the field through its setter.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setIBgColor(jceInputStream.a(1, false));
        setITextColor(jceInputStream.a(2, false));
        setSIcon(jceInputStream.a(3, false));
        setSTitleDesc(jceInputStream.a(4, false));
        setSBusinessCardIcon(jceInputStream.a(5, false));
    }

    /**
     * Lists all six fields in declaration order, each labelled with its field name.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.iBgColor, "iBgColor");
        jceDisplayer.a(this.iTextColor, "iTextColor");
        jceDisplayer.a(this.sIcon, "sIcon");
        jceDisplayer.a(this.sTitleDesc, "sTitleDesc");
        jceDisplayer.a(this.sBusinessCardIcon, "sBusinessCardIcon");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The struct is first encoded to JCE bytes and then written as a single byte array. The flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<UserTitleData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Starts from a default object whose strings are empty and lets readFrom overwrite the
        // fields from the parcel's byte array.
        public UserTitleData readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UserTitleData userTitleData = new UserTitleData();
            userTitleData.readFrom(jceInputStream);
            return userTitleData;
        }

        public UserTitleData[] createArray(int i) {
            return new UserTitleData[i];
        }
    };

    /**
     * className and fullClassName return separate string literals, so changing the class name or
     * package requires editing both.
     */
    public String className() {
        return "Nimo.UserTitleData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserTitleData";
    }
}
