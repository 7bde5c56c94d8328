/*
 * Represents one row of the content list in FanGroupRankRsp: index, level, royal level, badge name
 * and icons, avatar, dynamic avatar box URL, nickname and udb user id.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FanGroupRankBean {

    public int index;
    public String leftBadgeIcon;
    public int level;
    public String badgeName;
    public String avatar;
    public String nickName;
    public String dynamicAvatarBoxUrl;
    public String badgeIcon;
    public int royalLevel;
    public long udbUserId;
}
