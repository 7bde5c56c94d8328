/*
 * Holds one lazily created process-wide instance that owns a live-link proxy, two publisher
 * configurations and a filter factory. Each getter builds its object on the first call and returns
 * the same object after that. clearHyLink leaves and releases the link and drops it, so the next
 * getHyLink creates a fresh one. The two configurations are kept across clearHyLink.
 */
package huya.com.libagora;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

public class HyAgoraProxy {
    private static HyAgoraProxy mInstance;
    private HYInteractiveLiveProxy hyLink;
    private HYLivePublisherConfig videoConfig;
    private HYLivePublisherConfig audioConfig;
    public static final String TAG = "HyAgoraProxy";
    private InstanceFactory<BeautyKitFilter> beautyKitFilterFactory;
    private HyAgoraProxy(){

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static HyAgoraProxy getInstance(){
        if(mInstance==null){
            synchronized (HyAgoraProxy.class){
                if(mInstance == null){
                    mInstance = new HyAgoraProxy();
                }
            }
        }
        return mInstance;
    }

    /**
     * Created on first use from the application context; cleared only by clearHyLink.
     */
    public HYInteractiveLiveProxy getHyLink(){
        if(hyLink == null){
            hyLink = new HYInteractiveLiveProxy(AppProvider.getContext(),2);
            LogUtil.info(TAG,"new HYInteractiveLiveProxy()");
        }

        return hyLink;
    }

    /**
     * Video publishing settings: hardware AVC encoding of YUV frames with microphone audio over
     * UDP at 360x480 and 20 fps. The code rate starts at 300 within bounds of 100 to 800.
     */
    public HYLivePublisherConfig getConfig(){
        if(videoConfig == null){
            videoConfig = new HYLivePublisherConfig();
            videoConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            videoConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
            videoConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
            videoConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);

            videoConfig.setAudioRecordQualityLevel(7);
            videoConfig.setUploadControl(false);
            videoConfig.setVideoHight(480);
            videoConfig.setVideoWidth(360);
            videoConfig.setVideoFPS(20);
            videoConfig.setMinCodeRate(100);
            videoConfig.setCurCodeRate(300);
            videoConfig.setMaxCodeRate(800);
        }

        return videoConfig;
    }

    /**
     * Audio-oriented settings with pure audio publishing enabled and a 16x16 video size. Audio is
     * 44100 Hz stereo, and connection attempts retry 3 times with an interval of 500.
     */
    public HYLivePublisherConfig getAudioConfig(){
        if(audioConfig == null){
            audioConfig = new HYLivePublisherConfig();

            audioConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
            audioConfig.setUrl("");
            audioConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
            audioConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
            audioConfig.setVideoHight(16);
            audioConfig.setVideoWidth(16);
            audioConfig.setVideoFPS(15);
            audioConfig.setMaxVideoFPS(24);
            audioConfig.setMinVideoFPS(15);
            audioConfig.setAutoClarity(false);
            audioConfig.setVideoEncodeGop(8);
            audioConfig.setFrontCamera(true);
            audioConfig.setAudioSample(44100);
            audioConfig.setAudioChannels(2);
            audioConfig.setEnablePureAudioPublish(true);
            audioConfig.setConnectRetryCount(3);
            audioConfig.setConnectRetryInterval(500);

            audioConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            audioConfig.setPresetType(0);
            audioConfig.setMinCodeRate(24);
            audioConfig.setMaxCodeRate(48);
            audioConfig.setCurCodeRate(48);
            audioConfig.setAudioCodeRate(48000);
            audioConfig.setAudioRecordQualityLevel(8);
            audioConfig.setVideoRecordQualityLevel(2);
            audioConfig.setAudioMode(0);
            audioConfig.setEncodedCallback(false);
            audioConfig.setUploadControl(true);
            audioConfig.enableMultiLink(false);
            audioConfig.enableFrameSeqContinuity(false);
            audioConfig.setStartPublishIs265(false);
            audioConfig.setForwardCDN(true);
            audioConfig.setTextureExtEnable(false);
            audioConfig.setReportNodeType(0);
            audioConfig.useWeakNet(false);
            audioConfig.setClientType(2);


        }

        return audioConfig;

    }

    /**
     * Stores the factory as given; getBeautyKitFilterFactory returns null until this is called.
     */
    public void setBeautyKitFilterFactory(
        InstanceFactory<BeautyKitFilter> beautyKitFilterFactory) {
        this.beautyKitFilterFactory = beautyKitFilterFactory;
    }

    public InstanceFactory<BeautyKitFilter> getBeautyKitFilterFactory() {
        return beautyKitFilterFactory;
    }


    /**
     * Does nothing when no link exists; otherwise leave is called before release4, and only then
     * is the reference dropped.
     */
    public void clearHyLink(){
        if(hyLink!=null){
            hyLink.leave();
            hyLink.release4();
            hyLink = null;
            LogUtil.info(TAG,"clearHyLink()");
        }
    }

}
