/*
 * Holds the response to a batch send: a list of per-message MsgSendRsp results, an int code and an
 * error message. writeTo puts the list at tag 0, the code at tag 1 and the message at tag 2, and
 * readFrom reads them back by the same tags. The list is read against a static, lazily seeded
 * cache list shared by all instances. Parcels move the object as the JCE byte array from
 * writeToParcel, and CREATOR rebuilds it through readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BatchSendMsgRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom call and reused by every later read in any instance.
     */
    static ArrayList<MsgSendRsp> cache_vMsgSendRsp;
    public static final Parcelable.Creator<BatchSendMsgRsp> CREATOR = new Parcelable.Creator<BatchSendMsgRsp>() {
        @Override // android.os.Parcelable.Creator
        public BatchSendMsgRsp createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BatchSendMsgRsp[] newArray(int i) {
            return createArray(i);
        }

        // Reads the byte array written by writeToParcel and replaces the new instance's defaults
        // through readFrom.
        public BatchSendMsgRsp parse(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            BatchSendMsgRsp batchSendMsgRsp = new BatchSendMsgRsp();
            batchSendMsgRsp.readFrom(jceInputStream);
            return batchSendMsgRsp;
        }

        public BatchSendMsgRsp[] createArray(int i) {
            return new BatchSendMsgRsp[i];
        }
    };
    /**
     * Null by default, so a fresh response writes no tag 0 at all.
     */
    public ArrayList<MsgSendRsp> vMsgSendRsp = null;
    public int iCode = 0;
    /**
     * Empty rather than null, so a default response still writes tag 2.
     */
    public String sErrMsg = "";

    /**
     * The setters get the initializers back, leaving null, 0 and "".
     */
    public BatchSendMsgRsp() {
        setVMsgSendRsp(this.vMsgSendRsp);
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public BatchSendMsgRsp(ArrayList<MsgSendRsp> vMsgSendRsp, int iCode, String sErrMsg) {
        setVMsgSendRsp(vMsgSendRsp);
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public ArrayList<MsgSendRsp> getVMsgSendRsp() {
        return this.vMsgSendRsp;
    }

    public void setVMsgSendRsp(ArrayList<MsgSendRsp> vMsgSendRsp) {
        this.vMsgSendRsp = vMsgSendRsp;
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

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BatchSendMsgRsp batchSendMsgRsp = (BatchSendMsgRsp) obj;
        // Compares the list, then the code, then the message, and stops at the first mismatch
        // because of &&.
        return JceUtil.a(this.vMsgSendRsp, batchSendMsgRsp.vMsgSendRsp) && JceUtil.a(this.iCode, batchSendMsgRsp.iCode) && JceUtil.a(this.sErrMsg, batchSendMsgRsp.sErrMsg);
    }

    @Override // Object
    public int hashCode() {
        // For field hashes a, b and c this gives 31*(31*(31+a)+b)+c, so each field's position
        // affects the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.vMsgSendRsp), JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override // Object
    public Object clone() {
        Object obj = null;
        try {
            // The returned object comes from super.clone, and the list of results is not copied
            // here. CloneNotSupportedException gives null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MsgSendRsp> msgSendRsp = this.vMsgSendRsp;
        // A null result list leaves tag 0 out, while the code at tag 1 is written every time.
        if (msgSendRsp != null) {
            jceOutputStream.a(msgSendRsp, 0);
        }
        jceOutputStream.a(this.iCode, 1);
        String errMsg = this.sErrMsg;
        // The message is written only when non-null, using a different stream method from the list
        // and the code.
        if (errMsg != null) {
            jceOutputStream.c(errMsg, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vMsgSendRsp == null) {
            cache_vMsgSendRsp = new ArrayList<>();
            // The MsgSendRsp constructor runs once, on the first readFrom, to put a single element
            // in the shared list. That element gives the tag 0 read an element of the list's
            // element type.
            cache_vMsgSendRsp.add(new MsgSendRsp());
        }
        // The raw ArrayList cast lets the setter take the returned list without any element type
        // check.
        setVMsgSendRsp((ArrayList) jceInputStream.a(cache_vMsgSendRsp, 0, false));
        setICode(jceInputStream.a(this.iCode, 1, false));
        // No current value goes into this call, so sErrMsg becomes whatever it returns.
        setSErrMsg(jceInputStream.a(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.vMsgSendRsp, "vMsgSendRsp");
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes go into the parcel, and the flags argument i is ignored.
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 reports no file descriptors in the parcel contents.
        return 0;
    }

    public String fullClassName() {
        // Must be edited by hand to match the class if its package or name changes.
        return "com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp";
    }

    public String className() {
        return "Nimo.BatchSendMsgRsp";
    }
}
