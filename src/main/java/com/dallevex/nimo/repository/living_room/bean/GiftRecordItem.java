/*
 * Holds one gift record: sender nickname, icon path, item count, unit price, combo score, a time
 * value and a total price. Every value is set and read through plain getters and setters.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class GiftRecordItem {
    private String senderNickname;
    private String giftIconPath;
    private int itemCount;
    /**
     * itemPrice is a float and totalPrice a long; nothing here derives totalPrice from itemCount
     * and itemPrice, so it holds only what setTotalPrice stores.
     */
    private float itemPrice;        // 以 N豆为单位
    private int comboScore;

    /**
     * curTime is stored as given; no clock is read here.
     */
    private long curTime;       // 当前时间
    private long totalPrice;    // 以 N豆为单位

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getGiftIconPath() {
        return giftIconPath;
    }

    public void setGiftIconPath(String giftIconPath) {
        this.giftIconPath = giftIconPath;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public float getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getComboScore() {
        return comboScore;
    }

    public void setComboScore(int comboScore) {
        this.comboScore = comboScore;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
