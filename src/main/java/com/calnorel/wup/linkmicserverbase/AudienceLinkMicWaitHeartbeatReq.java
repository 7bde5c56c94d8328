package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * Request pairing a UserId with an anchor uid. tUser may be null, and writeTo then leaves it out.
 */
public class AudienceLinkMicWaitHeartbeatReq
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Shared by all instances. It is created on the first readFrom and handed to the stream again
     * on every later read.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    
    /**
     * tUser starts null, so a default-built request that is written carries only field 1.
     */
    public AudienceLinkMicWaitHeartbeatReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }
    
    public AudienceLinkMicWaitHeartbeatReq(UserId tUser, long lAnchorUID) {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }
    
    public UserId getTUser() {
        return this.tUser;
    }
    
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
    
    public long getLAnchorUID() {
        return this.lAnchorUID;
    }
    
    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }
    
    /**
     * Exact class match. It compares the same two fields hashCode uses.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        AudienceLinkMicWaitHeartbeatReq localAudienceLinkMicWaitHeartbeatReq = (AudienceLinkMicWaitHeartbeatReq)paramObject;
        return (JceUtil.a(this.tUser, localAudienceLinkMicWaitHeartbeatReq.tUser)) && (JceUtil.a(this.lAnchorUID, localAudienceLinkMicWaitHeartbeatReq.lAnchorUID));
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }
    
    /**
     * Shallow copy: the clone and the original share the same tUser instance.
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
     * A null tUser is skipped. Field numbers 0 and 1 must match readFrom.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tUser != null) {
            paramJceOutputStream.a(this.tUser, 0);
        }
        paramJceOutputStream.a(this.lAnchorUID, 1);
    }
    
    /**
     * The cached UserId is created before the read so the stream call always receives a non-null
     * instance.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId)paramJceInputStream.b(cache_tUser, 0, false));
        setLAnchorUID(paramJceInputStream.a(this.lAnchorUID, 1, false));
    }
    
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.tUser, "tUser");
        localJceDisplayer.a(this.lAnchorUID, "lAnchorUID");
    }
    
    public static final Parcelable.Creator<AudienceLinkMicWaitHeartbeatReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }
        
        @Override
        public Object[] newArray(int paramAnonymousInt) {
            return allocArray(paramAnonymousInt);
        }
        
        public AudienceLinkMicWaitHeartbeatReq decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            AudienceLinkMicWaitHeartbeatReq localAudienceLinkMicWaitHeartbeatReq = new AudienceLinkMicWaitHeartbeatReq();
            localAudienceLinkMicWaitHeartbeatReq.readFrom(localJceInputStream);
            return localAudienceLinkMicWaitHeartbeatReq;
        }
        
        public AudienceLinkMicWaitHeartbeatReq[] allocArray(int paramAnonymousInt) {
            return new AudienceLinkMicWaitHeartbeatReq[paramAnonymousInt];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * The whole struct goes into the parcel as one byte array, which decodeParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq";
    }
}
