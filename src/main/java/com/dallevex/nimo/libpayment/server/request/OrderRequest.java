/*
 * Carries the details of one purchase order and adds them to the parameter map that PaymentRequest
 * builds, after the parent's own entries. All values are strings passed to the constructor, except
 * the device ID and payVersion. The device ID is read from PaymentUtils on each putParams call,
 * and payVersion is fixed at "1". Several keys differ from the field names: price is sent as
 * localPrice, currencyType as currency and productId as prodId.
 */
package com.dallevex.nimo.libpayment.server.request;

import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import java.util.Map;

public class OrderRequest extends PaymentRequest {

    private String productId;
    private String productName;
    private String orderType;
    private String anchorId;
    private String businessId;
    private String payChannelId;
    private String amount;
    private String price;
    private String currencyType;
    private String token;
    /**
     * No constructor argument or setter changes this, so every order sends payVersion "1".
     */
    private String payVersion = "1";
    private String countryCode;
    private String chargeGroup;
    private String activityId;
    private String roomType;

    private String fansExpressionId;
    private String couponsId;

    /**
     * Takes sixteen String parameters in an order that differs from the field order; swapping two
     * arguments still compiles, so callers must match the order shown here.
     */
    public OrderRequest(String token, String productId, String productName, String orderType, String anchorId,
                        String businessId, String payChannelId, String amount, String price,
                        String currencyType, String countryCode, String chargeGroup, String activityId, String roomType, String fansExpressionId, String couponsId) {
        this.token = token;
        this.payChannelId = payChannelId;
        this.amount = amount;
        this.price = price;
        this.currencyType = currencyType;
        this.productId = productId;
        this.productName = productName;
        this.orderType = orderType;
        this.anchorId = anchorId;
        this.businessId = businessId;
        this.countryCode = countryCode;
        this.chargeGroup = chargeGroup;
        this.activityId = activityId;
        this.roomType = roomType;
        this.fansExpressionId = fansExpressionId;
        this.couponsId = couponsId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // The parent's entries are written first, so any key it shares with this list takes this
        // class's value.
        super.putParams(params);
        // Fetched on each putParams call rather than stored, so the value reflects PaymentUtils at
        // send time.
        params.put("deviceId", PaymentUtils.getUniqueId());
        params.put("token",token);
        params.put("businessId", businessId);
        params.put("payChannelId", payChannelId);
        params.put("amount", amount);
        params.put("localPrice", price);
        params.put("currency", currencyType);
        params.put("prodId", productId);
        params.put("productName", productName);
        params.put("countryCode",countryCode);
        params.put("anchorId", anchorId);
        params.put("orderType", orderType);
        params.put("chargeGroup", chargeGroup);
        params.put("activityId", activityId);
        params.put("roomType", roomType);
        params.put("fansExpressionId", fansExpressionId);
        params.put("couponsId", couponsId);
        params.put("payVersion", payVersion);
    }
}
