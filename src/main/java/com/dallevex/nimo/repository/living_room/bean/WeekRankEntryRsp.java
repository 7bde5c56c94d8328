/*
 * A Jce-encoded response holding one int status. It is written and read under index 0 and carried
 * across a Parcel as the encoded bytes.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekRankEntryRsp extends JceStruct implements Parcelable, Cloneable {

    public int status = 0;

    public WeekRankEntryRsp() {
        // Re-applies the field's initializer, so a new response starts with status 0.
        setStatus(status);
    }

    public WeekRankEntryRsp(int status) {
        setStatus(status);
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        WeekRankEntryRsp t = (WeekRankEntryRsp) o;
        // Equal only for exactly the same class with matching status. hashCode hashes that same
        // single field.
        return (JceUtil.a(status, t.status));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(status)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned
            // instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Status is the only field and goes under index 0. readFrom must read the same index.
        jceOutputStream.a(this.status, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current status and false, along with index 0, to the input stream, then
        // stores the result.
        setStatus(jceInputStream.a(this.status, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer js = new JceDisplayer(sb, level);
        // Hands the status and its name to a JceDisplayer built on sb and level.
        js.a(this.status, "status");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as a single parcel entry that
        // createFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public String className() {
        return "NimoRank.WeekRankEntryRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoRank.WeekRankEntryRsp";
    }

    public static final Creator<WeekRankEntryRsp> CREATOR = new Creator<WeekRankEntryRsp>() {
        @Override
        public WeekRankEntryRsp createFromParcel(Parcel p) {
            // Reads the byte array written by writeToParcel, loads it into a new JceInputStream,
            // and fills a default-constructed response through readFrom.
            byte[] buffer = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            WeekRankEntryRsp o = new WeekRankEntryRsp();
            o.readFrom(jis);
            return o;
        }

        @Override
        public WeekRankEntryRsp[] newArray(int size) {
            return new WeekRankEntryRsp[size];
        }
    };
}
