package com.dallevex.hybrid.react.publish;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The React modules published for this app: each module name with its bundle config as a query
 * string (rnmodule, rnurl, rnmd5, rnversion, rnpreload, ... as HYRNAppBundleConfig.createWithUri
 * reads them). The list comes with the dynamic config (key {@link #CONFIG_KEY}, a JSON object of
 * module name to query string); refresh() reads it again and starts the download of the bundles
 * marked rnpreload that are not on the device yet.
 */
public final class ReactPublishCenter {
    private static final String TAG = "ReactPublishCenter";
    public static final String CONFIG_KEY = "rn_publish_modules";

    private static final ReactPublishCenter instance = new ReactPublishCenter();

    private volatile Map<String, String> modules = Collections.emptyMap();

    private ReactPublishCenter() {
    }

    public static ReactPublishCenter getInstance() {
        return instance;
    }

    public void refresh() {
        String json = DynamicConfigManager.getInstance().getString(CONFIG_KEY, "");
        Map<String, String> parsed = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                parsed = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {}.getType());
            } catch (Exception e) {
                ReactLog.logError(TAG, "bad publish list %s", e);
                // A list that can't be read leaves the one read before.
                return;
            }
        }
        modules = parsed != null ? Collections.unmodifiableMap(parsed) : Collections.<String, String>emptyMap();
        ReactLog.logInfo(TAG, "published modules: %s", modules.keySet());

        if (HYReact.isDisablePreload()) {
            return;
        }
        for (String query : modules.values()) {
            if (TextUtils.isEmpty(query)) {
                continue;
            }
            HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(Uri.parse("?" + query));
            if (!config.preload) {
                continue;
            }
            HYRNAppBundleConfig local = HYRNBundleManager.getInstance().fillLocalConfig(config);
            if (local == null || !local.isAllJsBundleExists()) {
                HYRNBundleManager.getInstance().downloadBundle(config);
            }
        }
    }

    /**
     * The bundle config query of a published module, or null when it is not published.
     */
    @Nullable
    public String getModuleQuery(String moduleName) {
        return moduleName == null ? null : modules.get(moduleName);
    }

    public Map<String, String> getModules() {
        return modules;
    }
}
