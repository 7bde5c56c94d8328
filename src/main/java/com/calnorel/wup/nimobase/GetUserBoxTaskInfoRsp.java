/*
 * Holds a response made of lUid, iBoxListSize, vBoxList, lTotalCoin and iHaveReceiveDouble, which
 * writeTo and readFrom pair by the tags 0 to 4 in that order. writeToParcel and CREATOR carry the
 * same encoding as one byte array, so a field added to writeTo and readFrom also crosses Parcels.
 * iBoxListSize is stored and sent as given, and no code here keeps it equal to the size of
 * vBoxList.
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

public class GetUserBoxTaskInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public long lUid = 0L;
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    public long lTotalCoin = 0L;
    public int iHaveReceiveDouble = 0;

    /**
     * Every setter is handed the field's own initial value, so a new instance has zeros and a null
     * vBoxList.
     */
    public GetUserBoxTaskInfoRsp() {
        setLUid(this.lUid);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
        setLTotalCoin(this.lTotalCoin);
        setIHaveReceiveDouble(this.iHaveReceiveDouble);
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up in this object.
     */
    public GetUserBoxTaskInfoRsp(long lUid, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, long lTotalCoin, int iHaveReceiveDouble) {
        setLUid(lUid);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
        setLTotalCoin(lTotalCoin);
        setIHaveReceiveDouble(iHaveReceiveDouble);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public long getLTotalCoin() {
        return this.lTotalCoin;
    }

    public void setLTotalCoin(long lTotalCoin) {
        this.lTotalCoin = lTotalCoin;
    }

    public int getIHaveReceiveDouble() {
        return this.iHaveReceiveDouble;
    }

    public void setIHaveReceiveDouble(int iHaveReceiveDouble) {
        this.iHaveReceiveDouble = iHaveReceiveDouble;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass is compared, so a subclass instance is never equal to this one.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        GetUserBoxTaskInfoRsp t = (GetUserBoxTaskInfoRsp) obj;

        return (JceUtil.a(this.lUid, t.lUid)) && (JceUtil.a(this.iBoxListSize, t.iBoxListSize)) && (JceUtil.a((Object) this.vBoxList, (Object) t.vBoxList)) && (JceUtil.a(this.lTotalCoin, t.lTotalCoin)) && (JceUtil.a(this.iHaveReceiveDouble, t.iHaveReceiveDouble));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each slot multiplies by 31 and adds the slot. Slot 0
        // therefore ends up weighted by 31^4 = 923521 and slot 4 by 1, and int overflow wraps.
        int[] args = new int[5];
        args[0] = JceUtil.a(this.lUid);
        args[1] = JceUtil.a(this.iBoxListSize);
        args[2] = JceUtil.a(this.vBoxList);
        args[3] = JceUtil.a(this.lTotalCoin);
        args[4] = JceUtil.a(this.iHaveReceiveDouble);
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // On CloneNotSupportedException the result stays null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        _os.a(this.iBoxListSize, 1);

        // When vBoxList is null tag 2 is omitted; the four numeric tags are always passed.
        if (this.vBoxList != null) {
            _os.a(this.vBoxList, 2);
        }

        _os.a(this.lTotalCoin, 3);
        _os.a(this.iHaveReceiveDouble, 4);
    }

    /**
     * Static and shared by all instances: the first readFrom builds it as a list holding one
     * BoxTaskUserInfo, and every later call reuses it.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, as writeTo passes them, with each field's current
        // value given as the fallback.
        setLUid(_is.a(this.lUid, 0, false));

        setIBoxListSize(_is.a(this.iBoxListSize, 1, false));

        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            BoxTaskUserInfo info = new BoxTaskUserInfo();
            cache_vBoxList.add(info);
        }

        // The stream's result gets an unchecked cast to ArrayList<BoxTaskUserInfo> and replaces
        // the current list.
        setVBoxList((ArrayList<BoxTaskUserInfo>) _is.a((Object) cache_vBoxList, 2, false));

        setLTotalCoin(_is.a(this.lTotalCoin, 3, false));

        setIHaveReceiveDouble(_is.a(this.iHaveReceiveDouble, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iBoxListSize, "iBoxListSize");
        _ds.a(this.vBoxList, "vBoxList");
        _ds.a(this.lTotalCoin, "lTotalCoin");
        _ds.a(this.iHaveReceiveDouble, "iHaveReceiveDouble");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp";
    }

    public String className() {
        return "Nimo.GetUserBoxTaskInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel gets one byte array and nothing else, which createByteArray in
        // decodeFromParcel reads back.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetUserBoxTaskInfoRsp> CREATOR = new Parcelable.Creator() {
        public GetUserBoxTaskInfoRsp decodeFromParcel(Parcel parcel) {
            // The new instance's zero and null fields are the fallbacks that readFrom passes for
            // any tag missing from these bytes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bytes);
            GetUserBoxTaskInfoRsp rsp = new GetUserBoxTaskInfoRsp();
            rsp.readFrom(jis);

            return rsp;
        }

        public GetUserBoxTaskInfoRsp[] allocArray(int size) {
            return new GetUserBoxTaskInfoRsp[size];
        }

        @Override
        public Object[] newArray(int size) {
            // Delegates to allocArray, so the array's runtime type is GetUserBoxTaskInfoRsp[] with
            // null entries.
            return this.allocArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.decodeFromParcel(parcel);
        }
    };
}
