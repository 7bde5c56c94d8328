/*
 * Builds the request objects that HWPurchaseService hands to HMS IAP: starting a buy, looking up
 * one SKU, listing owned purchases and consuming one purchase. The buy, lookup and listing
 * requests all carry the consumable price type, so lookups and listings see only consumables,
 * while the consume request needs nothing but the purchase token.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetail;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;

import java.util.Collections;

/**
 * Builds the HMS IAP requests of HWPurchaseService. Every product sold through Huawei is a
 * consumable (price type 0): the service consumes each verified purchase and acknowledges none.
 */
public class HWIapRequestHelper {

    private static final int PRICE_TYPE_CONSUMABLE = 0;

    /**
     * Only the product id is read from sku, so sku must not be null; the developer payload travels
     * with the purchase and is read back to match it to a server order.
     */
    public static GetBuyIntentReq createGetBuyIntentReq(SkuDetail sku, String developerPayload) {
        GetBuyIntentReq req = new GetBuyIntentReq();
        req.setProductId(sku.getProductId());
        req.setPriceType(PRICE_TYPE_CONSUMABLE);
        req.setDeveloperPayload(developerPayload);
        return req;
    }

    public static SkuDetailReq createGetSkuDetailReq(String skuId) {
        SkuDetailReq req = new SkuDetailReq();
        req.setPriceType(PRICE_TYPE_CONSUMABLE);
        // Asks about one SKU only: the id is wrapped in a single-element immutable list.
        req.setSkuIds(Collections.singletonList(skuId));
        return req;
    }

    public static GetPurchaseReq createGetPurchaseReq() {
        GetPurchaseReq req = new GetPurchaseReq();
        req.setPriceType(PRICE_TYPE_CONSUMABLE);
        return req;
    }

    /**
     * No price type is set here; the purchase token alone names the purchase to consume.
     */
    public static ConsumePurchaseReq createConsumePurchaseReq(String purchaseToken) {
        ConsumePurchaseReq req = new ConsumePurchaseReq();
        req.setPurchaseToken(purchaseToken);
        return req;
    }
}
