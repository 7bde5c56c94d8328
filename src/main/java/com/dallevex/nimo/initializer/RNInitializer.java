/*
 * Registers the start-up tasks that set up the React Native layer and the OAK mini-app SDK.
 * initReact builds a ReactConfig whose callbacks send analytics events to DataTrackerManager, map
 * every bundle to one package, create share dialogs and inflate loading and empty views.
 * initMiniApp builds an OAKMiniAppConfig whose delegates answer questions about the current live
 * room, the user, the login state and the host app. Most delegate methods read UserMgr,
 * LivingRoomManager or the Context each time they are called, so the SDKs see the current values
 * rather than a snapshot taken at start-up.
 */
package com.dallevex.nimo.initializer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.duowan.MidExtComm.UserId;
import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.rnmodules.NimoRNPackage;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.react.ReactConfig;
import com.dallevex.nimo.react.ReactInitializer;
import com.dallevex.nimo.react.ui.IReactPageCreator;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.oak.miniapp.OAKMiniAppConfig;
import com.dallevex.oak.miniapp.OAKMiniAppSDK;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;

import huya.com.libcommon.utils.SystemUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNInitializer extends Initializer {

    private static final String TAG = "RNInitializer";

    public RNInitializer(Initializer parent) {
        super(parent);
    }

    @Override
    public void init(Context context, InitExecutorService executor) {
        // Wraps the base init in a named trace section so that its cost shows up on its own in
        // system traces.
        Trace.beginSection("RNInitializer.init");
        super.init(context, executor);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> createTasks() {
        // Both tasks are returned together; the base class decides how and when they run.
        return Arrays.asList(
                new InitializerTask(getContext(), "initRNTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "initRNTask executing");
                        initReact();
                    }
                },
                new InitializerTask(getContext(), "initMiniAppTask"){
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "initMiniAppTask executing");
                        initMiniApp();
                    }
                }
        );

    }

    private void initReact() {
        final ReactConfig config = ReactConfig.newBuilder()
                .setEventReporter((event, properties) -> reportEvent(event, properties))
                .setEventFilter(RNInitializer::shouldFilter)
                .setModuleRegistry(new IReactModuleRegistry() {
                    @Override
                    public List<Class<? extends ReactPackage>> packages(int bundleCode, String bundlePath) {
                        return Collections.singletonList(NimoRNPackage.class);
                    }
                })
                .setPageCreator(new IReactPageCreator() {
                    @Override
                    public Class<? extends Activity> getActivityClass() {
                        return NimoReactActivity.class;
                    }

                    @Override
                    public DialogFragment createShareDialog(String iconUrl, String text, String title, String shareImageUrl, String urlPath) {
                        ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
                        fragment.setLandscape(false);
                        fragment.setShareContent(iconUrl);
                        fragment.setShareLink(text);
                        fragment.setImagePath(title);
                        int imgId = 0;
                        try {
                            // A value that is not an integer falls back to 0, so "12" gives item
                            // ID "12" and "abc" gives "0" after a printed stack trace.
                            imgId = Integer.parseInt(shareImageUrl);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        fragment.setShareItemId(String.valueOf(imgId));
                        fragment.setH5Mode(true);
                        int type = 0;
                        try {
                            // The same rule applies here: a value that cannot be parsed leaves the
                            // share type at 0.
                            type = Integer.parseInt(urlPath);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        fragment.setShareType(type);
                        return fragment;
                    }
                })
                .setStateViewCreator(new IReactStateViewCreator() {
                    @Override
                    public void onCreateLoadingView(ViewGroup contentView) {
                        // Passing the container as root makes inflate attach the loading layout
                        // directly to it.
                        LayoutInflater.from(contentView.getContext()).inflate(
                            R.layout.common_loading_layout, contentView);
                    }

                    @Override
                    public void onCreateEmptyView(ViewGroup errorView) {
                        LayoutInflater.from(errorView.getContext()).inflate(
                            R.layout.common_loading_no_data_layout, errorView);
                    }
                })
                .build();
        ReactInitializer.initialize(AppProvider.getApplication(), config);
    }

    /**
     * Turns the raw map from React into a String map for DataTrackerManager. A null or empty map
     * is passed on as null params, and a null value becomes "". For example, {a=1, b=null} becomes
     * {a="1", b=""}.
     */
    private static void reportEvent(String event, Map map) {
        Map<String, String> params = null;
        if (map != null && map.size() > 0) {
            params = new HashMap<>();
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                // Every key is cast to String, so a map with a non-String key throws
                // ClassCastException here.
                params.put((String) key, value != null ? value.toString() : "");
            }
        }
        DataTrackerManager.getInstance().onEvent(event, params);
    }

    /**
     * Returns false for every event name.
     */
    private static boolean shouldFilter(String eventName) {
        return false;
    }

    private void initMiniApp() {
        OAKMiniAppConfig config = new OAKMiniAppConfig.Builder()
                .setLiveInfoDelegate(new ILiveInfoDelegate() {
                    @Override
                    public long getPresenterUid() {
                        // Each getter reads LivingRoomManager at call time, so the SDK sees
                        // whichever room is current when it asks.
                        return LivingRoomManager.getInstance().getAnchorId();
                    }

                    @Override
                    public int getLiveSourceType() {
                        // Where the room was opened from (the page source).
                        return LivingRoomManager.getInstance().getPageSource();
                    }

                    @Override
                    public long getRoomId() {
                        return LivingRoomManager.getInstance().getRoomId() ;
                    }

                    @Override
                    public int getLiveType() {
                        return LivingRoomManager.getInstance().getTemplateType() ;
                    }

                    @Override
                    public int getGameId() {
                        return LivingRoomManager.getInstance().getRoomType() ;
                    }

                    @Override
                    public int getScreenType() {
                        // The orientation is read from the current resources on each call: 1 when
                        // landscape, 0 otherwise, including an undefined orientation.
                        return RNInitializer.this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
                    }

                    @Override
                    public int getStreamType() {
                        return LivingRoomManager.getInstance().getBusinessType() ;
                    }

                    @Override
                    public int getAppType() {
                        // A fixed constant, the same on every call.
                        return 6;
                    }
                })
                .setUserIdDelegate(new IUserIdDelegate() {
                    @Override
                    public UserId getUserId() {
                        // A new UserId is built on each call. With no user info, the token and UID
                        // keep the UserId defaults, but the user-agent string is still set.
                        UserId userId = new UserId();
                        UserInfo info = UserMgr.getInstance().getUserInfo();
                        if(info != null){
                            userId.sToken = info.bizToken;
                            userId.lUid = info.udbUserId;
                        }
                        userId.sHuYaUA = ReactUtil.getHuyaUA();
                        return userId;
                    }
                })
                .setLoginDelegate(new ILoginDelegate() {
                    @Override
                    public boolean isLoggedIn() {
                        return UserMgr.getInstance().isLogin();
                    }

                    @Override
                    public void login(@NonNull Activity activity, @NonNull String s) {

                    }
                })
                .setHostDelegate(new IHostDelegate() {
                    // The host user ID, app ID and app name are fixed strings; only the version
                    // name is looked up at run time.
                    @NonNull
                    @Override
                    public String getHostUserId() {
                        return "adr";
                    }

                    @NonNull
                    @Override
                    public String getHostAppId() {
                        return "nimotv";
                    }

                    @NonNull
                    @Override
                    public String getHostAppName() {
                        return "nimotv";
                    }

                    @NonNull
                    @Override
                    public String getHostVersionName() {
                        // Read from the package on each call and logged under the "dq-mini-app"
                        // tag before it is returned.
                        String versionName = SystemUtil.getVersionName(RNInitializer.this.getContext());
                        LogUtil.logFormat("dq-mini-app", "versionName=%s", versionName);
                        return versionName;
                    }
                })
                .build();
        OAKMiniAppSDK.init(this.getContext(), config);
    }
}
