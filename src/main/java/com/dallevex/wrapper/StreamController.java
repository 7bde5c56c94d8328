/*
 * Abstract base for stream controllers. It subscribes to the HYStreamManager singleton and
 * forwards each of its five stream callbacks to an abstract hook that subclasses implement. It
 * also turns string SDK config values into typed flags and classifies stream error codes.
 * startListening must run before stopListening has any effect. Until loadDynamicConfig is called,
 * the flags hold their field defaults.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.constant.EMediaType;

import java.util.Vector;

public abstract class StreamController {
    private static final String LOG_TAG = "StreamController";

    enum LIVE_MODE_TYPE {
        DEFAULT_LIVE(0),
        LIVEPLAY_LIVE(1);

        LIVE_MODE_TYPE(int value) {
            this.value = value;
        }

        int value;
    }

    enum INTERACTIVE_SDK_TYPE {
        SDK_HY(0),
        SDK_SW(1),
        SDK_UNDEFINE(2);

        INTERACTIVE_SDK_TYPE(int value) {
            this.value = value;
        }

        int value;
    }

    private HYStreamManager streamManager = null;
    private HYStreamManager.StreamListener streamListener = null;
    /**
     * Defaults before loadDynamicConfig: SW SDK with forceSdkType true. Loading the config turns
     * forceSdkType off unless its key is exactly "1".
     */
    private INTERACTIVE_SDK_TYPE interactiveSdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
    private boolean forceSdkType = true;

    private boolean forceOpusCodec = false;
    private int forceAudioCodeRate = 0;
    private boolean forceAppRtmpUrl = false;
    private boolean checkSwitchPublish = true;
    private boolean checkUseStreamManager = false;
    private boolean checkUseLiveHls = false;
    /**
     * Plain int state written by subclasses through setStreamState; this class gives its values no
     * meaning.
     */
    private int streamState = 0;

    /**
     * Call once before stopListening. Each call creates and registers a new listener and
     * overwrites the stored one, so stopListening removes only the newest.
     */
    protected void startListening() {
        streamManager = HYStreamManager.getInstance();
        // Callback mapping: stream arrive goes to onPublishStarted, the info list to
        // onStreamNotice, stream errors to onStreamInfo, stream leave to onStreamStopped and
        // upstream media changes to onStreamEvent.
        streamListener = new HYStreamManager.StreamListener() {
            @Override
            public void onStreamArrive(String sStreamName, long uStreamId) {
                onPublishStarted(uStreamId);
            }

            @Override
            public void onStreamInfoList(String sInfo) {
                onStreamNotice(sInfo);
            }

            @Override
            public void onStreamError(String sInfo, int nErrorCode) {
                onStreamInfo(sInfo, nErrorCode);
            }

            @Override
            public void onStreamLeave(String sStreamName, long uStreamId) {
                onStreamStopped(uStreamId);
            }

            @Override
            public void onMediaChangeUpStream(int nRoomId, String sStreamName,
                                              final Vector<String> vtStreamIds) {
                onStreamEvent(nRoomId, sStreamName, vtStreamIds);
            }
        };
        streamManager.addStreamListener(streamListener);
    }

    /**
     * Calling this before startListening does nothing, because streamManager is still null.
     */
    protected void stopListening() {
        if (null != streamManager) {
            streamManager.removeStreamListener(streamListener);
        }
    }

    protected abstract void onStreamEvent(final int nRoomId, final String strStreamName,
                                          final Vector<String> vtStreamIds);

    protected abstract void onStreamInfo(final String content, final int errorCode);

    protected abstract void onPublishStarted(long uStreamId);

    protected abstract void onStreamStopped(long uStreamId);

    protected abstract void onStreamNotice(String content);

    /**
     * Every code is treated as retryable except -1, 5, 20 and 21; for example 3 gives true and 20
     * gives false.
     */
    protected boolean isRetryableError(int errorCode) {
        return (-1 != errorCode
                && 5 != errorCode
                && 20 != errorCode
                && 21 != errorCode);
    }

    /**
     * Code 5 is also one of the non-retryable codes above.
     */
    protected boolean isStreamClosedError(int errorCode) {
        return errorCode == 5;
    }

    /**
     * Reads all eight config keys, then sets each flag; a missing key (null) always falls back to
     * that flag's default.
     */
    protected void loadDynamicConfig() {
        String defaultInteractiveSDK = HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK");
        String forceInteractiveSDK = HYMedia.getInstance().getSdkConfig("forceInteractiveSDK");
        String forceOpusCodec = HYMedia.getInstance().getSdkConfig("forceOpusCodec");
        String forceAudioCodeRate = HYMedia.getInstance().getSdkConfig("forceAudioCodeRate");
        String forceAppRtmpUrl = HYMedia.getInstance().getSdkConfig("forceAppRtmpUrl");
        String checkSwitchPublish = HYMedia.getInstance().getSdkConfig("checkSwitchPublish");
        String checkUseStreamManager =
                HYMedia.getInstance().getSdkConfig("checkUseStreamManager");
        String checkUseLiveHls = HYMedia.getInstance().getSdkConfig("checkUseLiveHls");

        // "0" selects HY; "1", any other value and null all give SW.
        if (defaultInteractiveSDK != null && HYMedia.getInstance()
                .getSdkConfig("defaultInteractiveSDK")
                .equals("1")) {
            interactiveSdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        } else if (defaultInteractiveSDK != null && HYMedia.getInstance()
                .getSdkConfig("defaultInteractiveSDK")
                .equals("0")) {
            interactiveSdkType = INTERACTIVE_SDK_TYPE.SDK_HY;
        } else {
            interactiveSdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        }

        // Only the exact string "1" enables the flag; "true" or a missing key gives false.
        if (forceInteractiveSDK != null && forceInteractiveSDK.equals("1")) {
            this.forceSdkType = true;
        } else {
            this.forceSdkType = false;
        }

        if (forceOpusCodec != null && forceOpusCodec.equals("1")) {
            this.forceOpusCodec = true;
        } else {
            this.forceOpusCodec = false;
        }

        // A parsable value is used as-is with no range check; for example "64" gives 64 and "-5"
        // gives -5, while "abc" fails to parse and gives 0.
        if (forceAudioCodeRate != null) {
            try {
                this.forceAudioCodeRate = Integer.parseInt(forceAudioCodeRate);
            } catch (Exception e) {
                this.forceAudioCodeRate = 0;
                YCLog.info(LOG_TAG, "forceAudioCodeRate trans to int failed!");
            }
        } else {
            this.forceAudioCodeRate = 0;
        }

        if (forceAppRtmpUrl != null && forceAppRtmpUrl.equals("1")) {
            this.forceAppRtmpUrl = true;
        } else {
            this.forceAppRtmpUrl = false;
        }

        // Opt-out flag: only "0" turns it off, so a missing key leaves it true.
        if (checkSwitchPublish != null && checkSwitchPublish.equals("0")) {
            this.checkSwitchPublish = false;
        } else {
            this.checkSwitchPublish = true;
        }

        // Opt-in flag: only "1" turns it on.
        if (checkUseStreamManager != null && checkUseStreamManager.equals("1")) {
            this.checkUseStreamManager = true;
        } else {
            this.checkUseStreamManager = false;
        }

        if (checkUseLiveHls != null && checkUseLiveHls.equals("1")) {
            this.checkUseLiveHls = true;
        } else {
            this.checkUseLiveHls = false;
        }

        YCLog.info(LOG_TAG, "readDynamicConfig mDefaultSdkType:" + interactiveSdkType +
                " mForceSdkType:" + this.forceSdkType
                + " mForceOpusCodec:" + this.forceOpusCodec +
                " mForceAudioCodeRate:" + this.forceAudioCodeRate +
                " mForceAppRtmpUrl:" + this.forceAppRtmpUrl +
                " mCheckSwitchPublish:" + this.checkSwitchPublish +
                " mCheckUseStreamManager:" + this.checkUseStreamManager +
                " mCheckUseLiveHls:" + this.checkUseLiveHls);
    }

    /**
     * True for exactly two media types, MultiVoice and OVOVoice.
     */
    protected boolean isMultiVoiceType(EMediaType type) {
        if (type == EMediaType.EMedia_MultiVoice || type == EMediaType.EMedia_OVOVoice) {
            return true;
        }
        return false;
    }

    protected HYStreamManager getStreamManager() {
        return this.streamManager;
    }

    protected INTERACTIVE_SDK_TYPE getInteractiveSdkType() {
        return this.interactiveSdkType;
    }

    protected boolean isForceSdkType() {
        return this.forceSdkType;
    }

    protected void setStreamState(int state) {
        this.streamState = state;
    }

    public int getStreamState() {
        return this.streamState;
    }

    protected boolean isForceOpusCodec() {
        return this.forceOpusCodec;
    }

    protected int getForceAudioCodeRate() {
        return this.forceAudioCodeRate;
    }

    protected boolean isForceAppRtmpUrl() {
        return this.forceAppRtmpUrl;
    }

    protected boolean isCheckSwitchPublish() {
        return this.checkSwitchPublish;
    }

    protected boolean isCheckUseStreamManager() {
        return this.checkUseStreamManager;
    }

    protected boolean isCheckUseLiveHls() {
        return this.checkUseLiveHls;
    }

    /**
     * Kind of live a media link joins for.
     */
    public enum LiveType {
        LIVE_TYPE_MULTIAUDIO_LIVE
    }
}
