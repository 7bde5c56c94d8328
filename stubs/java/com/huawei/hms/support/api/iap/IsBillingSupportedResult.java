// Stand-in for Huawei HMS IAP's IsBillingSupportedResult (HMS is not served on Maven Central): a return code.
package com.huawei.hms.support.api.iap;

public class IsBillingSupportedResult {
    private final int returnCode;

    public IsBillingSupportedResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
