/*
 * Holds a single int, showFlag, and converts it to and from a Jce stream, an Android Parcel and a
 * readable dump. writeTo and readFrom both pair showFlag with the number 0. writeToParcel wraps
 * writeTo's output in one byte array, and CREATOR reads that array back through readFrom on a
 * fresh instance, so the stream methods and the parcel methods must stay in step.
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
 * How the entry icon of an endpoint type shows.
 */
public class ExtTypeIconInfo extends JceStruct implements Parcelable, Cloneable {
    public int showFlag = 0;

    /**
     * Passes the field's own initial value through the setter, so a new object starts with
     * showFlag at 0.
     */
    public ExtTypeIconInfo() {
        setShowFlag(this.showFlag);
    }

    public ExtTypeIconInfo(int showFlag) {
        setShowFlag(showFlag);
    }

    public int getShowFlag() {
        return this.showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtTypeIconInfo that = (ExtTypeIconInfo) o;
        return JceUtil.a(this.showFlag, that.showFlag);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element v gives 31 + v, where v is the int that JceUtil.a
        // returns for showFlag.
        return Arrays.hashCode(new int[]{JceUtil.a(this.showFlag)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws, the exception is swallowed and null is returned, so callers
            // must handle a null copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.showFlag, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The 0 here must match the 0 passed in writeTo; changing either alone breaks round trips
        // through writeToParcel and CREATOR.
        setShowFlag(_is.a(this.showFlag, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.showFlag, "showFlag");
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeIconInfo";
    }

    public String className() {
        return "MidExtQuery.ExtTypeIconInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The byte array handed to the parcel is taken only after writeTo has run, so it holds
        // showFlag.
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<ExtTypeIconInfo> CREATOR = new Parcelable.Creator<ExtTypeIconInfo>() {
        @Override
        public ExtTypeIconInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            // The fresh instance starts from constructor defaults, and readFrom then overwrites
            // them.
            ExtTypeIconInfo value = new ExtTypeIconInfo();
            value.readFrom(_is);
            return value;
        }

        @Override
        public ExtTypeIconInfo[] newArray(int size) {
            return new ExtTypeIconInfo[size];
        }
    };
}
