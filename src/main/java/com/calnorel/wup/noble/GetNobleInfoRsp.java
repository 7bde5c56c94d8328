/*
 * Holds a response that combines several things: a result code and error text, a long id, nickname
 * and avatar strings, a NobleInfo object, two maps from Integer to lists of NoblePrice, a second
 * long, and a list of NobleConfig. writeTo emits these fields under numbers 0 to 10 with 6 left
 * unused, and readFrom reads them back under the same numbers in the same order. Four static cache
 * objects are created on the first readFrom and shared by every instance; readFrom passes them to
 * the stream alongside the nested fields. The Parcelable methods reuse writeTo and readFrom,
 * moving the serialized bytes as a single byte array.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetNobleInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * These four statics are assigned only inside readFrom, each one the first time it is found
     * null. They are never replaced after that, so every read in any instance uses the same
     * objects.
     */
    static Map<Integer, ArrayList<NoblePrice>> cache_mDiscountPrice;
    static Map<Integer, ArrayList<NoblePrice>> cache_mNoblePrice;
    static NobleInfo cache_tNobleInfo;
    static ArrayList<NobleConfig> cache_vAllConfig;
    public int iCode = 0;
    public long lDiscountRemainS = 0;
    public long lNimoId = 0;
    public String sAvatarUrl = "";
    public String sErrMsg = "";
    public String sNickName = "";
    public NobleInfo tNobleInfo = null;
    /**
     * Null until a value is set. writeTo then leaves number 7 out of the output.
     */
    public Map<Integer, ArrayList<NoblePrice>> mNoblePrice = null;
    public Map<Integer, ArrayList<NoblePrice>> mDiscountPrice = null;
    public ArrayList<NobleConfig> vAllConfig = null;

    /**
     * The setter calls reassign the initializer values: 0 for the numbers, empty strings for the
     * texts, and null for the NobleInfo, both maps and the list.
     */
    public GetNobleInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLNimoId(this.lNimoId);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setTNobleInfo(this.tNobleInfo);
        setMNoblePrice(this.mNoblePrice);
        setLDiscountRemainS(this.lDiscountRemainS);
        setMDiscountPrice(this.mDiscountPrice);
        setVAllConfig(this.vAllConfig);
    }

    /**
     * The NobleInfo, both maps and the list are stored as given, not copied. Later changes the
     * caller makes to them show up in this response and in what writeTo emits.
     */
    public GetNobleInfoRsp(int iCode, String sErrMsg, long lNimoId, String sNickName, String sAvatarUrl, NobleInfo tNobleInfo, Map<Integer, ArrayList<NoblePrice>> mNoblePrice, long lDiscountRemainS, Map<Integer, ArrayList<NoblePrice>> mDiscountPrice, ArrayList<NobleConfig> vAllConfig) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLNimoId(lNimoId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setTNobleInfo(tNobleInfo);
        setMNoblePrice(mNoblePrice);
        setLDiscountRemainS(lDiscountRemainS);
        setMDiscountPrice(mDiscountPrice);
        setVAllConfig(vAllConfig);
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

    public long getLNimoId() {
        return this.lNimoId;
    }

    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public NobleInfo getTNobleInfo() {
        return this.tNobleInfo;
    }

    public void setTNobleInfo(NobleInfo tNobleInfo) {
        this.tNobleInfo = tNobleInfo;
    }

    public Map<Integer, ArrayList<NoblePrice>> getMNoblePrice() {
        return this.mNoblePrice;
    }

    public void setMNoblePrice(Map<Integer, ArrayList<NoblePrice>> mNoblePrice) {
        this.mNoblePrice = mNoblePrice;
    }

    public long getLDiscountRemainS() {
        return this.lDiscountRemainS;
    }

    public void setLDiscountRemainS(long lDiscountRemainS) {
        this.lDiscountRemainS = lDiscountRemainS;
    }

    public Map<Integer, ArrayList<NoblePrice>> getMDiscountPrice() {
        return this.mDiscountPrice;
    }

    public void setMDiscountPrice(Map<Integer, ArrayList<NoblePrice>> mDiscountPrice) {
        this.mDiscountPrice = mDiscountPrice;
    }

    public ArrayList<NobleConfig> getVAllConfig() {
        return this.vAllConfig;
    }

    public void setVAllConfig(ArrayList<NobleConfig> vAllConfig) {
        this.vAllConfig = vAllConfig;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNobleInfoRsp other = (GetNobleInfoRsp) o;
        // Works out to true only when all ten field pairs match. The first pair that differs ends
        // the check.
        return !JceUtil.a(this.iCode, other.iCode) || !JceUtil.a(this.sErrMsg, other.sErrMsg) || !JceUtil.a(this.lNimoId, other.lNimoId) || !JceUtil.a(this.sNickName, other.sNickName) || !JceUtil.a(this.sAvatarUrl, other.sAvatarUrl) || !JceUtil.a(this.tNobleInfo, other.tNobleInfo) || !JceUtil.a(this.mNoblePrice, other.mNoblePrice) || !JceUtil.a(this.lDiscountRemainS, other.lDiscountRemainS) || !JceUtil.a(this.mDiscountPrice, other.mDiscountPrice) || !JceUtil.a(this.vAllConfig, other.vAllConfig) ? false : true;
    }

    public int hashCode() {
        // Hashes the same ten fields in the same order that equals compares them, so equal
        // responses give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.lNimoId), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.tNobleInfo), JceUtil.a(this.mNoblePrice), JceUtil.a(this.lDiscountRemainS), JceUtil.a(this.mDiscountPrice), JceUtil.a(this.vAllConfig)});
    }

    /**
     * Returns null instead of passing CloneNotSupportedException on to the caller.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Numbers 0, 2 and 8 are written on every call. Every string, object, map and list field
        // is written only when it is non-null. A response with all of those null therefore carries
        // just those three numbers.
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            _os.c(errMsg, 1);
        }
        _os.a(this.lNimoId, 2);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.c(nickName, 3);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.c(avatarUrl, 4);
        }
        NobleInfo nobleInfo = this.tNobleInfo;
        if (nobleInfo != null) {
            _os.a(nobleInfo, 5);
        }
        Map<Integer, ArrayList<NoblePrice>> noblePrice = this.mNoblePrice;
        if (noblePrice != null) {
            // Number 6 is not used by writeTo or readFrom. This map goes under 7, and a new field
            // must not reuse a number that is already paired with another field.
            _os.a(noblePrice, 7);
        }
        _os.a(this.lDiscountRemainS, 8);
        Map<Integer, ArrayList<NoblePrice>> discountPrice = this.mDiscountPrice;
        if (discountPrice != null) {
            _os.a(discountPrice, 9);
        }
        ArrayList<NobleConfig> allConfig = this.vAllConfig;
        if (allConfig != null) {
            _os.a(allConfig, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads the numbers in the same order writeTo writes them. The long and int values passed
        // along are 0 on an instance that CREATOR has just built.
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setLNimoId(_is.a(this.lNimoId, 2, false));
        setSNickName(_is.a(3, false));
        setSAvatarUrl(_is.a(4, false));
        // Created once and shared. Every read after the first passes the same NobleInfo object.
        if (cache_tNobleInfo == null) {
            cache_tNobleInfo = new NobleInfo();
        }
        setTNobleInfo((NobleInfo) _is.b(cache_tNobleInfo, 5, false));
        // Built with a single entry: key 0 mapped to a one-element list holding a default
        // NoblePrice. This mirrors the Integer-to-list-of-NoblePrice shape of the field.
        if (cache_mNoblePrice == null) {
            cache_mNoblePrice = new HashMap<>();
            ArrayList<NoblePrice> noblePrices = new ArrayList<>();
            noblePrices.add(new NoblePrice());
            cache_mNoblePrice.put(0, noblePrices);
        }
        // The raw Map cast lets the stream result go into the typed setter. That cast is
        // unchecked, so the element types are not checked at this point.
        setMNoblePrice((Map) _is.a(cache_mNoblePrice, 7, false));
        setLDiscountRemainS(_is.a(this.lDiscountRemainS, 8, false));
        // Has the same single-entry shape as cache_mNoblePrice but is a separate object, so the
        // two map fields never share one cache.
        if (cache_mDiscountPrice == null) {
            cache_mDiscountPrice = new HashMap<>();
            ArrayList<NoblePrice> discountPrices = new ArrayList<>();
            discountPrices.add(new NoblePrice());
            cache_mDiscountPrice.put(0, discountPrices);
        }
        setMDiscountPrice((Map) _is.a(cache_mDiscountPrice, 9, false));
        // Holds one default NobleConfig, matching the element type of the list field it is passed
        // with under number 10.
        if (cache_vAllConfig == null) {
            cache_vAllConfig = new ArrayList<>();
            cache_vAllConfig.add(new NobleConfig());
        }
        setVAllConfig((ArrayList) _is.a(cache_vAllConfig, 10, false));
    }

    /**
     * Lists every field under its own name, in the same order that writeTo writes them.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.lNimoId, "lNimoId");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.sAvatarUrl, "sAvatarUrl");
        _ds.a(this.tNobleInfo, "tNobleInfo");
        _ds.a(this.mNoblePrice, "mNoblePrice");
        _ds.a(this.lDiscountRemainS, "lDiscountRemainS");
        _ds.a(this.mDiscountPrice, "mDiscountPrice");
        _ds.a(this.vAllConfig, "vAllConfig");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument. The parcel receives one byte array holding the full writeTo
     * output, including the nested maps and list.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream oo = new JceOutputStream();
        writeTo(oo);
        parcel.writeByteArray(oo.b());
    }

    public String className() {
        return "Nimo.GetNobleInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.GetNobleInfoRsp";
    }

    public static final Parcelable.Creator<GetNobleInfoRsp> CREATOR = new Parcelable.Creator<GetNobleInfoRsp>() {
        public GetNobleInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetNobleInfoRsp createFromParcel(Parcel oo) {
            return readFromParcel(oo);
        }

        // Decodes into a newly built default instance rather than reusing an existing one, so each
        // parcel read yields its own response object.
        public GetNobleInfoRsp readFromParcel(Parcel oo) {
            byte[] bb = oo.createByteArray();
            JceInputStream from = new JceInputStream();
            from.a(bb);
            GetNobleInfoRsp re = new GetNobleInfoRsp();
            re.readFrom(from);
            return re;
        }

        public GetNobleInfoRsp[] createArray(int nSize) {
            return new GetNobleInfoRsp[nSize];
        }
    };
}
