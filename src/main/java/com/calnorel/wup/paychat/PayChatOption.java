/*
 * Holds the display settings attached to a paid chat notice: six int fields (type, count, style,
 * length limit, duration and a show flag) and three color strings. writeTo hands the fields to a
 * JceOutputStream under indices 0 to 8, readFrom reads the same indices back, and the Parcelable
 * methods carry those encoded bytes inside a Parcel. It has no nested struct or collection fields,
 * so unlike PayChatNotice its readFrom needs no static caches.
 */
package com.calnorel.wup.paychat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayChatOption extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each setter stores its argument directly, so the three string fields can become null, and
     * writeTo then omits them.
     */
    public int iType = 0;
    public int iCount = 0;
    public int iStyle = 0;
    public String sTitleBgColor = "";
    public String sContentBgColor = "";
    public String sTextColor = "";
    public int iLengthLimit = 0;
    public int iDurationS = 0;
    public int iIsShow = 0;

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getIStyle() {
        return this.iStyle;
    }

    public void setIStyle(int iStyle) {
        this.iStyle = iStyle;
    }

    public String getSTitleBgColor() {
        return this.sTitleBgColor;
    }

    public void setSTitleBgColor(String sTitleBgColor) {
        this.sTitleBgColor = sTitleBgColor;
    }

    public String getSContentBgColor() {
        return this.sContentBgColor;
    }

    public void setSContentBgColor(String sContentBgColor) {
        this.sContentBgColor = sContentBgColor;
    }

    public String getSTextColor() {
        return this.sTextColor;
    }

    public void setSTextColor(String sTextColor) {
        this.sTextColor = sTextColor;
    }

    public int getILengthLimit() {
        return this.iLengthLimit;
    }

    public void setILengthLimit(int iLengthLimit) {
        this.iLengthLimit = iLengthLimit;
    }

    public int getIDurationS() {
        return this.iDurationS;
    }

    public void setIDurationS(int iDurationS) {
        this.iDurationS = iDurationS;
    }

    public int getIIsShow() {
        return this.iIsShow;
    }

    public void setIIsShow(int iIsShow) {
        this.iIsShow = iIsShow;
    }

    /**
     * Each setter is given the field's own initial value, so a new option has every int at zero
     * and every string empty.
     */
    public PayChatOption() {
        this.setIType(this.iType);
        this.setICount(this.iCount);
        this.setIStyle(this.iStyle);
        this.setSTitleBgColor(this.sTitleBgColor);
        this.setSContentBgColor(this.sContentBgColor);
        this.setSTextColor(this.sTextColor);
        this.setILengthLimit(this.iLengthLimit);
        this.setIDurationS(this.iDurationS);
        this.setIIsShow(this.iIsShow);
    }

    /**
     * Stores all nine arguments through the setters in index order.
     */
    public PayChatOption(int iType, int iCount, int iStyle, String sTitleBgColor, String sContentBgColor, String sTextColor, int iLengthLimit, int iDurationS, int iIsShow) {
        this.setIType(iType);
        this.setICount(iCount);
        this.setIStyle(iStyle);
        this.setSTitleBgColor(sTitleBgColor);
        this.setSContentBgColor(sContentBgColor);
        this.setSTextColor(sTextColor);
        this.setILengthLimit(iLengthLimit);
        this.setIDurationS(iDurationS);
        this.setIIsShow(iIsShow);
    }

    /**
     * Only an instance of exactly this class can be equal. All nine fields are compared in
     * declaration order, stopping at the first difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PayChatOption option = (PayChatOption)o;
            return !JceUtil.a(this.iType, option.iType)?false:(!JceUtil.a(this.iCount, option.iCount)?false:(!JceUtil.a(this.iStyle, option.iStyle)?false:(!JceUtil.a(this.sTitleBgColor, option.sTitleBgColor)?false:(!JceUtil.a(this.sContentBgColor, option.sContentBgColor)?false:(!JceUtil.a(this.sTextColor, option.sTextColor)?false:(!JceUtil.a(this.iLengthLimit, option.iLengthLimit)?false:(!JceUtil.a(this.iDurationS, option.iDurationS)?false:JceUtil.a(this.iIsShow, option.iIsShow))))))));
        } else {
            return false;
        }
    }

    /**
     * Uses the same nine fields in the same order as equals, so two equal options produce the same
     * hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.iCount), JceUtil.a(this.iStyle), JceUtil.a(this.sTitleBgColor), JceUtil.a(this.sContentBgColor), JceUtil.a(this.sTextColor), JceUtil.a(this.iLengthLimit), JceUtil.a(this.iDurationS), JceUtil.a(this.iIsShow)});
    }

    /**
     * Falls back to null when super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Indices 0 to 8 must match readFrom one for one. Int fields are always passed; a null color
     * string is skipped.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iType, 0);
        stream.a(this.iCount, 1);
        stream.a(this.iStyle, 2);
        if(this.sTitleBgColor != null) {
            stream.c(this.sTitleBgColor, 3);
        }

        if(this.sContentBgColor != null) {
            stream.c(this.sContentBgColor, 4);
        }

        if(this.sTextColor != null) {
            stream.c(this.sTextColor, 5);
        }

        stream.a(this.iLengthLimit, 6);
        stream.a(this.iDurationS, 7);
        stream.a(this.iIsShow, 8);
    }

    /**
     * Each int read passes the field's current value along with its index. Reordering or
     * renumbering these indices without changing writeTo would swap values between fields.
     */
    public void readFrom(JceInputStream stream) {
        this.setIType(stream.a(this.iType, 0, false));
        this.setICount(stream.a(this.iCount, 1, false));
        this.setIStyle(stream.a(this.iStyle, 2, false));
        this.setSTitleBgColor(stream.a(3, false));
        this.setSContentBgColor(stream.a(4, false));
        this.setSTextColor(stream.a(5, false));
        this.setILengthLimit(stream.a(this.iLengthLimit, 6, false));
        this.setIDurationS(stream.a(this.iDurationS, 7, false));
        this.setIIsShow(stream.a(this.iIsShow, 8, false));
    }

    /**
     * Lists all nine fields with their names in writeTo order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iType, "iType");
        displayer.a(this.iCount, "iCount");
        displayer.a(this.iStyle, "iStyle");
        displayer.a(this.sTitleBgColor, "sTitleBgColor");
        displayer.a(this.sContentBgColor, "sContentBgColor");
        displayer.a(this.sTextColor, "sTextColor");
        displayer.a(this.iLengthLimit, "iLengthLimit");
        displayer.a(this.iDurationS, "iDurationS");
        displayer.a(this.iIsShow, "iIsShow");
    }

    /**
     * Returns a fixed dotted name that differs from fullClassName's Java name.
     */
    public String className() {
        return "Nimo.PayChatOption";
    }

    /**
     * Hard-coded, so it must be changed along with any package or class rename.
     */
    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatOption";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo encoding in a single byte array; flags have no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * createFromParcel and newArray forward to the typed helpers below.
     */
    public static final Creator<PayChatOption> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Reads the one byte array written by writeToParcel and decodes it into a fresh default
        // option through readFrom.
        public PayChatOption parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            PayChatOption option = new PayChatOption();
            option.readFrom(stream);
            return option;
        }

        // Returns an array of the requested size whose slots are all null.
        public PayChatOption[] createArray(int size) {
            return new PayChatOption[size];
        }
    };
}
