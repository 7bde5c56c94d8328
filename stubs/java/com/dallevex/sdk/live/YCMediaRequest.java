// Stand-in for the request types of the live media SDK (com.dallevex.sdk), outside code that no
// registry serves: plain holders of what the app asks the engine (HYMedia.requestMethod) to do.
package com.dallevex.sdk.live;

import java.util.Map;

/**
 * These are plain request holders whose constructors keep only some of their arguments:
 * YCSetUserInfo drops a, b, c and d, and YCStartHuyaStream drops type, so those values reach no
 * field.
 */
public class YCMediaRequest {

    public static class YCSetUserInfo extends YCMediaRequest {
        public final int appId;
        public final long uid;
        public final byte[] token;

        public YCSetUserInfo(int appId, long uid, int a, int b, int c, byte[] token, int d) {
            this.appId = appId;
            this.uid = uid;
            this.token = token;
        }
    }

    public static class YCSetMonitorParams extends YCMediaRequest {
        public final String smartCardName;

        public YCSetMonitorParams(String smartCardName) {
            this.smartCardName = smartCardName;
        }
    }

    public static class YCSetConfigs extends YCMediaRequest {
        public final int appId;
        public final Map<Integer, Integer> configs;
        public final boolean global;

        public YCSetConfigs(int appId, Map<Integer, Integer> configs, boolean global) {
            this.appId = appId;
            this.configs = configs;
            this.global = global;
        }
    }

    public static class YCSetRealtimeCachePath extends YCMediaRequest {
        public final String path;

        public YCSetRealtimeCachePath(String path) {
            this.path = path;
        }
    }

    public static class YCStartHuyaStream extends YCMediaRequest {
        public final Map<String, Long> streams;
        public final int roomId;
        public final int coderate;
        public final int clientType;
        public final String appId;
        public final int codecType;

        public YCStartHuyaStream(int type, Map<String, Long> streams, int roomId, int coderate,
                                 int clientType, String appId, int codecType) {
            this.streams = streams;
            this.roomId = roomId;
            this.coderate = coderate;
            this.clientType = clientType;
            this.appId = appId;
            this.codecType = codecType;
        }
    }

    public static class YCStopHuyaStream extends YCMediaRequest {
        public final int type;

        public YCStopHuyaStream(int type) {
            this.type = type;
        }
    }
}
