/*
 * Holds a result code and a list of room ids, and converts them to and from the Jce stream and
 * Android parcels. writeTo sends the code at tag 0 and the list at tag 1 only when the list is not
 * null. readFrom reads the same tags and uses a static one-element list, shared by all instances,
 * as the argument for tag 1. Parcels carry the writeTo bytes as one byte array, which the CREATOR
 * feeds to readFrom on a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PKRoomIdsRsp extends JceStruct implements Parcelable, Cloneable {

    public PKRoomIdsRsp() {
        this.setICode(this.iCode);
        this.setVRoomIds(this.vRoomIds);

    }

    public PKRoomIdsRsp(int iCode, ArrayList<Long> vRoomIds) {
        this.setICode(iCode);
        this.setVRoomIds(vRoomIds);

    }

    public String className() {
        return "Nimo.PKRoomIdsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKRoomIdsRsp";
    }

    public int iCode = 0;
    /**
     * Null by default and after the no-argument constructor, so callers of getVRoomIds must handle
     * null; the setter stores the given list by reference.
     */
    public ArrayList<Long> vRoomIds = null;

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRoomIdsRsp t = (PKRoomIdsRsp) o;
        return (JceUtil.a(iCode, t.iCode) && JceUtil.a(vRoomIds, t.vRoomIds));

    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(iCode), JceUtil.a(vRoomIds)});
    }

    public Object clone() {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException ex) {


        }

        return o;

    }

    public void writeTo(JceOutputStream _os) {

        // iCode is always passed at tag 0, even when it is 0.
        _os.a(this.iCode, 0);

        if (null != this.vRoomIds) {

            _os.a(this.vRoomIds, 1);

        }

    }

    /**
     * Built once and then reused by every readFrom in the process; since all instances pass this
     * same list, altering its contents would change what later reads pass in.
     */
    static ArrayList<Long> cache_vRoomIds = null;

    public void readFrom(JceInputStream _is) {

        this.setICode(_is.a(this.iCode, 0, false));

        if (null == cache_vRoomIds) {

            cache_vRoomIds = new ArrayList<Long>();

            // The (long) cast makes the literal box to a Long; a bare 0 would box to Integer and
            // fail to compile against ArrayList<Long>.
            cache_vRoomIds.add((long) 0);


        }

        this.setVRoomIds((ArrayList<Long>) _is.a(cache_vRoomIds, 1, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.a(this.iCode, "iCode");

        _ds.a(this.vRoomIds, "vRoomIds");

    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);

        parcel.writeByteArray(_os.b());

    }

    public static final Creator<PKRoomIdsRsp> CREATOR = new Creator() {

        public Object createFromParcel(Parcel parcel) {

            return fromParcel(parcel);

        }

        public Object[] newArray(int size) {

            return createArray(size);

        }

        public PKRoomIdsRsp fromParcel(Parcel parcel) {

            JceInputStream _is = new JceInputStream();

            byte parcelByte[] = parcel.createByteArray();

            _is.a(parcelByte);

            PKRoomIdsRsp nativeTar = new PKRoomIdsRsp();

            nativeTar.readFrom(_is);

            return nativeTar;

        }

        public PKRoomIdsRsp[] createArray(int size) {

            return new PKRoomIdsRsp[size];

        }

    };

}
