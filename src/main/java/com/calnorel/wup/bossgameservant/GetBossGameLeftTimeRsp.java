/*
 * Holds the reply to a left-time request: a result code, an error message, the remaining time, the
 * state and the room id. writeTo and readFrom pair the five fields with tags 0 to 4 in declaration
 * order. The Parcelable part wraps that stream form in a single byte array. equals, hashCode and
 * display walk the same five fields in the same order.
 */
package com.calnorel.wup.bossgameservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBossGameLeftTimeRsp extends JceStruct implements Parcelable, Cloneable {


    public int iCode = 0;


    public String sErrMsg = "";


    public int iLeftTime = 0;


    public int iState = 0;


    public long lRoomId = 0;

    /**
     * Re-stores the field initializers, so a new response has code 0, an empty message, and zero
     * time, state and room id.
     */
    public GetBossGameLeftTimeRsp() {
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setILeftTime(this.iLeftTime);
        setIState(this.iState);
        setLRoomId(this.lRoomId);
    }

    /**
     * Values are stored as given. Nothing here checks iState against EGameState codes or bounds
     * iLeftTime.
     */
    public GetBossGameLeftTimeRsp(int iCode, String sErrMsg, int iLeftTime, int iState, long lRoomId) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setILeftTime(iLeftTime);
        setIState(iState);
        setLRoomId(lRoomId);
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

    public int getILeftTime() {
        return this.iLeftTime;
    }

    public void setILeftTime(int iLeftTime) {
        this.iLeftTime = iLeftTime;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Requires the same runtime class, then compares all five fields. A difference in any one of
     * them makes the result false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBossGameLeftTimeRsp p = (GetBossGameLeftTimeRsp) o;
        return JceUtil.a(this.iCode, p.iCode) && JceUtil.a(this.sErrMsg, p.sErrMsg) && JceUtil.a(this.iLeftTime, p.iLeftTime) && JceUtil.a(this.iState, p.iState) && JceUtil.a(this.lRoomId, p.lRoomId);
    }

    /**
     * A field added to equals must also be added here, so that equal responses keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.iLeftTime), JceUtil.a(this.iState), JceUtil.a(this.lRoomId)});
    }

    /**
     * A CloneNotSupportedException is swallowed and null is returned, so callers must check for
     * null.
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
     * sErrMsg is the only field that can be null, so it is the only one guarded. The other four
     * are written on every call.
     */
    public void writeTo(JceOutputStream os) {
        os.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            os.c(this.sErrMsg, 1);
        }
        os.a(this.iLeftTime, 2);
        os.a(this.iState, 3);
        os.a(this.lRoomId, 4);
    }

    /**
     * Reads in the same tag order as writeTo. Tag 1 is read without passing the current message.
     */
    public void readFrom(JceInputStream is) {
        setICode(is.a(this.iCode, 0, false));
        setSErrMsg(is.a(1, false));
        setILeftTime(is.a(this.iLeftTime, 2, false));
        setIState(is.a(this.iState, 3, false));
        setLRoomId(is.a(this.lRoomId, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.iCode, "iCode");
        jd.a(this.sErrMsg, "sErrMsg");
        jd.a(this.iLeftTime, "iLeftTime");
        jd.a(this.iState, "iState");
        jd.a(this.lRoomId, "lRoomId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "Nimo.GetBossGameLeftTimeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp";
    }

    /**
     * Creates a default instance first, then lets readFrom fill it from the bytes that
     * writeToParcel stored.
     */
    public static final Creator<GetBossGameLeftTimeRsp> CREATOR = new Creator() {
        public GetBossGameLeftTimeRsp createFromParcel(Parcel parcel) {
            JceInputStream jis = new JceInputStream();
            jis.a(parcel.createByteArray());
            GetBossGameLeftTimeRsp t = new GetBossGameLeftTimeRsp();
            t.readFrom(jis);
            return t;
        }

        public GetBossGameLeftTimeRsp[] newArray(int i) {
            return new GetBossGameLeftTimeRsp[i];
        }
    };
}
