/*
 * Holds a status code, a message string and a list of AudienceLinkMicUserInfo entries, and passes
 * each one to a JceOutputStream or JceInputStream together with the number 0, 1 or 2. writeTo and
 * readFrom must keep those numbers and the field order in step. The Parcelable path reuses the
 * same pair: writeToParcel stores the writeTo output as one byte array, and CREATOR rebuilds an
 * instance by handing that array to readFrom.
 */
package com.calnorel.wup.linkmicserverbase;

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
 * 获取观众等麦列表回包
 */
public class GetAudienceLinkMicWaitListRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body, so these setter calls only reassign the same
     * defaults: iCode 0, an empty sMessage and a null vWaitUserInfo.
     */
    public GetAudienceLinkMicWaitListRsp() {
        setICode(0);
        setSMessage(sMessage);
        setVWaitUserInfo(vWaitUserInfo);
    }

    public GetAudienceLinkMicWaitListRsp(int iCode, String sMessage, ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo) {
        setICode(iCode);
        setSMessage(sMessage);
        setVWaitUserInfo(vWaitUserInfo);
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

    public ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo = null;

    public ArrayList<AudienceLinkMicUserInfo> getVWaitUserInfo() {
        return vWaitUserInfo;
    }

    /**
     * The list is stored by reference and not copied, so later changes the caller makes to it are
     * seen by this object and by writeTo.
     */
    public void setVWaitUserInfo(ArrayList<AudienceLinkMicUserInfo> vWaitUserInfo) {
        this.vWaitUserInfo = vWaitUserInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals an instance of this
        // class, even with identical field values.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAudienceLinkMicWaitListRsp t = (GetAudienceLinkMicWaitListRsp) o;
        // The same three fields feed hashCode below, so equal objects keep equal hash codes as
        // long as both methods list the same fields.
        return (JceUtil.a(iCode, t.iCode) &&
                JceUtil.a(sMessage, t.sMessage) &&
                JceUtil.a(vWaitUserInfo, t.vWaitUserInfo));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(iCode),
                JceUtil.a(sMessage),
                JceUtil.a(vWaitUserInfo)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and the caller
     * gets null instead.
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
     * iCode is passed on every call, while sMessage and vWaitUserInfo are passed only when
     * non-null, so nothing is written for a null field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        if (null != sMessage) {
            _os.c(sMessage, 1);
        }
        if (null != vWaitUserInfo) {
            _os.a(vWaitUserInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        setSMessage(_is.a(1, false));
        // The prototype list is built only on the first readFrom and is then kept in a static
        // field shared by every instance; it holds exactly one element.
        if (null == cache_vWaitUserInfo) {
            cache_vWaitUserInfo = new ArrayList<AudienceLinkMicUserInfo>();
            cache_vWaitUserInfo.add(new AudienceLinkMicUserInfo());
        }
        setVWaitUserInfo((ArrayList<AudienceLinkMicUserInfo>) _is.a(cache_vWaitUserInfo, 2, false));
    }

    static ArrayList<AudienceLinkMicUserInfo> cache_vWaitUserInfo;

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sMessage, "sMessage");
        _ds.a(vWaitUserInfo, "vWaitUserInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the whole object travels as the single byte array that readFromParcel
     * later reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetAudienceLinkMicWaitListRsp> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public GetAudienceLinkMicWaitListRsp readFromParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(buf);
            GetAudienceLinkMicWaitListRsp jm = new GetAudienceLinkMicWaitListRsp();
            jm.readFrom(is);

            return jm;
        }

        public GetAudienceLinkMicWaitListRsp[] createArray(int size) {
            return new GetAudienceLinkMicWaitListRsp[size];
        }
    };

    public String className() {
        return "Nimo.GetAudienceLinkMicWaitListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp";
    }
}
