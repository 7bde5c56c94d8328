/*
 * Data wraps the ranks list, which setRanks replaces whole and getRanks hands back as the same
 * object, so edits to the returned list change the bean. Each Rank mixes two public fields with
 * private ones behind accessors. Most private fields have setters, so a Rank can also be built or
 * adjusted in code.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.ArrayList;

/**
 * 直播间贡献榜：data.ranks 为按名次排列的观众
 */
public class RankBean {
    public Data data;

    public static class Data {
        private ArrayList<Rank> ranks;

        public ArrayList<Rank> getRanks() {
            return ranks;
        }

        public void setRanks(ArrayList<Rank> ranks) {
            this.ranks = ranks;
        }

        /**
         * 榜上的一名观众：名次、贡献值、头像与头像框、贵族等级、粉丝牌与用户等级
         */
        public static class Rank {
            /**
             * fanCard is public and is also returned by getFanCard, so both ways of reading it
             * give the same object; userLevelInfo is reached only as a field.
             */
            public FanCardBean fanCard;
            public UserLevelInfo userLevelInfo;
            /**
             * rank is the place on the list, an int, while consumption is a long, so large
             * contribution totals fit without int overflow.
             */
            private int rank;
            private long consumption;
            private long userId;
            /**
             * userId and udbUserId are separate longs with separate setters, so setting one leaves
             * the other unchanged.
             */
            private long udbUserId;
            private String nickName;
            private int gender;
            private String avatarUrl;
            private String avatarBoxUrl;
            private String dynamicAvatarBoxUrl;
            /**
             * royalLevel stays 0 until it is set, as does every int field here.
             */
            private int royalLevel;

            public FanCardBean getFanCard() {
                return fanCard;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public long getConsumption() {
                return consumption;
            }

            public void setConsumption(long consumption) {
                this.consumption = consumption;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public void setUdbUserId(long udbUserId) {
                this.udbUserId = udbUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setAvatarBoxUrl(String avatarBoxUrl) {
                this.avatarBoxUrl = avatarBoxUrl;
            }

            public String getDynamicAvatarBoxUrl() {
                return dynamicAvatarBoxUrl;
            }

            public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
                this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
            }

            public int getRoyalLevel() {
                return royalLevel;
            }

            public void setRoyalLevel(int royalLevel) {
                this.royalLevel = royalLevel;
            }
        }
    }
}
