/*
 * Packet built on BaseTransDownPacketRsp telling that a user, named by nickname, reached a rank in
 * a room.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownResRankUpRsp extends BaseTransDownPacketRsp {
    /**
     * The outer fields are public with no accessors, while FanCardBean keeps its fields private
     * behind getters and setters; fanCard is null unless something fills it, so readers check it
     * before use.
     */
    public FanCardBean fanCard;
    public String nickName;
    public int rank;
    public long roomId;

    /**
     * 升榜用户佩戴的粉丝牌：等级、牌子名与图标
     */
    public static class FanCardBean {
        private int level;
        private String badgeName;
        private String badgeIcon;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBadgeName() {
            return badgeName;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public String getBadgeIcon() {
            return badgeIcon;
        }

        public void setBadgeIcon(String badgeIcon) {
            this.badgeIcon = badgeIcon;
        }
    }
}
