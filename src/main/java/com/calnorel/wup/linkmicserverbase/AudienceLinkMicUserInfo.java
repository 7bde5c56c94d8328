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
 * Value object that travels two ways. It goes through a Jce stream via writeTo/readFrom, and
 * through an Android Parcel, which carries those same Jce bytes.
 */
public class AudienceLinkMicUserInfo
        extends JceStruct
        implements Cloneable, Parcelable {
    public long lUID = 0;
    public String sAvatar = "";
    public int iGender = 0;
    public String sNickName = "";
    public int iUserLevel = 0;
    
    /**
     * decodeParcel builds from this constructor before calling readFrom, so these initial values
     * are the starting state of every unparcelled instance.
     */
    public AudienceLinkMicUserInfo() {
        setLUID(0);
        setSAvatar(this.sAvatar);
        setIGender(this.iGender);
        setSNickName(this.sNickName);
        setIUserLevel(this.iUserLevel);
    }
    
    public AudienceLinkMicUserInfo(long lUID, String sAvatar, int iGender, String sNickName, int iUserLevel) {
        setLUID(lUID);
        setSAvatar(sAvatar);
        setIGender(iGender);
        setSNickName(sNickName);
        setIUserLevel(iUserLevel);
    }
    
    public long getLUID() {
        return this.lUID;
    }
    
    public void setLUID(long lUID) {
        this.lUID = lUID;
    }
    
    public String getSAvatar() {
        return this.sAvatar;
    }
    
    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }
    
    public int getIGender() {
        return this.iGender;
    }
    
    public void setIGender(int iGender) {
        this.iGender = iGender;
    }
    
    public String getSNickName() {
        return this.sNickName;
    }
    
    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }
    
    public int getIUserLevel() {
        return this.iUserLevel;
    }
    
    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }
    
    /**
     * Compares the exact class, so a subclass instance is never equal to this one. It checks the
     * same five fields hashCode uses, so equal objects hash alike.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        AudienceLinkMicUserInfo localAudienceLinkMicUserInfo = (AudienceLinkMicUserInfo)paramObject;
        return (JceUtil.a(this.lUID, localAudienceLinkMicUserInfo.lUID)) && (JceUtil.a(this.sAvatar, localAudienceLinkMicUserInfo.sAvatar)) && (JceUtil.a(this.iGender, localAudienceLinkMicUserInfo.iGender)) && (JceUtil.a(this.sNickName, localAudienceLinkMicUserInfo.sNickName)) && (JceUtil.a(this.iUserLevel, localAudienceLinkMicUserInfo.iUserLevel));
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.sAvatar), JceUtil.a(this.iGender), JceUtil.a(this.sNickName), JceUtil.a(this.iUserLevel)});
    }
    
    /**
     * Cloneable is implemented, so super.clone() does not throw here. The copy is shallow and
     * shares the two String references.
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
     * The number passed with each field identifies it in the stream and must match readFrom.
     * Changing one breaks decoding of bytes written with the old numbering.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.a(this.lUID, 0);
        // A null string is skipped rather than written, so the reader finds field 1 absent.
        if (this.sAvatar != null) {
            paramJceOutputStream.c(this.sAvatar, 1);
        }
        paramJceOutputStream.a(this.iGender, 2);
        // Same null rule as sAvatar: a null nickname leaves field 3 out of the stream.
        if (this.sNickName != null) {
            paramJceOutputStream.c(this.sNickName, 3);
        }
        paramJceOutputStream.a(this.iUserLevel, 4);
    }
    
    /**
     * Reads fields 0 to 4 in the same order and numbering as writeTo.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setLUID(paramJceInputStream.a(this.lUID, 0, false));
        setSAvatar(paramJceInputStream.a(1, false));
        setIGender(paramJceInputStream.a(this.iGender, 2, false));
        setSNickName(paramJceInputStream.a(3, false));
        setIUserLevel(paramJceInputStream.a(this.iUserLevel, 4, false));
    }
    
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.lUID, "lUID");
        localJceDisplayer.a(this.sAvatar, "sAvatar");
        localJceDisplayer.a(this.iGender, "iGender");
        localJceDisplayer.a(this.sNickName, "sNickName");
        localJceDisplayer.a(this.iUserLevel, "iUserLevel");
    }
    
    /**
     * The parcel holds exactly one byte array of Jce data, so writeToParcel and decodeParcel must
     * stay symmetrical.
     */
    public static final Parcelable.Creator<AudienceLinkMicUserInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }
        
        @Override
        public Object[] newArray(int paramAnonymousInt) {
            return allocArray(paramAnonymousInt);
        }
        
        public AudienceLinkMicUserInfo decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            AudienceLinkMicUserInfo localAudienceLinkMicUserInfo = new AudienceLinkMicUserInfo();
            localAudienceLinkMicUserInfo.readFrom(localJceInputStream);
            return localAudienceLinkMicUserInfo;
        }
        
        public AudienceLinkMicUserInfo[] allocArray(int paramAnonymousInt) {
            return new AudienceLinkMicUserInfo[paramAnonymousInt];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
    
    /**
     * Prefixed short name, distinct from the Java name that fullClassName returns.
     */
    public String className() {
        return "Nimo.AudienceLinkMicUserInfo";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicUserInfo";
    }
}
