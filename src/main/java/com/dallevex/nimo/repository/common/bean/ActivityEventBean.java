/*
 * Holds a list of activity entries; each Activity carries what a row shows (icon, title, link,
 * jump type and room) along with its schedule and booking state. Activity mixes field styles: some
 * fields are public and set directly, others are private behind getters, and every field has a
 * setter, so a caller can build or update an entry in place. The outer list is public and also
 * returned by getActivityList, which hands back the same list object rather than a copy.
 */
package com.dallevex.nimo.repository.common.bean;

import java.util.ArrayList;

public class ActivityEventBean {
    public ArrayList<Activity> activityList;

    public ArrayList<Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<Activity> activityList) {
        this.activityList = activityList;
    }

    public static class Activity {
        /**
         * booked is an int flag while bookedNum is a separate long count; setting one does not
         * change the other, so a caller that updates booking state must set both.
         */
        public int booked;
        public String icon;
        public int jumpType;
        public long roomId;
        public String title;
        public String url;
        private long activityId;
        private long bookedNum;
        private long configId;
        /**
         * startTime and endTime are plain longs; nothing here checks that the start comes before
         * the end.
         */
        private long endTime;
        private long startTime;
        private int status;
        private long udbUserId;

        public long getActivityId() {
            return activityId;
        }

        public int getBooked() {
            return booked;
        }

        public long getBookedNum() {
            return bookedNum;
        }

        public long getConfigId() {
            return configId;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setBooked(int booked) {
            this.booked = booked;
        }

        public void setBookedNum(long bookedNum) {
            this.bookedNum = bookedNum;
        }

        public void setConfigId(long configId) {
            this.configId = configId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
