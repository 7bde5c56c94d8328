/*
 * Holds the reply to a message-group info lookup: a result code and error text, the group's id and
 * descriptive strings, owner details, a member count, join, follow and auth type values, and a
 * list of member entries. writeTo encodes each field under a fixed JCE tag from 0 to 14, and
 * readFrom decodes the same tags back through the setters, so the two methods must keep matching
 * tag numbers and value types. Android parceling reuses that encoding: writeToParcel stores the
 * JCE bytes as a single byte array, and CREATOR wraps those bytes in a JceInputStream and hands
 * them to readFrom. equals and hashCode both cover all fifteen fields, so they stay consistent
 * with each other.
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

public class GetMsgGroupInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    public String sErrMsg = "";
    public long lMsgGroupId = 0;
    public String sTitle = "";
    public String sDescribe = "";
    public long lGroupOwnerUid = 0;
    public String sShareInviteURL = "";
    public String sGroupOwnerNick = "";
    public int iGroupMemberCount = 0;
    public int iJoinType = 0;
    public int iFollowType = 0;
    public long lGroupOwnerNimoId = 0;
    public String sGroupOwnerAvatar = "";
    /**
     * Starts null rather than empty, so writeTo leaves tag 13 out entirely until a list is
     * assigned.
     */
    public ArrayList<MsgGroupMemberInfo> vGroupUserInfo = null;
    public int iAuthType = 0;

    /**
     * Passes each field's initializer value back through its setter, so a fresh instance holds
     * zero numbers, empty strings and a null member list; CREATOR relies on these defaults before
     * readFrom overlays the decoded values.
     */
    public GetMsgGroupInfoRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLMsgGroupId(lMsgGroupId);
        setSTitle(sTitle);
        setSDescribe(sDescribe);
        setLGroupOwnerUid(lGroupOwnerUid);
        setSShareInviteURL(sShareInviteURL);
        setSGroupOwnerNick(sGroupOwnerNick);
        setIGroupMemberCount(iGroupMemberCount);
        setIJoinType(iJoinType);
        setIFollowType(iFollowType);
        setLGroupOwnerNimoId(lGroupOwnerNimoId);
        setSGroupOwnerAvatar(sGroupOwnerAvatar);
        setVGroupUserInfo(vGroupUserInfo);
        setIAuthType(iAuthType);
    }

    /**
     * Stores every argument through its setter without checks; a null string or null list is kept
     * as given and later skipped by writeTo rather than written.
     */
    public GetMsgGroupInfoRsp(int iCode, String sErrMsg, long lMsgGroupId, String sTitle, String sDescribe, long lGroupOwnerUid, String sShareInviteURL, String sGroupOwnerNick, int iGroupMemberCount, int iJoinType, int iFollowType, long lGroupOwnerNimoId, String sGroupOwnerAvatar, ArrayList<MsgGroupMemberInfo> vGroupUserInfo, int iAuthType) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLMsgGroupId(lMsgGroupId);
        setSTitle(sTitle);
        setSDescribe(sDescribe);
        setLGroupOwnerUid(lGroupOwnerUid);
        setSShareInviteURL(sShareInviteURL);
        setSGroupOwnerNick(sGroupOwnerNick);
        setIGroupMemberCount(iGroupMemberCount);
        setIJoinType(iJoinType);
        setIFollowType(iFollowType);
        setLGroupOwnerNimoId(lGroupOwnerNimoId);
        setSGroupOwnerAvatar(sGroupOwnerAvatar);
        setVGroupUserInfo(vGroupUserInfo);
        setIAuthType(iAuthType);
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

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDescribe() {
        return this.sDescribe;
    }

    public void setSDescribe(String sDescribe) {
        this.sDescribe = sDescribe;
    }

    public long getLGroupOwnerUid() {
        return this.lGroupOwnerUid;
    }

    public void setLGroupOwnerUid(long lGroupOwnerUid) {
        this.lGroupOwnerUid = lGroupOwnerUid;
    }

    public String getSShareInviteURL() {
        return this.sShareInviteURL;
    }

    public void setSShareInviteURL(String sShareInviteURL) {
        this.sShareInviteURL = sShareInviteURL;
    }

    public String getSGroupOwnerNick() {
        return this.sGroupOwnerNick;
    }

    public void setSGroupOwnerNick(String sGroupOwnerNick) {
        this.sGroupOwnerNick = sGroupOwnerNick;
    }

    public int getIGroupMemberCount() {
        return this.iGroupMemberCount;
    }

    public void setIGroupMemberCount(int iGroupMemberCount) {
        this.iGroupMemberCount = iGroupMemberCount;
    }

    public int getIJoinType() {
        return this.iJoinType;
    }

    public void setIJoinType(int iJoinType) {
        this.iJoinType = iJoinType;
    }

    public int getIFollowType() {
        return this.iFollowType;
    }

    public void setIFollowType(int iFollowType) {
        this.iFollowType = iFollowType;
    }

    public long getLGroupOwnerNimoId() {
        return this.lGroupOwnerNimoId;
    }

    public void setLGroupOwnerNimoId(long lGroupOwnerNimoId) {
        this.lGroupOwnerNimoId = lGroupOwnerNimoId;
    }

    public String getSGroupOwnerAvatar() {
        return this.sGroupOwnerAvatar;
    }

    public void setSGroupOwnerAvatar(String sGroupOwnerAvatar) {
        this.sGroupOwnerAvatar = sGroupOwnerAvatar;
    }

    public ArrayList<MsgGroupMemberInfo> getVGroupUserInfo() {
        return this.vGroupUserInfo;
    }

    public void setVGroupUserInfo(ArrayList<MsgGroupMemberInfo> vGroupUserInfo) {
        this.vGroupUserInfo = vGroupUserInfo;
    }

    public int getIAuthType() {
        return this.iAuthType;
    }

    public void setIAuthType(int iAuthType) {
        this.iAuthType = iAuthType;
    }

    /**
     * Equal only to another instance of exactly this class, with every one of the fifteen fields
     * matching under JceUtil.equals; a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            GetMsgGroupInfoRsp commonobj = (GetMsgGroupInfoRsp) o;

            return
                    JceUtil.equals(this.iCode, commonobj.iCode) &&
                            JceUtil.equals(this.sErrMsg, commonobj.sErrMsg) &&
                            JceUtil.equals(this.lMsgGroupId, commonobj.lMsgGroupId) &&
                            JceUtil.equals(this.sTitle, commonobj.sTitle) &&
                            JceUtil.equals(this.sDescribe, commonobj.sDescribe) &&
                            JceUtil.equals(this.lGroupOwnerUid, commonobj.lGroupOwnerUid) &&
                            JceUtil.equals(this.sShareInviteURL, commonobj.sShareInviteURL) &&
                            JceUtil.equals(this.sGroupOwnerNick, commonobj.sGroupOwnerNick) &&
                            JceUtil.equals(this.iGroupMemberCount, commonobj.iGroupMemberCount) &&
                            JceUtil.equals(this.iJoinType, commonobj.iJoinType) &&
                            JceUtil.equals(this.iFollowType, commonobj.iFollowType) &&
                            JceUtil.equals(this.lGroupOwnerNimoId, commonobj.lGroupOwnerNimoId) &&
                            JceUtil.equals(this.sGroupOwnerAvatar, commonobj.sGroupOwnerAvatar) &&
                            JceUtil.equals(this.vGroupUserInfo, commonobj.vGroupUserInfo) &&
                            JceUtil.equals(this.iAuthType, commonobj.iAuthType)
                    ;
        } else {
            return false;
        }

    }

    /**
     * Builds one int per field with JceUtil.hashCode and combines them with Arrays.hashCode,
     * covering the same fields as equals so equal objects give equal hashes.
     */
    public int hashCode() {
        int ret;
        ret = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.lMsgGroupId),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sDescribe),
                JceUtil.hashCode(this.lGroupOwnerUid),
                JceUtil.hashCode(this.sShareInviteURL),
                JceUtil.hashCode(this.sGroupOwnerNick),
                JceUtil.hashCode(this.iGroupMemberCount),
                JceUtil.hashCode(this.iJoinType),
                JceUtil.hashCode(this.iFollowType),
                JceUtil.hashCode(this.lGroupOwnerNimoId),
                JceUtil.hashCode(this.sGroupOwnerAvatar),
                JceUtil.hashCode(this.vGroupUserInfo),
                JceUtil.hashCode(this.iAuthType)
        });
        return ret;
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers should check the result.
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
     * Primitive fields are always written, even when zero, while each string and the list is
     * written only when non-null; a null sTitle, for example, means tag 3 is absent from the
     * output.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            jos.write(this.sErrMsg, 1);
        }
        jos.write(this.lMsgGroupId, 2);
        if (this.sTitle != null) {
            jos.write(this.sTitle, 3);
        }
        if (this.sDescribe != null) {
            jos.write(this.sDescribe, 4);
        }
        jos.write(this.lGroupOwnerUid, 5);
        if (this.sShareInviteURL != null) {
            jos.write(this.sShareInviteURL, 6);
        }
        if (this.sGroupOwnerNick != null) {
            jos.write(this.sGroupOwnerNick, 7);
        }
        jos.write(this.iGroupMemberCount, 8);
        jos.write(this.iJoinType, 9);
        jos.write(this.iFollowType, 10);
        jos.write(this.lGroupOwnerNimoId, 11);
        if (this.sGroupOwnerAvatar != null) {
            jos.write(this.sGroupOwnerAvatar, 12);
        }
        if (this.vGroupUserInfo != null) {
            jos.write(this.vGroupUserInfo, 13);
        }
        jos.write(this.iAuthType, 14);
    }

    /**
     * One class-wide prototype shared by every instance, built lazily by the first readFrom call
     * and never reset afterwards.
     */
    static ArrayList<MsgGroupMemberInfo> cache_vGroupUserInfo;

    /**
     * Each primitive read passes the field's current value, which the stream returns when that
     * optional tag is absent; with tag 8 missing on a fresh instance, iGroupMemberCount stays 0.
     * The string reads take no current value, so a field's prior contents are not the fallback for
     * an absent string tag.
     */
    public void readFrom(JceInputStream jis) {
        this.setICode(jis.read(this.iCode, 0, false));
        this.setSErrMsg(jis.readString(1, false));
        this.setLMsgGroupId(jis.read(this.lMsgGroupId, 2, false));
        this.setSTitle(jis.readString(3, false));
        this.setSDescribe(jis.readString(4, false));
        this.setLGroupOwnerUid(jis.read(this.lGroupOwnerUid, 5, false));
        this.setSShareInviteURL(jis.readString(6, false));
        this.setSGroupOwnerNick(jis.readString(7, false));
        this.setIGroupMemberCount(jis.read(this.iGroupMemberCount, 8, false));
        this.setIJoinType(jis.read(this.iJoinType, 9, false));
        this.setIFollowType(jis.read(this.iFollowType, 10, false));
        this.setLGroupOwnerNimoId(jis.read(this.lGroupOwnerNimoId, 11, false));
        this.setSGroupOwnerAvatar(jis.readString(12, false));
        // The one-element prototype list tells the stream which element type to decode for the
        // vector at tag 13; because the static field stays non-null once set, the prototype is
        // built only on the first call.
        if (null == cache_vGroupUserInfo) {
            cache_vGroupUserInfo = new ArrayList<>();
            MsgGroupMemberInfo tmp = new MsgGroupMemberInfo();
            cache_vGroupUserInfo.add(tmp);
        }
        // The cast is needed because this read overload is handed the prototype list and returns a
        // broader type than ArrayList.
        this.setVGroupUserInfo((ArrayList<MsgGroupMemberInfo>) jis.read(cache_vGroupUserInfo, 13, false));
        this.setIAuthType(jis.read(this.iAuthType, 14, false));

    }

    /**
     * Returns the JCE-side type name, which differs from the Java class name given by
     * fullClassName.
     */
    public String className() {
        return "Nimo.GetMsgGroupInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp";
    }

    /**
     * Appends every field to sb with its label through a JceDisplayer at the given nesting level,
     * in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lMsgGroupId, "lMsgGroupId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sDescribe, "sDescribe");
        _ds.display(this.lGroupOwnerUid, "lGroupOwnerUid");
        _ds.display(this.sShareInviteURL, "sShareInviteURL");
        _ds.display(this.sGroupOwnerNick, "sGroupOwnerNick");
        _ds.display(this.iGroupMemberCount, "iGroupMemberCount");
        _ds.display(this.iJoinType, "iJoinType");
        _ds.display(this.iFollowType, "iFollowType");
        _ds.display(this.lGroupOwnerNimoId, "lGroupOwnerNimoId");
        _ds.display(this.sGroupOwnerAvatar, "sGroupOwnerAvatar");
        _ds.display(this.vGroupUserInfo, "vGroupUserInfo");
        _ds.display(this.iAuthType, "iAuthType");

    }

    /**
     * Recreates instances from parcels written by writeToParcel; the parcel must hold the JCE
     * bytes as one byte array.
     */
    public static final Parcelable.Creator<GetMsgGroupInfoRsp> CREATOR = new Parcelable.Creator<GetMsgGroupInfoRsp>() {

        public GetMsgGroupInfoRsp[] newArray(int size) {
            return new GetMsgGroupInfoRsp[size];
        }

        // Reads the next byte array from the parcel, wraps it in a JceInputStream, and lets
        // readFrom overlay the decoded tags onto a default-constructed instance.
        public GetMsgGroupInfoRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(bytes);
            GetMsgGroupInfoRsp rsp = new GetMsgGroupInfoRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        // Android calls this entry point; it simply delegates to readFromParcel.
        public GetMsgGroupInfoRsp createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

    };

    /**
     * Returns 0 because the parcel carries only a byte array and no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the resulting bytes as one byte array; flags are not
     * consulted, and readFromParcel expects exactly this layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
