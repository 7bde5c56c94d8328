// Stand-in for the engine object of the live media SDK (com.dallevex.sdk), outside native code that
// no registry serves and that can't run here (network, decoders, audio devices). It keeps the
// settings the app passes, answers the dynamic config from what was set, and posts the messages the
// engine would post (init result 306) to the registered handlers; it decodes and plays nothing.
package com.dallevex.sdk.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single shared instance records every request in order and mirrors two kinds into its state:
 * YCSetUserInfo sets the media uid, and YCSetConfigs copies its integer pairs as strings into the
 * map that getSdkConfig reads. setSdkConfig also posts message 307 to the handlers.
 */
public class HYMedia {

    private static final HYMedia INSTANCE = new HYMedia();

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final List<HYPluginFilter> mFilters = new ArrayList<>();
    private final Map<String, String> mSdkConfigs = new HashMap<>();
    private final List<YCMediaRequest> mRequests = new ArrayList<>();
    private Context mContext;
    private int mAppId;
    private long mMediaUid;
    private boolean mInited;

    public static HYMedia getInstance() {
        return INSTANCE;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public synchronized boolean init(Context context, String platform, int appId,
                                     HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo reportInfo) {
        mContext = context;
        mAppId = appId;
        mInited = true;
        YCMessage.MediaSdkInitResult result = new YCMessage.MediaSdkInitResult();
        result.succ = true;
        sendMessage(306, result);
        return true;
    }

    public synchronized void unInit() {
        mInited = false;
    }

    public void addMsgHandler(Handler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeMsgHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    /** Posts an engine message to every registered handler, as the engine does. */
    public void sendMessage(int what, Object obj) {
        for (Handler handler : mHandlers) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }

    public synchronized void requestMethod(YCMediaRequest request) {
        mRequests.add(request);
        if (request instanceof YCMediaRequest.YCSetUserInfo) {
            mMediaUid = ((YCMediaRequest.YCSetUserInfo) request).uid;
        } else if (request instanceof YCMediaRequest.YCSetConfigs) {
            for (Map.Entry<Integer, Integer> e : ((YCMediaRequest.YCSetConfigs) request).configs.entrySet()) {
                mSdkConfigs.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
    }

    /** The requests made so far, oldest first. */
    public synchronized List<YCMediaRequest> getRequests() {
        return new ArrayList<>(mRequests);
    }

    public synchronized void setSdkConfig(String key, String value) {
        mSdkConfigs.put(key, value);
        sendMessage(307, null);
    }

    public synchronized String getSdkConfig(String key) {
        return mSdkConfigs.get(key);
    }

    public int getAppId() {
        return mAppId;
    }

    public String getCookies() {
        return "";
    }

    public long getMediaUid() {
        return mMediaUid;
    }

    public long generateStreamId(String streamName, int type) {
        // The name's hash fills the low 32 bits and the type fills the high bits, so type 1 gives
        // 0x1xxxxxxxx; a null name gives 0.
        return streamName == null ? 0 : (streamName.hashCode() & 0xffffffffL) | ((long) type << 32);
    }

    public int queryHDRSupport(int param) {
        return 0;
    }

    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy status) {
        return true;
    }

    public synchronized boolean addPluginFilter(HYPluginFilter filter) {
        return filter != null && !mFilters.contains(filter) && mFilters.add(filter);
    }

    public synchronized boolean removePluginFilter(HYPluginFilter filter) {
        return mFilters.remove(filter);
    }

    public void initCellNetwork() {
    }

    public void unInitCellNetwork() {
    }

    public void SetAecType(int type) {
    }

    public void ReconnectOTGAudioDevice() {
    }

    public void SetDenoise(boolean on) {
    }

    public void StartPlaybackAudioRecord() {
    }

    public void StopPlaybackAudioRecord() {
    }

    public void SetVirtualSpeakerVolume(int volume) {
    }

    public void SetVirtualMicVolume(int volume) {
    }
}
