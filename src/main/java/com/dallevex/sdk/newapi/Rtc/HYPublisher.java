/*
 * Defines the publishing side of an RTC session as an abstract API. create() returns the internal
 * HYPublisherImp, and every instance method is abstract, so all per-session behaviour lives in
 * that implementation. The methods cover group membership, camera and screen capture, starting and
 * stopping audio and video publishing, background music, ear-back, volume and noise control, cloud
 * mixing, and pushing caller-supplied raw or encoded media. Static methods belong to no publisher
 * instance. Those that call into HYMedia go through its shared getInstance(), so their effect
 * reaches beyond any single publisher.
 */
package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.internal.HYPublisherImp;

import java.util.Map;
import java.util.Vector;


public abstract class HYPublisher {
    /**
     * Each call builds a new HYPublisherImp. No instance is cached or shared here.
     */
    public static HYPublisher create() {
        return new HYPublisherImp();
    }


    public abstract void joinGroup(String channel);

    public abstract void quitGroup();

    public static void resetAudioEngine() {}

    /**
     * Deprecated, but it stays abstract, so every implementation must still provide it.
     */
    @Deprecated
    public abstract void setSid(long nSid);

    public abstract void setAppPublishId(long nAppbizId);


    public abstract void startCameraPreview();

    public abstract void stopCameraPreview();

    public abstract void startCaptureScreen();

    public abstract void stopCaptureScreen();

    public abstract void startPublish(String streamName, long publishId , String szTxId, String szSub );

    public abstract void stopPublish();

    public abstract void sendStructuredMessage(HYConstant.HyStructuredMessageType eType, String strMsg );

    /**
     * All eight arguments are final, so the implementation cannot rebind them. The contents of the
     * two Vectors remain mutable by whoever holds them.
     */
    public abstract void updatePublishCloudMix(
        final String szCloudMixBusinessId,
        final String szCloudMixStreamId,
        final String szCloudMixAppId,
        final HYConstant.CloudMixType eCloudMixType,
        final Vector<HYConstant.cloudMixMediaInputInfo> PushUrls,
        final Vector<HYConstant.cloudMixResourceInputInfo> AuxUrls,
        final HYConstant.CloudMixCdnInfo CDNs,
        final HYConstant.CloudMixOutputInfo CloudMixingOutput
    );

    public abstract void stopPublishCloudMix();

    public abstract void startPublishAudio();

    public abstract void stopPublishAudio();

    public abstract boolean isAudioPublishing();

    public abstract void startPublishVideo();

    public abstract void stopPublishVideo();

    public abstract boolean isVideoPublishing();

    public abstract int getPublishIp();

    public abstract int getRunningData(int dataId );

    public abstract int getReceivedVideoCount();

    public abstract int getReceivedAudioCount();

    public abstract boolean isPreviewing();

    public abstract void SetFeedBackToMicMode(HYConstant.HYAudioSourceType nMode);

    public static boolean setUnifiedRenderVolume(int volume, boolean immediately) {
        YCLog.info("HYPublisher", "setUnifiedRenderVolume:" + volume + " bOpened:" + immediately);
        return false;
    }

    public abstract void adjustLoopBackVolume(int volume);
    public abstract void adjustMicVolume(int volume);
    public abstract void adjustRenderVolume(int volume);


    /**
     * Logs, then forwards straight to the HYMedia singleton, so recording is started on the shared
     * engine regardless of which publisher, if any, exists.
     */
    public static void startPlaybackAudioRecord() {
        YCLog.info("HYPublisher", "startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    public static void stopPlaybackAudioRecord() {
        YCLog.info("HYPublisher", "stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    public static void startAudioLoopbackAndMicRemix(boolean loopOnly ) {
        YCLog.info("HYPublisher", "startAudioLoopbackAndMicRemix");
    }

    public static void stopAudioLoopbackAndMicRemix() {
        YCLog.info("HYPublisher", "stopAudioLoopbackAndMicRemix");
    }

    public static void startRemoveThirdPartyAudioInMicRec(boolean bEnabled) {
        YCLog.info("HYPublisher", "startRemoveThirdPartyAudioInMicRec");
    }

    public static void stopRemoveThirdPartyAudioInMicRec() {
        YCLog.info("HYPublisher", "stopRemoveThirdPartyAudioInMicRec");
    }

    public static void startRemoveLinkMicAudioInThirdPartyAudio(boolean bEnabled) {
        YCLog.info("HYPublisher", "startRemoveLinkMicAudioInThirdPartyAudio");
    }

    public static void stopRemoveLinkMicAudioInThirdPartyAudio() {
        YCLog.info("HYPublisher", "stopRemoveLinkMicAudioInThirdPartyAudio");
    }

    /**
     * Follows the same pattern: it logs, then asks the shared HYMedia engine to reconnect the
     * device.
     */
    public static void reconnectOTGAudioDevice() {
        YCLog.info("HYPublisher", "reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }

    /**
     * The two overloads differ only by the extra nLevel argument. Each is abstract, so an
     * implementation must supply both.
     */
    public abstract void enableNoiseSuppression(boolean bOpenNs);

    public abstract void enableNoiseSuppression(boolean bOpenNs, int nLevel);

    public abstract boolean getNoiseSuppressionStatus();

    /**
     * Static, so it switches denoise on the shared HYMedia engine instead of going through a
     * publisher's enableNoiseSuppression.
     */
    public static void enableDenoise(boolean enable) {
        YCLog.info("HYPublisher", "enableDenoise level 1");
        HYMedia.getInstance().SetDenoise(enable);
    }

    public static void enableDenoise(boolean enable, int level) {
        YCLog.info("HYPublisher", "enableDenoise");
        HYMedia.getInstance().SetDenoise(enable);
    }

    /**
     * The type number is logged and passed to SetAecType unchanged, with no range check at this
     * point.
     */
    public static void setAecType(int nType) {
        YCLog.info("HYPublisher", "setAecType:" + nType);
        HYMedia.getInstance().SetAecType(nType);
    }

    public abstract void setMicMute(boolean enable);

    public abstract void setBGMMute(boolean bMute);

    public abstract void setBGMVolume(int nVolume);

    public abstract void startUploadTest(int nTestMode, int nStreamNum, int nURLLen, String szIPList);

    public abstract void pauseBGM(String strPath);


    public abstract void resumeBGM(String strPath);

    public abstract void stopBGM(String strPath);

    public abstract long getMusicDuration(String strPath);

    public abstract long getMusicCurrentPosition(String strPath);

    public abstract boolean playBGM(String strPath);

    public abstract void enableEarBack(boolean bEnable);

    public abstract void setEarBackVolume(int nVolume);


    public abstract void setupLocalView(HYCameraPreViewLayout pView);

    public abstract void setExtraMetaData(Map<Byte, Integer> map);

    /**
     * The overload is chosen by the request's static type. Each returns an int result from the
     * implementation.
     */
    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq req);

    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req);

    public abstract void switchCamera();

    public abstract void setRtcEventHandler(IHYRtcEventHandler pHandler);

    public abstract void startSaveLocalAudio(String strFilename );

    public abstract void stopSaveLocalAudio();

    public abstract void forceKeyFrame();

    public abstract boolean isConnected();

    public abstract void release();

    public abstract void updateBitrate(int bitrate);

    public abstract HYPublisherConfig getConfig();

    /**
     * Raw-audio overloads differ in whether a byte count is passed separately from the array. Each
     * carries a timestamp and returns a boolean.
     */
    public abstract boolean pushRawAudioData(final byte[] frame, final int size, final long ts);
    public abstract boolean pushRawAudioData(final byte[] frame, final long ts);

    public abstract boolean pushRawAudioData20ms(final byte[] frame, final long ts);
    /**
     * Passes a GL texture by id together with its size, rotation angle, timestamp and texture
     * transform matrix. The Ex form below adds a textureOESKey byte array.
     */
    public abstract boolean pushVideoTexture(
        final int texture,
        final int width,
        final int height,
        final int angle,
        final long ts,
        final float[] texMatrix
    );
    public abstract boolean pushVideoTextureEx(
            final int texture,
            final int width,
            final int height,
            final int angle,
            final long ts,
            final float[] texMatrix,final byte[] textureOESKey
    );
    /**
     * Unlike the two texture pushes above, this one takes a leading type selector and no angle.
     */
    public abstract boolean pushTextureToSoftEncode(
            final int type,
            final int texture,
            final int width,
            final int height,
            final long ts,
            final float[] texMatrix,final byte[] textureOESKey
    );
    /**
     * The encoded-video overloads differ only by the optional extInfo map of integer keys to
     * integer values.
     */
    public abstract boolean pushEncodedVideoData(
            final byte[] frame,
            final int size,
            final int width,
            final int height,
            final HYConstant.VIDEO_FRAME_TYPE frameType
    );
    public abstract boolean pushEncodedVideoData(
        final byte[] frame,
        final int size,
        final int width,
        final int height,
        final HYConstant.VIDEO_FRAME_TYPE frameType,
        final Map<Integer, Integer> extInfo
    );
    /**
     * Encoded audio carries its encode type and a frame duration in milliseconds, not a timestamp.
     */
    public abstract boolean pushEncodedAudioData(final byte[] frame, final int size, final HYConstant.AUDIO_ENCODE_TYPE aec, final int frameTimeMilliSec);
    /**
     * The color format is passed explicitly because the byte array alone does not say how pixels
     * are laid out. The Ex form adds a key array.
     */
    public abstract boolean pushRawVideoData(final byte[] frame, final long ts, final HYConstant.VIDEO_COLOR_FORMAT colorFormat);
    public abstract boolean pushRawVideoDataEx(final byte[] frame, final long ts, final HYConstant.VIDEO_COLOR_FORMAT colorFormat,final byte[] key);
}
