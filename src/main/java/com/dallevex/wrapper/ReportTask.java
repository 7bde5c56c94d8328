/*
 * Sends a periodic heartbeat record to MonitorSDK. The task runs on ReportWorker and reposts
 * itself there every 20 seconds. Each run reads the heartbeat from the WrapperHeartbeatReport
 * singleton, builds a MetricDetail under the heart20 metric and reports it. The cycle stops when
 * no heartbeat is set or when the task has been paused. Pausing only stops the next reschedule: a
 * run that is already queued still reports once.
 */
package com.dallevex.wrapper;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MonitorReport;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

public class ReportTask implements Runnable {
    private static final String LOG_TAG = "ReportTask";
    /**
     * Time the current round was scheduled, used only in the log line. It starts as the
     * constructor value and is moved to each report time before the task reposts itself.
     */
    private long createTime = 0;

    /**
     * volatile so that run, executing on the worker thread, sees pause and resume calls made from
     * other threads.
     */
    private volatile boolean paused = false;

    public ReportTask(long ts) {
        createTime = ts;
    }

    /**
     * Sets the flag only and removes nothing from the worker queue, so a pending run still reports
     * once and then does not repost.
     */
    public synchronized void pause() {
        paused = true;
    }

    /**
     * Clears the flag but does not post the task again; if a run has already returned while
     * paused, the cycle stays stopped until the caller posts the task.
     */
    public synchronized void resume() {
        paused = false;
    }

    @Override
    public void run() {
        // With no heartbeat the method returns before the reschedule step, which ends the cycle.
        if (WrapperHeartbeatReport.getInstance().getHeartbeat() == null) {
            return;
        }
        WrapperHeartbeatReport.Heartbeat heartbeat =
                WrapperHeartbeatReport.getInstance().getHeartbeat();
        MetricDetail metricDetail = buildHeartbeatMetricDetail(heartbeat);
        MonitorSDK.reportMetric(metricDetail);

        long ts = System.currentTimeMillis();
        YCLog.info(
                LOG_TAG, "Wrapper Report, MonitorSDK.request success, createts=" + createTime + ", now= " + ts);
        // The pause check comes after reporting, so the run that sees the flag still sends its
        // record.
        if (paused) {
            return;
        }
        // reschedule the next heartbeat report in 20 seconds
        createTime = ts;
        // 20 * 1000 = 20000 ms. The task reposts this same instance, so its paused flag and
        // createTime carry over to the next round.
        ReportWorker.getInstance().postDelayed(this, 20 * 1000);
    }

    /**
     * Builds the heartbeat record. Unlike the act records it has no act_type dimension; it carries
     * peer, stream, role and auto-switch details taken from the heartbeat.
     */
    private MetricDetail buildHeartbeatMetricDetail(WrapperHeartbeatReport.Heartbeat heartbeat) {
        YCLog.info(LOG_TAG, "trans2MetricDetail, heartBeat=" + heartbeat.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.heart20";
        metricDetail.vDimension = new ArrayList<Dimension>();
        metricDetail.vFiled = new ArrayList<Field>();
        metricDetail.iTS = System.currentTimeMillis();

        Dimension dimension = null;

        dimension = new Dimension("roomid", heartbeat.getRoomId());
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("livetype", String.valueOf(heartbeat.getLivetype()));
        metricDetail.vDimension.add(dimension);

        // All peer uids go into one dimension, as the single string returned by joinPeerUids.
        dimension = new Dimension("peer_uid", heartbeat.joinPeerUids());
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("peer_roomid", heartbeat.getPeerRoomId());
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("stream_type", String.valueOf(heartbeat.getStreamType()));
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("roletype", String.valueOf(heartbeat.getRoleType()));
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("use_autoswitch_publish", String.valueOf(heartbeat.getUseAutoswitchPublish()));
        metricDetail.vDimension.add(dimension);

        dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimension);

        Field field = new Field("temp", 1.0);
        metricDetail.vFiled.add(field);

        return metricDetail;
    }
}
