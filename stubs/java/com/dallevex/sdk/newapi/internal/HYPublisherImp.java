// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network) can't run here. It lets the app's code run: the
// publisher keeps its group, stream, preview and publishing states as they are set; pushed frames
// are taken (true while publishing) and sent nowhere.
package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.Rtc.HYCameraPreViewLayout;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.Map;
import java.util.Vector;

public class HYPublisherImp extends HYPublisher {

    private final HYPublisherConfig mConfig = new HYPublisherConfig();
    private IHYRtcEventHandler mHandler;
    private HYCameraPreViewLayout mLocalView;
    private String mGroup;
    private String mStreamName;
    private long mPublishId;
    private long mSid;
    private long mAppPublishId;
    private boolean mPreviewing;
    private boolean mAudioPublishing;
    private boolean mVideoPublishing;
    private boolean mNoiseSuppression;
    private boolean mMicMute;

    @Override
    public void joinGroup(String channel) {
        mGroup = channel;
    }

    @Override
    public void quitGroup() {
        mGroup = null;
    }

    @Override
    public void setSid(long nSid) {
        mSid = nSid;
    }

    @Override
    public void setAppPublishId(long nAppbizId) {
        mAppPublishId = nAppbizId;
    }

    @Override
    public void startCameraPreview() {
        mPreviewing = true;
    }

    @Override
    public void stopCameraPreview() {
        mPreviewing = false;
    }

    @Override
    public void startCaptureScreen() {
    }

    @Override
    public void stopCaptureScreen() {
    }

    @Override
    public void startPublish(String streamName, long publishId , String szTxId, String szSub) {
        mStreamName = streamName;
        mPublishId = publishId;
        mAudioPublishing = true;
        mVideoPublishing = true;
    }

    @Override
    public void stopPublish() {
        mAudioPublishing = false;
        mVideoPublishing = false;
    }

    @Override
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType eType, String strMsg) {
    }

    @Override
    public void updatePublishCloudMix(final String szCloudMixBusinessId, final String szCloudMixStreamId, final String szCloudMixAppId, final HYConstant.CloudMixType eCloudMixType, final Vector<HYConstant.cloudMixMediaInputInfo> PushUrls, final Vector<HYConstant.cloudMixResourceInputInfo> AuxUrls, final HYConstant.CloudMixCdnInfo CDNs, final HYConstant.CloudMixOutputInfo CloudMixingOutput) {
    }

    @Override
    public void stopPublishCloudMix() {
    }

    @Override
    public void startPublishAudio() {
        mAudioPublishing = true;
    }

    @Override
    public void stopPublishAudio() {
        mAudioPublishing = false;
    }

    @Override
    public boolean isAudioPublishing() {
        return mAudioPublishing;
    }

    @Override
    public void startPublishVideo() {
        mVideoPublishing = true;
    }

    @Override
    public void stopPublishVideo() {
        mVideoPublishing = false;
    }

    @Override
    public boolean isVideoPublishing() {
        return mVideoPublishing;
    }

    @Override
    public int getPublishIp() {
        return 0;
    }

    @Override
    public int getRunningData(int dataId) {
        return 0;
    }

    @Override
    public int getReceivedVideoCount() {
        return 0;
    }

    @Override
    public int getReceivedAudioCount() {
        return 0;
    }

    @Override
    public boolean isPreviewing() {
        return mPreviewing;
    }

    @Override
    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType nMode) {
    }

    @Override
    public void adjustLoopBackVolume(int volume) {
    }

    @Override
    public void adjustMicVolume(int volume) {
    }

    @Override
    public void adjustRenderVolume(int volume) {
    }

    @Override
    public void enableNoiseSuppression(boolean bOpenNs) {
        mNoiseSuppression = bOpenNs;
    }

    @Override
    public void enableNoiseSuppression(boolean bOpenNs, int nLevel) {
        mNoiseSuppression = bOpenNs;
    }

    @Override
    public boolean getNoiseSuppressionStatus() {
        return mNoiseSuppression;
    }

    @Override
    public void setMicMute(boolean enable) {
        mMicMute = enable;
    }

    @Override
    public void setBGMMute(boolean bMute) {
    }

    @Override
    public void setBGMVolume(int nVolume) {
    }

    @Override
    public void startUploadTest(int nTestMode, int nStreamNum, int nURLLen, String szIPList) {
    }

    @Override
    public void pauseBGM(String strPath) {
    }

    @Override
    public void resumeBGM(String strPath) {
    }

    @Override
    public void stopBGM(String strPath) {
    }

    @Override
    public long getMusicDuration(String strPath) {
        return 0;
    }

    @Override
    public long getMusicCurrentPosition(String strPath) {
        return 0;
    }

    @Override
    public boolean playBGM(String strPath) {
        return strPath != null;
    }

    @Override
    public void enableEarBack(boolean bEnable) {
    }

    @Override
    public void setEarBackVolume(int nVolume) {
    }

    @Override
    public void setupLocalView(HYCameraPreViewLayout pView) {
        mLocalView = pView;
    }

    @Override
    public void setExtraMetaData(Map<Byte, Integer> map) {
    }

    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq req) {
        return 0;
    }

    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req) {
        return 0;
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler pHandler) {
        mHandler = pHandler;
    }

    @Override
    public void startSaveLocalAudio(String strFilename) {
    }

    @Override
    public void stopSaveLocalAudio() {
    }

    @Override
    public void forceKeyFrame() {
    }

    @Override
    public boolean isConnected() {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public void release() {
        stopPublish();
        stopCameraPreview();
        mHandler = null;
    }

    @Override
    public void updateBitrate(int bitrate) {
        mConfig.setBitrate(bitrate);
    }

    @Override
    public HYPublisherConfig getConfig() {
        return mConfig;
    }

    @Override
    public boolean pushRawAudioData(final byte[] frame, final int size, final long ts) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushRawAudioData(final byte[] frame, final long ts) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushRawAudioData20ms(final byte[] frame, final long ts) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushVideoTexture(final int texture, final int width, final int height, final int angle, final long ts, final float[] texMatrix) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushVideoTextureEx(final int texture, final int width, final int height, final int angle, final long ts, final float[] texMatrix,final byte[] textureOESKey) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushTextureToSoftEncode(final int type, final int texture, final int width, final int height, final long ts, final float[] texMatrix,final byte[] textureOESKey) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushEncodedVideoData(final byte[] frame, final int size, final int width, final int height, final HYConstant.VIDEO_FRAME_TYPE frameType) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushEncodedVideoData(final byte[] frame, final int size, final int width, final int height, final HYConstant.VIDEO_FRAME_TYPE frameType, final Map<Integer, Integer> extInfo) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushEncodedAudioData(final byte[] frame, final int size, final HYConstant.AUDIO_ENCODE_TYPE aec, final int frameTimeMilliSec) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushRawVideoData(final byte[] frame, final long ts, final HYConstant.VIDEO_COLOR_FORMAT colorFormat) {
        return mAudioPublishing || mVideoPublishing;
    }

    @Override
    public boolean pushRawVideoDataEx(final byte[] frame, final long ts, final HYConstant.VIDEO_COLOR_FORMAT colorFormat,final byte[] key) {
        return mAudioPublishing || mVideoPublishing;
    }
}
