/*
 * Holds one user's id, avatar string, gender number, nickname and level as a record that crosses
 * the network and process boundaries in one binary form. writeTo emits the five fields under
 * numbers 0 to 4, and readFrom reads them back under the same numbers, so the two must change
 * together. The Parcelable side reuses that path. writeToParcel runs writeTo and stores the result
 * as one byte array, and CREATOR runs readFrom on those bytes.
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

public class AudienceLinkMicUserInfo
        extends JceStruct
        implements Cloneable, Parcelable {
    public long lUID = 0;
    public String sAvatar = "";
    public int iGender = 0;
    public String sNickName = "";
    public int iUserLevel = 0;
    
    /**
     * Each setter only assigns, so this keeps the field defaults: id 0, empty avatar and nickname,
     * gender 0 and level 0.
     */
    public AudienceLinkMicUserInfo() {
        setLUID(0);
        setSAvatar(this.sAvatar);
        setIGender(this.iGender);
        setSNickName(this.sNickName);
        setIUserLevel(this.iUserLevel);
    }
    
    /**
     * Null strings are accepted here; writeTo then leaves that field out instead of failing.
     */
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
    
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes must match exactly, so an instance never equals an instance of a subclass.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        AudienceLinkMicUserInfo audienceLinkMicUserInfo = (AudienceLinkMicUserInfo)obj;
        return (JceUtil.a(this.lUID, audienceLinkMicUserInfo.lUID)) && (JceUtil.a(this.sAvatar, audienceLinkMicUserInfo.sAvatar)) && (JceUtil.a(this.iGender, audienceLinkMicUserInfo.iGender)) && (JceUtil.a(this.sNickName, audienceLinkMicUserInfo.sNickName)) && (JceUtil.a(this.iUserLevel, audienceLinkMicUserInfo.iUserLevel));
    }
    
    /**
     * Builds one int per field, in the same order equals checks them, and combines them with
     * Arrays.hashCode, so records that are equal field by field share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUID), JceUtil.a(this.sAvatar), JceUtil.a(this.iGender), JceUtil.a(this.sNickName), JceUtil.a(this.iUserLevel)});
    }
    
    /**
     * Because the class implements Cloneable, super.clone does not throw and the null return is
     * not reached. The copy is shallow and shares both String references.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
    
    /**
     * The numbers here must match readFrom: id 0, avatar 1, gender 2, nickname 3, level 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUID, 0);
        // A null avatar or nickname is skipped, so its number is absent from the output.
        if (this.sAvatar != null) {
            jceOutputStream.c(this.sAvatar, 1);
        }
        jceOutputStream.a(this.iGender, 2);
        if (this.sNickName != null) {
            jceOutputStream.c(this.sNickName, 3);
        }
        jceOutputStream.a(this.iUserLevel, 4);
    }
    
    /**
     * Reads fields in the same 0 to 4 order as writeTo. For the numeric fields, the current value
     * is passed in along with the number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUID(jceInputStream.a(this.lUID, 0, false));
        setSAvatar(jceInputStream.a(1, false));
        setIGender(jceInputStream.a(this.iGender, 2, false));
        setSNickName(jceInputStream.a(3, false));
        setIUserLevel(jceInputStream.a(this.iUserLevel, 4, false));
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lUID, "lUID");
        jceDisplayer.a(this.sAvatar, "sAvatar");
        jceDisplayer.a(this.iGender, "iGender");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.iUserLevel, "iUserLevel");
    }
    
    /**
     * The Parcel holds the whole record as one byte array rather than one Parcel entry per field,
     * so adding a field only touches writeTo and readFrom.
     */
    public static final Parcelable.Creator<AudienceLinkMicUserInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeParcel(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return allocArray(size);
        }
        
        public AudienceLinkMicUserInfo decodeParcel(Parcel parcel) {
            byte[] arrayOfByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(arrayOfByte);
            // Starts from a default instance so that readFrom fills a fresh object.
            AudienceLinkMicUserInfo audienceLinkMicUserInfo = new AudienceLinkMicUserInfo();
            audienceLinkMicUserInfo.readFrom(jceInputStream);
            return audienceLinkMicUserInfo;
        }
        
        public AudienceLinkMicUserInfo[] allocArray(int size) {
            return new AudienceLinkMicUserInfo[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * flags is ignored; the Parcel layout is always the same single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }
    
    /**
     * Returns a fixed dotted name whose last part is the simple class name, while fullClassName
     * returns the Java package-qualified name.
     */
    public String className() {
        return "Nimo.AudienceLinkMicUserInfo";
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicUserInfo";
    }
}
