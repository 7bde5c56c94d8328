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
 * Request pairing a UserId with an anchor uid, laid out like AudienceLinkMicWaitHeartbeatReq.
 * tUser may be null.
 */
public class GetAudienceLinkMicWaitListReq
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * One instance shared by all requests of this class. It is made lazily on the first readFrom.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    
    /**
     * tUser starts null, so writing a default-built request emits only field 1.
     */
    public GetAudienceLinkMicWaitListReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }
    
    public GetAudienceLinkMicWaitListReq(UserId tUser, long lAnchorUID) {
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
     * Exact class match. It checks the same two fields hashCode uses.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        GetAudienceLinkMicWaitListReq localGetAudienceLinkMicWaitListReq = (GetAudienceLinkMicWaitListReq)paramObject;
        return (JceUtil.a(this.tUser, localGetAudienceLinkMicWaitListReq.tUser)) && (JceUtil.a(this.lAnchorUID, localGetAudienceLinkMicWaitListReq.lAnchorUID));
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }
    
    /**
     * Shallow copy: the original and the clone share one tUser instance.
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
     * A null tUser is not written. Field numbers 0 and 1 must match readFrom.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tUser != null) {
            paramJceOutputStream.a(this.tUser, 0);
        }
        paramJceOutputStream.a(this.lAnchorUID, 1);
    }
    
    /**
     * The cached UserId is created first so the stream call always receives a non-null instance.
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
    
    public static final Parcelable.Creator<GetAudienceLinkMicWaitListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }
        
        @Override
        public Object[] newArray(int paramAnonymousInt) {
            return allocArray(paramAnonymousInt);
        }
        
        public GetAudienceLinkMicWaitListReq decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            GetAudienceLinkMicWaitListReq localGetAudienceLinkMicWaitListReq = new GetAudienceLinkMicWaitListReq();
            localGetAudienceLinkMicWaitListReq.readFrom(localJceInputStream);
            return localGetAudienceLinkMicWaitListReq;
        }
        
        public GetAudienceLinkMicWaitListReq[] allocArray(int paramAnonymousInt) {
            return new GetAudienceLinkMicWaitListReq[paramAnonymousInt];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the Jce encoding as one byte array, which decodeParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
    
    public String className() {
        return "Nimo.GetAudienceLinkMicWaitListReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq";
    }
}
