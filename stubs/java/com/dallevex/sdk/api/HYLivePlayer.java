// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// a player takes its stream and settings and reports play events to its listener as the engine
// would (start: stream start, render start; stop or release: render stop, stream stop); it decodes
// nothing.
package com.dallevex.sdk.api;

public class HYLivePlayer {

    private final HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    private HYLivePlayerListenerAdapter mListener;
    private String mStreamName;
    private String mAppSysName;
    private long mStreamId;
    private boolean mMute;
    private boolean mPlaying;

    protected HYLivePlayer(HYPlayerInitParam initParam) {
        mInitParam = initParam;
    }

    public static HYLivePlayer create(HYPlayerInitParam initParam) {
        return new HYLivePlayer(initParam);
    }

    public HYPlayerInitParam getInitParam() {
        return mInitParam;
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public HYLivePlayerConfig getConfig() {
        return mConfig;
    }

    public void setPlayerListener(HYLivePlayerListenerAdapter listener) {
        mListener = listener;
    }

    public void setStreamName(String streamName) {
        mStreamName = streamName;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public void setAppSysName(String appSysName) {
        mAppSysName = appSysName;
    }

    public void setStreamId(long streamId) {
        mStreamId = streamId;
    }

    public long getStreamId() {
        return mStreamId;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Prepares the player; playing starts with updatePlayFlag(true). */
    public void startMediaPlayer() {
    }

    public void updatePlayFlag(boolean playing) {
        if (playing) {
            start();
        } else {
            stop();
        }
    }

    public void startPlayLinkMic(String streamName, HYConstant.LINK_MIC_TYPE type, String appSysName) {
        mStreamName = streamName;
        mAppSysName = appSysName;
        start();
    }

    public void stopPlay() {
        stop();
    }

    public void release() {
        stop();
        mListener = null;
    }

    private void start() {
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        report(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
        report(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
    }

    private void stop() {
        if (!mPlaying) {
            return;
        }
        mPlaying = false;
        report(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
        report(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
    }

    private void report(HYConstant.LivePlayerPlayEventType event) {
        HYLivePlayerListenerAdapter listener = mListener;
        if (listener != null) {
            listener.onPlayEvent(this, event);
        }
    }

    /** The gears of one line as the stream service describes them. */
    public static class HyStreamMessage {
        public java.util.List<HyStreamBitRateMessage> bitRateMessages = new java.util.ArrayList<HyStreamBitRateMessage>();
        public java.util.Map<String, HyStreamFormatInfo> formatInfos = new java.util.HashMap<String, HyStreamFormatInfo>();
    }

    /** One gear of a line: its H.264 rate and the matching HEVC rate (-1 where absent). */
    public static class HyStreamBitRateMessage {
        public int bitRate = -1;
        public int HEVCBitRate = -1;
    }

    /** One play format (e.g. flv, hls) of a line and its address. */
    public static class HyStreamFormatInfo {
        public String url = "";
    }

    /** One gear offered for automatic bitrate switching. */
    public static class HyAutoBitrateStreamParam {
        public HYConstant.CODEC_MIME_TYPE codecType;
        public int codeRate;
        public java.util.Vector<String> flvIpList = new java.util.Vector<String>();
        public int lineId;
        public String playUrl = "";
        public HYConstant.STREAM_MODE_TYPE streamType;
    }
}
