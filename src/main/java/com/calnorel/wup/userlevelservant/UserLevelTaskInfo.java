/*
 * Holds one task entry and converts it to and from JceOutputStream/JceInputStream and Android
 * Parcels. The entry is an exp rate as a double, two long counts and an int. writeToParcel encodes
 * through writeTo into one byte array, which CREATOR reads back into a JceInputStream before
 * readFrom fills a default instance. UserLevelPageInfo stores these objects as values in its task
 * map and uses a default one in its read template.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLevelTaskInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * All four fields are primitives, so none can be null and writeTo always sends every one of
     * them.
     */
    public double dUserExpRate = 0.0;
    public long lGetNum = 0;
    public long lLimitNum = 0;
    public int iNotLimit = 0;

    /**
     * Each initializer value is routed through its setter, so overriding setters run during
     * construction too.
     */
    public UserLevelTaskInfo() {
        setDUserExpRate(dUserExpRate);
        setLGetNum(lGetNum);
        setLLimitNum(lLimitNum);
        setINotLimit(iNotLimit);
    }

    public UserLevelTaskInfo(double dUserExpRate, long lGetNum, long lLimitNum, int iNotLimit) {
        setDUserExpRate(dUserExpRate);
        setLGetNum(lGetNum);
        setLLimitNum(lLimitNum);
        setINotLimit(iNotLimit);
    }

    public static final Parcelable.Creator<UserLevelTaskInfo> CREATOR = new Parcelable.Creator<UserLevelTaskInfo>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelTaskInfo createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public UserLevelTaskInfo[] newArray(int size) {
            return newTypedArray(size);
        }

        /**
         * 构造对象。
         */
        public UserLevelTaskInfo parseFromParcel(Parcel in) {
            // This reads the single byte array writeToParcel wrote; the two must keep matching.
            byte[] bs = in.createByteArray();
            JceInputStream bb = new JceInputStream();
            bb.a(bs);
            UserLevelTaskInfo _r = new UserLevelTaskInfo();
            _r.readFrom(bb);
            return _r;
        }

        /**
         * 构造对象集合。
         */
        public UserLevelTaskInfo[] newTypedArray(int size) {
            return new UserLevelTaskInfo[size];
        }
    };

    public double getDUserExpRate() {
        return dUserExpRate;
    }

    public void setDUserExpRate(double dUserExpRate) {
        this.dUserExpRate = dUserExpRate;
    }

    public long getLGetNum() {
        return lGetNum;
    }

    public void setLGetNum(long lGetNum) {
        this.lGetNum = lGetNum;
    }

    public long getLLimitNum() {
        return lLimitNum;
    }

    public void setLLimitNum(long lLimitNum) {
        this.lLimitNum = lLimitNum;
    }

    public int getINotLimit() {
        return iNotLimit;
    }

    public void setINotLimit(int iNotLimit) {
        this.iNotLimit = iNotLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Exact class comparison means a subclass instance never equals this type.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        UserLevelTaskInfo other = (UserLevelTaskInfo) obj;
        // dUserExpRate is a double handed to JceUtil.a like the other fields. hashCode covers the
        // same four fields, so both methods must change together.
        return (true && JceUtil.a(dUserExpRate, other.dUserExpRate))
                && (true && JceUtil.a(lGetNum, other.lGetNum))
                && (true && JceUtil.a(lLimitNum, other.lLimitNum))
                && (true && JceUtil.a(iNotLimit, other.iNotLimit))
                ;
    }

    @Override
    public int hashCode() {
        // There are four elements, one per field. If all four were 0, Arrays.hashCode would give
        // 31^4 = 923521.
        int[] anInt = new int[4];
        anInt[0] = JceUtil.a(dUserExpRate);
        anInt[1] = JceUtil.a(lGetNum);
        anInt[2] = JceUtil.a(lLimitNum);
        anInt[3] = JceUtil.a(iNotLimit);
        return Arrays.hashCode(anInt);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed here, leaving null as the return value.
        Object _r = null;
        try {
            _r = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return _r;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers 0, 2, 3 and 4 are used here and in readFrom, and 1 is used by neither. Both
        // lists must stay identical for a written object to read back.
        _os.a(dUserExpRate, 0);
        _os.a(lGetNum, 2);
        _os.a(lLimitNum, 3);
        _os.a(iNotLimit, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value and its number. Because parseFromParcel
        // starts from a default instance, those values are 0.0, 0, 0 and 0.
        setDUserExpRate(_is.a(dUserExpRate, 0, false));
        setLGetNum(_is.a(lGetNum, 2, false));
        setLLimitNum(_is.a(lLimitNum, 3, false));
        setINotLimit(_is.a(iNotLimit, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are labelled with their own names in declaration order, matching the order used
        // by equals and hashCode.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(dUserExpRate, "dUserExpRate");
        _ds.a(lGetNum, "lGetNum");
        _ds.a(lLimitNum, "lLimitNum");
        _ds.a(iNotLimit, "iNotLimit");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A new stream per call keeps parcels independent of one another.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    public String className() {
        // This is a fixed name with a different prefix from the package; fullClassName returns the
        // real qualified name.
        return "Nimo.UserLevelTaskInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevelTaskInfo";
    }
}
