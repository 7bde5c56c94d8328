/*
 * Pairs an int code with an optional PKRecord as a JceStruct that can cross an Android Parcel.
 * writeTo always emits the code under number 0 and emits the record under number 1 only when it is
 * present. readFrom reads both numbers back, using a static PKRecord shared by all instances for
 * number 1. The Parcel path stores the writeTo bytes as one array, and CREATOR restores them
 * through readFrom into a default instance.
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

public class PKRecordRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * Null by default, and writeTo then leaves number 1 out entirely.
     */
    public PKRecord record = null;

    public PKRecordRsp() {
        setICode(iCode);
        setRecord(record);
    }

    public PKRecordRsp(int iCode, PKRecord record) {
        setICode(iCode);
        setRecord(record);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public PKRecord getRecord() {
        return record;
    }

    public void setRecord(PKRecord record) {
        this.record = record;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        // Equal only when the codes match and the records match; the record comparison goes to
        // JceUtil, so two null records are handled there.
        PKRecordRsp rsp = (PKRecordRsp) o;
        return (JceUtil.a(this.iCode, rsp.iCode)) &&
                (JceUtil.a(this.record, rsp.record));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iCode),
                JceUtil.a(this.record)
        });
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

    public String className() {
        return "Nimo.PKRecordRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRecordRsp";
    }

    /**
     * The code is written even when it is 0, while a null record is skipped, so the output may
     * hold number 0 alone.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iCode, 0);
        if (this.record != null) {
            stream.a(this.record, 1);
        }
    }

    /**
     * Created on the first readFrom that needs it and then shared by all later reads of any
     * PKRecordRsp.
     */
    static PKRecord cache_record;

    public void readFrom(JceInputStream stream) {
        // Passes the current iCode, which on the Parcel path is the default 0, together with
        // number 0.
        setICode(stream.a(this.iCode, 0, false));
        if (cache_record == null) {
            cache_record = new PKRecord();
        }
        // The result is cast to PKRecord before it is stored, replacing any record the object
        // held.
        setRecord((PKRecord) stream.b(cache_record, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.record, "record");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.b());
    }

    /**
     * Restores a PKRecordRsp from the byte array stored by writeToParcel, starting from code 0 and
     * a null record before readFrom runs.
     */
    public static final Parcelable.Creator<PKRecordRsp> CREATOR = new Parcelable.Creator<PKRecordRsp>() {
        @Override
        public PKRecordRsp createFromParcel(Parcel source) {
            final byte[] b = source.createByteArray();
            final JceInputStream inputStream = new JceInputStream();
            inputStream.a(b);
            final PKRecordRsp result = new PKRecordRsp();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public PKRecordRsp[] newArray(int size) {
            return new PKRecordRsp[size];
        }
    };
}
