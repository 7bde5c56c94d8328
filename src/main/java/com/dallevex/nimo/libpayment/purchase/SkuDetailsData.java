/*
 * Wraps a product from either the Google Play or the Huawei store, copying its micro-unit price as
 * a string and its currency code. At most one of the two store objects is set.
 */
package com.dallevex.nimo.libpayment.purchase;

import com.android.billingclient.api.SkuDetails;
import com.huawei.hms.support.api.entity.iap.SkuDetail;

public class SkuDetailsData {
    private SkuDetails gSku;
    private SkuDetail hSku;
    private final String microsPrice;
    private final String currencyCode;


    /**
     * A null product leaves price and currency as empty strings; a price of 1.99 becomes
     * "1990000".
     */
    public SkuDetailsData(SkuDetails sku) {
        this.gSku = sku;
        microsPrice = gSku != null ? String.valueOf(gSku.getPriceAmountMicros()) : "";
        currencyCode = gSku != null ? gSku.getPriceCurrencyCode() : "";
    }

    /**
     * A Huawei product: its price is in micros as well.
     */
    public SkuDetailsData(SkuDetail sku) {
        this.hSku = sku;
        microsPrice = hSku != null ? String.valueOf(hSku.getMicrosPrice()) : "";
        currencyCode = hSku != null ? hSku.getCurrency() : "";
    }

    public SkuDetails getgSku() {
        return gSku;
    }

    public SkuDetail gethSku() {
        return hSku;
    }

    public String getMicrosPrice() {
        return microsPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
