/*
 * Provides the shared lifecycle for monitor collectors. onConfig toggles isEnabled, and onStart
 * creates one static background HandlerThread plus a Handler per instance on it, which it hands to
 * NiMoMonitorManager; onStop removes that handler again. Messages reaching the handler go to
 * doCollect only when the subclass's doFilter accepts them, so collecting runs on the background
 * thread. setDimensionParams builds the dimension map from caller options and the manager's common
 * map, then lets the subclass react and optionally queue a first message. The send and remove
 * helpers do nothing until onStart has created the handler.
 */
package huya.com.libmonitor;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 此类为Collector基类实现Collector生命周期，消息在独立的HandlerThread中经doFilter()过滤后交由doCollect()处理
 */

public abstract class NiMoVideoCollector implements OnStatusChangeListener {

    private static final String TAG = "NiMoVideoCollector";

    protected static final String LIVING_ROOM_TYPE = "biz_type";       //虎牙直播间
    protected static final String FIELD_UPLOAD_NAME = "requiredUpload";
    private static final String FIELD_FULL_URL_NAME = "full_url_type";

    /**
     * Static, so one background thread serves every collector instance; it is started once and not
     * quit by onStop.
     */
    private static HandlerThread handlerThread;
    protected volatile boolean isEnabled = true;
    private static volatile boolean isInit;
    private Handler mHandler;
    /**
     * Replaced by a new ConcurrentHashMap on each setDimensionParams call and read from the
     * handler thread when metrics are built.
     */
    protected Map<String, String> dimensionParams;
    protected String namespace = "Video";
    protected boolean mShouldUpload = false;
    protected String mFullUrl = "";
    protected double mValue;
    /**
     * Static, so the last pull-start type set by any collector is used for the biz_type dimension.
     */
    protected static int sliveType;

    @Override
    public void onConfig(JSONObject config) {
        if (config != null) {
            // optBoolean returns false when "enabled" is absent, so a config without the key
            // disables collecting.
            isEnabled = config.optBoolean("enabled");
            LogUtil.debug(TAG, String.format("onConfig isEnable=%b", isEnabled));
        }
    }

    @Override
    public void onStart() {
        // isInit and the null check ensure the shared thread is created and started only once
        // across instances.
        if (!isInit) {
            isInit = true;
            if (handlerThread == null) {
                handlerThread = new HandlerThread("NiMoVideoLoadStatus", Process.THREAD_PRIORITY_BACKGROUND);
                handlerThread.start();
            }
        }
        if (mHandler == null) {
            // Each instance gets its own Handler on the shared looper, created once and reused
            // across onStart calls.
            mHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        LogUtil.debug(TAG, "Handler handleMessage start");
                        if (msg == null) {
                            return;
                        }
                        LogUtil.debugFormatted(TAG, "Handler handleMessage end messageType%s enable:%s", msg.what, isEnabled);
                        // filter
                        if (doFilter(msg)) {
                            // collect
                            doCollect(msg);
                        }
                    } catch (Exception e) {
                        LogUtil.debugFormatted(TAG, "Handler handleMessage fail: %s", e.getMessage());
                    }
                }
            };
        }
        // The handler is passed to NiMoMonitorManager, which can then deliver messages to this
        // collector.
        NiMoMonitorManager.getInstance().processHandlerMessage(mHandler);
    }

    @Override
    public void onStop() {
        NiMoMonitorManager.getInstance().removeProcessHandler(mHandler);
    }

    /**
     * 上报第三方自定义的字段
     * @param options 自定义维度参数
     */
    public void setDimensionParams(Map<String, String> options) {
        // The map is replaced even when options is null, but then nothing else runs, so no
        // subclass hook or first message follows.
        dimensionParams = new ConcurrentHashMap<>();
        if (options != null) {
            for (Map.Entry<String, String> optionEntry : options.entrySet()) {
                String key = optionEntry.getKey();
                String value = optionEntry.getValue();
                // Entries with a null or empty key or value are skipped, from both the options and
                // the common map.
                if (CommonUtil.isNullOrEmpty(key) || CommonUtil.isNullOrEmpty(value)) {
                    continue;
                }
                // requiredUpload is kept as a dimension and also turns on mShouldUpload when its
                // value is "true", ignoring case.
                if (FIELD_UPLOAD_NAME.equalsIgnoreCase(key)) {
                    if ("true".equalsIgnoreCase(value)) {
                        mShouldUpload = true;
                    }
                    dimensionParams.put(key, value);

                } else if (FIELD_FULL_URL_NAME.equalsIgnoreCase(key)) {
                    // full_url_type is not a dimension; its value becomes the URL that cdnIp
                    // resolves.
                    mFullUrl = value;
                } else {
                    dimensionParams.put(key, value);

                }
            }
            // Common-map entries are merged after the options, so they overwrite option entries
            // with the same key.
            for (Object key : NiMoMonitorManager.getInstance().getCommonMap().keySet()) {
                String keyStr = key.toString();
                String value = (String) NiMoMonitorManager.getInstance().getCommonMap().get(keyStr);
                if (CommonUtil.isNullOrEmpty(keyStr) || CommonUtil.isNullOrEmpty(value)) {
                    continue;
                }
                dimensionParams.put(keyStr, value);

            }
            // By default needFirstUpload is true and the subclass receives the finished map; a
            // subclass returning false only gets mShouldUpload set.
            if (needFirstUpload()) {
                doDimensionParams(dimensionParams);
            } else {
                mShouldUpload = true;
            }

            Pair<Message,Integer> pair = onCollectorMessagePair();
            if (pair == null){
                LogUtil.error(TAG, "onCollectorMessagePair can not return null");
                return;
            }
            // A pair with no message sends an empty message of the given type unless that type is
            // SEND_NO_MESSAGE_EVENT; otherwise the provided message is sent as is.
            if (pair.first == null){
                if (pair.second != SEND_NO_MESSAGE_EVENT){
                    sendUploadEmptyMessage(pair.second);
                }
            }else {
                sendUploadMessage(pair.first);
            }
        }
    }

    /**
     * 处理维度参数
     * @param options 维度参数
     */
    abstract protected void doDimensionParams(Map<String, String> options);

    /**
     *
     * 标记当前采集器，用于上报监控数据后端分组
     * @return 采集器名称
     */
    abstract protected String onCollectorName();

    private void sendUploadMessage(Message message){
        if (mHandler != null){
            mHandler.sendMessage(message);
        }
    }

    private void sendUploadEmptyMessage(int messageType){
        if (mHandler != null){
            mHandler.sendEmptyMessage(messageType);
        }
    }

    /**
     * Removing pending messages of the same type first keeps at most one queued per type, so a
     * later call reschedules instead of adding a duplicate.
     */
    protected final void sendDelayEmptyMessage(int messageType,int delayTime){
        if (mHandler != null){
            mHandler.removeMessages(messageType);
            mHandler.sendEmptyMessageDelayed(messageType,delayTime);
        }
    }

    protected void sendUploadDelayMessage(Message msg, int delay){
        if (mHandler != null){
            mHandler.removeMessages(msg.what);
            mHandler.sendMessageDelayed(msg,delay);
        }
    }
    /**
     * 请求事件消息过滤，返回true表示请求事件为目标事件
     * @param msg 请求事件消息
     * @return 是否为目标事件
     */
    protected abstract boolean doFilter(Message msg);

    /**
     * 处理目标事件
     * @param msg 请求事件消息
     */
    protected abstract void doCollect(Message msg);

    protected boolean needFirstUpload(){
        return true;
    }

    protected abstract Pair<Message,Integer> onCollectorMessagePair();

    /**
     * 移除目标Message
     * @param messageType 消息类型
     */
    protected final void removeUploadMessage(int messageType){
        if (mHandler != null){
            mHandler.removeMessages(messageType);
        }
    }

    /**
     * 获取cdn地址
     * @return cdn节点ip，解析失败时为none
     */
    protected String cdnIp() {
        // Any failure, such as a URL without a host or an unknown host, is printed and falls
        // through to "none"; otherwise the first resolved address is returned.
        try {
            LogUtil.infoFormatted(TAG, "fullUrl:%s", mFullUrl);
            if (!CommonUtil.isNullOrEmpty(mFullUrl)) {
                String cdnIp = InetAddress.getAllByName(Uri.parse(mFullUrl).getHost())[0].getHostAddress();
                LogUtil.infoFormatted(TAG, "cdnIp:%s", cdnIp);
                return cdnIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * Sentinel for onCollectorMessagePair meaning "send nothing"; it is never posted to the
     * handler.
     */
    protected static final int SEND_NO_MESSAGE_EVENT = -1000;
    /**
     * 点播播放器首帧上报
     */
    protected static final int SEND_VIDEO_OPEN_PUT_EVENT = 1000;
    /**
     * 直播播放器首帧上报
     */
    protected static final int SEND_VIDEO_FIRST_FRAME_EVENT = 1001;
    /**
     * 直播播放器黑屏上报
     */
    protected static final int SEND_BLACK_SCREEN_EVENT = 1002;
    /**
     * 直播播放器卡顿上报次数
     */
    protected static final int SEND_VIDEO_JITTER_COUNT_EVENT = 1003;
    /**
     * 直播虎牙播放器卡顿上报次数
     */
    protected static final int SEND_HY_VIDEO_JITTER_COUNT_EVENT = 1004;
    /**
     * 上报视频媒体信息
     */
    protected static final int SEND_VIDEO_MEDIA_INFO_EVENT = 1005;
    /**
     * 上报API统计数据
     */
    protected static final int SEND_API_STATIC_EVENT = 1006;
    /**
     * 上报主播推流数据
     */
    protected static final int SEND_ANCHOR_PUSH_EVENT = 1007;
    /**
     * 上报socket數據
     */
    protected static final int SEND_WEB_SOCKET_EVENT = 1008;
    /**
     * 上报声网视频数据
     */
    protected static final int SEND_AGORA_VIDEO_EVENT = 1009;
    /**
     * 上报webview数据
     */
    protected static final int SEND_WEBVIEW_EVENT = 1010;
    /**
     * 上报react-native数据
     */
    protected static final int SEND_REACT_NATIVE_EVENT = 1011;
    /**
     * 上报推送注册数据
     */
    protected static final int SEND_PUSH_REGISTER_EVENT = 1012;
    /**
     * 上报点播playback 首帧数据
     */
    protected static final int SEND_PLAYBACK_VIDEO_FIRST_FRAME_EVENT  = 1012;
    /**
     * 上报点播playback 黑屏数据
     */
    protected static final int SEND_PLAYBACK_BLACK_SCREEN_EVENT  = 1013;
}
