/*
 * Holds a response record of five ints, one long and two strings, and converts it to and from a
 * JCE byte stream and an Android Parcel. writeTo emits the fields at indices 0 to 7 in declaration
 * order, and readFrom reads the same indices back, so the two methods must stay aligned. Parcel
 * support wraps that encoding. writeToParcel stores writeTo's output as one byte array, and
 * CREATOR decodes it into a fresh default instance.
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

public class GetBoxGiftAwardRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both strings start empty rather than null, so a default instance encodes every index from 0
     * to 7. Only a string explicitly set to null drops its index.
     */
    public GetBoxGiftAwardRsp() {
        this.iCode = 0;
        this.lSenderUid = 0;
        this.sSenderName = "";
        this.iAwardType = 0;
        this.sAwardNameLang = "";
        this.iAwardNum = 0;
        this.iAwardId = 0;
        this.iGiftId = 0;

        setICode(this.iCode);
        setLSenderUid(this.lSenderUid);
        setSSenderName(this.sSenderName);
        setIAwardType(this.iAwardType);
        setSAwardNameLang(this.sAwardNameLang);
        setIAwardNum(this.iAwardNum);
        setIAwardId(this.iAwardId);
        setIGiftId(this.iGiftId);
    }

    /**
     * No argument is checked. Null strings are kept as given and are later skipped by writeTo.
     */
    public GetBoxGiftAwardRsp(int iCode, long lSenderUid, String sSenderName, int iAwardType,
                              String sAwardNameLang, int iAwardNum, int iAwardId, int iGiftId) {
        this.iCode = iCode;
        this.lSenderUid = lSenderUid;
        this.sSenderName = sSenderName;
        this.iAwardType = iAwardType;
        this.sAwardNameLang = sAwardNameLang;
        this.iAwardNum = iAwardNum;
        this.iAwardId = iAwardId;
        this.iGiftId = iGiftId;

        setICode(iCode);
        setLSenderUid(lSenderUid);
        setSSenderName(sSenderName);
        setIAwardType(iAwardType);
        setSAwardNameLang(sAwardNameLang);
        setIAwardNum(iAwardNum);
        setIAwardId(iAwardId);
        setIGiftId(iGiftId);
    }

    public int iCode;
    public int getICode() {
        return this.iCode;
    }
    public void setICode(int value) {
        this.iCode = value;
    }

    public long lSenderUid;
    public long getLSenderUid() {
        return this.lSenderUid;
    }
    public void setLSenderUid(long value) {
        this.lSenderUid = value;
    }

    public String sSenderName;
    public String getSSenderName() {
        return this.sSenderName;
    }
    public void setSSenderName(String value) {
        this.sSenderName = value;
    }

    public int iAwardType;
    public int getIAwardType() {
        return this.iAwardType;
    }
    public void setIAwardType(int value) {
        this.iAwardType = value;
    }

    public String sAwardNameLang;
    public String getSAwardNameLang() {
        return this.sAwardNameLang;
    }
    public void setSAwardNameLang(String value) {
        this.sAwardNameLang = value;
    }

    public int iAwardNum;
    public int getIAwardNum() {
        return this.iAwardNum;
    }
    public void setIAwardNum(int value) {
        this.iAwardNum = value;
    }

    public int iAwardId;
    public int getIAwardId() {
        return this.iAwardId;
    }
    public void setIAwardId(int value) {
        this.iAwardId = value;
    }

    public int iGiftId;
    public int getIGiftId() {
        return this.iGiftId;
    }
    public void setIGiftId(int value) {
        this.iGiftId = value;
    }

    /**
     * Compares all eight fields in declaration order and stops at the first mismatch. The getClass
     * check keeps instances of subclasses unequal to this class.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetBoxGiftAwardRsp other = (GetBoxGiftAwardRsp) o;

        return
                JceUtil.a(iCode, other.iCode) &&
                        JceUtil.a(lSenderUid, other.lSenderUid) &&
                        JceUtil.a(sSenderName, other.sSenderName) &&
                        JceUtil.a(iAwardType, other.iAwardType) &&
                        JceUtil.a(sAwardNameLang, other.sAwardNameLang) &&
                        JceUtil.a(iAwardNum, other.iAwardNum) &&
                        JceUtil.a(iAwardId, other.iAwardId) &&
                        JceUtil.a(iGiftId, other.iGiftId);
    }

    /**
     * Feeds the eight per-field values into Arrays.hashCode in the same order as equals.
     * Reordering them changes hash values but not equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(iCode),
                JceUtil.a(lSenderUid),
                JceUtil.a(sSenderName),
                JceUtil.a(iAwardType),
                JceUtil.a(sAwardNameLang),
                JceUtil.a(iAwardNum),
                JceUtil.a(iAwardId),
                JceUtil.a(iGiftId)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and the method then returns null
     * instead of a copy.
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
     * The index paired with each field here is the one readFrom reads for that field. For example,
     * iAwardType is 3 on both sides, so renumbering one side alone misaligns the decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        _os.a(lSenderUid, 1);
        // A null string is skipped, which leaves index 2 or 4 absent from the encoded output.
        if (sSenderName != null) {
            _os.c(sSenderName, 2);
        }
        _os.a(iAwardType, 3);
        if (sAwardNameLang != null) {
            _os.c(sAwardNameLang, 4);
        }
        _os.a(iAwardNum, 5);
        _os.a(iAwardId, 6);
        _os.a(iGiftId, 7);
    }

    /**
     * The int and long reads pass the field's current value along with its index, while the two
     * string reads pass only the index and the flag.
     */
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(iCode, 0, false));
        this.setLSenderUid(_is.a(lSenderUid, 1, false));
        this.setSSenderName(_is.a(2, false));
        this.setIAwardType(_is.a(iAwardType, 3, false));
        this.setSAwardNameLang(_is.a(4, false));
        this.setIAwardNum(_is.a(iAwardNum, 5, false));
        this.setIAwardId(_is.a(iAwardId, 6, false));
        this.setIGiftId(_is.a(iGiftId, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");
        _ds.a(lSenderUid, "lSenderUid");
        _ds.a(sSenderName, "sSenderName");
        _ds.a(iAwardType, "iAwardType");
        _ds.a(sAwardNameLang, "sAwardNameLang");
        _ds.a(iAwardNum, "iAwardNum");
        _ds.a(iAwardId, "iAwardId");
        _ds.a(iGiftId, "iGiftId");

    }

    public static final Parcelable.Creator<GetBoxGiftAwardRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        // Mirrors writeToParcel: one byte array is read, loaded into a new input stream and
        // decoded into a new default instance. The parcel must therefore hold exactly what
        // writeToParcel wrote.
        public GetBoxGiftAwardRsp readFromParcel(Parcel in) {
            byte[] ds = in.createByteArray();
            JceInputStream dis = new JceInputStream();
            dis.a(ds);
            GetBoxGiftAwardRsp rhs = new GetBoxGiftAwardRsp();
            rhs.readFrom(dis);
            return rhs;
        }

        public GetBoxGiftAwardRsp[] newTypedArray(int size) {
            return new GetBoxGiftAwardRsp[size];
        }
    };

    /**
     * Returns 0, which declares that the parcel carries no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream dos = new JceOutputStream();
        writeTo(dos);
        parcel.writeByteArray(dos.b());
    }

    /**
     * Returns a dotted name that differs from the Java package name returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetBoxGiftAwardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBoxGiftAwardRsp";
    }
}
