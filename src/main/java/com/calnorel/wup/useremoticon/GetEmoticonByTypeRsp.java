/*
 * Holds a reply made of a numeric code, an error message and a map from integer keys to lists of
 * EmoticonInfo, and converts it to and from the JCE stream form. writeTo passes iCode, sErrMsg and
 * mEmoji with indexes 0, 1 and 2, and readFrom reads them back with the same indexes. The
 * Parcelable side stores that stream form as one byte array in an Android Parcel. equals and
 * hashCode cover all three fields.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetEmoticonByTypeRsp extends JceStruct implements Parcelable, Cloneable{
    public int iCode;
    public String sErrMsg;
    public Map<Integer, ArrayList<EmoticonInfo>> mEmoji;

    /**
     * A new reply has iCode 0, an empty sErrMsg and a null mEmoji. readFromParcel starts from this
     * state.
     */
    public GetEmoticonByTypeRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.mEmoji = null;
        this.setICode(0);
        this.setSErrMsg(this.sErrMsg);
        this.setMEmoji(this.mEmoji);
    }

    public GetEmoticonByTypeRsp(int iCode, String sErrMsg, Map<Integer, ArrayList<EmoticonInfo>> mEmoji) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.mEmoji = null;
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setMEmoji(mEmoji);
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

    public Map<Integer, ArrayList<EmoticonInfo>> getMEmoji() {
        return this.mEmoji;
    }

    public void setMEmoji(Map<Integer, ArrayList<EmoticonInfo>> mEmoji) {
        this.mEmoji = mEmoji;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            GetEmoticonByTypeRsp other = (GetEmoticonByTypeRsp)o;
            // After the same-class check, compares iCode, then sErrMsg, then mEmoji. The first
            // difference returns false.
            return !JceUtil.a(this.iCode, other.iCode)?false:(!JceUtil.a(this.sErrMsg, other.sErrMsg)?false:JceUtil.a(this.mEmoji, other.mEmoji));
        }
    }

    /**
     * Must stay in step with equals, so that equal replies produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.mEmoji)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * iCode is a primitive and is always passed. sErrMsg and mEmoji are skipped when null, so a
     * null value adds nothing to the output stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if(null != this.sErrMsg) {
            _os.c(this.sErrMsg, 1);
        }

        if(null != this.mEmoji) {
            _os.a(this.mEmoji, 2);
        }

    }

    /**
     * This map is static, so every instance shares it. It is built on the first readFrom call and
     * reused by every later one.
     */
    static Map<Integer, ArrayList<EmoticonInfo>> cache_mEmoji = null;

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        // Unlike iCode, sErrMsg is read with only its index and a flag; no current value is passed
        // in.
        this.setSErrMsg(_is.a(1, false));
        // The first call builds a map with one entry: key 0 mapped to a list holding one new
        // EmoticonInfo. Only then is the map passed to the stream.
        if(cache_mEmoji == null) {
            cache_mEmoji = new HashMap();
            Integer key = Integer.valueOf(0);
            ArrayList<EmoticonInfo> list = new ArrayList();
            EmoticonInfo info = new EmoticonInfo();
            list.add(info);
            cache_mEmoji.put(key, list);
        }
        this.setMEmoji((Map)_is.a(cache_mEmoji, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.mEmoji, "mEmoji");
    }

    /**
     * Runs writeTo into a new stream and stores the bytes as one array. This is the array that
     * readFromParcel recovers with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp";
    }

    public String className() {
        return "Nimo.GetEmoticonByTypeRsp";
    }

    public static final Creator<GetEmoticonByTypeRsp> CREATOR = new Creator<GetEmoticonByTypeRsp>() {
        public GetEmoticonByTypeRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetEmoticonByTypeRsp[] newArray(int i) {
            return createArray(i);
        }

        // Reads the single byte array, loads it into a new stream, and fills a default-constructed
        // reply through readFrom.
        public GetEmoticonByTypeRsp readFromParcel(Parcel parcel) {
            byte[] _msgBytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_msgBytes);
            GetEmoticonByTypeRsp _msg = new GetEmoticonByTypeRsp();
            _msg.readFrom(_is);
            return _msg;
        }

        public GetEmoticonByTypeRsp[] createArray(int size) {
            return new GetEmoticonByTypeRsp[size];
        }
    };
}
