/*
 * Holds one recharge package offer read by Gson. It carries price, product and channel ids and
 * names, diamond counts, coupon data, royal level and rebate settings. Several JSON keys differ
 * from the field names: produceId fills productId, name fills productName and packDesc fills
 * productDesc. The fields can be renamed while these annotations stay, but editing an annotation
 * value changes which key is read. Getters and setters move values in and out unchanged, and
 * toString lists every field.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取充值面额数据实体
 */
public class ChargePkgItemBean implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read back instances written before
     * compatible field changes. Changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 1153405500256298169L;
    /**
     * The price is a binary double, so summing prices can drift: 0.1 + 0.2 does not equal exactly
     * 0.3.
     */
    private double money;
    @SerializedName(value = "produceId")
    private String productId;
    /**
     * This annotation repeats the field name, so it only matters if the field is later renamed;
     * the key would then stay channelId.
     */
    @SerializedName(value = "channelId")
    private int channelId;
    private String channelName;
    @SerializedName(value = "name")
    private String productName;
    @SerializedName(value = "packDesc")
    private String productDesc;
    private int seq;
    private long diamond;
    private String labelDesc;
    private long presentedDiamond;
    private int royalLevel;
    private long couponsDiamond;
    private long expiredTime;
    private String couponsId;

    /**
     * Holds whole percentages only. A JSON record without this key leaves it 0, as with every
     * primitive field here, because Gson keeps the default value.
     */
    private int rebatePercentage;
    private long lowerLimit;
    private long upLimit;
    private String channelNameList;
    private int rebateType;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public long getPresentedDiamond() {
        return presentedDiamond;
    }

    public void setPresentedDiamond(long presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public long getCouponsDiamond() {
        return couponsDiamond;
    }

    public void setCouponsDiamond(long couponsDiamond) {
        this.couponsDiamond = couponsDiamond;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getRebatePercentage() {
        return rebatePercentage;
    }

    public void setRebatePercentage(int rebatePercentage) {
        this.rebatePercentage = rebatePercentage;
    }

    public long getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(long lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public long getUpLimit() {
        return upLimit;
    }

    public void setUpLimit(long upLimit) {
        this.upLimit = upLimit;
    }

    public String getChannelNameList() {
        return channelNameList;
    }

    public void setChannelNameList(String channelNameList) {
        this.channelNameList = channelNameList;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    /**
     * Strings are quoted and numbers are not. A null productId therefore prints as
     * productId='null', which cannot be told apart from the literal text "null".
     */
    @Override
    public String toString() {
        return "ChargePkgItemBean{" +
                "money=" + money +
                ", productId='" + productId + '\'' +
                ", channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", seq=" + seq +
                ", diamond=" + diamond +
                ", labelDesc='" + labelDesc + '\'' +
                ", presentedDiamond=" + presentedDiamond +
                ", royalLevel=" + royalLevel +
                ", couponsDiamond=" + couponsDiamond +
                ", couponsId='" + couponsId + '\'' +
                ", expiredTime=" + expiredTime +
                ", rebatePercentage=" + rebatePercentage +
                ", lowerLimit=" + lowerLimit +
                ", upLimit=" + upLimit +
                ", channelNameList='" + channelNameList + '\'' +
                ", rebateType=" + rebateType +
                '}';
    }
}
