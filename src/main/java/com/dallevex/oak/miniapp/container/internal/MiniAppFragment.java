/*
 * Hosts one mini app inside a child React fragment and shows its content, an error or a tip
 * through the container set by setContainer. Arguments give the launch URI and app info, and a
 * non-empty viewer URL replaces the URI. After the view exists, the fragment registers its event
 * proxy and runs the version and status checks. Only if both pass does it reuse or create the
 * React fragment. The proxy delivers offline and popup-layout events back here, and onDestroyView
 * unregisters it. The container is optional: with none set, every notify and tip call does
 * nothing.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.legacy.FixBugUtils;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;
import com.dallevex.oak.miniapp.utils.filter.Filters;
import com.dallevex.oak.miniapp.utils.filter.StringFilter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MiniAppFragment extends BaseFragment implements MiniAppFragmentProxy.SupportedDelegate {

    private static final String TAG = "MiniAppFragment";
    private static final String ARG_EXT_URI = "args_ext_uri";
    private static final String ARG_MINI_APP_INFO = "args_mini_app_info";
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = FLAG_ONE << 1;

    /**
     * Forwards the child React fragment's load outcome to the container: success shows content,
     * failure shows a generic error, and an error message is shown as a tip.
     */
    private final OnReactLoadListener reactLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadFinished() {
            MiniAppFragment.this.notifyLoaded();
        }

        @Override
        public void onLoadFailed() {
            MiniAppFragment.this.notifyFailed();
        }

        @Override
        public void onLoadError(String tips) {
            MiniAppFragment.this.showTip(tips);
        }
    };

    /**
     * Launch URI whose query parameters become the mini app's initial params; it is also the URI
     * handed to the router.
     */
    @Nullable
    private Uri extUri = null;
    @Nullable
    private MiniAppInfo miniAppInfo = null;
    private IMiniAppContainer container;
    private boolean gestureDisabled = false;
    private Fragment contentFragment = null;
    /**
     * Created with this fragment as delegate; it only receives events between register in
     * onViewCreated and unregister in onDestroyView.
     */
    private MiniAppFragmentProxy proxy = new MiniAppFragmentProxy(this);

    /**
     * Both values go into the arguments bundle rather than fields, so onCreate reads them back
     * even when the fragment is recreated from saved state.
     */
    public static MiniAppFragment newInstance(Uri extUri,
                                              MiniAppInfo miniAppInfo) {
        MiniAppFragment fragment = new MiniAppFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_EXT_URI, extUri);
        bundle.putParcelable(ARG_MINI_APP_INFO, miniAppInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            extUri = bundle.getParcelable(ARG_EXT_URI);
            miniAppInfo = bundle.getParcelable(ARG_MINI_APP_INFO);
        }
        // A non-empty viewer URL takes precedence over the passed URI, so it also supplies the
        // initial params and the React entry.
        if (miniAppInfo != null && !TextUtils.isEmpty(miniAppInfo.getViewerUrl())) {
            extUri = Uri.parse(miniAppInfo.getViewerUrl());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // If inflation throws, the error is logged and null is returned, so the fragment has no
        // view.
        View root = null;
        try {
            root = inflater.inflate(R.layout.fragment_miniapp, container, false);
        } catch (Exception e) {
            ReactLog.logError(TAG, "create container failed");
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Content is reported as shown before the checks run; a failing check then replaces it
        // with a tip through showTip.
        proxy.register();
        notifyLoaded();
        registerWithParent();
    }

    private void registerWithParent() {
        // Client options carry the CSP policy: hostLevel is always copied when a policy exists,
        // and each host whitelist is added only when non-null.
        Map<String, Object> clientOptions = new HashMap<>(4);
        if (miniAppInfo != null
                && miniAppInfo.getCspPolicy() != null) {
            ExtAppCspPolicy cspPolicy = miniAppInfo.getCspPolicy();
            clientOptions.put("hostLevel", cspPolicy.hostLevel);
            if (cspPolicy.imageHostWl != null) {
                clientOptions.put("imageHostWl", cspPolicy.imageHostWl);
            }
            if (cspPolicy.networkHostWl != null) {
                clientOptions.put("networkHostWl", cspPolicy.networkHostWl);
            }
            if (cspPolicy.mediaHostWl != null) {
                clientOptions.put("mediaHostWl", cspPolicy.mediaHostWl);
            }
        }

        Map<String, Object> extraArgs = new HashMap<>(1);
        extraArgs.put("extMiniAppInfo", miniAppInfo);
        // Null when the URI is null or cannot be parsed, because parseExtParams returns null on
        // any failure.
        extraArgs.put("extInitialParam", parseExtParams(extUri));

        Map<String, Object> properties = new HashMap<>(2);
        properties.put("extAppInfo", extraArgs);

        // Returns true when the installed SDK cannot run this mini app, so no React fragment is
        // created and only the upgrade tip is shown.
        if (isVersionSupported(miniAppInfo != null ? miniAppInfo.main : null)) {
            showTip("当前app版本号过低，请升级到最新版本");
            return;
        }

        if (isExtInvalid(miniAppInfo != null ? miniAppInfo.main : null)) {
            ExtMain main = miniAppInfo != null ? miniAppInfo.main : null;
            // Status 1 and 2 get specific tips. For status 2 the inspection message is followed by
            // a newline and the start and end times joined by a dash, e.g. message, newline,
            // "100-200".
            if (main != null && main.extStatus == 1) {
                showTip("小程序已经被开发者删除");
            } else if (main != null && main.extStatus == 2) {
                showTip(String.format("%s\n%s-%s", main.inspection.sMsg, main.inspection.iStartTime, main.inspection.iEndTime));
            } else {
                showTip("小程序已经下线");
            }
            return;
        }

        if (getChildFragmentManager() == null) {
            showTip(null);
            return;
        }

        // A child already in the content container is reused and given the same listener, delegate
        // and gesture flag a new one would get, so no second fragment is added.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        if (fragment != null) {
            contentFragment = fragment;
            // The child in the container is assumed to be an HYReactFragment; any other type makes
            // this cast throw.
            HYReactFragment hyReactFragment = (HYReactFragment) fragment;
            hyReactFragment.setOnReactLoadListener(reactLoadListener);
            hyReactFragment.setControllerDelegate(controllerDelegate);
            hyReactFragment.setInterceptDisallowed(gestureDisabled);
        } else {
            attachReactFragment(HYReactRouter.createFragment(extUri, null, properties, clientOptions));
        }
    }

    private void attachReactFragment(Fragment fragment) {
        // A null router result shows the generic error tip and leaves contentFragment unchanged.
        if (fragment == null) {
            ReactLog.logError(TAG, "create react fragment failed");
            showTip(null);
            return;
        }
        contentFragment = fragment;
        // The fragment is added only while the container is empty, but contentFragment points to
        // it in every case. commitAllowingStateLoss does not throw when the host state has already
        // been saved.
        if (getChildFragmentManager()
                .findFragmentById(R.id.miniapp_content_container) == null) {
            HYReactFragment hyReactFragment = (HYReactFragment) fragment;
            hyReactFragment.setOnReactLoadListener(reactLoadListener);
            hyReactFragment.setControllerDelegate(controllerDelegate);
            hyReactFragment.setInterceptDisallowed(gestureDisabled);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.miniapp_content_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void setContainer(IMiniAppContainer container) {
        this.container = container;
    }

    /**
     * The flag is stored so that a content fragment attached later picks it up, and it is applied
     * at once if an HYReactFragment is already attached.
     */
    public void setGestureDisabled(boolean disabled) {
        this.gestureDisabled = disabled;
        if (contentFragment instanceof HYReactFragment) {
            ((HYReactFragment) contentFragment).setInterceptDisallowed(gestureDisabled);
        }
    }

    /**
     * Copies every non-reserved query parameter as a string into a bundle. For example,
     * "?rnmodule=a&room=5" yields only room=5. A null or non-hierarchical URI makes the query call
     * throw, which is logged and turns into a null result.
     */
    private static Bundle parseExtParams(Uri uri) {
        try {
            Bundle bundle = new Bundle();

            for (String key : uri.getQueryParameterNames()) {
                if (isReservedParam(key)) {
                    continue;
                }
                HyExtLogger.debug(TAG, "got key=%s", key);
                bundle.putString(key, uri.getQueryParameter(key));
            }

            return bundle;
        } catch (Throwable throwable) {
            HyExtLogger.error(TAG, "parseExtInitParams failed %s === %s", uri, throwable);
            return null;
        }
    }

    /**
     * A key is reserved when any of the three filters accepts it: the hyaction key, the rn*
     * bundle-control keys or the rnext key. Each filter rejects empty keys.
     */
    private static boolean isReservedParam(String key) {
        return Filters.anyOf(HYACTION_FILTER, RN_PARAM_FILTER, RNEXT_FILTER).accept(key);
    }

    private static final StringFilter HYACTION_FILTER = new StringFilter() {
        @Override
        public boolean accept(String value) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return "hyaction".equals(value);
        }
    };
    private static final StringFilter RN_PARAM_FILTER = new StringFilter() {
        @Override
        public boolean accept(String value) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return value.equals("rnmodule")
                    || value.equals("rnmd5")
                    || value.equals("rnurl")
                    || value.equals("rntitle")
                    || value.equals("rnusebundle")
                    || value.equals("rnuseSandbox")
                    || value.equals("rnversion")
                    || value.equals("rnbasemd5")
                    || value.equals("rnbaseurl")
                    || value.equals("rnneednet")
                    || value.equals("rnforce")
                    || value.equals("rnentry")
                    || value.equals("rnpreload")
                    || value.equals("rnbaseassets");
        }
    };
    private static final StringFilter RNEXT_FILTER = new StringFilter() {
        @Override
        public boolean accept(String value) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return value.equals("rnext");
        }
    };

    /**
     * Returns true when the mini app must be blocked for its version. Missing version detail
     * blocks, while a missing info, missing SDK version or missing app version lets it pass.
     * Otherwise it blocks unless the majors are equal and the app's minor is at least the required
     * one. For example, app 2.5.0-dev1 against required 2.4 gives 2 == 2 and 5 >= 4, so it passes.
     * App 2.3.1 against 2.4.0 is blocked, as are versions with fewer than two parts.
     */
    private boolean isVersionSupported(ExtMain extInfo) {
        if (extInfo == null) {
            HyExtLogger.debug(TAG, "ext info is null");
            return false;
        } else if (extInfo.extVersionDetail == null) {
            HyExtLogger.error(TAG, "ext info version is empty");
            return true;
        }

        String inspectVersion = extInfo.extVersionDetail.extSdkVersion;
        if (TextUtils.isEmpty(inspectVersion)) {
            HyExtLogger.error(TAG, "ext sdk version is empty");
            return false;
        }

        String extApkVersion = HYRNBundleManager.getInstance().getExtVersion();
        if (TextUtils.isEmpty(extApkVersion)) {
            HyExtLogger.error(TAG, "app ext sdk version is empty");
            return false;
        }

        long[] apkVersions = parseVersion(extApkVersion);
        long[] inspectVersions = parseVersion(inspectVersion);
        try {
            if (apkVersions.length > 1 && inspectVersions.length > 1) {
                // version eg: 2.3.1
                return !((apkVersions[0] == inspectVersions[0])
                        && (apkVersions[1] >= inspectVersions[1]));
            }
        } catch (Exception e) {
            HyExtLogger.error(TAG, "compare version error \n%s", e);
        }
        return true;
    }

    /**
     * Drops any suffix from the first dash, then splits on dots. A part that is not an integer
     * becomes 0, so "2.x.1" gives [2, 0, 1]. Empty input gives [0, 0, 0].
     */
    private static long[] parseVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return new long[]{0, 0, 0};
        }
        try {
            // version eg: 2.3.1-dev1.0.1
            if (!TextUtils.isEmpty(versionName) && versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.indexOf("-"));
            }
        } catch (Exception e) {
            HyExtLogger.error(TAG, "pre process version failed \n%s", e);
        }

        String[] split = versionName.split("\\.");
        long[] result = new long[split.length];
        for (int index = 0; index < split.length; index++) {
            try {
                result[index] = Integer.parseInt(split[index]);
            } catch (Exception e) {
                result[index] = 0;
                HyExtLogger.error(TAG, "parse version error => %s \n%s", split[index], e);
            }
        }
        return result;
    }

    /**
     * Any non-zero status, or the state manager reporting this uuid and version type offline,
     * marks the mini app invalid. A null info is treated as valid.
     */
    private boolean isExtInvalid(ExtMain extInfo) {
        if (extInfo == null) {
            HyExtLogger.debug(TAG, "ext info is null");
            return false;
        }

        if (extInfo.extStatus != 0) {
            HyExtLogger.debug(TAG, "ext is on invalid status %s", extInfo.extStatus);
            return true;
        }

        if (MiniAppStateManager.getInstance().isOffline(extInfo.extUuid, extInfo.extVersionType)) {
            HyExtLogger.debug(TAG, "ext is offline %s %d", extInfo.extUuid, extInfo.extVersionType);
            return true;
        }

        return false;
    }

    private void notifyLoaded() {
        if (container != null) {
            container.showContent();
        }
    }

    private void notifyFailed() {
        if (container != null) {
            container.showError(null);
        }
    }

    private void showTip(String tip) {
        if (container != null) {
            container.showError(tip);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (contentFragment != null) {
            contentFragment = null;
        }

        proxy.unregister();
    }

    /**
     * Proxy events may arrive off the main thread, so the task is posted to the main handler there
     * and run inline on the main thread.
     */
    private void runOnMainThread(@NonNull Runnable task) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            OAKMiniAppThreadManager.getMainHandler().post(task);
        } else {
            task.run();
        }
    }

    @Override
    public void onMiniAppUnavailable(String uuid, String detailInfoStr, Set<Integer> extVerTypes) {
        if (miniAppInfo == null
                || miniAppInfo.main == null) {
            return;
        }

        if (uuid == null
                || !uuid.equals(miniAppInfo.getUuid())) {
            return;
        }

        if (extVerTypes == null
                || !extVerTypes.contains(miniAppInfo.getVersionType())) {
            return;
        }

        final String message = detailInfoStr;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Tip precedence is the event's detail text, then a maintenance message naming the
                // app, then the generic offline text. The React child is then removed so the tip
                // stays in place of the content.
                if (!TextUtils.isEmpty(message)) {
                    showTip(message);
                } else if (miniAppInfo != null
                        && !TextUtils.isEmpty(miniAppInfo.getName())) {
                    showTip(String.format("小程序【%s】正在维护升级", miniAppInfo.getName()));
                } else {
                    showTip("小程序已经下线");
                }

                removeContentFragment();
            }
        });
    }

    /**
     * Removes whatever child is in the content container. contentFragment keeps its reference
     * until onDestroyView.
     */
    private void removeContentFragment() {
        Fragment fragment = getChildFragmentManager()
                .findFragmentById(R.id.miniapp_content_container);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        } else {
            HyExtLogger.debug(TAG, "react fragment has removed");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPopupLayoutChanged(MiniAppInfo info,
                                     ReadableMap layout,
                                     Promise promise) {
        HyExtLogger.info(TAG, "TRY onSetMiniAppPopupContentLayout[REAL] %s", FixBugUtils.stringify(layout));
        if (!info.equals(miniAppInfo)) {
            return;
        }

        if (container != null) {
            HyExtLogger.info(TAG, " REAL onSetMiniAppPopupContentLayout[REAL] %s",
                    FixBugUtils.stringify(layout));

            final boolean visible = ReactHelper.getBoolean(layout, "visible", false);
            container.setContainerVisible(visible);

            // x, y, width and height are fractions of the container size, and -1 defaults mean
            // unset. With a 1080 by 1920 container, x 0.25 and y 0.5 place the popup at 270, 960.
            int width = container.getContainerWidth(), height = container.getContainerHeight();
            final double x = ReactHelper.getDouble(layout, "x", -1.0);
            final double y = ReactHelper.getDouble(layout, "y", -1.0);
            final boolean alphaAnimate = ReactHelper.getBoolean(layout, "animate", false);
            // Defaults to 500, and is truncated to a long for the animation calls.
            final double alphaDuration = ReactHelper.getDouble(layout, "duration", 500.0);
            if (x >= 0.0 && y >= 0) {
                container.setPosition((int) (width * x), (int) (height * y),
                        alphaAnimate, (long) alphaDuration);
            }

            final double alpha = ReactHelper.getDouble(layout, "alpha", -1.0);
            // Alpha is applied only when the layout is visible. Values below 0.001 are snapped to
            // exactly 0.
            if (alpha >= 0.0 && visible) {
                if (alpha < 0.001f) {
                    container.setAlpha(0, alphaAnimate, (long) alphaDuration);
                } else {
                    container.setAlpha(alpha, alphaAnimate, (long) alphaDuration);
                }
            }

            final double dialogWidth = ReactHelper.getDouble(layout, "width", -1.0);
            final double dialogHeight = ReactHelper.getDouble(layout, "height", -1.0);
            if (dialogWidth >= 0.0 && dialogHeight >= 0) {
                container.setSize((int) (width * dialogWidth),
                        (int) (height * dialogHeight));

            }
        }

        if (promise != null) {
            ReactPromiseUtils.resolve(promise);
        }
    }

    /**
     * Exposed to React under this callback name and alias. A missing "disable" key enables
     * gestures again, and the promise always resolves with "success".
     */
    @Callback(name = "ContainerGesture", alias = "disableContainerGesture")
    public void setContainerGesture(ReadableMap params, Promise promise) {
        final boolean gestureDisabled = ReactHelper.getBoolean(params, "disable", false);
        setGestureDisabled(gestureDisabled);

        if (promise != null) {
            promise.resolve("success");
        }
    }

    /**
     * Passed to every React child so page-controller arguments are handled against this fragment.
     */
    private final HYReactFragment.IControllerDelegate controllerDelegate
            = new MiniAppFragmentControllerDelegate(this);

    private static class MiniAppFragmentControllerDelegate
            implements HYReactFragment.IControllerDelegate {

        /**
         * Held weakly, so once the fragment is collected handleArgument reports the argument as
         * unhandled.
         */
        WeakReference<MiniAppFragment> fragmentRef;

        MiniAppFragmentControllerDelegate(MiniAppFragment fragment) {
            this.fragmentRef = new WeakReference<MiniAppFragment>(fragment);
        }

        @Override
        public boolean handleArgument(ReactPageController.Argument argu) {
            if (fragmentRef == null) {
                return false;
            }

            MiniAppFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return false;
            }

            return ReactPageController.handle(fragment, argu);
        }
    }
}
