/*
 * Handles links scanned for debugging React Native pages. qr: and biz: links start an HTTP request
 * whose callback opens a page, http links containing ".bundle?" open directly, and all other links
 * are passed to ConfigHook. Callbacks post page launches to the UI handler and toasts to the main
 * handler, and pages open with HYReact.getApplication() as context. The single instance lives in a
 * nested holder class.
 */
package com.dallevex.nimo.react.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.react.util.NimoRnUtil;

import org.json.JSONObject;

public final class ReactQrCodeInterceptor {
    private static final String TAG = "ReactQrCodeInterceptor";

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * exactly once.
     */
    private static class Holder {
        private static final ReactQrCodeInterceptor INSTANCE = new ReactQrCodeInterceptor();
    }

    public static ReactQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns true once a qr:, biz: or bundle link is taken here, even if the later request fails.
     * It returns false for an empty link or before app initialisation, and ConfigHook's answer for
     * everything else.
     */
    public boolean intercept(@NonNull String link) {
        if (TextUtils.isEmpty(link) || !NimoRnUtil.isAppInitialized()) {
            return false;
        }

        if (link.startsWith("qr:")) {
            ReactLog.logInfo(TAG, "qr link %s", link);
            final String qrUriBase = link.replaceFirst("qr:", "http://");
            showToastAsync(String.format("调试服务器地址:%s", qrUriBase.substring(0, qrUriBase.length() - 6)));
            // The device label combines manufacturer and display build strings, as
            // "/?device=Maker(Build)".
            String qrUri = String.format("%s/?device=%s", qrUriBase, String.format("%s(%s)", Build.MANUFACTURER, Build.DISPLAY));
            HttpRequestManager.requestUrl(qrUri, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {
                    String response = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(response);
                        boolean hyextension = json.optBoolean("hyext", false);
                        String extensionId = json.optString("extid", null);
                        String sdkVersion = json.optString("sdkVersion", null);
                        String bundleUrl = json.optString("bundleUrl", null);
                        ReactLog.logInfo(TAG, "json %b/%s/%s/%s", hyextension, extensionId, sdkVersion, bundleUrl);

                        // Extension responses rename the first "module" to "rnmodule" unless
                        // rnmodule is already present, add rnext=1 and open the mock activity.
                        // Other responses with a bundleUrl go through ReactRouter. Both append
                        // "&platform=android", so bundleUrl must already hold a query.
                        if (hyextension) {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                if (!bundleUrl.contains("rnmodule")) {
                                    bundleUrl = bundleUrl.replaceFirst("module", "rnmodule");
                                }
                                String url = bundleUrl + "&platform=android&rnext=1";
                                ThreadCenter.uiHandler().post(() -> openDebugPage(url));
                            }
                        } else if (!TextUtils.isEmpty(bundleUrl)) {
                            String url = bundleUrl + "&platform=android";
                            ThreadCenter.uiHandler().post(() -> openRnPage(url));
                        }
                    } catch (Exception e) {
                        ReactLog.logError(TAG, "%s", e);
                    }
                }

                private void openDebugPage(String url) {
                    openMockActivity(HYReact.getApplication(), url);
                }

                private void openRnPage(String url) {
                    ReactRouter.openUri(HYReact.getApplication(), Uri.parse(url));
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    // The failure toast shows the status code and the same shortened address as
                    // the scan toast.
                    showToastAsync(String.format("请求调试服务器失败[%d]:%s", statusCode, qrUriBase.substring(0, qrUriBase.length() - 6)));
                    ReactLog.logError(TAG, "request qr failed %d %s", statusCode, error);
                }
            });
            return true;
        } else if (link.startsWith("biz:")) {
            ReactLog.logInfo(TAG, "biz link %s", link);
            final String host = "http://" + link.substring(link.indexOf("biz:") + 4, link.indexOf(":10002"));
            final String packagerUrl = host + ":8081";
            final String bundleUrl = packagerUrl + "/index.bundle?platform=android&rnmodule=kiwi-ModuleList";
            final String bizUri = link.replaceFirst("biz:", "http://");
            HttpRequestManager.requestUrl(bizUri, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {
                    String response = new String(responseBody);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("rntitle", "模块列表");
                        // The raw response text is passed unparsed as the moduleListParams extra
                        // to the module list page.
                        bundle.putString("moduleListParams", response);
                        ThreadCenter.uiHandler().post(() -> openPage(bundleUrl, bundle));
                    } catch (Exception e) {
                        ReactLog.logError(TAG, "%s", e);
                    }
                }

                private void openPage(String bundleUrl, Bundle bundle) {
                    ReactRouter.openUriWithExtras(HYReact.getApplication(), Uri.parse(bundleUrl), bundle, null);
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showToastAsync(String.format("请求业务服务器失败[%d]:%s", statusCode, bizUri));
                    ReactLog.logError(TAG, "request biz failed %d %s", statusCode, error);
                }
            });
            return true;
        } else if (link.startsWith("http") && link.contains(".bundle?")) {
            // Posted to the UI handler, so the page opens there rather than on the caller's
            // thread.
            ThreadCenter.uiHandler().post(() -> openUri(link));
            return true;
        } else {
            return ConfigHook.getInstance().intercept(link);
        }
    }

    private static void openUri(@NonNull String link) {
        ReactRouter.openUri(HYReact.getApplication(), Uri.parse(link));
    }

    /**
     * The mock activity is found by class name at run time; if it cannot be loaded, a toast is
     * shown and nothing starts.
     */
    private static void openMockActivity(Context ctx, String url) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.duowan.kiwi.react.mock.RNExtensionMockActivity");
        } catch (Exception e) {
            ReactLog.logError(TAG, "getReactExtensionMockActivityClass failed,error=%s", e);
        }

        if (clazz == null) {
            showToastAsync("无法找到小程序调试页面");
            return;
        }

        Intent intent = new Intent(ctx, clazz);
        intent.putExtra("key_ext_test_url", url);
        if (ctx instanceof Activity) {
            ((Activity) ctx).startActivityForResult(intent, 1021);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * Toasts from network callbacks are posted to the main handler instead of being shown on the
     * calling thread.
     */
    private static void showToastAsync(String message) {
        ThreadCenter.mainHandler().post(() -> showToastNow(message));
    }

    private static void showToastNow(String message) {
        Toast.makeText(HYReact.getApplication(), message, Toast.LENGTH_LONG).show();
    }
}
