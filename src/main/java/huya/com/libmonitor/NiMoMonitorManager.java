/*
 * Owns the shared collector registry and connects it to MonitorSDK and to the media player's event
 * stream. Construction builds every collector, configures the SDK with a provider that always
 * returns the single UserId object, and registers each collector as an SDK listener.
 * processHandlerMessage installs one static media handler on NiMoMediaProxyManager. That handler
 * re-codes player messages into collector event codes and copies them to every handler in
 * mHandlerList. removeProcessHandler only takes a handler off that list.
 */
package huya.com.libmonitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoMediaProxyManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.show.AgoraVideoCollector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoMonitorManager {
    private final static String TAG = "NiMoMonitorManager";
    public static final String APPID = "YOUR_APP_ID";
    public static final String CONFIG_URL = "";
    public static final String REPORTURL = "https://stats.example";
    public static final int APP_PLAYER_DEBUG_ID = 80;
    public static final int APP_PLAYER_RELEASE_ID = 81;

    private static volatile NiMoMonitorManager mInstance;
    private Map<String, String> commonParamMap;
    private Map<String, NiMoVideoCollector> collectorMap;
    /**
     * The SDK's UserInfoProvider returns this same object, so updateUserInfo changes what the SDK
     * reads without re-initialising it.
     */
    private final UserId userId = new UserId();
    private static Handler mMediaHandler;
    private List<Handler> mHandlerList;


    public static NiMoMonitorManager getInstance() {
        if (mInstance == null) {
            synchronized (NiMoMonitorManager.class) {
                if (mInstance == null) {
                    mInstance = new NiMoMonitorManager();
                }
            }
        }
        return mInstance;
    }

    private NiMoMonitorManager() {
        userId.setSHuYaUA(AppProvider.getAppInfo().getUserAgent());
        // The copy-on-write list lets broadcasts iterate over it while handlers are being added or
        // removed.
        mHandlerList = new CopyOnWriteArrayList<>();
        initMonitor();
    }

    private void initMonitor() {
        collectorMap = new ConcurrentHashMap<>();
        // These keys are the lookup names used by getMonitorCollector and LivingMonitorManager.
        // They are separate from the names each collector gives in onCollectorName, which key the
        // SDK listeners.
        collectorMap.put("VideoStatusCollector", new NiMoVideoLoadStatusCollector());
        collectorMap.put("PlaybackLoadStatus",new NiMoPlaybackVideoLoadStatusCollector());
        collectorMap.put("NiMoVideoQualityCollector", new NiMoVideoQualityCollector());
        collectorMap.put("WebSocketStatusCollector", new NiMoWebSocketStatusCollector());
        collectorMap.put("AgoraVideoCollector", new AgoraVideoCollector());
        collectorMap.put("NiMoApiStaticsCollector", new NiMoApiStaticsCollector());
        collectorMap.put("NimoWebViewCollector", new NimoWebViewCollector());
        collectorMap.put("NimoAnchorBroadCastPushCollector",new NimoAnchorBroadCastPushCollector());
        collectorMap.put(NimoReactNativeCollector.TAG,new NimoReactNativeCollector());
        collectorMap.put("NiMoPushRegisterCollector",new NiMoPushRegisterCollector());

        commonParamMap = new ConcurrentHashMap<>();

        MonitorSDK.MonitorConfig mConfig = new MonitorSDK.MonitorConfig(AppProvider.getContext(), APPID, CONFIG_URL, REPORTURL, new UserInfoProvider() {
            @Override
            public UserId getUserId() {
                return userId;
            }
        }, true);
        if (userId != null) LogUtil.debug(TAG, userId.toString());
        MonitorSDK.init(mConfig);
        // Each collector is registered under its onCollectorName value, for example "apiStatic"
        // for NiMoApiStaticsCollector.
        for (NiMoVideoCollector videoCollector : collectorMap.values()) {
            addListener(videoCollector.onCollectorName(), videoCollector);
        }
    }

    public void  processHandlerMessage(Handler mHandlerProxy){
        if(mHandlerProxy == null){
            return;
        }
        // A handler passed twice is stored once, so it receives one copy per broadcast.
        if(!mHandlerList.contains(mHandlerProxy)){
            mHandlerList.add(mHandlerProxy);
        }
        // mMediaHandler is static and built once. Later calls only add the handler and register it
        // again with NiMoMediaProxyManager.
        if(mMediaHandler == null){
            // The handler binds to the calling thread's Looper, or to the main Looper if there is none.
            Looper looper = Looper.myLooper();
            if (looper == null)
            {
                looper = Looper.getMainLooper();
            }
            mMediaHandler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    LogUtil.debugFormatted(TAG, "MediaHandler handleMessage:%s", msg.what);
                    // A copy is edited and forwarded because the Looper recycles msg after
                    // handleMessage returns.
                    Message clone = Message.obtain(msg);
                    // translate player events into monitor message codes and forward them
                    switch (clone.what) {
                        case 5:
                            int nPrimaryPeer = msg.arg1;
                            int audioVolume = msg.arg2;
                            break;
                        case 200:
                            // For arg1 3, arg2 picks the first-frame code. Any other arg2 leaves
                            // what at 200, and the clone is still broadcast.
                            if(msg.arg1 == 3)
                            {
                                LogUtil.debugFormatted(TAG, "MEDIA_INFO %b",msg.obj instanceof NiMoVideoUri);
                                if(msg.arg2 == 10002){
                                    clone.what = NiMoVideoCollector.SEND_VIDEO_FIRST_FRAME_EVENT;

                                }else if (msg.arg2 == 10001){
                                    clone.what = NiMoVideoCollector.SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT;
                                }

                                broadCastMessage(clone);
                            }
                            else if(msg.arg1 == 1000)
                            {
                                // Moves the count from arg2 into arg1. A message with arg1 1000
                                // and arg2 7 is forwarded with the jitter event code and arg1 7.
                                clone.what = NiMoVideoCollector.SEND_HY_VIDEO_JITTER_COUNT_EVENT;
                                clone.arg1 = msg.arg2;
                                broadCastMessage(clone);
                            }
                            break;
                        case 300:
                            clone.what = NiMoVideoCollector.SEND_VIDEO_JITTER_COUNT_EVENT;
                            broadCastMessage(clone);
                            break;
                        case 400:
                            clone.what = NiMoVideoCollector.SEND_VIDEO_OPEN_PUT_EVENT;
                            broadCastMessage(clone);
                            break;
                        case 600:
                            clone.what = NiMoVideoCollector.SEND_VIDEO_MEDIA_INFO_EVENT;
                            broadCastMessage(clone);
                            break;
                        default:
                            break;
                    }
                }

                private void broadCastMessage(final Message clone){
                    try{
                        // Each handler gets its own Message.obtain copy, because one Message
                        // object cannot sit in two queues.
                        for (Handler handler:mHandlerList){
                            handler.sendMessage(Message.obtain(clone));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.debugFormatted(TAG, "broadCastMessage fail:%s", e.getMessage());
                    }
                }
            };
        }
        NiMoMediaProxyManager.getInstance().addHandler(mMediaHandler);
    }


    /**
     * Removes the handler from the broadcast list only. The media handler stays registered with
     * NiMoMediaProxyManager and keeps forwarding to the remaining handlers.
     */
    public void removeProcessHandler(Handler handler){
        if(handler == null){
            return;
        }
        try{
            if(mHandlerList != null){
                mHandlerList.remove(handler);
            }

        }catch (Exception e){
            e.printStackTrace();
            LogUtil.debugFormatted(TAG, "fail to remove handler:%s", e.getMessage());
        }

    }

    public void updateUserInfo(long uid, String sToken, String guid) {
        userId.setLUid(uid);
        userId.setSToken(sToken);
        userId.setSGuid(guid);
    }

    /**
     * ConcurrentHashMap rejects a null key or value with NullPointerException.
     */
    public void putCommonValue(String commonKey, String commonValue) {
        if (commonParamMap != null)
            commonParamMap.put(commonKey, commonValue);
    }

    /**
     * Returns the live map, so changes made by callers are seen by every reader.
     */
    public Map<String, String> getCommonMap() {
        return commonParamMap;
    }


    public void addListener(String collectorKey, OnStatusChangeListener listener) {
        MonitorSDK.addListener(collectorKey, listener);
    }


    /**
     * The cast to T is unchecked because T is erased, so a wrong type shows up as
     * ClassCastException where the caller assigns the result. An unregistered name returns null.
     */
    public <T extends NiMoVideoCollector> T getMonitorCollector(String collectorName) {
        try {
            return (T) collectorMap.get(collectorName);
        } catch (Exception e) {
            LogUtil.debugFormatted(TAG, "getMonitorCollector fail:%s", e.getMessage());
            return null;
        }
    }
}
