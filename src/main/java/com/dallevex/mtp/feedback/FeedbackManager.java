/*
 * Handles user feedback submission and server-requested log uploads for one app. Managers come
 * from getInstanceByKey: there is one default instance plus one per non-empty key. init must run
 * first. It stores the app's callback in the FeedbackTransfer for that appId and registers a
 * long-link push listener. submitReport sends an AddFeedBack request, and when the server asks for
 * logs it starts an UploadLogTask. On the push path, handleUdbNotify parses the message on the
 * transfer's executor, checks appId and applicability, registers device details, then starts an
 * upload. Settings stored on the manager (extra params, time offset, default flag) shape later
 * submissions.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.func.AddDeviceDetails;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.QueryIsNeedUploadLog;
import com.dallevex.mtp.feedback.protocol.func.UploadLogTask;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FeedbackManager implements IFeedbackManager {
    private static final String LOG_TAG = "FeedbackManager";
    /**
     * Push uri that marks a collect-log message; onPush ignores pushes with any other uri.
     */
    private final static int COLLECT_LOG_PUSH_TYPE = 10220051;
    /**
     * Returned for a null or empty key; the map below is created lazily and holds one manager per
     * non-empty key, and its entries are never removed.
     */
    private static FeedbackManager instance = null;
    private static Map<String, FeedbackManager> instancesByKey = null;
    private String appId = null;
    /**
     * Written last in init, after the push listener is registered, and checked by submitReport and
     * flush.
     */
    private volatile boolean initialized = false;
    /**
     * Used when a call passes an uploadFlag of zero or less; stays 0 until setLogLevel accepts a
     * value.
     */
    private int defaultUploadFlag = 0;

    /**
     * Merged into every submitReport map after the defaults, so these entries override the
     * caller's values for the same keys.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Milliseconds back from now; when positive it replaces the server's log window in
     * handleResponse.
     */
    private long logTimeOffset;

    private IFeedbackFileListCallback fileListCallback;

    /**
     * Private, so instances only come from getInstanceByKey.
     */
    private FeedbackManager() {

    }

    public static IFeedbackManager getInstance() {
        return getInstanceByKey(null);
    }

    /**
     * Runs under the class lock, so two threads asking for key "a" both get the same object; null
     * and "" both yield the default instance.
     */
    public static synchronized IFeedbackManager getInstanceByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            if (instance == null) {
                instance = new FeedbackManager();
            }
            return instance;
        }
        if (instancesByKey == null) {
            instancesByKey = new HashMap<>();
        }
        synchronized (instancesByKey) {
            if (instancesByKey.containsKey(key)) {
                return instancesByKey.get(key);
            }
            FeedbackManager entity = new FeedbackManager();
            instancesByKey.put(key, entity);
            return entity;
        }
    }

    @Override
    public void init(FeedbackInitCallback initCallback) {
        // Later calls return silently even with another callback, so the first appId stays in use.
        if (initialized) {
            return;
        }
        if (initCallback == null) {
            throw new RuntimeException("params FeedbackInitCallback cannot be null");
        }
        // appId must be set before the FeedbackTransfer lookup, because the transfer is keyed by
        // it.
        this.appId = initCallback.getAppId();
        FeedbackTransfer.getInstance(this.appId).setInitCallback(initCallback);
        NSLongLinkApi nsLongLinkApi = NS.get(NSLongLinkApi.class);
        nsLongLinkApi.addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int status) {
                MTPApi.LOGGER.info(LOG_TAG, "onLinkStateChange status=" + status);
            }

            @Override
            public void onPush(NSLongLinkApi.HySignalMessage pushReq) {
                if (pushReq.uri == COLLECT_LOG_PUSH_TYPE) {//收藏日志push回调
                    HuYaUdbNotify notify = new HuYaUdbNotify();
                    // The push payload is JCE-decoded into a HuYaUdbNotify before handling.
                    notify.readFrom(new JceInputStream(pushReq.data));
                    handleUdbNotify(notify);
                }
            }
        });
        initialized = true;
    }

    @Override
    public void setLogLevel(int uploadFlag) {
        // Values below 16 are ignored and keep the previous default. For example, setLogLevel(8)
        // changes nothing, while setLogLevel(32) stores 32.
        if (uploadFlag < 16) {
            return;
        }
        this.defaultUploadFlag = uploadFlag;
    }

    @Override
    public void setExecutor(Executor executor) {
        // A null executor is ignored, leaving the transfer's current executor in place.
        if (executor != null) {
            FeedbackTransfer.getInstance(this.appId).setExecutor(executor);
        }
    }

    @Override
    public void submitFeedback(String fbType, String fbDetails, String fileType, String fbToast, IProgressListener progressListener) {
        // Passing flag 0 means handleResponse falls back to defaultUploadFlag.
        uploadFile(fbType, fbDetails, fileType, 0, fbToast, progressListener);
    }

    @Override
    public void uploadFile(String fbType, String fbDetails, String fileType, int uploadFlag, String fbToast, IProgressListener progressListener) {
        String type = fileType;
        // A null or empty fileType becomes "log".
        if (TextUtils.isEmpty(fileType)) {
            type = "log";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("fbType", fbType);
        params.put("fbDetails", fbDetails);
        params.put("fileType", type);
        submitReport(params, true, uploadFlag, fbToast, progressListener);
    }

    @Override
    public void uploadFileWithRetry(String fbType, String fbDetails, String fileType, String fbToast, int uploadFlag, boolean needRetry, IProgressListener progressListener) {
        String type = fileType;
        if (TextUtils.isEmpty(fileType)) {
            type = "log";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("fbType", fbType);
        params.put("fbDetails", fbDetails);
        params.put("fileType", type);
        // needRetry false adds needLog=NO; true leaves the key absent, the same as uploadFile.
        if (!needRetry) {
            params.put("needLog", "NO");
        }
        submitReport(params, true, uploadFlag, fbToast, progressListener);
    }

    @Override
    public void submitReport(Map<String, String> params, boolean isNeedUploadLog,
                             int uploadFlag, String fbToast, IProgressListener progressListener) {
        // Before init this logs, fails the asserter and returns; the progress listener is not
        // notified.
        if (!initialized) {
            MTPApi.LOGGER.error(LOG_TAG, LOG_TAG + " no init,cannot call sendFeedback method");
            MTPApi.ASSERTER.fail(LOG_TAG + " no init,cannot call sendFeedback method");
            return;
        }
        // The caller's map is changed in place below (defaults and extras are added), so it must
        // be mutable.
        if (null == params || params.size() == 0) {
            MTPApi.LOGGER.error(LOG_TAG, "params map cannot be null");
            return;
        }

        if (TextUtils.isEmpty(params.get("fileType"))) {
            params.put("fileType", "log");
        }
        if (TextUtils.isEmpty(params.get("fbType"))) {
            params.put("fbType", "other");
        }
        // Added after the defaults, so extras may replace fileType or fbType.
        params.putAll(extraParams);
        AddFeedBack addFeedBack = new AddFeedBack(appId, params) {
            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                // A transport failure reaches the listener as a message, then as error code 20001.
                String msg = "AddFeedBack onFail msg=" + error.toString();
                FeedbackStatusPoster.postMessage(progressListener, msg);
                FeedbackStatusPoster.postError(progressListener, 20001, msg);
                MTPApi.LOGGER.error(LOG_TAG, "AddFeedBack onFail msg=" + error.toString());
                super.onError(error, request);
            }

            @Override
            public void onResponse(Object response, boolean bResultOK) {
                AddFeedBackRsp addFeedBackRsp = (AddFeedBackRsp) response;
                handleResponse(addFeedBackRsp, bResultOK);
            }

            public void handleResponse(AddFeedBackRsp addFeedBackRsp, boolean bResultOK) {
                if (addFeedBackRsp != null) {
                    // Uploads only when both result and isRequireLog equal "1". Any other pair,
                    // including a successful result with no log required, takes the 10001 branch.
                    if (addFeedBackRsp.getResult().equals("1") && addFeedBackRsp.getIsRequireLog().equals("1")) {
                        MTPApi.LOGGER.info(LOG_TAG, "AddFeedBack onResponse fbId:" + addFeedBackRsp.getFbId());
                        MTPApi.LOGGER.info(LOG_TAG, addFeedBackRsp.toString());
                        String fbId = addFeedBackRsp.getFbId();
                        long startTime = addFeedBackRsp.getLogBeginTime();
                        long endTime = addFeedBackRsp.getLogEndTime();
                        long maxFileSize = addFeedBackRsp.getMaxFileSize();
                        // Example: an offset of 3600000 gives start = now − 1 h and end = now +
                        // 300000 ms (5 min); the server's begin and end times are discarded.
                        if (logTimeOffset > 0) {
                            startTime = System.currentTimeMillis() - logTimeOffset;
                            endTime = System.currentTimeMillis() + 5 * 60 * 1000;
                        }
                        // uploadFlag is the value given to submitReport; zero or negative falls
                        // back to defaultUploadFlag.
                        int flag = uploadFlag;
                        if (flag <= 0) {
                            flag = defaultUploadFlag;
                        }
                        UploadLogTask uploadLogTask = new UploadLogTask(appId, fbId, startTime, endTime, maxFileSize, isNeedUploadLog, flag, fbToast);
                        // The listener is attached only when one was given.
                        if (progressListener != null) {
                            uploadLogTask.setProgressListener(progressListener);
                        }
                        uploadLogTask.start();
                    } else {
                        String msg = "AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription();
                        FeedbackStatusPoster.postMessage(progressListener, msg);
                        FeedbackStatusPoster.postError(progressListener, 10001, msg);
                        MTPApi.LOGGER.error(LOG_TAG, msg);
                        MTPApi.LOGGER.info(LOG_TAG, addFeedBackRsp.toString());
                    }
                } else {
                    // A null response reaches the listener as code 10002.
                    FeedbackStatusPoster.postMessage(progressListener, "AddFeedBack onResponse，addFeedBackRsp is null");
                    FeedbackStatusPoster.postError(progressListener, 10002, "AddFeedBack onResponse，addFeedBackRsp is null");
                    MTPApi.LOGGER.error("AddFeedBack onResponse，addFeedBackRsp is null");
                }
            }
        };
        addFeedBack.execute();
    }

    /**
     * 查询是否需要上报
     */
    @Override
    public void flush() {
        // Same init guard as submitReport; any result handling lives inside QueryIsNeedUploadLog.
        if (!initialized) {
            MTPApi.LOGGER.error(LOG_TAG, LOG_TAG + " no init,cannot call queryIsNeedUploadLog method");
            MTPApi.ASSERTER.fail(LOG_TAG + " no init,cannot call sendFeedback method");
            return;
        }
        QueryIsNeedUploadLog queryIsNeedUploadLog = new QueryIsNeedUploadLog(this.appId);
        queryIsNeedUploadLog.execute();
    }

    @Override
    public void setLogGetter(IGetLog iGetLog) {
        // Uses the appId field, which stays null until init.
        FeedbackTransfer.getInstance(this.appId).setLogGetter(iGetLog);
    }

    @Override
    public void setExtraParams(Map<String, String> extraParamsMap) {
        if (extraParamsMap != null) {
            // Accumulates across calls: later maps overwrite equal keys, and nothing is ever
            // cleared.
            this.extraParams.putAll(extraParamsMap);
        }
    }

    @Override
    public void deleteFilesBefore(long initialTimeStamp) {
        // Only stores the value as logTimeOffset for later log windows; no files are touched here.
        this.logTimeOffset = initialTimeStamp;
    }

    @Override
    public void queryFileList(IFeedbackFileListCallback callback) {
        // Only hands the callback to the transfer; no query is issued from this method.
        FeedbackTransfer.getInstance(this.appId).setFileListCallback(callback);
    }

    /**
     * 收藏日志push回调
     */
    public void handleUdbNotify(final HuYaUdbNotify notify) {
        MTPApi.LOGGER.info(LOG_TAG, "onReceiveUploadUdbNotify = " + notify.toString());
        // Parsing and the follow-up request run on the transfer's executor rather than on the push
        // callback thread.
        FeedbackTransfer.getInstance(this.appId).execute(new Runnable() {
            @Override
            public void run() {
                // The notify's sMsg is parsed as JSON; a null result drops the push without any
                // report.
                CollectLogPushMsg collectLogPushMsg = (CollectLogPushMsg) FeedbackUtils.fromJson(notify.getSMsg(), CollectLogPushMsg.class);
                if (collectLogPushMsg != null) {
                    CollectLogPushMsg.Detail detail = collectLogPushMsg.getDetails();
                    FeedbackTransfer transfer = FeedbackTransfer.getInstance(appId);
                    FeedbackInitInfo initInfo = transfer.getInitCallback().getInitInfo();
                    MTPApi.LOGGER.info(LOG_TAG, "init appId = " + initInfo.appId + " server appId = " + (detail != null ? detail.getAppId() : null));
                    // The push is acted on only when its appId matches the init info's appId;
                    // otherwise it is only logged.
                    if (detail != null && initInfo.appId.equals(detail.getAppId())) {
                        if (FeedbackUtils.isLogDetailApplicable(detail)) {
                            AddDeviceDetails addDeviceDetails = new AddDeviceDetails(appId, detail.getFbId()) {
                                @Override
                                public void onResponse(Object response, boolean bResultOK) {
                                    AddDeviceDetailsRsp addDeviceDetailsRsp = (AddDeviceDetailsRsp) response;
                                    handleResponse(addDeviceDetailsRsp, bResultOK);
                                }

                                public void handleResponse(AddDeviceDetailsRsp addDeviceDetailsRsp, boolean bResultOK) {
                                    MTPApi.LOGGER.info(LOG_TAG, "addDeviceDetailsRsp = " + addDeviceDetailsRsp);
                                    if (addDeviceDetailsRsp != null && addDeviceDetailsRsp.isAddSucceed()) {
                                        // On success the upload uses the push's fbId, time window
                                        // and max file size, with no flag, toast or listener.
                                        UploadLogTask uploadLogTask = new UploadLogTask(appId, detail.getFbId(), detail.getLogBeginTime(), detail.getLogEndTime(), collectLogPushMsg.getMaxFileSize());
                                        uploadLogTask.start();
                                    } else {
                                        String description = addDeviceDetailsRsp != null ? addDeviceDetailsRsp.getDescription() : "addDeviceDetailsRsp is null";
                                        MTPApi.LOGGER.info(LOG_TAG, description);
                                        // A failed or null response is reported as a metric with
                                        // result −1, keyed by the push's fbId.
                                        ZipFileState zipFileState = new ZipFileState();
                                        zipFileState.setUploadResult(-1);
                                        zipFileState.setReason(description);
                                        zipFileState.reportMetric(detail.getFbId());
                                    }
                                }
                            };
                            addDeviceDetails.execute();
                        } else {
                            MTPApi.LOGGER.info(LOG_TAG, "isNeedUploadLog  false");
                            // When the detail is not applicable, the same −1 metric is sent with a
                            // fixed reason.
                            ZipFileState zipFileState = new ZipFileState();
                            zipFileState.setUploadResult(-1);
                            zipFileState.setReason("no need update beacause its not match");
                            zipFileState.reportMetric(detail.getFbId());
                        }
                    }
                }
            }
        });
    }
}
