// Stand-in for the constants and value types of the live media SDK (com.dallevex.sdk), outside
// code that no registry serves; the media engine itself can't run here. Holds only the types and
// constants the app names; enum constants have distinct values.
package com.dallevex.sdk.api;

public class HYConstant {

    public static final class ClientTypeKey {
        public static final int HY_ANDROID_YY = 1;
    }

    public enum RunEnvType { domesticOfficial, domesticDebug, overseasOfficial, overseasDebug }

    public enum HardDecoderStaffMode { SIMPLIFIED, GPURENDER }

    public enum AudioLoudspeakerStatusStrategy {
        AUTO(0), ON(1), OFF(2);
        private final int value;

        AudioLoudspeakerStatusStrategy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ResourceType {
        image(1), video(2);
        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ScaleMode { AspectFit, FillParent, ClipToBounds }

    public enum VRStyle { none, panoramic360 }

    public enum PlayerViewType { SurfaceView, TextureView }

    public enum LINK_MIC_TYPE { LINK_MIC_STANDARD, LINK_MIC_PURE_AUDIO, LINK_MIC_RESERVED }

    public enum PULL_STREAM_REASON { DEFAULT_PULL_STREAM, SWITCH_LINE_STREAM, SWITCH_BITRATE_STREAM, EXCEPTION_PULL_STREAM }

    public enum STREAM_MODE_TYPE {
        HY_PRIVATE(0), FLV_STREAM(1), HLS_STREAM(2);

        private final int type;

        STREAM_MODE_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum CODEC_MIME_TYPE { CODEC_MIME_H264, CODEC_MIME_H265 }

    public enum ON_PLAY_PARAM_REASON { START_PLAY, SWITCH_STREAM, DECODER_CHANGED }

    public enum LivePlayerPlayEventType {
        VIDEO_STREAM_ARRIVE, VIDEO_STREAM_START, VIDEO_STREAM_STOP, VIDEO_RENDER_START, VIDEO_RENDER_STOP;

        public int getValue() {
            return ordinal();
        }
    }

    public enum VodPlayState { Idle, Start, Ready, Buffering, Playing, Paused, Stop, Ended, Error }

    public enum VodErrorCode {
        Network, HardwareDecode, SoftwareDecode, Source,
        DNSResolve, ConnectError, ConnectTimeout, ResponseTimeout, HTTPError, Probe, ReadHeader, ReadFrame;

        public int toInt() {
            return ordinal();
        }
    }

    public enum VodStatisticsKey { VodVideoSmoothness, VodVideoBitrate }

    public enum VodLiveM3u8UpdateDuration { VODLIVE_UPDATE_NORMAL, VODLIVE_UPDATE_APPEND }

    public enum PUBLISH_SOURCE { AUDIO_SOURCE_MIC, VIDEO_SOURCE_YUV, VIDEO_SOURCE_TEXTURE }

    public enum PUBLISH_PROTOCOL { UDP_PUBLISH, RTMP_PUBLISH }

    public enum VIDEO_ENCODE_TYPE { ENCODE_AVC_HARDWARE, ENCODE_AVC_SOFTWARE, ENCODE_HEVC_HARDWARE }

    public enum VIDEO_FRAME_TYPE { FRAME_I, FRAME_P, FRAME_B }

    public enum VIDEO_COLOR_FORMAT { I420, NV21, NV12, RGBA }

    public enum AUDIO_ENCODE_TYPE { AAC, OPUS }

    public enum HyStructuredMessageType { SEI, TEXT }

    public enum HYAudioSourceType { MIC, LOOPBACK }

    public enum CloudMixType { smooth, quality }

    public static class SignalClientInfo {
        public String appKey;
        public String appSecret;
        public RunEnvType runEnvType;
        public boolean enable;

        public SignalClientInfo(String appKey, String appSecret, RunEnvType runEnvType, boolean enable) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.runEnvType = runEnvType;
            this.enable = enable;
        }

        @Override
        public String toString() {
            return "SignalClientInfo{appKey=" + appKey + ", runEnvType=" + runEnvType + ", enable=" + enable + "}";
        }
    }

    public static class MonitorReportInfo {
        public String productName;
        public String statUrl;
        public String configUrl;

        public MonitorReportInfo(String productName, String statUrl, String configUrl) {
            this.productName = productName;
            this.statUrl = statUrl;
            this.configUrl = configUrl;
        }

        @Override
        public String toString() {
            return "MonitorReportInfo{productName=" + productName + ", statUrl=" + statUrl + ", configUrl=" + configUrl + "}";
        }
    }

    public static class RemoteVideoStats {
    }

    public static class RemoteAudioStats {
    }

    public static class HYDecodedVideoData {
        public int width;
        public int height;
        /** number of planes in data */
        public int arraySize;
        public int[] strides;
        public int[] offsets;
        public byte[] data;
        public long decodedFrameId;
        public java.util.Vector<com.dallevex.sdk.live.MediaEvent.OneVideoSei> vSeis;
    }

    public static class HYPlayerVideoDecodeError {
        public int value;

        public int getValue() {
            return value;
        }
    }

    public static class CloudStreamTaskModifyCommonReq {
    }

    public static class CloudStreamTaskModifyReq {
    }

    /** A rectangle of the mixed picture, by its edges in pixels. */
    public static class CloudMixPosInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** Where the mixed stream goes on the CDN: its stream name and publish param. */
    public static class CloudMixCdnInfo {
        public String publishParam;
        public String streamName;

        public CloudMixCdnInfo(String publishParam, String streamName) {
            this.publishParam = publishParam;
            this.streamName = streamName;
        }
    }

    /** The mixed stream's picture and sound. */
    public static class CloudMixOutputInfo {
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int videoCodeType;
        public int audioSampleRate;
        public int audioChannels;
        public int audioChannelLayout;
    }

    /** One user's stream in the mix and where it is placed. */
    public static class cloudMixMediaInputInfo {
        public enum scaleType { aspectFill }

        public long anchorUid;
        public String streamName;
        public CloudMixPosInfo tPutPos;
        public int zOrder;
        public int model;
        public scaleType scaleModel;
        public boolean isCrop;
    }

    /** A resource (e.g. an image) laid over the mix and where it is placed. */
    public static class cloudMixResourceInputInfo {
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int resourceType;
        public String content;
        public String sName;
        public int zOrder;
        public boolean isCrop;
    }
}
