// Stand-in for Huawei HMS IAP's IapApiException (HMS is not served on Maven Central): a failed
// IAP call with its status.
package com.huawei.hms.support.api.iap.json;

import com.huawei.hms.support.api.client.Status;

public class IapApiException extends Exception {
    private final Status status;

    public IapApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }
}
