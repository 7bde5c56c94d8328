/*
 * Holds an inspection record of a message and two int times, and converts it to and from the JCE
 * wire form under numbers 0, 1 and 2. writeTo, readFrom and display handle the fields in the same
 * order. Parcelable support wraps the bytes from writeTo in a parcel byte array, and CREATOR
 * reverses this by running readFrom on a default instance, so a field added to one of these
 * methods must be added to the others under the same number.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Why and from when to when a mini app is under inspection (extStatus 2).
 */
public class ExtInspection extends JceStruct implements Parcelable, Cloneable {
    public String sMsg = "";
    public int iStartTime = 0;
    public int iEndTime = 0;

    /**
     * A default instance has an empty message and both times at 0; CREATOR builds on this before
     * readFrom runs.
     */
    public ExtInspection() {
        setSMsg(this.sMsg);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
    }

    /**
     * Stores the arguments unchanged; a null sMsg is allowed and is then left out by writeTo.
     */
    public ExtInspection(String sMsg, int iStartTime, int iEndTime) {
        setSMsg(sMsg);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtInspection that = (ExtInspection) o;
        return JceUtil.a(this.sMsg, that.sMsg)
                && JceUtil.a(this.iStartTime, that.iStartTime)
                && JceUtil.a(this.iEndTime, that.iEndTime);
    }

    @Override
    public int hashCode() {
        // One int per field, in the same order as equals, combined by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sMsg), JceUtil.a(this.iStartTime), JceUtil.a(this.iEndTime)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed, leaving the result null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only sMsg can be null, and it is then left out; both times are ints and are always
        // written, even when 0.
        if (this.sMsg != null) {
            _os.c(this.sMsg, 0);
        }
        _os.a(this.iStartTime, 1);
        _os.a(this.iEndTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSMsg(_is.a(0, false));
        // The two int reads also pass the current value, unlike the string read above.
        setIStartTime(_is.a(this.iStartTime, 1, false));
        setIEndTime(_is.a(this.iEndTime, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes each field with its name, in number order, to a JceDisplayer built over the
        // caller's builder and indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sMsg, "sMsg");
        _ds.a(this.iStartTime, "iStartTime");
        _ds.a(this.iEndTime, "iEndTime");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtInspection";
    }

    /**
     * Returns the full name without its leading package segment, so
     * com.duowan.MidExtQuery.ExtInspection becomes MidExtQuery.ExtInspection.
     */
    public String className() {
        return "MidExtQuery.ExtInspection";
    }

    @Override
    public int describeContents() {
        // A value of 0 tells the Parcelable framework the parcel holds no special objects such as
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Goes through writeTo so the parcel bytes match the JCE form exactly.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtInspection> CREATOR = new Parcelable.Creator<ExtInspection>() {
        @Override
        public ExtInspection createFromParcel(Parcel parcel) {
            // Rebuilds the record by feeding the parcel's byte array to readFrom on a fresh
            // default instance.
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            ExtInspection value = new ExtInspection();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtInspection[] newArray(int size) {
            return new ExtInspection[size];
        }
    };
}
