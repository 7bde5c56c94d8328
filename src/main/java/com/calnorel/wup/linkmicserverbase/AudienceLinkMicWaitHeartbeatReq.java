/*
 * Carries a UserId and a long anchor id in the same binary form as the other records in this
 * package. writeTo emits tUser under number 0 and lAnchorUID under 1, and readFrom reads them back
 * in that order. writeToParcel and CREATOR move those bytes through a Parcel as one byte array.
 * tUser starts null and is written only when it is set.
 */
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

public class AudienceLinkMicWaitHeartbeatReq
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created once, on the first readFrom; readFrom passes it to the
     * input stream and casts the result to UserId.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    
    /**
     * The setters only assign, so this leaves tUser null and lAnchorUID 0.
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
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then compares tUser and lAnchorUID in that order.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        AudienceLinkMicWaitHeartbeatReq audienceLinkMicWaitHeartbeatReq = (AudienceLinkMicWaitHeartbeatReq)obj;
        return (JceUtil.a(this.tUser, audienceLinkMicWaitHeartbeatReq.tUser)) && (JceUtil.a(this.lAnchorUID, audienceLinkMicWaitHeartbeatReq.lAnchorUID));
    }
    
    /**
     * Uses the same two fields in the same order as equals, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }
    
    /**
     * super.clone is shallow, so the copy shares the same UserId object; a change made through one
     * request shows in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser is left out, so the output then holds only number 1.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lAnchorUID, 1);
    }
    
    /**
     * Must read numbers 0 and 1 in the order writeTo writes them.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId)jceInputStream.b(cache_tUser, 0, false));
        setLAnchorUID(jceInputStream.a(this.lAnchorUID, 1, false));
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lAnchorUID, "lAnchorUID");
    }
    
    public static final Parcelable.Creator<AudienceLinkMicWaitHeartbeatReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return allocArray(size);
        }
        
        // Reads back the single byte array written by writeToParcel and rebuilds a default
        // instance through readFrom.
        public AudienceLinkMicWaitHeartbeatReq decodeParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            AudienceLinkMicWaitHeartbeatReq audienceLinkMicWaitHeartbeatReq = new AudienceLinkMicWaitHeartbeatReq();
            audienceLinkMicWaitHeartbeatReq.readFrom(jceInputStream);
            return audienceLinkMicWaitHeartbeatReq;
        }
        
        public AudienceLinkMicWaitHeartbeatReq[] allocArray(int size) {
            return new AudienceLinkMicWaitHeartbeatReq[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the layout never varies.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    /**
     * A fixed dotted name ending in the simple class name; fullClassName gives the Java package
     * path instead.
     */
    public String className() {
        return "Nimo.AudienceLinkMicWaitHeartbeatReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicWaitHeartbeatReq";
    }
}
