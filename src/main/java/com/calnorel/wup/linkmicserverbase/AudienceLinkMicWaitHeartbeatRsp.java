/*
 * Holds an int code and a message string. iCode goes under number 0 and sMessage under number 1,
 * the same in writeTo and readFrom, and Parcel transport goes through those two methods as one
 * byte array. Defaults are 0 and an empty string.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceLinkMicWaitHeartbeatRsp
        extends JceStruct
        implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";
    
    /**
     * The setters only assign, so this keeps iCode 0 and sMessage empty.
     */
    public AudienceLinkMicWaitHeartbeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }
    
    /**
     * A null sMessage is stored as is and later omitted by writeTo.
     */
    public AudienceLinkMicWaitHeartbeatRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }
    
    public int getICode() {
        return this.iCode;
    }
    
    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    
    public String getSMessage() {
        return this.sMessage;
    }
    
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class equality is required, so a subclass instance never matches.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        AudienceLinkMicWaitHeartbeatRsp audienceLinkMicWaitHeartbeatRsp = (AudienceLinkMicWaitHeartbeatRsp)obj;
        return (JceUtil.a(this.iCode, audienceLinkMicWaitHeartbeatRsp.iCode)) && (JceUtil.a(this.sMessage, audienceLinkMicWaitHeartbeatRsp.sMessage));
    }
    
    /**
     * Hashes the two fields in the same order equals compares them, keeping equal responses on
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }
    
    /**
     * The class is Cloneable, so the catch never runs; the shallow copy shares the message String.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null message is not written, leaving only number 0 in the output.
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
    }
    
    /**
     * The order 0 then 1 must match writeTo. The code read is given the current iCode together
     * with its number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMessage(jceInputStream.a(1, false));
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
    }
    
    public static final Parcelable.Creator<AudienceLinkMicWaitHeartbeatRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return allocArray(size);
        }
        
        // Decodes the one byte array that writeToParcel stores and fills a new default instance
        // through readFrom.
        public AudienceLinkMicWaitHeartbeatRsp decodeParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            AudienceLinkMicWaitHeartbeatRsp audienceLinkMicWaitHeartbeatRsp = new AudienceLinkMicWaitHeartbeatRsp();
            audienceLinkMicWaitHeartbeatRsp.readFrom(jceInputStream);
            return audienceLinkMicWaitHeartbeatRsp;
        }
        
        public AudienceLinkMicWaitHeartbeatRsp[] allocArray(int size) {
            return new AudienceLinkMicWaitHeartbeatRsp[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; every Parcel gets the same single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    /**
     * Returns a fixed dotted name ending in the simple class name; fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp";
    }
}
