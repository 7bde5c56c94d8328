/*
 * Holds the reply about a room club: result code, error message, owner uid, room grade, join fee,
 * join status, member type and a list of MemberPrivilege entries. writeTo emits them under numbers
 * 0 to 7 in constructor order, and readFrom reads them back under the same numbers. The Parcel
 * methods carry the writeTo bytes as one byte array for readFrom to consume. The list is read
 * through a static template list that readFrom builds once and shares across instances, and
 * equals, hashCode and display each cover all eight fields.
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

public class GetRoomClubInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom with exactly one new MemberPrivilege element and then reused,
     * unchanged by this class, for every later read by any instance.
     */
    static ArrayList<MemberPrivilege> cache_vMemPrivilege;
    public static final Parcelable.Creator<GetRoomClubInfoRsp> CREATOR = new Parcelable.Creator<GetRoomClubInfoRsp>() {
        @Override
        public GetRoomClubInfoRsp createFromParcel(Parcel serializationData) {
            byte[] bytes = serializationData.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            GetRoomClubInfoRsp value = new GetRoomClubInfoRsp();
            value.readFrom(_is);
            return value;
        }

        @Override
        public GetRoomClubInfoRsp[] newArray(int size) {
            return new GetRoomClubInfoRsp[size];
        }
    };
    public int iCode = 0;
    public int iJoinFee = 0;
    public int iJoinStatus = 0;
    public int iMemberType = 0;
    public int iRoomGrade = 0;
    public long lOwnerUid = 0;
    public String sErrMsg = "";
    /**
     * Null by default, so a fresh reply writes nothing for number 7; callers of the getter must
     * allow for null.
     */
    public ArrayList<MemberPrivilege> vMemPrivilege = null;

    /**
     * The setters only assign, so this keeps the initializers: zero ints, a zero owner uid, an
     * empty message and a null privilege list.
     */
    public GetRoomClubInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLOwnerUid(this.lOwnerUid);
        setIRoomGrade(this.iRoomGrade);
        setIJoinFee(this.iJoinFee);
        setIJoinStatus(this.iJoinStatus);
        setIMemberType(this.iMemberType);
        setVMemPrivilege(this.vMemPrivilege);
    }

    /**
     * Argument order matches the numbers used in writeTo, 0 for iCode through 7 for vMemPrivilege,
     * which helps keep the two in step when adding a field.
     */
    public GetRoomClubInfoRsp(int iCode, String sErrMsg, long lOwnerUid, int iRoomGrade, int iJoinFee, int iJoinStatus, int iMemberType, ArrayList<MemberPrivilege> vMemPrivilege) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLOwnerUid(lOwnerUid);
        setIRoomGrade(iRoomGrade);
        setIJoinFee(iJoinFee);
        setIJoinStatus(iJoinStatus);
        setIMemberType(iMemberType);
        setVMemPrivilege(vMemPrivilege);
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

    public int getIRoomGrade() {
        return this.iRoomGrade;
    }

    public void setIRoomGrade(int iRoomGrade) {
        this.iRoomGrade = iRoomGrade;
    }

    public int getIJoinFee() {
        return this.iJoinFee;
    }

    public void setIJoinFee(int iJoinFee) {
        this.iJoinFee = iJoinFee;
    }

    public int getIJoinStatus() {
        return this.iJoinStatus;
    }

    public void setIJoinStatus(int iJoinStatus) {
        this.iJoinStatus = iJoinStatus;
    }

    public int getIMemberType() {
        return this.iMemberType;
    }

    public void setIMemberType(int iMemberType) {
        this.iMemberType = iMemberType;
    }

    public ArrayList<MemberPrivilege> getVMemPrivilege() {
        return this.vMemPrivilege;
    }

    public void setVMemPrivilege(ArrayList<MemberPrivilege> vMemPrivilege) {
        this.vMemPrivilege = vMemPrivilege;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomClubInfoRsp that = (GetRoomClubInfoRsp) o;
        // Requires the exact class and then checks all eight fields through JceUtil.a, stopping at
        // the first mismatch.
        if (!JceUtil.a(this.iCode, that.iCode) || !JceUtil.a(this.sErrMsg, that.sErrMsg) || !JceUtil.a(this.lOwnerUid, that.lOwnerUid) || !JceUtil.a(this.iRoomGrade, that.iRoomGrade) || !JceUtil.a(this.iJoinFee, that.iJoinFee) || !JceUtil.a(this.iJoinStatus, that.iJoinStatus) || !JceUtil.a(this.iMemberType, that.iMemberType) || !JceUtil.a(this.vMemPrivilege, that.vMemPrivilege)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same eight fields in the same order as equals; lOwnerUid is a long here but
        // still takes one int slot through JceUtil.a.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.lOwnerUid), JceUtil.a(this.iRoomGrade), JceUtil.a(this.iJoinFee), JceUtil.a(this.iJoinStatus), JceUtil.a(this.iMemberType), JceUtil.a(this.vMemPrivilege)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        String errMsg = this.sErrMsg;
        // A null message is left out under number 1; the numeric fields after it are always
        // written.
        if (errMsg != null) {
            _os.c(errMsg, 1);
        }
        _os.a(this.lOwnerUid, 2);
        _os.a(this.iRoomGrade, 3);
        _os.a(this.iJoinFee, 4);
        _os.a(this.iJoinStatus, 5);
        _os.a(this.iMemberType, 6);
        ArrayList<MemberPrivilege> memPrivilege = this.vMemPrivilege;
        // Only a non-null list is written; an empty list is still written, since only null is
        // checked.
        if (memPrivilege != null) {
            _os.a(memPrivilege, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setLOwnerUid(_is.a(this.lOwnerUid, 2, false));
        setIRoomGrade(_is.a(this.iRoomGrade, 3, false));
        setIJoinFee(_is.a(this.iJoinFee, 4, false));
        setIJoinStatus(_is.a(this.iJoinStatus, 5, false));
        setIMemberType(_is.a(this.iMemberType, 6, false));
        // The template is built lazily right before the list read, so it exists by the time it is
        // passed with number 7.
        if (cache_vMemPrivilege == null) {
            cache_vMemPrivilege = new ArrayList<>();
            cache_vMemPrivilege.add(new MemberPrivilege());
        }
        // The raw ArrayList cast is unchecked; the result is stored as the list of MemberPrivilege
        // without a per-element check here.
        setVMemPrivilege((ArrayList) _is.a(cache_vMemPrivilege, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.lOwnerUid, "lOwnerUid");
        _ds.a(this.iRoomGrade, "iRoomGrade");
        _ds.a(this.iJoinFee, "iJoinFee");
        _ds.a(this.iJoinStatus, "iJoinStatus");
        _ds.a(this.iMemberType, "iMemberType");
        _ds.a(this.vMemPrivilege, "vMemPrivilege");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the whole writeTo output into one byte array, which createFromParcel reads back with
     * createByteArray before calling readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.b());
    }

    public String className() {
        return "Nimo.GetRoomClubInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp";
    }
}
