package com.dallevex.nimo.repository.living_room.bean;

import java.util.ArrayList;

public class RankBean {
    public RankBean.Data data;

    public static class Data {
        private ArrayList<Object> ranks;

        public ArrayList<Object> getRanks() {
            return ranks;
        }

        public void setRanks(ArrayList<Object> ranks) {
            this.ranks = ranks;
        }

        public static class Rank {
            public String userLevelInfo;
            private String avatarUrl;
            private String consumption;
            private String dynamicAvatarBoxUrl;
            private boolean fanCard;
            private String gender;
            private String nickName;
            private int rank;
            private int royalLevel;
            private long udbUserId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getConsumption() {
                return consumption;
            }

            public String getDynamicAvatarBoxUrl() {
                return dynamicAvatarBoxUrl;
            }

            public boolean getFanCard() {
                return fanCard;
            }

            public String getGender() {
                return gender;
            }

            public String getNickName() {
                return nickName;
            }

            public int getRank() {
                return rank;
            }

            public int getRoyalLevel() {
                return royalLevel;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public void setRoyalLevel(int royalLevel) {
                this.royalLevel = royalLevel;
            }

        }
    }
}
