/*
 * Exposes the mini-app's runtime environment to JavaScript as the native module MiniAppEnv. Each
 * bridge method first passes its API name to tryCall and stops when that returns false. It then
 * reads the ext record, ext type or open URL supplied by BaseMiniAppJavaModule and settles the
 * promise with a map. getExtInfo rewrites plain http image links to https. getHostInfo combines
 * host app details with a base URL taken from the open URL or, failing that, from the bundle
 * manager's ext config.
 */
package com.dallevex.oak.miniapp.api.common;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * <pre>
 *     desc   : 小程序环境
 * </pre>
 */
public class MiniAppEnvironment extends BaseMiniAppJavaModule {

    private static final String REACT_CLASS = "MiniAppEnv";

    public MiniAppEnvironment(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Resolves with {versionType} taken from the ext record, or rejects with code 9019 when no
     * record is available.
     */
    @ReactMethod
    public void getVersionType(Promise promise) {
        if (!tryCall("extsdk.env.getVersionType", promise)) {
            return;
        }

        ExtMain ext = getExtMain();

        if (ext == null) {
            ReactPromiseUtils.reject(promise, 9019, "ext info is null");
            return;
        }

        WritableMap result = Arguments.createMap();
        result.putInt("versionType", ext.extVersionType);

        ReactPromiseUtils.resolve(promise, result);
    }

    @ReactMethod
    public void getInitialParam(Promise promise) {
        if (!tryCall("extsdk.env.getInitialParam", promise)) {
            return;
        }

        ReactPromiseUtils.resolve(promise, getExtInitialParam());
    }

    @ReactMethod
    public void getExtInfo(Promise promise) {
        if (!tryCall("extsdk.env.getExtInfo", promise)) {
            return;
        }

        ExtMain ext = getExtMain();
        String extType = getExtType();

        // The ext record, its type and its extVersionDetail (read below) are all required.
        if (ext == null || extType == null || ext.extVersionDetail == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        WritableMap result = Arguments.createMap();
        result.putString("extUuid", ext.extUuid);
        result.putString("extName", ext.extName);
        result.putString("extVersion", ext.extVersionDetail.extVersion);
        result.putInt("extVersionType", ext.extVersionDetail.extVersionType);
        result.putString("extLogo", replaceByHttps(ext.extVersionDetail.extLogo));
        result.putString("extIcon", replaceByHttps(ext.extVersionDetail.extIcon));
        result.putString("extType", extType);

        ReactPromiseUtils.resolve(promise, result);
    }

    private static String replaceByHttps(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http") && !url.startsWith("https")) {
            return url.replaceFirst("http", "https");
        }
        return url;
    }

    /**
     * Resolves with the host app name, the host user id (under the key "platform"), the host
     * version name and the base URL (under "baseVersion"). The base URL is null when neither
     * source provides one.
     */
    @ReactMethod
    public void getHostInfo(Promise promise) {
        if (!tryCall("extsdk.env.getHostInfo", promise)) {
            return;
        }

        String baseUrl = null;
        String url = getExtOpenUrl();
        if (url != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Android's getQueryParameter throws for opaque URIs such as "mailto:x", so only
            // hierarchical URIs are searched for rnbaseurl.
            if (uri != null && !uri.isOpaque()) {
                baseUrl = uri.getQueryParameter("rnbaseurl");
            }
        }
        // The bundle config's downloadUrl is used only when the open URL is missing, opaque or has
        // no rnbaseurl parameter.
        if (baseUrl == null) {
            HYRNAppBundleConfig config = HYRNBundleManager.getInstance().getExtConfig();
            if (config != null) {
                baseUrl = config.downloadUrl;
            }
        }

        WritableMap result = Arguments.createMap();
        result.putString("name", MiniAppProxy.getHostDelegate().getHostAppName());
        result.putString("platform", MiniAppProxy.getHostDelegate().getHostUserId());
        result.putString("version", MiniAppProxy.getHostDelegate().getHostVersionName());
        result.putString("baseVersion", baseUrl);
        ReactPromiseUtils.resolve(promise, result);
    }

}
