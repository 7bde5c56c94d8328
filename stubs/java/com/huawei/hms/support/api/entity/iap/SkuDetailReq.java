// Stand-in for Huawei HMS IAP's request SkuDetailReq (HMS is not served on Maven Central).
package com.huawei.hms.support.api.entity.iap;

public class SkuDetailReq {
    private int priceType;
    private java.util.List<String> skuIds;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public java.util.List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(java.util.List<String> skuIds) {
        this.skuIds = skuIds;
    }
}
