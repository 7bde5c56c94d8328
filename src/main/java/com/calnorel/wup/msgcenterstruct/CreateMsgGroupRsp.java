/*
 * Holds the reply to a message-group creation: a result code, an error text and the new group's
 * ID. writeTo hands the three fields to the output stream under the numbers 0, 1 and 2, and
 * readFrom asks the input stream for the same numbers. The Parcelable part sits on top:
 * writeToParcel stores the writeTo output as one byte array. CREATOR reads that array into a new
 * input stream and runs readFrom on a default-built object. equals, hashCode and display each walk
 * the same three fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 创建会话组响应
 */
public class CreateMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * 响应码
     */
    public int iCode = 0;

    /**
     * 错误信息
     */
    public String sErrMsg = "";

    /**
     * 会话组ID
     */
    public long lMsgGroupId = 0;

    /**
     * API PARCELABLE
     */
    public static final Creator<CreateMsgGroupRsp> CREATOR = new Creator() {
        @Override
        public CreateMsgGroupRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel wrote.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            // Starts at iCode 0, sErrMsg "" and lMsgGroupId 0 before readFrom overwrites them.
            CreateMsgGroupRsp object = new CreateMsgGroupRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public CreateMsgGroupRsp[] newArray(int i) {
            // A fresh array whose slots are all null, as newArray must return.
            return new CreateMsgGroupRsp[i];
        }
    };

    /**
     * @param iCode :响应码
     * @param sErrMsg :错误信息
     * @param lMsgGroupId : 会话组ID
     */
    public CreateMsgGroupRsp(int iCode, String sErrMsg, long lMsgGroupId) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLMsgGroupId(lMsgGroupId);
    }

    public CreateMsgGroupRsp() {
        // Re-applies the field initializers through the setters, giving iCode 0, sErrMsg "" and
        // lMsgGroupId 0.
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLMsgGroupId(this.lMsgGroupId);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLMsgGroupId() {
        return lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    /**
     * Only an object of exactly this class with all three fields matching is equal. hashCode uses
     * the same fields, so changing one method means changing both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            CreateMsgGroupRsp cmp = (CreateMsgGroupRsp) obj;
            return JceUtil.a(iCode, cmp.iCode) && JceUtil.a(sErrMsg, cmp.sErrMsg) && JceUtil.a(lMsgGroupId, cmp.lMsgGroupId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three per-field ints in order, so reordering them alters
        // every hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iCode),
            JceUtil.a(sErrMsg),
            JceUtil.a(lMsgGroupId)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Reached only if super.clone throws CloneNotSupportedException; the exception is
        // swallowed and null is returned.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.a(iCode, 0);
        // A null sErrMsg is not passed at all, while iCode and lMsgGroupId are passed even when 0.
        if (sErrMsg != null) {
            jos.c(sErrMsg, 1);
        }
        // lMsgGroupId is passed as a long under 2, the same number readFrom asks for; the two
        // sides must change together.
        jos.a(lMsgGroupId, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        setICode(jis.a(this.iCode, 0, false));
        // No current value is supplied for sErrMsg, and the returned value is stored directly, as
        // with the other fields.
        setSErrMsg(jis.a(1, false));
        setLMsgGroupId(jis.a(this.lMsgGroupId, 2, false));
    }

    @Override
    public void display(StringBuilder strBuilder, int level) {
        // Each field goes to the displayer with its name, in the same order as writeTo.
        JceDisplayer displayer = new JceDisplayer(strBuilder, level);
        displayer.a(iCode, "iCode");
        displayer.a(sErrMsg, "sErrMsg");
        displayer.a(lMsgGroupId, "lMsgGroupId");
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp";
    }

    public String className() {
        return "Nimo.CreateMsgGroupRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries the writeTo output as one byte array, which createFromParcel reads
        // with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
