// Stand-in for Huawei HMS IAP's request GetPurchaseReq (HMS is not served on Maven Central).
package com.huawei.hms.support.api.entity.iap;

public class GetPurchaseReq {
    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
