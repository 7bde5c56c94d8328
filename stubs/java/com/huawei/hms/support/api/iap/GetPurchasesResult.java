// Stand-in for Huawei HMS IAP's GetPurchasesResult (HMS is not served on Maven Central): owned
// purchases as JSON texts and their signatures, paired by index.
package com.huawei.hms.support.api.iap;

import java.util.List;

public class GetPurchasesResult {
    private final List<String> inAppPurchaseDataList;
    private final List<String> inAppSignature;

    public GetPurchasesResult(List<String> inAppPurchaseDataList, List<String> inAppSignature) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.inAppSignature = inAppSignature;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
