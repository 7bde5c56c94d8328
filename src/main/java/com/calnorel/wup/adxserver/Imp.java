/*
 * Describes one requested slot as an int, a string and an int. writeTo passes them as fields 0, 1
 * and 2, and readFrom reads them back under the same numbers. AdReqV2 carries a list of these and
 * seeds its read template with one. The Parcelable methods round-trip the same bytes.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One ad slot asked for: the slot code and how many ads it wants.
 */
public class Imp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts at 0 and is always passed by writeTo, since a primitive cannot be null.
     */
    public int id = 0;
    public String slotCode = "";
    /**
     * Also defaults to 0; nothing here checks that the count is positive.
     */
    public int slotCnt = 0;

    public Imp() {
        setId(this.id);
        setSlotCode(this.slotCode);
        setSlotCnt(this.slotCnt);
    }

    public Imp(int id, String slotCode, int slotCnt) {
        setId(id);
        setSlotCode(slotCode);
        setSlotCnt(slotCnt);
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlotCode() {
        return this.slotCode;
    }

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    public int getSlotCnt() {
        return this.slotCnt;
    }

    public void setSlotCnt(int slotCnt) {
        this.slotCnt = slotCnt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Imp that = (Imp) o;
        // The two ints and the string must all match.
        return JceUtil.a(this.id, that.id)
                && JceUtil.a(this.slotCode, that.slotCode)
                && JceUtil.a(this.slotCnt, that.slotCnt);
    }

    @Override
    public int hashCode() {
        // With per-field hashes 1, 2 and 3 the result is ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.slotCode), JceUtil.a(this.slotCnt)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints go out unconditionally; only slotCode is skipped, and only when it is null.
        _os.a(this.id, 0);
        if (this.slotCode != null) {
            _os.c(this.slotCode, 1);
        }
        _os.a(this.slotCnt, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read is given the current field value, which is 0 on an Imp fresh from CREATOR.
        setId(_is.a(this.id, 0, false));
        setSlotCode(_is.a(1, false));
        setSlotCnt(_is.a(this.slotCnt, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.slotCode, "slotCode");
        _ds.a(this.slotCnt, "slotCnt");
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.Imp";
    }

    public String className() {
        return "AdxServer.Imp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<Imp> CREATOR = new Parcelable.Creator<Imp>() {
        @Override
        public Imp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Decodes a new Imp from the stored array; writeTo and readFrom must keep numbers 0 to
            // 2 in step.
            _is.a(parcel.createByteArray());
            Imp value = new Imp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public Imp[] newArray(int size) {
            return new Imp[size];
        }
    };
}
