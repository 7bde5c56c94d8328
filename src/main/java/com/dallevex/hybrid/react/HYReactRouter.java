/*
 * Turns React Native page requests into a fragment shown inside a host activity. A uri, or a
 * module and title that openReactModule encodes into one, is mapped to a bridge. That mapping goes
 * either through the bundle/config path or through the module path, which first consults the
 * force-disable handler. The bridge is then wrapped in an HYReactFragment together with extras
 * from the caller and the uri's query. An Intent cannot carry the fragment, so the open methods
 * park it in ReactMapManager under a System.nanoTime key, put only that key in the intent, and
 * start the host activity. An opaque uri, a disabled module or a missing bridge yields null or
 * false.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.impl.OAKReactHostActivity;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.Map;

public final class HYReactRouter {
    private static final String logTag = "HYReactRouter";

    private HYReactRouter() {
    }

    /**
     * Builds a hierarchical uri with hyaction=newrn plus rnmodule and rntitle, each passed through
     * Uri.encode so spaces and reserved characters survive. For example, the title "My Page"
     * becomes rntitle=My%20Page and decodes back when read.
     */
    public static boolean openReactModule(@NonNull Context context, @NonNull String module, @NonNull String title) {
        StringBuilder builder = new StringBuilder()
                .append("http://m.host.example")
                .append("?hyaction=").append("newrn")
                .append("&rnmodule=").append(Uri.encode(module))
                .append("&rntitle=").append(Uri.encode(title));
        Uri uri = Uri.parse(builder.toString());
        return openUri(context, uri);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
        return openUriWithExtras(context, uri, null, null);
    }

    public static boolean openUriWithExtras(@NonNull Context context,
                                            @NonNull Uri uri,
                                            @Nullable Bundle extras,
                                            @Nullable Map<String, Object> data) {
        // Opaque uris such as "mailto:x" have no parsable query, and Android's Uri throws on query
        // lookups for them, so they are rejected before any parameter is read.
        if (uri.isOpaque()) {
            ReactLog.logDebug(logTag, "uri is not ");
            return false;
        }

        Fragment fragment = HYReactRouter.createFragment(uri, extras, data, null);
        if (fragment != null) {
            Intent intent = createIntent(context);
            long timestamp = System.nanoTime();
            ReactMapManager.getInstance().putFragment(timestamp, fragment);
            intent.putExtra("extra_oak_react_fragment_key", timestamp);
            // Route flags and the rntitle value are written first and caller extras last. A caller
            // extra with the same key, for example "title", therefore overrides the value taken
            // from the uri.
            putRouteExtras(intent, uri);
            String title = ReactUriHelper.getQueryParam(uri, "rntitle");
            intent.putExtra("title", title);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(context, intent);
            return true;
        }
        return false;
    }

    /**
     * Opens a page on an existing bridge looked up from the instance manager, using key as both
     * the module and the entry point. Returns false when no bridge is registered for that manager.
     */
    public static boolean openWithManager(@NonNull Context context,
                                          ReactInstanceManager instanceManager,
                                          String key,
                                          String title,
                                          Bundle extras) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(instanceManager);
        if (bridge == null) {
            return false;
        }
        HYReactFragment fragmentCompat = createFragment(bridge, key, key, extras);
        if (fragmentCompat != null) {
            Intent intent = createIntent(context);
            long timestamp = System.nanoTime();
            ReactMapManager.getInstance().putFragment(timestamp, fragmentCompat);
            intent.putExtra("extra_oak_react_fragment_key", timestamp);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // The title is written after the caller extras here, so unlike in openUriWithExtras,
            // the explicit title wins over an extras "title".
            intent.putExtra("title", title);
            startActivity(context, intent);
            return true;
        }
        return false;
    }

    @Nullable
    public static Fragment createFragment(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }

        return createFragment(uri, null, null, null);
    }

    @Nullable
    public static Fragment createFragment(Uri uri,
                                          @Nullable Bundle extras,
                                          @Nullable Map<String, Object> argument,
                                          @Nullable Map<String, Object> data) {
        // A null, opaque or empty uri produces no fragment.
        if (uri == null
                || uri.isOpaque()
                || Uri.EMPTY.equals(uri)) {
            return null;
        }

        ReactLog.logInfo(logTag, "createViewWithUri %s", uri);

        String module = ReactUriHelper.getQueryParam(uri, "rnmodule");
        String entry = ReactUriHelper.getQueryParam(uri, "rnentry");
        HYRNBridge bridge;
        // Bundle uris, and module/entry pairs that ConfigHook reports as configured, build a new
        // bridge from a rewritten uri. All other uris go through the force-disable check and then
        // open a bridge from a possibly overridden uri.
        if (ReactUriHelper.isBundleUri(uri)
                || ConfigHook.getInstance().isBundleConfigured(module, entry)) {
            Uri uriModified = ConfigHook.getInstance().getRewrittenUri(module, entry, uri);
            bridge = HYRNBridgeManager.getInstance().createBridgeFromUri(uriModified, data);
            // When the uri names neither a module nor an entry, a fixed default module name is
            // used so the fragment still receives one.
            if (TextUtils.isEmpty(module) && TextUtils.isEmpty(entry)) {
                module = "kiwi-react-native";
            }
        } else {
            // A disabled module is reported to the statistics reporter with the uri, the module
            // and the code 991, and yields no fragment.
            if (isModuleDisabled(module)) {
                HYReact.getStatisticsReport().onReactReport(
                        new IReactStatisticsReport.ReactReportEntry(uri.toString(), module, 991));
                return null;
            }

            Uri uriModified = ConfigHook.getInstance().overrideUri(module, entry, uri);
            bridge = HYRNBridgeManager.getInstance().openBridge(uriModified, data);
        }
        if (bridge == null) {
            return null;
        }

        if (extras == null) {
            extras = new Bundle();
        }
        // Query parameters converted by ReactUriHelper are merged over the caller's extras, so a
        // key present in both takes the uri's value.
        Bundle bundleFromUri = ReactUriHelper.toExtrasBundle(uri);
        if (bundleFromUri != null) {
            extras.putAll(bundleFromUri);
        }

        // data reaches the bridge twice, once at creation above and again here as pending extras,
        // alongside the argument map.
        bridge.applyPendingMap(argument);
        bridge.applyPendingExtras(data);

        return createFragment(bridge, module, entry, extras);
    }

    /**
     * Public lookup variant that resolves the bridge registered for the instance manager and
     * returns null when there is none.
     */
    public static Fragment createFragment(ReactInstanceManager instanceManager, String module, String entryPoint, @Nullable Bundle extras) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(instanceManager);
        if (bridge == null) {
            return null;
        }
        return createFragment(bridge, module, entryPoint, extras);
    }

    private static HYReactFragment createFragment(HYRNBridge bridge, String module, String entryPoint, @Nullable Bundle extras) {
        return HYReactFragment.create(bridge, module, entryPoint, extras);
    }

    @NonNull
    private static Intent createIntent(@NonNull Context context) {
        // A host class set through HYReact takes precedence. Otherwise the built-in host activity
        // is used.
        Class<? extends Activity> hostActivity = HYReact.getHostActivityClass();
        if (hostActivity == null) {
            hostActivity = OAKReactHostActivity.class;
        }
        return IntentUtils.createCrossPlatformActivityIntent(context, hostActivity, "react-native");
    }

    private synchronized static void startActivity(@NonNull Context context, Intent intent) {
        // From an Activity, the page is started for a result with request code 102. Any other
        // Context needs FLAG_ACTIVITY_NEW_TASK, because Android requires it when an activity is
        // started from outside an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 102);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * When no handler is installed, every module counts as enabled.
     */
    private static boolean isModuleDisabled(String module) {
        boolean result = false;
        IForceDisableModuleHandler handler = HYReact.getForceDisableModuleHandler();
        if (handler != null) {
            result = handler.isDisable(module);
        }
        ReactLog.logDebug(logTag, "isReactModuleDisabled %s=%b", module, result);
        return result;
    }

    /**
     * Returns true for a null uri or a non-React uri. When rnentry is present, only the entry is
     * checked. Otherwise an empty rnmodule counts as disabled and a non-empty one is checked, so
     * "?rnmodule=a" with no handler installed gives false.
     */
    public static boolean isUriDisabled(Uri uri) {
        if (uri == null) {
            return true;
        }
        if (!ReactUriHelper.isReactUri(uri)) {
            return true;
        }
        String module = uri.getQueryParameter("rnmodule");
        String entry = uri.getQueryParameter("rnentry");
        boolean disable;
        if (TextUtils.isEmpty(entry)) {
            disable = TextUtils.isEmpty(module) || isModuleDisabled(module);
        } else {
            disable = isModuleDisabled(entry);
        }
        return disable;
    }

    /**
     * Each boolean flag is always written, and is false when absent from the uri. backgroundColor
     * is written only when the uri gives a non-empty value.
     */
    private static void putRouteExtras(Intent intent, Uri uri) {
        String[] queryBools = {
                "hideBar",
                "barTranslucent",
                "hideShareButton"
        };
        for (String eachQuery : queryBools) {
            boolean queryBool = ReactUriHelper.getQueryBooleanOrDefault(uri, eachQuery, false);
            intent.putExtra(eachQuery, queryBool);
        }

        String[] queryStrs = {"backgroundColor"};
        for (String query : queryStrs) {
            String queryStr = ReactUriHelper.getQueryStringOrDefault(uri, query, null);
            if (!TextUtils.isEmpty(queryStr)) {
                intent.putExtra(query, queryStr);
            }
        }
    }
}
