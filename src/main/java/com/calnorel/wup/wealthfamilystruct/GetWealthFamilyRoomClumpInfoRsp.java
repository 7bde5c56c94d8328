/*
 * Holds a reply of six int fields and two String fields, and converts it between those fields, a
 * JCE stream and an Android Parcel. writeTo pairs each field with a fixed number from 0 to 7 in
 * declaration order, and readFrom reads the same numbers back, so the two methods must change
 * together. writeToParcel stores the encoded bytes as one array, and CREATOR turns that array into
 * a new instance by running readFrom on it. equals, hashCode and display visit the eight fields in
 * the same order as writeTo.
 */
package com.calnorel.wup.wealthfamilystruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthFamilyRoomClumpInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Numbered 0 in writeTo and readFrom; the following fields take 1 through 7 in declaration
     * order, ending with iDurationTime at 7.
     */
    public int iCode = 0;
    /**
     * Both strings start as "" rather than null, so a default instance writes them; only a null
     * passed through setSErrMsg, setSFamilyId or the full constructor makes writeTo skip them.
     */
    public String sErrMsg = "";
    public String sFamilyId = "";
    public int iCurrentClumpNum = 0;
    public int iClumpNumLimit = 0;
    public int iStartClumpAuth = 0;
    public int iOpenSwitch = 0;
    public int iDurationTime = 0;

    /**
     * Passes each field's declared default back through its setter, so a new instance holds 0 in
     * every int and "" in both strings.
     */
    public GetWealthFamilyRoomClumpInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setSFamilyId(this.sFamilyId);
        setICurrentClumpNum(this.iCurrentClumpNum);
        setIClumpNumLimit(this.iClumpNumLimit);
        setIStartClumpAuth(this.iStartClumpAuth);
        setIOpenSwitch(this.iOpenSwitch);
        setIDurationTime(this.iDurationTime);
    }

    /**
     * Assigns all eight fields through their setters in declaration order; null strings are
     * accepted here and later left out by writeTo.
     */
    public GetWealthFamilyRoomClumpInfoRsp(int iCode, String sErrMsg, String sFamilyId, int iCurrentClumpNum, int iClumpNumLimit, int iStartClumpAuth, int iOpenSwitch, int iDurationTime) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setSFamilyId(sFamilyId);
        setICurrentClumpNum(iCurrentClumpNum);
        setIClumpNumLimit(iClumpNumLimit);
        setIStartClumpAuth(iStartClumpAuth);
        setIOpenSwitch(iOpenSwitch);
        setIDurationTime(iDurationTime);
    }

    public int getICode() {
        return iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public String getSFamilyId() {
        return sFamilyId;
    }

    public int getICurrentClumpNum() {
        return iCurrentClumpNum;
    }

    public int getIClumpNumLimit() {
        return iClumpNumLimit;
    }

    public int getIStartClumpAuth() {
        return iStartClumpAuth;
    }

    public int getIOpenSwitch() {
        return iOpenSwitch;
    }

    public int getIDurationTime() {
        return iDurationTime;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setSFamilyId(String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public void setICurrentClumpNum(int iCurrentClumpNum) {
        this.iCurrentClumpNum = iCurrentClumpNum;
    }

    public void setIClumpNumLimit(int iClumpNumLimit) {
        this.iClumpNumLimit = iClumpNumLimit;
    }

    public void setIStartClumpAuth(int iStartClumpAuth) {
        this.iStartClumpAuth = iStartClumpAuth;
    }

    public void setIOpenSwitch(int iOpenSwitch) {
        this.iOpenSwitch = iOpenSwitch;
    }

    public void setIDurationTime(int iDurationTime) {
        this.iDurationTime = iDurationTime;
    }

    public String className() {
        return "Nimo.GetWealthFamilyRoomClumpInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyRoomClumpInfoRsp getWealthFamilyRoomClumpInfoRsp = (GetWealthFamilyRoomClumpInfoRsp) o;
        // Equal only when all eight JceUtil checks pass; && stops at the first field that fails,
        // checking from iCode onward in declaration order.
        if (JceUtil.a(this.iCode, getWealthFamilyRoomClumpInfoRsp.iCode) && JceUtil.a(this.sErrMsg, getWealthFamilyRoomClumpInfoRsp.sErrMsg) && JceUtil.a(this.sFamilyId, getWealthFamilyRoomClumpInfoRsp.sFamilyId) && JceUtil.a(this.iCurrentClumpNum, getWealthFamilyRoomClumpInfoRsp.iCurrentClumpNum) && JceUtil.a(this.iClumpNumLimit, getWealthFamilyRoomClumpInfoRsp.iClumpNumLimit) && JceUtil.a(this.iStartClumpAuth, getWealthFamilyRoomClumpInfoRsp.iStartClumpAuth) && JceUtil.a(this.iOpenSwitch, getWealthFamilyRoomClumpInfoRsp.iOpenSwitch) && JceUtil.a(this.iDurationTime, getWealthFamilyRoomClumpInfoRsp.iDurationTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Builds an eight-int array and hashes it with Arrays.hashCode, which starts at 1 and
        // computes result = 31 * result + entry for each entry, so both the values and their order
        // count; with two entries 2 and 3 the same rule would give 1026.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.sFamilyId), JceUtil.a(this.iCurrentClumpNum), JceUtil.a(this.iClumpNumLimit), JceUtil.a(this.iStartClumpAuth), JceUtil.a(this.iOpenSwitch), JceUtil.a(this.iDurationTime)});
    }

    @Override
    public Object clone() {
        try {
            // Yields null rather than an exception when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The six ints are always written; the two strings are written under 1 and 2 only when
        // non-null.
        jceOutputStream.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 1);
        }
        String familyId = this.sFamilyId;
        if (familyId != null) {
            jceOutputStream.c(familyId, 2);
        }
        jceOutputStream.a(this.iCurrentClumpNum, 3);
        jceOutputStream.a(this.iClumpNumLimit, 4);
        jceOutputStream.a(this.iStartClumpAuth, 5);
        jceOutputStream.a(this.iOpenSwitch, 6);
        jceOutputStream.a(this.iDurationTime, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value along with its number, matching writeTo;
        // the string reads at 1 and 2 pass only the number and the flag.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        setSFamilyId(jceInputStream.a(2, false));
        setICurrentClumpNum(jceInputStream.a(this.iCurrentClumpNum, 3, false));
        setIClumpNumLimit(jceInputStream.a(this.iClumpNumLimit, 4, false));
        setIStartClumpAuth(jceInputStream.a(this.iStartClumpAuth, 5, false));
        setIOpenSwitch(jceInputStream.a(this.iOpenSwitch, 6, false));
        setIDurationTime(jceInputStream.a(this.iDurationTime, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Builds a JceDisplayer over sb and i and lists every field with its name, in the same
        // order writeTo uses.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.sFamilyId, "sFamilyId");
        jceDisplayer.a(this.iCurrentClumpNum, "iCurrentClumpNum");
        jceDisplayer.a(this.iClumpNumLimit, "iClumpNumLimit");
        jceDisplayer.a(this.iStartClumpAuth, "iStartClumpAuth");
        jceDisplayer.a(this.iOpenSwitch, "iOpenSwitch");
        jceDisplayer.a(this.iDurationTime, "iDurationTime");
    }

    /**
     * Parcelable factory that Android uses to rebuild instances; both required methods delegate to
     * the typed helpers defined below.
     */
    public static final Creator<GetWealthFamilyRoomClumpInfoRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reads back the single byte array that writeToParcel stored and decodes it into a new
        // default instance, so the parcel must have been written by this class's writeToParcel.
        public GetWealthFamilyRoomClumpInfoRsp decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetWealthFamilyRoomClumpInfoRsp getWealthFamilyRoomClumpInfoRsp = new GetWealthFamilyRoomClumpInfoRsp();
            getWealthFamilyRoomClumpInfoRsp.readFrom(jceInputStream);
            return getWealthFamilyRoomClumpInfoRsp;
        }

        // Returns an array of length i with every slot null.
        public GetWealthFamilyRoomClumpInfoRsp[] createArray(int i) {
            return new GetWealthFamilyRoomClumpInfoRsp[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct with writeTo into a new JceOutputStream and stores the result of
        // jceOutputStream.b() in the parcel as one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }
}
