/*
 * Holds one record of twenty public fields, each with a getter and setter, and converts it to and
 * from bytes in two ways. writeTo and readFrom pair each field with a fixed number for the Jce
 * streams. The Parcelable side wraps those same two calls in a single byte array: writeToParcel
 * runs writeTo, and CREATOR rebuilds a fresh instance by running readFrom over the bytes. equals,
 * hashCode and display each cover all twenty fields, and readFrom relies on a static, lazily built
 * cache_tAwardInfo list shared by every instance.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class InteractiveGiftData extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by every instance; it stays null until the first readFrom call builds it,
     * and it is never assigned back to any object's tAwardInfo directly.
     */
    static ArrayList<IGAwardInfo> cache_tAwardInfo;
    /**
     * Parcel round trip: the parcel holds only the byte array that writeToParcel wrote, so reading
     * it back depends on readFrom using the same field numbers as writeTo.
     */
    public static final Parcelable.Creator<InteractiveGiftData> CREATOR = new Parcelable.Creator<InteractiveGiftData>() {
        @Override
        public InteractiveGiftData createFromParcel(Parcel source) {
            JceInputStream ios = new JceInputStream();
            ios.a(source.createByteArray());
            // A new default instance is filled by readFrom, so any field whose number is missing
            // from the bytes is left to what readFrom does with that field's current value or
            // default.
            InteractiveGiftData ret = new InteractiveGiftData();
            ret.readFrom(ios);
            return ret;
        }

        @Override
        public InteractiveGiftData[] newArray(int size) {
            return new InteractiveGiftData[size];
        }
    };
    public long lSeqId = 0;
    public long lAnchorUid = 0;
    public long lRoomId = 0;
    public long lSenderUid = 0;
    /**
     * Setters accept null for String fields; writeTo then leaves that field out, and readFrom
     * replaces it with whatever the stream call returns for its number.
     */
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iGiftId = 0;
    public long lCreateTime = 0;
    public int iActiveId = 0;
    public String sActiveIcon = "";
    public int iStatus = 0;
    public long lSeqTime = 0;
    public long lActiveStartTime = 0;
    public long lLotteryEndTime = 0;
    public long lActiveEndTime = 0;
    public int iWinNum = 0;
    public int iActiveNum = 0;
    public int iAwardTotalNum = 0;
    public String sGiftName = "";
    /**
     * Starts as null rather than an empty list, and writeTo leaves it out while it is null.
     */
    public ArrayList<IGAwardInfo> tAwardInfo = null;

    /**
     * Routes every field's own initializer back through its setter, so a new instance holds zeros,
     * empty strings and a null tAwardInfo.
     */
    public InteractiveGiftData() {
        setLSeqId(0);
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setLSenderUid(this.lSenderUid);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setIGiftId(this.iGiftId);
        setLCreateTime(this.lCreateTime);
        setIActiveId(this.iActiveId);
        setSActiveIcon(this.sActiveIcon);
        setIStatus(this.iStatus);
        setLSeqTime(this.lSeqTime);
        setLActiveStartTime(this.lActiveStartTime);
        setLLotteryEndTime(this.lLotteryEndTime);
        setLActiveEndTime(this.lActiveEndTime);
        setIWinNum(this.iWinNum);
        setIActiveNum(this.iActiveNum);
        setIAwardTotalNum(this.iAwardTotalNum);
        setSGiftName(this.sGiftName);
        setTAwardInfo(this.tAwardInfo);
    }

    /**
     * Stores every argument through its setter in declaration order; the strings and the list are
     * kept by reference, and null is accepted for each of them.
     */
    public InteractiveGiftData(long lSeqId, long lAnchorUid, long lRoomId, long lSenderUid, String sNickName, String sAvatarUrl, int iGiftId, long lCreateTime, int iActiveId, String sActiveIcon, int iStatus, long lSeqTime, long lActiveStartTime, long lLotteryEndTime, long lActiveEndTime, int iWinNum, int iActiveNum, int iAwardTotalNum, String sGiftName, ArrayList<IGAwardInfo> tAwardInfo) {
        setLSeqId(lSeqId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setLSenderUid(lSenderUid);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIGiftId(iGiftId);
        setLCreateTime(lCreateTime);
        setIActiveId(iActiveId);
        setSActiveIcon(sActiveIcon);
        setIStatus(iStatus);
        setLSeqTime(lSeqTime);
        setLActiveStartTime(lActiveStartTime);
        setLLotteryEndTime(lLotteryEndTime);
        setLActiveEndTime(lActiveEndTime);
        setIWinNum(iWinNum);
        setIActiveNum(iActiveNum);
        setIAwardTotalNum(iAwardTotalNum);
        setSGiftName(sGiftName);
        setTAwardInfo(tAwardInfo);
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    // 送礼人UID
    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    // 送礼人昵称
    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    // 送礼人头像
    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    // 礼物ID
    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    // 送礼时间
    public long getLCreateTime() {
        return this.lCreateTime;
    }

    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }

    // 活动ID
    public int getIActiveId() {
        return this.iActiveId;
    }

    public void setIActiveId(int iActiveId) {
        this.iActiveId = iActiveId;
    }

    // 活动图标
    public String getSActiveIcon() {
        return this.sActiveIcon;
    }

    public void setSActiveIcon(String sActiveIcon) {
        this.sActiveIcon = sActiveIcon;
    }

    // 抽奖状态
    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    // 数据序列号更新时间
    public long getLSeqTime() {
        return this.lSeqTime;
    }

    public void setLSeqTime(long lSeqTime) {
        this.lSeqTime = lSeqTime;
    }

    // 活动开始时间
    public long getLActiveStartTime() {
        return this.lActiveStartTime;
    }

    public void setLActiveStartTime(long lActiveStartTime) {
        this.lActiveStartTime = lActiveStartTime;
    }

    // 抽奖结束时间
    public long getLLotteryEndTime() {
        return this.lLotteryEndTime;
    }

    public void setLLotteryEndTime(long lLotteryEndTime) {
        this.lLotteryEndTime = lLotteryEndTime;
    }

    // 活动结束时间
    public long getLActiveEndTime() {
        return this.lActiveEndTime;
    }

    public void setLActiveEndTime(long lActiveEndTime) {
        this.lActiveEndTime = lActiveEndTime;
    }

    // 中奖人数
    public int getIWinNum() {
        return this.iWinNum;
    }

    public void setIWinNum(int iWinNum) {
        this.iWinNum = iWinNum;
    }

    // 参与抽奖的用户数
    public int getIActiveNum() {
        return this.iActiveNum;
    }

    public void setIActiveNum(int iActiveNum) {
        this.iActiveNum = iActiveNum;
    }

    // 所有的奖品总数
    public int getIAwardTotalNum() {
        return this.iAwardTotalNum;
    }

    public void setIAwardTotalNum(int iAwardTotalNum) {
        this.iAwardTotalNum = iAwardTotalNum;
    }

    // 礼物名称
    public String getSGiftName() {
        return this.sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public ArrayList<IGAwardInfo> getTAwardInfo() {
        return this.tAwardInfo;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this object.
     */
    public void setTAwardInfo(ArrayList<IGAwardInfo> tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Stays true unless the combined field check below fails; same object returns true at
        // once, and null or a different runtime class returns false.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InteractiveGiftData interactiveGiftData = (InteractiveGiftData) obj;
        // Evaluates one JceUtil.a call per field, in declaration order, against the other object's
        // field; the first call that yields false ends the chain and the method returns false, and
        // only when all twenty yield true is equal (true) returned.
        return !JceUtil.a(this.lSeqId, interactiveGiftData.lSeqId) || !JceUtil.a(this.lAnchorUid, interactiveGiftData.lAnchorUid) ||
                !JceUtil.a(this.lRoomId, interactiveGiftData.lRoomId) || !JceUtil.a(this.lSenderUid, interactiveGiftData.lSenderUid) ||
                !JceUtil.a(this.sNickName, interactiveGiftData.sNickName) || !JceUtil.a(this.sAvatarUrl, interactiveGiftData.sAvatarUrl) ||
                !JceUtil.a(this.iGiftId, interactiveGiftData.iGiftId) || !JceUtil.a(this.lCreateTime, interactiveGiftData.lCreateTime) ||
                !JceUtil.a(this.iActiveId, interactiveGiftData.iActiveId) || !JceUtil.a(this.sActiveIcon, interactiveGiftData.sActiveIcon) ||
                !JceUtil.a(this.iStatus, interactiveGiftData.iStatus) || !JceUtil.a(this.lSeqTime, interactiveGiftData.lSeqTime) ||
                !JceUtil.a(this.lActiveStartTime, interactiveGiftData.lActiveStartTime) || !JceUtil.a(this.lLotteryEndTime, interactiveGiftData.lLotteryEndTime) ||
                !JceUtil.a(this.lActiveEndTime, interactiveGiftData.lActiveEndTime) || !JceUtil.a(this.iWinNum, interactiveGiftData.iWinNum) ||
                !JceUtil.a(this.iActiveNum, interactiveGiftData.iActiveNum) || !JceUtil.a(this.iAwardTotalNum, interactiveGiftData.iAwardTotalNum) ||
                !JceUtil.a(this.sGiftName, interactiveGiftData.sGiftName) || !JceUtil.a(this.tAwardInfo, interactiveGiftData.tAwardInfo) ? false : equal;
    }

    @Override
    public int hashCode() {
        // Collects one int per field, in the same order and over the same twenty fields equals
        // checks, and combines them with Arrays.hashCode; adding a field to one method without the
        // other breaks the equals/hashCode pairing.
        return Arrays.hashCode(new int[]{JceUtil.a(this.lSeqId), JceUtil.a(this.lAnchorUid), JceUtil.a(this.lRoomId), JceUtil.a(this.lSenderUid), JceUtil.a(this.sNickName), JceUtil.a(this.sAvatarUrl), JceUtil.a(this.iGiftId), JceUtil.a(this.lCreateTime), JceUtil.a(this.iActiveId), JceUtil.a(this.sActiveIcon), JceUtil.a(this.iStatus), JceUtil.a(this.lSeqTime), JceUtil.a(this.lActiveStartTime), JceUtil.a(this.lLotteryEndTime), JceUtil.a(this.lActiveEndTime), JceUtil.a(this.iWinNum), JceUtil.a(this.iActiveNum), JceUtil.a(this.iAwardTotalNum), JceUtil.a(this.sGiftName), JceUtil.a(this.tAwardInfo)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException the method returns this null, so
        // callers must be ready for a null result.
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is passed with its own number; the numbers run 0 to 10 and then 12 to 20, and
        // readFrom uses the identical number for each field, so a renumbering must be made in both
        // methods at once.
        jceOutputStream.a(this.lSeqId, 0);
        jceOutputStream.a(this.lAnchorUid, 1);
        jceOutputStream.a(this.lRoomId, 2);
        jceOutputStream.a(this.lSenderUid, 3);
        // Null strings are skipped rather than written, so bytes from an object with a null string
        // carry no entry for that number.
        if (this.sNickName != null) {
            jceOutputStream.c(this.sNickName, 4);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.c(this.sAvatarUrl, 5);
        }
        jceOutputStream.a(this.iGiftId, 6);
        jceOutputStream.a(this.lCreateTime, 7);
        jceOutputStream.a(this.iActiveId, 8);
        if (this.sActiveIcon != null) {
            jceOutputStream.c(this.sActiveIcon, 9);
        }
        jceOutputStream.a(this.iStatus, 10);
        // Number 11 is not used by any field here.
        jceOutputStream.a(this.lSeqTime, 12);
        jceOutputStream.a(this.lActiveStartTime, 13);
        jceOutputStream.a(this.lLotteryEndTime, 14);
        jceOutputStream.a(this.lActiveEndTime, 15);
        jceOutputStream.a(this.iWinNum, 16);
        jceOutputStream.a(this.iActiveNum, 17);
        jceOutputStream.a(this.iAwardTotalNum, 18);
        if (this.sGiftName != null) {
            jceOutputStream.c(this.sGiftName, 19);
        }
        // A null list produces no entry for number 20; an empty list is still passed to the
        // stream.
        if (this.tAwardInfo != null) {
            jceOutputStream.a(this.tAwardInfo, 20);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value together with its number and false;
        // the returned value goes back through the setter, so readFrom overwrites an existing
        // instance field by field.
        setLSeqId(jceInputStream.a(this.lSeqId, 0, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
        setLSenderUid(jceInputStream.a(this.lSenderUid, 3, false));
        // String reads pass only the number and false, with no current value, so the field takes
        // whatever the stream call returns.
        setSNickName(jceInputStream.a(4, false));
        setSAvatarUrl(jceInputStream.a(5, false));
        setIGiftId(jceInputStream.a(this.iGiftId, 6, false));
        setLCreateTime(jceInputStream.a(this.lCreateTime, 7, false));
        setIActiveId(jceInputStream.a(this.iActiveId, 8, false));
        setSActiveIcon(jceInputStream.a(9, false));
        setIStatus(jceInputStream.a(this.iStatus, 10, false));
        setLSeqTime(jceInputStream.a(this.lSeqTime, 12, false));
        setLActiveStartTime(jceInputStream.a(this.lActiveStartTime, 13, false));
        setLLotteryEndTime(jceInputStream.a(this.lLotteryEndTime, 14, false));
        setLActiveEndTime(jceInputStream.a(this.lActiveEndTime, 15, false));
        setIWinNum(jceInputStream.a(this.iWinNum, 16, false));
        setIActiveNum(jceInputStream.a(this.iActiveNum, 17, false));
        setIAwardTotalNum(jceInputStream.a(this.iAwardTotalNum, 18, false));
        setSGiftName(jceInputStream.a(19, false));
        // Built once, on first use, as a list holding one default IGAwardInfo, and then reused by
        // every later readFrom on any instance; two threads reaching this check together can each
        // build it.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new ArrayList();
            cache_tAwardInfo.add(new IGAwardInfo());
        }
        // The shared cache list goes into the stream call, and the result is cast to an untyped
        // ArrayList before being stored, so the element type is not checked at this point.
        setTAwardInfo((ArrayList) jceInputStream.a(cache_tAwardInfo, 20, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Feeds each field with its name to one JceDisplayer built over the caller's builder and
        // i, in the same order as the field declarations.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.lSeqId, "lSeqId");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lSenderUid, "lSenderUid");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.a(this.iGiftId, "iGiftId");
        jceDisplayer.a(this.lCreateTime, "lCreateTime");
        jceDisplayer.a(this.iActiveId, "iActiveId");
        jceDisplayer.a(this.sActiveIcon, "sActiveIcon");
        jceDisplayer.a(this.iStatus, "iStatus");
        jceDisplayer.a(this.lSeqTime, "lSeqTime");
        jceDisplayer.a(this.lActiveStartTime, "lActiveStartTime");
        jceDisplayer.a(this.lLotteryEndTime, "lLotteryEndTime");
        jceDisplayer.a(this.lActiveEndTime, "lActiveEndTime");
        jceDisplayer.a(this.iWinNum, "iWinNum");
        jceDisplayer.a(this.iActiveNum, "iActiveNum");
        jceDisplayer.a(this.iAwardTotalNum, "iAwardTotalNum");
        jceDisplayer.a(this.sGiftName, "sGiftName");
        jceDisplayer.a(this.tAwardInfo, "tAwardInfo");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream per call, so nothing from an earlier parcel write carries over.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        // The parcel receives only the byte array that jo.b() returns after writeTo, which is
        // exactly what CREATOR reads back.
        dest.writeByteArray(jo.b());
    }

    @Override
    public int describeContents() {
        // Returns 0 on every call, whatever the field values.
        return 0;
    }

    /**
     * Returns a fixed name string; it does not change with the field values.
     */
    public String className() {
        return "Nimo.InteractiveGiftData";
    }

    /**
     * Returns the package-qualified name of this class as a literal, so moving or renaming the
     * class leaves this string unchanged unless it is edited by hand.
     */
    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.InteractiveGiftData";
    }
}
