/*
 * Builds a POST request that reports this device's brand, model and OS release for one feedback
 * entry to the log host's addDeviceDetails endpoint, and expects an AddDeviceDetailsRsp back. The
 * class is abstract, so each caller supplies its own response handling. The feedback key given at
 * construction selects the launch id, the feedback id and the host.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class AddDeviceDetails extends FeedbackJsonFunction<AddDeviceDetailsRsp> {
    private static final String TAG = "AddDeviceDetails";
    private String feedbackKey = null;

    public AddDeviceDetails(String key, String fbId) {
        super(new HashMap<String, String>());
        // This is set before the parameter lookups below because every FeedbackUtils call here is
        // keyed by it, and getUrl reads it again later.
        this.feedbackKey = key;

        getParams().put("fbId", fbId);
        getParams().put("gid", FeedbackUtils.getLaunchId(feedbackKey));
        getParams().put("uid", FeedbackUtils.getFeedbackId(feedbackKey));
        // For example, brand B, model M and release 14 give "B M/14".
        getParams().put("device", Build.BRAND + " " + Build.MODEL + "/" + Build.VERSION.RELEASE);
    }

    @Override
    protected String getUrl() {
        return FeedbackUtils.getLogHost(feedbackKey) + "/addDeviceDetails";
    }

    @Override
    public void onError(DataException error, boolean isRetry) {
        // The base error handling runs first, and then the failure is logged with the error's
        // text.
        super.onError(error, isRetry);
        MTPApi.LOGGER.error(TAG, "AddDeviceDetails onFail msg=" + error.toString());
    }

    @Override
    protected String getRequestBody() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public String getCgi() {
        return null;
    }


    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public String getCacheKey() {
        return null;
    }


    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

}
