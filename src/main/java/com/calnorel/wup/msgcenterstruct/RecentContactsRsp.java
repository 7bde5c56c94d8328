/*
 * Carries five values (an int code, a message string, a list of MsgSession objects, a sync key
 * string and an int flag) and converts them to and from the Jce stream format. writeTo and
 * readFrom handle the fields at indices 0 to 4 in declaration order. The Parcelable path reuses
 * that layout: writeToParcel stores the bytes writeTo produces, and CREATOR feeds them to readFrom
 * on a fresh default instance. equals, hashCode and display walk the same five fields in the same
 * order.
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

public class RecentContactsRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter call here stores the declared
     * default again: code 0, empty strings, a null list and flag 0.
     */
    public RecentContactsRsp() {
        setICode(0);
        setSErrMsg(sErrMsg);
        setVMsgSessions(vMsgSessions);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int iCode = 0;
    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public String sErrMsg = "";
    public ArrayList<MsgSession> getVMsgSessions() {
        return this.vMsgSessions;
    }

    public void setVMsgSessions(ArrayList<MsgSession> vMsgSessions) {
        this.vMsgSessions = vMsgSessions;
    }

    /**
     * Starts null, so writeTo leaves index 2 out until a list is set.
     */
    public ArrayList<MsgSession> vMsgSessions = null;
    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public String sSyncKey = "";
    public int bOver = 0;
    public int getBOver() {
        return this.bOver;
    }

    public void setBOver(int bOver) {
        this.bOver = bOver;
    }

    /**
     * Stores every argument as given, nulls included; a null string or list is then left out by
     * writeTo.
     */
    public RecentContactsRsp(int iCode, String sErrMsg, ArrayList<MsgSession> vMsgSessions, String sSyncKey, int bOver) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMsgSessions(vMsgSessions);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RecentContactsRsp t = (RecentContactsRsp) o;
        // The && chain stops at the first field pair that fails, checking in declaration order.
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg) && JceUtil.a(this.vMsgSessions, t.vMsgSessions) && JceUtil.a(this.sSyncKey, t.sSyncKey) && JceUtil.a(this.bOver, t.bOver));
    }

    @Override
    public int hashCode() {
        // One int per field in declaration order; Arrays.hashCode combines them by position, so
        // reordering these entries changes every hash.
        final int[] arr = new int[]{JceUtil.a(this.iCode),
                JceUtil.a(this.sErrMsg),
                JceUtil.a(this.vMsgSessions),
                JceUtil.a(this.sSyncKey),
                JceUtil.a(this.bOver)};
        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o  =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The int fields are written every time, but each reference field only when non-null, so a
        // null string or list leaves a gap at its index.
        os.a(this.iCode, 0);
        if (null != this.sErrMsg) {
            os.c(this.sErrMsg, 1);
        }
        if (null != this.vMsgSessions) {
            os.a(this.vMsgSessions, 2);
        }
        if (null != this.sSyncKey) {
            os.c(this.sSyncKey, 3);
        }
        os.a(this.bOver, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.setICode(is.a(this.iCode, 0, false));
        this.setSErrMsg(is.a(1, false));
        // Builds the template list once, holding a single default MsgSession, and keeps it in the
        // static field so later reads on any instance reuse it.
        if (cache_vMsgSessions == null) {
            cache_vMsgSessions = new ArrayList<MsgSession>();
            MsgSession tmp = new MsgSession();
            cache_vMsgSessions.add(tmp);
        }
        // The unchecked cast assumes the stream call hands back an ArrayList of MsgSession.
        this.setVMsgSessions((ArrayList<MsgSession>)is.a(cache_vMsgSessions, 2, false));
        this.setSSyncKey(is.a(3, false));
        this.setBOver(is.a(this.bOver, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.a(iCode, "iCode");
        dis.a(sErrMsg, "sErrMsg");
        dis.a(vMsgSessions, "vMsgSessions");
        dis.a(sSyncKey, "sSyncKey");
        dis.a(bOver, "bOver");
    }

    /**
     * Shared by all instances and filled lazily by readFrom; writeTo never touches it.
     */
    static ArrayList<MsgSession> cache_vMsgSessions;

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // The whole object travels as one byte array, so the parcel layout is exactly the index
        // layout of writeTo.
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _parcel.writeByteArray(os.b());
    }

    public String className() {
        return "Nimo.RecentContactsRsp";
    }

    public static final Parcelable.Creator<RecentContactsRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public RecentContactsRsp readFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel, then fills a default instance through
            // readFrom, so both sides depend on writeTo and readFrom using the same indices.
            byte[] data = source.createByteArray();
            JceInputStream localRecentContactsRsp = new JceInputStream();
            localRecentContactsRsp.a(data);

            RecentContactsRsp __RecentContactsRsp = new RecentContactsRsp();
            __RecentContactsRsp.readFrom(localRecentContactsRsp);
            return __RecentContactsRsp;
        }

        // Returns an array of the requested size with every element null.
        public RecentContactsRsp[] newTypedArray(int size) {
            return new RecentContactsRsp[size];
        }
    };

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RecentContactsRsp";
    }
}
