package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response carrying a code and a message. Only the message can be null, and a null message is then
 * left out of the stream.
 */
public class AudienceLinkMicWaitHeartbeatRsp
        extends JceStruct
        implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";
    
    /**
     * decodeParcel starts from this constructor, so iCode 0 and an empty message are the starting
     * state before readFrom.
     */
    public AudienceLinkMicWaitHeartbeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }
    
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
    
    /**
     * Exact class match, so subclasses never compare equal. It uses the same fields as hashCode.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        AudienceLinkMicWaitHeartbeatRsp localAudienceLinkMicWaitHeartbeatRsp = (AudienceLinkMicWaitHeartbeatRsp)paramObject;
        return (JceUtil.a(this.iCode, localAudienceLinkMicWaitHeartbeatRsp.iCode)) && (JceUtil.a(this.sMessage, localAudienceLinkMicWaitHeartbeatRsp.sMessage));
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }
    
    /**
     * Cloneable is implemented, so the catch is not reached. The copy shares the sMessage
     * reference.
     */
    public Object clone() {
        try {
            Object localObject = super.clone();
            return localObject;
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return null;
    }
    
    /**
     * With a null sMessage only field 0 is written. Numbers 0 and 1 must match readFrom.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.a(this.iCode, 0);
        if (this.sMessage != null) {
            paramJceOutputStream.c(this.sMessage, 1);
        }
    }
    
    /**
     * Reads field 0 then field 1, the same numbering writeTo uses.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setICode(paramJceInputStream.a(this.iCode, 0, false));
        setSMessage(paramJceInputStream.a(1, false));
    }
    
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.iCode, "iCode");
        localJceDisplayer.a(this.sMessage, "sMessage");
    }
    
    public static final Parcelable.Creator<AudienceLinkMicWaitHeartbeatRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }
        
        @Override
        public Object[] newArray(int paramAnonymousInt) {
            return allocArray(paramAnonymousInt);
        }
        
        public AudienceLinkMicWaitHeartbeatRsp decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            AudienceLinkMicWaitHeartbeatRsp localAudienceLinkMicWaitHeartbeatRsp = new AudienceLinkMicWaitHeartbeatRsp();
            localAudienceLinkMicWaitHeartbeatRsp.readFrom(localJceInputStream);
            return localAudienceLinkMicWaitHeartbeatRsp;
        }
        
        public AudienceLinkMicWaitHeartbeatRsp[] allocArray(int paramAnonymousInt) {
            return new AudienceLinkMicWaitHeartbeatRsp[paramAnonymousInt];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Parcel content is the Jce encoding as a single byte array. It must stay in step with
     * decodeParcel in CREATOR.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatRsp";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatRsp";
    }
}
