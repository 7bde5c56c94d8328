/*
 * Holds PK top-three fan sync data: two lists of PKFanSyncData at tags 0 and 1 and a single
 * PKFanData at tag 2, each of which may be null. writeTo and readFrom form the JCE codec.
 * writeToParcel wraps the writeTo output in one byte array, and CREATOR reads it back through
 * readFrom on a blank instance. Three static templates, built during the first readFrom, are
 * shared by every instance, and equals, hashCode and display cover all three fields in tag order.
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

/**
 * PK贡献榜Top3同步
 */
public class SyncPKTop3Fans extends JceStruct implements
        Parcelable, Cloneable {

    /**
     * Each of these three templates stays null until the first readFrom creates it, and from then
     * on it is reused by every decode in any instance.
     */
    static ArrayList<PKFanSyncData> cache_vFromFans;
    static ArrayList<PKFanSyncData> cache_vToFans;
    static PKFanData cache_tMVPFan;

    public static final Parcelable.Creator<SyncPKTop3Fans> CREATOR = new Parcelable.Creator<SyncPKTop3Fans>() {
        @Override
        public SyncPKTop3Fans createFromParcel(Parcel source) {
            return readTop3FansFromParcel(source);
        }

        @Override
        public SyncPKTop3Fans[] newArray(int size) {
            return newTop3FansArray(size);
        }

        // Relies on the no-arg constructor leaving all three fields null before readFrom fills
        // them from the parcel's byte array.
        public SyncPKTop3Fans readTop3FansFromParcel(Parcel _aParcel) {
            byte[] stream = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(stream);

            SyncPKTop3Fans _jceStruct = new SyncPKTop3Fans();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public SyncPKTop3Fans[] newTop3FansArray(int size) {
            return new SyncPKTop3Fans[size];
        }
    };

    public ArrayList<PKFanSyncData> vFromFans = null;


    public ArrayList<PKFanSyncData> vToFans = null;


    /**
     * MVP粉丝数据
     */
    public PKFanData tMVPFan = null;


    /**
     * Passing each field its own initializer value leaves vFromFans, vToFans and tMVPFan all null.
     */
    public SyncPKTop3Fans() {
        setVFromFans(vFromFans);
        setVToFans(vToFans);
        setTMVPFan(tMVPFan);
    }

    /**
     * Both lists and the MVP object are kept by reference, so the caller's later changes to them
     * are visible here.
     */
    public SyncPKTop3Fans(ArrayList<PKFanSyncData> vFromFans, ArrayList<PKFanSyncData> vToFans, PKFanData tMVPFan) {
        setVFromFans(vFromFans);
        setVToFans(vToFans);
        setTMVPFan(tMVPFan);
    }

    public ArrayList<PKFanSyncData> getVFromFans() {
        return vFromFans;
    }

    public void setVFromFans(ArrayList<PKFanSyncData> vFromFans) {
        this.vFromFans = vFromFans;
    }


    public ArrayList<PKFanSyncData> getVToFans() {
        return vToFans;
    }

    public void setVToFans(ArrayList<PKFanSyncData> vToFans) {
        this.vToFans = vToFans;
    }


    public PKFanData getTMVPFan() {
        return tMVPFan;
    }

    public void setTMVPFan(PKFanData tMVPFan) {
        this.tMVPFan = tMVPFan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass test makes instances of any subclass unequal to this class even when their
        // fields match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SyncPKTop3Fans _jceStruct = (SyncPKTop3Fans) other;
        return JceUtil.a(vFromFans, _jceStruct.vFromFans)
                && JceUtil.a(vToFans, _jceStruct.vToFans)
                && JceUtil.a(tMVPFan, _jceStruct.tMVPFan)
                ;
    }

    @Override
    public int hashCode() {
        // The three hashes are combined in the same order that equals compares the fields, and
        // Arrays.hashCode is sensitive to that order.
        return Arrays.hashCode(new int[]{JceUtil.a(vFromFans),
                JceUtil.a(vToFans),
                JceUtil.a(tMVPFan)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught here, and null is returned in its place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field here is an object, so when all three are null writeTo passes nothing at all
        // to the stream; each non-null field goes out under its own tag.
        if (vFromFans != null) {
            _os.a(vFromFans, 0);
        }
        if (vToFans != null) {
            _os.a(vToFans, 1);
        }
        if (tMVPFan != null) {
            _os.a(tMVPFan, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // 解码时用作类型的模板
        if (cache_vFromFans == null) {
            cache_vFromFans = new ArrayList<PKFanSyncData>();
            PKFanSyncData fromFan = new PKFanSyncData();
            cache_vFromFans.add(fromFan);
        }
        // Tags 0 and 1 use separate templates even though both hold PKFanSyncData, and each
        // decoded list replaces its field wholesale through an unchecked cast.
        setVFromFans((ArrayList<PKFanSyncData>) _is.a(cache_vFromFans, 0, false));
        if (cache_vToFans == null) {
            cache_vToFans = new ArrayList<PKFanSyncData>();
            PKFanSyncData toFan = new PKFanSyncData();
            cache_vToFans.add(toFan);
        }
        setVToFans((ArrayList<PKFanSyncData>) _is.a(cache_vToFans, 1, false));
        if (cache_tMVPFan == null) {
            cache_tMVPFan = new PKFanData();
        }
        // The single struct at tag 2 goes through _is.b with the shared PKFanData instance, while
        // the two lists above go through _is.a.
        setTMVPFan((PKFanData) _is.b(cache_tMVPFan, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vFromFans, "vFromFans");
        _ds.a(vToFans, "vToFans");
        _ds.a(tMVPFan, "tMVPFan");
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The three fields reach the parcel as one byte array, matching createByteArray in
        // CREATOR.
        dest.writeByteArray(_jos.b());
    }

    public String className() {
        return "Nimo.SyncPKTop3Fans";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SyncPKTop3Fans";
    }

}
