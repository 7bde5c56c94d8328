/*
 * Gathers Agora link statistics for a show session and reports them through MonitorSDK as metrics
 * sharing a fixed set of dimensions. The EventHandler built in doStart turns each network-quality
 * and remote audio or video transport callback into a "key,value" string and routes it through
 * notifyAgoraVideo to the IAgoraVideo listener registered under a numeric type. joinChannel resets
 * every listener, reports a one-off join metric and starts a 20-second timer posting
 * SEND_AGORA_VIDEO_EVENT messages, the only what value doFilter accepts; doCollect reports one
 * metric per listener. leaveChannel reports a one-off leave metric and stops the timer, and init
 * should run before joinChannel so channel and user dimensions are not null and 0.
 */
package huya.com.libmonitor.show;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libmonitor.NiMoVideoCollector;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AgoraVideoCollector extends NiMoVideoCollector {
    public static final String TAG = "AgoraVideoCollector";
    private String channelId;
    private long myUid;
    private  int liveType = 2;

    /**
     * Fixed metric values for the one-off reports; uploadOneTimeVideo picks one by upload type.
     */
    private static final double JOIN_CHANNEL = 10086.0;
    private static final double LEAVE_CHANNEL = 10089.0;

    /**
     * Keyed by the NIMO_SHOW_* type constants below; notifyAgoraVideo routes by key and doCollect
     * reports every entry each tick.
     */
    private Map<Integer,IAgoraVideo> iAgoraVideoMap;
    public static final int NIMO_SHOW_JOIN = 1;
    public static final int NIMO_SHOW_LEAVE = 2;
    public static final int NIMO_SHOW_AUDIO_LOST = 3 ;
    public static final int NIMO_SHOW_VIDEO_LOST = 4;
    public static final int NIMO_SHOW_NETWORK_QUALITY = 5;
    public static final int NIMO_SHOW_AUDIO_LATENCY = 6;
    public static final int NIMO_SHOW_VIDEO_LATENCY = 7;
    private HYInteractiveLiveProxy.EventHandler mHandler;
    private boolean isAgoraLink = true ;
    public static final String SUPPLY_AGORA = "agora";
    public static final String SUPPLY_HUYA = "huya";
    private Disposable mDispose;

    /**
     * The map must exist before initListener, since addAgoraVideoListener skips registration while
     * it is null.
     */
    public AgoraVideoCollector(){
        iAgoraVideoMap = new ConcurrentHashMap<>();
        initListener();
    }
    /**
     * Registers only types 3 to 7, so join and leave never get a listener here; uploadOneTimeVideo
     * reports them with fresh instances. doStart then builds the handler returned by getHandler.
     */
    private void initListener(){
        addAgoraVideoListener(NIMO_SHOW_AUDIO_LOST,new AgoraAudioLost());
        addAgoraVideoListener(NIMO_SHOW_VIDEO_LOST,new AgoraVideoLost());
        addAgoraVideoListener(NIMO_SHOW_NETWORK_QUALITY,new AgoraNetWorkQuality());
        addAgoraVideoListener(NIMO_SHOW_AUDIO_LATENCY,new AgoraAudioLatency());
        addAgoraVideoListener(NIMO_SHOW_VIDEO_LATENCY,new AgoraVideoLatency());
        doStart();
    }

    public void init(long mLocalUid, String channelKey,boolean isAgora) {
        myUid = mLocalUid;
        channelId = channelKey;
        isAgoraLink = isAgora;
    }

    public void initLiveType(int type) {
        liveType = type;
    }

    public void joinChannel() {
        LogUtil.debug(TAG, " joinChannel");

        // Clears every listener's stored peers so figures from a previous channel are not reported
        // again.
        if (iAgoraVideoMap != null) {
            for (IAgoraVideo value : iAgoraVideoMap.values()) {
                value.onInitial();
            }
        }
        uploadOneTimeVideo(System.currentTimeMillis()+"",NIMO_SHOW_JOIN);
        // First emission comes after 20 s, then every 20 s; each tick only posts a message with no
        // delay, leaving the metric work to doCollect, and arg1 carries liveType.
        mDispose = Observable.interval(20000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Message delayMessage = Message.obtain();
                delayMessage.what = SEND_AGORA_VIDEO_EVENT;
                delayMessage.arg1 = liveType;
                sendUploadDelayMessage(delayMessage, 0);
            }
        });

    }

    public void leaveChannel() {
        LogUtil.debug(TAG, " leaveChannel");
        uploadOneTimeVideo(System.currentTimeMillis()+"",NIMO_SHOW_LEAVE);

        // Listener stores are not cleared here; the next joinChannel does that.
        if (mDispose != null && !mDispose.isDisposed()) {
            mDispose.dispose();
        }
    }

    /**
     * Non-null from construction on, because the constructor runs doStart.
     */
    public HYInteractiveLiveProxy.EventHandler getHandler(){
        return mHandler;
    }

    public void addAgoraVideoListener(Integer key,IAgoraVideo iAgoraVideo){
        // The same instance is ignored if already registered under any key; a different instance
        // under an existing key replaces the old one.
        if (iAgoraVideoMap != null && !iAgoraVideoMap.containsValue(iAgoraVideo)){
            iAgoraVideoMap.put(key,iAgoraVideo);
        }
    }

    public void removeAgoraViderListener (IAgoraVideo iAgoraVideo){
        if (iAgoraVideoMap != null){
            // the map is keyed by metric type, so remove by value
            iAgoraVideoMap.values().remove(iAgoraVideo);
        }
    }

    @Override
    public void doCollect(Message message) {
        try {
            if (!isEnabled) {
                return;
            }
            if (iAgoraVideoMap != null) {
            Set<Integer> keys = iAgoraVideoMap.keySet();
            for(Integer key : keys){
                IAgoraVideo iAgoraVideo = iAgoraVideoMap.get(key);
                String metricName = iAgoraVideo.onMetricName();
                LogUtil.debugFormatted(TAG, "doCollect metricName:%s",metricName);
                // Every listener's metric carries the same inherited mValue; the per-peer figure
                // travels only as the "value" dimension.
                Metric videoMetric = MonitorSDK.createMetric(namespace, metricName, mValue, EUnit.DEFAULT);
                // With no base dimensions the metric is reported bare and the listener's
                // onParamDimension is never called.
                if (dimensionParams != null && dimensionParams.size() > 0) {
                    ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
                    // A fresh map per listener keeps one listener's value and peer_id out of the
                    // next metric; entries the listener writes replace base entries with the same
                    // key.
                    Map<String, String> agoraVideoParams = new ConcurrentHashMap<>();
                    dimensions.add(new Dimension("player_version", isAgoraLink?SUPPLY_AGORA:SUPPLY_HUYA));
                    dimensions.add(new Dimension("biz_type", "2"));
                    dimensions.add(new Dimension("supplier", isAgoraLink?"agora":"huya"));
                    dimensions.add(new Dimension("channel_id", channelId));
                    dimensions.add(new Dimension("user_id", myUid + ""));
                    agoraVideoParams.putAll(dimensionParams);
                    iAgoraVideo.onParamDimension(agoraVideoParams,message.arg1);
                    for (String k : agoraVideoParams.keySet()) {
                        String value = agoraVideoParams.get(k);
                        dimensions.add(new Dimension(k, value));
                    }
                    LogUtil.debugFormatted(TAG, "uploadValue:%s", dimensions.toString());
                    videoMetric.setVDimension(dimensions);
                }
                MonitorSDK.reportMetric(videoMetric);
            }
            }
        }catch (Exception e) {
            // An exception from any listener lands here and skips the remaining listeners until
            // the next tick.
            e.printStackTrace();
        }
    }

    private void uploadOneTimeVideo(String uploadValue,int uploadType){
        try {
            if (!isEnabled) {
                return;
            }
            LogUtil.debugFormatted(TAG, "uploadOneTimeVideo uploadValue:%s uploadType:%d",uploadValue,uploadType);
            IAgoraVideo<String> agoraVideo;
            double value;
            // Any type other than NIMO_SHOW_JOIN is treated as a leave.
            if (uploadType == NIMO_SHOW_JOIN) {
                agoraVideo = new AgoraJoinVideo();
                value = JOIN_CHANNEL;
            }else{
                agoraVideo = new AgoraLeaveVideo();
                value = LEAVE_CHANNEL;
            }
            String metricName = agoraVideo.onMetricName();
            Metric videoMetric = MonitorSDK.createMetric(namespace, metricName, value, EUnit.DEFAULT);
            // Without base dimensions the timestamp is dropped and only the bare metric is sent.
            if (dimensionParams != null && dimensionParams.size() > 0) {
                ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
                Map<String, String> agoraVideoParams = new ConcurrentHashMap<>();
                dimensions.add(new Dimension("player_version", isAgoraLink?"agora":"huya"));
                dimensions.add(new Dimension("biz_type", "2"));
                dimensions.add(new Dimension("supplier", isAgoraLink?"agora":"huya"));
                dimensions.add(new Dimension("channel_id", channelId));
                dimensions.add(new Dimension("user_id", myUid + ""));
                agoraVideoParams.putAll(dimensionParams);
                // Must precede onParamDimension: the fresh instance's timeStamp is null until now,
                // and ConcurrentHashMap rejects a null value with NullPointerException.
                agoraVideo.onValueCallBack(uploadValue);
                agoraVideo.onParamDimension(agoraVideoParams,liveType);
                for (String key : agoraVideoParams.keySet()) {
                    String dimensionValue = agoraVideoParams.get(key);
                    dimensions.add(new Dimension(key, dimensionValue));
                }
                videoMetric.setVDimension(dimensions);
            }
            MonitorSDK.reportMetric(videoMetric);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands value to the listener under each listed key, skipping keys with no listener; every
     * caller here passes a "key,value" String.
     */
    private <T> void notifyAgoraVideo(T value,int ...which){
        for (int i = 0; i < which.length; i++) {

            int key = which[i];
        if (iAgoraVideoMap != null) {
            IAgoraVideo<T> iAgoraVideo = iAgoraVideoMap.get(key);
            if (iAgoraVideo != null) {
                iAgoraVideo.onValueCallBack(value);
            }
        }
    }
}

    @Override
    protected String onCollectorName() {
        return "agoraVideo";
    }

    @Override
    protected boolean doFilter(Message message) {
        return message.what == SEND_AGORA_VIDEO_EVENT;
    }

    @Override
    protected void doDimensionParams(Map<String, String> dimensionParams) {
    }

    protected void doStart() {

        mHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onUserJoined(long uid) {
                super.onUserJoined(uid);
            }

            @Override
            public void onNetworkQuality(long keyId, int txQuality, int rxQuality) {
                super.onNetworkQuality(keyId, txQuality, rxQuality);
                LogUtil.debugFormatted(TAG, "onNetworkQuality current keyId:%d txQuality:%d rxQuality:%d", keyId, txQuality, rxQuality);
                // Only local figures are kept, with keyId 0 accepted alongside myUid; tx 3 and rx
                // 1 reach the listener as "3,1".
                if (myUid == keyId || keyId == 0) {
                    String value = txQuality + "," + rxQuality;
                    notifyAgoraVideo(value,NIMO_SHOW_NETWORK_QUALITY);
                }
            }

            @Override
            public void onRemoteAudioTransportStats(long uid, int delay, int lost, int rxKBitRate) {
                LogUtil.debugFormatted(TAG, "onRemoteAudioTransportStats current id:% delay:%d lost:%d",uid,delay,lost);
                super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
                // One callback feeds two listeners: uid 42 with delay 120 and lost 3 sends "42,3"
                // to audio loss and "42,120" to audio latency.
                String uidLost = uid + "," + lost;
                notifyAgoraVideo(uidLost,NIMO_SHOW_AUDIO_LOST);
                String uidDelay = uid + "," + delay;
                notifyAgoraVideo(uidDelay,NIMO_SHOW_AUDIO_LATENCY);
            }

            @Override
            public void onRemoteVideoTransportStats(long uid, int delay, int lost, int rxKBitRate) {
                LogUtil.debugFormatted(TAG, "onRemoteVideoTransportStats current id:% delay:%d lost:%d",uid,delay,lost);
                super.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
                // Same split as the audio callback, routed to the video loss and latency
                // listeners.
                String uidLost = uid + "," + lost;
                notifyAgoraVideo(uidLost,NIMO_SHOW_VIDEO_LOST);
                String uidDelay = uid + "," + delay;
                notifyAgoraVideo(uidDelay,NIMO_SHOW_VIDEO_LATENCY);
            }
        };
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_NO_MESSAGE_EVENT);
    }
}
