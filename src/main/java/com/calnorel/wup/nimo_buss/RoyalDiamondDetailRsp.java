/*
 * Wraps a single list of RoyalDiamondDetail entries as the only field of a JCE struct, at tag 0,
 * and lets it travel in Android Parcels as one encoded byte array. writeTo emits the list only
 * when it is non-null. readFrom always replaces the list with whatever the stream call returns. A
 * static, lazily built cache list holding one default RoyalDiamondDetail is shared by all
 * instances and passed to that call.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoyalDiamondDetailRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared: it stays null until the first readFrom, and the same list is then reused
     * for every later read.
     */
    static ArrayList<RoyalDiamondDetail> cache_detailList;
    public static final Creator<RoyalDiamondDetailRsp> CREATOR = new Creator<RoyalDiamondDetailRsp>() {
        public RoyalDiamondDetailRsp[] newArray(int size) {
            return new RoyalDiamondDetailRsp[size];
        }

        public RoyalDiamondDetailRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            RoyalDiamondDetailRsp vRect = new RoyalDiamondDetailRsp();
            vRect.readFrom(jceInputStream);
            return vRect;
        }
    };
    /**
     * Null by default and stored by reference; the getter hands out the live list, so a caller
     * that changes it changes this object.
     */
    public ArrayList<RoyalDiamondDetail> detailList = null;

    public RoyalDiamondDetailRsp(ArrayList<RoyalDiamondDetail> detailList) {
        setDetailList(detailList);
    }

    public RoyalDiamondDetailRsp() {
        setDetailList(this.detailList);
    }

    public ArrayList<RoyalDiamondDetail> getDetailList() {
        return this.detailList;
    }

    /**
     * No copy is made, so the caller and this object share one list after the call.
     */
    public void setDetailList(ArrayList<RoyalDiamondDetail> detailList) {
        this.detailList = detailList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (JceUtil.a(this.detailList, ((RoyalDiamondDetailRsp) o).detailList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A single value x gives 31 + x; a null list still yields a number through JceUtil.a.
        return Arrays.hashCode(new int[]{JceUtil.a(this.detailList)});
    }

    /**
     * Shallow copy: both objects share one ArrayList, so an add or remove through either is seen
     * by the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null list writes nothing, so a default instance encodes as empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.detailList != null) {
            jceOutputStream.a(this.detailList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The cache is seeded with one default RoyalDiamondDetail before its first use and never
        // rebuilt afterwards.
        if (cache_detailList == null) {
            cache_detailList = new ArrayList();
            cache_detailList.add(new RoyalDiamondDetail());
        }
        setDetailList((ArrayList) jceInputStream.a(cache_detailList, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Prints the single list under its field name, using the given builder and int.
        new JceDisplayer(stringBuilder, i).a(this.detailList, "detailList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.RoyalDiamondDetailRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoyalDiamondDetailRsp";
    }
}
