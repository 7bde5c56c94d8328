/*
 * Holds an int, iCdn, and two strings, sUrlBase and sStreamKey, and converts them between JCE
 * stream form (numbers 0, 1 and 2), an Android Parcel that carries those stream bytes, and a text
 * dump. writeToParcel and CREATOR both use writeTo and readFrom, so those two methods define the
 * whole layout, while equals and hashCode compare the same three fields.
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

public class StreamPushAddr extends JceStruct implements Parcelable, Cloneable {
    public int iCdn = 0;

    public String sUrlBase = "";

    public String sStreamKey = "";

    /**
     * Applies the initializers again through the setters: iCdn 0, sUrlBase "" and sStreamKey "".
     */
    public StreamPushAddr() {
        setICdn(iCdn);
        setSUrlBase(sUrlBase);
        setSStreamKey(sStreamKey);
    }

    public StreamPushAddr(int iCdn, String sUrlBase, String sStreamKey) {
        setICdn(iCdn);
        setSUrlBase(sUrlBase);
        setSStreamKey(sStreamKey);
    }

    public int getICdn() {
        return iCdn;
    }

    public void setICdn(int iCdn) {
        this.iCdn = iCdn;
    }

    public String getSUrlBase() {
        return sUrlBase;
    }

    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    public String getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(String sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamPushAddr that = (StreamPushAddr) o;

        // All three fields must match for two instances to be equal.
        return (JceUtil.a(iCdn, that.iCdn))
                && (JceUtil.a(sUrlBase, that.sUrlBase))
                && (JceUtil.a(sStreamKey, that.sStreamKey));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order; add any new field
        // to both.
        return Arrays.hashCode(new int[]{JceUtil.a(iCdn),
                JceUtil.a(sUrlBase),
                JceUtil.a(sStreamKey)});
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
        // iCdn is passed every time, but each string is passed only when it is non-null. For
        // example, a null sStreamKey gives output with numbers 0 and 1 only.
        _os.a(iCdn, 0);
        if (null != sUrlBase) {
            _os.c(sUrlBase, 1);
        }
        if (null != sStreamKey) {
            _os.c(sStreamKey, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same number order that writeTo uses, so a number changed on either side
        // must be changed on the other as well.
        setICdn(_is.a(iCdn, 0, false));
        setSUrlBase(_is.a(1, false));
        setSStreamKey(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(iCdn, "iCdn");
        _ds.a(sUrlBase, "sUrlBase");
        _ds.a(sStreamKey, "sStreamKey");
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

    /**
     * The Creator is raw, so createFromParcel and newArray return Object and hand off to the typed
     * helpers readFromParcel and newTypedArray.
     */
    public static final Creator<StreamPushAddr> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // createByteArray reads back the single array that writeToParcel stored, and jis.a then
        // hands it to a fresh JceInputStream.
        public StreamPushAddr readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            StreamPushAddr streamPushAddr = new StreamPushAddr();
            streamPushAddr.readFrom(jis);
            return streamPushAddr;
        }

        public StreamPushAddr[] newTypedArray(int size) {
            return new StreamPushAddr[size];
        }
    };

    public String className() {
        return "Nimo.StreamPushAddr";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StreamPushAddr";
    }
}
