// Stand-in for Huawei HMS IAP's SkuDetail (HMS is not served on Maven Central): a product as the
// store lists it.
package com.huawei.hms.support.api.entity.iap;

public class SkuDetail {
    private final String productId;
    private final long microsPrice;
    private final String currency;

    public SkuDetail(String productId, long microsPrice, String currency) {
        this.productId = productId;
        this.microsPrice = microsPrice;
        this.currency = currency;
    }

    public String getProductId() {
        return productId;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public String getCurrency() {
        return currency;
    }
}
