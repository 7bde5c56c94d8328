/*
 * Builds an abstract POST request to the log host's addFeedBack endpoint. It carries
 * caller-supplied extra fields together with the user, launch, device, app and version
 * identifiers. The feedback key chosen at construction picks the ids and the host, and subclasses
 * decide what to do with the AddFeedBackRsp.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;
import java.util.Map;


public abstract class AddFeedBack extends FeedbackJsonFunction<AddFeedBackRsp> {
    private static final String TAG = "AddFeedBack";
    private String feedbackKey = null;

    public AddFeedBack(String feedbackkey, Map<String, String> exMessage) {
        // A null exMessage is replaced by a new empty map, so callers may pass null when they have
        // no extra fields.
        super((exMessage == null ? new HashMap<String, String>() : exMessage));

        // This is assigned before the lookups below, which are all keyed by it, and getUrl reads
        // it again later.
        feedbackKey = feedbackkey;

        getParams().put("uid", FeedbackUtils.getFeedbackId(feedbackKey));
        getParams().put("gid", FeedbackUtils.getLaunchId(feedbackKey));
        // The device string uses the same "brand model/release" form as AddDeviceDetails.
        getParams().put("device", Build.BRAND + " " + Build.MODEL + "/" + Build.VERSION.RELEASE);
        getParams().put("deviceType", FeedbackUtils.getDeviceType(feedbackKey));
        getParams().put("appId", FeedbackUtils.getAppId(feedbackKey));
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getVersionCode());
    }

    @Override
    protected String getUrl() {
        return FeedbackUtils.getLogHost(feedbackKey) + "/addFeedBack";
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
    public int getMethod() {
        // POST
        return 1;
    }


    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

}
