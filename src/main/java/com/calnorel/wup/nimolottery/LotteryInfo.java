/*
 * Describes one entry of the lottery lists: two lists of reward objects, two strings and twelve
 * numbers (eight longs and four ints). writeTo pairs the sixteen fields with the numbers 0 to 15
 * in the order of the full constructor's parameters, and readFrom uses the same numbers in that
 * order. display, equals and hashCode walk that same order too. Parceling stores the writeTo
 * output as one byte array that CREATOR feeds back into readFrom on a new instance. Two static
 * one-element lists, built on the first read and shared by all instances, are passed in when the
 * reward lists are read.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class LotteryInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android calls this to rebuild an entry from a parcel; the raw createFromParcel and newArray
     * forward to the typed helpers.
     */
    public static final Creator<LotteryInfo> CREATOR = new Creator() {

        public LotteryInfo unparcelInfo(Parcel parcel) {
            // Expects exactly the one byte array that writeToParcel stores for an entry.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            LotteryInfo lotteryInfo = new LotteryInfo();
            lotteryInfo.readFrom(jceInputStream);
            return lotteryInfo;
        }

        public LotteryInfo[] allocInfoArray(int size) {
            return new LotteryInfo[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return unparcelInfo(parcel);
        }

        public Object[] newArray(int size) {
            return allocInfoArray(size);
        }
    };
    /**
     * Created lazily in readFrom, each holding one default element, and then reused by every later
     * read in any instance.
     */
    static ArrayList<RewardCondition> cache_rewardCondition;
    static ArrayList<RewardList> cache_rewardList;
    /**
     * Fields are declared alphabetically, but their numbers in writeTo and readFrom follow the
     * constructor order: rewardList is 0, countdown is 2 and the separate lotteryCountDown is 15.
     */
    public long countdown = 0;
    public long curNum = 0;
    public long endTime = 0;
    /**
     * Both strings start empty, not null, so a default instance still writes them; only an
     * explicit null passed to setIcon or setSUniqueId makes writeTo skip one.
     */
    public String icon = "";
    public long lotteryCountDown = 0;
    public int lotteryCondition = 0;
    public long lotteryEndTime = 0;
    public int lotteryLevel = 0;
    public long lotteryStartTime = 0;
    public int lotteryStatus = 0;
    public int lotteryType = 0;
    /**
     * Both reward lists start null, so a default instance writes neither of them.
     */
    public ArrayList<RewardCondition> rewardCondition = null;
    public ArrayList<RewardList> rewardList = null;
    public String sUniqueId = "";
    public long startTime = 0;
    public long targetNum = 0;

    /**
     * Field initializers run before this body, so each setter only reassigns its default: null
     * lists, empty strings and zero numbers.
     */
    public LotteryInfo() {
        setRewardList(this.rewardList);
        setRewardCondition(this.rewardCondition);
        setCountdown(this.countdown);
        setStartTime(this.startTime);
        setLotteryType(this.lotteryType);
        setTargetNum(this.targetNum);
        setCurNum(this.curNum);
        setLotteryCondition(this.lotteryCondition);
        setLotteryStatus(this.lotteryStatus);
        setLotteryLevel(this.lotteryLevel);
        setSUniqueId(this.sUniqueId);
        setIcon(this.icon);
        setEndTime(this.endTime);
        setLotteryStartTime(this.lotteryStartTime);
        setLotteryEndTime(this.lotteryEndTime);
        setLotteryCountDown(this.lotteryCountDown);
    }

    /**
     * Takes all sixteen values in writeTo order; several neighbouring parameters share the type
     * long, so swapped arguments still compile and callers must match this order by position.
     */
    public LotteryInfo(ArrayList<RewardList> rewardList, ArrayList<RewardCondition> rewardCondition, long countdown, long startTime, int lotteryType, long targetNum, long curNum, int lotteryCondition, int lotteryStatus, int lotteryLevel, String sUniqueId, String icon, long endTime, long lotteryStartTime, long lotteryEndTime, long lotteryCountDown) {
        setRewardList(rewardList);
        setRewardCondition(rewardCondition);
        setCountdown(countdown);
        setStartTime(startTime);
        setLotteryType(lotteryType);
        setTargetNum(targetNum);
        setCurNum(curNum);
        setLotteryCondition(lotteryCondition);
        setLotteryStatus(lotteryStatus);
        setLotteryLevel(lotteryLevel);
        setSUniqueId(sUniqueId);
        setIcon(icon);
        setEndTime(endTime);
        setLotteryStartTime(lotteryStartTime);
        setLotteryEndTime(lotteryEndTime);
        setLotteryCountDown(lotteryCountDown);
    }

    /**
     * Getters return the stored lists themselves, so changes made through them alter this instance
     * and its later writeTo output.
     */
    public ArrayList<RewardList> getRewardList() {
        return this.rewardList;
    }

    public void setRewardList(ArrayList<RewardList> rewardList) {
        this.rewardList = rewardList;
    }

    public ArrayList<RewardCondition> getRewardCondition() {
        return this.rewardCondition;
    }

    public void setRewardCondition(ArrayList<RewardCondition> rewardCondition) {
        this.rewardCondition = rewardCondition;
    }

    public long getCountdown() {
        return this.countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getLotteryType() {
        return this.lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public long getTargetNum() {
        return this.targetNum;
    }

    public void setTargetNum(long targetNum) {
        this.targetNum = targetNum;
    }

    public long getCurNum() {
        return this.curNum;
    }

    public void setCurNum(long curNum) {
        this.curNum = curNum;
    }

    public int getLotteryCondition() {
        return this.lotteryCondition;
    }

    public void setLotteryCondition(int lotteryCondition) {
        this.lotteryCondition = lotteryCondition;
    }

    public int getLotteryStatus() {
        return this.lotteryStatus;
    }

    public void setLotteryStatus(int lotteryStatus) {
        this.lotteryStatus = lotteryStatus;
    }

    public int getLotteryLevel() {
        return this.lotteryLevel;
    }

    public void setLotteryLevel(int lotteryLevel) {
        this.lotteryLevel = lotteryLevel;
    }

    public String getSUniqueId() {
        return this.sUniqueId;
    }

    public void setSUniqueId(String sUniqueId) {
        this.sUniqueId = sUniqueId;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLotteryStartTime() {
        return this.lotteryStartTime;
    }

    public void setLotteryStartTime(long lotteryStartTime) {
        this.lotteryStartTime = lotteryStartTime;
    }

    public long getLotteryEndTime() {
        return this.lotteryEndTime;
    }

    public void setLotteryEndTime(long lotteryEndTime) {
        this.lotteryEndTime = lotteryEndTime;
    }

    public long getLotteryCountDown() {
        return this.lotteryCountDown;
    }

    public void setLotteryCountDown(long lotteryCountDown) {
        this.lotteryCountDown = lotteryCountDown;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals a LotteryInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotteryInfo lotteryInfo = (LotteryInfo) obj;
        // The && chain stops at the first of the sixteen fields that differs, checking in
        // constructor order.
        return JceUtil.a(this.rewardList, lotteryInfo.rewardList) &&
                JceUtil.a(this.rewardCondition, lotteryInfo.rewardCondition) &&
                JceUtil.a(this.countdown, lotteryInfo.countdown) &&
                JceUtil.a(this.startTime, lotteryInfo.startTime) &&
                JceUtil.a(this.lotteryType, lotteryInfo.lotteryType) &&
                JceUtil.a(this.targetNum, lotteryInfo.targetNum) &&
                JceUtil.a(this.curNum, lotteryInfo.curNum) &&
                JceUtil.a(this.lotteryCondition, lotteryInfo.lotteryCondition) &&
                JceUtil.a(this.lotteryStatus, lotteryInfo.lotteryStatus) &&
                JceUtil.a(this.lotteryLevel, lotteryInfo.lotteryLevel) &&
                JceUtil.a(this.sUniqueId, lotteryInfo.sUniqueId) &&
                JceUtil.a(this.icon, lotteryInfo.icon) &&
                JceUtil.a(this.endTime, lotteryInfo.endTime) &&
                JceUtil.a(this.lotteryStartTime, lotteryInfo.lotteryStartTime) &&
                JceUtil.a(this.lotteryEndTime, lotteryInfo.lotteryEndTime) &&
                JceUtil.a(this.lotteryCountDown, lotteryInfo.lotteryCountDown);
    }

    public int hashCode() {
        // Arrays.hashCode folds the sixteen per-field values as 31 * h + v starting from 1, so
        // order matters; with only the first three values as 1, 2 and 3 the running result after
        // them is 30817.
        return Arrays.hashCode(new int[]{JceUtil.a(this.rewardList), JceUtil.a(this.rewardCondition), JceUtil.a(this.countdown), JceUtil.a(this.startTime), JceUtil.a(this.lotteryType), JceUtil.a(this.targetNum), JceUtil.a(this.curNum), JceUtil.a(this.lotteryCondition), JceUtil.a(this.lotteryStatus), JceUtil.a(this.lotteryLevel), JceUtil.a(this.sUniqueId), JceUtil.a(this.icon), JceUtil.a(this.endTime), JceUtil.a(this.lotteryStartTime), JceUtil.a(this.lotteryEndTime), JceUtil.a(this.lotteryCountDown)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only when super.clone throws CloneNotSupportedException, so the caller gets
            // null.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only the four reference fields are checked for null; the twelve numbers are always
        // written, so even with every reference null twelve values still go out.
        if (this.rewardList != null) {
            jceOutputStream.a(this.rewardList, 0);
        }
        if (this.rewardCondition != null) {
            jceOutputStream.a(this.rewardCondition, 1);
        }
        jceOutputStream.a(this.countdown, 2);
        jceOutputStream.a(this.startTime, 3);
        jceOutputStream.a(this.lotteryType, 4);
        jceOutputStream.a(this.targetNum, 5);
        jceOutputStream.a(this.curNum, 6);
        jceOutputStream.a(this.lotteryCondition, 7);
        jceOutputStream.a(this.lotteryStatus, 8);
        jceOutputStream.a(this.lotteryLevel, 9);
        if (this.sUniqueId != null) {
            jceOutputStream.c(this.sUniqueId, 10);
        }
        if (this.icon != null) {
            jceOutputStream.c(this.icon, 11);
        }
        jceOutputStream.a(this.endTime, 12);
        jceOutputStream.a(this.lotteryStartTime, 13);
        jceOutputStream.a(this.lotteryEndTime, 14);
        jceOutputStream.a(this.lotteryCountDown, 15);
    }

    /**
     * Numbers run 0 to 15 in the same order as writeTo, and every value passes through its setter;
     * a new field needs the same unused number on both sides.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Built once with a single default RewardList and reused by every later read, in any
        // instance.
        if (cache_rewardList == null) {
            cache_rewardList = new ArrayList();
            cache_rewardList.add(new RewardList());
        }
        setRewardList((ArrayList) jceInputStream.a(cache_rewardList, 0, false));
        // Same lazy one-element setup as the reward list cache, here holding a default
        // RewardCondition.
        if (cache_rewardCondition == null) {
            cache_rewardCondition = new ArrayList();
            cache_rewardCondition.add(new RewardCondition());
        }
        setRewardCondition((ArrayList) jceInputStream.a(cache_rewardCondition, 1, false));
        setCountdown(jceInputStream.a(this.countdown, 2, false));
        setStartTime(jceInputStream.a(this.startTime, 3, false));
        setLotteryType(jceInputStream.a(this.lotteryType, 4, false));
        setTargetNum(jceInputStream.a(this.targetNum, 5, false));
        setCurNum(jceInputStream.a(this.curNum, 6, false));
        setLotteryCondition(jceInputStream.a(this.lotteryCondition, 7, false));
        setLotteryStatus(jceInputStream.a(this.lotteryStatus, 8, false));
        setLotteryLevel(jceInputStream.a(this.lotteryLevel, 9, false));
        // Unlike the numeric fields, the two strings are read with a call that takes no current
        // value, so the existing sUniqueId and icon are not passed in.
        setSUniqueId(jceInputStream.a(10, false));
        setIcon(jceInputStream.a(11, false));
        setEndTime(jceInputStream.a(this.endTime, 12, false));
        setLotteryStartTime(jceInputStream.a(this.lotteryStartTime, 13, false));
        setLotteryEndTime(jceInputStream.a(this.lotteryEndTime, 14, false));
        setLotteryCountDown(jceInputStream.a(this.lotteryCountDown, 15, false));
    }

    /**
     * Passes every field with its own name as the label, in constructor order, at the level the
     * caller gives.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.rewardList, "rewardList");
        jceDisplayer.a(this.rewardCondition, "rewardCondition");
        jceDisplayer.a(this.countdown, "countdown");
        jceDisplayer.a(this.startTime, "startTime");
        jceDisplayer.a(this.lotteryType, "lotteryType");
        jceDisplayer.a(this.targetNum, "targetNum");
        jceDisplayer.a(this.curNum, "curNum");
        jceDisplayer.a(this.lotteryCondition, "lotteryCondition");
        jceDisplayer.a(this.lotteryStatus, "lotteryStatus");
        jceDisplayer.a(this.lotteryLevel, "lotteryLevel");
        jceDisplayer.a(this.sUniqueId, "sUniqueId");
        jceDisplayer.a(this.icon, "icon");
        jceDisplayer.a(this.endTime, "endTime");
        jceDisplayer.a(this.lotteryStartTime, "lotteryStartTime");
        jceDisplayer.a(this.lotteryEndTime, "lotteryEndTime");
        jceDisplayer.a(this.lotteryCountDown, "lotteryCountDown");
    }

    /**
     * The flags argument is not used; the whole entry goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "NimoLottery.LotteryInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.LotteryInfo";
    }

    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors, only
     * the byte array.
     */
    public int describeContents() {
        return 0;
    }
}
