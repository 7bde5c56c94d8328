/*
 * Describes a user's royal level and upgrade progress: the current and next level with their names
 * and icon addresses, wealth amounts, renewal days and a state. Only data sits at the top level,
 * with a getter and a setter, so a caller can also build a whole answer in code.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class UserRoyalUpgradeInfoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String currentIconAddress;
        /**
         * The wealth totals are longs while wealthToUpgrade is an int, so sums that mix them are
         * done in long arithmetic.
         */
        private long currentWealth;
        /**
         * Every DataBean field has a setter, so the bean can be filled one field at a time; fields
         * that are never set keep 0 or null.
         */
        private int level;
        private String levelName;
        private String nextIconAddress;
        private int nextLevel;
        private String nextLevelName;
        /**
         * renewDays and state are ints that stay 0 until they are loaded or set.
         */
        private int renewDays;
        private int state;
        private long totalWealth;
        private int wealthToUpgrade;

        public String getCurrentIconAddress() {
            return currentIconAddress;
        }

        public long getCurrentWealth() {
            return currentWealth;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getNextIconAddress() {
            return nextIconAddress;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public int getRenewDays() {
            return renewDays;
        }

        public int getState() {
            return state;
        }

        public long getTotalWealth() {
            return totalWealth;
        }

        public int getWealthToUpgrade() {
            return wealthToUpgrade;
        }

        /**
         * The setters only store the value; none of them checks ranges or keeps levels and wealth
         * consistent with each other.
         */
        public void setCurrentIconAddress(String currentIconAddress) {
            this.currentIconAddress = currentIconAddress;
        }

        public void setCurrentWealth(long currentWealth) {
            this.currentWealth = currentWealth;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setNextIconAddress(String nextIconAddress) {
            this.nextIconAddress = nextIconAddress;
        }

        public void setNextLevel(int nextLevel) {
            this.nextLevel = nextLevel;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        public void setRenewDays(int renewDays) {
            this.renewDays = renewDays;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotalWealth(long totalWealth) {
            this.totalWealth = totalWealth;
        }

        public void setWealthToUpgrade(int wealthToUpgrade) {
            this.wealthToUpgrade = wealthToUpgrade;
        }

    }
}
