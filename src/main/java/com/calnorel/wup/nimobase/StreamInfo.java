/*
 * Carries four ints (iWidth, iHeight, iFrameRate, iBandWidth) and two strings (sVideoCode,
 * sAudioCode) and converts them among JCE stream form, an Android Parcel that holds those stream
 * bytes, and a text dump. Each field has a fixed number from 0 to 5, used the same way in writeTo
 * and readFrom and walked in the same order by display, equals and hashCode. CREATOR builds an
 * instance with the no-argument constructor, then fills it through readFrom.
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

public class StreamInfo extends JceStruct implements Parcelable, Cloneable {
    public int iWidth = 0;

    public int iHeight = 0;

    public int iFrameRate = 0;

    public int iBandWidth = 0;

    public String sVideoCode = "";

    public String sAudioCode = "";

    /**
     * Feeds each field's initializer back through its setter, leaving 0 in every int and "" in
     * both strings.
     */
    public StreamInfo() {
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFrameRate(iFrameRate);
        setIBandWidth(iBandWidth);
        setSVideoCode(sVideoCode);
        setSAudioCode(sAudioCode);
    }

    /**
     * No checks are made: negative sizes or null strings are stored as given, and writeTo later
     * skips the null strings.
     */
    public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFrameRate(iFrameRate);
        setIBandWidth(iBandWidth);
        setSVideoCode(sVideoCode);
        setSAudioCode(sAudioCode);
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIFrameRate() {
        return iFrameRate;
    }

    public void setIFrameRate(int iFrameRate) {
        this.iFrameRate = iFrameRate;
    }

    public int getIBandWidth() {
        return iBandWidth;
    }

    public void setIBandWidth(int iBandWidth) {
        this.iBandWidth = iBandWidth;
    }

    public String getSVideoCode() {
        return sVideoCode;
    }

    public void setSVideoCode(String sVideoCode) {
        this.sVideoCode = sVideoCode;
    }

    public String getSAudioCode() {
        return sAudioCode;
    }

    public void setSAudioCode(String sAudioCode) {
        this.sAudioCode = sAudioCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamInfo that = (StreamInfo) o;

        // All six fields must match. The ints and the strings go to JceUtil.a overloads, which
        // Java selects by argument type.
        return (JceUtil.a(iWidth, that.iWidth))
                && (JceUtil.a(iHeight, that.iHeight))
                && (JceUtil.a(iFrameRate, that.iFrameRate))
                && (JceUtil.a(iBandWidth, that.iBandWidth))
                && (JceUtil.a(sVideoCode, that.sVideoCode))
                && (JceUtil.a(sAudioCode, that.sAudioCode));
    }

    @Override
    public int hashCode() {
        // Element order here follows field order, and Arrays.hashCode depends on order, so
        // reordering this list changes every hash even though equals is unaffected.
        return Arrays.hashCode(new int[]{JceUtil.a(iWidth),
                JceUtil.a(iHeight),
                JceUtil.a(iFrameRate),
                JceUtil.a(iBandWidth),
                JceUtil.a(sVideoCode),
                JceUtil.a(sAudioCode)});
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
        // The four ints are passed every time, zero included; only the strings, numbers 4 and 5,
        // are absent when they are null.
        _os.a(iWidth, 0);
        _os.a(iHeight, 1);
        _os.a(iFrameRate, 2);
        _os.a(iBandWidth, 3);
        if (null != sVideoCode) {
            _os.c(sVideoCode, 4);
        }
        if (null != sAudioCode) {
            _os.c(sAudioCode, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int passes its current value together with its number; in readFromParcel that
        // current value is the constructor's 0.
        setIWidth(_is.a(iWidth, 0, false));
        setIHeight(_is.a(iHeight, 1, false));
        setIFrameRate(_is.a(iFrameRate, 2, false));
        setIBandWidth(_is.a(iBandWidth, 3, false));
        setSVideoCode(_is.a(4, false));
        setSAudioCode(_is.a(5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each field is passed with its own name as the label, in the same order writeTo uses.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(iWidth, "iWidth");
        _ds.a(iHeight, "iHeight");
        _ds.a(iFrameRate, "iFrameRate");
        _ds.a(iBandWidth, "iBandWidth");
        _ds.a(sVideoCode, "sVideoCode");
        _ds.a(sAudioCode, "sAudioCode");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the Parcel receives only the byte array returned by jos.b().
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<StreamInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public StreamInfo readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.readFrom(jis);
            return streamInfo;
        }

        public StreamInfo[] newTypedArray(int size) {
            return new StreamInfo[size];
        }
    };

    public String className() {
        return "Nimo.StreamInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StreamInfo";
    }
}
