/*
 * Carries a result code, a message and an optional MeetingInfo, with the same serialization path
 * as the request type. writeTo emits iCode always, and sMessage and tInfo only when they are
 * non-null, under numbers 0, 1 and 2. readFrom reads them back with the same numbers, and it uses
 * a shared MeetingInfo prototype for the nested object. Parcels hold the writeTo output as one
 * byte array, and CREATOR rebuilds an instance from it through readFrom.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The fields are public and can be set directly as well as through the setters.
 */
@SuppressWarnings("serial")
public class MeetingHeartBeatRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Null by default, and writeTo skips it while null, so a response built without info carries
     * only the code and message.
     */
    public MeetingInfo tInfo = null;

    /**
     * Re-applying the initial values changes nothing: iCode 0, an empty sMessage and a null tInfo.
     */
    public MeetingHeartBeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTInfo(this.tInfo);
    }

    public MeetingHeartBeatRsp(int iCode, String sMessage, MeetingInfo tInfo) {
        setICode(iCode);
        setSMessage(sMessage);
        setTInfo(tInfo);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int val) {
        iCode = val;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String val) {
        sMessage = val;
    }

    public MeetingInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(MeetingInfo val) {
        tInfo = val;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null) {
            return false;
        }
        // Exact class matching keeps subclasses from comparing equal to this type.
        if (getClass() != otherObj.getClass()) {
            return false;
        }

        MeetingHeartBeatRsp other = (MeetingHeartBeatRsp)otherObj;
        // tInfo is compared through JceUtil, so its result depends on how MeetingInfo itself
        // defines equality.
        return (JceUtil.a(iCode, other.iCode)
                && JceUtil.a(sMessage, other.sMessage)
                && JceUtil.a(tInfo, other.tInfo));
    }

    @Override
    public int hashCode() {
        // The slots follow the order of equals, which keeps hashCode consistent with it for these
        // three fields.
        int[] hcArray = new int[3];
        hcArray[0] = JceUtil.a(iCode);
        hcArray[1] = JceUtil.a(sMessage);
        hcArray[2] = JceUtil.a(tInfo);
        return Arrays.hashCode(hcArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        // A caught exception makes clone return null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Written unconditionally, so a code of 0 still appears in the output.
        jos.a(this.iCode, 0);
        if (this.sMessage != null)
            jos.c(this.sMessage, 1);
        if (this.tInfo != null)
            jos.a(this.tInfo, 2);
    }

    /**
     * Created lazily on the first readFrom, it is then reused by all instances and threads for
     * later reads.
     */
    static MeetingInfo cache_tInfo;

    @Override
    public void readFrom(JceInputStream jis) {
        // Passes the current iCode, which is 0 on an instance fresh from CREATOR; the number 0
        // must match writeTo.
        setICode(jis.a(iCode, 0, false));
        setSMessage(jis.a(1, false));
        if (null == cache_tInfo) {
            cache_tInfo = new MeetingInfo();
        }
        // The cast assumes that the object returned for number 2 is a MeetingInfo, which matches
        // what writeTo stores there.
        setTInfo((MeetingInfo)jis.b(cache_tInfo, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sMessage, "sMessage");
        jd.a(this.tInfo, "tInfo");
    }

    //Parcelable
    @Override
    public int describeContents() {
        // Zero because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole object becomes this one array, so CREATOR must read exactly one byte array
        // back.
        parcel.writeByteArray(jos.b());
    }

    /**
     * The raw Creator type is why the overridden methods return Object and forward to typed
     * helpers.
     */
    public static final Parcelable.Creator<MeetingHeartBeatRsp> CREATOR = new Parcelable.Creator() {
        public MeetingHeartBeatRsp readFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            MeetingHeartBeatRsp jt = new MeetingHeartBeatRsp();
            jt.readFrom(jis);
            return jt;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public MeetingHeartBeatRsp[] createArray(int size) {
            return new MeetingHeartBeatRsp[size];
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Both strings are fixed literals and must be updated by hand on any rename or package move.
     */
    public String className() {
        return "Nimo.MeetingHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp";

    }
}
