package com.dallevex.nimo.libpayment.purchase;

import com.dallevex.nimo.libpayment.purchase.google.GooglePurchaseService;
import com.dallevex.nimo.libpayment.purchase.huawei.HWPurchaseService;

/**
 * Picks the store backend of a pay channel: "200" is Google Play, "300" Huawei IAP (the channel
 * ids the server verifies purchases with). PurchaseManager only passes channels it supports.
 */
class PurchaseServiceFactory {

    static PurchaseService createPurchaseService(String channelId) {
        switch (channelId) {
            case "200":
                return new GooglePurchaseService();
            case "300":
                return new HWPurchaseService();
            default:
                throw new IllegalStateException("the channel:" + channelId + " current is not support");
        }
    }
}
