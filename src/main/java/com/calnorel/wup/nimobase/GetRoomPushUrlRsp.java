/*
 * Holds a reply made of sixteen values (return codes, a token, a room id, URL and channel strings,
 * video width, height, frame rate and bitrate, and a list of ShowMicBox) and converts it to and
 * from the JCE stream format. writeTo sends each field under a fixed number from 0 to 15, and
 * readFrom reads them back by the same numbers in the same order, so the two lists must change
 * together. Android parceling reuses that path: writeToParcel stores the whole struct as one byte
 * array, and the CREATOR rebuilds an instance by running readFrom over that array. equals,
 * hashCode and display each walk the same sixteen fields.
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

public class GetRoomPushUrlRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android looks up this static field by name when unparceling, and it builds instances through
     * RspCreator.
     */
    public static final Creator<GetRoomPushUrlRsp> CREATOR = new RspCreator();
    /**
     * Shared by every instance: it is created on the first readFrom with a single ShowMicBox
     * element and then passed, unchanged, to each later read of field 15.
     */
    static ArrayList<ShowMicBox> cache_vShowMicBox;
    public int iBlacklistInterceptFinishTime = 0;
    public int iBlacklistInterceptType = 0;
    public int iCdn = 0;
    public int iFps = 0;
    public int iHeight = 0;
    public int iIndex = 0;
    public int iRet = 0;
    public int iRet2 = 0;
    public int iVideoBitrate = 0;
    public int iWidth = 0;
    public long lRoomId = 0;
    public String sBaseUrl = "";
    public String sChannelName = "";
    public long sStreamKey = 0;
    public String sToken = "";
    /**
     * Stays null unless it is set or read, and writeTo leaves number 15 out while it is null.
     */
    public ArrayList<ShowMicBox> vShowMicBox = null;

    /**
     * Implements the raw Creator type, so the untyped newArray and createFromParcel only forward
     * to the typed helpers below.
     */
    static class RspCreator implements Creator {
        RspCreator() {
        }

        @Override
        public Object[] newArray(int size) {
            return newRspArray(size);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeRsp(parcel);
        }

        public GetRoomPushUrlRsp[] newRspArray(int size) {
            return new GetRoomPushUrlRsp[size];
        }

        /**
         * Reverses writeToParcel by taking the single byte array that method wrote, passing it to
         * a new JceInputStream and filling a default instance through readFrom.
         */
        public GetRoomPushUrlRsp decodeRsp(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(data);
            GetRoomPushUrlRsp rspObject = new GetRoomPushUrlRsp();
            rspObject.readFrom(inputStream);
            return rspObject;
        }
    }

    /**
     * Assigns every field through its setter in wire-number order, and the list is stored as the
     * same reference the caller passed.
     */
    public GetRoomPushUrlRsp(int iRet, String sToken, long lRoomId, int iCdn, String sBaseUrl, String sChannelName, long sStreamKey, int iWidth, int iHeight, int iFps, int iVideoBitrate, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, int iIndex, int iRet2, ArrayList<ShowMicBox> vShowMicBox) {
        setIRet(iRet);
        setSToken(sToken);
        setLRoomId(lRoomId);
        setICdn(iCdn);
        setSBaseUrl(sBaseUrl);
        setSChannelName(sChannelName);
        setSStreamKey(sStreamKey);
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIFps(iFps);
        setIVideoBitrate(iVideoBitrate);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
        setIIndex(iIndex);
        setIRet2(iRet2);
        setVShowMicBox(vShowMicBox);
    }

    /**
     * Each setter receives the field's own initial value, so the result matches the field
     * initializers: zeros, empty strings and a null list.
     */
    public GetRoomPushUrlRsp() {
        setIRet(this.iRet);
        setSToken(this.sToken);
        setLRoomId(this.lRoomId);
        setICdn(this.iCdn);
        setSBaseUrl(this.sBaseUrl);
        setSChannelName(this.sChannelName);
        setSStreamKey(this.sStreamKey);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIFps(this.iFps);
        setIVideoBitrate(this.iVideoBitrate);
        setIBlacklistInterceptType(this.iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
        setIIndex(this.iIndex);
        setIRet2(this.iRet2);
        setVShowMicBox(this.vShowMicBox);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int _iRet) {
        this.iRet = _iRet;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String _sToken) {
        this.sToken = _sToken;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long _lRoomId) {
        this.lRoomId = _lRoomId;
    }

    public int getICdn() {
        return this.iCdn;
    }

    public void setICdn(int _iCdn) {
        this.iCdn = _iCdn;
    }

    public String getSBaseUrl() {
        return this.sBaseUrl;
    }

    public void setSBaseUrl(String _sBaseUrl) {
        this.sBaseUrl = _sBaseUrl;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String _sChannelName) {
        this.sChannelName = _sChannelName;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long _sStreamKey) {
        this.sStreamKey = _sStreamKey;
    }

    public int getIWidth() {
        return this.iWidth;
    }

    public void setIWidth(int _iWidth) {
        this.iWidth = _iWidth;
    }

    public int getIHeight() {
        return this.iHeight;
    }

    public void setIHeight(int _iHeight) {
        this.iHeight = _iHeight;
    }

    public int getIFps() {
        return this.iFps;
    }

    public void setIFps(int _iFps) {
        this.iFps = _iFps;
    }

    public int getIVideoBitrate() {
        return this.iVideoBitrate;
    }

    public void setIVideoBitrate(int _iVideoBitrate) {
        this.iVideoBitrate = _iVideoBitrate;
    }

    public int getIBlacklistInterceptType() {
        return this.iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int _iBlacklistInterceptType) {
        this.iBlacklistInterceptType = _iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return this.iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int _iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = _iBlacklistInterceptFinishTime;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int _iIndex) {
        this.iIndex = _iIndex;
    }

    public int getIRet2() {
        return this.iRet2;
    }

    public void setIRet2(int _iRet2) {
        this.iRet2 = _iRet2;
    }

    public ArrayList<ShowMicBox> getVShowMicBox() {
        return this.vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> _vShowMicBox) {
        this.vShowMicBox = _vShowMicBox;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomPushUrlRsp t = (GetRoomPushUrlRsp) o;
        if (!JceUtil.a(this.iRet, t.iRet) || !JceUtil.a(this.sToken, t.sToken) || !JceUtil.a(this.lRoomId, t.lRoomId) || !JceUtil.a(this.iCdn, t.iCdn) || !JceUtil.a(this.sBaseUrl, t.sBaseUrl) || !JceUtil.a(this.sChannelName, t.sChannelName) || !JceUtil.a(this.sStreamKey, t.sStreamKey) || !JceUtil.a(this.iWidth, t.iWidth) || !JceUtil.a(this.iHeight, t.iHeight) || !JceUtil.a(this.iFps, t.iFps) || !JceUtil.a(this.iVideoBitrate, t.iVideoBitrate) || !JceUtil.a(this.iBlacklistInterceptType, t.iBlacklistInterceptType) || !JceUtil.a(this.iBlacklistInterceptFinishTime, t.iBlacklistInterceptFinishTime) || !JceUtil.a(this.iIndex, t.iIndex) || !JceUtil.a(this.iRet2, t.iRet2) || !JceUtil.a(this.vShowMicBox, t.vShowMicBox)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRet), JceUtil.a(this.sToken), JceUtil.a(this.lRoomId), JceUtil.a(this.iCdn), JceUtil.a(this.sBaseUrl), JceUtil.a(this.sChannelName), JceUtil.a(this.sStreamKey), JceUtil.a(this.iWidth), JceUtil.a(this.iHeight), JceUtil.a(this.iFps), JceUtil.a(this.iVideoBitrate), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime), JceUtil.a(this.iIndex), JceUtil.a(this.iRet2), JceUtil.a(this.vShowMicBox)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vShowMicBox list
            // with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        if (this.sToken != null) {
            _os.c(this.sToken, 1);
        }
        _os.a(this.lRoomId, 2);
        _os.a(this.iCdn, 3);
        if (this.sBaseUrl != null) {
            _os.c(this.sBaseUrl, 4);
        }
        if (this.sChannelName != null) {
            _os.c(this.sChannelName, 5);
        }
        _os.a(this.sStreamKey, 6);
        _os.a(this.iWidth, 7);
        _os.a(this.iHeight, 8);
        _os.a(this.iFps, 9);
        _os.a(this.iVideoBitrate, 10);
        _os.a(this.iBlacklistInterceptType, 11);
        _os.a(this.iBlacklistInterceptFinishTime, 12);
        _os.a(this.iIndex, 13);
        _os.a(this.iRet2, 14);
        if (this.vShowMicBox != null) {
            _os.a(this.vShowMicBox, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads fields in ascending number order from 0 to 15, matching writeTo. For numeric
        // fields the current value is passed along with the number, and each setter replaces the
        // previous value.
        setIRet(_is.a(this.iRet, 0, false));
        setSToken(_is.a(1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setICdn(_is.a(this.iCdn, 3, false));
        setSBaseUrl(_is.a(4, false));
        setSChannelName(_is.a(5, false));
        setSStreamKey(_is.a(this.sStreamKey, 6, false));
        setIWidth(_is.a(this.iWidth, 7, false));
        setIHeight(_is.a(this.iHeight, 8, false));
        setIFps(_is.a(this.iFps, 9, false));
        setIVideoBitrate(_is.a(this.iVideoBitrate, 10, false));
        setIBlacklistInterceptType(_is.a(this.iBlacklistInterceptType, 11, false));
        setIBlacklistInterceptFinishTime(_is.a(this.iBlacklistInterceptFinishTime, 12, false));
        setIIndex(_is.a(this.iIndex, 13, false));
        setIRet2(_is.a(this.iRet2, 14, false));
        // Built lazily once and then kept in the static field, so later reads reuse the same
        // one-element list instead of allocating a new one.
        if (cache_vShowMicBox == null) {
            cache_vShowMicBox = new ArrayList();
            cache_vShowMicBox.add(new ShowMicBox());
        }
        // The object returned by the stream is cast to ArrayList before it is stored, and it
        // replaces any list held before.
        setVShowMicBox((ArrayList) _is.a(cache_vShowMicBox, 15, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sToken, "sToken");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iCdn, "iCdn");
        _ds.a(this.sBaseUrl, "sBaseUrl");
        _ds.a(this.sChannelName, "sChannelName");
        _ds.a(this.sStreamKey, "sStreamKey");
        _ds.a(this.iWidth, "iWidth");
        _ds.a(this.iHeight, "iHeight");
        _ds.a(this.iFps, "iFps");
        _ds.a(this.iVideoBitrate, "iVideoBitrate");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
        _ds.a(this.iIndex, "iIndex");
        _ds.a(this.iRet2, "iRet2");
        _ds.a(this.vShowMicBox, "vShowMicBox");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        // Java name of this class, kept as a fixed string.
        return "com.calnorel.wup.nimobase.GetRoomPushUrlRsp";
    }

    public String className() {
        // Carries the Nimo prefix instead of the Java package.
        return "Nimo.GetRoomPushUrlRsp";
    }
}
