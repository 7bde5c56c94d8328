// Stand-in for Huawei HMS IAP's ConsumePurchaseResult (HMS is not served on Maven Central): a return code.
package com.huawei.hms.support.api.iap;

public class ConsumePurchaseResult {
    private final int returnCode;

    public ConsumePurchaseResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
