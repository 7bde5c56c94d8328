/*
 * Carries a request with a base-parameter object, an integer pay channel and a product id string,
 * and converts it to and from a numbered JCE stream and an Android Parcel. writeTo and readFrom
 * use field numbers 0 to 2 in the same order. writeToParcel and CREATOR reuse those methods by
 * passing the stream bytes through the parcel as a single array. The one static cache_baseParam is
 * created on the first readFrom of any instance and reused by every later read.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNormalPkgReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public int payChannel = 0;
    public String prodId = "";

    /**
     * Re-applies the initializers, so baseParam stays null, payChannel 0 and prodId empty until a
     * setter or readFrom changes them.
     */
    public GetNormalPkgReq(){
        setBaseParam(baseParam);
        setPayChannel(payChannel);
        setProdId(prodId);
    }

    public GetNormalPkgReq(BaseParam baseParam, int payChannel, String prodId){
        setBaseParam(baseParam);
        setPayChannel(payChannel);
        setProdId(prodId);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNormalPkgReq other = (GetNormalPkgReq) o;
        // prodId is cast to Object so that the Object-taking overload of the helper is chosen,
        // while payChannel goes through the int overload.
        return JceUtil.a(baseParam, other.baseParam)
                && JceUtil.a(payChannel, other.payChannel)
                && JceUtil.a((Object) prodId, (Object) other.prodId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(payChannel),
                JceUtil.a(prodId)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // baseParam and prodId are written only when non-null, but the primitive payChannel is
        // always written under number 1, so an unset channel still goes out as 0.
        if (baseParam != null) {
            os.a(baseParam, 0);
        }
        os.a(payChannel, 1);
        if (prodId != null) {
            os.c(prodId, 2);
        }
    }

    /**
     * This is shared across all instances and created once, when the first readFrom finds it null.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.b(cache_baseParam, 0, false));
        // Passes the current payChannel, which is 0 on an instance made by CREATOR; the numbers
        // here must stay equal to those in writeTo.
        setPayChannel(is.a(payChannel, 1, false));
        setProdId(is.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.a(baseParam, "baseParam");
        _os.a(payChannel, "payChannel");
        _os.a(prodId, "prodId");
    }

    /**
     * Returning 0 marks no special contents such as file descriptors; the parcel carries only a
     * byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Creator<GetNormalPkgReq> CREATOR = new Creator<GetNormalPkgReq>() {
        @Override
        public GetNormalPkgReq createFromParcel(Parcel parcel) {
            byte b[] = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(b);
            GetNormalPkgReq item = new GetNormalPkgReq();
            item.readFrom(is);
            return item;
        }

        // Required by Parcelable.Creator; the array it returns holds only nulls.
        @Override
        public GetNormalPkgReq[] newArray(int i) {
            return new GetNormalPkgReq[i];
        }
    };

    public String className() {
        return "NimoBuss.GetNormalPkgReq";
    }

    /**
     * This hard-coded string must track the package and class name if either changes.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetNormalPkgReq";
    }

}
