/*
 * Holds a response made of a result code, a message, a task id, a declared box count, a list of
 * BoxTaskUserInfo, a long coin total and one more int, and converts it between a JCE stream, an
 * Android Parcel and readable text. writeTo and readFrom walk the seven fields in the same order
 * with the same numbers 0 to 6, so they must be edited together, along with equals, hashCode and
 * display. The Parcel form is just the JCE bytes: writeToParcel stores what writeTo produces, and
 * CREATOR decodes them into a fresh default instance with readFrom.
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

public class FinishBoxTaskRsp extends JceStruct implements Parcelable, Cloneable {
    public int iRspCode = 0;
    public String msg = "";
    public int iTaskId = 0;
    /**
     * Kept apart from vBoxList; nothing in this class sets it from the list's size or checks the
     * two against each other.
     */
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    public long lTotalCoin = 0;
    public int iHaveReceiveDouble = 0;

    /**
     * Static list shared by every instance, filled once with a single default BoxTaskUserInfo by
     * the first readFrom that finds it null, then passed at number 4 on every later read.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;

    /**
     * Setters receive the initializer values, so a fresh response has a null vBoxList and all
     * numbers at 0.
     */
    public FinishBoxTaskRsp() {
        this.setIRspCode(this.iRspCode);
        this.setMsg(this.msg);
        this.setITaskId(this.iTaskId);
        this.setIBoxListSize(this.iBoxListSize);
        this.setVBoxList(this.vBoxList);
        this.setLTotalCoin(this.lTotalCoin);
        this.setIHaveReceiveDouble(this.iHaveReceiveDouble);
    }

    public FinishBoxTaskRsp(int iRspCode, String msg, int iTaskId, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, long lTotalCoin, int iHaveReceiveDouble) {
        this.setIRspCode(iRspCode);
        this.setMsg(msg);
        this.setITaskId(iTaskId);
        this.setIBoxListSize(iBoxListSize);
        this.setVBoxList(vBoxList);
        this.setLTotalCoin(lTotalCoin);
        this.setIHaveReceiveDouble(iHaveReceiveDouble);
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public long getLTotalCoin() {
        return this.lTotalCoin;
    }

    public void setLTotalCoin(long lTotalCoin) {
        this.lTotalCoin = lTotalCoin;
    }

    public int getIHaveReceiveDouble() {
        return this.iHaveReceiveDouble;
    }

    public void setIHaveReceiveDouble(int iHaveReceiveDouble) {
        this.iHaveReceiveDouble = iHaveReceiveDouble;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        FinishBoxTaskRsp o = (FinishBoxTaskRsp) obj;
        // Fields are compared in declaration order and the && chain stops at the first mismatch;
        // the list is handed whole to JceUtil.a rather than walked element by element here.
        return (JceUtil.a(this.iRspCode, o.iRspCode) && JceUtil.a(this.msg, o.msg) && JceUtil.a(this.iTaskId, o.iTaskId) && JceUtil.a(this.iBoxListSize, o.iBoxListSize) && JceUtil.a(this.vBoxList, o.vBoxList) && JceUtil.a(this.lTotalCoin, o.lTotalCoin) && JceUtil.a(this.iHaveReceiveDouble, o.iHaveReceiveDouble));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is order-sensitive, so this array has to follow the same field order as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iRspCode), JceUtil.a(this.msg), JceUtil.a(this.iTaskId), JceUtil.a(this.iBoxListSize), JceUtil.a(this.vBoxList), JceUtil.a(this.lTotalCoin), JceUtil.a(this.iHaveReceiveDouble)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and ignored, so the method then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iRspCode, 0);
        // msg and vBoxList are skipped when null, so numbers 1 and 4 can be absent from the
        // output; the five numeric fields are always passed, zero included.
        if (null != this.msg) {
            jceOutputStream.c(this.msg, 1);
        }
        jceOutputStream.a(this.iTaskId, 2);
        jceOutputStream.a(this.iBoxListSize, 3);
        if (null != this.vBoxList) {
            jceOutputStream.a(this.vBoxList, 4);
        }
        jceOutputStream.a(this.lTotalCoin, 5);
        jceOutputStream.a(this.iHaveReceiveDouble, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setIRspCode(jceInputStream.a(this.iRspCode, 0, false));
        // Unlike the numeric reads, this call gets no current value, only the number 1 and false,
        // so the msg initializer is not handed to the stream.
        this.setMsg(jceInputStream.a(1, false));
        this.setITaskId(jceInputStream.a(this.iTaskId, 2, false));
        this.setIBoxListSize(jceInputStream.a(this.iBoxListSize, 3, false));
        if (null == cache_vBoxList) {
            cache_vBoxList = new ArrayList<>();
            BoxTaskUserInfo info = new BoxTaskUserInfo();
            cache_vBoxList.add(info);
        }
        // The cast to a raw ArrayList is unchecked, so the element type is not verified at this
        // point.
        this.setVBoxList((ArrayList) jceInputStream.a(cache_vBoxList, 4, false));
        this.setLTotalCoin(jceInputStream.a(this.lTotalCoin, 5, false));
        this.setIHaveReceiveDouble(jceInputStream.a(this.iHaveReceiveDouble, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iRspCode, "iRspCode");
        jceDisplayer.a(this.msg, "msg");
        jceDisplayer.a(this.iTaskId, "iTaskId");
        jceDisplayer.a(this.iBoxListSize, "iBoxListSize");
        jceDisplayer.a(this.vBoxList, "vBoxList");
        jceDisplayer.a(this.lTotalCoin, "lTotalCoin");
        jceDisplayer.a(this.iHaveReceiveDouble, "iHaveReceiveDouble");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The whole response goes into the Parcel as one byte array; flags are ignored.
        parcel.writeByteArray(jos.b());
    }

    @Override
    public int describeContents() {
        // Zero reports to Android that the parcel content has no file descriptors.
        return 0;
    }

    public static final Creator<FinishBoxTaskRsp> CREATOR = new Creator<FinishBoxTaskRsp>() {
        @Override
        public FinishBoxTaskRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public FinishBoxTaskRsp[] newArray(int size) {
            return createArray(size);
        }

        public FinishBoxTaskRsp readFromParcel(Parcel parcel) {
            // Reads back the byte array stored by writeToParcel; the result is always a new
            // instance, never the one that was written.
            byte[] barr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(barr);
            FinishBoxTaskRsp jce = new FinishBoxTaskRsp();
            jce.readFrom(jis);
            return jce;
        }

        public FinishBoxTaskRsp[] createArray(int size) {
            return new FinishBoxTaskRsp[size];
        }
    };

    public String className() {
        // Fixed dotted name, with fullClassName returning the Java package path; both are literals
        // that must be updated by hand if the class is renamed or moved.
        return "Nimo.FinishBoxTaskRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FinishBoxTaskRsp";
    }
}
