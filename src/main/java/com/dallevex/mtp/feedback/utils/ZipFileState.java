/*
 * Records the outcome of building and uploading a log zip and reports it as the
 * "mtp.feedback.upload.metric" monitor metric. The state, sub-state, upload result and cost are
 * static fields, so every instance's getters and setters share one set of values, while reason
 * belongs to each instance. Values start at STATE_1, SUB_STATE_1, UPLOAD_STATE_1 and 0, and they
 * keep whatever was last set until another setter runs. reportMetric reads them all at call time,
 * so setters must run before it.
 */
package com.dallevex.mtp.feedback.utils;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;

/**
 * @Description 日志压缩过程中的状态定义，用于上报异常时判断压缩文件的异常原因
 */
public class ZipFileState {
    //压缩状态，取值见 FileState.STATE_*
    private static int zipFileState = FileState.STATE_1;

    //子状态，取值见 FileState.SUB_STATE_*
    private static int subZipFileState = FileState.SUB_STATE_1;
    //上传结果，取值见 FileState.UPLOAD_STATE_*
    private static int uploadResult = FileState.UPLOAD_STATE_1;

    //异常原因，随指标一起上报
    private String reason;
    //耗时，随指标一起上报
    private static long cost = 0L;

    public int getZipFileState() {
        return zipFileState;
    }

    /**
     * Writes through the class name because the parameter shadows the static field; the new value
     * is seen by every instance.
     */
    public void setZipFileState(int zipFileState) {
        ZipFileState.zipFileState = zipFileState;
    }

    public int getSubZipFileState() {
        return subZipFileState;
    }

    public void setSubZipFileState(int subZipFileState) {
        ZipFileState.subZipFileState = subZipFileState;
    }

    public String getReason() {
        return reason;
    }

    /**
     * The only per-instance value; a reason set on one instance is not seen by reportMetric on
     * another.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(int uploadResult) {
        ZipFileState.uploadResult = uploadResult;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        ZipFileState.cost = cost;
    }

    /**
     * Reason, current time and cost go in as string dimensions. The three codes, the product id
     * and a debug flag go in as fields. A product id that parseLongOrDefault cannot parse is
     * reported as 0.
     */
    public void reportMetric(final String productId) {
        MTPApi.LOGGER.info("reportFeedkbackMetric", "fbId = " + productId);
        MonitorReqData monitorReqData = new MonitorReqData();
        monitorReqData.metricName = "mtp.feedback.upload.metric";
        monitorReqData.dimensions.add(new MonitorReqData.DimensionWrapper("reason",reason));
        monitorReqData.dimensions.add(new MonitorReqData.DimensionWrapper("report_time", String.valueOf(System.currentTimeMillis())));
        monitorReqData.dimensions.add(new MonitorReqData.DimensionWrapper("cost", String.valueOf(cost)));

        monitorReqData.fields.add(new MonitorReqData.FieldWrapper("zip_file_state", zipFileState));
        monitorReqData.fields.add(new MonitorReqData.FieldWrapper("sub_zip_file_state", subZipFileState));
        monitorReqData.fields.add(new MonitorReqData.FieldWrapper("upload_result", uploadResult));
        monitorReqData.fields.add(new MonitorReqData.FieldWrapper("_bid", FeedbackUtils.parseLongOrDefault(productId ,0)));
        // is_debug is 1.0 when isReportEnabled(null) is true, otherwise 2.0.
        if(FeedbackUtils.isReportEnabled(null)){
            monitorReqData.fields.add(new MonitorReqData.FieldWrapper("is_debug", 1.0));
        }else{
            monitorReqData.fields.add(new MonitorReqData.FieldWrapper("is_debug", 2.0));
        }
        MTPApi.MONITOR.report(monitorReqData);
    }

    /**
     * Integer codes held by the fields above: STATE_* for the zip state, SUB_STATE_* for the
     * sub-state and UPLOAD_STATE_* for the upload result. LogHelper sets STATE_2 when zipping
     * throws.
     */
    public class FileState {
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
        public static final int SUB_STATE_1 = 1;
        public static final int SUB_STATE_2 = 2;
        public static final int SUB_STATE_3 = 3;
        public static final int UPLOAD_STATE_1 = 1;
        public static final int UPLOAD_STATE_2 = 2;
        public static final int UPLOAD_STATE_3 = 3;
        public static final int STATE_NONE = -1;
    }
}
