/*
 * Returns a result code, an error message, a reward status code, two anchor counts and a list of
 * PromoteInfo reward entries, as a JceStruct that can also cross an Android Parcel. writeTo
 * numbers the fields 0 to 5 in declaration order, and readFrom reads them back under the same
 * numbers. The parcel path wraps both of these around a byte array. The list is the only
 * collection field, and readFrom reads it with a shared static one-element list prototype. equals,
 * hashCode and display cover all six fields, so a new field has to be added to every one of them.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGamePromoteInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static list built lazily and shared by every instance. It holds one PromoteInfo and is
     * passed to the read for field 5.
     */
    static ArrayList<PromoteInfo> cache_vRewardConf = null;

    public int iCode = 0;

    public String sErrMsg = "";

    /**
     * Stored as a plain int, with no range check anywhere in this class.
     */
    public int iRewardStatus = 0;

    public int iAnchorTotalNum = 0;

    public int iAnchorUnclaimedNum = 0;

    /**
     * Null by default; writeTo leaves this field out of the output while it is null.
     */
    public ArrayList<PromoteInfo> vRewardConf = null;

    /**
     * Runs the defaults through the setters: code 0, an empty message, status 0, both counts 0 and
     * a null list.
     */
    public GetGamePromoteInfoRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setIRewardStatus(this.iRewardStatus);
        this.setIAnchorTotalNum(this.iAnchorTotalNum);
        this.setIAnchorUnclaimedNum(this.iAnchorUnclaimedNum);
        this.setVRewardConf(this.vRewardConf);
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up in this response.
     */
    public GetGamePromoteInfoRsp(int iCode, String sErrMsg, int iRewardStatus, int iAnchorTotalNum,
        int iAnchorUnclaimedNum, ArrayList<PromoteInfo> vRewardConf) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setIRewardStatus(iRewardStatus);
        this.setIAnchorTotalNum(iAnchorTotalNum);
        this.setIAnchorUnclaimedNum(iAnchorUnclaimedNum);
        this.setVRewardConf(vRewardConf);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIRewardStatus() {
        return iRewardStatus;
    }

    public void setIRewardStatus(int iRewardStatus) {
        this.iRewardStatus = iRewardStatus;
    }

    public int getIAnchorTotalNum() {
        return iAnchorTotalNum;
    }

    public void setIAnchorTotalNum(int iAnchorTotalNum) {
        this.iAnchorTotalNum = iAnchorTotalNum;
    }

    public int getIAnchorUnclaimedNum() {
        return iAnchorUnclaimedNum;
    }

    public void setIAnchorUnclaimedNum(int iAnchorUnclaimedNum) {
        this.iAnchorUnclaimedNum = iAnchorUnclaimedNum;
    }

    public ArrayList<PromoteInfo> getVRewardConf() {
        return vRewardConf;
    }

    public void setVRewardConf(ArrayList<PromoteInfo> vRewardConf) {
        this.vRewardConf = vRewardConf;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The getClass comparison means a subclass instance never equals this class.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        GetGamePromoteInfoRsp mySelf = (GetGamePromoteInfoRsp)other;
        // Equal only when all six fields match; the list comparison is delegated along with the
        // rest.
        return (JceUtil.a(iCode, mySelf.iCode)) && (JceUtil.a(sErrMsg, mySelf.sErrMsg))
            && (JceUtil.a(iRewardStatus, mySelf.iRewardStatus))
            && (JceUtil.a(iAnchorTotalNum, mySelf.iAnchorTotalNum))
            && (JceUtil.a(iAnchorUnclaimedNum, mySelf.iAnchorUnclaimedNum))
            && (JceUtil.a(vRewardConf, mySelf.vRewardConf));
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order.
        int[] hashFields = new int[] {JceUtil.a(iCode), JceUtil.a(sErrMsg),
            JceUtil.a(iRewardStatus), JceUtil.a(iAnchorTotalNum), JceUtil.a(iAnchorUnclaimedNum),
            JceUtil.a(vRewardConf)};

        return Arrays.hashCode(hashFields);
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, null is returned instead of throwing.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only sErrMsg and vRewardConf can be skipped, and only when null; the four ints are
        // always written, zeros included.
        _os.a(iCode, 0);
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
        _os.a(iRewardStatus, 2);
        _os.a(iAnchorTotalNum, 3);
        _os.a(iAnchorUnclaimedNum, 4);
        if (null != vRewardConf) {
            _os.a(vRewardConf, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // The message read under number 1 does not receive the current value, unlike the int reads
        // around it.
        setSErrMsg(_is.a(1, false));
        setIRewardStatus(_is.a(this.iRewardStatus, 2, false));
        setIAnchorTotalNum(_is.a(this.iAnchorTotalNum, 3, false));
        setIAnchorUnclaimedNum(_is.a(this.iAnchorUnclaimedNum, 4, false));
        // The prototype list is built once and then reused by every later decode in every
        // instance.
        if (cache_vRewardConf == null) {
            cache_vRewardConf = new ArrayList<PromoteInfo>();
            PromoteInfo tInfo = new PromoteInfo();
            cache_vRewardConf.add(tInfo);
        }
        // The unchecked cast assumes that the read for field 5 yields an ArrayList of PromoteInfo.
        setVRewardConf((ArrayList<PromoteInfo>)_is.a(cache_vRewardConf, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
        _ds.a(iRewardStatus, "iRewardStatus");
        _ds.a(iAnchorTotalNum, "iAnchorTotalNum");
        _ds.a(iAnchorUnclaimedNum, "iAnchorUnclaimedNum");
        _ds.a(vRewardConf, "vRewardConf");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The parcel holds only the bytes encoded by writeTo, and the flags argument is ignored.
        parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.GetGamePromoteInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp";
    }

    public static final Parcelable.Creator<GetGamePromoteInfoRsp> CREATOR
        = new Parcelable.Creator() {

        @Override
        public GetGamePromoteInfoRsp createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        // Decodes the single byte array written by writeToParcel into a fresh response through
        // readFrom.
        public GetGamePromoteInfoRsp decodeFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetGamePromoteInfoRsp rsp = new GetGamePromoteInfoRsp();
            rsp.readFrom(is);
            return rsp;
        }

        public GetGamePromoteInfoRsp[] createArray(int size) {
            return new GetGamePromoteInfoRsp[size];
        }

        @Override
        public GetGamePromoteInfoRsp[] newArray(int size) {
            return createArray(size);
        }
    };

}
