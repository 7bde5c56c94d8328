/*
 * Holds a paged result: a result code, an error message, the owner uid, paging values and a list
 * of MemberInfo entries. writeTo and readFrom pair each field with a number from 0 to 6, and the
 * Parcelable methods wrap those encoded bytes in a Parcel. For any field change, writeTo,
 * readFrom, equals, hashCode and display must be edited together.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomManagerListRsp extends JceStruct implements Parcelable, Cloneable
{
    public int iCode = 0;
    /**
     * The default is an empty string, not null, so a default response still writes field 1, as an
     * empty message.
     */
    public String sErrMsg = "";
    public long lOwnerUid = 0L;
    public int iPageSize = 0;
    public int iMaxPage = 0;
    public int iCurPage = 0;
    /**
     * Null by default and skipped by writeTo while null: a default response writes fields 0 to 5
     * but no field 6.
     */
    public ArrayList<MemberInfo> vMemList = null;
    /**
     * Re-applies the initializers through the setters, giving code 0, an empty message, zero uid
     * and paging, and a null list.
     */
    public GetVoiceRoomManagerListRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLOwnerUid(this.lOwnerUid);
        setIPageSize(this.iPageSize);
        setIMaxPage(this.iMaxPage);
        setICurPage(this.iCurPage);
        setVMemList(this.vMemList);
    }

    public GetVoiceRoomManagerListRsp(int iCode, String sErrMsg, long lOwnerUid, int iPageSize, int iMaxPage, int iCurPage, ArrayList<MemberInfo> vMemList) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLOwnerUid(lOwnerUid);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVMemList(vMemList);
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
    public long getLOwnerUid() {
        return this.lOwnerUid;
    }
    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }
    public int getIPageSize() {
        return this.iPageSize;
    }
    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }
    public int getIMaxPage() {
        return this.iMaxPage;
    }
    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }
    public int getICurPage() {
        return this.iCurPage;
    }
    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }
    public ArrayList<MemberInfo> getVMemList() {
        return this.vMemList;
    }
    public void setVMemList(ArrayList<MemberInfo> vMemList) {
        this.vMemList = vMemList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetVoiceRoomManagerListRsp pojoset = (GetVoiceRoomManagerListRsp) o;
        // All seven fields must match, and the runtime classes must be identical, so a subclass is
        // never equal.
        return ((JceUtil.a(this.iCode, pojoset.iCode)) && (JceUtil.a(this.sErrMsg, pojoset.sErrMsg)) && (JceUtil.a(this.lOwnerUid, pojoset.lOwnerUid)) && (JceUtil.a(this.iPageSize, pojoset.iPageSize)) && (JceUtil.a(this.iMaxPage, pojoset.iMaxPage)) && (JceUtil.a(this.iCurPage, pojoset.iCurPage)) && (JceUtil.a(this.vMemList, pojoset.vMemList)));
    }

    public int hashCode() {
        // The seven field hashes, in declaration order, feed one array hash that matches the
        // fields checked by equals.
        return Arrays.hashCode(new int[] { JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(lOwnerUid), JceUtil.a(iPageSize), JceUtil.a(iMaxPage), JceUtil.a(iCurPage), JceUtil.a(vMemList) });
    }

    public Object clone() {
        Object o = null;
        // When CloneNotSupportedException is thrown it is ignored, and the method returns null.
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // Written in number order 0 to 6; only the message and the list are guarded against null.
        stream.a(this.iCode, 0);
        if (null != this.sErrMsg)
            stream.c(this.sErrMsg, 1);
        stream.a(this.lOwnerUid, 2);
        stream.a(this.iPageSize, 3);
        stream.a(this.iMaxPage, 4);
        stream.a(this.iCurPage, 5);
        if (null != this.vMemList)
            stream.a(this.vMemList, 6);
    }

    /**
     * A shared list created once for all instances and reused on every later readFrom.
     */
    static ArrayList<MemberInfo> cache_vMemList;
    public void readFrom(JceInputStream stream) {
        setICode(stream.a(this.iCode, 0, false));
        // Unlike the other fields, the message read passes no current value, only its number and
        // false.
        setSErrMsg(stream.a(1, false));
        setLOwnerUid(stream.a(this.lOwnerUid, 2, false));
        setIPageSize(stream.a(this.iPageSize, 3, false));
        setIMaxPage(stream.a(this.iMaxPage, 4, false));
        setICurPage(stream.a(this.iCurPage, 5, false));
        // The shared list is built holding exactly one MemberInfo, so the list passed for field 6
        // is never empty.
        if (cache_vMemList == null) {
            cache_vMemList = new ArrayList<MemberInfo>();
            MemberInfo temp = new MemberInfo();
            cache_vMemList.add(temp);
        }
        setVMemList((ArrayList<MemberInfo>) stream.a(cache_vMemList, 6, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iCode, "iCode");
        displayer.a(this.sErrMsg, "sErrMsg");
        displayer.a(this.lOwnerUid, "lOwnerUid");
        displayer.a(this.iPageSize, "iPageSize");
        displayer.a(this.iMaxPage, "iMaxPage");
        displayer.a(this.iCurPage, "iCurPage");
        displayer.a(this.vMemList, "vMemList");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The bytes from writeTo become a single byte array in the parcel.
        parcel.writeByteArray(stream.b());
    }

    public static final Parcelable.Creator<GetVoiceRoomManagerListRsp> CREATOR = new Parcelable.Creator<GetVoiceRoomManagerListRsp>() {
        // Mirrors writeToParcel: it reads the byte array, loads it into a new JceInputStream, and
        // decodes it into a default response through readFrom.
        public GetVoiceRoomManagerListRsp parseRspFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetVoiceRoomManagerListRsp rsp = new GetVoiceRoomManagerListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetVoiceRoomManagerListRsp[] newRspArray(int size) {
            return new GetVoiceRoomManagerListRsp[size];
        }

        public GetVoiceRoomManagerListRsp createFromParcel(Parcel parcel) {
            return this.parseRspFromParcel(parcel);
        }

        public GetVoiceRoomManagerListRsp[] newArray(int size) {
            return this.newRspArray(size);
        }
    };

    public String className() {
        return "Nimo.GetVoiceRoomManagerListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListRsp";
    }

}
