/*
 * Measures how long a live stream takes from joining a channel to its first rendered key frame,
 * splits that time into phases, and reports whether a black screen occurred. The callbacks
 * onJoinChannel, onPullStreamStart and onSetVideoLayout record timestamps, and onPullStreamStart
 * also requests a delayed black-screen message. doCollect sends each accepted message either to
 * onFirstKeyFrame, which works out the phase durations and reports the "loadTimeOut" metric, or to
 * onBlackScreen, which reports 1 when nothing has rendered. The timestamps are shared state in
 * which zero means "not recorded", and both onFirstKeyFrame and onVideoStreamStop reset them.
 * onPause and onResume switch all collection off and on.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoRenderStartBack;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class NiMoVideoLoadStatusCollector extends NiMoVideoCollector implements NiMoVideoLoadStatus {
    public static final String TAG = "VideoStatusCollector";

    private static final String BLACK_SCREEN_KEY = "blackscreen";
    private static final String LOAD_TIME_OUT_KEY = "loadTimeOut";
    /**
     * Zero means no join is pending, and onFirstKeyFrame ignores frames while it is zero.
     */
    private long mJoinChannelTime;
    /**
     * Cleared when a pull starts and set by the first key frame; onBlackScreen reads it to choose
     * between 0 and 1.
     */
    private boolean mVideoRender = false;
    private long mUiTimeValue;
    private long mPullStreamTimeValue;
    private long mSetVideoLayoutValue;
    private long mStartPullSteamTime;
    private long mSetVideoLayoutTime;
    /**
     * Set by onPause; while it is true doCollect drops every message.
     */
    private boolean pauseCollect = false;

    private static final String FIELD_VALUE = "value";
    private static final String FIELD_UI_TIME_VALUE = "ui_value";
    private static final String FIELD_VIDEO_TIME_VALUE = "video_value";
    private static final String FIELD_LAYOUT_TIME_VALUE = "layout_value";
    private static final String CDN_NODE_IP = "cdn_node_ip";

    /**
     * Milliseconds, because it is compared against differences of System.currentTimeMillis values.
     */
    public static final int BLACK_SCREEN_TIME_OUT = 10000;


    @Override
    public void doCollect(Message message) {
        LogUtil.error(TAG, "doCollect: " + isEnabled + " " + pauseCollect + " " + message.what);
        if (!isEnabled) {
            return;
        }
        if (pauseCollect) {
            return;
        }
        int mType = message.what;
        long mCurrentTime = System.currentTimeMillis();
        LogUtil.error(TAG, "Current upload type: " + mType + " " + mCurrentTime);
        // When the message carries the renderer's own timestamp, that value replaces the arrival
        // time, so the measured duration ends at render time rather than when this handler ran.
        if (message.obj instanceof NiMoRenderStartBack) {
            mCurrentTime = ((NiMoRenderStartBack) message.obj).renderStartTime;
        }
        LogUtil.error(TAG, "Current upload type: " + mType + " " + mCurrentTime);
        switch (mType) {

            // first key frame rendered
            case SEND_VIDEO_FIRST_FRAME_EVENT:
                onFirstKeyFrame("FirstKeyFrame", mCurrentTime);
                break;
            // black screen check
            case SEND_BLACK_SCREEN_EVENT:
                onBlackScreen();
                break;
        }
    }

    @Override
    public void onJoinChannel() {
        mJoinChannelTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onJoinChannel: " + mJoinChannelTime);
    }

    @Override
    public void onPullStreamStart(int liveType) {
        // The live type is kept for the biz_type dimension; only the values 1, 2 and 3 produce
        // that dimension.
        sliveType = liveType;
        // Resetting the flag here means the black-screen check for this pull reports 1 unless a
        // first frame arrives before it.
        mVideoRender = false;
        mStartPullSteamTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onPullStreamStart: " + mStartPullSteamTime);
        // Requests the black-screen check BLACK_SCREEN_TIME_OUT after the pull starts;
        // onFirstKeyFrame may request it sooner, and onVideoStreamStop removes it.
        sendDelayEmptyMessage(SEND_BLACK_SCREEN_EVENT, BLACK_SCREEN_TIME_OUT);
    }

    @Override
    public void onPullStreamConnect(String url, long delay) {

    }


    @Override
    public void onSetVideoLayout() {
        mSetVideoLayoutTime = System.currentTimeMillis();
        LogUtil.error(TAG, "onSetVideoLayout: " + mSetVideoLayoutTime);
    }

    @Override
    public void onVideoStreamStop() {
        // The pending check is removed first so that a stopped stream is not reported as a black
        // screen; zeroing the timestamps makes the next first frame ignored until a new join is
        // recorded.
        removeUploadMessage(SEND_BLACK_SCREEN_EVENT);
        mJoinChannelTime = 0;
        mStartPullSteamTime = 0;
        mSetVideoLayoutTime = 0;
        mUiTimeValue = 0;
        mValue = 0;
        mPullStreamTimeValue = 0;
        mSetVideoLayoutValue = 0;
    }

    @Override
    public void onRenderBegin() {

    }

    @Override
    public void onRenderEnd() {

    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {

    }


    @Override
    protected boolean doFilter(Message message) {
        int type = message.what;
        return type == SEND_VIDEO_FIRST_FRAME_EVENT ||
                type == SEND_BLACK_SCREEN_EVENT;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_NO_MESSAGE_EVENT);
    }

    @Override
    protected String onCollectorName() {
        return "videoLoadStatus";
    }

    public void onFirstKeyFrame(String event_key, long currentTime) {
        if (mJoinChannelTime == 0) {
            //不是加入房间后的第一帧，不处理
            return;
        }
        // The total is always measured from the join, whichever phase timestamps exist.
        long totalTime = (currentTime - mJoinChannelTime);
        // The phase split depends on which timestamps exist. For example, join 1000, pull 1500,
        // layout 1800 and frame 2600 give a total of 1600, ui_value 800 (join to layout),
        // layout_value 300 (pull to layout) and video_value 800 (layout to frame). With neither
        // pull nor layout recorded, the whole 1600 goes into video_value.
        if (mSetVideoLayoutTime == 0 && mStartPullSteamTime == 0) {
            mUiTimeValue = 0;
            mPullStreamTimeValue = (currentTime - mJoinChannelTime);
            mSetVideoLayoutValue = 0;
        } else {
            if (mSetVideoLayoutTime == 0) {
                // With a pull start but no layout, the same numbers give ui_value 500 (join to
                // pull) and video_value 1100 (pull to frame).
                mUiTimeValue = mStartPullSteamTime - mJoinChannelTime;
                mPullStreamTimeValue = (currentTime - mStartPullSteamTime);
                mSetVideoLayoutValue = 0;
            } else {
                mPullStreamTimeValue = currentTime - mSetVideoLayoutTime;
                // If a layout was recorded without a pull start, layout_value is 0 rather than a
                // difference taken from zero.
                mSetVideoLayoutValue = mStartPullSteamTime == 0 ? 0 : mSetVideoLayoutTime - mStartPullSteamTime;
                mUiTimeValue = mSetVideoLayoutTime - mJoinChannelTime;
            }
        }

        // Negative phases, such as a layout recorded before the pull started, are clamped to 0;
        // the total is not clamped.
        if (mUiTimeValue < 0) {
            mUiTimeValue = 0;
        }
        if (mSetVideoLayoutValue < 0) {
            mSetVideoLayoutValue = 0;
        }
        if (mPullStreamTimeValue < 0) {
            mPullStreamTimeValue = 0;
        }
        mValue = totalTime;
        mVideoRender = true;
        // A frame that arrives within the timeout triggers the black-screen check at once, so it
        // reports 0 early. With no pull start recorded the difference is the whole timestamp, so
        // no early check is sent.
        if (currentTime - mStartPullSteamTime < BLACK_SCREEN_TIME_OUT) {
            sendDelayEmptyMessage(SEND_BLACK_SCREEN_EVENT, 0);
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Field> fields = new ArrayList<>();
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, LOAD_TIME_OUT_KEY);
        Field field = new Field();
        field.sName = FIELD_UI_TIME_VALUE;
        field.fValue =
                (double) mUiTimeValue;
        fields.add(field);

        Field pullField = new Field();
        pullField.sName = FIELD_VIDEO_TIME_VALUE;
        pullField.fValue = (double) mPullStreamTimeValue;
        fields.add(pullField);

        Field setVideoField = new Field();
        setVideoField.sName = FIELD_LAYOUT_TIME_VALUE;
        setVideoField.fValue = (double) mSetVideoLayoutValue;
        fields.add(setVideoField);

        // player_version goes into this list, but the list is attached only when dimensionParams
        // is non-empty; otherwise the metric carries no dimensions at all.
        dimensions.add(new Dimension("player_version", "hy"));

        Field totalField = new Field();
        totalField.sName = FIELD_VALUE;
        totalField.fValue = mValue;
        fields.add(totalField);

        if (dimensionParams != null && dimensionParams.size() > 0) {
            if (sliveType == 1) {
                dimensions.add(new Dimension("biz_type", "1"));
            } else if (sliveType == 2) {
                dimensions.add(new Dimension("biz_type", "2"));
            } else if (sliveType == 3) {
                dimensions.add(new Dimension("biz_type", "3"));
            }
            String cdnNodeIp = cdnIp();
            dimensions.add(new Dimension(CDN_NODE_IP, cdnNodeIp));
            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                final Dimension dimension = new Dimension(key, value);
                dimensions.add(dimension);
            }
            metricDetail.setVDimension(dimensions);
            LogUtil.error(TAG, "totalTime: uiTime: pullStreamTime: mSetVideoLayoutTime:" +
                    mValue + " " + mUiTimeValue + " " +
                    mPullStreamTimeValue + " " + mSetVideoLayoutValue + " from: " + dimensionParams.get("from"));
        }
        // Fields are always attached, so the durations are reported even when there are no
        // dimensions.
        metricDetail.setVFiled(fields);

        MonitorSDK.reportMetric(metricDetail);
        // Clearing after the report makes mJoinChannelTime zero again, so a later frame in the
        // same session is not reported twice.
        mJoinChannelTime = 0;
        mStartPullSteamTime = 0;
        mSetVideoLayoutTime = 0;
        mUiTimeValue = 0;
        mValue = 0;
        mPullStreamTimeValue = 0;
        mSetVideoLayoutValue = 0;
    }


    /**
     * Reports 0 when a frame has rendered since the pull started and 1 otherwise; doCollect calls
     * it whenever the delayed or early black-screen message arrives.
     */
    private void onBlackScreen() {
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, BLACK_SCREEN_KEY);
        if (mVideoRender) {
            mValue = 0;
        } else {
            mValue = 1;
        }
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Field> fields = new ArrayList<>();
        dimensions.add(new Dimension("player_version", "hy"));

        Field totalField = new Field();
        totalField.sName = FIELD_VALUE;
        totalField.fValue = mValue;
        fields.add(totalField);

        if (dimensionParams != null && dimensionParams.size() > 0) {
            if (sliveType == 1) {
                dimensions.add(new Dimension("biz_type", "1"));
            } else if (sliveType == 2) {
                dimensions.add(new Dimension("biz_type", "2"));
            } else if (sliveType == 3) {
                dimensions.add(new Dimension("biz_type", "3"));
            }
            String cdnNodeIp = cdnIp();
            dimensions.add(new Dimension(CDN_NODE_IP, cdnNodeIp));
            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                // An entry "requiredUpload" whose value is "true" (case ignored) turns on the
                // inherited mShouldUpload flag, which this class never turns off; the entry is
                // still sent as a dimension.
                if ("requiredUpload".equalsIgnoreCase(key)) {
                    if ("true".equalsIgnoreCase(value)) {
                        mShouldUpload = true;
                    }
                }
                final Dimension dimension = new Dimension(key, value);
                dimensions.add(dimension);
            }
            metricDetail.setVDimension(dimensions);
        }
        metricDetail.setVFiled(fields);

        MonitorSDK.reportMetric(metricDetail);
    }

    /**
     * While paused, doCollect returns at once, so events that arrive in this period are not
     * reported.
     */
    public void onPause() {
        pauseCollect = true;
    }

    public void onResume() {
        pauseCollect = false;
    }
}
