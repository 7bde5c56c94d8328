/*
 * Adds business id, order type, gift type and charge group to the recharge package bean. It
 * inherits all of that bean's price, diamond, coupon and rebate data and its Gson key mappings.
 */
package com.dallevex.nimo.repository.payments.bean;

/**
 * H5首冲礼包数据实体
 */
public class H5FirstRechargePkgItemBean extends ChargePkgItemBean {

    /**
     * These initializers run in the implicit no-arg constructor. When Gson builds an instance from
     * JSON that omits these keys, the strings stay empty and giftType stays 0 instead of null.
     */
    private String businessId = "";//! 业务id
    private String orderType = "";//! 支付方式
    private int giftType = 0;//! 礼包类型
    private String chargeGroup = "";//! 充值金额组合

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getChargeGroup() {
        return chargeGroup;
    }

    public void setChargeGroup(String chargeGroup) {
        this.chargeGroup = chargeGroup;
    }

    /**
     * Reads the parent values through getters because those fields are private. Unlike the other
     * strings, chargeGroup is printed without quotes.
     */
    @Override
    public String toString() {
        return "H5FirstRechargePkgItemBean{" +
                "businessId='" + businessId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", giftType=" + giftType +
                ", money=" + super.getMoney() +
                ", productId='" + super.getProductId() + '\'' +
                ", channelId=" + super.getChannelId() +
                ", channelName='" + super.getChannelName() + '\'' +
                ", productName='" + super.getProductName() + '\'' +
                ", productDesc='" + super.getProductDesc() + '\'' +
                ", seq=" + super.getSeq() +
                ", diamond=" + super.getDiamond() +
                ", labelDesc='" + super.getLabelDesc() + '\'' +
                ", presentedDiamond=" + super.getPresentedDiamond() +
                ", royalLevel=" + super.getRoyalLevel() +
                ", couponsDiamond=" + super.getCouponsDiamond() +
                ", couponsId='" + super.getCouponsId() + '\'' +
                ", expiredTime=" + super.getExpiredTime() +
                ", rebatePercentage=" + super.getRebatePercentage() +
                ", lowerLimit=" + super.getLowerLimit() +
                ", upLimit=" + super.getUpLimit() +
                ", channelNameList='" + super.getChannelNameList() + '\'' +
                ", rebateType=" + super.getRebateType() +
                ", chargeGroup=" + chargeGroup +
                '}';
    }
}
