/*
 * Groups a nested PKUserBase, an int iGift and a long fan anchor uid, encoded with Jce tags 0 to 2
 * for network and parcel transfer. writeTo writes the nested struct only when present. readFrom
 * reads it through a lazily built static cache_fan object shared by all instances. The parcel path
 * wraps this same encoding as a byte array in both directions.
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

public class PKFanData extends JceStruct implements Parcelable, Cloneable {
    public PKUserBase fan = null;
    public int iGift = 0;
    public long lFanAnchorUid = 0L;
    /**
     * Created on the first readFrom call and reused afterwards. It is passed to the nested-struct
     * read for tag 0.
     */
    static PKUserBase cache_fan;
    public static final Creator<PKFanData> CREATOR = new Creator() {
        @Override
        public PKFanData createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PKFanData[] newArray(int size) {
            return newArrayOf(size);
        }
        public PKFanData readFromParcel(Parcel parcel){
            byte[] ba = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.a(ba);
            PKFanData ret = new PKFanData();
            ret.readFrom(jceis);
            return ret;
        }
        public PKFanData[] newArrayOf(int size){
            return new PKFanData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PKFanData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKFanData";
    }

    /**
     * Sets fan to null explicitly, so a default instance has no nested user until one is set or
     * read.
     */
    public PKFanData() {
        this.setFan((PKUserBase)null);
        this.setIGift(this.iGift);
        this.setLFanAnchorUid(this.lFanAnchorUid);
    }

    public PKFanData(PKUserBase fan, int iGift, long lFanAnchorUid) {
        this.setFan(fan);
        this.setIGift(iGift);
        this.setLFanAnchorUid(lFanAnchorUid);
    }

    public PKUserBase getFan() {
        return this.fan;
    }

    public void setFan(PKUserBase fan) {
        this.fan = fan;
    }

    public int getIGift() {
        return this.iGift;
    }

    public void setIGift(int iGift) {
        this.iGift = iGift;
    }

    public long getLFanAnchorUid() {
        return this.lFanAnchorUid;
    }

    public void setLFanAnchorUid(long lFanAnchorUid) {
        this.lFanAnchorUid = lFanAnchorUid;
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
            PKFanData pkFanData = (PKFanData)o;
            // Compares fan first, then iGift, then the uid, returning false at the first mismatch.
            // A null fan reaches the helper unchanged.
            return !JceUtil.a(this.fan, pkFanData.fan) ? false : (!JceUtil.a((int)this.iGift, (int)pkFanData.iGift) ? false : JceUtil.a((long)this.lFanAnchorUid, (long)pkFanData.lFanAnchorUid));
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.fan), JceUtil.a((int)this.iGift), JceUtil.a((long)this.lFanAnchorUid)});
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
        // A null fan is left out, so tag 0 is absent from the encoding. The two primitive fields
        // are always written.
        if (this.fan != null) {
            os.a(this.fan, 0);
        }

        os.a(this.iGift, 1);
        os.a(this.lFanAnchorUid, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The shared object is built only once, however many instances call readFrom.
        if (cache_fan == null) {
            cache_fan = new PKUserBase();
        }

        // The nested struct is read through the stream's b method, unlike the primitive fields,
        // and the result is cast to PKUserBase.
        this.setFan((PKUserBase)is.b(cache_fan, 0, false));
        this.setIGift(is.a(this.iGift, 1, false));
        this.setLFanAnchorUid(is.a(this.lFanAnchorUid, 2, false));
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer _os = new JceDisplayer(os, level);
        _os.a(this.fan, "fan");
        _os.a(this.iGift, "iGift");
        _os.a(this.lFanAnchorUid, "lFanAnchorUid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceos = new JceOutputStream();
        writeTo(jceos);
        parcel.writeByteArray(jceos.b());
    }

}
