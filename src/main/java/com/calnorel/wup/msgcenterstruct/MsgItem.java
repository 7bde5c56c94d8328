/*
 * Holds one message record and converts it to and from JCE bytes using the numbers 0 to 14. The
 * record carries message ids, sender and receiver uids, a typed byte payload, a time, a read flag,
 * the sender's nickname and avatar, a list of mentioned users and three int type fields. Identity
 * rests on the message id alone: equals, hashCode and compareTo look only at lMsgId, so items that
 * differ in every other field still count as the same and sort together. Parcelable support wraps
 * writeTo and readFrom through one byte array. atUids, msgCommType and shouldShowSensitiveMsg are
 * not written by writeTo, so they do not survive a parcel round trip or a re-encoding.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgItem extends JceStruct implements Parcelable, Cloneable, Comparable<MsgItem> {
    /**
     * Static sample values for readFrom, built on the first read and shared by all instances. They
     * are a one-element list holding a default UidNickName for vAtUsers and a one-byte array
     * holding 0 for vData.
     */
    static ArrayList<UidNickName> cache_vAtUsers;
    static byte[] cache_vData;
    public static final Parcelable.Creator<MsgItem> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return allocArray(i);
        }

        // Takes the parceled byte array, passes it to a new JceInputStream, and lets a
        // default-constructed MsgItem fill itself through readFrom.
        public MsgItem decodeFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            MsgItem msgItem = new MsgItem();
            msgItem.readFrom(jceInputStream);
            return msgItem;
        }

        public MsgItem[] allocArray(int i) {
            return new MsgItem[i];
        }
    };
    /**
     * Not handled by writeTo or readFrom, so on any item decoded by CREATOR this stays null,
     * msgCommType stays null and shouldShowSensitiveMsg stays false.
     */
    public ArrayList<Long> atUids;
    /**
     * Client-side like atUids: the MsgCommType decoded from vData (data type 0) and whether the
     * session screen shows the sensitive-message hint above this item.
     */
    public MsgCommType msgCommType;
    public boolean shouldShowSensitiveMsg;
    /**
     * Both constructors set bRead to true, so a freshly built item counts as read until it is set
     * otherwise.
     */
    public boolean bRead;
    public long lClientMsgId;
    public long lMsgId;
    public long lRcvrUid;
    public long lSndrUid;
    public long lSrcMsgId;
    public long lTime;
    /**
     * These initializers run before either constructor body. iNotifcationType defaults to 1, the
     * other ints to 0, the strings to empty, and vAtUsers and vData to null.
     */
    public int iDataType = 0;
    public int iSenderNimoOfficial = 0;
    public int iNotifcationType = 1;
    public String sSenderAvatar = "";
    public int iNoticeMsgType = 0;
    public String sSenderNick = "";
    public ArrayList<UidNickName> vAtUsers = null;
    public byte[] vData = null;

    /**
     * Sets the longs to 0 and bRead to true, then passes every field through its setter with the
     * value it already holds, so the setters change nothing here.
     */
    public MsgItem() {
        this.lMsgId = 0L;
        this.lSndrUid = 0L;
        this.lRcvrUid = 0L;
        this.lTime = 0L;
        this.lSrcMsgId = 0L;
        this.bRead = true;
        this.lClientMsgId = 0L;
        setLMsgId(0L);
        setLSndrUid(this.lSndrUid);
        setLRcvrUid(this.lRcvrUid);
        setIDataType(this.iDataType);
        setVData(this.vData);
        setLTime(this.lTime);
        setLSrcMsgId(this.lSrcMsgId);
        setBRead(this.bRead);
        setSSenderNick(this.sSenderNick);
        setSSenderAvatar(this.sSenderAvatar);
        setLClientMsgId(this.lClientMsgId);
        setVAtUsers(this.vAtUsers);
        setISenderNimoOfficial(this.iSenderNimoOfficial);
        setINotifcationType(this.iNotifcationType);
        setINoticeMsgType(this.iNoticeMsgType);
    }

    /**
     * The argument order follows the numbers writeTo uses, from lMsgId at 0 to iNoticeMsgType at
     * 14. Arrays and lists are stored by reference, not copied, and nulls are kept.
     */
    public MsgItem(long lMsgId, long lSndrUid, long lRcvrUid, int iDataType, byte[] vData, long lTime, long lSrcMsgId, boolean bRead, String sSenderNick, String sSenderAvatar, long lClientMsgId, ArrayList<UidNickName> vAtUsers, int iSenderNimoOfficial, int iNotifcationType, int iNoticeMsgType) {
        this.lMsgId = 0L;
        this.lSndrUid = 0L;
        this.lRcvrUid = 0L;
        this.iDataType = 0;
        this.lTime = 0L;
        this.lSrcMsgId = 0L;
        this.bRead = true;
        this.lClientMsgId = 0L;
        setLMsgId(lMsgId);
        setLSndrUid(lSndrUid);
        setLRcvrUid(lRcvrUid);
        setIDataType(iDataType);
        setVData(vData);
        setLTime(lTime);
        setLSrcMsgId(lSrcMsgId);
        setBRead(bRead);
        setSSenderNick(sSenderNick);
        setSSenderAvatar(sSenderAvatar);
        setLClientMsgId(lClientMsgId);
        setVAtUsers(vAtUsers);
        setISenderNimoOfficial(iSenderNimoOfficial);
        setINotifcationType(iNotifcationType);
        setINoticeMsgType(iNoticeMsgType);
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLSndrUid() {
        return this.lSndrUid;
    }

    public void setLSndrUid(long lSndrUid) {
        this.lSndrUid = lSndrUid;
    }

    public long getLRcvrUid() {
        return this.lRcvrUid;
    }

    public void setLRcvrUid(long lRcvrUid) {
        this.lRcvrUid = lRcvrUid;
    }

    public int getIDataType() {
        return this.iDataType;
    }

    public void setIDataType(int iDataType) {
        this.iDataType = iDataType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public long getLSrcMsgId() {
        return this.lSrcMsgId;
    }

    public void setLSrcMsgId(long lSrcMsgId) {
        this.lSrcMsgId = lSrcMsgId;
    }

    public boolean getBRead() {
        return this.bRead;
    }

    public void setBRead(boolean bRead) {
        this.bRead = bRead;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public String getSSenderAvatar() {
        return this.sSenderAvatar;
    }

    public void setSSenderAvatar(String sSenderAvatar) {
        this.sSenderAvatar = sSenderAvatar;
    }

    public long getLClientMsgId() {
        return this.lClientMsgId;
    }

    public void setLClientMsgId(long lClientMsgId) {
        this.lClientMsgId = lClientMsgId;
    }

    public ArrayList<UidNickName> getVAtUsers() {
        return this.vAtUsers;
    }

    public void setVAtUsers(ArrayList<UidNickName> vAtUsers) {
        this.vAtUsers = vAtUsers;
    }

    public int getISenderNimoOfficial() {
        return this.iSenderNimoOfficial;
    }

    public void setISenderNimoOfficial(int iSenderNimoOfficial) {
        this.iSenderNimoOfficial = iSenderNimoOfficial;
    }

    public int getINotifcationType() {
        return this.iNotifcationType;
    }

    public void setINotifcationType(int iNotifcationType) {
        this.iNotifcationType = iNotifcationType;
    }

    public int getINoticeMsgType() {
        return this.iNoticeMsgType;
    }

    public void setINoticeMsgType(int iNoticeMsgType) {
        this.iNoticeMsgType = iNoticeMsgType;
    }

    @Override // java.lang.Comparable
    public int compareTo(MsgItem msgItem) {
        int[] iArr = {JceUtil.b(this.lMsgId, msgItem.lMsgId)};
        for (int i = 0; i < 1; i++) {
            if (iArr[i] != 0) {
                return iArr[i];
            }
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && JceUtil.a(this.lMsgId, ((MsgItem) obj).lMsgId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lMsgId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lMsgId, 0);
        jceOutputStream.a(this.lSndrUid, 1);
        jceOutputStream.a(this.lRcvrUid, 2);
        jceOutputStream.a(this.iDataType, 3);
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.a(data, 4);
        }
        jceOutputStream.a(this.lTime, 5);
        jceOutputStream.a(this.lSrcMsgId, 6);
        jceOutputStream.a(this.bRead, 7);
        String senderNick = this.sSenderNick;
        if (senderNick != null) {
            jceOutputStream.c(senderNick, 8);
        }
        String senderAvatar = this.sSenderAvatar;
        if (senderAvatar != null) {
            jceOutputStream.c(senderAvatar, 9);
        }
        jceOutputStream.a(this.lClientMsgId, 10);
        ArrayList<UidNickName> atUsers = this.vAtUsers;
        if (atUsers != null) {
            jceOutputStream.a(atUsers, 11);
        }
        jceOutputStream.a(this.iSenderNimoOfficial, 12);
        jceOutputStream.a(this.iNotifcationType, 13);
        jceOutputStream.a(this.iNoticeMsgType, 14);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLMsgId(jceInputStream.a(this.lMsgId, 0, false));
        setLSndrUid(jceInputStream.a(this.lSndrUid, 1, false));
        setLRcvrUid(jceInputStream.a(this.lRcvrUid, 2, false));
        setIDataType(jceInputStream.a(this.iDataType, 3, false));
        // Created only once for the class, on the first readFrom of any MsgItem; later reads reuse
        // the same array.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        setVData(jceInputStream.a(cache_vData, 4, false));
        setLTime(jceInputStream.a(this.lTime, 5, false));
        setLSrcMsgId(jceInputStream.a(this.lSrcMsgId, 6, false));
        setBRead(jceInputStream.a(this.bRead, 7, false));
        setSSenderNick(jceInputStream.a(8, false));
        setSSenderAvatar(jceInputStream.a(9, false));
        setLClientMsgId(jceInputStream.a(this.lClientMsgId, 10, false));
        // Like cache_vData, built once on first use; its single default UidNickName matches the
        // element type of vAtUsers.
        if (cache_vAtUsers == null) {
            cache_vAtUsers = new ArrayList<>();
            cache_vAtUsers.add(new UidNickName());
        }
        // The raw ArrayList result is cast unchecked into the UidNickName list field.
        setVAtUsers((ArrayList) jceInputStream.a(cache_vAtUsers, 11, false));
        setISenderNimoOfficial(jceInputStream.a(this.iSenderNimoOfficial, 12, false));
        setINotifcationType(jceInputStream.a(this.iNotifcationType, 13, false));
        setINoticeMsgType(jceInputStream.a(this.iNoticeMsgType, 14, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lMsgId, "lMsgId");
        jceDisplayer.a(this.lSndrUid, "lSndrUid");
        jceDisplayer.a(this.lRcvrUid, "lRcvrUid");
        jceDisplayer.a(this.iDataType, "iDataType");
        jceDisplayer.a(this.vData, "vData");
        jceDisplayer.a(this.lTime, "lTime");
        jceDisplayer.a(this.lSrcMsgId, "lSrcMsgId");
        jceDisplayer.a(this.bRead, "bRead");
        jceDisplayer.a(this.sSenderNick, "sSenderNick");
        jceDisplayer.a(this.sSenderAvatar, "sSenderAvatar");
        jceDisplayer.a(this.lClientMsgId, "lClientMsgId");
        jceDisplayer.a(this.vAtUsers, "vAtUsers");
        jceDisplayer.a(this.iSenderNimoOfficial, "iSenderNimoOfficial");
        jceDisplayer.a(this.iNotifcationType, "iNotifcationType");
        jceDisplayer.a(this.iNoticeMsgType, "iNoticeMsgType");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Both names are fixed strings. The value fullClassName returns is not this file's package
     * path, so code that matches on it sees exactly that string.
     */
    public String className() {
        return "Nimo.MsgItem";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgItem";
    }
}
