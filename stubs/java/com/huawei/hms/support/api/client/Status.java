// Stand-in for Huawei HMS's com.huawei.hms.support.api.client.Status (HMS is not served on Maven
// Central): a status code; no HMS screen runs here, so no status has a resolution to start.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution for status " + statusCode);
    }
}
