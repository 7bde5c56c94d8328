/*
 * Holds a reply made of a list of MsgSession entries, a string sSyncKey and a flag bOver, and
 * moves it between Jce streams and Android Parcels. writeTo and readFrom link each field to the
 * same number: 0 for the list, 1 for the key and 2 for the flag. writeToParcel stores the writeTo
 * output as one byte array. CREATOR reverses this by handing that array to readFrom on a freshly
 * built default instance. equals and hashCode both cover all three fields.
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

public class SessionHistoryRsp extends JceStruct implements Parcelable, Cloneable
{
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // cache_vMsgSession is static, so it is built once per class with one default MsgSession
        // in it. It is then reused by every later readFrom call on any instance.
        if (cache_vMsgSession == null)
        {
            cache_vMsgSession = new ArrayList<MsgSession>();
            MsgSession local_MsgSession = new MsgSession();
            cache_vMsgSession.add(local_MsgSession);
        }

        // The numbers 0, 1 and 2 here match those in writeTo. Changing one side alone would link a
        // value to the wrong field.
        setVMsgSession((ArrayList)jceInputStream.a(cache_vMsgSession, 0, false));
        setSSyncKey(jceInputStream.a(1, false));
        // The current bOver goes in with number 2. On an instance made by CREATOR this is the
        // default true.
        setBOver(jceInputStream.a(this.bOver, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.a(this.vMsgSession, "vMsgSession");
        displayer.a(this.sSyncKey, "sSyncKey");
        displayer.a(this.bOver, "bOver");
    }

    /**
     * Defaults are no session list, an empty sync key and bOver true. The no-argument constructor
     * keeps these, and CREATOR builds from it before readFrom runs.
     */
    public ArrayList<MsgSession> vMsgSession = null;
    public String sSyncKey = "";
    public boolean bOver = true;

    public SessionHistoryRsp() {
        setVMsgSession(this.vMsgSession);
        setSSyncKey(this.sSyncKey);
        setBOver(this.bOver);
    }

    /**
     * The given references are stored as they are, so a null list or key stays null and writeTo
     * later leaves it out.
     */
    public SessionHistoryRsp(ArrayList<MsgSession> vMsgSession, String sSyncKey, boolean bOver) {
        setVMsgSession(vMsgSession);
        setSSyncKey(sSyncKey);
        setBOver(bOver);
    }

    /**
     * Returns a short dotted name that differs from fullClassName, which gives the Java package
     * path.
     */
    public String className() {
        return "Nimo.SessionHistoryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.SessionHistoryRsp";
    }

    public ArrayList<MsgSession> getVMsgSession() {
        return this.vMsgSession;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public boolean getBOver() {
        return this.bOver;
    }

    public void setVMsgSession(ArrayList<MsgSession> vMsgSession) {
        this.vMsgSession = vMsgSession;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    public void setBOver(boolean bOver) {
        this.bOver = bOver;
    }


    @Override
    public Object clone()
    {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // Because classes are compared with getClass, a subclass instance never equals a
        // SessionHistoryRsp, even when its fields are the same.
        if ((obj == null) || (getClass() != obj.getClass())) return false;
        SessionHistoryRsp sessionHistoryRsp = (SessionHistoryRsp)obj;
        return (JceUtil.a(this.vMsgSession, sessionHistoryRsp.vMsgSession)) && (JceUtil.a(this.sSyncKey, sessionHistoryRsp.sSyncKey)) && (JceUtil.a(this.bOver, sessionHistoryRsp.bOver));
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds each element as 31 * running + element. So
        // per-field hashes h0, h1 and h2 give ((31 + h0) * 31 + h1) * 31 + h2.
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = JceUtil.a(this.vMsgSession);
        arrayOfInt[1] = JceUtil.a(this.sSyncKey);
        arrayOfInt[2] = JceUtil.a(this.bOver);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null list or key is skipped. bOver is a primitive and is written every time.
        if (this.vMsgSession != null) jceOutputStream.a(this.vMsgSession, 0);
        if (this.sSyncKey != null) jceOutputStream.c(this.sSyncKey, 1);
        jceOutputStream.a(this.bOver, 2);
    }

    @Override
    public int describeContents()
    {
        // Returning 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as a single byte array, and flags is not consulted.
        parcel.writeByteArray(jceOutputStream.b());
    }

    static ArrayList<MsgSession> cache_vMsgSession;


    public static final Parcelable.Creator<SessionHistoryRsp> CREATOR = new Parcelable.Creator<SessionHistoryRsp>()
    {
        @Override
        public SessionHistoryRsp createFromParcel(Parcel parcel)
        {
            // Reads back the single array that writeToParcel wrote, so both sides must keep this
            // one-array layout.
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            SessionHistoryRsp sessionHistoryRsp = new SessionHistoryRsp();
            sessionHistoryRsp.readFrom(jceInputStream);
            return sessionHistoryRsp;
        }
        @Override
        public SessionHistoryRsp[] newArray(int size)
        {
            return new SessionHistoryRsp[size];
        }
    }; }
