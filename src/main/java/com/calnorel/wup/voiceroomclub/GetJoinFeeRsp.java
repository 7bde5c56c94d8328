/*
 * Holds a reply carrying a result code, an error message and four int amounts named as a join fee,
 * a minimum fee, a maximum fee and a room owner reward. writeTo turns an instance into bytes and
 * readFrom reads it back, with each field under a fixed number from 0 to 5 that follows the
 * constructor's argument order. writeToParcel and CREATOR wrap that same byte form in a Parcel as
 * a single byte array. equals and hashCode cover all six fields, so any new field must be added to
 * writeTo, readFrom, equals, hashCode and display alike.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetJoinFeeRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetJoinFeeRsp> CREATOR = new Parcelable.Creator<GetJoinFeeRsp>() {
        @Override
        public GetJoinFeeRsp createFromParcel(Parcel serializationData) {
            byte[] bytes = serializationData.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            GetJoinFeeRsp value = new GetJoinFeeRsp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetJoinFeeRsp[] newArray(int size) {
            return new GetJoinFeeRsp[size];
        }
    };
    public int iCode = 0;
    public int iJoinFee = 0;
    public int iMaxFee = 0;
    public int iMinFee = 0;
    public int iRoomOwnerReward = 0;
    /**
     * Starts as an empty string rather than null, so a fresh reply writes number 1; only an
     * explicit null from a setter or the constructor drops it from the output.
     */
    public String sErrMsg = "";

    /**
     * Each setter only assigns, so the no-arg form keeps the field initializers: zeros and an
     * empty message.
     */
    public GetJoinFeeRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIJoinFee(this.iJoinFee);
        setIMinFee(this.iMinFee);
        setIMaxFee(this.iMaxFee);
        setIRoomOwnerReward(this.iRoomOwnerReward);
    }

    public GetJoinFeeRsp(int iCode, String sErrMsg, int iJoinFee, int iMinFee, int iMaxFee, int iRoomOwnerReward) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIJoinFee(iJoinFee);
        setIMinFee(iMinFee);
        setIMaxFee(iMaxFee);
        setIRoomOwnerReward(iRoomOwnerReward);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIJoinFee() {
        return this.iJoinFee;
    }

    public void setIJoinFee(int iJoinFee) {
        this.iJoinFee = iJoinFee;
    }

    public int getIMinFee() {
        return this.iMinFee;
    }

    public void setIMinFee(int iMinFee) {
        this.iMinFee = iMinFee;
    }

    public int getIMaxFee() {
        return this.iMaxFee;
    }

    public void setIMaxFee(int iMaxFee) {
        this.iMaxFee = iMaxFee;
    }

    public int getIRoomOwnerReward() {
        return this.iRoomOwnerReward;
    }

    public void setIRoomOwnerReward(int iRoomOwnerReward) {
        this.iRoomOwnerReward = iRoomOwnerReward;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain reply even with
     * matching fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetJoinFeeRsp that = (GetJoinFeeRsp) o;
        if (!JceUtil.a(this.iCode, that.iCode) || !JceUtil.a(this.sErrMsg, that.sErrMsg) || !JceUtil.a(this.iJoinFee, that.iJoinFee) || !JceUtil.a(this.iMinFee, that.iMinFee) || !JceUtil.a(this.iMaxFee, that.iMaxFee) || !JceUtil.a(this.iRoomOwnerReward, that.iRoomOwnerReward)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.iJoinFee), JceUtil.a(this.iMinFee), JceUtil.a(this.iMaxFee), JceUtil.a(this.iRoomOwnerReward)});
    }

    /**
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException, so
     * callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // Skips number 1 when the message is null; the int fields have no such check and are
        // written even when 0.
        if (errMsg != null) {
            _os.c(errMsg, 1);
        }
        _os.a(this.iJoinFee, 2);
        _os.a(this.iMinFee, 3);
        _os.a(this.iMaxFee, 4);
        _os.a(this.iRoomOwnerReward, 5);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        // Unlike the int reads, no current field value is passed here, only the number 1 and
        // false.
        setSErrMsg(_is.a(1, false));
        setIJoinFee(_is.a(this.iJoinFee, 2, false));
        setIMinFee(_is.a(this.iMinFee, 3, false));
        setIMaxFee(_is.a(this.iMaxFee, 4, false));
        setIRoomOwnerReward(_is.a(this.iRoomOwnerReward, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.iJoinFee, "iJoinFee");
        _ds.a(this.iMinFee, "iMinFee");
        _ds.a(this.iMaxFee, "iMaxFee");
        _ds.a(this.iRoomOwnerReward, "iRoomOwnerReward");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the whole JCE byte form in one byte array; createFromParcel must read it back with
     * createByteArray in the same single step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.b());
    }

    public String className() {
        return "Nimo.GetJoinFeeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetJoinFeeRsp";
    }
}
