/*
 * Response holding a result code, an error message and the current grade, convertible to bytes and
 * back and passable between Android processes through Parcel. writeTo and readFrom use iCode 0,
 * sErrMsg 1 and iCurGrade 2, so the two must stay in step. writeToParcel stores the bytes from
 * writeTo as one array, and CREATOR feeds that array into readFrom on a fresh instance.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpgradeVoiceRoomRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     *返回码
     */
    public int iCode = 0;
    /**
     *错误信息
     */
    public String sErrMsg = "";
    /**
     *当前等级
     */
    public int iCurGrade = 0;

    /**
     * Field initializers have already set sErrMsg to "" and iCurGrade to 0, so these setter calls
     * store the same values; a new response has code 0, an empty message and grade 0.
     */
    public UpgradeVoiceRoomRsp() {
        setICode(0);
        setSErrMsg(sErrMsg);
        setICurGrade(iCurGrade);
    }

    public UpgradeVoiceRoomRsp(final int iCode, final String sErrMsg, final int iCurGrade) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setICurGrade(iCurGrade);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(final int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(final String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getICurGrade() {
        return iCurGrade;
    }

    public void setICurGrade(final int iCurGrade) {
        this.iCurGrade = iCurGrade;
    }

    /**
     * An exact class match is required, then the three fields are compared in order; equals and
     * hashCode read the same fields, so a change to one belongs in the other.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final UpgradeVoiceRoomRsp temp = (UpgradeVoiceRoomRsp) obj;

        if (!JceUtil.a(iCode, temp.iCode)) {
            return false;
        }

        if (!JceUtil.a(sErrMsg, temp.sErrMsg)) {
            return false;
        }

        if (!JceUtil.a(iCurGrade, temp.iCurGrade)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]
                {
                        JceUtil.a(iCode),
                JceUtil.a(sErrMsg),
                JceUtil.a(iCurGrade) });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null comes
     * back.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(final JceOutputStream _os) {
        _os.a(iCode, 0);
        // The message is written only when not null, so a response built with a null sErrMsg
        // writes 0 and 2 but nothing for 1.
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
        _os.a(iCurGrade, 2);
    }

    public void readFrom(final JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        // Unlike the int reads, the message read passes no current value, only its number 1 and
        // false.
        setSErrMsg(_is.a(1, false));
        setICurGrade(_is.a(iCurGrade, 2, false));
    }

    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(sErrMsg, "sErrMsg");
        _ds.a(iCurGrade, "iCurGrade");
    }

    @Override
    public void writeToParcel(final Parcel p, final int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel expects exactly the single byte array that writeToParcel wrote; newArray
     * just allocates an array of the given size.
     */
    public static final Creator<UpgradeVoiceRoomRsp> CREATOR = new Creator<UpgradeVoiceRoomRsp>() {
        public UpgradeVoiceRoomRsp createFromParcel(final Parcel source) {
            return readResponse(source);
        }

        public UpgradeVoiceRoomRsp readResponse(Parcel source) {
            final byte[] buf = source.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.a(buf);
            final UpgradeVoiceRoomRsp response = new UpgradeVoiceRoomRsp();
            response.readFrom(is);
            return response;
        }

        public UpgradeVoiceRoomRsp[] newArray(final int size) {
            return newResponseArray(size);
        }

        public UpgradeVoiceRoomRsp[] newResponseArray(int size) {
            return new UpgradeVoiceRoomRsp[size];
        }
    };

    public String className() {
        return "Nimo.UpgradeVoiceRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.UpgradeVoiceRoomRsp";
    }
}
