/*
 * Routes requests to open React Native pages. The helpers build a query URI carrying the module,
 * entry and title. openUriWithExtras then either falls back to a web page or builds a React
 * fragment through a bridge and starts a host activity. The fragment object is not put in the
 * Intent: it is stored in ReactMapManager under a System.nanoTime() id, and only that id travels
 * as the rn_act_frag_key extra. createFragmentFromUri chooses the bridge path, and startPage
 * launches for result from an Activity or adds FLAG_ACTIVITY_NEW_TASK from any other context.
 */
package com.dallevex.nimo.react;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.nimo.react.util.NimoRnReportUtil;
import com.dallevex.nimo.react.util.NimoRnUtil;

import java.util.Map;

/***
 * RN 路由
 */
public final class ReactRouter {
    /**
     * These names are matched case-insensitively by openFallback to pick a web page; any other
     * module name has no fallback.
     */
    public static String liveEndModule = "LiveEnd";           // 直播结束页
    public static String subscribersModule = "Subscribers";    // 订阅页

    /**
     * Intent extra key whose long value is the id under which the page's fragment was stored in
     * ReactMapManager.
     */
    public static String activityFragmentKey = "rn_act_frag_key";

    private ReactRouter() {
    }




    /**
     * Module name and title are URI-encoded, so an '&' or space stays inside its own query value;
     * for example, the title "A&B" is sent as "A%26B".
     */
    public static boolean openModule(@NonNull Context context, @NonNull String moduleName, @NonNull String title) {
        return openUri(context, Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + Uri.encode(moduleName) + "&rntitle=" + Uri.encode(title)));
    }

    /**
     * Adds an encoded rnentry parameter, which createFragmentFromUri reads as the sub-entry next
     * to rnmodule.
     */
    public static boolean openModuleWithEntry(@NonNull Context context, @NonNull String moduleName, @NonNull String entry, @NonNull String title) {
        return openUri(context, Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + Uri.encode(moduleName) + "&rnentry=" + Uri.encode(entry) + "&rntitle=" + Uri.encode(title)));
    }

    /**
     * Each map entry is appended as &key=value using the value's toString(), in the map's
     * iteration order, and module, title, keys and values are inserted without Uri.encode; {a=1}
     * yields "...&rntitle=T&a=1", and a null map adds nothing.
     */
    public static boolean openModuleWithParams(@NonNull Context context, @NonNull String moduleName, @NonNull String title,
                                               @Nullable Map<String, Object> subParams) {
        String rstStr;
        if (subParams != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : subParams.keySet()) {
                Object value = subParams.get(key);
                sb.append("&").append(key).append("=").append(value);
            }
            rstStr = sb.toString();
        } else {
            rstStr = "";
        }
        return openUri(context, Uri.parse("http://m.app.example?hyaction=newrn&rnmodule=" + moduleName + "&rntitle="
                + title + rstStr));
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
        return openUriWithExtras(context, uri, null, null);
    }

    /**
     * Returns true once an RN host page or a web fallback page has been started, and false for an
     * opaque URI or when neither could be produced.
     */
    public static boolean openUriWithExtras(@NonNull Context context, @NonNull Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> subParams) {
        if (uri.isOpaque()) {
            ReactLog.logDebug("HYReactRouter", "uri is not ");
            return false;
        }

        String rnModule = ReactUriHelper.getQueryParam(uri, "rnmodule");
        // When sp_key_enable_rn is absent or false, a module with a web fallback opens it here,
        // while other modules still continue down the RN path.
        SharedPreferences preference = context.getSharedPreferences("preference_rn_setting", Context.MODE_PRIVATE);
        boolean support = preference.getBoolean("sp_key_enable_rn", false);
        if (!support) {
            if (ReactRouter.openFallback(context, rnModule)) {
                return true;
            }
        }


        // Marks the report start before the fragment and bridge are built.
        NimoRnReportUtil.getInstance().markCreateStart();
        Fragment view = createFragmentFromUri(uri, bundle, subParams, null);
        if (view != null) {
            Intent intent = createIntent(context);
            // The same id is stored with the fragment and put in the Intent, linking the two.
            long activityFragmentId = System.nanoTime();
            ReactMapManager.getInstance().putFragment(activityFragmentId, view);
            intent.putExtra(activityFragmentKey, activityFragmentId);
            applyUriExtras(intent, uri);
            intent.putExtra("title", ReactUriHelper.getQueryParam(uri, "rntitle"));
            intent.putExtra("rnurl", uri.toString());
            intent.putExtra("rnmodule", rnModule);
            // Caller extras are added last, so a bundle key such as "title" replaces the value set
            // above.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startPage(context, intent);
            return true;
        } else {
           // No fragment means the app was not initialised, the module is disabled or no bridge
           // was made; the web fallback returns false for modules without one.
           ReactLog.logDebug("dq-rn", "rn 404");
            return ReactRouter.openFallback(context, rnModule);
        }
    }



    /**
     * Returns false for a null context or an empty name. For the two known modules, it opens a URL
     * read from preferences (or the built-in default) in the web activity, full screen only for
     * the live end page.
     */
    public static boolean openFallback(Context context, String moduleName) {
        if (context == null || TextUtils.isEmpty(moduleName)) {
            return false;
        }

        // The parameter is appended as is, so the stored URL must already contain '?'; a height of
        // 72 adds "&statusbarHeight=72".
        String statusBarHeightUrlParam = "&statusbarHeight=" + NimoRnUtil.getStatusBarHeight(context);
        SharedPreferences preference = context.getSharedPreferences("preference_rn_setting",
                Context.MODE_PRIVATE);
        if (liveEndModule.equalsIgnoreCase(moduleName)) {
            String defaultUrl = "https://article.web.example/rn/liveend/index.html?_lang=1033";
            String url = preference.getString("sp_key_web_live_end_url", defaultUrl) + statusBarHeightUrlParam;
            ReactLog.logDebug("dq-rn", "live end url=%s", url);
            return ReactRouter.openWebPage(context, url, true);
        } else if (subscribersModule.equalsIgnoreCase(moduleName)) {
            String defaultUrl = "https://article.web.example/rn/subscribers/index.html?_lang=1033&_theme=1";
            String url = preference.getString("sp_key_web_subscribers_url", defaultUrl) + statusBarHeightUrlParam;
            ReactLog.logDebug("dq-rn", "SUBSCRIBERS url=%s", url);
            return ReactRouter.openWebPage(context, url, false);
        } else {
            return false;
        }
    }

    /**
     * The web activity is named by package and class string, and any exception while building or
     * starting the Intent turns into a false result.
     */
    private static boolean openWebPage(Context context, String url, boolean isFullScreen) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.dallevex.nimo",
                    "com.dallevex.nimo.common.webview.WebBrowserActivity");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "");
            bundle.putBoolean("isFullScreen", isFullScreen);
            intent.putExtras(bundle);
            ReactRouter.startPage(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /***
     * 使用已加载好的 ReactInstanceManager 打开页面
     *
     * @param context   上下文，为 Activity 时以 startActivityForResult 打开
     * @param manager   已加载的 ReactInstanceManager
     * @param component RN 组件名
     * @param entry     页面标题
     * @param bundle    外部传入参数
     * @return 是否成功
     */
    public static boolean openLoadedModule(@NonNull Context context, ReactInstanceManager manager, String component, String entry, Bundle bundle) {
        // Only managers registered in ReactMapManager have a bridge; for any other manager nothing
        // is started and false is returned.
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(manager);
        if (bridge == null)
            return false;

        boolean isAppInit = NimoRnUtil.isAppInitialized();
        if (!isAppInit) {
            return false;
        }
        // The component name is passed as both component and entry, while the entry argument only
        // becomes the title extra.
        HYReactFragment fragment = createReactFragment(bridge, component, component, bundle);

        Intent intent = createIntent(context);
        long fragmentId = System.nanoTime();
        ReactMapManager.getInstance().putFragment(fragmentId, fragment);
        intent.putExtra(activityFragmentKey, fragmentId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("title", entry);
        startPage(context, intent);

        return true;
    }

    @Nullable
    public static Fragment createFragment(Uri uri) {
        // A null or opaque URI yields null; otherwise the fragment is built with no bundle, params
        // or props.
        return (uri == null || uri.isOpaque()) ? null : createFragmentFromUri(uri, null, null, null);
    }

    @Nullable
    public static Fragment createFragmentFromUri(Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> subParams, @Nullable Map<String, Object> appProps) {
        // Returns null until the app is initialised, and for opaque URIs, disabled modules or a
        // missing bridge.
        boolean isAppInit = NimoRnUtil.isAppInitialized();
        if (!isAppInit){
            return null;
        }
        if (uri == null || uri.isOpaque()) {
            return null;
        }

        ReactLog.logInfo("HYReactRouter", "createViewWithUri %s", uri);

        String module = ReactUriHelper.getQueryParam(uri, "rnmodule");
        String sub = ReactUriHelper.getQueryParam(uri, "rnentry");
        HYRNBridge bridge;
        // Plain module URIs without a configured bundle pass the disable check and open a bridge
        // from a URI that ConfigHook may override. Bundle URIs or configured bundles get a new
        // bridge from ConfigHook's rewritten URI.
        if (!ReactUriHelper.isBundleUri(uri) && !ConfigHook.getInstance().isBundleConfigured(module, sub)) {
            if (isModuleDisabled(module)) {
                // 991: 模块被禁用
                IReactStatisticsReport.ReactReportEntry entry = new IReactStatisticsReport.ReactReportEntry(uri.toString(), module, 991);
                HYReact.getStatisticsReport().onReactReport(entry);
                return null;
            }
            Uri bridgeUri = ConfigHook.getInstance().overrideUri(module, sub, uri);
            bridge = HYRNBridgeManager.getInstance().openBridge(bridgeUri, appProps);
        } else {
            Uri bridgeUri = ConfigHook.getInstance().getRewrittenUri(module, sub, uri);
            bridge = HYRNBridgeManager.getInstance().createBridgeFromUri(bridgeUri, appProps);
            // A bundle URI with neither rnmodule nor rnentry gets the default component name.
            if (TextUtils.isEmpty(module) && TextUtils.isEmpty(sub)) {
                module = "kiwi-react-native";
            }
        }

        if (bridge == null) {
            return null;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }
        // Query extras are merged after the caller's values, so a query value overwrites a bundle
        // key of the same name.
        bundle.putAll(ReactUriHelper.toExtrasBundle(uri));

        // subParams go to the bridge's pending map and appProps to its pending extras, although
        // appProps were already given when the bridge was obtained.
        bridge.applyPendingMap(subParams);
        bridge.applyPendingExtras(appProps);

        return createReactFragment(bridge, module, sub, bundle);
    }

    /**
     * Same lookup as openLoadedModule, but it only returns the fragment, or null when the manager
     * has no registered bridge.
     */
    public static Fragment createFragmentFromManager(ReactInstanceManager manager, String component, String entry, @Nullable Bundle bundle) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(manager);
        if (bridge == null) {
            return null;
        }
        return createReactFragment(bridge, component, entry, bundle);
    }

    private static HYReactFragment createReactFragment(HYRNBridge bridge, String component, String entry, @Nullable Bundle bundle) {
       return HYReactFragment.create(bridge, component, entry, bundle);
    }


    /**
     * NimoReactActivity is the host unless ReactInitializer has a page creator, whose activity
     * class replaces it.
     */
    @NonNull
    private static Intent createIntent(@NonNull Context context) {
        Class<?> pageFinalClass = NimoReactActivity.class;
        if (ReactInitializer.getPageCreator() != null) {
            pageFinalClass = ReactInitializer.getPageCreator().getActivityClass();
        }
        return new Intent(context, pageFinalClass);
    }

    /**
     * Synchronized on the class, so concurrent launches run one after another. A non-activity
     * context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private static synchronized void startPage(@NonNull Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 102);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * With no handler registered, no module counts as disabled.
     */
    private static boolean isModuleDisabled(String module) {
        IForceDisableModuleHandler handler = HYReact.getForceDisableModuleHandler();
        boolean disable = (handler != null && handler.isDisable(module));
        ReactLog.logDebug("HYReactRouter", "isReactModuleDisabled %s=%b", module, disable);
        return disable;
    }

    /**
     * Null or non-React URIs count as blocked. rnentry, when present, is checked instead of
     * rnmodule; with neither parameter, the result stays true.
     */
    public static boolean isBlocked(Uri uri) {
        if (uri == null) {
            return true;
        }

        if (!ReactUriHelper.isReactUri(uri)) {
            return true;
        }
        String referModule = uri.getQueryParameter("rnmodule");
        String referModuleEntry = uri.getQueryParameter("rnentry");
        boolean isDisabled = true;
        if (TextUtils.isEmpty(referModuleEntry)) {
            if (!TextUtils.isEmpty(referModule)) {
                isDisabled = isModuleDisabled(referModule);
            }
        } else {
            isDisabled = isModuleDisabled(referModuleEntry);
        }
        return isDisabled;
    }

    /**
     * The three boolean flags are always written, defaulting to false, so "hideBar=true" gives
     * hideBar true and the other two false. backgroundColor is copied only when non-empty.
     */
    private static void applyUriExtras(Intent intent, Uri uri) {
        String[] boolExtraNames = {
                "hideBar",
                "barTranslucent",
                "hideShareButton",
        };
        for (String name : boolExtraNames) {
            intent.putExtra(name, ReactUriHelper.getQueryBooleanOrDefault(uri, name, false));
        }

        String[] strExtraNames = {
                "backgroundColor",
        };
        for (String name : strExtraNames) {
            String value = ReactUriHelper.getQueryStringOrDefault(uri, name, null);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(name, value);
            }
        }
    }

}
