/*
 * Carries the reply to a room info request: a result code, an error message, an optional
 * PairingRoomInfo and a show switch value. Fields go to a JCE stream in tag order 0 to 3 and are
 * read back with the same tags, while the Parcelable side wraps that encoding in one byte array.
 * equals, hashCode and display all walk the same four fields in that order.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPairingRoomInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily on the first readFrom and shared across all instances, then passed in when
     * tag 2 is read.
     */
    static PairingRoomInfo cache_tInfo;
    public static final Creator<GetPairingRoomInfoRsp> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return unmarshal(parcel);
        }

        public final Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public final GetPairingRoomInfoRsp unmarshal(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetPairingRoomInfoRsp getPairingRoomInfoRsp = new GetPairingRoomInfoRsp();
            getPairingRoomInfoRsp.readFrom(jceInputStream);
            return getPairingRoomInfoRsp;
        }

        public final GetPairingRoomInfoRsp[] newTypedArray(int i) {
            return new GetPairingRoomInfoRsp[i];
        }
    };
    public int iCode = 0;
    public int iShowSwitch = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1.
     * Setting it to null drops that tag from writeTo.
     */
    public String sErrMsg = "";
    public PairingRoomInfo tInfo = null;

    /**
     * Passes each field initializer back through its setter, so a new response has code 0, switch
     * 0, an empty message and no room info.
     */
    public GetPairingRoomInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTInfo(this.tInfo);
        setIShowSwitch(this.iShowSwitch);
    }

    public GetPairingRoomInfoRsp(int iCode, String sErrMsg, PairingRoomInfo tInfo, int iShowSwitch) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTInfo(tInfo);
        setIShowSwitch(iShowSwitch);
    }

    public String className() {
        return "Nimo.GetPairingRoomInfoRsp";
    }

    public Object clone() {
        Object obj = null;
        try {
            // A refused copy is swallowed, so callers must handle a null result.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.tInfo, "tInfo");
        jceDisplayer.a(this.iShowSwitch, "iShowSwitch");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPairingRoomInfoRsp getPairingRoomInfoRsp = (GetPairingRoomInfoRsp) obj;
        // All four fields must match, and the getClass check above keeps subclasses from comparing
        // equal to this type.
        if (JceUtil.a(this.iCode, getPairingRoomInfoRsp.iCode) && JceUtil.a(this.sErrMsg, getPairingRoomInfoRsp.sErrMsg) && JceUtil.a(this.tInfo, getPairingRoomInfoRsp.tInfo) && JceUtil.a(this.iShowSwitch, getPairingRoomInfoRsp.iShowSwitch)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.GetPairingRoomInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIShowSwitch() {
        return this.iShowSwitch;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public PairingRoomInfo getTInfo() {
        return this.tInfo;
    }

    public int hashCode() {
        // Field hashes go into an array in the same order as equals, so two equal responses hash
        // alike. A field added to equals must be added here too.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.tInfo), JceUtil.a(this.iShowSwitch)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // No default value is passed for the message, unlike the numeric reads around it.
        setSErrMsg(jceInputStream.a(1, false));
        if (cache_tInfo == null) {
            cache_tInfo = new PairingRoomInfo();
        }
        setTInfo((PairingRoomInfo) jceInputStream.b(cache_tInfo, 2, false));
        setIShowSwitch(jceInputStream.a(this.iShowSwitch, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIShowSwitch(int iShowSwitch) {
        this.iShowSwitch = iShowSwitch;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setTInfo(PairingRoomInfo tInfo) {
        this.tInfo = tInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // Tags 1 and 2 are written only when non-null, while iCode and iShowSwitch are always
        // written. A response built with a null message and null info therefore encodes just tags
        // 0 and 3.
        if (this.sErrMsg != null) {
            jceOutputStream.c(this.sErrMsg, 1);
        }
        if (this.tInfo != null) {
            jceOutputStream.a(this.tInfo, 2);
        }
        jceOutputStream.a(this.iShowSwitch, 3);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
