/*
 * Holds a string and a long (sUrl, lValidDate) and moves them between three forms: JCE streams
 * through writeTo and readFrom, an Android Parcel that wraps those same stream bytes, and a text
 * dump through display. writeToParcel and CREATOR both go through writeTo and readFrom, so the
 * number each field is given there (sUrl 0, lValidDate 1) is the only layout the Parcel form has.
 * equals and hashCode look at the same two fields.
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

public class SpecialFavorRes extends JceStruct implements Parcelable, Cloneable {
    public String sUrl = "";
    /**
     * 有效期
     */
    public long lValidDate = 0;

    /**
     * Sets sUrl to the empty string and passes lValidDate its own initializer, so a new instance
     * has sUrl "" and lValidDate 0; readFromParcel starts from this state before reading.
     */
    public SpecialFavorRes() {
        setSUrl("");
        setLValidDate(lValidDate);
    }

    public SpecialFavorRes(String sUrl, long lValidDate) {
        setSUrl(sUrl);
        setLValidDate(lValidDate);
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public long getLValidDate() {
        return lValidDate;
    }

    public void setLValidDate(long lValidDate) {
        this.lValidDate = lValidDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpecialFavorRes that = (SpecialFavorRes) o;

        // Both fields must match, and because getClass is compared first, an instance of a
        // subclass is never equal to one of this class.
        return (JceUtil.a(sUrl, that.sUrl))
                && (JceUtil.a(lValidDate, that.lValidDate));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(sUrl),
                JceUtil.a(lValidDate)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When sUrl is null, nothing is passed for number 0, so the written form has no entry with
        // that number.
        if (null != sUrl) {
            _os.c(sUrl, 0);
        }
        _os.a(lValidDate, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numbers here must match writeTo. lValidDate passes its current value along with
        // number 1.
        setSUrl(_is.a(0, false));
        setLValidDate(_is.a(lValidDate, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(sUrl, "sUrl");
        _ds.a(lValidDate, "lValidDate");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<SpecialFavorRes> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public SpecialFavorRes readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            SpecialFavorRes specialFavorRes = new SpecialFavorRes();
            specialFavorRes.readFrom(jis);
            return specialFavorRes;
        }

        public SpecialFavorRes[] newTypedArray(int size) {
            return new SpecialFavorRes[size];
        }
    };

    public String className() {
        return "Nimo.SpecialFavorRes";
    }

    /**
     * Must equal the package plus the class name, so it has to change if the class is moved or
     * renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SpecialFavorRes";
    }
}
