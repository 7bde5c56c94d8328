/*
 * Builds monitoring records for one-off live-session actions and hands them to MonitorSDK: play,
 * publish switch, publish failure, stream disconnect, stream quality switch and failure to fetch
 * the publish config. Every public report method reads the act event held by the
 * WrapperActEventReport singleton and returns silently when none is set. Otherwise it builds a
 * MetricDetail with the matching private builder, passes it to MonitorSDK.reportMetric and logs
 * the time. All builders follow one shape: a metric name, an act_type dimension naming the action,
 * room, live type, network type and app id dimensions, and a single constant field. The report
 * methods keep no state of their own, so they can be called in any order and any number of times.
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

public class ReportAct {
  private static final String LOG_TAG = "ReportAct";

  /**
   * Builds the play record, which is the only one filed under the client metric name; the other
   * builders share "yspwl.bu.live.user.act". It is also the only builder that copies the event's
   * stream-manage and HLS flags.
   */
  private MetricDetail buildPlayMetricDetail(WrapperActEventReport.ActEvent actEvent) {
    YCLog.info(LOG_TAG, "trans2MetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    // Records from this builder go under a different metric name from the other five, so queries
    // against the shared user.act metric do not see play events.
    metricDetail.sMetricName = "yspwl.bu.live.client.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    // The timestamp is taken when the record is built, not when the action happened, so it
    // reflects the moment the report method was called.
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    // act_type always comes first and tells the action kinds apart, which matters most for the
    // five builders that share one metric name.
    dimension = new Dimension("act_type", "play_type");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    // Numeric and boolean event values are turned into text with String.valueOf because dimensions
    // hold strings; for example a uid of 12345 becomes "12345".
    dimension = new Dimension("anchoruid", String.valueOf(actEvent.getAnchorUid()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    // Network type is read from MonitorReport at report time, not stored in the event, so it
    // describes the connection when the record is built.
    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("sre_streammanage", String.valueOf(actEvent.getSreStreammanage()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("sre_streamhls", String.valueOf(actEvent.getSreStreamhls()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("use_streammanage", String.valueOf(actEvent.getUseStreammanage()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("change_streammanage", String.valueOf(actEvent.getChangeStreammanage()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("first_not_match", String.valueOf(actEvent.getFirstNotMatch()));
    metricDetail.vDimension.add(dimension);

    // The app id comes from the HYMedia singleton, not from the event, so every record carries the
    // id of the running app.
    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    // Each record carries one field, "temp", fixed at 1.0; all the information that varies between
    // records is in the dimensions.
    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Builds the publish-switch record: the common dimensions plus the source URL, the target URL
   * and the switch info from the event.
   */
  private MetricDetail buildSwitchPublishMetricDetail(
      WrapperActEventReport.ActEvent actEvent) {
    YCLog.info(LOG_TAG, "trans2MetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.sMetricName = "yspwl.bu.live.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    dimension = new Dimension("act_type", "switch_publish");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    // The URLs and switch info are already strings in the event and are passed to the dimension
    // unchanged.
    dimension = new Dimension("switch_from_url", actEvent.getSwitchFromUrl());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("switch_to_url", actEvent.getSwitchToUrl());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("switch_info", actEvent.getSwitchInfo());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Builds the publish-failure record. The error code, stream type, switching flag and extra info
   * come from the caller rather than from the event; only room and live type are read from the
   * event.
   */
  private MetricDetail buildPublishFailedMetricDetail(
      WrapperActEventReport.ActEvent actEvent, boolean isSwitching, int streamType, int error,
      String publishExtraInfo) {
    YCLog.info(LOG_TAG, "publishFailedMetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.sMetricName = "yspwl.bu.live.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    dimension = new Dimension("act_type", "publish_failed");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    // The error code is written as decimal text; for example -1 becomes "-1".
    dimension = new Dimension("publish_error_code", String.valueOf(error));
    metricDetail.vDimension.add(dimension);

    // The boolean becomes "true" or "false".
    dimension = new Dimension("is_switching", String.valueOf(isSwitching));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("stream_type", String.valueOf(streamType));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("publish_info", publishExtraInfo);
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Builds the stream-disconnect record. It has the same caller-supplied values as the publish
   * failure except is_switching, and it adds stream_type before the error code.
   */
  private MetricDetail buildStreamDisconnectedMetricDetail(
      WrapperActEventReport.ActEvent actEvent, int streamType, int error, String publishExtraInfo) {
    YCLog.info(LOG_TAG, "streamDisconnectedMetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.sMetricName = "yspwl.bu.live.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    dimension = new Dimension("act_type", "stream_disconnected");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("stream_type", String.valueOf(streamType));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("publish_error_code", String.valueOf(error));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("publish_info", publishExtraInfo);
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Builds the stream-quality-switch record. The caller's switch result and stream type are added,
   * and the source and target URLs are taken from the event.
   */
  private MetricDetail buildSwitchStreamQualityMetricDetail(
      WrapperActEventReport.ActEvent actEvent, int res, int streamType, String publishExtraInfo) {
    YCLog.info(LOG_TAG, "switchStreamQualityMetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.sMetricName = "yspwl.bu.live.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    dimension = new Dimension("act_type", "switch_stream_quality");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    // The caller's result code is stored as decimal text under switch_res.
    dimension = new Dimension("switch_res", String.valueOf(res));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("stream_type", String.valueOf(streamType));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("publish_info", publishExtraInfo);
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("switch_from_url", actEvent.getSwitchFromUrl());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("switch_to_url", actEvent.getSwitchToUrl());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Builds the config-fetch failure record, which has the fewest dimensions: act_type, app id,
   * room, live type and network type. Here the app id comes second rather than last.
   */
  private MetricDetail buildGetPublishConfFailMetricDetail(WrapperActEventReport.ActEvent actEvent) {
    YCLog.info(LOG_TAG, "getPublishConfFailMetricDetail, actEvent=" + actEvent.toString());
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.sMetricName = "yspwl.bu.live.user.act";
    metricDetail.vDimension = new ArrayList<Dimension>();
    metricDetail.vFiled = new ArrayList<Field>();
    metricDetail.iTS = System.currentTimeMillis();

    Dimension dimension = null;
    dimension = new Dimension("act_type", "get_publish_config_fail");
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("roomid", actEvent.getRoomId());
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("livetype", String.valueOf(actEvent.getLivetype()));
    metricDetail.vDimension.add(dimension);

    dimension = new Dimension("networktype", MonitorReport.getNetWorkType());
    metricDetail.vDimension.add(dimension);

    Field field = new Field("temp", 1.0);
    metricDetail.vFiled.add(field);
    return metricDetail;
  }

  /**
   * Sends a play record for the current act event; does nothing if no event is set.
   */
  public void reportPlay() {
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }

    // The event is read from the singleton again here, separately from the null check above.
    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail = buildPlayMetricDetail(actEvent);
    // Reporting runs on the caller's thread; nothing in this class posts work to ReportWorker.
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }

  public void reportSwitchPublish() {
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }

    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail = buildSwitchPublishMetricDetail(actEvent);
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }

  /**
   * Sends a publish-failure record built from the current event and the given failure details.
   */
  public void reportPublishFailed(boolean isSwitching, int streamType, int error,
      String publishExtraInfo) {
    // The arguments are logged before the null check, so the call is recorded in the log even when
    // no record can be sent.
    YCLog.info(LOG_TAG, "reportPublishFailed isSwitching:" + isSwitching
        + " streamType:" + streamType + " error:" + error + " publishExtraInfo:" + publishExtraInfo);
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }

    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail =
        buildPublishFailedMetricDetail(actEvent, isSwitching, streamType, error, publishExtraInfo);
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }

  /**
   * Sends a stream-disconnect record; like the method above, it logs its arguments before checking
   * for an event.
   */
  public void reportStreamDisconnected(int streamType, int error, String publishExtraInfo) {
    YCLog.info(LOG_TAG, "reportStreamDisconnected streamType:" + streamType
        + " errorCode:" + error + " publishExtraInfo:" + publishExtraInfo);
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }

    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail =
        buildStreamDisconnectedMetricDetail(actEvent, streamType, error, publishExtraInfo);
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }

  /**
   * Sends a stream-quality-switch record built from the given result, the stream type and the
   * event's URLs.
   */
  public void reportSwitchStreamQuality(int res, int streamType, String publishExtraInfo) {
    YCLog.info(LOG_TAG, "reportSwitchStreamQuality res:" + res
        + " streamType:" + streamType + " publishExtraInfo:" + publishExtraInfo);
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }

    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail =
        buildSwitchStreamQualityMetricDetail(actEvent, res, streamType, publishExtraInfo);
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }

  /**
   * Sends the config-fetch failure record; the entry log line is written even when there is no
   * event.
   */
  public void reportGetPublishConfigFail() {
    YCLog.info(LOG_TAG, "reportGetPublishConfigFail");
    if (WrapperActEventReport.getInstance().getActEvent() == null) {
      return;
    }
    WrapperActEventReport.ActEvent actEvent = WrapperActEventReport.getInstance().getActEvent();
    MetricDetail metricDetail = buildGetPublishConfFailMetricDetail(actEvent);
    MonitorSDK.reportMetric(metricDetail);

    YCLog.info(
        LOG_TAG, "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
  }
}
