// Stand-in for the message types of the live media SDK (com.dallevex.sdk), outside code that no
// registry serves: plain holders of what the engine posts to its handlers (Message.obj).
package com.dallevex.sdk.live;

/**
 * These are plain field holders. SwitchStreamResult.ErrorCode.toInt gives the ordinal (SUCCESS 0,
 * FAILED 1, TIMEOUT 2), so reordering the constants changes these codes.
 */
public class YCMessage {

    public static class MediaSdkInitResult {
        public boolean succ;
    }

    public static class MediaSdkReadyInfo {
        public long sid;
        public long subSid;
        public int state;
    }

    public static class NoAvailableVP {
        public int appid;
        public long uid;
        public long sid;
        public int vpType;
    }

    public static class LoginVerifyRes {
        public int resCode;
    }

    public static class HYStreamServerTimeSync {
        public long localTime;
        public long serverTime;
    }

    public static class NetworkStatus {
        public boolean isBad;
    }

    public static class AudioUsbOtgReconnetResult {
        public int result;
    }

    public static class AudioUsbOtgPlug {
        public int isPlugin;
    }

    public static class AudioHeadsetPlug {
        public int isPlugin;
    }

    public static class AudioBluetoothConnect {
        public int isConnect;
    }

    public static class PlaybackAudioRecord {
        public int channelCount;
        public int sampleRate;
        public byte[] data;
    }

    public static class VideoLinkInfo {
        public int state;
    }

    public static class StreamStatInfo {
        public long total;
    }

    public static class SwitchStreamResult {
        public int result;

        public enum ErrorCode {
            SUCCESS, FAILED, TIMEOUT;

            public int toInt() {
                return ordinal();
            }
        }
    }
}
