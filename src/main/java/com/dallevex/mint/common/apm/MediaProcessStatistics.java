/*
 * Collects per-stage media pipeline statistics and sends them to ApmTrackerCore.reportMonitorEvent
 * as strings of key=value; pairs. Callers feed samples through recordData, onFrameCaptured and
 * onFramePushed, which fill per-key MediaProcessData entries in dataMap and put capture gaps in
 * frameIntervals. Each captured frame first calls reportCaptureData, which at most once per
 * reportIntervalMs turns dataMap and the gap list into one report and resets them. Push info,
 * camera-open state and gesture counts are sent at once on their own calls. reset clears the
 * gathered state so the next captured frame starts a fresh window.
 */
package com.dallevex.mint.common.apm;

import android.os.SystemClock;

import com.dallevex.mint.common.apm.data.MediaProcessData;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 采集、推流等各阶段的实时数据统计，按间隔上报
 */
public class MediaProcessStatistics {
    private static final String logTag = "MediaProcessStatistics";

    /**
     * Minimum gap in uptime milliseconds between capture reports; reportCaptureData sends a report
     * only when more than this has passed.
     */
    private int reportIntervalMs = 5000;
    /**
     * One accumulator per report key; the key's name decides how it is fed and printed, see
     * recordData and reportCaptureData.
     */
    private final Map<String, MediaProcessData> dataMap = new ConcurrentHashMap<>();

    /**
     * -1 means unset, and the captureType pair is then left out of reports.
     */
    private int captureType = -1;
    /**
     * The drop percentage is only reported when this is positive.
     */
    private int targetFps = -1;
    /**
     * Uptime of the last capture report; 0 makes the next captured frame report at once.
     */
    private long lastCaptureTime;
    /**
     * Uptime of the previous frame counted for variance, 0 until the first such frame.
     */
    private long lastPushTime;
    /**
     * Gaps in ms between consecutive variance-counted frames, drained by computeCaptureVariance.
     */
    private final List<Long> frameIntervals = new ArrayList<>(150);

    /**
     * Count supplied by the caller; the difference from lastReportGestureCount is what gets
     * reported.
     */
    private long gestureDetectCount = 0;
    private long lastReportGestureCount = 0;
    private boolean gestureType = false;

    public void setReportIntervalMs(int reportIntervalMs) {
        this.reportIntervalMs = reportIntervalMs;
    }

    public void setGestureDetectCount(long count, boolean gestureType){
        this.gestureDetectCount = count;
        this.gestureType = gestureType;
    }

    public void resetGestureDetectCount(){
        this.gestureDetectCount = 0;
        this.lastReportGestureCount = 0;
        MintLog.info(logTag, "resetGestureDetectCount... " );
    }

    public void reportGestureDetectCount(){
        // Skips when nothing was set or the count has not moved since the last report. Example:
        // last reported 10 and count set to 15 reports gestureCount=5.
        if (gestureDetectCount > 0 && gestureDetectCount != lastReportGestureCount ) {
            // A count lower than the last report means the caller's counter restarted, so the
            // whole count is reported: last 15 and count 12 gives 12.
            if (gestureDetectCount < lastReportGestureCount){
                lastReportGestureCount = 0;
            }
            StringBuilder statistics = new StringBuilder();
            if (captureType >= 0) {
                statistics.append(MediaProcessData.captureType).append("=")
                        .append(captureType).append(";");
            }
            statistics.append(MediaProcessData.gestureType).append("=")
                    .append(gestureType?1:0).append(";");
            statistics.append(MediaProcessData.gestureCount).append("=")
                    .append(gestureDetectCount - lastReportGestureCount).append(";");
            lastReportGestureCount = gestureDetectCount;
            // Zeroed so that a repeat call without a new setGestureDetectCount skips instead of
            // reporting again.
            gestureDetectCount = 0 ;
            String string = statistics.toString();
            MintLog.info(logTag, "reportGestureDetectCount data: " + string);
            ApmTrackerCore.getInstance().reportMonitorEvent(string);
        }else {
            MintLog.info(logTag, "reportGestureDetectCount mGestureDetectCount: " +gestureDetectCount +",mLastReportGestureCount:"+lastReportGestureCount);
        }
    }

    public void recordData(String key, long value){
        if (key == null){
            return;
        }

        MediaProcessData processData = dataMap.get(key);
        if (processData == null){
            processData = new MediaProcessData();
            dataMap.put(key, processData);
        }
        // Keys containing Fps count samples against a start time, keys ending in Type keep only
        // the latest value, and all others add up for an average; reportCaptureData prints each
        // kind the same way.
        if (key.contains("Fps")){
            processData.recordSample();
        } else if (key.endsWith("Type")){
            processData.setSingleValue(value);
        } else {
            processData.addValue(value);
        }
    }

    public void setCaptureType(int type){
        captureType = type;
    }

    public void reportCameraOpened(){
        StringBuilder statistics = new StringBuilder();
        statistics.append(MediaProcessData.cameraOpenState).append("=")
                .append(1).append(";");
        ApmTrackerCore.getInstance().reportMonitorEvent(statistics.toString());
    }

    // Capture statistics
    public void setTargetFps(int fps){
        targetFps = fps;
    }

    public void onFrameCaptured(boolean reportVariance){
        // Runs before this frame is recorded, so a report covers frames up to the previous one and
        // the new window starts with this frame.
        reportCaptureData();
        recordData(MediaProcessData.captureFps, 1);

        // The first flagged frame only sets the reference time; each later one adds its gap from
        // the previous flagged frame.
        if (reportVariance) {
            if (lastPushTime == 0) {
                lastPushTime = SystemClock.uptimeMillis();
            } else {
                long pushTime = SystemClock.uptimeMillis();
                frameIntervals.add(pushTime - lastPushTime);
                lastPushTime = pushTime;
            }
        }
    }

    public void onFramePushed(){
        recordData(MediaProcessData.pushFps, 1);
    }

    public void reset(){
        lastCaptureTime = 0;
        lastPushTime = 0;
        frameIntervals.clear();
        // With lastCaptureTime back at 0, the next captured frame reports straight away.
        dataMap.clear();
    }

    // push data
    public void reportPushInfo(String pushType, int width, int height, int rate, boolean autoRate){
        StringBuilder statistics = new StringBuilder();


        statistics.append(MediaProcessData.pushType).append("=")
                .append(pushType).append(";");

        statistics.append(MediaProcessData.width).append("=")
                .append(width).append(";");

        statistics.append(MediaProcessData.height).append("=")
                .append(height).append(";");

        // Rate is divided by 1000 with integer truncation, e.g. 1500000 gives 1500, and is left
        // out when 0.
        if (rate != 0) {
            statistics.append(MediaProcessData.rate).append("=")
                    .append(rate / 1000).append(";");
        }

        // The network type is looked up through the Application held by MintConfig.
        statistics.append(MediaProcessData.netWork).append("=")
                .append(NetworkManager.getNetworkType(MintConfig.getInstance().getApplication())).append(";");

        statistics.append(MediaProcessData.autoRate).append("=")
                .append(autoRate?1:0).append(";");

        String string = statistics.toString();
        MintLog.info(logTag, "data: " + string);
        ApmTrackerCore.getInstance().reportMonitorEvent(string);
    }

    private void reportCaptureData(){
        long now = SystemClock.uptimeMillis();
        // With a 5000 ms interval and the last report at 10000, a frame at 15000 does not report
        // and one at 15001 does.
        if (lastCaptureTime == 0 || now - lastCaptureTime > reportIntervalMs) {
            lastCaptureTime = now;

            StringBuilder statistics = new StringBuilder();

            if (captureType >= 0) {
                statistics.append(MediaProcessData.captureType).append("=")
                        .append(captureType).append(";");
            }

            // Called before the map loop so the variance pair comes before the per-key pairs.
            String varianceStr = computeCaptureVariance();
            if (varianceStr.length() > 0) {
                statistics.append(MediaProcessData.captureVariance).append("=")
                        .append(varianceStr).append(";");
            }
            // 后追加通用数据
            for (Map.Entry<String, MediaProcessData> data: dataMap.entrySet()) {
                if (data == null) continue;

                MediaProcessData processData = data.getValue();
                // Entries with no samples since their last reset are skipped and are not reset.
                if (processData.sampleCount <= 0) continue;

                if (data.getKey().contains("Fps")) {
                    int fps = processData.getFps();
                    // getFps gives -1 before one second of samples; that window is still reset
                    // below, so those samples are dropped.
                    if (fps >= 0) {
                        statistics.append(data.getKey()).append("=")
                                .append(fps).append(";");

                        if (MediaProcessData.captureFps.equals(data.getKey()) && targetFps > 0) {
                            statistics.append(MediaProcessData.captureDropFps).append("=")
                                    .append((int)(100 *(1 - fps/(float)targetFps))).append(";");
                        }
                    }
                } else if (data.getKey().endsWith("Type")) {
                    // Type entries hold the single latest value, not a sum.
                    statistics.append(data.getKey()).append("=")
                            .append(processData.getTotal()).append(";");
                } else {
                    statistics.append(data.getKey()).append("=")
                            .append(processData.getAverage()).append(";");
                }

                // Every counted entry restarts its window here, including Fps entries whose rate
                // was not printed.
                processData.reset();
            }

            // Nothing is sent when no type, variance or counted entry produced a pair.
            if (statistics.length() > 0) {
                String string = statistics.toString();
                MintLog.info(logTag, "data: " + string);
                ApmTrackerCore.getInstance().reportMonitorEvent(string);
            }
        }
    }

    private String computeCaptureVariance(){
        // With fewer than two gaps the list is kept, so its gaps carry into the next report.
        if (frameIntervals.size() <= 1) return "";

        int sum = 0;
        for(long v: frameIntervals){
            sum += v;
        }

        // Integer mean, truncated: gaps 33, 34 and 34 sum to 101 and give 33.
        int average = sum / frameIntervals.size();
        double squaresSum = 0;
        for (Long t: frameIntervals){
            squaresSum += Math.pow(t - average, 2);
        }

        // Sample standard deviation with n-1; for 33, 34, 34 and mean 33 it is sqrt(2/2) = 1.0.
        double stdEst = Math.sqrt(squaresSum / (frameIntervals.size() - 1));

        // 便于上传: 保留前4个字符
        String strVariance = stdEst + "";
        // Truncated to four characters, so 1.0 stays 1.0, 12.3456 becomes 12.3 and 3.14159 becomes
        // 3.14.
        if (strVariance.length() > 4) strVariance = strVariance.substring(0, 4);
        // The gaps are cleared only once a value has been produced.
        frameIntervals.clear();
        return strVariance;
    }
}
