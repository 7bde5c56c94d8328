/*
 * Carries a single int error code and serializes it through JCE streams under index 0, with Parcel
 * support built on the same bytes. Both constructors go through setIErrorCode. readFromParcel
 * always decodes into a new instance made by the no-argument constructor, whose code starts at 0.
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

/**
 * <p/>
 * 参加粉丝抽奖的返回结果
 */


public class JoinFansLotteryRsp extends JceStruct implements Parcelable, Cloneable {



    public JoinFansLotteryRsp() {
        setIErrorCode(0);
    }

    public JoinFansLotteryRsp(
            int iErrorCode
    ) {

        setIErrorCode(iErrorCode);
    }
    /**
     * 错误码
     */
    public int iErrorCode = 0;
    public int getIErrorCode() {
        return this.iErrorCode;
    }
    public void setIErrorCode(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JoinFansLotteryRsp t = (JoinFansLotteryRsp) o;
        // The exact-class check comes first, so subclasses never compare equal; the single field
        // is then compared through JceUtil.a.
        return (JceUtil.a(iErrorCode, t.iErrorCode))
                ;
    }
    public int hashCode() {
        // Wrapping the one value in an array makes the result 31 plus that value, not the value
        // itself; for example, a JceUtil.a result of 5 gives 36.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iErrorCode)
        });
    }
    /**
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    public void writeTo(JceOutputStream _os) {
        // iErrorCode is always passed, even when it is 0, with index 0, the same index readFrom
        // uses.
        _os.a(iErrorCode, 0);

    }
    public void readFrom(JceInputStream _is) {
        // The current iErrorCode is passed to _is.a along with index 0; on a fresh instance that
        // value is 0.
        this.setIErrorCode(_is.a(iErrorCode, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iErrorCode, "iErrorCode");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Because of the raw Creator type, createFromParcel and newArray return Object and forward to
     * readFromParcel and newTypedArray.
     */
    public static final Parcelable.Creator<JoinFansLotteryRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public JoinFansLotteryRsp readFromParcel(Parcel in) {
            byte [] bystrDatas = in.createByteArray();

            JceInputStream is = new JceInputStream();
            is.a(bystrDatas);

            JoinFansLotteryRsp result = new JoinFansLotteryRsp();
            result.readFrom(is);
            return result;
        }

        public JoinFansLotteryRsp[] newTypedArray(int size) {
            return new JoinFansLotteryRsp[size];
        }
    };

    public String className() {
        return "Nimo.JoinFansLotteryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.JoinFansLotteryRsp";
    }

}
