// Stand-in for Huawei HMS IAP's SkuDetailResult (HMS is not served on Maven Central): a return
// code and the products found.
package com.huawei.hms.support.api.iap;

import com.huawei.hms.support.api.entity.iap.SkuDetail;

import java.util.List;

public class SkuDetailResult {
    private final int returnCode;
    private final List<SkuDetail> skuList;

    public SkuDetailResult(int returnCode, List<SkuDetail> skuList) {
        this.returnCode = returnCode;
        this.skuList = skuList;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public List<SkuDetail> getSkuList() {
        return skuList;
    }
}
