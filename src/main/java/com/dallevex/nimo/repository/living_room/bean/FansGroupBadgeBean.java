/*
 * Holds fan badge details as nested in FanGroupAnchorRankBean: icon, name, a background color
 * string and a level.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class FansGroupBadgeBean {

    /**
     * badgeIcon :
     * badgeName :
     * bgColor :
     * level : 0
     */

    public String badgeIcon;
    public String badgeName;
    public String bgColor;
    public int level;
}
