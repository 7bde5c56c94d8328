/*
 * Singleton front end over HYMedia. init stores or converts the app id, starts HYMedia and
 * registers mMsgHandler for its messages, and unInit undoes both. Most other methods log through
 * YCLog and forward to HYMedia, some by building YCMediaRequest objects that carry mAppId, which
 * stays 0 until an init call sets it. Incoming HYMedia messages are switched on their code, cast
 * to the matching YCMessage type and passed to the listener set by setGlobalListener. With no
 * listener they are dropped. mUid is only a local copy of the uid given to setUserInfo.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.AppIdConverter;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.dallevex.sdk.live.video.harddecode.VideoDecoderCenter;

import java.util.HashMap;
import java.util.Map;

public class HYSDK {
    private static final String TAG = "HYSDK";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HYSDK sInstance = null;

    /**
     * Cached uid from setUserInfo, 0 until then; getUid returns this, not HYMedia's media uid.
     */
    private long mUid = 0;
    private int mAppId;
    /**
     * Receives forwarded HYMedia messages; while null, mMsgHandler discards them.
     */
    private HYLiveGlobalListenerAdapter mGlobalListener = null;

    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check keeps
     * two threads that both saw null from creating two instances.
     */
    public static HYSDK getInstance() {
        if (sInstance == null) {
            synchronized(HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYSDK();
                }
            }
        }
        return sInstance;
    }

    public boolean init(Context appContext, int appId, String platform,
                     HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo reportInfo)
    {
        // mAppId is set before HYMedia.init, so it keeps this value even when init fails and false
        // is returned; the handler is registered only on success.
        mAppId = appId;
        // The log line calls toString on info and reportInfo, so both must be non-null here.
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion()
                + " appId: " + mAppId + " ,logPath:" + platform + ", " + info.toString()+ ", " + reportInfo.toString());
        if (!HYMedia.getInstance().init(appContext, platform, mAppId, info, reportInfo)) {
            return false;
        }
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        return true;
    }

    public boolean init(Context appContext, String strAppId, String platform,
                        HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo reportInfo)
    {
        // AppIdConverter turns the string into the numeric id; a result of 0 is treated as invalid
        // and returns false before HYMedia is touched.
        mAppId = AppIdConverter.convert(strAppId);
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion()
                + " strAppId: " + strAppId + " appId: " + mAppId + " ,logPath:" + platform + ", " + info.toString()+ ", " + reportInfo.toString());
        if( mAppId == 0 )
            return false;

        if (!HYMedia.getInstance().init(appContext, platform, mAppId, info, reportInfo)) {
            return false;
        }
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
        return true;
    }

    public void unInit() {
        // Undoes init in reverse order: mMsgHandler is unregistered first, then HYMedia is
        // uninitialized.
        YCLog.info(TAG, "uint HYSDK!");
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        HYMedia.getInstance().unInit();
    }

    public void setSignalGuid(String guid) {
        // Goes straight to SignalClient's static setter; no HYSDK state changes.
        SignalClient.setGuid(guid);
    }

    public void setUserInfo(long uid, String token) {
        // mUid is updated before the request is sent. The token is turned into bytes with
        // getBytes(), which uses the platform default charset, so token must be non-null.
        mUid = uid;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(mAppId, uid, 0, 0, 0, token.getBytes(), 0));
        YCLog.info(TAG, "setUserInfo, Uid " + uid);
    }

    public void setSmartCardName(String smartCardName) {
        YCLog.info(TAG, "setSmartCardName, smartCardName:" + smartCardName);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetMonitorParams(smartCardName));
    }

    public boolean onAppBackground(boolean isBg) {
        YCLog.info(TAG, "onAppBackground: %b"+ isBg);
        // true (backgrounded) calls unInitCellNetwork, and false calls initCellNetwork; the method
        // returns true either way.
        if (isBg) {
            HYMedia.getInstance().unInitCellNetwork();
        } else {
            HYMedia.getInstance().initCellNetwork();
        }
        return true;
    }

    public void setGlobalConfig(int configKey, int configValue) {
        YCLog.info(TAG,"setGlobalConfig key:"+configKey+" val:"+configValue);
        // Each call sends a one-entry map, e.g. key 5 with value 1 sends {5=1}, tagged with
        // mAppId.
        Map<Integer,Integer> configMap = new HashMap<>();
        configMap.put(configKey,configValue);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId,configMap,true));
    }

    public void setRealtimeCachePath(String szPath) {
        YCLog.info(TAG, "setRealtimeCachePath, path:" + szPath);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRealtimeCachePath(szPath));
    }

    public void setGlobalListener(HYLiveGlobalListenerAdapter listener)
    {
        mGlobalListener = listener;
    }

    public boolean isSupoortHardwareDecode()
    {
        // True only when OMXDecoderRank reports a best decoder, meaning a non-null result.
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    public boolean isUseHysdk()
    {
        // Defaults to on: only the exact string "0" returns false, while null (unset) or any other
        // value, such as "1" or "false", returns true.
        String ret = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        if(ret==null || !ret.equals("0"))
            return true;
        return false;
    }

    public long getUid()
    {
        return mUid;
    }

    public String getDynamicConfig(String key) {
        // May return null for an unset key, which isUseHysdk checks for.
        return HYMedia.getInstance().getSdkConfig(key);
    }

    public String getCookies() {
        return HYMedia.getInstance().getCookies();
    }

    public long getMediaUid() {
        // HYMedia's media uid, separate from the mUid kept by setUserInfo.
        return HYMedia.getInstance().getMediaUid();
    }

    public void setAecType(int type) {
        YCLog.info(TAG,"setAecType:"+type);
        HYMedia.getInstance().SetAecType(type);
    }

    public void reconnectOTGAudioDevice() {
        YCLog.info(TAG,"reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }

    public void enableDenoise(boolean on) {
        YCLog.info(TAG,"enableDenoise");
        HYMedia.getInstance().SetDenoise(on);
    }

    public void startPlaybackAudioRecord() {
        YCLog.info(TAG,"startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    public void stopPlaybackAudioRecord() {
        YCLog.info(TAG,"stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    public void adjustRenderVolume(int iVolume) {
        YCLog.info(TAG,"adjustRenderVolume:"+iVolume);
        HYMedia.getInstance().SetVirtualSpeakerVolume(iVolume);
    }

    public void adjustMicVolume(int iVolume) {
        YCLog.info(TAG,"adjustMicVolume: " + iVolume);
        HYMedia.getInstance().SetVirtualMicVolume(iVolume);
    }

    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode mode) {
        // GPURENDER selects the GPURENDER version, and any other mode, including null, keeps
        // SIMPLIFIED.
        VideoDecoderCenter.HardDecoderStaffVersion ver = VideoDecoderCenter.HardDecoderStaffVersion.SIMPLIFIED;
        if (mode == HYConstant.HardDecoderStaffMode.GPURENDER) {
            ver = VideoDecoderCenter.HardDecoderStaffVersion.GPURENDER;
        }
        VideoDecoderCenter.ChooseHardDecoderStaff(ver);
    }

    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy status) {
        // status must be non-null because its value is logged before forwarding.
        YCLog.info(TAG,"setLoudspeakerStatus: "+status.getValue());
        return HYMedia.getInstance().setLoudspeakerStatus(status);
    }

    public boolean addFilter(HYPluginFilter filter){
        YCLog.info(TAG,"addFilter");
        return HYMedia.getInstance().addPluginFilter(filter);
    }

    public boolean deleteFilter(HYPluginFilter filter){
        YCLog.info(TAG,"deleteFilter");
        return HYMedia.getInstance().removePluginFilter(filter);
    }

    /**
     * Bound to the main Looper, so every listener callback below runs on the main thread.
     * mGlobalListener is read for each message, so a listener set later receives the messages that
     * follow. Each case casts msg.obj to the YCMessage type paired with that code, and codes with
     * no case fall to default and are ignored.
     */
    private Handler mMsgHandler  = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what)
            {
                // Code 306 carries a MediaSdkInitResult; only its succ flag reaches the listener.
                case 306:
                    YCMessage.MediaSdkInitResult initResult = (YCMessage.MediaSdkInitResult)msg.obj;
                    if(mGlobalListener != null)
                    {
                        mGlobalListener.onSdkInitResult(initResult.succ);
                    }
                    break;
                // Code 301 carries MediaSdkReadyInfo; sid, subSid and state are forwarded.
                case 301:
                    YCMessage.MediaSdkReadyInfo readyInfo = (YCMessage.MediaSdkReadyInfo)msg.obj;
                    if(mGlobalListener != null)
                    {
                        mGlobalListener.onMediaSdkReady(readyInfo.sid, readyInfo.subSid, readyInfo.state);
                    }
                    break;
                // Code 214 carries NoAvailableVP; its appid, uid, sid and vpType are forwarded.
                case 214:
                    YCMessage.NoAvailableVP vpInfo = (YCMessage.NoAvailableVP)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onNoAvailableVPInfo(vpInfo.appid, vpInfo.uid,vpInfo.sid,vpInfo.vpType);
                    }
                    break;
                // Code 800 carries LoginVerifyRes; only resCode is forwarded.
                case 800:
                    YCMessage.LoginVerifyRes verifyRes = (YCMessage.LoginVerifyRes)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onLoginVerify(verifyRes.resCode);
                    }
                    break;
                // Code 805 carries the local and server time pair from HYStreamServerTimeSync.
                case 805:
                    YCMessage.HYStreamServerTimeSync serverTimeSync = (YCMessage.HYStreamServerTimeSync)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onHYStreamServerTimeSync(serverTimeSync.localTime, serverTimeSync.serverTime);
                    }
                    break;
                // Code 1250 forwards only NetworkStatus.isBad.
                case 1250:
                    YCMessage.NetworkStatus networkStatus = (YCMessage.NetworkStatus)msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onNetworkStatus(networkStatus.isBad);
                    }
                    break;
                // Code 901 forwards the result of an AudioUsbOtgReconnetResult.
                case 901:
                    YCMessage.AudioUsbOtgReconnetResult UsbOtgReconnetResult = (YCMessage.AudioUsbOtgReconnetResult) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onUsbAudioDeviceReconnectResult(UsbOtgReconnetResult.result);
                    }
                    break;
                // Codes 601, 602 and 603 report USB OTG audio plug, headset plug and Bluetooth
                // connect changes as booleans.
                case 601:
                    YCMessage.AudioUsbOtgPlug audioUsbOtgPlug = (YCMessage.AudioUsbOtgPlug) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioUsbOtgPlug(audioUsbOtgPlug.isPlugin);
                    }
                    break;
                case 602:
                    YCMessage.AudioHeadsetPlug audioHeadsetPlug = (YCMessage.AudioHeadsetPlug) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioHeadsetPlug(audioHeadsetPlug.isPlugin);
                    }
                    break;
                case 603:
                    YCMessage.AudioBluetoothConnect audioBluetoothConnect = (YCMessage.AudioBluetoothConnect) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioBluetoothConnect(audioBluetoothConnect.isConnect);
                    }
                    break;
                // Code 403 carries PlaybackAudioRecord; channel count, sample rate and the data
                // are passed through as received.
                case 403:
                    YCMessage.PlaybackAudioRecord audioRecord = (YCMessage.PlaybackAudioRecord) msg.obj;
                    if (mGlobalListener != null) {
                        mGlobalListener.onAudioPlaybackData(audioRecord.channelCount,
                                audioRecord.sampleRate,
                                audioRecord.data);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
