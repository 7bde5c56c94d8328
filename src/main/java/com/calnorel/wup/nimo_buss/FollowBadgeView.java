/*
 * Holds one follower's badge record as a JceStruct that can also travel through an Android Parcel.
 * It covers profile strings, intimacy and growth counters, levels, flags, icons, a list of fan
 * avatars and a nested FanClubLevelView. writeTo and readFrom pair each of 22 fields with a fixed
 * number from 0 to 21. writeToParcel and CREATOR carry that encoding as one byte array, which is
 * read back into a fresh no-argument instance. equals, hashCode and display walk the same 22
 * fields in the same order, and readFrom reuses two static objects shared by every instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 勋章视图数据
 */
public class FollowBadgeView extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * Fields are public and also have getters and setters that only assign, so writing a field
     * directly and calling its setter have the same effect.
     */
    public String avatarUrl;// 头像
    public String nickName;// 昵称
    public String badgeName;// 勋章名称
    public long nowIntimate;// 当前亲密度
    public long nextNeedIntimate;// 下一勋章等级需要亲密度
    public long limitGrowthValue;// 成长值限额
    public int level;// 当前勋章等级
    public int nextLevel;// 下一勋章等级
    public long growthValue;// Growth成长值
    /**
     * Starts as true in the no-argument constructor, unlike the other fields. That true is also
     * the value passed into the number-9 read in readFrom on an instance built by CREATOR.
     */
    public boolean haveBadge;// 是否有勋章
    public int status;// 状态
    public int fanTicketGiftId;// 粉丝门票礼物id
    public int fanGift;
    public String badgeIcon;// 勋章图标
    public long memberCount;// 粉丝数
    public ArrayList<String> fanAvatar;// 粉丝头像列表
    public int showActivityTaskPage; // 是否显示活动任务页
    public FanClubLevelView fanClubLevelView; // 粉丝团等级视图
    public String discountIcon;         //优惠图标
    public int discount;                //折扣
    public long remainTime; //剩余时间
    public int max;     //是否到达最大
    public int levelIsMax;
    public String leftBadgeIcon; //左侧勋章图标

    /**
     * Shared by every instance. It is created on the first readFrom call with a single
     * empty-string element, then reused by all later calls as the first argument of the number-15
     * read.
     */
    static ArrayList<String> cache_fanAvatar;
    /**
     * Likewise created once, from FanClubLevelView's no-argument constructor, and passed to the
     * number-17 read in every readFrom call.
     */
    static FanClubLevelView cache_fanClubLevelView;

    /**
     * Strings start empty rather than null and numbers start at 0, so writeTo passes them all.
     * fanAvatar and fanClubLevelView start null, so writeTo leaves out numbers 15 and 17 until
     * they are set.
     */
    public FollowBadgeView() {
        this.avatarUrl = "";
        this.nickName = "";
        this.badgeName = "";
        this.nowIntimate = 0;
        this.nextNeedIntimate = 0;
        this.limitGrowthValue = 0;
        this.level = 0;
        this.nextLevel = 0;
        this.growthValue = 0;
        this.haveBadge = true;
        this.status = 0;
        this.fanTicketGiftId = 0;
        this.fanGift = 0;
        this.badgeIcon = "";
        this.memberCount = 0;
        this.fanAvatar = null;
        this.showActivityTaskPage = 0;
        this.fanClubLevelView = null;
        this.discountIcon = "";
        this.max = 0;
        this.levelIsMax = 0;
        this.leftBadgeIcon = "";

        // The setters only assign, so these calls store the values set just above again. Any logic
        // later added to a setter would also run here during construction.
        setAvatarUrl(this.avatarUrl);
        setNickName(this.nickName);
        setBadgeName(this.badgeName);
        setNowIntimate(this.nowIntimate);
        setNextNeedIntimate(this.nextNeedIntimate);
        setLimitGrowthValue(this.limitGrowthValue);
        setLevel(this.level);
        setNextLevel(this.nextLevel);
        setGrowthValue(this.growthValue);
        setHaveBadge(this.haveBadge);
        setStatus(this.status);
        setFanTicketGiftId(this.fanTicketGiftId);
        setFanGift(this.fanGift);
        setBadgeIcon(this.badgeIcon);
        setMemberCount(this.memberCount);
        setFanAvatar(this.fanAvatar);
        setShowActivityTaskPage(this.showActivityTaskPage);
        setFanClubLevelView(this.fanClubLevelView);
        setDiscountIcon(this.discountIcon);
        setMax(this.max);
        setLevelIsMax(this.levelIsMax);
        setLeftBadgeIcon(this.leftBadgeIcon);

    }

    /**
     * Stores each argument through its setter exactly as given, with no null or range check. A
     * null string, list or FanClubLevelView makes writeTo omit that field's number.
     */
    public FollowBadgeView(String avatarUrl, String nickName,
                           String badgeName, long nowIntimate,
                           long nextNeedIntimate, long limitGrowthValue,
                           int level, int nextLevel, long growthValue,
                           boolean haveBadge, int status, int fanTicketGiftId,
                           int fanGift, String badgeIcon, long memberCount,
                           ArrayList<String> fanAvatar, int showActivityTaskPage,
                           FanClubLevelView fanClubLevelView, String discountIcon,
                           int max, int levelIsMax, String leftBadgeIcon) {
        setAvatarUrl(avatarUrl);
        setNickName(nickName);
        setBadgeName(badgeName);
        setNowIntimate(nowIntimate);
        setNextNeedIntimate(nextNeedIntimate);
        setLimitGrowthValue(limitGrowthValue);
        setLevel(level);
        setNextLevel(nextLevel);
        setGrowthValue(growthValue);
        setHaveBadge(haveBadge);
        setStatus(status);
        setFanTicketGiftId(fanTicketGiftId);
        setFanGift(fanGift);
        setBadgeIcon(badgeIcon);
        setMemberCount(memberCount);
        setFanAvatar(fanAvatar);
        setShowActivityTaskPage(showActivityTaskPage);
        setFanClubLevelView(fanClubLevelView);
        setDiscountIcon(discountIcon);
        setMax(max);
        setLevelIsMax(levelIsMax);
        setLeftBadgeIcon(leftBadgeIcon);
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public long getNowIntimate() {
        return this.nowIntimate;
    }

    public void setNowIntimate(long nowIntimate) {
        this.nowIntimate = nowIntimate;
    }

    public long getNextNeedIntimate() {
        return this.nextNeedIntimate;
    }

    public void setNextNeedIntimate(long nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }

    public long getLimitGrowthValue() {
        return this.limitGrowthValue;
    }

    public void setLimitGrowthValue(long limitGrowthValue) {
        this.limitGrowthValue = limitGrowthValue;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNextLevel() {
        return this.nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public long getGrowthValue() {
        return this.growthValue;
    }

    public void setGrowthValue(long growthValue) {
        this.growthValue = growthValue;
    }

    public boolean getHaveBadge() {
        return this.haveBadge;
    }

    public void setHaveBadge(boolean haveBadge) {
        this.haveBadge = haveBadge;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFanTicketGiftId() {
        return this.fanTicketGiftId;
    }

    public void setFanTicketGiftId(int fanTicketGiftId) {
        this.fanTicketGiftId = fanTicketGiftId;
    }

    public int getFanGift() {
        return this.fanGift;
    }

    public void setFanGift(int fanGift) {
        this.fanGift = fanGift;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public long getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object and in what writeTo and equals see.
     */
    public ArrayList<String> getFanAvatar() {
        return this.fanAvatar;
    }

    public void setFanAvatar(ArrayList<String> fanAvatar) {
        this.fanAvatar = fanAvatar;
    }

    public int getShowActivityTaskPage() {
        return this.showActivityTaskPage;
    }

    public void setShowActivityTaskPage(int showActivityTaskPage) {
        this.showActivityTaskPage = showActivityTaskPage;
    }

    /**
     * Returns the stored nested object itself, so changes made through it affect this instance's
     * equals, hashCode and encoding.
     */
    public FanClubLevelView getFanClubLevelView() {
        return this.fanClubLevelView;
    }

    public void setFanClubLevelView(FanClubLevelView fanClubLevelView) {
        this.fanClubLevelView = fanClubLevelView;
    }

    public String getDiscountIcon() {
        return this.discountIcon;
    }

    public void setDiscountIcon(String discountIcon) {
        this.discountIcon = discountIcon;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getLevelIsMax() {
        return this.levelIsMax;
    }

    public void setLevelIsMax(int levelIsMax) {
        this.levelIsMax = levelIsMax;
    }

    public String getLeftBadgeIcon() {
        return this.leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a FollowBadgeView.
        if (o == null || getClass() != o.getClass())
            return false;
        FollowBadgeView oldObject = (FollowBadgeView) o;
        // Checks the 22 encoded fields in writeTo's order, and the && chain returns false at the
        // first pair for which JceUtil.a returns false.
        return (JceUtil.a(this.avatarUrl, oldObject.avatarUrl)
                && JceUtil.a(this.nickName, oldObject.nickName)
                && JceUtil.a(this.badgeName, oldObject.badgeName)
                && JceUtil.a(this.nowIntimate, oldObject.nowIntimate)
                && JceUtil.a(this.nextNeedIntimate, oldObject.nextNeedIntimate)
                && JceUtil.a(this.limitGrowthValue, oldObject.limitGrowthValue)
                && JceUtil.a(this.level, oldObject.level)
                && JceUtil.a(this.nextLevel, oldObject.nextLevel)
                && JceUtil.a(this.growthValue, oldObject.growthValue)
                && JceUtil.a(this.haveBadge, oldObject.haveBadge)
                && JceUtil.a(this.status, oldObject.status)
                && JceUtil.a(this.fanTicketGiftId, oldObject.fanTicketGiftId)
                && JceUtil.a(this.fanGift, oldObject.fanGift)
                && JceUtil.a(this.badgeIcon, oldObject.badgeIcon)
                && JceUtil.a(this.memberCount, oldObject.memberCount)
                && JceUtil.a(this.fanAvatar, oldObject.fanAvatar)
                && JceUtil.a(this.showActivityTaskPage, oldObject.showActivityTaskPage)
                && JceUtil.a(this.fanClubLevelView, oldObject.fanClubLevelView)
                && JceUtil.a(this.discountIcon, oldObject.discountIcon)
                && JceUtil.a(this.max, oldObject.max)
                && JceUtil.a(this.levelIsMax, oldObject.levelIsMax)
                && JceUtil.a(this.leftBadgeIcon, oldObject.leftBadgeIcon));
    }

    @Override
    public int hashCode() {
        // Builds one int per field with JceUtil.a and combines them with Arrays.hashCode. The
        // field list and order match equals, so a field added to one must be added to the other.
        return Arrays.hashCode(new int[]{JceUtil.a(this.avatarUrl),
                JceUtil.a(this.nickName), JceUtil.a(this.badgeName),
                JceUtil.a(this.nowIntimate), JceUtil.a(this.nextNeedIntimate),
                JceUtil.a(this.limitGrowthValue), JceUtil.a(this.level),
                JceUtil.a(this.nextLevel), JceUtil.a(this.growthValue),
                JceUtil.a(this.haveBadge), JceUtil.a(this.status),
                JceUtil.a(this.fanTicketGiftId), JceUtil.a(this.fanGift),
                JceUtil.a(this.badgeIcon), JceUtil.a(this.memberCount),
                JceUtil.a(this.fanAvatar), JceUtil.a(this.showActivityTaskPage),
                JceUtil.a(this.fanClubLevelView), JceUtil.a(this.discountIcon),
                JceUtil.a(this.max), JceUtil.a(this.levelIsMax),
                JceUtil.a(this.leftBadgeIcon)});
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned,
        // so callers should check the result before casting or using it.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Object fields are passed only when non-null, so a null one leaves its number out of the
        // stream entirely. Primitive fields are always passed, even when they are 0 or false.
        if (this.avatarUrl != null) {
            oos.c(this.avatarUrl, 0);
        }
        if (this.nickName != null) {
            oos.c(this.nickName, 1);
        }
        if (this.badgeName != null) {
            oos.c(this.badgeName, 2);
        }
        // The second argument is the field's number. readFrom must use the same number for each
        // field; here the numbers run 0 to 21 in declaration order.
        oos.a(this.nowIntimate, 3);
        oos.a(this.nextNeedIntimate, 4);
        oos.a(this.limitGrowthValue, 5);
        oos.a(this.level, 6);
        oos.a(this.nextLevel, 7);
        oos.a(this.growthValue, 8);
        oos.a(this.haveBadge, 9);
        oos.a(this.status, 10);
        oos.a(this.fanTicketGiftId, 11);
        oos.a(this.fanGift, 12);
        if (this.badgeIcon != null) {
            oos.c(this.badgeIcon, 13);
        }
        oos.a(this.memberCount, 14);
        // Same null rule for the list and, below, the nested struct. Both start null in the
        // no-argument constructor.
        if (null != this.fanAvatar) {
            oos.a(this.fanAvatar, 15);
        }
        oos.a(this.showActivityTaskPage, 16);
        if (null != this.fanClubLevelView) {
            oos.a(this.fanClubLevelView, 17);
        }
        if (null != this.discountIcon) {
            oos.c(this.discountIcon, 18);
        }
        oos.a(this.max, 19);
        oos.a(this.levelIsMax, 20);
        if (null != this.leftBadgeIcon) {
            oos.c(this.leftBadgeIcon, 21);
        }
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // String fields are read by number alone. Primitive reads below also pass the field's
        // current value, which on an instance from CREATOR is 0, or true for haveBadge. Every read
        // passes false as its last argument.
        setAvatarUrl(ois.a(0, false));
        setNickName(ois.a(1, false));
        setBadgeName(ois.a(2, false));
        setNowIntimate(ois.a(this.nowIntimate, 3, false));
        setNextNeedIntimate(ois.a(this.nextNeedIntimate, 4, false));
        setLimitGrowthValue(ois.a(this.limitGrowthValue, 5, false));
        setLevel(ois.a(this.level, 6, false));
        setNextLevel(ois.a(this.nextLevel, 7, false));
        setGrowthValue(ois.a(this.growthValue, 8, false));
        setHaveBadge(ois.a(this.haveBadge, 9, false));
        setStatus(ois.a(this.status, 10, false));
        setFanTicketGiftId(ois.a(this.fanTicketGiftId, 11, false));
        setFanGift(ois.a(this.fanGift, 12, false));
        setBadgeIcon(ois.a(13, false));
        setMemberCount(ois.a(this.memberCount, 14, false));
        // Fills the shared list only on the first call. The single "" element stays in it for
        // every later read.
        if (cache_fanAvatar == null) {
            cache_fanAvatar = new ArrayList<>();
            cache_fanAvatar.add("");
        }
        // The returned object is cast to ArrayList<String> without a type check and stored as
        // returned.
        setFanAvatar((ArrayList<String>) ois.a(cache_fanAvatar, 15, false));
        setShowActivityTaskPage(ois.a(this.showActivityTaskPage, 16, false));
        if (cache_fanClubLevelView == null) {
            cache_fanClubLevelView = new FanClubLevelView();
        }
        // The nested struct at number 17 goes through ois.b rather than ois.a, with the shared
        // cached instance as its first argument. The result is cast to FanClubLevelView.
        setFanClubLevelView((FanClubLevelView) ois.b(cache_fanClubLevelView,
                17, false));
        setDiscountIcon(ois.a(18, false));
        // max and levelIsMax follow the same pattern as the earlier primitives, passing their
        // current values with numbers 19 and 20.
        setMax(ois.a(max, 19, false));
        setLevelIsMax(ois.a(levelIsMax, 20, false));
        setLeftBadgeIcon(ois.a(21, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Pairs each value with its field name as a label, in writeTo's order. sb and level are
        // handed straight to the JceDisplayer.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.avatarUrl, "avatarUrl");
        _ds.a(this.nickName, "nickName");
        _ds.a(this.badgeName, "badgeName");
        _ds.a(this.nowIntimate, "nowIntimate");
        _ds.a(this.nextNeedIntimate, "nextNeedIntimate");
        _ds.a(this.limitGrowthValue, "limitGrowthValue");
        _ds.a(this.level, "level");
        _ds.a(this.nextLevel, "nextLevel");
        _ds.a(this.growthValue, "growthValue");
        _ds.a(this.haveBadge, "haveBadge");
        _ds.a(this.status, "status");
        _ds.a(this.fanTicketGiftId, "fanTicketGiftId");
        _ds.a(this.fanGift, "fanGift");
        _ds.a(this.badgeIcon, "badgeIcon");
        _ds.a(this.memberCount, "memberCount");
        _ds.a(this.fanAvatar, "fanAvatar");
        _ds.a(this.showActivityTaskPage, "showActivityTaskPage");
        _ds.a(this.fanClubLevelView, "fanClubLevelView");
        _ds.a(this.discountIcon, "discountIcon");
        _ds.a(this.max, "max");
        _ds.a(this.levelIsMax, "levelIsMax");
        _ds.a(this.leftBadgeIcon, "leftBadgeIcon");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel receives a single byte array taken from a new JceOutputStream after writeTo.
        // Its layout follows the field numbers, not Parcel's own typed writes, and flags is not
        // used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.b());

    }

    @Override
    public int describeContents() {
        // Only a byte array is written, with no file descriptors, so 0 is returned.
        return 0;
    }

    /**
     * Reverses writeToParcel by taking one byte array out of the parcel and feeding it to a new
     * JceInputStream. It then calls readFrom on a no-argument instance, so reads start from that
     * constructor's values.
     */
    public static final Creator<FollowBadgeView> CREATOR = new Creator<FollowBadgeView>() {

        @Override
        public FollowBadgeView createFromParcel(Parcel source) {

            return parseView(source);
        }

        @Override
        public FollowBadgeView[] newArray(int size) {
            return newViewArray(size);
        }

        public FollowBadgeView parseView(Parcel source) {
            // Must read exactly the one array writeToParcel wrote. Reading anything else from the
            // parcel first would misalign every later read from it.
            byte[] outputByte = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(outputByte);
            FollowBadgeView view = new FollowBadgeView();
            view.readFrom(inputStream);
            return view;
        }

        public FollowBadgeView[] newViewArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new FollowBadgeView[size];
        }
    };

    /**
     * Returns a fixed name string that is not derived from getClass, so moving or renaming this
     * class does not change it.
     */
    public String className() {
        return "NimoBuss.FollowBadgeView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.FollowBadgeView";
    }
}
