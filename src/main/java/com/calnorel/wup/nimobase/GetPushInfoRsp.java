/*
 * Holds the seven values of a push-information response and converts them to and from the JCE wire
 * form. writeTo and readFrom both number the fields 0 to 6. The list of CdnPushInfo entries is the
 * only nested value; the rest are strings and ints. writeToParcel and CREATOR wrap that same
 * serialization in one byte array, so parcels and the wire form stay identical. equals, hashCode
 * and display walk the same seven fields in the same order.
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
 * Silences the warnings raised by the raw Creator below and by the unchecked list cast in
 * readFrom.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GetPushInfoRsp extends JceStruct implements Parcelable, Cloneable {
    // Built on the first readFrom as a list holding one default CdnPushInfo, then shared by every
    // instance and every later read.
    static ArrayList<CdnPushInfo> cache_vInfos;
    public String                sUrlBase        = "";
    public String                sCode           = "";
    public int                   iBlacklistInterceptType  = 0;                                         // 拦截类型
    public int                   iBlacklistInterceptFinishTime  = 0;                                         // 拦截结束时间
    // Null by default. A null list is left out entirely by writeTo.
    public ArrayList<CdnPushInfo> vInfos          = null;                                           // 推流CDN信息
    public int                   iCode           = 0;                                              // 错误码
    public String                sErrMsg         = "";                                             // 错误信息
    
    // Sets each field to its own initializer value, giving empty strings, zero ints and a null
    // vInfos.
    public GetPushInfoRsp() {
    	setSUrlBase(this.sUrlBase);
    	setSCode(this.sCode);
    	setIBlacklistInterceptType(this.iBlacklistInterceptType);
    	setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
    	setVInfos(this.vInfos);
    	setICode(this.iCode);
    	setSErrMsg(this.sErrMsg);
    }

    // Stores every argument as given. The list is kept by reference, so later changes the caller
    // makes to it show through this response.
    public GetPushInfoRsp(String urlBase, String code, int interceptType, int finishTime, ArrayList<CdnPushInfo> infos, int resultCode, String errMsg) {
    	setSUrlBase(urlBase);
    	setSCode(code);
    	setIBlacklistInterceptType(interceptType);
    	setIBlacklistInterceptFinishTime(finishTime);
    	setVInfos(infos);
    	setICode(resultCode);
    	setSErrMsg(errMsg);
    }

    public String getSUrlBase() {
        return sUrlBase;
    }

    public void setSUrlBase(String sUrlBase) {
        this.sUrlBase = sUrlBase;
    }

    public String getSCode() {
        return sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public int getIBlacklistInterceptType() {
        return iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType) {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    // Returns the stored list itself, not a copy, so edits to it change this response.
    public ArrayList<CdnPushInfo> getVInfos() {
        return vInfos;
    }

    public void setVInfos(ArrayList<CdnPushInfo> vInfos) {
        this.vInfos = vInfos;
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

    // Equal only for an identical runtime class with all seven fields matching through JceUtil.a,
    // including the list.
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetPushInfoRsp that = (GetPushInfoRsp) o;

        if (!JceUtil.a(this.sUrlBase, that.sUrlBase)) return false;
        if (!JceUtil.a(this.sCode, that.sCode)) return false;
        if (!JceUtil.a(this.iBlacklistInterceptType, that.iBlacklistInterceptType)) return false;
        if (!JceUtil.a(this.iBlacklistInterceptFinishTime, that.iBlacklistInterceptFinishTime)) return false;
        if (!JceUtil.a(this.vInfos, that.vInfos)) return false;
        if (!JceUtil.a(this.iCode, that.iCode)) return false;
        if (!JceUtil.a(this.sErrMsg, that.sErrMsg)) return false;

        return true;
    }

    // Hashes the seven per-field values, in the same order equals checks them, with
    // Arrays.hashCode.
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.sUrlBase),
            JceUtil.a(this.sCode),
            JceUtil.a(this.iBlacklistInterceptType),
            JceUtil.a(this.iBlacklistInterceptFinishTime),
            JceUtil.a(this.vInfos),
            JceUtil.a(this.iCode),
            JceUtil.a(this.sErrMsg)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    // The three strings and the list are passed only when not null, while the three ints are
    // always passed. The numbers 0 to 6 here must match readFrom.
    public void writeTo(JceOutputStream _os) {
        if (this.sUrlBase != null) {
        	_os.c(sUrlBase, 0);
        }
        if (this.sCode != null) {
        	_os.c(sCode, 1);
        }
        _os.a(iBlacklistInterceptType, 2);
        _os.a(iBlacklistInterceptFinishTime, 3);
        if (this.vInfos != null) {
        	_os.a(vInfos, 4);
        }
        _os.a(iCode, 5);
        if (this.sErrMsg != null) {
        	_os.c(sErrMsg, 6);
        }
    }

    // Reads the fields in the order writeTo numbers them and assigns each one through its setter.
    // String reads pass no current value; int reads pass the field's current value.
    public void readFrom(JceInputStream _is) {
        this.setSUrlBase(_is.a(0, false));
        this.setSCode(_is.a(1, false));
        this.setIBlacklistInterceptType(_is.a(iBlacklistInterceptType, 2, false));
        this.setIBlacklistInterceptFinishTime(_is.a(iBlacklistInterceptFinishTime, 3, false));
        // Created once and kept static, holding exactly one CdnPushInfo, before it is passed to
        // the read for number 4.
        if (GetPushInfoRsp.cache_vInfos == null) {
            GetPushInfoRsp.cache_vInfos = new ArrayList<CdnPushInfo>();
            CdnPushInfo _e = new CdnPushInfo();
            GetPushInfoRsp.cache_vInfos.add(_e);
        }
        // The read result arrives as Object and is cast, unchecked, to ArrayList<CdnPushInfo>.
        this.setVInfos((ArrayList<CdnPushInfo>) _is.a(cache_vInfos, 4, false));
        this.setICode(_is.a(iCode, 5, false));
        this.setSErrMsg(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUrlBase, "sUrlBase");
        _ds.a(this.sCode, "sCode");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
        _ds.a(this.vInfos, "vInfos");
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
    }

    public int describeContents() {
        return 0;
    }

    // Writes the serialized response as one byte array, which is the form CREATOR reads back.
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

	public static final Creator<GetPushInfoRsp> CREATOR = new Creator() {
        // Fills a default-constructed response from the parcel's byte array through readFrom. A
        // parcel written by anything else would misalign the field numbers.
        public GetPushInfoRsp readPushInfoRspFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            GetPushInfoRsp _r = new GetPushInfoRsp();
            _r.readFrom(_is);
            return _r;
        }

        public GetPushInfoRsp[] createPushInfoRspArray(int size) {
            return new GetPushInfoRsp[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return readPushInfoRspFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createPushInfoRspArray(size);
        }
    };

    public String className() {
        return "Nimo.GetPushInfoRsp";
    }

    // Must follow the package and class name if the class is moved or renamed.
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetPushInfoRsp";
    }
}
