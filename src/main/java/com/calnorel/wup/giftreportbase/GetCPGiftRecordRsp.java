/*
 * Holds a response with a code, a message and a list of CPGiftRecord entries, written with JCE
 * under the numbers 0, 1 and 2. writeTo skips a null message or a null list, and a default
 * response has a null list, so number 2 is written only once vRecord is set. readFrom reads the
 * list by passing a static list that holds one default CPGiftRecord, built on first use. Parcel
 * transport stores the writeTo bytes as one byte array, and CREATOR reads them back with readFrom.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCPGiftRecordRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Shared by every instance; readFrom builds it once, holding a single default CPGiftRecord.
     */
    static ArrayList<CPGiftRecord> cache_vRecord;

    /**
     * 错误码 */
    public int iCode;

    /**
     * 描述信息 */
    public String sMessage;

    /**
     * 礼物记录列表 */
    public ArrayList<CPGiftRecord> vRecord;

    /**
     * sMessage starts empty but vRecord starts null, so a default response writes only numbers 0
     * and 1.
     */
    public GetCPGiftRecordRsp() {
        setICode(0);
        setSMessage("");
        setVRecord(null);
    }

    public GetCPGiftRecordRsp(int iCode, String sMessage, ArrayList<CPGiftRecord> vRecord) {
        setICode(iCode);
        setSMessage(sMessage);
        setVRecord(vRecord);
    }


    public int getICode() {
        return iCode;
    }

    public void setICode(int _iCode) {
        this.iCode = _iCode;
    }


    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String _sMessage) {
        this.sMessage = _sMessage;
    }


    public ArrayList<CPGiftRecord> getVRecord() {
        return vRecord;
    }

    public void setVRecord(ArrayList<CPGiftRecord> _vRecord) {
        this.vRecord = _vRecord;
    }

    /**
     * Compares the code, the message and the list, the same three values that hashCode uses.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetCPGiftRecordRsp o = (GetCPGiftRecordRsp) _o;
        return (JceUtil.a(iCode, o.iCode) &&
                JceUtil.a(sMessage, o.sMessage) &&
                JceUtil.a(vRecord, o.vRecord));

    }

    @Override
    public int hashCode() {
        int[] values = new int[3];
        values[0] = JceUtil.a(iCode);
        values[1] = JceUtil.a(sMessage);
        values[2] = JceUtil.a(vRecord);
        return Arrays.hashCode(values);
    }

    /**
     * The copy is shallow, so the clone shares the same ArrayList and its CPGiftRecord objects.
     * Returns null if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        // An empty list is still written; only a null list is skipped.
        if (null != vRecord) {
            _os.a(vRecord, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
        // The list is built only while the cache is null, so it holds one element when it is
        // created.
        if (null == cache_vRecord) {
            cache_vRecord = new ArrayList<>();
            CPGiftRecord temp_0 = new CPGiftRecord();
            cache_vRecord.add(temp_0);
        }
        // The result is cast to ArrayList<CPGiftRecord> without a type check.
        setVRecord((ArrayList<CPGiftRecord>) (_is.a(cache_vRecord, 2, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(vRecord, "vRecord");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is ignored; the whole response, list included, travels as one byte array from
     * writeTo.
     */
    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public static final Creator<GetCPGiftRecordRsp> CREATOR = new Creator<GetCPGiftRecordRsp>() {

        @Override
        public GetCPGiftRecordRsp[] newArray(int _count) {
            return new GetCPGiftRecordRsp[_count];
        }

        @Override
        public GetCPGiftRecordRsp createFromParcel(Parcel _parcel) {
            return parseFromParcel(_parcel);
        }

        // Runs readFrom on a new default response, which is the inverse of writeToParcel.
        public GetCPGiftRecordRsp parseFromParcel(Parcel _parcel) {
            byte[] bs = _parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bs);
            GetCPGiftRecordRsp rsp = new GetCPGiftRecordRsp();
            rsp.readFrom(is);
            return rsp;
        }

    };

    public String className() {
        return "Nimo.GetCPGiftRecordRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp";
    }

}
