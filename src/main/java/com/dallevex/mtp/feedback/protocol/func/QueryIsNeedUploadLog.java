/*
 * Asks the log host whether this client must upload logs, then starts an UploadLogTask for each
 * feedback entry the server lists. Construction fills the identifying parameters from the feedback
 * key. onResponse passes the parsed IsNeedUploadLogRsp to handleResponse, which walks the entries.
 * Entries flagged for supplementary data first send an AddDeviceDetails request and upload only if
 * the server accepts it, while other entries upload straight away; all entries share the
 * response's maximum file size.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;

import java.util.HashMap;

public class QueryIsNeedUploadLog extends FeedbackJsonFunction<IsNeedUploadLogRsp> {
    private static final String TAG = "QueryIsNeedUploadLog";
    private String feedbackKey = null;

    public QueryIsNeedUploadLog(String key) {
        super(new HashMap<String, String>());

        // This must be set before the parameter lookups below. getUrl and the upload and
        // device-details requests started later reuse it.
        feedbackKey = key;
        getParams().put("uid", FeedbackUtils.getFeedbackId(feedbackKey));
        getParams().put("gid", FeedbackUtils.getLaunchId(feedbackKey));
        getParams().put("deviceType", FeedbackUtils.getDeviceType(feedbackKey));
        getParams().put("appId", FeedbackUtils.getAppId(feedbackKey));
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getVersionCode());
    }

    @Override
    protected String getUrl() {
        return FeedbackUtils.getLogHost(feedbackKey) + "/isNeedUploadLog";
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

    @Override
    public void onResponse(Object response, boolean isCached) {
        // The response object is cast to IsNeedUploadLogRsp, the type this function is declared
        // with.
        handleResponse((IsNeedUploadLogRsp) response, isCached);
    }

    /**
     * This method is public and not final, so subclasses can override it to change how a response
     * is acted on.
     */
    public void handleResponse(IsNeedUploadLogRsp isNeedUploadLogRsp, boolean isCached) {
        handleUploadNeeded(isNeedUploadLogRsp);
    }

    private void handleUploadNeeded(final IsNeedUploadLogRsp needUploadRsp) {
        // Both conditions are needed. A null feedback list or a false requireLog leads to the
        // no-upload log below, and no further request is made.
        if (needUploadRsp.getFeedback() != null && needUploadRsp.isRequireLog()) {

            // Each entry is handled on its own. For example, with two entries where only the first
            // requires supplementary data, the first waits on AddDeviceDetails while the second
            // starts its upload inside this loop.
            for (IsNeedUploadLogRsp.FeedbackData feedbackData : needUploadRsp.getFeedback()) {
                MTPApi.LOGGER.info(TAG, "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);

                if (feedbackData.isRequireSupplementary()) {
                    // Report device details first; logs are uploaded only once they are accepted
                    new AddDeviceDetails(feedbackKey, feedbackData.getFbId()) {
                        @Override
                        public void onResponse(Object response, boolean isCached) {
                            handleAddResult((AddDeviceDetailsRsp) response, isCached);
                        }

                        public void handleAddResult(AddDeviceDetailsRsp addRsp, boolean isCached) {
                            if (addRsp.isAddSucceed()) {
                                // The size limit comes from the top-level response, so every entry
                                // in one reply uses the same limit.
                                new UploadLogTask(QueryIsNeedUploadLog.this.feedbackKey,
                                        feedbackData.getFbId(),
                                        feedbackData.getLogBeginTime(),
                                        feedbackData.getLogEndTime(),
                                        needUploadRsp.getMaxFileSize()).start();
                            } else {
                                // A rejected entry gets no upload; the server's description is
                                // logged and reported as upload result -1.
                                MTPApi.LOGGER.info(QueryIsNeedUploadLog.TAG, addRsp.getDescription());

                                ZipFileState state = new ZipFileState();
                                state.setUploadResult(-1);
                                state.setReason(addRsp.getDescription());
                                // The failure report is keyed by the entry's fbId, the same id the
                                // upload would have used.
                                state.reportMetric(feedbackData.getFbId());
                            }

                        }
                    }.execute();
                } else {
                    // No device details are sent for these entries, and the upload starts with the
                    // same arguments as in the accepted case.
                    new UploadLogTask(feedbackKey, feedbackData.getFbId(), feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), needUploadRsp.getMaxFileSize()).start();
                }
            }
        } else {
            MTPApi.LOGGER.info(TAG, "QueryIsNeedUploadLog sucess need not upload");
        }
    }

    @Override
    public void onError(DataException error, boolean isRetry) {
        super.onError(error, isRetry);
        MTPApi.LOGGER.error(TAG, "QueryIsNeedUploadLog onFail msg=" + error.toString());
    }
}
