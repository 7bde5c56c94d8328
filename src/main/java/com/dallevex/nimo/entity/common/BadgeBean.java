package com.dallevex.nimo.entity.common;

/**
 * Fan badge of one anchor. Integer fields use the codes in their comments; currentRoom is a
 * boolean, where true matches the documented 1.
 */
public class BadgeBean {

    /**
     * 勋章在房间的状态，1：生效中，2：当前房间主播存在可用的待点亮勋章，0：失效
     */
    public int badgeStatus;

    /**
     * 灰色背景图标
     */
    public String badgeIcon;
    /**
     * 主播名称
     */
    public String anchorName;

    /**
     * 头像类型：0-普通头像；1-动态头像
     */
    public int templateType;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 头像框url
     */
    public String dynamicAvatarBoxUrl;

    /**
     * 勋章
     */
    public long badgeId;

    /**
     * 勋章等级
     */
    public int level;

    /**
     * 主播id
     */
    public long anchorId;

    /**
     * 是否佩戴勋章
     */
    public boolean wear;

    /**
     * 勋章名称
     */
    public String badgeName;

    /**
     * 当前亲密度
     */
    public long nowIntimate;

    /**
     * 当前等级下一级需要亲密度值
     */
    public long nextNeedIntimate;

    /**
     * 最后佩戴时间
     */
    public long lastWearTime;

    /**
     * 获得勋章时间
     */
    public long gainTime;

    /**
     * 灰色背景有字图片
     */
    public String leftBadgeIcon;

    /**
     * 国家短代码
     */
    public String countryCode;

    /**
     * 1：直播间中
     * 0：不在直播间中
     */
    public int onLive;
    
    
    /**
     * 1: 是当前房间佩戴中
     * 0: 不是当前房间
     */
    public boolean currentRoom;

    /**
     * 成长值
     */
    public int growthValue;
    /**
     * 附赠的成长值
     */
    public int limitGrowthValue;

    public long roomId;

    /**
     * Whether the badge is shown (worn) at all; a badge made locally before any data arrives is
     * not.
     */
    public boolean show;
}
