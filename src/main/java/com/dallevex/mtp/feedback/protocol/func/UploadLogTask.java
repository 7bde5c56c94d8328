/*
 * start queues doUpload on the executor of the feedback key and returns at once. doUpload either
 * finishes straight away when no logs are wanted, or builds the zip, splits it, uploads the parts
 * one at a time through the blocking uploadPart, and stops at the first failure. Each run reports
 * its outcome once through ZipFileState. finish posts the optional toast and then completion, on
 * success or skip only. Set the listener before start, because the worker reads it while running.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.LogHelper;
import com.dallevex.mtp.feedback.utils.SimpleAsyncToSync;
import com.dallevex.mtp.feedback.utils.ZipFileState;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 打包一次反馈的日志并上传：按时间窗口收集日志压成zip，超过单文件上限时切成多份，逐份上传到日志上传服务。
 * 打包和上传都在 FeedbackTransfer 的线程池里执行，进度通过 FeedbackStatusPoster 回到主线程。
 */
public class UploadLogTask {
    private static final String TAG = "UploadLogTask";
    /**
     * Per-part request timeout of 60,000 ms, returned by the upload request's getTimeout.
     */
    private static final int UPLOAD_TIMEOUT = 60 * 1000;

    /**
     * This key selects the executor, the app id, the user id and the upload host.
     */
    private final String feedbackKey;
    private final String fbId;
    /**
     * With endTime, this is the log time window handed to LogHelper.buildLogZip.
     */
    private final long startTime;
    private final long endTime;
    /**
     * Passed to the zip builder and also used as the split threshold.
     */
    private final long maxFileSize;
    private final boolean isNeedUploadLog;
    /**
     * Sent unchanged as the uploadFlag text field of every part.
     */
    private final int uploadFlag;
    /**
     * Posted as a message just before completion when non-empty.
     */
    private final String fbToast;
    private IProgressListener progressListener;

    /**
     * Used for server-initiated collection (push and isNeedUploadLog query): logs are always
     * uploaded, with no upload flag and no toast text.
     */
    public UploadLogTask(String key, String fbId, long startTime, long endTime, long maxFileSize) {
        this(key, fbId, startTime, endTime, maxFileSize, true, 0, null);
    }

    public UploadLogTask(String key, String fbId, long startTime, long endTime, long maxFileSize,
                         boolean isNeedUploadLog, int uploadFlag, String fbToast) {
        this.feedbackKey = key;
        this.fbId = fbId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxFileSize = maxFileSize;
        this.isNeedUploadLog = isNeedUploadLog;
        this.uploadFlag = uploadFlag;
        this.fbToast = fbToast;
    }

    public void setProgressListener(IProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Each call queues another full run, so calling it twice builds and uploads twice.
     */
    public void start() {
        FeedbackTransfer.getInstance(feedbackKey).execute(new Runnable() {
            @Override
            public void run() {
                doUpload();
            }
        });
    }

    private void doUpload() {
        if (!isNeedUploadLog) {
            // The feedback itself is already stored by AddFeedBack; there is nothing more to send.
            finish();
            return;
        }
        // Start time for the cost recorded in every reported outcome.
        long begin = System.currentTimeMillis();
        // Every exit path below sets a result and a cost on this state and then calls reportMetric
        // exactly once.
        ZipFileState zipFileState = new ZipFileState();
        FeedbackStatusPoster.postMessage(progressListener, "UploadLogTask build zip fbId=" + fbId);
        File zipFile = LogHelper.buildLogZip(feedbackKey, fbId, startTime, endTime, maxFileSize,
                true, null, progressListener, zipFileState);
        // A null or missing zip posts an IO error and reports state 3, and finish is skipped. The
        // listener then gets an error but never completion.
        if (zipFile == null || !zipFile.exists()) {
            String msg = "UploadLogTask build zip failed, fbId=" + fbId;
            MTPApi.LOGGER.error(TAG, msg);
            FeedbackStatusPoster.postError(progressListener, IProgressListener.CODE_IO_ERROR, msg);
            zipFileState.setUploadResult(ZipFileState.FileState.UPLOAD_STATE_3);
            zipFileState.setCost(System.currentTimeMillis() - begin);
            zipFileState.reportMetric(fbId);
            return;
        }

        // A zip over the limit is cut into parts no larger than maxFileSize; a limit of zero or
        // less sends the zip whole.
        List<File> parts = new ArrayList<>();
        if (maxFileSize > 0 && zipFile.length() > maxFileSize) {
            parts = FeedbackUtils.cutZipFiles(zipFile, maxFileSize, parts);
        }
        // If cutting yields null or nothing, the whole zip becomes the single part, so the loop
        // below always has at least one part.
        if (parts == null || parts.isEmpty()) {
            parts = new ArrayList<>();
            parts.add(zipFile);
        }

        // Total is the sum of the part sizes. For example, parts of 4 MB and 1 MB give 5 MB, and
        // progress reads 4/5 after part 0.
        long total = 0;
        for (File part : parts) {
            total += part.length();
        }
        FeedbackStatusPoster.postUpdate(progressListener, total);

        long uploaded = 0;
        // uploadPart blocks on each part, so parts go strictly in order. Each part carries its
        // index i and the count.
        for (int i = 0; i < parts.size(); i++) {
            File part = parts.get(i);
            String error = uploadPart(part, i, parts.size());
            // The first failed part ends the run: later parts are not sent, state 2 is reported
            // with the error as the reason, and no completion is posted.
            if (error != null) {
                String msg = "UploadLogTask upload failed, fbId=" + fbId + ", part=" + i + ", error=" + error;
                MTPApi.LOGGER.error(TAG, msg);
                FeedbackStatusPoster.postError(progressListener, IProgressListener.CODE_NETWORK_ERROR, msg);
                zipFileState.setUploadResult(ZipFileState.FileState.UPLOAD_STATE_2);
                zipFileState.setReason(error);
                zipFileState.setCost(System.currentTimeMillis() - begin);
                zipFileState.reportMetric(fbId);
                return;
            }
            // Only finished parts are counted, so progress advances in whole-part steps.
            uploaded += part.length();
            FeedbackStatusPoster.postProgress(progressListener, uploaded, total);
        }

        MTPApi.LOGGER.info(TAG, "UploadLogTask upload success, fbId=" + fbId + ", parts=" + parts.size());
        // State 1 is reached only when every part returned without an error.
        zipFileState.setUploadResult(ZipFileState.FileState.UPLOAD_STATE_1);
        zipFileState.setCost(System.currentTimeMillis() - begin);
        zipFileState.reportMetric(fbId);
        finish();
    }

    private void finish() {
        if (!TextUtils.isEmpty(fbToast)) {
            FeedbackStatusPoster.postMessage(progressListener, fbToast);
        }
        FeedbackStatusPoster.postCompleted(progressListener);
    }

    /**
     * Uploads one part and waits for the answer. Returns null on success, otherwise the error
     * text.
     */
    private String uploadPart(final File part, int index, int count) {
        // Multipart form fields: the feedback, app and user ids, this part's md5, its position as
        // index of count, and the flag.
        final BoundaryFunction.RequestParams params = new BoundaryFunction.RequestParams();
        params.addTextParam("fbId", fbId);
        params.addTextParam("appId", FeedbackUtils.getAppId(feedbackKey));
        params.addTextParam("uid", FeedbackUtils.getFeedbackId(feedbackKey));
        params.addTextParam("md5", FeedbackUtils.getFileMd5(part));
        params.addTextParam("index", String.valueOf(index));
        params.addTextParam("count", String.valueOf(count));
        params.addTextParam("uploadFlag", String.valueOf(uploadFlag));
        try {
            // If the file cannot be opened, that error text is returned and the caller treats the
            // part as failed.
            params.addFile("file", part);
        } catch (FileNotFoundException e) {
            return e.toString();
        }

        // This one-element array lets the callbacks hand the error back; it stays null on success.
        final String[] error = new String[1];
        // Each callback fills error[0] if needed before calling signalDone, so the value is set
        // when the wait ends.
        new SimpleAsyncToSync() {
            @Override
            public void doWork() {
                new FeedbackBoundaryFunction(params) {
                    @Override
                    public void onResponse(Object response, Transporter transporter) {
                        signalDone();
                    }

                    @Override
                    public void onError(DataException e) {
                        error[0] = e.toString();
                        signalDone();
                    }

                    @Override
                    public String getCacheKey() {
                        return null;
                    }

                    @Override
                    public String getUrl() {
                        // The URL is the upload host for this feedback key plus /upload.
                        return FeedbackUtils.getUploadHost(feedbackKey) + "/upload";
                    }

                    @Override
                    public Class getResponseType() {
                        return String.class;
                    }

                    @Override
                    protected Object onReadResponse(NetworkResult networkResult) throws DataException {
                        NetworkResponse networkResponse = (NetworkResponse) networkResult.response;
                        // Decodes with the platform default charset, and gives an empty string
                        // when there is no body.
                        return networkResponse.data == null ? "" : new String(networkResponse.data);
                    }

                    @Override
                    public boolean shouldDeliverInBackground() {
                        // The calling worker thread waits for this answer, so it is not posted
                        // to the main thread.
                        return true;
                    }

                    @Override
                    public int getTimeout() {
                        return UPLOAD_TIMEOUT;
                    }

                    // Left empty; the transporter-form onResponse above is what signals
                    // completion.
                    @Override
                    public void onResponse(Object response, boolean isCached) {

                    }
                }.execute();
            }
        }.execute();
        // Null here means the part uploaded.
        return error[0];
    }
}
