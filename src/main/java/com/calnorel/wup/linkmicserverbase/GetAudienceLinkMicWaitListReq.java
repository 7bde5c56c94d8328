/*
 * Pairs a UserId with a long anchor id and codes them as numbers 0 and 1. writeTo emits tUser
 * under 0 and lAnchorUID under 1, and readFrom reads them back in the same order. writeToParcel
 * and CREATOR move those bytes through a Parcel as one byte array. tUser starts null and is
 * written only when it is set.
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

public class GetAudienceLinkMicWaitListReq
        extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * One static UserId for all instances, created on the first readFrom; it is handed to the
     * input stream, and the result is cast to UserId.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lAnchorUID = 0L;
    
    /**
     * The setters just assign, so this leaves tUser null and lAnchorUID 0.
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
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, then compares tUser first and lAnchorUID second.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetAudienceLinkMicWaitListReq getAudienceLinkMicWaitListReq = (GetAudienceLinkMicWaitListReq)obj;
        return (JceUtil.a(this.tUser, getAudienceLinkMicWaitListReq.tUser)) && (JceUtil.a(this.lAnchorUID, getAudienceLinkMicWaitListReq.lAnchorUID));
    }
    
    /**
     * Hashes the same two fields in the same order, so objects that are equal under equals hash
     * alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorUID)});
    }
    
    /**
     * Cloneable is implemented, so the null return is not reached; the shallow copy shares one
     * UserId with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tUser is null it is skipped, and only number 1 reaches the output.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.lAnchorUID, 1);
    }
    
    /**
     * Numbers 0 and 1 must be read in the same order writeTo writes them.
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
    
    public static final Parcelable.Creator<GetAudienceLinkMicWaitListReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return allocArray(size);
        }
        
        // Takes the single byte array written by writeToParcel and fills a new default request
        // through readFrom.
        public GetAudienceLinkMicWaitListReq decodeParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            GetAudienceLinkMicWaitListReq getAudienceLinkMicWaitListReq = new GetAudienceLinkMicWaitListReq();
            getAudienceLinkMicWaitListReq.readFrom(jceInputStream);
            return getAudienceLinkMicWaitListReq;
        }
        
        public GetAudienceLinkMicWaitListReq[] allocArray(int size) {
            return new GetAudienceLinkMicWaitListReq[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the Parcel always receives one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    /**
     * A fixed dotted name ending in the simple class name; fullClassName gives the Java package
     * path.
     */
    public String className() {
        return "Nimo.GetAudienceLinkMicWaitListReq";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListReq";
    }
}
