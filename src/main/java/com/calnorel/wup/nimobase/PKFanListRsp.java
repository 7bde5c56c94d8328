/*
 * Holds a response code and a list of PKFanData entries, encoded with Jce tags 0 and 1 for network
 * and parcel transfer. writeTo always writes the code and writes the list only when non-null.
 * readFrom reads the list through a static cache_vFans object built on first use and shared by all
 * instances. Each PKFanData in the list brings its own nested encoding. The parcel path wraps this
 * same encoding as a byte array.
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

public class PKFanListRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public ArrayList<PKFanData> vFans = null;
    /**
     * Stays null until readFrom first builds it, then is reused for all reads.
     */
    static ArrayList<PKFanData> cache_vFans;
    public static final Creator<PKFanListRsp> CREATOR = new Creator() {
        @Override
        public PKFanListRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PKFanListRsp[] newArray(int size) {
            return newArrayOf(size);
        }
        public PKFanListRsp readFromParcel(Parcel parcel){
            byte[] ba = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(ba);
            PKFanListRsp ret = new PKFanListRsp();
            ret.readFrom(jceis);
            return ret;
        }
        public PKFanListRsp[] newArrayOf(int size){
            return new PKFanListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PKFanListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKFanListRsp";
    }

    /**
     * A default response has code zero and a null list.
     */
    public PKFanListRsp() {
        this.setICode(this.iCode);
        this.setVFans(this.vFans);
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public PKFanListRsp(int iCode, ArrayList<PKFanData> vFans) {
        this.setICode(iCode);
        this.setVFans(vFans);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<PKFanData> getVFans() {
        return this.vFans;
    }

    public void setVFans(ArrayList<PKFanData> vFans) {
        this.vFans = vFans;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            PKFanListRsp pkFanListRsp = (PKFanListRsp)o;
            // Compares iCode first, then the list, returning false at the first mismatch.
            return !JceUtil.a((int)this.iCode, (int)pkFanListRsp.iCode) ? false : JceUtil.a(this.vFans, pkFanListRsp.vFans);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the code and the list in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a((int)this.iCode), JceUtil.a(this.vFans)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.iCode, 0);
        // A null list is left out, so only tag 0 is encoded in that case.
        if (this.vFans != null) {
            os.a(this.vFans, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        this.setICode(is.a(this.iCode, 0, false));
        // Built once as a one-element list holding a default PKFanData, then passed to every later
        // list read.
        if (cache_vFans == null) {
            cache_vFans = new ArrayList();
            PKFanData data = new PKFanData();
            cache_vFans.add(data);
        }

        // The result is cast to a raw ArrayList, so element types are not checked here.
        this.setVFans((ArrayList)is.a(cache_vFans, 1, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _os = new JceDisplayer(os, level);
        _os.a(this.iCode, "iCode");
        _os.a(this.vFans, "vFans");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.b());
    }

}
