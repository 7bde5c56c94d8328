/*
 * Gathers everything needed to place one order, assembled through the nested Builder and turned
 * into an OrderRequest by createOrderRequest once a token, an order id and an ad id are known. The
 * Builder starts with productType INAPP and orderType CHANNEL_PAY, and it ignores an empty
 * orderType, so the default survives. build() copies the fields without any checks, so any field
 * that was never set stays null. Only productId, amount, productType and orderType have getters;
 * every other field reaches the server only through createOrderRequest.
 */
package com.dallevex.nimo.libpayment.server;

import android.text.TextUtils;

import com.dallevex.nimo.libpayment.server.request.OrderRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 确定商品号，商品类型，商品名称，订单类型，主播(房间) id，业务id，频道id，金额，国家码，包赠id，活动id ，房间类型，表情id，优惠券id这些参数就可以下单了
 */
public final class PaymentParams {

    private final String productId;
    /**
     * One of the ProductType values. It is not passed into OrderRequest, so only readers of
     * getProductType see it.
     */
    private final int productType;
    private final String productName;
    /**
     * Holds one of the OrderType codes. The Builder accepts any non-empty string, not just the
     * listed codes.
     */
    private final String orderType;
    private final String anchorId;
    private final String businessId;
    private final String channelId;
    /**
     * Kept as text and never parsed or validated here.
     */
    private final String amount;
    /**
     * Travels inside the order request body. This is separate from the nationality that
     * OrderHelper puts into the URL path.
     */
    private final String countryCode;
    private final String chargeGroup;
    private final String activityId;
    private final String roomType;
    private final String fansExpressionId;
    private final String couponsId;

    /**
     * With SOURCE retention the annotation is gone after compilation. Its constants are only named
     * int values and are not enforced at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        int INAPP = 0;
        int SUBS = 1;
    }

    /**
     * The codes are strings and are not declared in numeric order; for example, PLATFORM_SUBS
     * "104" comes before CHANNEL_SUBS "102".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
        /**
         * 平台礼物
         */
        String PLATFORM_PAY = "101";
        /**
         * 频道礼物
         */
        String CHANNEL_PAY = "103";
        /**
         * 平台会员
         */
        String PLATFORM_SUBS = "104";
        /**
         * 频道会员
         */
        String CHANNEL_SUBS = "102";
        /**
         * 表情订单
         */
        String EXPRESSION_CHARGE = "110";
        /**
         * 黑卡包月
         */
        String BLACK_CARD_SUBS = "112";
        /**
         * 黑卡单月
         */
        String BLACK_CARD_SINGLE = "113";
        /**
         * 首充好礼
         */
        String FIRST_CHARGE = "106";
        /**
         * 一钻充值
         */
        String ONE_DIAMOND_CHARGE = "107";
        /**
         * H5首充
         */
        String H5_FIRST_CHARGE = "114";
        /**
         * 粉丝团首充
         */
        String FANS_FIRST_CHARGE = "115";
        /**
         * 房间升级
         */
        String ROOM_UPGRADE_CHARGE = "116";
        /**
         * 秀场PK嘲讽
         */
        String SHOW_PK_RIDICULE = "117";
    }

    /**
     * Private, so the Builder is the only way to create an instance.
     */
    private PaymentParams(String productId,
                          int productType,
                          String productName,
                          String orderType,
                          String anchorId,
                          String businessId,
                          String channelId,
                          String amount,
                          String countryCode,
                          String chargeGroup,
                          String activityId,
                          String roomType,
                          String fansExpressionId,
                          String couponsId) {
        this.productId = productId;
        this.productType = productType;
        this.productName = productName;
        this.orderType = orderType;
        this.anchorId = anchorId;
        this.businessId = businessId;
        this.channelId = channelId;
        this.amount = amount;
        this.countryCode = countryCode;
        this.chargeGroup = chargeGroup;
        this.activityId = activityId;
        this.roomType = roomType;
        this.fansExpressionId = fansExpressionId;
        this.couponsId = couponsId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getProductId() {
        return productId;
    }

    public String getAmount() {
        return amount;
    }

    public int getProductType() {
        return productType;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * A mutable collector whose setters return this for chaining. Each call to build() takes a
     * snapshot of the current values into a new PaymentParams, so one Builder can produce several
     * instances.
     */
    public static class Builder {

        private String productId;
        /**
         * The default applies when productType is never called.
         */
        private int productType = ProductType.INAPP;
        private String productName;
        /**
         * This default remains unless a non-empty order type is supplied.
         */
        private String orderType = OrderType.CHANNEL_PAY;
        private String anchorId;
        private String businessId;
        private String channelId;
        private String amount;
        private String countryCode;
        private String chargeGroup;
        private String activityId;
        private String roomType;
        private String fansExpressionId;
        private String couponsId;

        /**
         * Private, so a Builder is obtained only through PaymentParams.newBuilder().
         */
        private Builder() {

        }

        public Builder productId(String id) {
            this.productId = id;
            return this;
        }

        public Builder productType(int productType) {
            this.productType = productType;
            return this;
        }

        public Builder productName(String name) {
            this.productName = name;
            return this;
        }

        public Builder orderType(String orderType) {
            // TextUtils.isEmpty is true for both null and "". For example, orderType(null) or
            // orderType("") keeps "103", while orderType("110") replaces it.
            if (!TextUtils.isEmpty(orderType)) {
                this.orderType = orderType;
            }
            return this;
        }

        /**
         * 主播(房间) id
         */
        public Builder anchorId(String anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        public Builder businessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        /**
         * Stored as given, so a null or malformed amount is passed on to the order request
         * unchanged.
         */
        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder chargeGroup(String chargeGroup) {
            this.chargeGroup = chargeGroup;
            return this;
        }

        public Builder activityId(String activityId) {
            this.activityId = activityId;
            return this;
        }

        public Builder roomType(String roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder fansExpressionId(String fansExpressionId) {
            this.fansExpressionId = fansExpressionId;
            return this;
        }

        public Builder couponsId(String couponsId) {
            this.couponsId = couponsId;
            return this;
        }

        /**
         * No required-field checks: a missing productId or amount stays null all the way into
         * OrderRequest.
         */
        public PaymentParams build() {
            return new PaymentParams(productId,
                                     productType,
                                     productName,
                                     orderType,
                                     anchorId,
                                     businessId,
                                     channelId,
                                     amount,
                                     countryCode,
                                     chargeGroup,
                                     activityId,
                                     roomType,
                                     fansExpressionId,
                                     couponsId);
        }
    }


    /**
     * The token, orderId and googleAdId come from the caller at order time, not from the Builder;
     * productType is left out of the request.
     */
    public OrderRequest createOrderRequest(String token, String orderId, String googleAdId) {
        // Every argument here is a String in a fixed positional order, so two swapped arguments
        // would still compile; keep this list aligned with OrderRequest's constructor.
        return new OrderRequest(token,
                                productId,
                                productName,
                                orderType,
                                anchorId,
                                businessId,
                                channelId,
                                amount,
                                orderId,
                                googleAdId,
                                countryCode,
                                chargeGroup,
                                activityId,
                                roomType,
                                fansExpressionId,
                                couponsId);
    }
}
