/*
 * Holds one user's profile as plain fields and carries it between the Jce stream format, Android
 * parcels and a text dump. writeTo sends the fields to a JceOutputStream in a fixed order, each
 * with its own number from 0 to 21. readFrom takes them back from a JceInputStream with the same
 * numbers, in the same order, through the setters. writeToParcel and CREATOR pack the writeTo
 * bytes into a parcel and unpack them with readFrom, so a parcel round trip holds only as long as
 * those two methods agree. equals and hashCode cover the same 22 fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Each of the 22 fields has a getter and setter that only read or assign it, with no checks; both
 * constructors and readFrom assign through the setters.
 */
public class UserInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Numeric and boolean fields start at 0 or false, and String fields start at "" rather than
     * null, so writeTo passes them on unless a caller sets one to null.
     */
    public long lUserId = 0;
    public long lUidLocal = 0;
    public String sNickName = "";
    public boolean bIsPresentner = false;
    public String sAvatarUrl = "";
    public int iSex = 0;
    public String sCountryCode = "";
    public long lCreateTimeMs = 0;
    public boolean bIsRoomManager = false;
    public long lLastLoginTimeMs = 0;
    public int iDatatime = 0;
    public long lLastLoginDeviceId = 0;
    public int iAccountType = 0;
    public int iLcid = 0;
    public int iRelationShip = 0;
    public int iAuthenticated = 0;
    public String sAvatarBoxUrl = "";
    public int iStatus = 0;
    public String sPersonalizedId = "";
    public String sDynamicAvatarBoxUrl = "";
    public String sBio = "";
    /**
     * Starts as null, so writeTo skips number 21 until an AvatarBox is assigned.
     */
    public AvatarBox tAvatarBox = null;

    /**
     * Assigns each field its own initializer value through its setter, so a new instance holds
     * exactly the defaults declared above; readFrom is then called on such an instance when
     * unpacking a parcel.
     */
    public UserInfo() {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setBIsPresentner(bIsPresentner);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setLCreateTimeMs(lCreateTimeMs);
        setBIsRoomManager(bIsRoomManager);
        setLLastLoginTimeMs(lLastLoginTimeMs);
        setIDatatime(iDatatime);
        setLLastLoginDeviceId(lLastLoginDeviceId);
        setIAccountType(iAccountType);
        setILcid(iLcid);
        setIRelationShip(iRelationShip);
        setIAuthenticated(iAuthenticated);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setIStatus(iStatus);
        setSPersonalizedId(sPersonalizedId);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setSBio(sBio);
        setTAvatarBox(tAvatarBox);
    }

    /**
     * Copies every argument through its setter, in field order, with no validation; null Strings
     * or a null AvatarBox are accepted and later make writeTo skip their numbers.
     */
    public UserInfo(long lUserId, long lUidLocal, String sNickName, boolean bIsPresentner, String sAvatarUrl, int iSex, String sCountryCode, long lCreateTimeMs, boolean bIsRoomManager, long lLastLoginTimeMs, int iDatatime, long lLastLoginDeviceId, int iAccountType, int iLcid, int iRelationShip, int iAuthenticated, String sAvatarBoxUrl, int iStatus, String sPersonalizedId, String sDynamicAvatarBoxUrl, String sBio, AvatarBox tAvatarBox) {
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setSNickName(sNickName);
        setBIsPresentner(bIsPresentner);
        setSAvatarUrl(sAvatarUrl);
        setISex(iSex);
        setSCountryCode(sCountryCode);
        setLCreateTimeMs(lCreateTimeMs);
        setBIsRoomManager(bIsRoomManager);
        setLLastLoginTimeMs(lLastLoginTimeMs);
        setIDatatime(iDatatime);
        setLLastLoginDeviceId(lLastLoginDeviceId);
        setIAccountType(iAccountType);
        setILcid(iLcid);
        setIRelationShip(iRelationShip);
        setIAuthenticated(iAuthenticated);
        setSAvatarBoxUrl(sAvatarBoxUrl);
        setIStatus(iStatus);
        setSPersonalizedId(sPersonalizedId);
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setSBio(sBio);
        setTAvatarBox(tAvatarBox);
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUidLocal() {
        return lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public boolean getBIsPresentner() {
        return bIsPresentner;
    }

    public void setBIsPresentner(boolean bIsPresentner) {
        this.bIsPresentner = bIsPresentner;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getISex() {
        return iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountryCode() {
        return sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public long getLCreateTimeMs() {
        return lCreateTimeMs;
    }

    public void setLCreateTimeMs(long lCreateTimeMs) {
        this.lCreateTimeMs = lCreateTimeMs;
    }

    public boolean getBIsRoomManager() {
        return bIsRoomManager;
    }

    public void setBIsRoomManager(boolean bIsRoomManager) {
        this.bIsRoomManager = bIsRoomManager;
    }

    public long getLLastLoginTimeMs() {
        return lLastLoginTimeMs;
    }

    public void setLLastLoginTimeMs(long lLastLoginTimeMs) {
        this.lLastLoginTimeMs = lLastLoginTimeMs;
    }

    public int getIDatatime() {
        return iDatatime;
    }

    public void setIDatatime(int iDatatime) {
        this.iDatatime = iDatatime;
    }

    public long getLLastLoginDeviceId() {
        return lLastLoginDeviceId;
    }

    public void setLLastLoginDeviceId(long lLastLoginDeviceId) {
        this.lLastLoginDeviceId = lLastLoginDeviceId;
    }

    public int getIAccountType() {
        return iAccountType;
    }

    public void setIAccountType(int iAccountType) {
        this.iAccountType = iAccountType;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public int getIRelationShip() {
        return iRelationShip;
    }

    public void setIRelationShip(int iRelationShip) {
        this.iRelationShip = iRelationShip;
    }

    public int getIAuthenticated() {
        return iAuthenticated;
    }

    public void setIAuthenticated(int iAuthenticated) {
        this.iAuthenticated = iAuthenticated;
    }

    public String getSAvatarBoxUrl() {
        return sAvatarBoxUrl;
    }

    public void setSAvatarBoxUrl(String sAvatarBoxUrl) {
        this.sAvatarBoxUrl = sAvatarBoxUrl;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSPersonalizedId() {
        return sPersonalizedId;
    }

    public void setSPersonalizedId(String sPersonalizedId) {
        this.sPersonalizedId = sPersonalizedId;
    }

    public String getSDynamicAvatarBoxUrl() {
        return sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public String getSBio() {
        return sBio;
    }

    public void setSBio(String sBio) {
        this.sBio = sBio;
    }

    public AvatarBox getTAvatarBox() {
        return tAvatarBox;
    }

    public void setTAvatarBox(AvatarBox tAvatarBox) {
        this.tAvatarBox = tAvatarBox;
    }

    /**
     * Returns 0, declaring to the parcel machinery that no special objects such as file
     * descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole object with writeTo into a new JceOutputStream and writes the resulting
     * bytes into the parcel as one byte array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Builds instances back from parcels written by writeToParcel; the public methods delegate to
     * the two helpers below.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: reads the single byte array, hands it to a fresh JceInputStream,
        // and fills a default-constructed UserInfo with readFrom, so any field whose number is
        // absent keeps whatever readFrom leaves for it.
        public UserInfo readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UserInfo userInfo = new UserInfo();
            userInfo.readFrom(jceInputStream);
            return userInfo;
        }

        // Returns an array of the requested size with every slot null.
        public UserInfo[] createArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Two distinct objects are equal only when they have exactly the same runtime class and every
     * one of the 22 fields passes the pairwise JceUtil check; a subclass instance is never equal
     * to a plain UserInfo.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
            UserInfo userInfo = (UserInfo) obj;
            // The chain stops at the first pair that fails, and the field list here must match the
            // one in hashCode so equal objects keep equal hashes.
            if (!(JceUtil.a(this.lUserId, userInfo.lUserId) && JceUtil.a(this.lUidLocal, userInfo.lUidLocal) && JceUtil.a(this.sNickName, userInfo.sNickName) && JceUtil.a(this.bIsPresentner, userInfo.bIsPresentner) && JceUtil.a(this.sAvatarUrl, userInfo.sAvatarUrl) && JceUtil.a(this.iSex, userInfo.iSex) && JceUtil.a(this.sCountryCode, userInfo.sCountryCode) && JceUtil.a(this.lCreateTimeMs, userInfo.lCreateTimeMs) && JceUtil.a(this.bIsRoomManager, userInfo.bIsRoomManager) && JceUtil.a(this.lLastLoginTimeMs, userInfo.lLastLoginTimeMs) && JceUtil.a(this.iDatatime, userInfo.iDatatime) && JceUtil.a(this.lLastLoginDeviceId, userInfo.lLastLoginDeviceId) && JceUtil.a(this.iAccountType, userInfo.iAccountType) && JceUtil.a(this.iLcid, userInfo.iLcid) && JceUtil.a(this.iRelationShip, userInfo.iRelationShip) && JceUtil.a(this.iAuthenticated, userInfo.iAuthenticated) && JceUtil.a(this.sAvatarBoxUrl, userInfo.sAvatarBoxUrl) && JceUtil.a(this.iStatus, userInfo.iStatus) && JceUtil.a(this.sPersonalizedId, userInfo.sPersonalizedId) && JceUtil.a(this.sDynamicAvatarBoxUrl, userInfo.sDynamicAvatarBoxUrl) && JceUtil.a(this.sBio, userInfo.sBio) && JceUtil.a(this.tAvatarBox, userInfo.tAvatarBox))) {
                return false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Turns each field into an int with JceUtil, in field order, and combines the 22 values
        // with Arrays.hashCode, so the result depends on this order as well as the values.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUserId), JceUtil.a(this.lUidLocal), JceUtil.a(this.sNickName), JceUtil.a(this.bIsPresentner), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.iSex), JceUtil.a(this.sCountryCode), JceUtil.a(this.lCreateTimeMs), JceUtil.a(this.bIsRoomManager), JceUtil.a(this.lLastLoginTimeMs), JceUtil.a(this.iDatatime), JceUtil.a(this.lLastLoginDeviceId), JceUtil.a(this.iAccountType), JceUtil.a(this.iLcid), JceUtil.a(this.iRelationShip), JceUtil.a(this.iAuthenticated), JceUtil.a(this.sAvatarBoxUrl), JceUtil.a(this.iStatus), JceUtil.a(this.sPersonalizedId), JceUtil.a(this.sDynamicAvatarBoxUrl), JceUtil.a(this.sBio), JceUtil.a(this.tAvatarBox)});
    }

    /**
     * Relies on super.clone for the copy; if CloneNotSupportedException is thrown, null is
     * returned instead of an exception, so callers must handle a null result.
     */
    public Object clone() {
        try {
            return (UserInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the Java class name as a fixed string; it must be edited by hand if the class is
     * renamed or moved to another package.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UserInfo";
    }

    /**
     * Returns a fixed dotted name that differs from the Java package path, so it is not derived
     * from fullClassName.
     */
    public String className() {
        return "Nimo.UserInfo";
    }

    /**
     * Fields go out in the order of their numbers 0 to 21; primitives are always passed, while
     * Strings and the AvatarBox are passed only when non-null, so a null field leaves its number
     * out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUserId, 0);
        jceOutputStream.a(this.lUidLocal, 1);
        // Each nullable field is read once into a local so the null check and the call use the
        // same reference.
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.c(nickName, 2);
        }
        jceOutputStream.a(this.bIsPresentner, 3);
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.c(avatarUrl, 4);
        }
        jceOutputStream.a(this.iSex, 5);
        String countryCode = this.sCountryCode;
        if (countryCode != null) {
            jceOutputStream.c(countryCode, 6);
        }
        jceOutputStream.a(this.lCreateTimeMs, 7);
        jceOutputStream.a(this.bIsRoomManager, 8);
        jceOutputStream.a(this.lLastLoginTimeMs, 9);
        jceOutputStream.a(this.iDatatime, 10);
        jceOutputStream.a(this.lLastLoginDeviceId, 11);
        jceOutputStream.a(this.iAccountType, 12);
        jceOutputStream.a(this.iLcid, 13);
        jceOutputStream.a(this.iRelationShip, 14);
        jceOutputStream.a(this.iAuthenticated, 15);
        String avatarBoxUrl = this.sAvatarBoxUrl;
        if (avatarBoxUrl != null) {
            jceOutputStream.c(avatarBoxUrl, 16);
        }
        jceOutputStream.a(this.iStatus, 17);
        String personalizedId = this.sPersonalizedId;
        if (personalizedId != null) {
            jceOutputStream.c(personalizedId, 18);
        }
        String dynamicAvatarBoxUrl = this.sDynamicAvatarBoxUrl;
        if (dynamicAvatarBoxUrl != null) {
            jceOutputStream.c(dynamicAvatarBoxUrl, 19);
        }
        String bio = this.sBio;
        if (bio != null) {
            jceOutputStream.c(bio, 20);
        }
        AvatarBox avatarBox = this.tAvatarBox;
        if (avatarBox != null) {
            // The nested AvatarBox is passed whole with number 21, the highest number written.
            jceOutputStream.a(avatarBox, 21);
        }
    }

    /**
     * Created on the first readFrom call and then kept for every later call on any instance; it is
     * only passed into the read of number 21 and is not assigned to any instance field here.
     */
    static AvatarBox cache_tAvatarBox;
    /**
     * Reads the fields in the same order and with the same numbers that writeTo uses, storing each
     * result through its setter; changing a number on one side without the other breaks parcel
     * round trips.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric and boolean reads pass the field's current value together with its number, and
        // every read in this method passes false as the last argument.
        setLUserId(jceInputStream.a(this.lUserId, 0, false));
        setLUidLocal(jceInputStream.a(this.lUidLocal, 1, false));
        // String reads pass only the number and false, without the current value.
        setSNickName(jceInputStream.a(2, false));
        setBIsPresentner(jceInputStream.a(this.bIsPresentner, 3, false));
        setSAvatarUrl(jceInputStream.a(4, false));
        setISex(jceInputStream.a(this.iSex, 5, false));
        setSCountryCode(jceInputStream.a(6, false));
        setLCreateTimeMs(jceInputStream.a(this.lCreateTimeMs, 7, false));
        setBIsRoomManager(jceInputStream.a(this.bIsRoomManager, 8, false));
        setLLastLoginTimeMs(jceInputStream.a(this.lLastLoginTimeMs, 9, false));
        setIDatatime(jceInputStream.a(this.iDatatime, 10, false));
        setLLastLoginDeviceId(jceInputStream.a(this.lLastLoginDeviceId, 11, false));
        setIAccountType(jceInputStream.a(this.iAccountType, 12, false));
        setILcid(jceInputStream.a(this.iLcid, 13, false));
        setIRelationShip(jceInputStream.a(this.iRelationShip, 14, false));
        setIAuthenticated(jceInputStream.a(this.iAuthenticated, 15, false));
        setSAvatarBoxUrl(jceInputStream.a(16, false));
        setIStatus(jceInputStream.a(this.iStatus, 17, false));
        setSPersonalizedId(jceInputStream.a(18, false));
        setSDynamicAvatarBoxUrl(jceInputStream.a(19, false));
        setSBio(jceInputStream.a(20, false));
        // Creates the shared AvatarBox only once; later reads reuse it.
        if (cache_tAvatarBox == null) {
            cache_tAvatarBox = new AvatarBox();
        }
        // The result is cast to AvatarBox before it is stored, so the value read for number 21
        // must be an AvatarBox.
        setTAvatarBox((AvatarBox) jceInputStream.b(cache_tAvatarBox, 21, false));
    }

    /**
     * Writes each field with its own name into sb through a JceDisplayer built on sb and the given
     * int, in the same field order as writeTo.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUserId, "lUserId");
        jceDisplayer.a(this.lUidLocal, "lUidLocal");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.bIsPresentner, "bIsPresentner");
        jceDisplayer.a(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.a(this.iSex, "iSex");
        jceDisplayer.a(this.sCountryCode, "sCountryCode");
        jceDisplayer.a(this.lCreateTimeMs, "lCreateTimeMs");
        jceDisplayer.a(this.bIsRoomManager, "bIsRoomManager");
        jceDisplayer.a(this.lLastLoginTimeMs, "lLastLoginTimeMs");
        jceDisplayer.a(this.iDatatime, "iDatatime");
        jceDisplayer.a(this.lLastLoginDeviceId, "lLastLoginDeviceId");
        jceDisplayer.a(this.iAccountType, "iAccountType");
        jceDisplayer.a(this.iLcid, "iLcid");
        jceDisplayer.a(this.iRelationShip, "iRelationShip");
        jceDisplayer.a(this.iAuthenticated, "iAuthenticated");
        jceDisplayer.a(this.sAvatarBoxUrl, "sAvatarBoxUrl");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.sPersonalizedId, "sPersonalizedId");
        jceDisplayer.a(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        jceDisplayer.a(this.sBio, "sBio");
        jceDisplayer.a(this.tAvatarBox, "tAvatarBox");
    }
}
