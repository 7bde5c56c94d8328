// Stand-in for Huawei HMS IAP's request ConsumePurchaseReq (HMS is not served on Maven Central).
package com.huawei.hms.support.api.entity.iap;

public class ConsumePurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
