/*
 * Measures playback startup. onJoinChannel, onPullStreamStart and onSetVideoLayout record
 * wall-clock timestamps. When a first-frame message is handled on the collector thread, the time
 * since join is reported as the loadTimeOut metric, along with its UI, layout and pull-stream
 * parts. onPullStreamStart also schedules a black-screen message 10 seconds out, and the first
 * frame moves that message to run at once. So the blackscreen metric reports 0 when a frame was
 * rendered and 1 when the timeout expires first. Timestamps are cleared after each report and on
 * stream stop, so another onJoinChannel is needed before the next load time is measured.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 主要是用来实现回放的首帧加载时长，秒开率
 */

public class NiMoPlaybackVideoLoadStatusCollector extends NiMoVideoCollector implements NiMoVideoLoadStatus {
    private static final String FIELD_VALUE = "value";
    private static final String FIELD_UI_TIME_VALUE = "ui_value";
    private static final String FIELD_VIDEO_TIME_VALUE = "video_value";
    private static final String FIELD_LAYOUT_TIME_VALUE  = "layout_value";
    private static final String CDN_NODE_IP = "cdn_node_ip";
    private static final String LOAD_TIME_OUT_KEY = "loadTimeOut";
    private static final String BLACK_SCREEN_KEY = "blackscreen";
    public static final String TAG = "PlaybackLoadStatus";
    /**
     * Set by onFirstKeyFrame and cleared by onPullStreamStart; onBlackScreen reads it to choose
     * between 0 and 1.
     */
    private boolean mVideoRender = false;
    /**
     * The m...Time fields are raw System.currentTimeMillis() stamps where 0 means "not seen yet";
     * the m...Value fields below are the durations derived from them in onFirstKeyFrame.
     */
    private long mJoinChannelTime;
    private long mStartPullSteamTime;
    private long mSetVideoLayoutTime;
    private long mUiTimeValue;
    private long mPullStreamTimeValue;
    private long mSetVideoLayoutValue;
    //停止采集
    private boolean pauseCollect = false;

    @Override
    protected String onCollectorName() {
        return "playbackVideoLoadStatus";
    }

    @Override
    public void doCollect(Message message) {
        LogUtil.error(TAG, "doCollect: " + isEnabled + " " + pauseCollect + " " + message.what);
        // isEnabled comes from the "enabled" config flag; while it is false, both playback events
        // are dropped here.
        if(!isEnabled){
            return;
        }

        if (!pauseCollect) {
            int messageType = message.what;
            // The frame time is taken when the message is handled on the handler thread, so any
            // queueing delay is counted in the load time.
            long messageTime = System.currentTimeMillis();
            if (messageType == SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT) {
                onFirstKeyFrame("FirstKeyFrame", messageTime);
            } else if (messageType == SEND_PLAYBACK_BLACK_SCREEN_EVENT) {
                onBlackScreen();
            }
        }
    }

    @Override
    protected void doDimensionParams(Map<String, String> dimensionParams) {

    }

    @Override
    protected boolean doFilter(Message message) {
        // Only the two playback events reach doCollect; every other message type on the shared
        // handler is ignored by this collector.
        return (message.what == SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT
                || message.what == SEND_PLAYBACK_BLACK_SCREEN_EVENT);
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        // No message is queued when dimension params are set, because setDimensionParams skips a
        // null message paired with SEND_NO_MESSAGE_EVENT.
        return Pair.create(null, SEND_NO_MESSAGE_EVENT);
    }

    @Override
    public void onJoinChannel() {
        // Starting point of every duration; onFirstKeyFrame does nothing while this is 0.
        mJoinChannelTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onJoinChannel: " + mJoinChannelTime);
    }

    @Override
    public void onRenderBegin() {
    }

    @Override
    public void onRenderEnd() {
    }

    @Override
    public void onPullStreamConnect(String url, long pullStreamConnectTime) {
    }

    @Override
    public void onPullStreamStart(int sliveType) {
        // sliveType is static in the base class, so every collector instance sees the last value
        // set; only 1, 2 and 3 add a biz_type dimension.
        this.sliveType = sliveType;
        // A new pull starts unrendered, so a black-screen check that fires before the first frame
        // reports 1.
        mVideoRender = false;
        mStartPullSteamTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onPullStreamStart: " + mStartPullSteamTime);
        // Any earlier pending black-screen message is removed first, so only the check for the
        // latest pull stays queued.
        sendDelayEmptyMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT, 10000);
    }

    /**
     * 设置 ui 界面的时间戳
     */
    @Override
    public void onSetVideoLayout() {
        mSetVideoLayoutTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onSetVideoLayout: " + mSetVideoLayoutTime);
    }

    @Override
    public void onVideoStreamStop() {
        /** 断流清空相关数值 */
        removeUploadMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT);
        // With the join time at 0, a first-frame message handled after the stop is ignored until
        // the next onJoinChannel.
        mJoinChannelTime = 0;
        mStartPullSteamTime = 0;
        mSetVideoLayoutTime = 0;
        mUiTimeValue = 0;
        mValue = 0;
        mPullStreamTimeValue = 0;
        mSetVideoLayoutValue = 0;
    }

    /**
     * Builds and reports one load-time metric per join. The durations are chosen by which stamps
     * exist and are clamped at 0, while the total is always frame time minus join time. All stamps
     * are then zeroed.
     */
    public void onFirstKeyFrame(String firstKeyFrame, long firstKeyFrameTime) {
        if (mJoinChannelTime == 0) {
            return;
        }
        //总的视频加载时间
        long totalTime = firstKeyFrameTime - mJoinChannelTime;
        // Neither pull start nor layout seen: the whole wait counts as pull-stream time. With
        // layout set, e.g. join 1000, pull start 1300, layout 1500, frame 2100: pull-stream 600,
        // layout 200, UI 500, total 1100.
        if (mSetVideoLayoutTime == 0 && mStartPullSteamTime == 0) {
            mUiTimeValue =  0;
            mPullStreamTimeValue = firstKeyFrameTime - mJoinChannelTime;
            mSetVideoLayoutValue = 0;
        } else if (mSetVideoLayoutTime == 0) {
            // Pull start seen without layout, e.g. join 1000, pull start 1300, frame 2100: UI 300,
            // pull-stream 800, layout 0.
            mUiTimeValue = mStartPullSteamTime - mJoinChannelTime;
            mPullStreamTimeValue = firstKeyFrameTime - mStartPullSteamTime;
            mSetVideoLayoutValue = 0;
        } else {
            //视频拉流开始时间
            mPullStreamTimeValue = firstKeyFrameTime - mSetVideoLayoutTime;
            //视频layout 配置的时间
            mSetVideoLayoutValue = mStartPullSteamTime == 0 ? 0 : mSetVideoLayoutTime - mStartPullSteamTime;
            //UI 加载的时间
            mUiTimeValue = mSetVideoLayoutTime - mJoinChannelTime;
        }
        //异常处理
        if (mUiTimeValue < 0) {
            // Stamps recorded out of order give negative parts, e.g. layout before pull start, and
            // these are reported as 0 rather than negative.
            mUiTimeValue = 0;
        }

        if (mSetVideoLayoutValue < 0) {
            mSetVideoLayoutValue = 0;
        }

        if (mPullStreamTimeValue < 0) {
            mPullStreamTimeValue = 0;
        }

        // The total is not clamped, so a first frame stamped before the join would report a
        // negative value.
        mValue = totalTime;

        // Marking the frame rendered and rescheduling the black-screen message with delay 0 makes
        // it report 0 right after this metric, replacing the 10-second check.
        mVideoRender = true;
        /** 立即上报黑屏数据 */
        sendDelayEmptyMessage(SEND_PLAYBACK_BLACK_SCREEN_EVENT, 0);
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Field> fieldArrayList = new ArrayList<>();
        // Reported under the metric name loadTimeOut in the collector's namespace, "Video" by
        // default.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, LOAD_TIME_OUT_KEY);

        Field uiTimeField = new Field();
        uiTimeField.sName = FIELD_UI_TIME_VALUE;
        uiTimeField.fValue = mUiTimeValue;
        fieldArrayList.add(uiTimeField);

        Field pullStreamTimeField = new Field();
        pullStreamTimeField.sName = FIELD_VIDEO_TIME_VALUE;
        pullStreamTimeField.fValue = mPullStreamTimeValue;
        fieldArrayList.add(pullStreamTimeField);

        Field layoutTimeField = new Field();
        layoutTimeField.sName = FIELD_LAYOUT_TIME_VALUE;
        layoutTimeField.fValue = mSetVideoLayoutValue;
        fieldArrayList.add(layoutTimeField);

        dimensions.add(new Dimension("player_version", "hy"));

        Field field = new Field();
        field.sName = FIELD_VALUE;
        field.fValue = mValue;
        fieldArrayList.add(field);

        // Dimensions, including player_version, are attached only when dimension params were set
        // and non-empty; otherwise the metric carries fields alone.
        if (null != dimensionParams && dimensionParams.size() > 0) {
            if (sliveType == 1) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "1"));
            } else if (sliveType == 2) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "2"));
            } else if (sliveType == 3) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "3"));
            }

            //拉流
            dimensions.add(new Dimension("stream_type", "1"));
            // cdnIp resolves the host of the full URL by DNS on the handler thread and yields
            // "none" when there is no URL or the lookup fails.
            dimensions.add(new Dimension(CDN_NODE_IP, cdnIp()));

            // Each caller and common parameter becomes one more dimension, added after the fixed
            // ones.
            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                dimensions.add(new Dimension(key, value));

            }
            metricDetail.setVDimension(dimensions);
        }
        LogUtil.error(TAG, "totalTime: " +
                "uiTime: " +
                "pullStreamTime: " +
                "mSetVideoLayoutTime:" +
                mValue + " " + mUiTimeValue + " " + mPullStreamTimeValue + " " + mSetVideoLayoutValue + " "
        );
        LogUtil.errorFormatted(TAG, "mShouldUpload: metricName:%s,dimensions:%s fieldArrayList:%s", metricDetail.sMetricName, dimensions.toString(), fieldArrayList.toString());

        metricDetail.setVFiled(fieldArrayList);
        MonitorSDK.reportMetric(metricDetail);

        // Clearing the stamps means one join produces at most one load-time report.
        mJoinChannelTime = 0;
        mStartPullSteamTime = 0;
        mSetVideoLayoutTime = 0;
        mUiTimeValue = 0;
        mValue = 0;
        mPullStreamTimeValue = 0;
        mSetVideoLayoutValue = 0;
    }

    /**
     * Runs either 10 seconds after pull start or right after the first frame. It reports 1 if no
     * frame has rendered since the last pull start and 0 otherwise, with the same dimension rules
     * as the load-time metric.
     */
    private void onBlackScreen() {
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, BLACK_SCREEN_KEY);
        if (mVideoRender) {
            mValue = 0;
        } else {
            mValue = 1;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Field> fieldArrayList = new ArrayList<>();
        dimensions.add(new Dimension("player_version", "hy"));

        Field field = new Field();
        field.sName = FIELD_VALUE;
        field.fValue = mValue;
        fieldArrayList.add(field);

        if (null != dimensionParams && dimensionParams.size() > 0) {
            if (sliveType == 1) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "1"));
            } else if (sliveType == 2) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "2"));
            } else if (sliveType == 3) {
                dimensions.add(new Dimension(LIVING_ROOM_TYPE, "3"));
            }
            dimensions.add(new Dimension(CDN_NODE_IP, cdnIp()));

            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                // A requiredUpload entry equal to "true", ignoring case, sets mShouldUpload as
                // setDimensionParams does.
                if (FIELD_UPLOAD_NAME.equalsIgnoreCase(key) && "true".equalsIgnoreCase(value)) {
                    mShouldUpload = true;
                }
                dimensions.add(new Dimension(key, value));
            }
            metricDetail.setVDimension(dimensions);
        }
        metricDetail.setVFiled(fieldArrayList);
        MonitorSDK.reportMetric(metricDetail);
    }


}
