/*
 * Holds a response made of an int result code and a list of strings, and moves it through a tagged
 * stream with iCode under 0 and vContents under 1. writeTo omits the list when it is null.
 * readFrom passes a static prototype list, built once and shared by all instances, to the stream
 * call for field 1 and stores whatever comes back. The Parcel support stores the encoded stream as
 * one byte array, and CREATOR turns it back into an object through the default constructor and
 * readFrom.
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
 * PK 预设惩罚响应体
 */
public class PKPrefabPunishmentRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 返回结果
     */
    public int iCode = 0;
    /**
     * 内容列表
     */
    public ArrayList<String> vContents = null;

    /**
     * Leaves iCode at 0 and vContents null, since the setters receive the fields' initial values.
     */
    public PKPrefabPunishmentRsp() {
        setICode(iCode);
        setVContents(vContents);
    }

    public PKPrefabPunishmentRsp(int iCode, ArrayList<String> vContents) {
        setICode(iCode);
        setVContents(vContents);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<String> getVContents() {
        return vContents;
    }

    public void setVContents(ArrayList<String> vContents) {
        this.vContents = vContents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PKPrefabPunishmentRsp other = (PKPrefabPunishmentRsp) o;
        // Both lists are cast to Object, so the compiler picks the helper's Object overload for
        // this comparison.
        return (JceUtil.a(iCode, other.iCode) && JceUtil.a((Object) vContents, (Object) other.vContents));
    }

    @Override
    public int hashCode() {
        // With x taken from iCode and y from vContents, Arrays.hashCode yields 961 + 31x + y.
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(vContents)
        });
    }

    @Override
    public Object clone() {
        // Any CloneNotSupportedException is discarded, which leaves null as the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // When vContents is null, nothing is written for field 1, so the encoded form holds only
        // iCode.
        if (null != vContents) {
            _os.a(vContents, 1);
        }
    }

    /**
     * Shared across every instance and created only once, on the first readFrom.
     */
    static ArrayList<String> cache_vContents;

    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        if (cache_vContents == null) {
            cache_vContents = new ArrayList<String>();
            // The prototype list gets one empty string, so it is never empty when it is handed to
            // the stream. Later reads find the list non-null and do not add another string.
            cache_vContents.add("");
        }
        // The unchecked cast relies on the stream call returning an ArrayList of String, and the
        // number 1 must match the one in writeTo.
        setVContents((ArrayList<String>) _is.a((Object) cache_vContents, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(vContents, "vContents");
    }

    /**
     * Class for Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os;
        _os = new JceOutputStream();
        writeTo(_os);
        // The encoded struct goes into the parcel as one byte array, which parseFrom reads back
        // with createByteArray.
        dest.writeByteArray(_os.b());
    }

    public static final Creator<PKPrefabPunishmentRsp> CREATOR = new Creator() {
        @Override
        public PKPrefabPunishmentRsp createFromParcel(Parcel source) {
            return parseFrom(source);
        }

        public PKPrefabPunishmentRsp parseFrom(Parcel _ps) {
            JceInputStream _is;
            byte[] _data = _ps.createByteArray();
            _is = new JceInputStream();
            _is.a(_data);
            PKPrefabPunishmentRsp result = new PKPrefabPunishmentRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public PKPrefabPunishmentRsp[] newArray(int size) {
            return createArray(size);
        }

        public PKPrefabPunishmentRsp[] createArray(int _n) {
            return new PKPrefabPunishmentRsp[_n];
        }
    };

    public String className() {
        return "Nimo.PKPrefabPunishmentRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PKPrefabPunishmentRsp";
    }
}
