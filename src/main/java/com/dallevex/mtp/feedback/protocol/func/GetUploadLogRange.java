/*
 * Asks the log host's getRemoteFileRange endpoint, by POST, for the log date range of the feedback
 * entry named by fbId. The feedback key only chooses the host. Subclasses handle the
 * LogUploadRangeRsp.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

/**
 * <pre>
 *   desc: 获取服务器日志的起止日期
 * </pre>
 */
public abstract class GetUploadLogRange extends FeedbackJsonFunction<LogUploadRangeRsp> {
    private static final String TAG = "GetUploadLogRange";

    private String feedbackKey = null;

    public GetUploadLogRange(String key, String fbId) {
        super(new HashMap<String, String>());
        feedbackKey = key;

        // Only fbId is sent here, without the device or app identifiers that the other feedback
        // requests in this package add.
        getParams().put("fbId", fbId);
    }

    @Override
    protected String getUrl() {
        return FeedbackUtils.getLogHost(feedbackKey) + "/getRemoteFileRange";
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
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String toString() {
        // Returns the class description, for example "class
        // com.dallevex.mtp.feedback.protocol.func.GetUploadLogRange", so every instance prints the
        // same text.
        return GetUploadLogRange.class.toString();
    }
}
