// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, encoders) can't run here. It lets the app's code run: a publisher
// keeps its settings and reports to its listener as the engine would (login done: audio and video
// channels ready; start or stop of audio or video: its status 1 or 0); pushed audio is taken while
// audio is published and goes nowhere, as does a cloud-mix request; nothing is captured, so no
// capture volume comes.
package com.dallevex.sdk.api;

import java.util.Vector;

public class HYLivePublisher {

    private HYLivePublisherConfig mConfig;
    private HYLivePublishListenerAdapter mListener;
    private boolean mLoggedIn;
    private boolean mReadyReported;
    private boolean mAudioPublishing;
    private boolean mVideoPublishing;

    protected HYLivePublisher() {
    }

    public static HYLivePublisher create() {
        return new HYLivePublisher();
    }

    public void setConfig(HYLivePublisherConfig config) {
        mConfig = config;
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    public void login(String streamName, long uid, String param, String extra) {
        mLoggedIn = true;
        mReadyReported = false;
        reportReady();
    }

    public void logOut() {
        stopPublishAudio();
        stopPublishVideo();
        stopPublishCloudMix();
        mLoggedIn = false;
        mReadyReported = false;
    }

    public void setPublishListener(HYLivePublishListenerAdapter listener) {
        mListener = listener;
        reportReady();
    }

    public void startPublishAudio() {
        if (mLoggedIn && !mAudioPublishing) {
            mAudioPublishing = true;
            if (mListener != null) {
                mListener.onAudioPublishStatus(1);
            }
        }
    }

    public void stopPublishAudio() {
        if (mAudioPublishing) {
            mAudioPublishing = false;
            if (mListener != null) {
                mListener.onAudioPublishStatus(0);
            }
        }
    }

    public void startPublishVideo() {
        if (mLoggedIn && !mVideoPublishing) {
            mVideoPublishing = true;
            if (mListener != null) {
                mListener.onVideoPublishStatus(1);
            }
        }
    }

    public void stopPublishVideo() {
        if (mVideoPublishing) {
            mVideoPublishing = false;
            if (mListener != null) {
                mListener.onVideoPublishStatus(0);
            }
        }
    }

    public void setMicVolume(int volume) {
    }

    public boolean pushRawAudioData(byte[] data, long timestamp) {
        return mAudioPublishing && data != null;
    }

    public boolean pushRawAudioData20ms(byte[] data, long timestamp) {
        return mAudioPublishing && data != null;
    }

    public boolean pushEncodedAudioData(byte[] data, int pos, HYConstant.AUDIO_ENCODE_TYPE dataType, int timestamp) {
        return mAudioPublishing && data != null;
    }

    public void updatePublishCloudMix(String businessId, String streamId, String publishUrl,
                                      HYConstant.CloudMixType type,
                                      Vector<HYConstant.cloudMixMediaInputInfo> inputs,
                                      Vector<HYConstant.cloudMixResourceInputInfo> resources,
                                      HYConstant.CloudMixCdnInfo cdn, HYConstant.CloudMixOutputInfo output) {
    }

    public void stopPublishCloudMix() {
    }

    private void reportReady() {
        HYLivePublishListenerAdapter listener = mListener;
        if (mLoggedIn && !mReadyReported && listener != null) {
            mReadyReported = true;
            listener.onAudioPublishReady(0);
            listener.onVideoPublishReady(0);
        }
    }
}
