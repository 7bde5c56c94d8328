/*
 * Holds one lottery event record as 39 public fields: strings, ints, longs, two maps and two
 * lists. The record moves between an object and a stream and back. writeTo hands each field to a
 * JceOutputStream under a fixed number from 0 to 38, in declaration order. readFrom pulls each
 * field back from a JceInputStream under the same numbers. writeToParcel and CREATOR wrap that
 * pair so Android can pass the record as a Parcelable byte array. equals, hashCode and display
 * each walk the same fields in the same order, so all of them must change together when a field is
 * added.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcelable;

/**
 * The Parcelable side reuses the stream encoding instead of writing fields to the Parcel one by
 * one, so writeTo and readFrom are the only places where the wire layout is defined. A field added
 * here needs a new unique number in both of them, and also entries in equals, hashCode, display
 * and both constructors.
 */
public class LotteryEventData extends com.duowan.taf.jce.JceStruct
        implements Cloneable, Parcelable {
    /**
     * Number 0 in both writeTo and readFrom. It starts as an empty string, but a setter or
     * readFrom can leave it null, and writeTo then skips it.
     */
    public String sEventId = "";

    public int iCreaterType = 0;

    public long lCreaterUid = 0;

    /**
     * Number 3. Like every String field here, writeTo omits it while it is null. It does not write
     * an empty string in its place.
     */
    public String sCreaterName = "";

    public long lCreateTime = 0;

    public int iEventType = 0;

    public long lRoomId = 0;

    public long lAnchorUid = 0;

    public int iLanguageId = 0;

    /**
     * Number 9. No code here links lStartTime, lDuration (10) and lEndTime (11). Each one is
     * stored, sent and compared on its own, so a caller that changes one must update the others
     * itself.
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

    public int iContactType = 0;

    public String sShareContent = "";

    /**
     * Number 20. The name is spelled as it stands. It must match the accessor names and the label
     * in display exactly.
     */
    public String sMutiLangShareContent = "";

    public int iEventStatus = 0;

    public int iPopularityCount = 0;

    /**
     * Number 23. It starts null, and it stays null in a new instance until a caller or readFrom
     * sets it. While it is null, writeTo leaves it out.
     */
    public java.util.Map<Long, ParticipantData> mapParticipants = null;

    /**
     * Number 24. Its element type, WinnerData, is fixed by the prototype list held in
     * cache_vWinners, which readFrom builds.
     */
    public java.util.ArrayList<WinnerData> vWinners = null;

    /**
     * Number 25. The name is spelled as it stands in the accessors and the display label.
     */
    public long lLastBoardcastTime = 0;

    public long lCountDown = 0;

    public int iAwardEntity = 0;

    public int iEcardType = 0;

    public int iERedeemType = 0;

    public String sRedeemAddr = "";

    public String sRedeemCode = "";

    public int iGiftId = 0;

    /**
     * Number 33. It maps a String key to a String value and is null by default. readFrom decodes
     * it against the prototype held in cache_mGiftNames.
     */
    public java.util.Map<String, String> mGiftNames = null;

    public String sPreCountry = "";

    /**
     * Number 35. It is separate from the single-string sRedeemCode (31). Both can be set at once,
     * and each is sent under its own number.
     */
    public java.util.ArrayList<String> vRedeemCode = null;

    public long lAppointmentTime = 0;

    public int iRequestLive = 0;

    /**
     * Number 38, the last and highest number. A new field should take 39 to avoid clashing with
     * existing data.
     */
    public int iIdentityLimit = 0;

    /**
     * Each setter receives the value the field initializer already gave it. A new instance
     * therefore holds empty strings, zeros and null maps and lists. It stays that way until a
     * setter, the full constructor or readFrom fills it in.
     */
    public LotteryEventData() {
        this.setSEventId(this.sEventId);
        this.setICreaterType(this.iCreaterType);
        this.setLCreaterUid(this.lCreaterUid);
        this.setSCreaterName(this.sCreaterName);
        this.setLCreateTime(this.lCreateTime);
        this.setIEventType(this.iEventType);
        this.setLRoomId(this.lRoomId);
        this.setLAnchorUid(this.lAnchorUid);
        this.setILanguageId(this.iLanguageId);
        this.setLStartTime(this.lStartTime);
        this.setLDuration(this.lDuration);
        this.setLEndTime(this.lEndTime);
        this.setIAwardType(this.iAwardType);
        this.setLAwardAmount(this.lAwardAmount);
        this.setIPeopleCount(this.iPeopleCount);
        this.setSBulletContent(this.sBulletContent);
        this.setSCustomAwardDesc(this.sCustomAwardDesc);
        this.setSCustomAwardContact(this.sCustomAwardContact);
        this.setIContactType(this.iContactType);
        this.setSShareContent(this.sShareContent);
        this.setSMutiLangShareContent(this.sMutiLangShareContent);
        this.setIEventStatus(this.iEventStatus);
        this.setIPopularityCount(this.iPopularityCount);
        this.setMapParticipants(this.mapParticipants);
        this.setVWinners(this.vWinners);
        this.setLLastBoardcastTime(this.lLastBoardcastTime);
        this.setLCountDown(this.lCountDown);
        this.setIAwardEntity(this.iAwardEntity);
        this.setIEcardType(this.iEcardType);
        this.setIERedeemType(this.iERedeemType);
        this.setSRedeemAddr(this.sRedeemAddr);
        this.setSRedeemCode(this.sRedeemCode);
        this.setIGiftId(this.iGiftId);
        this.setMGiftNames(this.mGiftNames);
        this.setSPreCountry(this.sPreCountry);
        this.setVRedeemCode(this.vRedeemCode);
        this.setLAppointmentTime(this.lAppointmentTime);
        this.setIRequestLive(this.iRequestLive);
        this.setIIdentityLimit(this.iIdentityLimit);
    }

    /**
     * Parameters come in field declaration order, which is also number order 0 to 38. Each one
     * goes straight to its setter, so maps and lists are stored as the caller's own references.
     * Null is accepted for any reference argument, and writeTo then skips that field.
     */
    public LotteryEventData(
            String sEventId,
            int iCreaterType,
            long lCreaterUid,
            String sCreaterName,
            long lCreateTime,
            int iEventType,
            long lRoomId,
            long lAnchorUid,
            int iLanguageId,
            long lStartTime,
            long lDuration,
            long lEndTime,
            int iAwardType,
            long lAwardAmount,
            int iPeopleCount,
            String sBulletContent,
            String sCustomAwardDesc,
            String sCustomAwardContact,
            int iContactType,
            String sShareContent,
            String sMutiLangShareContent,
            int iEventStatus,
            int iPopularityCount,
            java.util.Map<Long, ParticipantData> mapParticipants,
            java.util.ArrayList<WinnerData> vWinners,
            long lLastBoardcastTime,
            long lCountDown,
            int iAwardEntity,
            int iEcardType,
            int iERedeemType,
            String sRedeemAddr,
            String sRedeemCode,
            int iGiftId,
            java.util.Map<String, String> mGiftNames,
            String sPreCountry,
            java.util.ArrayList<String> vRedeemCode,
            long lAppointmentTime,
            int iRequestLive,
            int iIdentityLimit) {
        this.setSEventId(sEventId);
        this.setICreaterType(iCreaterType);
        this.setLCreaterUid(lCreaterUid);
        this.setSCreaterName(sCreaterName);
        this.setLCreateTime(lCreateTime);
        this.setIEventType(iEventType);
        this.setLRoomId(lRoomId);
        this.setLAnchorUid(lAnchorUid);
        this.setILanguageId(iLanguageId);
        this.setLStartTime(lStartTime);
        this.setLDuration(lDuration);
        this.setLEndTime(lEndTime);
        this.setIAwardType(iAwardType);
        this.setLAwardAmount(lAwardAmount);
        this.setIPeopleCount(iPeopleCount);
        this.setSBulletContent(sBulletContent);
        this.setSCustomAwardDesc(sCustomAwardDesc);
        this.setSCustomAwardContact(sCustomAwardContact);
        this.setIContactType(iContactType);
        this.setSShareContent(sShareContent);
        this.setSMutiLangShareContent(sMutiLangShareContent);
        this.setIEventStatus(iEventStatus);
        this.setIPopularityCount(iPopularityCount);
        this.setMapParticipants(mapParticipants);
        this.setVWinners(vWinners);
        this.setLLastBoardcastTime(lLastBoardcastTime);
        this.setLCountDown(lCountDown);
        this.setIAwardEntity(iAwardEntity);
        this.setIEcardType(iEcardType);
        this.setIERedeemType(iERedeemType);
        this.setSRedeemAddr(sRedeemAddr);
        this.setSRedeemCode(sRedeemCode);
        this.setIGiftId(iGiftId);
        this.setMGiftNames(mGiftNames);
        this.setSPreCountry(sPreCountry);
        this.setVRedeemCode(vRedeemCode);
        this.setLAppointmentTime(lAppointmentTime);
        this.setIRequestLive(iRequestLive);
        this.setIIdentityLimit(iIdentityLimit);
    }

    /**
     * Every getter returns the field unchanged, and every setter assigns it with no checks. Null,
     * negative and out-of-range values are all stored as given. Any rule on values must be
     * enforced by callers.
     */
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

    public long getLCreaterUid() {
        return this.lCreaterUid;
    }

    public void setLCreaterUid(long lCreaterUid) {
        this.lCreaterUid = lCreaterUid;
    }

    public String getSCreaterName() {
        return this.sCreaterName;
    }

    public void setSCreaterName(String sCreaterName) {
        this.sCreaterName = sCreaterName;
    }

    public long getLCreateTime() {
        return this.lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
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

    public int getIContactType() {
        return this.iContactType;
    }

    public void setIContactType(int iContactType) {
        this.iContactType = iContactType;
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

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIPopularityCount() {
        return this.iPopularityCount;
    }

    public void setIPopularityCount(int iPopularityCount) {
        this.iPopularityCount = iPopularityCount;
    }

    /**
     * This returns the stored map itself. Changes made through it show up in this object, and so
     * in its equals, hashCode and the next writeTo.
     */
    public java.util.Map<Long, ParticipantData> getMapParticipants() {
        return this.mapParticipants;
    }

    /**
     * The given reference is kept, not copied. A later change to the caller's map changes this
     * record.
     */
    public void setMapParticipants(java.util.Map<Long, ParticipantData> mapParticipants) {
        this.mapParticipants = mapParticipants;
    }

    /**
     * Like getMapParticipants, this hands out the live list rather than a snapshot.
     */
    public java.util.ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(java.util.ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    public long getLLastBoardcastTime() {
        return this.lLastBoardcastTime;
    }

    public void setLLastBoardcastTime(long lLastBoardcastTime) {
        this.lLastBoardcastTime = lLastBoardcastTime;
    }

    public long getLCountDown() {
        return this.lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getIAwardEntity() {
        return this.iAwardEntity;
    }

    public void setIAwardEntity(int iAwardEntity) {
        this.iAwardEntity = iAwardEntity;
    }

    public int getIEcardType() {
        return this.iEcardType;
    }

    public void setIEcardType(int iEcardType) {
        this.iEcardType = iEcardType;
    }

    public int getIERedeemType() {
        return this.iERedeemType;
    }

    public void setIERedeemType(int iERedeemType) {
        this.iERedeemType = iERedeemType;
    }

    public String getSRedeemAddr() {
        return this.sRedeemAddr;
    }

    public void setSRedeemAddr(String sRedeemAddr) {
        this.sRedeemAddr = sRedeemAddr;
    }

    public String getSRedeemCode() {
        return this.sRedeemCode;
    }

    public void setSRedeemCode(String sRedeemCode) {
        this.sRedeemCode = sRedeemCode;
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public java.util.Map<String, String> getMGiftNames() {
        return this.mGiftNames;
    }

    public void setMGiftNames(java.util.Map<String, String> mGiftNames) {
        this.mGiftNames = mGiftNames;
    }

    public String getSPreCountry() {
        return this.sPreCountry;
    }

    public void setSPreCountry(String sPreCountry) {
        this.sPreCountry = sPreCountry;
    }

    public java.util.ArrayList<String> getVRedeemCode() {
        return this.vRedeemCode;
    }

    public void setVRedeemCode(java.util.ArrayList<String> vRedeemCode) {
        this.vRedeemCode = vRedeemCode;
    }

    public long getLAppointmentTime() {
        return this.lAppointmentTime;
    }

    public void setLAppointmentTime(long lAppointmentTime) {
        this.lAppointmentTime = lAppointmentTime;
    }

    public int getIRequestLive() {
        return this.iRequestLive;
    }

    public void setIRequestLive(int iRequestLive) {
        this.iRequestLive = iRequestLive;
    }

    public int getIIdentityLimit() {
        return this.iIdentityLimit;
    }

    public void setIIdentityLimit(int iIdentityLimit) {
        this.iIdentityLimit = iIdentityLimit;
    }

    /**
     * Two records are equal only when all 39 fields match under JceUtil.a, taken pairwise in
     * declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means an instance of a subclass is never equal to a
        // LotteryEventData, even when every field matches.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LotteryEventData other = (LotteryEventData) o;
        // The && chain stops at the first pair that differs. For example, two records that differ
        // only in iIdentityLimit run all 39 comparisons, while a difference in sEventId ends after
        // the first.
        return (
                com.duowan.taf.jce.JceUtil.a(this.sEventId, other.sEventId)
                        && com.duowan.taf.jce.JceUtil.a(this.iCreaterType, other.iCreaterType)
                        && com.duowan.taf.jce.JceUtil.a(this.lCreaterUid, other.lCreaterUid)
                        && com.duowan.taf.jce.JceUtil.a(this.sCreaterName, other.sCreaterName)
                        && com.duowan.taf.jce.JceUtil.a(this.lCreateTime, other.lCreateTime)
                        && com.duowan.taf.jce.JceUtil.a(this.iEventType, other.iEventType)
                        && com.duowan.taf.jce.JceUtil.a(this.lRoomId, other.lRoomId)
                        && com.duowan.taf.jce.JceUtil.a(this.lAnchorUid, other.lAnchorUid)
                        && com.duowan.taf.jce.JceUtil.a(this.iLanguageId, other.iLanguageId)
                        && com.duowan.taf.jce.JceUtil.a(this.lStartTime, other.lStartTime)
                        && com.duowan.taf.jce.JceUtil.a(this.lDuration, other.lDuration)
                        && com.duowan.taf.jce.JceUtil.a(this.lEndTime, other.lEndTime)
                        && com.duowan.taf.jce.JceUtil.a(this.iAwardType, other.iAwardType)
                        && com.duowan.taf.jce.JceUtil.a(this.lAwardAmount, other.lAwardAmount)
                        && com.duowan.taf.jce.JceUtil.a(this.iPeopleCount, other.iPeopleCount)
                        && com.duowan.taf.jce.JceUtil.a(this.sBulletContent, other.sBulletContent)
                        && com.duowan.taf.jce.JceUtil.a(this.sCustomAwardDesc, other.sCustomAwardDesc)
                        && com.duowan.taf.jce.JceUtil.a(this.sCustomAwardContact, other.sCustomAwardContact)
                        && com.duowan.taf.jce.JceUtil.a(this.iContactType, other.iContactType)
                        && com.duowan.taf.jce.JceUtil.a(this.sShareContent, other.sShareContent)
                        && com.duowan.taf.jce.JceUtil.a(this.sMutiLangShareContent, other.sMutiLangShareContent)
                        && com.duowan.taf.jce.JceUtil.a(this.iEventStatus, other.iEventStatus)
                        && com.duowan.taf.jce.JceUtil.a(this.iPopularityCount, other.iPopularityCount)
                        && com.duowan.taf.jce.JceUtil.a(this.mapParticipants, other.mapParticipants)
                        && com.duowan.taf.jce.JceUtil.a(this.vWinners, other.vWinners)
                        && com.duowan.taf.jce.JceUtil.a(this.lLastBoardcastTime, other.lLastBoardcastTime)
                        && com.duowan.taf.jce.JceUtil.a(this.lCountDown, other.lCountDown)
                        && com.duowan.taf.jce.JceUtil.a(this.iAwardEntity, other.iAwardEntity)
                        && com.duowan.taf.jce.JceUtil.a(this.iEcardType, other.iEcardType)
                        && com.duowan.taf.jce.JceUtil.a(this.iERedeemType, other.iERedeemType)
                        && com.duowan.taf.jce.JceUtil.a(this.sRedeemAddr, other.sRedeemAddr)
                        && com.duowan.taf.jce.JceUtil.a(this.sRedeemCode, other.sRedeemCode)
                        && com.duowan.taf.jce.JceUtil.a(this.iGiftId, other.iGiftId)
                        && com.duowan.taf.jce.JceUtil.a(this.mGiftNames, other.mGiftNames)
                        && com.duowan.taf.jce.JceUtil.a(this.sPreCountry, other.sPreCountry)
                        && com.duowan.taf.jce.JceUtil.a(this.vRedeemCode, other.vRedeemCode)
                        && com.duowan.taf.jce.JceUtil.a(this.lAppointmentTime, other.lAppointmentTime)
                        && com.duowan.taf.jce.JceUtil.a(this.iRequestLive, other.iRequestLive)
                        && com.duowan.taf.jce.JceUtil.a(this.iIdentityLimit, other.iIdentityLimit));
    }

    @Override
    public int hashCode() {
        // One int per field goes into an array in the same order equals uses. Arrays.hashCode then
        // folds them as 31 times the running hash plus each element, starting from 1. Moving a
        // field in this list changes every hash even if the values stay the same.
        return java.util.Arrays.hashCode(
                new int[]{
                        com.duowan.taf.jce.JceUtil.a(this.sEventId),
                        com.duowan.taf.jce.JceUtil.a(this.iCreaterType),
                        com.duowan.taf.jce.JceUtil.a(this.lCreaterUid),
                        com.duowan.taf.jce.JceUtil.a(this.sCreaterName),
                        com.duowan.taf.jce.JceUtil.a(this.lCreateTime),
                        com.duowan.taf.jce.JceUtil.a(this.iEventType),
                        com.duowan.taf.jce.JceUtil.a(this.lRoomId),
                        com.duowan.taf.jce.JceUtil.a(this.lAnchorUid),
                        com.duowan.taf.jce.JceUtil.a(this.iLanguageId),
                        com.duowan.taf.jce.JceUtil.a(this.lStartTime),
                        com.duowan.taf.jce.JceUtil.a(this.lDuration),
                        com.duowan.taf.jce.JceUtil.a(this.lEndTime),
                        com.duowan.taf.jce.JceUtil.a(this.iAwardType),
                        com.duowan.taf.jce.JceUtil.a(this.lAwardAmount),
                        com.duowan.taf.jce.JceUtil.a(this.iPeopleCount),
                        com.duowan.taf.jce.JceUtil.a(this.sBulletContent),
                        com.duowan.taf.jce.JceUtil.a(this.sCustomAwardDesc),
                        com.duowan.taf.jce.JceUtil.a(this.sCustomAwardContact),
                        com.duowan.taf.jce.JceUtil.a(this.iContactType),
                        com.duowan.taf.jce.JceUtil.a(this.sShareContent),
                        com.duowan.taf.jce.JceUtil.a(this.sMutiLangShareContent),
                        com.duowan.taf.jce.JceUtil.a(this.iEventStatus),
                        com.duowan.taf.jce.JceUtil.a(this.iPopularityCount),
                        com.duowan.taf.jce.JceUtil.a(this.mapParticipants),
                        com.duowan.taf.jce.JceUtil.a(this.vWinners),
                        com.duowan.taf.jce.JceUtil.a(this.lLastBoardcastTime),
                        com.duowan.taf.jce.JceUtil.a(this.lCountDown),
                        com.duowan.taf.jce.JceUtil.a(this.iAwardEntity),
                        com.duowan.taf.jce.JceUtil.a(this.iEcardType),
                        com.duowan.taf.jce.JceUtil.a(this.iERedeemType),
                        com.duowan.taf.jce.JceUtil.a(this.sRedeemAddr),
                        com.duowan.taf.jce.JceUtil.a(this.sRedeemCode),
                        com.duowan.taf.jce.JceUtil.a(this.iGiftId),
                        com.duowan.taf.jce.JceUtil.a(this.mGiftNames),
                        com.duowan.taf.jce.JceUtil.a(this.sPreCountry),
                        com.duowan.taf.jce.JceUtil.a(this.vRedeemCode),
                        com.duowan.taf.jce.JceUtil.a(this.lAppointmentTime),
                        com.duowan.taf.jce.JceUtil.a(this.iRequestLive),
                        com.duowan.taf.jce.JceUtil.a(this.iIdentityLimit)
                });
    }

    /**
     * Any CloneNotSupportedException from super.clone() is swallowed, so callers must be ready for
     * a null result instead of an exception.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        // This is null only when the catch above ran.
        return o;
    }

    /**
     * Primitive fields are always passed to the stream, even when they are zero. Reference fields
     * are passed only when they are not null. The number given with each field must match the
     * number given for the same field in readFrom.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // If this check were dropped, a null string would be handed to the stream. With it, number
        // 0 is simply absent from the output.
        if (null != this.sEventId) {
            _os.c(this.sEventId, 0);
        }
        // ints and longs carry no null check because they cannot be null.
        _os.a(this.iCreaterType, 1);
        _os.a(this.lCreaterUid, 2);
        if (null != this.sCreaterName) {
            _os.c(this.sCreaterName, 3);
        }
        _os.a(this.lCreateTime, 4);
        _os.a(this.iEventType, 5);
        _os.a(this.lRoomId, 6);
        _os.a(this.lAnchorUid, 7);
        _os.a(this.iLanguageId, 8);
        _os.a(this.lStartTime, 9);
        _os.a(this.lDuration, 10);
        _os.a(this.lEndTime, 11);
        _os.a(this.iAwardType, 12);
        _os.a(this.lAwardAmount, 13);
        _os.a(this.iPeopleCount, 14);
        if (null != this.sBulletContent) {
            _os.c(this.sBulletContent, 15);
        }
        if (null != this.sCustomAwardDesc) {
            _os.c(this.sCustomAwardDesc, 16);
        }
        if (null != this.sCustomAwardContact) {
            _os.c(this.sCustomAwardContact, 17);
        }
        _os.a(this.iContactType, 18);
        if (null != this.sShareContent) {
            _os.c(this.sShareContent, 19);
        }
        if (null != this.sMutiLangShareContent) {
            _os.c(this.sMutiLangShareContent, 20);
        }
        _os.a(this.iEventStatus, 21);
        _os.a(this.iPopularityCount, 22);
        // The two maps and two lists follow the same null rule as the strings. An empty, non-null
        // collection is still passed, which is not the same as skipping it.
        if (null != this.mapParticipants) {
            _os.a(this.mapParticipants, 23);
        }
        if (null != this.vWinners) {
            _os.a(this.vWinners, 24);
        }
        _os.a(this.lLastBoardcastTime, 25);
        _os.a(this.lCountDown, 26);
        _os.a(this.iAwardEntity, 27);
        _os.a(this.iEcardType, 28);
        _os.a(this.iERedeemType, 29);
        if (null != this.sRedeemAddr) {
            _os.c(this.sRedeemAddr, 30);
        }
        if (null != this.sRedeemCode) {
            _os.c(this.sRedeemCode, 31);
        }
        _os.a(this.iGiftId, 32);
        if (null != this.mGiftNames) {
            _os.a(this.mGiftNames, 33);
        }
        if (null != this.sPreCountry) {
            _os.c(this.sPreCountry, 34);
        }
        if (null != this.vRedeemCode) {
            _os.a(this.vRedeemCode, 35);
        }
        // The last three fields keep the numbers 36 to 38 in ascending order, like the whole
        // method.
        _os.a(this.lAppointmentTime, 36);
        _os.a(this.iRequestLive, 37);
        _os.a(this.iIdentityLimit, 38);
    }

    /**
     * Fields are read in number order 0 to 38 and stored through the setters. The false argument
     * is the same on every call. Each primitive call also passes the field's current value along,
     * so a value set before readFrom takes part in the call.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // String fields pass only the number and false, with no current value. What ends up in the
        // field is whatever this call returns, null included.
        this.setSEventId(_is.a(0, false));
        this.setICreaterType(_is.a(this.iCreaterType, 1, false));
        this.setLCreaterUid(_is.a(this.lCreaterUid, 2, false));
        this.setSCreaterName(_is.a(3, false));
        this.setLCreateTime(_is.a(this.lCreateTime, 4, false));
        this.setIEventType(_is.a(this.iEventType, 5, false));
        this.setLRoomId(_is.a(this.lRoomId, 6, false));
        this.setLAnchorUid(_is.a(this.lAnchorUid, 7, false));
        this.setILanguageId(_is.a(this.iLanguageId, 8, false));
        this.setLStartTime(_is.a(this.lStartTime, 9, false));
        this.setLDuration(_is.a(this.lDuration, 10, false));
        this.setLEndTime(_is.a(this.lEndTime, 11, false));
        this.setIAwardType(_is.a(this.iAwardType, 12, false));
        this.setLAwardAmount(_is.a(this.lAwardAmount, 13, false));
        this.setIPeopleCount(_is.a(this.iPeopleCount, 14, false));
        this.setSBulletContent(_is.a(15, false));
        this.setSCustomAwardDesc(_is.a(16, false));
        this.setSCustomAwardContact(_is.a(17, false));
        this.setIContactType(_is.a(this.iContactType, 18, false));
        this.setSShareContent(_is.a(19, false));
        this.setSMutiLangShareContent(_is.a(20, false));
        this.setIEventStatus(_is.a(this.iEventStatus, 21, false));
        this.setIPopularityCount(_is.a(this.iPopularityCount, 22, false));
        // The prototype entries in the caches tell the stream which element types to decode.
        if (null == cache_mapParticipants) {
            // The four static caches are built only on the first readFrom in the process. Each
            // holds one sample entry, and all instances share them after that. Each sample is made
            // with a default constructor or an empty string.
            cache_mapParticipants = new java.util.HashMap<Long, ParticipantData>();
            Long participantKey = 0L;
            ParticipantData participant = new ParticipantData();
            cache_mapParticipants.put(participantKey, participant);
        }
        this.setMapParticipants(
                (java.util.Map<Long, ParticipantData>) _is.a(cache_mapParticipants, 23, false));
        // A one-element list holding a default WinnerData is the prototype for number 24.
        if (null == cache_vWinners) {
            cache_vWinners = new java.util.ArrayList<WinnerData>();
            WinnerData winner = new WinnerData();
            cache_vWinners.add(winner);
        }
        this.setVWinners((java.util.ArrayList<WinnerData>) _is.a(cache_vWinners, 24, false));
        this.setLLastBoardcastTime(_is.a(this.lLastBoardcastTime, 25, false));
        this.setLCountDown(_is.a(this.lCountDown, 26, false));
        this.setIAwardEntity(_is.a(this.iAwardEntity, 27, false));
        this.setIEcardType(_is.a(this.iEcardType, 28, false));
        this.setIERedeemType(_is.a(this.iERedeemType, 29, false));
        this.setSRedeemAddr(_is.a(30, false));
        this.setSRedeemCode(_is.a(31, false));
        this.setIGiftId(_is.a(this.iGiftId, 32, false));
        // The key and the value in this sample are both Strings, which fixes the entry types used
        // for number 33.
        if (null == cache_mGiftNames) {
            cache_mGiftNames = new java.util.HashMap<String, String>();
            String giftKey = "";
            String giftName = "";
            cache_mGiftNames.put(giftKey, giftName);
        }
        this.setMGiftNames((java.util.Map<String, String>) _is.a(cache_mGiftNames, 33, false));
        this.setSPreCountry(_is.a(34, false));
        // A one-element list of String serves as the prototype for the list under number 35.
        if (null == cache_vRedeemCode) {
            cache_vRedeemCode = new java.util.ArrayList<String>();
            String redeemCode = "";
            cache_vRedeemCode.add(redeemCode);
        }
        this.setVRedeemCode((java.util.ArrayList<String>) _is.a(cache_vRedeemCode, 35, false));
        // These three reads end the method, so a record that was written with fewer numbers relies
        // on whatever these calls return for the missing ones.
        this.setLAppointmentTime(_is.a(this.lAppointmentTime, 36, false));
        this.setIRequestLive(_is.a(this.iRequestLive, 37, false));
        this.setIIdentityLimit(_is.a(this.iIdentityLimit, 38, false));
    }

    /**
     * The labels are the field names as plain strings. A renamed field keeps its old label until
     * the matching literal here is edited too. Fields appear in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.a(this.sEventId, "sEventId");
        _ds.a(this.iCreaterType, "iCreaterType");
        _ds.a(this.lCreaterUid, "lCreaterUid");
        _ds.a(this.sCreaterName, "sCreaterName");
        _ds.a(this.lCreateTime, "lCreateTime");
        _ds.a(this.iEventType, "iEventType");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lAnchorUid, "lAnchorUid");
        _ds.a(this.iLanguageId, "iLanguageId");
        _ds.a(this.lStartTime, "lStartTime");
        _ds.a(this.lDuration, "lDuration");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.iAwardType, "iAwardType");
        _ds.a(this.lAwardAmount, "lAwardAmount");
        _ds.a(this.iPeopleCount, "iPeopleCount");
        _ds.a(this.sBulletContent, "sBulletContent");
        _ds.a(this.sCustomAwardDesc, "sCustomAwardDesc");
        _ds.a(this.sCustomAwardContact, "sCustomAwardContact");
        _ds.a(this.iContactType, "iContactType");
        _ds.a(this.sShareContent, "sShareContent");
        _ds.a(this.sMutiLangShareContent, "sMutiLangShareContent");
        _ds.a(this.iEventStatus, "iEventStatus");
        _ds.a(this.iPopularityCount, "iPopularityCount");
        _ds.a(this.mapParticipants, "mapParticipants");
        _ds.a(this.vWinners, "vWinners");
        _ds.a(this.lLastBoardcastTime, "lLastBoardcastTime");
        _ds.a(this.lCountDown, "lCountDown");
        _ds.a(this.iAwardEntity, "iAwardEntity");
        _ds.a(this.iEcardType, "iEcardType");
        _ds.a(this.iERedeemType, "iERedeemType");
        _ds.a(this.sRedeemAddr, "sRedeemAddr");
        _ds.a(this.sRedeemCode, "sRedeemCode");
        _ds.a(this.iGiftId, "iGiftId");
        _ds.a(this.mGiftNames, "mGiftNames");
        _ds.a(this.sPreCountry, "sPreCountry");
        _ds.a(this.vRedeemCode, "vRedeemCode");
        _ds.a(this.lAppointmentTime, "lAppointmentTime");
        _ds.a(this.iRequestLive, "iRequestLive");
        _ds.a(this.iIdentityLimit, "iIdentityLimit");
    }

    /**
     * The dotted short name differs from fullClassName, which follows the Java package path. The
     * two are not interchangeable.
     */
    public String className() {
        return "Nimo.LotteryEventData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LotteryEventData";
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors, since the Parcel
     * only ever receives a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole record becomes one byte array through writeTo, so the Parcel carries the same
     * layout as any other stream use. The flag argument is not used.
     */
    public void writeToParcel(android.os.Parcel parcel, int flag) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(_os);
        // writeByteArray pairs with the createByteArray call in CREATOR. Changing one without the
        // other breaks unparceling.
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<LotteryEventData> CREATOR =
            new Parcelable.Creator<LotteryEventData>() {
                // The order matters here. The bytes must be loaded into the input stream before
                // readFrom runs, and readFrom fills a default-constructed record, so any number
                // missing from the bytes keeps that record's initial value.
                public LotteryEventData createFromParcel(android.os.Parcel parcel) {
                    byte[] data = parcel.createByteArray();
                    com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
                    _is.a(data);
                    LotteryEventData _readJceStruct = new LotteryEventData();
                    _readJceStruct.readFrom(_is);
                    return _readJceStruct;
                }

                // The array slots start null, as Parcelable.Creator expects for newArray.
                public LotteryEventData[] newArray(int size) {
                    return new LotteryEventData[size];
                }
            };
    /**
     * The four caches below are static, package-visible and start null. readFrom fills them lazily
     * and then reuses them for every later instance.
     */
    static java.util.Map<Long, ParticipantData> cache_mapParticipants;
    static java.util.ArrayList<WinnerData> cache_vWinners;
    static java.util.Map<String, String> cache_mGiftNames;
    static java.util.ArrayList<String> cache_vRedeemCode;
}
