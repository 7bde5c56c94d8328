/*
 * Plain data holder for a lottery activity's switch state. The server-facing fields survive Java
 * serialization, while shouldShowLottery and canLottery are transient flags that are set locally
 * through their setters.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class DailyLotterySwitchDataBean implements Serializable{

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4943509288888294258L;

    private String activityId;

    /**
     * Stored as given; this class checks no accepted range.
     */
    private int status;

    private String directUrl;

    private String orderBatchId;

    private int lotteryTimes;

    private int lotteryWinnerCount;

    /**
     * Transient, so Java serialization drops it and a deserialized copy reads false until it is
     * set again.
     */
    private transient boolean shouldShowLottery;

    /**
     * Also transient, so it likewise resets to false after deserialization.
     */
    private transient boolean canLottery;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public String getOrderBatchId() {
        return orderBatchId;
    }

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public int getLotteryTimes() {
        return lotteryTimes;
    }

    public void setLotteryTimes(int lotteryTimes) {
        this.lotteryTimes = lotteryTimes;
    }

    public boolean isShouldShowLottery() {
        return shouldShowLottery;
    }

    public int getLotteryWinnerCount() {
        return lotteryWinnerCount;
    }

    public void setLotteryWinnerCount(int lotteryWinnerCount) {
        this.lotteryWinnerCount = lotteryWinnerCount;
    }

    public void setShouldShowLottery(boolean shouldShowLottery) {
        this.shouldShowLottery = shouldShowLottery;
    }

    public boolean isCanLottery() {
        return canLottery;
    }

    public void setCanLottery(boolean canLottery) {
        this.canLottery = canLottery;
    }

    @Override
    public String toString() {
        // Prints only activityId, canLottery, status, directUrl and shouldShowLottery;
        // orderBatchId, lotteryTimes and lotteryWinnerCount are left out.
        return "DailyLotterySwitchDataBean{" +
                "activityId='" + activityId + '\'' +
                ", canLottery=" + canLottery +
                ", status=" + status +
                ", directUrl='" + directUrl + '\'' +
                ", shouldShowLottery='" + shouldShowLottery + '\'' +
                '}';
    }
}
