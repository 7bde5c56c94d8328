/*
 * Starts a card purchase by filling PaymentParams and passing them to the inherited purchase
 * method.
 */
package com.dallevex.nimo.pay;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.BasePayDelegate;
import com.dallevex.nimo.libpayment.server.PaymentParams;

/**
 * 黑卡支付
 */
public class BlackCardPayDelegate extends BasePayDelegate {

    /**
     * A new card uses order type "112" and product type 1, and an existing card uses "113" and 0;
     * business id "1047", channel "200" and the current region's country code are the same on
     * every call.
     */
    public void startPurchase(String skuId, String productId, String productName, String price, String cardId, boolean isNewCard) {

        String orderType;
        if (isNewCard) {
            orderType = "112";
        } else {
            orderType = "113";
        }
        int productType = 0;
        if (isNewCard){
            productType = 1;
        } else {
            productType = 0;
        }

        PaymentParams params = PaymentParams.newBuilder().productId(productId).productType(productType).productName(productName).orderType(orderType).businessId("1047").channelId("200").amount(price).countryCode(RegionProvider.getCountry()).build();
        purchase(params);
    }
}
