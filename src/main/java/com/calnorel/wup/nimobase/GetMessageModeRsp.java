/*
 * Holds seven int fields and one String, numbered tags 0 to 7 in both writeTo and readFrom. The
 * Parcel path wraps those same bytes: writeToParcel stores the output of writeTo as one byte
 * array, and CREATOR hands it to readFrom on a new instance. equals, hashCode and display all
 * visit the fields in tag order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMessageModeRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetMessageModeRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newTypedArray(i);
        }

        public GetMessageModeRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMessageModeRsp getMessageModeRsp = new GetMessageModeRsp();
            getMessageModeRsp.readFrom(jceInputStream);
            return getMessageModeRsp;
        }

        public GetMessageModeRsp[] newTypedArray(int i) {
            return new GetMessageModeRsp[i];
        }
    };
    /**
     * Declaration order is not tag order. iFollowerOnlyModeSwitch is declared second but carries
     * tag 3, while iFansOnlyModeSwitch carries tag 1; writeTo is the reference for the numbering.
     */
    public int iCode = 0;
    public int iFollowerOnlyModeSwitch = 0;
    public int iFansOnlyModeSwitch = 0;
    public int iSlowModeTimeS = 0;
    public int iLimitValue = 0;
    public int iCanUseFansOnly = 0;
    public int iFansOnlyLevel = 0;
    /**
     * Starts as the empty string. It is the only field that can be null, and when it is, writeTo
     * leaves tag 5 out.
     */
    public String sErrMsg = "";

    public String className() {
        return "Nimo.GetMessageModeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetMessageModeRsp";
    }

    /**
     * Every field already holds its initializer value, 0 or the empty string, so these
     * self-assignments change nothing. The call order here differs from tag order, but that has no
     * effect because each setter assigns only its own field.
     */
    public GetMessageModeRsp() {
        setICode(this.iCode);
        setIFansOnlyModeSwitch(this.iFansOnlyModeSwitch);
        setISlowModeTimeS(this.iSlowModeTimeS);
        setIFollowerOnlyModeSwitch(this.iFollowerOnlyModeSwitch);
        setILimitValue(this.iLimitValue);
        setSErrMsg(this.sErrMsg);
        setICanUseFansOnly(this.iCanUseFansOnly);
        setIFansOnlyLevel(this.iFansOnlyLevel);
    }

    /**
     * Parameters follow tag order 0 to 7, not field order: iFansOnlyModeSwitch is second,
     * iFollowerOnlyModeSwitch fourth, and sErrMsg in sixth position has tag 5. For example, (0,
     * 1, 30, 0, 5, "", 1, 2) gives iFansOnlyModeSwitch 1, iSlowModeTimeS 30 and
     * iFollowerOnlyModeSwitch 0.
     */
    public GetMessageModeRsp(int iCode, int iFansOnlyModeSwitch, int iSlowModeTimeS, int iFollowerOnlyModeSwitch, int iLimitValue, String sErrMsg, int iCanUseFansOnly, int iFansOnlyLevel) {
        setICode(iCode);
        setIFansOnlyModeSwitch(iFansOnlyModeSwitch);
        setISlowModeTimeS(iSlowModeTimeS);
        setIFollowerOnlyModeSwitch(iFollowerOnlyModeSwitch);
        setILimitValue(iLimitValue);
        setSErrMsg(sErrMsg);
        setICanUseFansOnly(iCanUseFansOnly);
        setIFansOnlyLevel(iFansOnlyLevel);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getIFansOnlyModeSwitch() {
        return this.iFansOnlyModeSwitch;
    }

    public void setIFansOnlyModeSwitch(int iFansOnlyModeSwitch) {
        this.iFansOnlyModeSwitch = iFansOnlyModeSwitch;
    }

    public int getISlowModeTimeS() {
        return this.iSlowModeTimeS;
    }

    public void setISlowModeTimeS(int iSlowModeTimeS) {
        this.iSlowModeTimeS = iSlowModeTimeS;
    }

    public int getIFollowerOnlyModeSwitch() {
        return this.iFollowerOnlyModeSwitch;
    }

    public void setIFollowerOnlyModeSwitch(int iFollowerOnlyModeSwitch) {
        this.iFollowerOnlyModeSwitch = iFollowerOnlyModeSwitch;
    }

    public int getILimitValue() {
        return this.iLimitValue;
    }

    public void setILimitValue(int iLimitValue) {
        this.iLimitValue = iLimitValue;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getICanUseFansOnly() {
        return this.iCanUseFansOnly;
    }

    public void setICanUseFansOnly(int iCanUseFansOnly) {
        this.iCanUseFansOnly = iCanUseFansOnly;
    }

    public int getIFansOnlyLevel() {
        return this.iFansOnlyLevel;
    }

    public void setIFansOnlyLevel(int iFansOnlyLevel) {
        this.iFansOnlyLevel = iFansOnlyLevel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMessageModeRsp getMessageModeRsp = (GetMessageModeRsp) obj;
        // Compares all eight fields in tag order, and the && chain stops at the first mismatch.
        if (JceUtil.a(this.iCode, getMessageModeRsp.iCode)
                && JceUtil.a(this.iFansOnlyModeSwitch, getMessageModeRsp.iFansOnlyModeSwitch)
                && JceUtil.a(this.iSlowModeTimeS, getMessageModeRsp.iSlowModeTimeS)
                && JceUtil.a(this.iFollowerOnlyModeSwitch, getMessageModeRsp.iFollowerOnlyModeSwitch)
                && JceUtil.a(this.iLimitValue, getMessageModeRsp.iLimitValue)
                && JceUtil.a(this.sErrMsg, getMessageModeRsp.sErrMsg)
                && JceUtil.a(this.iCanUseFansOnly, getMessageModeRsp.iCanUseFansOnly)
                && JceUtil.a(this.iFansOnlyLevel, getMessageModeRsp.iFansOnlyLevel)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the eight values as h = 31*h + v, starting from h = 1. For
        // example, per-field values 2 then 3 would give 31*(31*1+2)+3 = 1026 after two steps, so
        // swapping two fields' values changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode)
                , JceUtil.a(this.iFansOnlyModeSwitch)
                , JceUtil.a(this.iSlowModeTimeS)
                , JceUtil.a(this.iFollowerOnlyModeSwitch)
                , JceUtil.a(this.iLimitValue)
                , JceUtil.a(this.sErrMsg)
                , JceUtil.a(this.iCanUseFansOnly)
                , JceUtil.a(this.iFansOnlyLevel)});
    }

    /**
     * Returns null instead of throwing when the superclass rejects the clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Every int is passed with its tag even when it is 0, so sErrMsg is the only field that can be
     * absent. It goes through c rather than a, unlike the ints.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        jceOutputStream.a(this.iFansOnlyModeSwitch, 1);
        jceOutputStream.a(this.iSlowModeTimeS, 2);
        jceOutputStream.a(this.iFollowerOnlyModeSwitch, 3);
        jceOutputStream.a(this.iLimitValue, 4);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 5);
        }
        jceOutputStream.a(this.iCanUseFansOnly, 6);
        jceOutputStream.a(this.iFansOnlyLevel, 7);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value along with its tag. On a fresh instance
        // from CREATOR these values are all 0.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setIFansOnlyModeSwitch(jceInputStream.a(this.iFansOnlyModeSwitch, 1, false));
        setISlowModeTimeS(jceInputStream.a(this.iSlowModeTimeS, 2, false));
        setIFollowerOnlyModeSwitch(jceInputStream.a(this.iFollowerOnlyModeSwitch, 3, false));
        setILimitValue(jceInputStream.a(this.iLimitValue, 4, false));
        // Unlike the int reads, the string read is given only tag 5 and no current value, so the
        // field takes whatever that call returns.
        setSErrMsg(jceInputStream.a(5, false));
        setICanUseFansOnly(jceInputStream.a(this.iCanUseFansOnly, 6, false));
        setIFansOnlyLevel(jceInputStream.a(this.iFansOnlyLevel, 7, false));
    }

    /**
     * Output order matches tag order, which places sErrMsg between iLimitValue and
     * iCanUseFansOnly.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.iFansOnlyModeSwitch, "iFansOnlyModeSwitch");
        jceDisplayer.a(this.iSlowModeTimeS, "iSlowModeTimeS");
        jceDisplayer.a(this.iFollowerOnlyModeSwitch, "iFollowerOnlyModeSwitch");
        jceDisplayer.a(this.iLimitValue, "iLimitValue");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.iCanUseFansOnly, "iCanUseFansOnly");
        jceDisplayer.a(this.iFansOnlyLevel, "iFansOnlyLevel");
    }

    /**
     * The flags argument is ignored, and the entire struct travels as one byte array that CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
}
