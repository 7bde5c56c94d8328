/*
 * Bundles a result code and message with a LinkMicListInfo, a GetRoomMcInfoRsp, an int
 * iLinkMicType and an AudienceLinkMicInfo, and ties each field to a number from 0 to 5 in both
 * writeTo and readFrom. The two ints are always written, and the four other fields only when
 * non-null. For Parcel transport the writeTo output is wrapped in one byte array, and CREATOR
 * turns it back into a new default instance through readFrom. Adding a field means extending
 * writeTo, readFrom, equals, hashCode and display together.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;

import java.util.Arrays;

/**
 * 获取连麦列表回包
 */
public class GetLinkMicListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initializers run before this body, so the defaults stay iCode 0, an empty sMessage,
     * iLinkMicType 0 and the three object fields null.
     */
    public GetLinkMicListRsp() {
        setICode(0);
        setSMessage(sMessage);
        setTInfo(tInfo);
        setTMCInfo(tMCInfo);
        setILinkMicType(iLinkMicType);
        setTAudienceInfo(tAudienceInfo);
    }

    /**
     * The three object arguments are stored by reference, so the caller keeps sharing them with
     * this response.
     */
    public GetLinkMicListRsp(int iCode, String sMessage, LinkMicListInfo tInfo, GetRoomMcInfoRsp tMCInfo, int iLinkMicType, AudienceLinkMicInfo tAudienceInfo) {
        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
        setTMCInfo(tMCInfo);
        setILinkMicType(iLinkMicType);
        setTAudienceInfo(tAudienceInfo);
    }

    public int iCode = 0;

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String sMessage = "";

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public LinkMicListInfo tInfo = null;

    public LinkMicListInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(LinkMicListInfo tInfo) {
        this.tInfo = tInfo;
    }

    public GetRoomMcInfoRsp tMCInfo = null;

    public GetRoomMcInfoRsp getTMCInfo() {
        return tMCInfo;
    }

    public void setTMCInfo(GetRoomMcInfoRsp tMCInfo) {
        this.tMCInfo = tMCInfo;
    }

    public int iLinkMicType = 0;

    public int getILinkMicType() {
        return iLinkMicType;
    }

    public void setILinkMicType(int iLinkMicType) {
        this.iLinkMicType = iLinkMicType;
    }

    public AudienceLinkMicInfo tAudienceInfo = null;

    public AudienceLinkMicInfo getTAudienceInfo() {
        return tAudienceInfo;
    }

    public void setTAudienceInfo(AudienceLinkMicInfo tAudienceInfo) {
        this.tAudienceInfo = tAudienceInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared exactly, so instances of a subclass never equal this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetLinkMicListRsp t = (GetLinkMicListRsp) o;
        // All six fields take part here, matching the six values hashCode combines; the two lists
        // must stay in step so that equal objects hash alike.
        return (JceUtil.a(iCode, t.iCode) &&
                JceUtil.a(sMessage, t.sMessage) &&
                JceUtil.a(tInfo, t.tInfo) &&
                JceUtil.a(tMCInfo, t.tMCInfo) &&
                JceUtil.a(iLinkMicType, t.iLinkMicType) &&
                JceUtil.a(tAudienceInfo, t.tAudienceInfo));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sMessage),
                JceUtil.a(tInfo),
                JceUtil.a(tMCInfo),
                JceUtil.a(iLinkMicType),
                JceUtil.a(tAudienceInfo)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The numbers 0 and 4 are passed on every call, while 1, 2, 3 and 5 appear only for non-null
     * fields. For example, a default instance with only iCode set produces the iCode and
     * iLinkMicType writes plus the empty sMessage.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        if (null != tInfo) {
            _os.a(tInfo, 2);
        }
        if (null != tMCInfo) {
            _os.a(tMCInfo, 3);
        }
        _os.a(iLinkMicType, 4);
        if (null != tAudienceInfo) {
            _os.a(tAudienceInfo, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
        // Each object field has its own static prototype, created on the first readFrom and then
        // shared by every GetLinkMicListRsp.
        if (null == cache_tInfo) {
            cache_tInfo = new LinkMicListInfo();
        }
        setTInfo((LinkMicListInfo) _is.b(cache_tInfo, 2, false));
        if (null == cache_tMCInfo) {
            cache_tMCInfo = new GetRoomMcInfoRsp();
        }
        setTMCInfo((GetRoomMcInfoRsp) _is.b(cache_tMCInfo, 3, false));
        // iLinkMicType is read between tMCInfo and tAudienceInfo, which keeps the same 0 to 5
        // order as writeTo.
        setILinkMicType(_is.a(iLinkMicType, 4, false));
        if (null == cache_tAudienceInfo) {
            cache_tAudienceInfo = new AudienceLinkMicInfo();
        }
        setTAudienceInfo((AudienceLinkMicInfo) _is.b(cache_tAudienceInfo, 5, false));
    }

    static LinkMicListInfo cache_tInfo;
    static GetRoomMcInfoRsp cache_tMCInfo;
    static AudienceLinkMicInfo cache_tAudienceInfo;

    /**
     * Each field is labelled with its Java name, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(tInfo, "tInfo");
        _ds.a(tMCInfo, "tMCInfo");
        _ds.a(iLinkMicType, "iLinkMicType");
        _ds.a(tAudienceInfo, "tAudienceInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the object travels as the one byte array that readFromParcel reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetLinkMicListRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // A fresh default instance is filled from the parcel's byte array by readFrom, so any
        // field readFrom leaves untouched keeps its constructor default.
        public GetLinkMicListRsp readFromParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            GetLinkMicListRsp jm = new GetLinkMicListRsp();
            jm.readFrom(is);

            return jm;
        }

        public GetLinkMicListRsp[] createArray(int size) {
            return new GetLinkMicListRsp[size];
        }
    };

    /**
     * className carries a different prefix from the Java package that fullClassName returns; both
     * are fixed strings.
     */
    public String className() {
        return "Nimo.GetLinkMicListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp";
    }
}
