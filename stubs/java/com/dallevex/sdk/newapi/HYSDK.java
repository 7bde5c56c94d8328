// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// init reports success to its listener on the main thread, login makes the user's session and
// reports a passed login check (0); configs are kept by the engine object (HYMedia).
package com.dallevex.sdk.newapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.AppIdConverter;

import java.util.HashMap;
import java.util.Map;

public class HYSDK {

    private static final HYSDK INSTANCE = new HYSDK();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile UserLoginSession mDefaultSession;
    private int mAppId;

    public static HYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final IHYSDKEventListener listener) {
        mAppId = AppIdConverter.convert(appId);
        final boolean ret = HYMedia.getInstance().init(context, "", mAppId, null, null);
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSdkInitResult(ret);
                }
            });
        }
    }

    public void login(long uid, int type, String token, HYConstant.SignalClientInfo info,
                      HYConstant.MonitorReportInfo reportInfo, final ILoginSessionEventListener listener) {
        mDefaultSession = new UserLoginSession(uid, token);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(mAppId, uid, 0, 0, 0,
                (token == null ? "" : token).getBytes(), 0));
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoginVerify(0);
                }
            });
        }
    }

    public IUserLoginSession getDefaultLoginSession() {
        return mDefaultSession;
    }

    public boolean onAppBackground(boolean isBg) {
        if (isBg) {
            HYMedia.getInstance().unInitCellNetwork();
        } else {
            HYMedia.getInstance().initCellNetwork();
        }
        return true;
    }

    public void setGlobalConfig(int configKey, int configValue) {
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(configKey, configValue);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs, true));
    }

    private static final class UserLoginSession implements IUserLoginSession {

        private volatile long mUid;
        private volatile String mToken;
        private final Map<Integer, Integer> mSessionConfigs = new HashMap<>();

        UserLoginSession(long uid, String token) {
            mUid = uid;
            mToken = token;
        }

        @Override
        public long getUid() {
            return mUid;
        }

        @Override
        public void changeUserLogin(long uid, String token) {
            mUid = uid;
            mToken = token;
        }

        @Override
        public synchronized void setSessionConfig(int key, int value) {
            mSessionConfigs.put(key, value);
        }

        @Override
        public String getDynamicConfig(String key) {
            return HYMedia.getInstance().getSdkConfig(key);
        }

        @Override
        public boolean isUseHysdk() {
            String ret = getDynamicConfig("useHysdkPlayer");
            return ret == null || !ret.equals("0");
        }

        @Override
        public void onLeaveLiveRoom(long anchorId) {
        }

        @Override
        public int queryHevcSupport(int bitrate) {
            return 0;
        }

        @Override
        public void onJoinLiveRoom(long anchorId) {
        }
    }
}
