/*
 * Dispatches scanned debug links by prefix: "qr:" and "biz:" links become HTTP requests to a debug
 * server, and any other link is handed to ConfigHook. A qr reply is JSON naming a bundle URL. When
 * hyext is true that URL opens in an extension test activity loaded by name; otherwise it opens
 * through HYReactRouter. A biz reply body is passed unparsed to a module list page on port 8081 of
 * the same host. Each request is asynchronous, so intercept returns true once it is sent, and page
 * opening is posted to the work handler.
 */
package com.dallevex.hybrid.react.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import org.json.JSONObject;

public final class ReactQrCodeInterceptor extends AbsQrCodeInterceptor {

    private static final String QR_TAG = "ReactQrCodeInterceptor";

    private static class Holder {
        private static final ReactQrCodeInterceptor INSTANCE = new ReactQrCodeInterceptor();
    }

    public static ReactQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean intercept(@NonNull String url) {
        if (url.startsWith("qr:")) {
            ReactLog.logInfo(QR_TAG, "qr link %s", url);
            url = url.replaceFirst("qr:", "http://");
            // previewCfg drops the last six characters of the rewritten address and is used only
            // in the toast and the failure message.
            final String previewCfg = url.substring(0, url.length() - 6);

            // The device label is the manufacturer plus the display build id, for example
            // "Maker(BUILD1)", and is sent as the device query parameter.
            String model = Build.MANUFACTURER + "(" + Build.DISPLAY + ")";

            url = String.format("%s/?device=%s", url, model);

            showToast(getContext(), String.format("调试服务器地址:%s", previewCfg));

            HttpRequestManager.requestUrl(url, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int responseCode, byte[] response) {
                    String responseStr = new String(response);
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // 构造 {"hyext":false,"extid":"debug.bindtagtest","sdkVersion":"1.4.4","bundleUrl":"http://192.168.92.8:8081/index.bundle?rnmodule=debug.bindtagtest&sdkversion=1.4.4&animate=0&rnversion=1"}
                        boolean isHYExt = jsonObject.optBoolean("hyext", false);
                        String extId = jsonObject.optString("extid", null);
                        String sdkVersion = jsonObject.optString("sdkVersion", null);
                        String rncontent = jsonObject.optString("bundleUrl", null);

                        ReactLog.logInfo(QR_TAG, "json %b/%s/%s/%s", isHYExt, extId, sdkVersion, rncontent);
                        // Both branches need a non-empty bundleUrl; without one nothing is opened
                        // and nothing is shown.
                        if (isHYExt) {
                            if (!TextUtils.isEmpty(rncontent)) {
                                /**
                                 * 需要调试小程序，需要提供Url
                                 * http://192.168.1.148:8081/index.bundle?platform=android&rnmodule=rnmodule-kiwi-biztest
                                 */
                                if (!rncontent.contains("rnmodule")) {
                                    // Only the first "module" is renamed, so "...?module=x"
                                    // becomes "...?rnmodule=x". The parameters appended next
                                    // assume bundleUrl already carries a query.
                                    rncontent = rncontent.replaceFirst("module", "rnmodule");
                                }
                                rncontent = rncontent + "&platform=android&rnext=1";
                                final String fContent = rncontent;
                                ThreadCenter.getWorkHandler().post(() -> openDebugPageFromCallback(fContent));
                            }
                        } else {
                            if (!TextUtils.isEmpty(rncontent)) {
                                rncontent = rncontent + "&platform=android";
                                final String fContent = rncontent;
                                ThreadCenter.getWorkHandler().post(() -> openReactUri(fContent));
                            }
                        }

                    } catch (Exception e) {
                        ReactLog.logError(QR_TAG, "%s", e);
                    }
                }

                private void openDebugPageFromCallback(String content) {
                    openDebugPage(getContext(), content);
                }

                private void openReactUri(String debugReactUri) {
                    final Uri destUri = Uri.parse(debugReactUri);
                    HYReactRouter.openUri(getContext(), destUri);
                }

                @Override
                public void onFailure(int responseCode, Throwable e) {
                    AbsQrCodeInterceptor.showToast(getContext(), String.format("请求调试服务器失败[%d]:%s", responseCode, previewCfg));
                    ReactLog.logError(QR_TAG, "request qr failed %d %s", responseCode, e);
                }
            });
            return true;
        } else if (url.startsWith("biz:")) {
            ReactLog.logInfo(QR_TAG, "biz link %s", url);
            String host = "http://" + url.substring(url.indexOf("biz:") + "biz:".length(), url.indexOf(":10002"));
            final String bizHost = host + ":8081";

            final String debugModuleUrl = bizHost + "/index.bundle?platform=android" + "&rnmodule=kiwi-ModuleList";
            url = url.replaceFirst("biz:", "http://");
            final String fUrl = url;
            HttpRequestManager.requestUrl(url, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int responseCode, byte[] response) {
                    String responseStr = new String(response);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("rntitle", "模块列表");
                        // The raw reply text reaches the module list page unparsed, under the
                        // moduleListParams extra.
                        bundle.putString("moduleListParams", responseStr);
                        ThreadCenter.getWorkHandler().post(() -> openModuleList(debugModuleUrl, bundle));
                    } catch (Exception e) {
                        ReactLog.logError(QR_TAG, "%s", e);
                    }
                }

                private void openModuleList(String debugModuleUrl, Bundle bundle) {
                    Uri destUri = Uri.parse(debugModuleUrl);
                    HYReactRouter.openUriWithExtras(getContext(), destUri, bundle, null);
                }

                @Override
                public void onFailure(int responseCode, Throwable e) {
                    AbsQrCodeInterceptor.showToast(getContext(), String.format("请求业务服务器失败[%d]:%s", responseCode, fUrl));
                    ReactLog.logError(QR_TAG, "request biz failed %d %s", responseCode, e);
                }
            });
            return true;
        }

        // ConfigHook returns false unless the link starts with "confighook:".
        return ConfigHook.getInstance().intercept(url);
    }


    /**
     * Loads the test activity class by name at runtime; if the class cannot be found, a toast
     * reports it and nothing starts. An Activity context starts it for result with request code
     * 1021. Any other context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private static void openDebugPage(Context activity, String content) {
        Class mockActivity = null;
        try {
            mockActivity = Class.forName("com.duowan.kiwi.react.mock.RNExtensionMockActivity");
        } catch (Exception e) {
            ReactLog.logError(QR_TAG, "getReactExtensionMockActivityClass failed,error=%s", e);
        }
        if (mockActivity == null) {
            showToast(activity, "无法找到小程序调试页面");
            return;
        }
        Intent intent = new Intent(activity, mockActivity);
        intent.putExtra("key_ext_test_url", content);
        if (activity instanceof Activity) {
            ((Activity) activity).startActivityForResult(intent, 1021);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
