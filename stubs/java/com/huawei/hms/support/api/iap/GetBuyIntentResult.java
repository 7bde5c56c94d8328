// Stand-in for Huawei HMS IAP's GetBuyIntentResult (HMS is not served on Maven Central): the
// status whose resolution opens the store's payment screen.
package com.huawei.hms.support.api.iap;

import com.huawei.hms.support.api.client.Status;

public class GetBuyIntentResult {
    private final Status status;

    public GetBuyIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
