/*
 * Holds iHadRound, a CampSupportInfo in tInfo, and iCamp, which writeTo and readFrom pair by the
 * tags 0, 1 and 2. tInfo is the only field that can be missing from the encoding. writeToParcel
 * and CREATOR wrap that encoding in one byte array, so both paths decode the same way.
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

public class GetUserCampSupportInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public int iHadRound = 0;
    public CampSupportInfo tInfo = null;
    public int iCamp = 0;

    /**
     * Each setter receives the field's initial value, so tInfo starts null and both ints 0;
     * setICamp(iCamp) reads the same field as this.iCamp.
     */
    public GetUserCampSupportInfoRsp() {
        setIHadRound(this.iHadRound);
        setTInfo(this.tInfo);
        setICamp(iCamp);
    }

    public GetUserCampSupportInfoRsp(int iHadRound, CampSupportInfo tInfo, int iCamp) {
        setIHadRound(iHadRound);
        // tInfo is kept as the reference the caller passed, so later changes to that object show
        // up here.
        setTInfo(tInfo);
        setICamp(iCamp);
    }

    public int getIHadRound() {
        return this.iHadRound;
    }

    public void setIHadRound(int iHadRound) {
        this.iHadRound = iHadRound;
    }

    public CampSupportInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(CampSupportInfo tInfo) {
        this.tInfo = tInfo;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact getClass matching rules out equality with subclass instances.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        GetUserCampSupportInfoRsp t = (GetUserCampSupportInfoRsp) obj;

        return (JceUtil.a(this.iHadRound, t.iHadRound)) && (JceUtil.a(this.tInfo, t.tInfo)) && (JceUtil.a(this.iCamp, t.iCamp));
    }

    @Override
    public int hashCode() {
        // The three slots fold as ((31 + h0) * 31 + h1) * 31 + h2, so iHadRound weighs most.
        int[] args = new int[3];
        args[0] = JceUtil.a(this.iHadRound);
        args[1] = JceUtil.a(this.tInfo);
        args[2] = JceUtil.a(this.iCamp);
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The result stays null if CloneNotSupportedException is thrown.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iHadRound, 0);

        // A null tInfo leaves tag 1 out, while tags 0 and 2 are always passed.
        if (this.tInfo != null) {
            _os.a(this.tInfo, 1);
        }

        _os.a(this.iCamp, 2);
    }

    /**
     * Shared by every instance, since it is static, and built once by the first readFrom.
     */
    static CampSupportInfo cache_tInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        setIHadRound(_is.a(this.iHadRound, 0, false));

        if (cache_tInfo == null) {
            cache_tInfo = new CampSupportInfo();
        }

        // The stream's result is cast to CampSupportInfo and replaces tInfo.
        setTInfo((CampSupportInfo) _is.b(cache_tInfo, 1, false));

        setICamp(_is.a(this.iCamp, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iHadRound, "iHadRound");
        _ds.a(this.tInfo, "tInfo");
        _ds.a(this.iCamp, "iCamp");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserCampSupportInfoRsp";
    }

    public String className() {
        return "Nimo.GetUserCampSupportInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel gets a single byte array, which decodeFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetUserCampSupportInfoRsp> CREATOR = new Parcelable.Creator() {
        public GetUserCampSupportInfoRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            // A fresh instance supplies zero and null fallbacks to readFrom.
            GetUserCampSupportInfoRsp rsp = new GetUserCampSupportInfoRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetUserCampSupportInfoRsp[] allocArray(int size) {
            return new GetUserCampSupportInfoRsp[size];
        }

        @Override
        public Object[] newArray(int size) {
            return this.allocArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.decodeFromParcel(parcel);
        }
    };
}
