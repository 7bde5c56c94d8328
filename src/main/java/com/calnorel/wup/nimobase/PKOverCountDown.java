/*
 * Carries a count of seconds and a flag, and moves them through a tagged stream: writeTo sends
 * iSeconds under 0 and bToAnchor under 1, and readFrom reads them back under the same numbers
 * through the setters. The Android Parcel path reuses that stream form: writeToParcel stores the
 * encoded bytes as one byte array, and CREATOR decodes them into a fresh default instance. equals
 * and hashCode both go through JceUtil helpers field by field, so they agree on which fields
 * count.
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

public class PKOverCountDown extends JceStruct implements Parcelable, Cloneable {
    public int iSeconds = 0;
    public boolean bToAnchor = true;

    /**
     * The fields are already initialised when this body runs, so these calls keep iSeconds at 0
     * and bToAnchor at true.
     */
    public PKOverCountDown() {
        setISeconds(iSeconds);
        setBToAnchor(bToAnchor);
    }

    public PKOverCountDown(int iSeconds, boolean bToAnchor) {
        setISeconds(iSeconds);
        setBToAnchor(bToAnchor);
    }

    public int getISeconds() {
        return iSeconds;
    }

    public void setISeconds(int iSeconds) {
        this.iSeconds = iSeconds;
    }

    public boolean getBToAnchor() {
        return bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain PKOverCountDown.
        if (null == o || getClass() != o.getClass())
            return false;
        PKOverCountDown other = (PKOverCountDown) o;
        return (JceUtil.a(iSeconds, other.iSeconds) && JceUtil.a(bToAnchor, other.bToAnchor));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two helper results x and y as 31 * (31 + x) + y, that is 961 +
        // 31x + y, so swapping the field order changes the hash.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iSeconds),
                JceUtil.a(bToAnchor)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iSeconds, 0);
        _os.a(bToAnchor, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numbers 0 and 1 must match those in writeTo; changing only one side breaks a round
        // trip between the two methods.
        setISeconds(_is.a(iSeconds, 0, false));
        setBToAnchor(_is.a(bToAnchor, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iSeconds, "iSeconds");
        _ds.a(bToAnchor, "bToAnchor");
    }

    /**
     * Class for Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os;
        _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct becomes a single byte array, which parseFrom reads back with
        // createByteArray, so the two calls must stay paired.
        dest.writeByteArray(_os.b());
    }

    public static final Creator<PKOverCountDown> CREATOR = new Creator() {
        @Override
        public PKOverCountDown createFromParcel(Parcel source) {
            return parseFrom(source);
        }

        public PKOverCountDown parseFrom(Parcel _ps) {
            JceInputStream _is;
            byte[] _data = _ps.createByteArray();
            _is = new JceInputStream();
            _is.a(_data);
            PKOverCountDown result = new PKOverCountDown();
            result.readFrom(_is);
            return result;
        }

        @Override
        public PKOverCountDown[] newArray(int size) {
            return createArray(size);
        }

        public PKOverCountDown[] createArray(int _n) {
            return new PKOverCountDown[_n];
        }
    };

    /**
     * Returns a fixed dotted name, separate from the Java name that fullClassName returns; both
     * are literals and do not follow a rename of the class.
     */
    public String className() {
        return "Nimo.PKOverCountDown";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKOverCountDown";
    }
}
