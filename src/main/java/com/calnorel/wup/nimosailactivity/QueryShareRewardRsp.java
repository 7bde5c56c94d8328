/*
 * Holds a response made of a code, a status, two counts with their target values, an end time in
 * ms, a duration in hours, a user id, a list of reward entries and a string id, and converts it to
 * and from the JCE wire form. writeTo writes the fields under tags 0 to 10, and readFrom reads
 * them back in the same order, with each list element read as a nested QueryShareRewardInfo. The
 * Parcelable path wraps that same JCE byte form in one byte array. A static prototype list, shared
 * by all instances, tells the list read which element type to build.
 */
package com.calnorel.wup.nimosailactivity;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryShareRewardRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * createFromParcel delegates to readFromParcel, which expects exactly the single byte array
     * that writeToParcel writes.
     */
    public final static Parcelable.Creator<QueryShareRewardRsp> CREATOR = new Parcelable.Creator<QueryShareRewardRsp>() {
        @Override
        public QueryShareRewardRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public QueryShareRewardRsp readFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            QueryShareRewardRsp o = new QueryShareRewardRsp();
            o.readFrom(is);
            return o;
        }

        @Override
        public QueryShareRewardRsp[] newArray(int size) {
            return createArray(size);
        }

        public QueryShareRewardRsp[] createArray(int size) {
            return new QueryShareRewardRsp[size];
        }
    };

    //error Code
    public int iCode = 0;

    /**
     * 分享任务状态
     */
    public int status = 0;

    // 本人邀请的新用户数量
    public int newUserNum = 0;

    // 本人邀请的新用户数量目标值
    public int targetNewUserNum = 0;

    // 我拉新主播的数量
    public int announcerNewUserNum = 0;

    // 我拉新主播的数量目标值
    public int targetAnnouncerNewUserNum = 0;

    /**
     * 结算时间 ms
     */
    public long millsSecondsEnd = 0L;

    /**
     * 本期活动时长 小时
     */
    public int duringHours = 0;

    /**
     * udb user id
     */
    public long udbUserId = 0L;

    /**
     * 奖励信息
     */
    public ArrayList<QueryShareRewardInfo> rewards = null;

    /**
     * uniqueId defaults to an empty string while rewards defaults to null, so a default instance
     * writes tag 10 but not tag 9.
     */
    public String uniqueId = "";

    /**
     * Each setter stores the field's own initial value again, leaving every number 0, rewards null
     * and uniqueId empty.
     */
    public QueryShareRewardRsp() {
        this.setICode(this.iCode);
        this.setStatus(this.status);
        this.setNewUserNum(this.newUserNum);
        this.setTargetNewUserNum(this.targetNewUserNum);
        this.setAnnouncerNewUserNum(this.announcerNewUserNum);
        this.setTargetAnnouncerNewUserNum(this.targetAnnouncerNewUserNum);
        this.setMillsSecondsEnd(this.millsSecondsEnd);
        this.setDuringHours(this.duringHours);
        this.setUdbUserId(this.udbUserId);
        this.setRewards(this.rewards);
        this.setUniqueId(this.uniqueId);
    }

    /**
     * setRewards assigns the given list directly, so this object and the caller hold the same
     * list, and later changes to it show up here.
     */
    public QueryShareRewardRsp(int iCode, int status, int newUserNum, int targetNewUserNum, int announcerNewUserNum, int targetAnnouncerNewUserNum, long millsSecondsEnd, int duringHours, long udbUserId, ArrayList<QueryShareRewardInfo> rewards, String uniqueId) {
        this.setICode(iCode);
        this.setStatus(status);
        this.setNewUserNum(newUserNum);
        this.setTargetNewUserNum(targetNewUserNum);
        this.setAnnouncerNewUserNum(announcerNewUserNum);
        this.setTargetAnnouncerNewUserNum(targetAnnouncerNewUserNum);
        this.setMillsSecondsEnd(millsSecondsEnd);
        this.setDuringHours(duringHours);
        this.setUdbUserId(udbUserId);
        this.setRewards(rewards);
        this.setUniqueId(uniqueId);
    }

    public String className() {
        return "NimoSailActivity.QueryShareRewardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.QueryShareRewardRsp";
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNewUserNum() {
        return newUserNum;
    }

    public void setNewUserNum(int newUserNum) {
        this.newUserNum = newUserNum;
    }

    public int getTargetNewUserNum() {
        return targetNewUserNum;
    }

    public void setTargetNewUserNum(int targetNewUserNum) {
        this.targetNewUserNum = targetNewUserNum;
    }

    public int getAnnouncerNewUserNum() {
        return announcerNewUserNum;
    }

    public void setAnnouncerNewUserNum(int announcerNewUserNum) {
        this.announcerNewUserNum = announcerNewUserNum;
    }

    public int getTargetAnnouncerNewUserNum() {
        return targetAnnouncerNewUserNum;
    }

    public void setTargetAnnouncerNewUserNum(int targetAnnouncerNewUserNum) {
        this.targetAnnouncerNewUserNum = targetAnnouncerNewUserNum;
    }

    public long getMillsSecondsEnd() {
        return millsSecondsEnd;
    }

    public void setMillsSecondsEnd(long millsSecondsEnd) {
        this.millsSecondsEnd = millsSecondsEnd;
    }

    public int getDuringHours() {
        return duringHours;
    }

    public void setDuringHours(int duringHours) {
        this.duringHours = duringHours;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public ArrayList<QueryShareRewardInfo> getRewards() {
        return rewards;
    }

    public void setRewards(ArrayList<QueryShareRewardInfo> rewards) {
        this.rewards = rewards;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Requires the same runtime class, then checks all eleven fields with JceUtil in declaration
     * order and stops at the first mismatch; the rewards list is passed to JceUtil as a whole.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        QueryShareRewardRsp t = (QueryShareRewardRsp) o;
        return JceUtil.a(this.iCode, t.iCode)
                && JceUtil.a(this.status, t.status)
                && JceUtil.a(this.newUserNum, t.newUserNum)
                && JceUtil.a(this.targetNewUserNum, t.targetNewUserNum)
                && JceUtil.a(this.announcerNewUserNum, t.announcerNewUserNum)
                && JceUtil.a(this.targetAnnouncerNewUserNum, t.targetAnnouncerNewUserNum)
                && JceUtil.a(this.millsSecondsEnd, t.millsSecondsEnd)
                && JceUtil.a(this.duringHours, t.duringHours)
                && JceUtil.a(this.udbUserId, t.udbUserId)
                && JceUtil.a(this.rewards, t.rewards)
                && JceUtil.a(this.uniqueId, t.uniqueId);
    }

    /**
     * Hashes the same eleven fields that equals compares, in the same order, and combines them
     * with Arrays.hashCode.
     */
    public int hashCode() {
        int[] is = {
                JceUtil.a(this.iCode),
                JceUtil.a(this.status),
                JceUtil.a(this.newUserNum),
                JceUtil.a(this.targetNewUserNum),
                JceUtil.a(this.announcerNewUserNum),
                JceUtil.a(this.targetAnnouncerNewUserNum),
                JceUtil.a(this.millsSecondsEnd),
                JceUtil.a(this.duringHours),
                JceUtil.a(this.udbUserId),
                JceUtil.a(this.rewards),
                JceUtil.a(this.uniqueId)
        };
        return Arrays.hashCode(is);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Returns the superclass clone, or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags 0 to 8 are always written; rewards and uniqueId are written only when non-null. For
     * example, an instance from the default constructor writes tags 0 to 8 and 10 and leaves out
     * 9.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.status, 1);
        _os.a(this.newUserNum, 2);
        _os.a(this.targetNewUserNum, 3);
        _os.a(this.announcerNewUserNum, 4);
        _os.a(this.targetAnnouncerNewUserNum, 5);
        _os.a(this.millsSecondsEnd, 6);
        _os.a(this.duringHours, 7);
        _os.a(this.udbUserId, 8);
        if (null != this.rewards) {
            _os.a(this.rewards, 9);
        }

        if (null != this.uniqueId) {
            _os.c(this.uniqueId, 10);
        }
    }

    /**
     * A prototype list holding one default QueryShareRewardInfo; it is passed to the list read
     * only to describe the element type.
     */
    static ArrayList<QueryShareRewardInfo> cache_rewards;

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setStatus(_is.a(this.status, 1, false));
        this.setNewUserNum(_is.a(this.newUserNum, 2, false));
        this.setTargetNewUserNum(_is.a(this.targetNewUserNum, 3, false));
        this.setAnnouncerNewUserNum(_is.a(this.announcerNewUserNum, 4, false));
        this.setTargetAnnouncerNewUserNum(_is.a(this.targetAnnouncerNewUserNum, 5, false));
        this.setMillsSecondsEnd(_is.a(this.millsSecondsEnd, 6, false));
        this.setDuringHours(_is.a(this.duringHours, 7, false));
        this.setUdbUserId(_is.a(this.udbUserId, 8, false));
        // Built on the first readFrom call in any instance and reused by every later call.
        if (null == cache_rewards) {
            cache_rewards = new ArrayList<>();
            QueryShareRewardInfo info = new QueryShareRewardInfo();
            cache_rewards.add(info);
        }
        // The prototype list is passed where the other reads pass the current field value, and the
        // result is cast back to the typed list.
        this.setRewards((ArrayList<QueryShareRewardInfo>) _is.a(cache_rewards, 9, false));
        // Like the other string reads, tag 10 is read with no fallback argument.
        this.setUniqueId(_is.a(10, false));
    }

    /**
     * Appends all eleven fields with their names, in tag order, at the given indent level, with
     * rewards passed as one list.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.status, "status");
        _ds.a(this.newUserNum, "newUserNum");
        _ds.a(this.targetNewUserNum, "targetNewUserNum");
        _ds.a(this.announcerNewUserNum, "announcerNewUserNum");
        _ds.a(this.targetAnnouncerNewUserNum, "targetAnnouncerNewUserNum");
        _ds.a(this.millsSecondsEnd, "millsSecondsEnd");
        _ds.a(this.duringHours, "duringHours");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.rewards, "rewards");
        _ds.a(this.uniqueId, "uniqueId");
    }
}
