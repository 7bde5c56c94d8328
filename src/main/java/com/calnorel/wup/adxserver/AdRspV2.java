/*
 * Wraps the answer's list of SlotAd entries as field 0 of one message. writeTo passes the list
 * when it is not null. readFrom reads it back using a shared one-element template list, and the
 * Parcelable methods carry the same bytes across a Parcel.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ad answer: the ads of each slot asked for.
 */
public class AdRspV2 extends JceStruct implements Parcelable, Cloneable {
    /**
     * Filled on the first readFrom with a single SlotAd, then reused by every later read of any
     * instance.
     */
    static ArrayList<SlotAd> cache_data;

    /**
     * null by default, so a fresh answer passes nothing at all in writeTo.
     */
    public ArrayList<SlotAd> data = null;

    public AdRspV2() {
        setData(this.data);
    }

    public AdRspV2(ArrayList<SlotAd> data) {
        setData(data);
    }

    public ArrayList<SlotAd> getData() {
        return this.data;
    }

    public void setData(ArrayList<SlotAd> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdRspV2 that = (AdRspV2) o;
        // With a single field, equality of two answers depends only on their data lists.
        return JceUtil.a(this.data, that.data);
    }

    @Override
    public int hashCode() {
        // For one element h, Arrays.hashCode gives 31+h.
        return Arrays.hashCode(new int[]{JceUtil.a(this.data)});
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
        // A null list sends no field, unlike an empty list, which is still passed.
        if (this.data != null) {
            _os.a(this.data, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            // Seeding with one SlotAd hands the read call an element instance together with the
            // list.
            cache_data.add(new SlotAd());
        }
        setData((ArrayList<SlotAd>) _is.a(cache_data, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.data, "data");
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.AdRspV2";
    }

    public String className() {
        return "AdxServer.AdRspV2";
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

    public static final Parcelable.Creator<AdRspV2> CREATOR = new Parcelable.Creator<AdRspV2>() {
        @Override
        public AdRspV2 createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Takes back the array that writeToParcel stored with writeByteArray; the two calls
            // must stay paired.
            _is.a(parcel.createByteArray());
            AdRspV2 value = new AdRspV2();
            value.readFrom(_is);
            return value;
        }

        @Override
        public AdRspV2[] newArray(int size) {
            return new AdRspV2[size];
        }
    };
}
