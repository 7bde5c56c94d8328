/*
 * Holds 21 public fields describing one event and converts them between a tagged Jce stream, an
 * Android Parcel and readable text. writeTo emits each field under a fixed tag from 0 to 20 and
 * readFrom reads the same tags back in the same order, so the two methods must stay in step
 * whenever a field is added or moved. writeToParcel and CREATOR reuse that pair by wrapping the
 * encoded bytes in one parcel byte array. equals and hashCode walk the same 21 fields, and
 * readFrom shares one static map, cache_mGiftNames, across every instance.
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
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public and their setters only assign, so callers can write fields directly without
 * skipping any validation; none exists here.
 */
public class BSLotteryStartBoardcast extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both name methods return fixed literals rather than anything built from getClass(), so
     * renaming or moving the class leaves their results unchanged.
     */
    public String className() {
        return "Nimo.BSLotteryStartBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryStartBoardcast";
    }


    /**
     * String fields start as empty strings and numeric fields as zero; mGiftNames alone starts as
     * null, which writeTo treats as a field to leave out.
     */
    public String sEventId = "";
    public int iCreaterType = 0;
    public int iEventType = 0;
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public int iLanguageId = 0;
    /**
     * Nothing in this class ties lStartTime, lDuration and lEndTime together; each is stored,
     * compared, written and read on its own.
     */
    public long lStartTime = 0;
    public long lDuration = 0;
    public long lEndTime = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public int iPeopleCount = 0;
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public String sCustomAwardContact = "";
    public String sShareContent = "";
    public String sMutiLangShareContent = "";
    public Map<String, String> mGiftNames = null;
    public int iGiftId = 0;
    public int iIsMatchLive = 0;
    public int iIdentityLimit = 0;

    /**
     * Each setter receives the value its field already holds from its initializer, so a new
     * instance keeps empty strings, zeros and a null mGiftNames.
     */
    public BSLotteryStartBoardcast() {
        setSEventId(this.sEventId);
        setICreaterType(this.iCreaterType);
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setLStartTime(this.lStartTime);
        setLDuration(this.lDuration);
        setLEndTime(this.lEndTime);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSCustomAwardContact(this.sCustomAwardContact);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setMGiftNames(this.mGiftNames);
        setIGiftId(this.iGiftId);
        setIIsMatchLive(this.iIsMatchLive);
        setIIdentityLimit(this.iIdentityLimit);
    }

    /**
     * Every argument is stored as given, null strings or a null map included; the map reference
     * itself is kept, so later changes to that map through the caller show up in this object.
     */
    public BSLotteryStartBoardcast(String sEventId, int iCreaterType, int iEventType, long lRoomId, long lAnchorUid, int iLanguageId, long lStartTime, long lDuration, long lEndTime, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, Map<String, String> mGiftNames, int iGiftId, int iIsMatchLive, int iIdentityLimit) {
        setSEventId(sEventId);
        setICreaterType(iCreaterType);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setLStartTime(lStartTime);
        setLDuration(lDuration);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setMGiftNames(mGiftNames);
        setIGiftId(iGiftId);
        setIIsMatchLive(iIsMatchLive);
        setIIdentityLimit(iIdentityLimit);
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public int getICreaterType() {
        return this.iCreaterType;
    }

    public void setICreaterType(int iCreaterType) {
        this.iCreaterType = iCreaterType;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public Map<String, String> getMGiftNames() {
        return this.mGiftNames;
    }

    public void setMGiftNames(Map<String, String> mGiftNames) {
        this.mGiftNames = mGiftNames;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public int getIIsMatchLive() {
        return this.iIsMatchLive;
    }

    public void setIIsMatchLive(int iIsMatchLive) {
        this.iIsMatchLive = iIsMatchLive;
    }

    public int getIIdentityLimit() {
        return this.iIdentityLimit;
    }

    public void setIIdentityLimit(int iIdentityLimit) {
        this.iIdentityLimit = iIdentityLimit;
    }

    /**
     * Two instances are equal only when all 21 fields match pairwise, using the same field set
     * that hashCode hashes, which keeps the two methods consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means an instance of a subclass never equals an instance of this
        // class, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryStartBoardcast boardcast = (BSLotteryStartBoardcast) o;
        // Fields are checked in declaration order and the first mismatch returns false at once, so
        // later fields are not compared.
        if (!JceUtil.a(this.sEventId, boardcast.sEventId) || !JceUtil.a(this.iCreaterType, boardcast.iCreaterType) || !JceUtil.a(this.iEventType, boardcast.iEventType) || !JceUtil.a(this.lRoomId, boardcast.lRoomId) || !JceUtil.a(this.lAnchorUid, boardcast.lAnchorUid) || !JceUtil.a(this.iLanguageId, boardcast.iLanguageId) || !JceUtil.a(this.lStartTime, boardcast.lStartTime) || !JceUtil.a(this.lDuration, boardcast.lDuration) || !JceUtil.a(this.lEndTime, boardcast.lEndTime) || !JceUtil.a(this.iAwardType, boardcast.iAwardType) || !JceUtil.a(this.lAwardAmount, boardcast.lAwardAmount) || !JceUtil.a(this.iPeopleCount, boardcast.iPeopleCount) || !JceUtil.a(this.sBulletContent, boardcast.sBulletContent) || !JceUtil.a(this.sCustomAwardDesc, boardcast.sCustomAwardDesc) || !JceUtil.a(this.sCustomAwardContact, boardcast.sCustomAwardContact) || !JceUtil.a(this.sShareContent, boardcast.sShareContent) || !JceUtil.a(this.sMutiLangShareContent, boardcast.sMutiLangShareContent) || !JceUtil.a(this.mGiftNames, boardcast.mGiftNames) || !JceUtil.a(this.iGiftId, boardcast.iGiftId) || !JceUtil.a(this.iIsMatchLive, boardcast.iIsMatchLive) || !JceUtil.a(this.iIdentityLimit, boardcast.iIdentityLimit)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the 21 per-field values as 31 times the running result plus the
        // next element, starting from 1; for two fields hashing to 5 and 7 that gives (31 + 5) *
        // 31 + 7 = 1123, so field order affects the result.
        return Arrays.hashCode(new int[]{JceUtil.a(this.sEventId), JceUtil.a(this.iCreaterType), JceUtil.a(this.iEventType), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.iLanguageId), JceUtil.a(this.lStartTime), JceUtil.a(this.lDuration), JceUtil.a(this.lEndTime), JceUtil.a(this.iAwardType), JceUtil.a(this.lAwardAmount), JceUtil.a(this.iPeopleCount), JceUtil.a(this.sBulletContent), JceUtil.a(this.sCustomAwardDesc), JceUtil.a(this.sCustomAwardContact), JceUtil.a(this.sShareContent), JceUtil.a(this.sMutiLangShareContent), JceUtil.a(this.mGiftNames), JceUtil.a(this.iGiftId), JceUtil.a(this.iIsMatchLive), JceUtil.a(this.iIdentityLimit)});
    }

    /**
     * The copy comes from super.clone(); if that throws CloneNotSupportedException the method
     * returns null instead of propagating it, so callers must handle a null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags 0 to 20 follow declaration order and are what readFrom looks up, so changing a tag here
     * without the matching readFrom line breaks the round trip.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings are written only when non-null, so a null string produces no entry under its tag
        // rather than an error.
        if (this.sEventId != null) {
            jceOutputStream.c(this.sEventId, 0);
        }
        // int and long fields have no null state and are always written, zero included.
        jceOutputStream.a(this.iCreaterType, 1);
        jceOutputStream.a(this.iEventType, 2);
        jceOutputStream.a(this.lRoomId, 3);
        jceOutputStream.a(this.lAnchorUid, 4);
        jceOutputStream.a(this.iLanguageId, 5);
        jceOutputStream.a(this.lStartTime, 6);
        jceOutputStream.a(this.lDuration, 7);
        jceOutputStream.a(this.lEndTime, 8);
        jceOutputStream.a(this.iAwardType, 9);
        jceOutputStream.a(this.lAwardAmount, 10);
        jceOutputStream.a(this.iPeopleCount, 11);
        if (this.sBulletContent != null) {
            jceOutputStream.c(this.sBulletContent, 12);
        }
        if (this.sCustomAwardDesc != null) {
            jceOutputStream.c(this.sCustomAwardDesc, 13);
        }
        if (this.sCustomAwardContact != null) {
            jceOutputStream.c(this.sCustomAwardContact, 14);
        }
        if (this.sShareContent != null) {
            jceOutputStream.c(this.sShareContent, 15);
        }
        if (this.sMutiLangShareContent != null) {
            jceOutputStream.c(this.sMutiLangShareContent, 16);
        }
        // A null map is left out of the stream entirely; an empty map is not null and is still
        // written under tag 17.
        if (this.mGiftNames != null) {
            jceOutputStream.a(this.mGiftNames, 17);
        }
        jceOutputStream.a(this.iGiftId, 18);
        jceOutputStream.a(this.iIsMatchLive, 19);
        jceOutputStream.a(this.iIdentityLimit, 20);
    }

    /**
     * Each call passes a tag and false, and for numbers also the field's current value; the result
     * replaces every field through its setter in the same tag order writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSEventId(jceInputStream.a(0, false));
        setICreaterType(jceInputStream.a(this.iCreaterType, 1, false));
        setIEventType(jceInputStream.a(this.iEventType, 2, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 3, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 4, false));
        setILanguageId(jceInputStream.a(this.iLanguageId, 5, false));
        setLStartTime(jceInputStream.a(this.lStartTime, 6, false));
        setLDuration(jceInputStream.a(this.lDuration, 7, false));
        setLEndTime(jceInputStream.a(this.lEndTime, 8, false));
        setIAwardType(jceInputStream.a(this.iAwardType, 9, false));
        setLAwardAmount(jceInputStream.a(this.lAwardAmount, 10, false));
        setIPeopleCount(jceInputStream.a(this.iPeopleCount, 11, false));
        setSBulletContent(jceInputStream.a(12, false));
        setSCustomAwardDesc(jceInputStream.a(13, false));
        setSCustomAwardContact(jceInputStream.a(14, false));
        setSShareContent(jceInputStream.a(15, false));
        setSMutiLangShareContent(jceInputStream.a(16, false));
        // The static map is built on the first call only and then reused by every later readFrom
        // on any instance; it is passed in alongside tag 17 and its contents are never read here.
        if (cache_mGiftNames == null) {
            cache_mGiftNames = new HashMap();
            cache_mGiftNames.put("", "");
        }
        // The raw cast assumes what comes back for tag 17 is a Map of strings; the compiler cannot
        // check the key and value types.
        setMGiftNames((Map) jceInputStream.a(cache_mGiftNames, 17, false));
        setIGiftId(jceInputStream.a(this.iGiftId, 18, false));
        setIIsMatchLive(jceInputStream.a(this.iIsMatchLive, 19, false));
        setIIdentityLimit(jceInputStream.a(this.iIdentityLimit, 20, false));
    }

    /**
     * Appends every field with its name in declaration order, nulls included, passing sb and the
     * level i straight to a new JceDisplayer, so this output differs from writeTo, which skips
     * nulls.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sEventId, "sEventId");
        jceDisplayer.a(this.iCreaterType, "iCreaterType");
        jceDisplayer.a(this.iEventType, "iEventType");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.iLanguageId, "iLanguageId");
        jceDisplayer.a(this.lStartTime, "lStartTime");
        jceDisplayer.a(this.lDuration, "lDuration");
        jceDisplayer.a(this.lEndTime, "lEndTime");
        jceDisplayer.a(this.iAwardType, "iAwardType");
        jceDisplayer.a(this.lAwardAmount, "lAwardAmount");
        jceDisplayer.a(this.iPeopleCount, "iPeopleCount");
        jceDisplayer.a(this.sBulletContent, "sBulletContent");
        jceDisplayer.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        jceDisplayer.a(this.sCustomAwardContact, "sCustomAwardContact");
        jceDisplayer.a(this.sShareContent, "sShareContent");
        jceDisplayer.a(this.sMutiLangShareContent, "sMutiLangShareContent");
        jceDisplayer.a(this.mGiftNames, "mGiftNames");
        jceDisplayer.a(this.iGiftId, "iGiftId");
        jceDisplayer.a(this.iIsMatchLive, "iIsMatchLive");
        jceDisplayer.a(this.iIdentityLimit, "iIdentityLimit");
    }

    /**
     * Zero is the Parcelable value meaning the parcel holds no file descriptors, which is true
     * here because only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; the whole object travels as one byte array produced by
     * writeTo into a fresh stream, so the parcel form always matches the Jce encoding.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android uses this static field to rebuild instances from parcels; it must stay public,
     * static and named CREATOR for the framework to find it.
     */
    public static final Creator<BSLotteryStartBoardcast> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return newBoardcastArray(i);
        }

        // Reads back the single byte array that writeToParcel wrote, so the two must keep writing
        // and reading exactly one array in the same position.
        public BSLotteryStartBoardcast readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            // Starting from a fresh default instance means the numeric values readFrom passes in
            // are the field initializers, not values left from a previous object.
            BSLotteryStartBoardcast boardcast = new BSLotteryStartBoardcast();
            boardcast.readFrom(jceInputStream);
            return boardcast;
        }

        // Creates an array of the requested length whose slots are all null; no instances are
        // built.
        public BSLotteryStartBoardcast[] newBoardcastArray(int i) {
            return new BSLotteryStartBoardcast[i];
        }
    };
    /**
     * Shared by all instances and set lazily in readFrom; it remains null until the first readFrom
     * call.
     */
    static Map<String, String> cache_mGiftNames;
}
