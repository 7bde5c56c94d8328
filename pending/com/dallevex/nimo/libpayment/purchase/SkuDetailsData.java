package com.dallevex.nimo.libpayment.purchase;

import com.android.billingclient.api.SkuDetails;

public class SkuDetailsData {
    private SkuDetails gSku;
    private final String microsPrice;
    private final String currencyCode;


    /**
     * A null sku gives empty price and currency strings. The price stays in micros, e.g. 1990000
     * for 1.99.
     */
    public SkuDetailsData(SkuDetails sku) {
        this.gSku = sku;
        microsPrice = gSku != null ? String.valueOf(gSku.getPriceAmountMicros()) : "";
        currencyCode = gSku != null ? gSku.getPriceCurrencyCode() : "";
    }

    public SkuDetails getgSku() {
        return gSku;
    }

    public String getMicrosPrice() {
        return microsPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
