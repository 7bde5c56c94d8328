/*
 * Holds the reply to a user-info lookup, an integer code plus a UserInfo, encoded with the JCE
 * stream API and carried across Android Parcels. writeTo and readFrom pair each field with a fixed
 * number, 0 for iCode and 1 for tUserInfo, so the two methods must stay in step. Parcel transport
 * wraps that same encoding: writeToParcel stores the stream's bytes as one byte array, and CREATOR
 * reads the array back into a fresh instance through readFrom. A static UserInfo is built on the
 * first read and then shared by every instance.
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

public class GetUserInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode;

    public UserInfo tUserInfo;

    public GetUserInfoRsp() {
        this.iCode = 0;
        this.tUserInfo = null;

        // The setters only assign, so these calls store the same defaults again: iCode stays 0 and
        // tUserInfo null.
        this.setICode(this.iCode);
        this.setTUserInfo(this.tUserInfo);
    }

    public GetUserInfoRsp(int iCode, UserInfo tUserInfo) {
        this.iCode = 0;
        this.tUserInfo = null;

        this.setICode(iCode);
        this.setTUserInfo(tUserInfo);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public UserInfo getTUserInfo() {
        return tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a GetUserInfoRsp, even
        // when the fields match.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        GetUserInfoRsp getUserInfoRsp = (GetUserInfoRsp)obj;
        return JceUtil.a(this.iCode, getUserInfoRsp.iCode) && JceUtil.a(this.tUserInfo, getUserInfoRsp.tUserInfo);
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.iCode);
        hashes[1] = JceUtil.a(this.tUserInfo);
        // Arrays.hashCode folds the two values as 31*(31+h0)+h1, so per-field values 5 and 7 give
        // 31*36+7 = 1123.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        // Returns null if super.clone throws CloneNotSupportedException.
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null tUserInfo writes nothing for field 1, while iCode is written every time.
        if (this.tUserInfo != null)
            jceOutputStream.a(this.tUserInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setICode(jceInputStream.a(this.iCode, 0, false));
        // Created once, on the first read by any instance, and handed to the stream call for field
        // 1 on every later read; whatever that call returns is what tUserInfo holds.
        if (cache_tUserInfo == null)
            cache_tUserInfo=new UserInfo();
        this.setTUserInfo((UserInfo)jceInputStream.b(cache_tUserInfo, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.tUserInfo, "tUserInfo");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // These bytes are the parcel's whole payload, and parseGetUserInfoRsp reads them back with
        // createByteArray in the same order.
        byte []b = out.b();
        parcel.writeByteArray(b);
    }

    public static final Parcelable.Creator<GetUserInfoRsp>  CREATOR =
            new Parcelable.Creator()
    {

        public GetUserInfoRsp parseGetUserInfoRsp(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            // A new instance starts with iCode 0, and readFrom passes that value into the stream
            // call for field 0.
            GetUserInfoRsp req = new GetUserInfoRsp();
            req.readFrom(inputStream);
            return req;
        }

        public GetUserInfoRsp[] newGetUserInfoRspArray(int i)
        {
            return new GetUserInfoRsp[i];
        }

        public Object createFromParcel(Parcel parcel)
        {
            return parseGetUserInfoRsp(parcel);
        }

        public Object[] newArray(int i)
        {
            return newGetUserInfoRspArray(i);
        }
    };


    public String className() {
        return "Nimo.GetUserInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserInfoRsp";
    }

    /**
     * Static, so all instances share it; it stays null until the first readFrom.
     */
    static UserInfo cache_tUserInfo;
}
