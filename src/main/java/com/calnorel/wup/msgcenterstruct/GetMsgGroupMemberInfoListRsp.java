/*
 * Carries the reply to a member-list request: a result code, error text and a list of member
 * entries. writeTo writes the code under JCE tag 0 and the error text and list under tags 1 and 2
 * only when they are non-null, and readFrom decodes the same tags through the setters. Android
 * parceling stores that JCE encoding as a single byte array and decodes it again through CREATOR,
 * and equals and hashCode cover all three fields.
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

public class GetMsgGroupMemberInfoListRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Null until assigned, in which case writeTo leaves tag 2 out of the encoding.
     */
    public ArrayList<MsgGroupMemberInfo> vMemberList = null;

    public GetMsgGroupMemberInfoListRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMemberList(vMemberList);
    }

    public GetMsgGroupMemberInfoListRsp(int iCode, String sErrMsg, ArrayList<MsgGroupMemberInfo> vMemberList) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMemberList(vMemberList);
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

    public ArrayList<MsgGroupMemberInfo> getVMemberList() {
        return this.vMemberList;
    }

    public void setVMemberList(ArrayList<MsgGroupMemberInfo> vMemberList) {
        this.vMemberList = vMemberList;
    }

    /**
     * Equal only to an instance of exactly this class whose code, error text and member list all
     * match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            GetMsgGroupMemberInfoListRsp commonobj = (GetMsgGroupMemberInfoListRsp) o;

            return
                    JceUtil.equals(this.iCode, commonobj.iCode) &&
                            JceUtil.equals(this.sErrMsg, commonobj.sErrMsg) &&
                            JceUtil.equals(this.vMemberList, commonobj.vMemberList)
                    ;
        } else {
            return false;
        }

    }

    /**
     * Hashes the same three fields that equals compares, so equal replies produce equal hashes.
     */
    public int hashCode() {
        int ret;
        ret = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.vMemberList)
        });
        return ret;
    }

    /**
     * Returns null instead of throwing when super.clone() raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * The code is always written, even when 0; a null sErrMsg or null vMemberList is simply
     * omitted, so a reader sees those tags as absent.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            jos.write(this.sErrMsg, 1);
        }
        if (this.vMemberList != null) {
            jos.write(this.vMemberList, 2);
        }
    }

    /**
     * Class-wide one-element prototype shared by all instances and built lazily on the first
     * decode.
     */
    static ArrayList<MsgGroupMemberInfo> cache_vMemberList;

    /**
     * The code read passes the current field value as its fallback for an absent tag 0; the string
     * read takes no such value.
     */
    public void readFrom(JceInputStream jis) {
        this.setICode(jis.read(this.iCode, 0, false));
        this.setSErrMsg(jis.readString(1, false));
        // The prototype's single element tells the stream the element type to decode at tag 2;
        // after the first call the static list is reused as it stands.
        if (null == cache_vMemberList) {
            cache_vMemberList = new ArrayList<>();
            MsgGroupMemberInfo tmp = new MsgGroupMemberInfo();
            cache_vMemberList.add(tmp);
        }
        this.setVMemberList((ArrayList<MsgGroupMemberInfo>) jis.read(cache_vMemberList, 2, false));

    }

    public String className() {
        return "Nimo.GetMsgGroupMemberInfoListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.vMemberList, "vMemberList");

    }

    /**
     * Restores replies from parcels whose next item is the byte array produced by writeToParcel.
     */
    public static final Parcelable.Creator<GetMsgGroupMemberInfoListRsp> CREATOR = new Parcelable.Creator<GetMsgGroupMemberInfoListRsp>() {

        public GetMsgGroupMemberInfoListRsp[] newArray(int size) {
            return new GetMsgGroupMemberInfoListRsp[size];
        }

        // Wraps the parcel's byte array in a JceInputStream and applies readFrom to a
        // default-constructed reply, so any tags absent from the bytes follow readFrom's rules for
        // missing values.
        public GetMsgGroupMemberInfoListRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(bytes);
            GetMsgGroupMemberInfoListRsp rsp = new GetMsgGroupMemberInfoListRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetMsgGroupMemberInfoListRsp createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes from writeTo as one byte array, the only layout readFromParcel accepts;
     * flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
