/*
 * Routes video lifecycle events and report parameters to monitor collectors held by
 * NiMoMonitorManager, looking each one up by its string key on every call. For live streams the
 * useP2P flag picks the target: true goes to the VideoStatusCollector load-status collector and
 * false to AgoraVideoCollector. Several events act only on the P2P side. Playback methods always
 * go to the PlaybackLoadStatus collector. A lookup that returns null skips the call silently, so
 * the keys here must match those registered in NiMoMonitorManager.initMonitor.
 */
package huya.com.libmonitor;

import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.Map;

public class LivingMonitorManager {
    private static volatile LivingMonitorManager mInstance;

    /**
     * These are the values accepted as monitorType by setDimensionParams; each one picks one
     * collector.
     */
    public static final int VIDEO_LOADING_STATUS = 0;
    public static final int VIDEO_QUALITY = 1;  //视频清晰度
    public static final int WEB_SOCKET_QUALITY = 2; //websocket成功率和耗时
    public static final int AGORA_VIDEO_QUALITY = 3;
    public static final int WEB_VIEW_QUALITY = 4;
    public static final int PLAYBACK_VIDEO_LOADING_STATUS = 5;

    /**
     * Double-checked locking on the volatile field builds a single instance lazily.
     */
    public static LivingMonitorManager getInstance() {
        if (mInstance == null) {
            synchronized (LivingMonitorManager.class) {
                if (mInstance == null) {
                    mInstance = new LivingMonitorManager();
                }
            }
        }
        return mInstance;
    }

    private LivingMonitorManager() {

    }

    /**
     * 设置需要上报的数据
     */
    public void setDimensionParams(Map<String, String> params, int monitorType) {
        // A monitorType outside 0 to 5 matches no branch, and the params are dropped.
        if (monitorType == VIDEO_LOADING_STATUS) {
            // The result type comes from the target variable, through getMonitorCollector's
            // generic return. If a different class were registered under the key, the assignment
            // would throw ClassCastException.
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.setDimensionParams(params);
        } else if (monitorType == VIDEO_QUALITY) {
            NiMoVideoQualityCollector quality = NiMoMonitorManager.getInstance().getMonitorCollector("NiMoVideoQualityCollector");
            if (quality != null)
                quality.setDimensionParams(params);
        } else if (monitorType == WEB_SOCKET_QUALITY) {
            NiMoWebSocketStatusCollector webSocketStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("WebSocketStatusCollector");
            if (webSocketStatusCollector != null)
                webSocketStatusCollector.setDimensionParams(params);
        } else if (monitorType == AGORA_VIDEO_QUALITY) {
            AgoraVideoCollector agoraVideoCollector = NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
            if (agoraVideoCollector != null)
                agoraVideoCollector.setDimensionParams(params);
        } else if (monitorType == WEB_VIEW_QUALITY) {
            NimoWebViewCollector webViewCollector = NiMoMonitorManager.getInstance().getMonitorCollector("NimoWebViewCollector");
            if (webViewCollector != null)
                webViewCollector.setDimensionParams(params);
        }
        else if(monitorType == PLAYBACK_VIDEO_LOADING_STATUS){
            NiMoPlaybackVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
            if (videoStatusCollector != null)
                videoStatusCollector.setDimensionParams(params);
        }
    }

    /**
     * Forwards the arguments in the collector's order, (channelId, apiDomain, useP2P), which
     * differs from this method's parameter order.
     */
    public void initAgoraCollector(long channelId, boolean useP2P, String apiDomain) {
        AgoraVideoCollector agoraVideoCollector = NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
        if (agoraVideoCollector != null)
            agoraVideoCollector.init(channelId, apiDomain,useP2P);
    }

    /**
     * Only the P2P path records a channel join; with useP2P false nothing is reported.
     */
    public void joinChannel(boolean useP2P) {
        if (useP2P) {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onJoinChannel();
        }
    }

    /**
     * Both paths receive liveType. P2P marks the pull start on the load-status collector, while
     * the non-P2P path passes it to AgoraVideoCollector.initLiveType.
     */
    public void pullStreamStart(int liveType, boolean useP2P) {
        if (useP2P) {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onPullStreamStart(liveType);
        } else {
            AgoraVideoCollector agoraVideoCollector = NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
            if (agoraVideoCollector != null)
                agoraVideoCollector.initLiveType(liveType);
        }
    }

    /**
     * Mirrors pullStreamStart: the non-P2P path ends the Agora channel, and the P2P path marks the
     * stream stop on the load-status collector.
     */
    public void leaveChannel(boolean useP2P) {
        if (!useP2P) {
            AgoraVideoCollector agoraVideoCollector = NiMoMonitorManager.getInstance().getMonitorCollector("AgoraVideoCollector");
            if (agoraVideoCollector != null)
                agoraVideoCollector.leaveChannel();
        } else {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onVideoStreamStop();
        }
    }

    /**
     * Pause, resume and layout-time events are reported only for P2P; non-P2P calls do nothing.
     */
    public void onPause(boolean useP2P) {
        if (useP2P) {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onPause();
        }
    }

    public void onResume(boolean useP2P) {
        if (useP2P) {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onResume();
        }
    }

    public void onSetVideoLayoutTime(boolean useP2P) {
        if (useP2P) {
            NiMoVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("VideoStatusCollector");
            if (videoStatusCollector != null)
                videoStatusCollector.onSetVideoLayout();
        }
    }

    /**
     * The playback methods below take no useP2P flag and always target the PlaybackLoadStatus
     * collector. They call the same event methods as the live P2P path.
     */
    public void joinChannelForPlayback()
    {
        NiMoPlaybackVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (videoStatusCollector != null)
            videoStatusCollector.onJoinChannel();
    }

    public void pullStreamStartForPlayback(int liveType)
    {
        NiMoPlaybackVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (videoStatusCollector != null)
            videoStatusCollector.onPullStreamStart(liveType);
    }

    public void leaveChannelForPlayback()
    {
        NiMoPlaybackVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (videoStatusCollector != null)
            videoStatusCollector.onVideoStreamStop();
    }

    public void onSetVideoLayoutTimeForPlayback()
    {
        NiMoPlaybackVideoLoadStatusCollector videoStatusCollector = NiMoMonitorManager.getInstance().getMonitorCollector("PlaybackLoadStatus");
        if (videoStatusCollector != null)
            videoStatusCollector.onSetVideoLayout();
    }

}
