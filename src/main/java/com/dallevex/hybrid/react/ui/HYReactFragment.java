/*
 * Hosts a React Native page inside a fragment. A static factory stores the bridge, module names
 * and router params, the view is inflated as a gesture container, and once the view exists the
 * page is started either at once or after the bridge finishes loading. A timeout posted on the
 * main handler reports a load error unless starting the page or a failed module fetch clears it
 * first. EventBus bundle-download and module-fetch events retry loading through the bridge, and
 * container-gesture events toggle touch interception. Across recreation the bridge is parked in a
 * static cache under a random key, and methods called from JS change the root view's alpha,
 * visibility and layout.
 */
package com.dallevex.hybrid.react.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.debug.DevInfoFloatingView;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.react.lifecycle.BaseLifecycleFragment;
import com.dallevex.hybrid.react.lifecycle.ReactDebugLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactInstanceManagerLifecycleObserver;
import com.dallevex.hybrid.react.lifecycle.ReactPageControllerLifecycleObserver;
import com.dallevex.hybrid.react.ui.view.HYReactRootView;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactColorHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactLaunchHelper;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Reflect;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Implements the page-controller callback, so ReactPageController can route arguments here by the
 * value getIdentifier returns.
 */
public final class HYReactFragment extends BaseLifecycleFragment implements ReactPageController.IController {

    private final static String TAG = "HYReactFragment";


    /**
     * Keys under which saveState writes the page fields into the instance-state bundle and
     * restoreState reads them back.
     */
    private final static String MODULE_NAME_KEY = "hy_react_fragment_module_name";
    private final static String ORIGIN_MODULE_NAME_KEY = "hy_react_fragment_origin_module_name";
    private final static String ORIGIN_ENTRY_NAME_KEY = "hy_react_fragment_origin_entry_name";
    private final static String ROUTER_PARAMS_KEY = "hy_react_fragment_router_params";
    private final static String BRIDGE_ID_KEY = "hy_react_fragment_bridge_id";


    /**
     * Holds bridges between a save and the recreation that follows it, because a bridge object
     * cannot be put in a Bundle. It is shared by all instances and wrapped as synchronized so puts
     * and removes from different fragments do not corrupt it. Entries leave the map on restore or
     * in onResume.
     */
    private final static Map<String, HYRNBridge> bridgeCache =
            Collections.synchronizedMap(new HashMap<String, HYRNBridge>());

    // 加载超时时间，调试环境下更长
    private static final int LOAD_TIMEOUT_MS = (MTPApi.environment
            .isDebuggable() ? 30 * 1000 : 10 * 1000);


    /**
     * 注释：实际加载的RN模块名，entry名不为空时取entry名，否则取原始模块名
     */
    private String moduleName;
    /**
     * 注释：路由参数
     */
    private Bundle routerParams;
    /**
     * 注释：原始模块名，用于匹配bundle下载及拉取事件
     */
    private String originModuleName;
    /**
     * 原始入口名
     */
    private String originEntryName;
    /**
     * Random per-instance key into bridgeCache; restoreState replaces it with the saved key so the
     * recreated fragment finds the bridge its predecessor stored.
     */
    private String bridgeId = UUID.randomUUID().toString();
    /**
     * 注释：加载页面所用的bridge
     */
    private HYRNBridge bridge;
    /**
     * 注释：加载RN的根视图
     */
    private HYReactRootView rootView;
    /**
     * 注释：bridge中的ReactInstanceManager
     */
    private ReactInstanceManager instanceManager;
    /**
     * 注释：外部处理页面控制参数的代理
     */
    private IControllerDelegate controllerDelegate;
    /**
     * Receives load start and error callbacks from this fragment and is also handed to rootView,
     * so it has to be set before the view is created to reach both.
     */
    private OnReactLoadListener loadListener;
    /**
     * 注释：是否拒绝父类拦截
     */
    private boolean gestureDisallowIntercept = false;


    /**
     * Created only in startReactApplication; they stay null if the page never starts, which is why
     * onDestroyView checks each one before removing it.
     */
    private ReactInstanceManagerLifecycleObserver instanceManagerObserver;
    private ReactPageControllerLifecycleObserver pageControllerObserver;
    private ReactDebugLifecycleObserver debugObserver;

    private GestureContainer gestureContainer;
    /**
     * Tracks pre-draw listeners registered by the debug floating view and by setLayout. It is
     * created in onCreateView and cleaned and nulled in onDestroyView, after which both of those
     * paths are skipped.
     */
    private ReactViewHelper.OnPreDrawListenerCleanup preDrawCleanup = null;

    /**
     * Main-thread handler holding the load timeout and any LoadingErrorTask;
     * removeCallbacksAndMessages(null) on it cancels every pending one at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Records the creation time on the bridge report, so bridge must not be null here. moduleName
     * becomes the entry name when one is given, else the module name: for entry "detail" and
     * module "shop" the page loads "detail", while event matching still uses "shop".
     */
    public static HYReactFragment create(HYRNBridge bridge, String originModuleName,
                                         String originEntryName,
                                         @Nullable Bundle routerParams) {
        ReactLog.logDebug(TAG, "create with bridge %s", bridge);
        bridge.reportEntry.createTime = System.currentTimeMillis();
        HYReactFragment fragment = new HYReactFragment();
        fragment.bridge = bridge;
        fragment.originModuleName = originModuleName;
        fragment.originEntryName = originEntryName;
        fragment.moduleName =
                !TextUtils.isEmpty(originEntryName) ? originEntryName : originModuleName;
        fragment.routerParams = routerParams;

        return fragment;
    }

    /**
     * Drops this instance's cache entry, undoing saveState once the fragment is resumed and holds
     * the bridge in its own field again.
     */
    private synchronized void removeCachedBridge() {
        if (bridgeId != null) {
            bridgeCache.remove(bridgeId);
        }
    }

    /**
     * Returns at once on a first creation. On recreation it restores every field that saveState
     * wrote and removes the bridge from the cache in the same step, so a second restore with the
     * same key gets null. A missing bridge is only logged, and onViewCreated then takes its error
     * branch.
     */
    private synchronized void restoreState(@Nullable Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            return;
        }

        ReactLog.logDebug(TAG, "restore %s", savedInstanceState);
        ReactLog.logDebug(TAG, "read bridge cache %s", bridgeCache);

        moduleName = savedInstanceState.getString(MODULE_NAME_KEY);
        originModuleName = savedInstanceState.getString(ORIGIN_MODULE_NAME_KEY);
        originEntryName = savedInstanceState.getString(ORIGIN_ENTRY_NAME_KEY);
        routerParams = savedInstanceState.getBundle(ROUTER_PARAMS_KEY);
        bridgeId = savedInstanceState.getString(BRIDGE_ID_KEY);
        bridge = bridgeCache.remove(bridgeId);

        if (originModuleName == null || moduleName == null || bridge == null) {
            ReactLog.logError(TAG, "restore state failed,module=%s,bridge=%s", originModuleName,
                    bridge);
        }

    }


    private synchronized void saveState(Bundle outState) {

        outState.putString(MODULE_NAME_KEY, moduleName);
        outState.putString(ORIGIN_MODULE_NAME_KEY, originModuleName);
        outState.putString(ORIGIN_ENTRY_NAME_KEY, originEntryName);
        outState.putBundle(ROUTER_PARAMS_KEY, routerParams);

        // Reuses the key this instance already has, so saving twice overwrites one entry instead
        // of adding a second.
        bridgeCache.put(bridgeId, bridge);
        outState.putString(BRIDGE_ID_KEY, bridgeId);

        ReactLog.logDebug(TAG, "save %s", outState);
        ReactLog.logDebug(TAG, "save bridge cache %s", bridgeCache);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //销毁前状态先保留
        saveState(outState);
    }

    /**
     * 注意：恢复后将bridge从缓存中删除掉
     */
    @Override
    public void onResume() {
        super.onResume();
        // On recreation restoreState has already taken the entry, so here the removal clears an
        // entry left by a save that was not followed by recreation, such as returning from the
        // background.
        removeCachedBridge();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A fresh holder for each view, since onDestroyView nulls the previous one.
        preDrawCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        gestureContainer =
                (GestureContainer) inflater.inflate(R.layout.fragment_hy_react, container, false);

        // 监听 Container 手势穿透
        EventBus.getDefault().register(this);

        // 加载超时计时
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires only if nothing removed it first: startReactApplication and a failed
                // module fetch clear the handler, and so does onDestroyView. It writes status 992
                // into the bridge report, if there is a bridge, before reporting and telling the
                // listener.
                if (bridge != null) {
                    bridge.reportEntry.status = 992;
                    HYReact.getStatisticsReport().onReactReport(bridge.reportEntry);
                }
                ReactLog.logDebug(TAG, "wait download timeout");
                if (loadListener != null) {
                    loadListener.onLoadError("wait timeout");
                }
            }
        }, LOAD_TIMEOUT_MS);

        // A failure while building the container is logged, and gestureContainer is still
        // returned, so onViewCreated still runs.
        try {
            if (bridge != null) {
                bridge.reportEntry.createViewTime = System.currentTimeMillis();
            }
            // 添加容器 fragment_hy_react.xml
            addRootContainer(gestureContainer);
            // onLoadStart is delivered only if a listener was set before the view was created.
            if (loadListener != null) {
                ReactLog.logInfo(TAG, "onLoadStart");
                loadListener.onLoadStart();
            }

        } catch (Exception e) {
            ReactLog.logError(TAG, "create HYReactRootView failed", e);
        }

        return gestureContainer;
    }

    /**
     * 注意：fragment_hy_react.xml 中 id = R.id.hy_react_root_view 的
     * HYReactRootView 用来加载RN
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Restoring here rather than in onCreateView means that on recreation bridge is still null
        // during onCreateView, so the create-view time and the debug overlay apply only to a first
        // creation.
        restoreState(savedInstanceState);
        // The layout must contain a HYReactRootView with this id, or the next line throws on null.
        rootView = root.findViewById(R.id.hy_react_root_view);
        rootView.setOnReactLoadListener(loadListener);

        // 是否拦截事件
        if (gestureDisallowIntercept && root instanceof GestureContainer) {
            ((GestureContainer) root).setDisallowInterceptTouchEvent(true);
        }
        // Uses the optional backgroundColor router parameter; applyBackgroundColor returns early
        // when there is no view or no params.
        applyBackgroundColor(routerParams);

        // 注意：bridge 不一定存在
        if (bridge != null && bridge.reactInstanceManager != null) {
            // The branches are checked in order. A bridge that already has an instance manager
            // starts at once; a pending, unrecycled bridge starts after it inflates; a recycled
            // bridge asks for a module fetch whose result arrives in onFetchModule. Every other
            // case, including a non-null bridge that is none of these, reports status 993 and a
            // load error.
            startReactApplication();
        } else if (bridge != null && bridge.isPendingLoad() && !bridge.isRecycled()) {
            // 等待bridge加载完成后再启动RN页面
            bridge.setInflateListener(new HYRNBridge.OnBridgeInflateListener() {
                @Override
                public void onBridgeInflated() {
                    // Pending maps are applied before the view check, so they reach the bridge
                    // even if the view has been destroyed and the page is not started.
                    bridge.applyPendingMaps();
                    if (getView() == null) {
                        return;
                    }
                    startReactApplication();
                }

                @Override
                public void onBridgeInflateFailed() {
                    if (loadListener != null) {
                        loadListener.onLoadError("inflate bridge failed");
                    }
                }
            });
            bridge.tryLoad();
        } else if (bridge != null && bridge.isRecycled()) {
            //发起一次bundle更新
            EventBus.getDefault().post(new FetchModuleEvent(false, originModuleName, originEntryName));

        } else {

            // Uses a new report entry with status 993 instead of bridge.reportEntry, since the
            // bridge may be null here.
            HYReact.getStatisticsReport()
                    .onReactReport(new IReactStatisticsReport.ReactReportEntry(993));
            //如果Bridge为空，直接告诉上层加载错误
            ReactLog.logError(TAG, "mBridge is null");
            if (loadListener != null) {
                ReactLog.logInfo(TAG, "onLoadError");
                loadListener.onLoadError("bridge is null");
            }
        }
    }

    /**
     * 注意：
     * 取消 ActivityResultListener 的监听，移除生命周期观察者，销毁rootView
     */
    @Override
    public void onDestroyView() {
        // Clearing pending pre-draw callbacks and nulling the holder also makes later setLayout
        // calls reject instead of waiting for a layout.
        if (preDrawCleanup != null) {
            preDrawCleanup.cleanup();
            preDrawCleanup = null;
        }
        super.onDestroyView();

        // Pairs with the register in onCreateView, so events stop reaching a fragment that has no
        // view.
        EventBus.getDefault().unregister(this);
        ReactPageController.getInstance().unregister(this);
        ActivityResultHelper.unregister(instanceManager, this);
        // Cancels the load timeout and any queued LoadingErrorTask so neither reports after the
        // view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        if (rootView != null) {
            rootView.unmountReactApplication();
        }


        // Each observer is null when startReactApplication never ran, so only the ones that exist
        // are removed.
        if (pageControllerObserver != null) {
            getLifecycle().removeObserver(pageControllerObserver);
        }
        if (instanceManagerObserver != null) {
            getLifecycle().removeObserver(instanceManagerObserver);
        }
        if (debugObserver != null) {
            getLifecycle().removeObserver(debugObserver);
        }
    }


    /**
     * 注意：Bundle下载完成时，如果是当前模块或base模块的bundle，且下载成功，则让bridge重新加载。
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent event) {
        // Retries loading only for a successful download whose module is this page's origin module
        // or a base bundle; an empty name on either side ends handling.
        ReactLog.logDebug(TAG, "[onBundleDownload] event=%s", event);

        // A missing bundle config counts as an empty name and returns just below.
        String eventModuleName = event.bundleConfig == null ? null : event.bundleConfig.moduleName;
        if (TextUtils.isEmpty(originModuleName) || TextUtils.isEmpty(eventModuleName)) {
            // 当前的moduleName为空或event返回的moduleName为空
            // 都直接不进行更新直接返回
            ReactLog.logDebug(TAG, "[onBundleDownload]current module name is %s", originModuleName);
            return;
        }

        // 既不是当前模块也不是base模块，则直接返回
        if (!originModuleName.equals(eventModuleName) &&
                event.bundleConfig != null && !event.bundleConfig.isBaseBundle()) {

            ReactLog.logDebug(TAG, "[onBundleDownload]not base or current module %s",
                    originModuleName);
            return;
        }

        // 如果下载成功，则让 Bridge 重新加载
        if (event.success) {
            // A failed download changes nothing here, and the load timeout keeps running.
            if (bridge != null) {
                ReactLog.logInfo(TAG, "[onBundleDownload]try load with bridge=%s", bridge);
                bridge.tryLoad();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchModule(FetchModuleEvent event) {
        // Matches on originModuleName only, so every fragment showing the same module reacts to
        // one fetch result.
        ReactLog.logDebug(TAG, "[onFetchModule]event=%s", event);

        if (TextUtils.isEmpty(originModuleName) || TextUtils.isEmpty(event.moduleName)
                || !originModuleName.equals(event.moduleName)
        ) {
            //不是当前Fragment的模块
            ReactLog.logDebug(TAG, "[onFetchModule]current module name is %s", originModuleName);
            return;
        }

        if (!event.success) {
            // On failure the pending timeout is cancelled and replaced by an immediate error task
            // with status 994, so the listener gets this error and not a later timeout as well.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(new LoadingErrorTask(994));
        } else {
            ReactLog.logInfo(TAG, "[onFetchModule]try load with bridge=%s", bridge);
            if (bridge != null) {
                // On success the timeout keeps running until startReactApplication clears it.
                bridge.tryLoad();
            }
        }
    }

    /**
     * 注意: 事件对应当前 ReactInstanceManager 时切换 ContainerGesture
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onContainerGesture(ContainerGestureEvent event) {
        // Compares the instance manager's toString with the event key, so only the fragment whose
        // started page owns that manager acts; before the page starts instanceManager is null and
        // every event is ignored.
        String managerKey = instanceManager == null ? null : instanceManager.toString();
        if (gestureContainer == null || managerKey == null || !managerKey.equals(event.instanceKey)) {
            return;
        }

        gestureContainer.setDisallowInterceptTouchEvent(event.disallowIntercept);
    }

    /**
     * Stores the flag for onViewCreated and applies it now if the view exists, so it works whether
     * called before or after view creation.
     */
    public void setInterceptDisallowed(boolean disallowIntercept) {

        this.gestureDisallowIntercept = disallowIntercept;
        if (getView() instanceof GestureContainer) {
            ((GestureContainer) getView()).setDisallowInterceptTouchEvent(gestureDisallowIntercept);
        }
    }

    private void applyBackgroundColor(Bundle routerParams) {

        // This local rootView is getView(), the gesture container, not the React root view field,
        // so the color fills the whole page.
        View rootView = getView();
        if (rootView == null || routerParams == null) {
            return;
        }

        String backgroundColorStr = routerParams.getString("backgroundColor");

        // Runs even when the key is absent, passing 0 as the fallback; color 0 is fully
        // transparent on Android.
        int backgroundColor = ReactColorHelper.parseColor(backgroundColorStr, 0);

        rootView.setBackgroundColor(backgroundColor);
    }

    /**
     * <p>
     * 添加一个铺满的FrameLayout容器，调试环境下在其中加入显示加载信息的浮窗
     */
    private void addRootContainer(@NonNull FrameLayout rootContainer) {
        // Added after the inflated children, so this container and any debug overlay in it are
        // drawn above the React root view.
        FrameLayout container = new FrameLayout(rootContainer.getContext());
        // 加载过程中，如果是调试环境，则添加信息浮窗，让开发方便查看

        if (MTPApi.environment.isDebuggable() && bridge != null && !bridge.isReady() && preDrawCleanup != null) {
            // The getter reads the bridge report each time it is asked, so the overlay shows the
            // report's current field values. The overlay is added only in a debuggable build while
            // the bridge is not ready and a cleanup holder exists.
            DevInfoFloatingView.create(preDrawCleanup, container, new DevInfoFloatingView.Getter() {
                @Override
                public String getText() {
                    if (bridge != null) {
                        String content =
                                describeEntry(bridge.reportEntry);
                        return content;
                    } else {
                        return "NULL";
                    }
                }
            });
        }

        //LayoutParams 和rootContainer匹配
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // Matching the parent on both axes lets the overlay span the whole gesture container.
        rootContainer.addView(container, layoutParams);

    }

    /**
     * 用bridge启动RN页面，并注册页面控制、ActivityResult和生命周期观察者
     */
    private void startReactApplication() {
        // Requires a bridge with an instance manager and a set rootView, as onViewCreated ensures.
        // Clearing the handler first cancels the load timeout once the page is starting.
        ReactLog.logDebug(TAG, "realStartReactApplication");
        mainHandler.removeCallbacksAndMessages(null);

        instanceManager = bridge.reactInstanceManager;
        // Passes moduleName, the entry name when one was given, together with the initial
        // properties built from the router params.
        rootView.startBridgeApplication(bridge, moduleName, getInitialProperties());
        //注意：onDestroyView里面会清除
        ReactPageController.getInstance().register(this);

        // Each registration here has a matching unregister or removeObserver in onDestroyView.
        ActivityResultHelper.register(instanceManager, this);
        instanceManagerObserver =
                new ReactInstanceManagerLifecycleObserver(getActivity(), instanceManager);
        getLifecycle().addObserver(instanceManagerObserver);

        // Ties the observer to the same identifier that JS receives in its initial properties.
        pageControllerObserver =
                new ReactPageControllerLifecycleObserver(instanceManager, getIdentifier());
        getLifecycle().addObserver(pageControllerObserver);

        debugObserver = new ReactDebugLifecycleObserver(instanceManager);
        getLifecycle().addObserver(debugObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the instance manager, which is still null until the page has
        // started.
        ActivityResultHelper.onActivityResult(instanceManager, null, requestCode, resultCode, data);
    }

    public void setOnReactLoadListener(OnReactLoadListener loadListener) {

        // Also updates rootView if it exists; a listener set after onCreateView still gets errors
        // but has missed onLoadStart.
        this.loadListener = loadListener;
        if (rootView != null) {
            rootView.setOnReactLoadListener(this.loadListener);
        }
    }

    public Bundle getInitialProperties() {
        // Builds the base properties from the bridge's failCount, or 0 without a bridge, then adds
        // the page identifier and the router params.
        Bundle bundle =
                ReactLaunchHelper.createInitialProperties(bridge != null ? bridge.failCount : 0);
        //`identifier`为当前页面的标识
        bundle.putString("identifier", getIdentifier());
        bundle.putBundle("routerParams", getRouterParams());

        ReactLog.logDebug(TAG, "getInitialProperties %s", bundle);
        return bundle;
    }

    public Bundle getRouterParams() {
        return this.routerParams;
    }

    @Override
    public String getIdentifier() {
        // Uses the fragment's own toString as its identifier, which stays the same for the life of
        // this instance.
        return toString();
    }

    @Override
    public void processArgument(ReactPageController.Argument argument) {

        // A delegate returning true stops processing; otherwise the argument falls through to
        // ReactPageController's default handling.
        if (controllerDelegate != null && controllerDelegate.handleArgument(argument)) {
            ReactLog.logDebug(TAG, "process by outer");
            return;
        }
        if (ReactPageController.processDefault(this, argument)) {
            ReactLog.logDebug(TAG, "default process in fragment");
        }
    }

    public void showDebugInfo() {

        // Shows the reflected report fields in a dialog; nothing is shown without a bridge.
        if (bridge != null) {
            if (bridge.isReady()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("当前页面信息")
                        .setMessage(describeEntry(bridge.reportEntry)).show();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("当前页面信息")
                        .setMessage(describeEntry(bridge.reportEntry)).show();
            }
        }
    }

    public void setControllerDelegate(IControllerDelegate controllerDelegate) {

        this.controllerDelegate = controllerDelegate;
    }

    //setAlpha在JS中调用
    @SuppressWarnings("unused")
    @Callback(name = "RNDisplay", alias = "setAlpha")
    public void setAlpha(ReadableMap args, final Promise promise) {
        // Clamps into 0..1, so 1.5 becomes 1 and -0.2 becomes 0; 1 is passed as the default when
        // alpha is missing.
        double alpha = ReactHelper.getDouble(args, "alpha", 1d);
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1f) {
            alpha = 1f;
        }
        final double finalAlpha = alpha;
        // The view change and the promise run on the main thread; a null rootView rejects with
        // code -1.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    rootView.setAlpha(Double.valueOf(finalAlpha).floatValue());
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    @SuppressWarnings("unused")
    @Callback(name = "RNDisplay", alias = "setVisible")
    public void setVisible(ReadableMap args, final Promise promise) {
        // false hides the root view with GONE, so it also gives up its layout space; true is
        // passed as the default when visible is missing.
        final boolean visible = ReactHelper.getBoolean(args, "visible", true);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    rootView.setVisibility((visible
                            ? View.VISIBLE
                            : View.GONE));
                    if (promise != null) {
                        promise.resolve(null);
                    }
                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootView is null");
                    }
                }
            }
        });
    }

    /*
    注意：分享功能未实现
    */
    @SuppressWarnings("unused")
    @Callback(name = "RNShare", alias = "shareTo")
    public void shareTo(ReadableMap args, final Promise promise) {

    }

    /**
     * Takes x, y, width and height as fractions of the gesture container, passing 0 as the default
     * for position and 1 for size.
     */
    @SuppressWarnings("unused")
    @Callback(name = "RNDisplay", alias = "setLayout")
    public void setLayout(
            ReadableMap args, final Promise promise) {
        //double xy 默认是0
        double tx = ReactHelper.getDouble(args, "x", 0d);
        double ty = ReactHelper.getDouble(args, "y", 0d);
        // 默认是1
        double tw = ReactHelper.getDouble(args, "width", 1d);
        double th = ReactHelper.getDouble(args, "height", 1d);
        // Each value is clamped on its own, so x 0.8 with width 0.5 still places the view partly
        // past the container's right edge.
        final double x = clamp(tx, 0, 1d);
        final double y = clamp(ty, 0, 1d);
        final double width = clamp(tw, 0, 1d);
        final double height = clamp(th, 0, 1d);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (gestureContainer != null && preDrawCleanup != null) {
                    // The container size is read inside the callback, which is registered with
                    // preDrawCleanup so onDestroyView can drop it before it runs.
                    ReactViewHelper.runWhenLaidOut(preDrawCleanup, gestureContainer, new Runnable() {
                        @Override
                        public void run() {
                            int containerWidth = gestureContainer.getWidth();
                            int containerHeight = gestureContainer.getHeight();
                            applyLayout(containerWidth, containerHeight, x, y, width, height, promise);
                        }
                    });

                } else {
                    if (promise != null) {
                        promise.reject("-1", "RootContainer is null");
                    }
                }
            }
        });
    }

    /**
     * Converts fractions to pixels, truncating the sizes: in a 1080x1920 container, x 0.25 gives
     * 270 and width 0.5 gives 540, while height 0.333 gives 639.36, stored as 639.
     */
    private void applyLayout(int containerWidth, int containerHeight,
            double x, double y, double width, double height, Promise promise) {
        if (rootView == null) {
            if (promise != null) {
                promise.reject("-1", "RootView is null");
            }
            return;
        }
        ReactLog.logInfo(TAG, "doRealSetLayout size=[%s,%s] scale=[%s,%s]",
                containerWidth, containerHeight, width, height);
        float transX = (float) (containerWidth * x);
        float transY = (float) (containerHeight * y);
        int finalWidth = (int) (containerWidth * width);
        int finalHeight = (int) (containerHeight * height);
        // Existing layout params are edited in place and keep their type; only a view without
        // params gets new FrameLayout params.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(finalWidth, finalHeight);
        } else {
            params.width = finalWidth;
            params.height = finalHeight;
        }
        // setX and setY move the view through its translation in parent coordinates, leaving the
        // layout params' margins alone.
        rootView.setX(transX);
        rootView.setY(transY);
        rootView.setLayoutParams(params);
        if (promise != null) {
            promise.resolve(null);
        }
    }

    /**
     * Posted by onFetchModule to report a load error with the given status on the main thread
     * after the timeout has been cancelled.
     */
    private final class LoadingErrorTask implements Runnable {

        int errorCode;

        LoadingErrorTask(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            // Writes the status into the bridge report before sending it, the same way the timeout
            // reports.
            if (bridge != null) {
                bridge.reportEntry.status = errorCode;
                HYReact.getStatisticsReport().onReactReport(bridge.reportEntry);
            }
            ReactLog.logInfo(TAG, "loading with error %d", errorCode);
            if (loadListener != null) {
                loadListener.onLoadError("error:" + errorCode);
            }
        }
    }

    /**
     * Lists each non-static field declared on the entry's own class as one name:value line, read
     * by reflection; inherited fields are left out, and any reflection failure yields "NULL".
     */
    private static String describeEntry(IReactStatisticsReport.ReactReportEntry entry) {
        try {

            StringBuilder result = new StringBuilder();
            for (Field field : entry.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = field.getName();
                result.append(name)
                        .append(":")
                        .append((Object) Reflect.on(entry).get(name))
                        .append("\n");
            }
            return result.toString();
        } catch (Exception e) {
            ReactLog.logError("ReactReport", "%s", e);
        }
        return "NULL";
    }

    public final void runOnMainThread(Runnable task) {
        // Runs inline when already on the main looper, so the task finishes before this returns;
        // otherwise it is queued on the shared main handler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            ThreadCenter.getMainHandler().post(task);
        }
    }

    /**
     * 注意：通过 RCTDeviceEventEmitter 向JS发送事件
     *
     * @param kEvent 事件名
     */
    private void emitEvent(String kEvent, Object body) {

        // Nothing is sent before the page starts or while the instance manager has no current
        // React context.
        ReactContext reactContext =
                instanceManager != null ? instanceManager.getCurrentReactContext() : null;
        if (reactContext == null) {
            ReactLog.logError(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter
                jsInterface =
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (jsInterface == null) {
            ReactLog.logError(TAG, "emitter is null");
            return;
        }

        jsInterface.emit(kEvent, body);

    }


    /**
     * 注意：当主题切换，通知RN层做主题切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the page starts there is no instance to notify, so configuration changes are
        // ignored.
        if (hasNoInstanceManager()) {
            return;
        }
        // Applies the same rule as the theme module's constant, only UI_MODE_NIGHT_NO maps to
        // light, and uses the same currentTheme key, so the event and the initial constant agree.
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        WritableMap rnProps = Arguments.createMap();
        rnProps.putString("currentTheme", uiMode == Configuration.UI_MODE_NIGHT_NO
                ? "light" : "dark");
        emitEvent("kHYRNThemeChangeNoti", rnProps);
    }

    /**
     * 没有RN实例
     *
     * @return 没有的话返回true
     */
    private boolean hasNoInstanceManager() {
        return instanceManager == null;
    }

    /**
     * Lets a host handle page-controller arguments before the fragment's default handling, as
     * processArgument does.
     */
    public interface IControllerDelegate {

        /**
         * 返回true 表示已处理，不需要HYReactFragment自行处理。
         */
        boolean handleArgument(ReactPageController.Argument argument);
    }

    /**
     * Bounds x to min..max: with 0 and 1, 1.3 becomes 1 and -0.4 becomes 0. NaN is returned
     * unchanged because both comparisons are false.
     */
    private static double clamp(double x, double min, double max) {
        if (x < min) {
            x = min;
        }
        if (x > max) {
            x = max;
        }
        return x;
    }
}
