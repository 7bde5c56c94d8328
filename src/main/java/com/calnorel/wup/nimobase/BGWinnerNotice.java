/*
 * Holds one notice of six fields (room id, sGeterName, sSenderName, award type, sAwardNameLang and
 * award count) and converts it to and from the Jce tagged stream and Android Parcels. writeTo and
 * readFrom share tags 0 to 5 in field order. The Parcel path wraps that encoding in one byte
 * array, which CREATOR reads back. equals and hashCode both walk all six fields in the same order.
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

public class BGWinnerNotice extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Fields start at 0, 0L or the empty string, so a default instance writes every tag, including
     * all three strings.
     */
    public long lRoomId = 0L;

    public String sGeterName = "";

    public String sSenderName = "";

    public int iAwardType = 0;

    public String sAwardNameLang = "";

    public int iAwardNum = 0;

    /**
     * Reassigns each initial value through its setter, which leaves the same defaults the field
     * initializers already set.
     */
    public BGWinnerNotice()
    {
        setLRoomId(this.lRoomId);
        setSGeterName(this.sGeterName);
        setSSenderName(this.sSenderName);
        setIAwardType(this.iAwardType);
        setSAwardNameLang(this.sAwardNameLang);
        setIAwardNum(this.iAwardNum);
    }

    /**
     * Stores arguments unchecked; a null sGeterName, sSenderName or sAwardNameLang is kept as is
     * and then omitted by writeTo.
     */
    public BGWinnerNotice(long lRoomId, String sGeterName, String sSenderName, int iAwardType, String sAwardNameLang, int iAwardNum)
    {
        setLRoomId(lRoomId);
        setSGeterName(sGeterName);
        setSSenderName(sSenderName);
        setIAwardType(iAwardType);
        setSAwardNameLang(sAwardNameLang);
        setIAwardNum(iAwardNum);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSGeterName() {
        return this.sGeterName;
    }

    public void setSGeterName(String sGeterName) {
        this.sGeterName = sGeterName;
    }

    public String getSSenderName() {
        return this.sSenderName;
    }

    public void setSSenderName(String sSenderName) {
        this.sSenderName = sSenderName;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public String getSAwardNameLang() {
        return this.sAwardNameLang;
    }

    public void setSAwardNameLang(String sAwardNameLang) {
        this.sAwardNameLang = sAwardNameLang;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    /**
     * Requires exactly the same runtime class, then checks the six fields in declaration order
     * through JceUtil.a and stops at the first false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        BGWinnerNotice pojo = (BGWinnerNotice)o;

        return (!JceUtil.a(this.lRoomId, pojo.lRoomId)) ? false : (!JceUtil.a(this.sGeterName, pojo.sGeterName)) ? false : (!JceUtil.a(this.sSenderName, pojo.sSenderName)) ? false : (!JceUtil.a(this.iAwardType, pojo.iAwardType)) ? false : (!JceUtil.a(this.sAwardNameLang, pojo.sAwardNameLang)) ? false : (JceUtil.a(this.iAwardNum, pojo.iAwardNum));
    }

    /**
     * Builds one int per field in the same order as equals and combines the six with
     * Arrays.hashCode.
     */
    public int hashCode()
    {
        int[] iResult = { JceUtil.a(this.lRoomId), JceUtil.a(this.sGeterName), JceUtil.a(this.sSenderName), JceUtil.a(this.iAwardType), JceUtil.a(this.sAwardNameLang), JceUtil.a(this.iAwardNum) };

        return Arrays.hashCode(iResult);
    }

    /**
     * The catch block is empty, so a CloneNotSupportedException from super.clone makes this method
     * return null.
     */
    public Object clone()
    {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * Numbers are always written, but each string is written only if non-null, so its tag can be
     * absent. Tags 0 to 5 must match readFrom one for one.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.a(this.lRoomId, 0);

        if (this.sGeterName != null) {
            _os.c(this.sGeterName, 1);
        }
        if (this.sSenderName != null) {
            _os.c(this.sSenderName, 2);
        }
        _os.a(this.iAwardType, 3);

        if (this.sAwardNameLang != null) {
            _os.c(this.sAwardNameLang, 4);
        }

        _os.a(this.iAwardNum, 5);
    }

    /**
     * Reads tags 0 to 5 in order; numeric reads get the current field value along with the tag,
     * while string reads get only the tag.
     */
    public void readFrom(JceInputStream _is)
    {
        setLRoomId(_is.a(this.lRoomId, 0, false));

        setSGeterName(_is.a(1, false));
        setSSenderName(_is.a(2, false));
        setIAwardType(_is.a(this.iAwardType, 3, false));
        setSAwardNameLang(_is.a(4, false));
        setIAwardNum(_is.a(this.iAwardNum, 5, false));
    }

    /**
     * Prints each field under its own name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sGeterName, "sGeterName");
        _ds.a(this.sSenderName, "sSenderName");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.sAwardNameLang, "sAwardNameLang");
        _ds.a(this.iAwardNum, "iAwardNum");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the full Jce encoding into the Parcel as one byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Returns the dotted name "Nimo.BGWinnerNotice", which differs from the Java class path
     * returned by fullClassName.
     */
    public String className() {
        return "Nimo.BGWinnerNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BGWinnerNotice";
    }

    /**
     * Rebuilds a notice by loading the Parcel's byte array into a new JceInputStream and calling
     * readFrom on a default instance. The untyped createFromParcel and newArray forward to the
     * typed methods.
     */
    public static final Parcelable.Creator<BGWinnerNotice> CREATOR = new Parcelable.Creator()
    {
        public BGWinnerNotice parseFromParcel(Parcel parcel)
        {
            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bb);
            BGWinnerNotice result = new BGWinnerNotice();
            result.readFrom(jis);
            return result;
        }

        public BGWinnerNotice[] newTypedArray(int size) {
            return new BGWinnerNotice[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }
    };
}
