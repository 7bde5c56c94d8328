/*
 * Base WebView that adjusts the construction context on API 21 and 22, applies file-access
 * settings, and can hold off parent interception while it consumes touches. createCompatContext is
 * static and runs inside each constructor's super call, because the context has to be chosen
 * before the base class is built. Each constructor then calls initWebSettings. setOverScrollMode
 * uses parseWebViewError, which checks stack-trace text, to decide whether a failure comes from a
 * missing or unloadable WebView provider. Such failures are logged and ignored, and all others are
 * rethrown.
 */
package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.commons.views.base.BaseWebView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NimoWebView extends BaseWebView {
    private static final String TAG = "NimoWebView";
    /**
     * Off by default; when set, onTouchEvent manages the parent's interception only for events the
     * WebView actually consumed.
     */
    private boolean disallowParentInterceptWhenTouch = false;

    public NimoWebView(Context context) {
        super(createCompatContext(context));
        initWebSettings();
    }

    public NimoWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
        initWebSettings();
    }

    public NimoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
        initWebSettings();
    }

    public void setDisallowParentInterceptWhenTouch(boolean disallowParentInterceptWhenTouch) {
        this.disallowParentInterceptWhenTouch = disallowParentInterceptWhenTouch;
    }

    /**
     * Only SDK 21 and 22 are affected: the lowercased device brand is searched as a substring of a
     * stored preference string, and if it is found, or on any other API level, the given context
     * is returned unchanged. An empty or missing list means every brand on those versions gets a
     * configuration context built from a new empty Configuration.
     */
    private static Context createCompatContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            String whiteList = SharedPreferenceManager.getString("web_preference", "lollipop_web_brand_white_list", "");
            boolean isWhiteList = !TextUtils.isEmpty(whiteList) && whiteList.contains(Build.BRAND.toLowerCase());
            if (!isWhiteList) {
                return context.createConfigurationContext(new Configuration());
            }
        }
        return context;
    }

    public void initWebSettings() {
        WebSettings settings = getSettings();
        // API levels above 15 and the JELLY_BEAN check below both cover API 16 and up, so the flag
        // ends up true on those versions either way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // 允许js访问file:///本地应用内部数据
            settings.setAllowFileAccessFromFileURLs(true);
        }
        applyFileAccessSettings();
    }

    /**
     * Public so the same pair can be applied again later: file URLs may read other file URLs, but
     * universal access from file URLs stays off.
     */
    public void applyFileAccessSettings() {
        WebSettings settings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            // 默认的是 不支持 使用js访问本地的file:/// 的资源文件
            settings.setAllowFileAccessFromFileURLs(true);
        }
    }

    /**
     * Reaches the private WebView field mProvider, then the mWebViewCore and mNativeClass fields
     * on it, and calls nativeRegisterURLSchemeAsLocal with the native handle for http and then
     * https. If any field or method is absent, or any step throws, the exception is printed and
     * the method returns without throwing.
     */
    public void registerLocalSchemes() {
        try {
            Field mWebViewProviderField = WebView.class.getDeclaredField("mProvider");
            mWebViewProviderField.setAccessible(true);
            Object instance = mWebViewProviderField.get(this);
            Field mWebViewCore = instance.getClass().getDeclaredField("mWebViewCore");
            mWebViewCore.setAccessible(true);
            Object objectMWebViewCore = mWebViewCore.get(instance);
            Field mNativeClassField = instance.getClass().getDeclaredField("mNativeClass");
            mNativeClassField.setAccessible(true);
            Object objectMNativeClass = mNativeClassField.get(instance);

            Method registerURLSchemeAsLocalMethod = objectMWebViewCore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal",
                    new Class[]{int.class, String.class});
            registerURLSchemeAsLocalMethod.setAccessible(true);
            registerURLSchemeAsLocalMethod.invoke(objectMWebViewCore, new Object[]{objectMNativeClass, "http"});
            registerURLSchemeAsLocalMethod.invoke(objectMWebViewCore, new Object[]{objectMNativeClass, "https"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            // The View constructor itself calls setOverScrollMode, so a failure to load the
            // WebView provider during construction passes through this catch.
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            Pair<Boolean, String> pair = parseWebViewError(e);
            // Only provider-loading failures are swallowed; any other Throwable keeps its original
            // type and is rethrown to the caller.
            if (pair.first) {// 返回true 是webView异常
                e.printStackTrace();
            } else {
                throw e;

            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the WebView consumed the event, a down or move keeps the parent from intercepting
        // and any other action releases it. getAction() is unmasked, so a secondary pointer's down
        // carries index bits and takes the release branch. If the event was not consumed, the
        // parent request is left unchanged.
        if(disallowParentInterceptWhenTouch) {
            if(super.onTouchEvent(event)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }else {
                return false;
            }
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Returns a pair whose first value says whether the failure is a WebView provider problem. It
     * finds this by searching the full stack-trace text, including nested causes, for four known
     * messages. The second value is the cause's text, or the exception's own text when there is no
     * cause. On a match, the failure is logged and the text gets a fixed prefix.
     */
    private Pair<Boolean, String> parseWebViewError(Throwable e) {
        String cause;
        if (e.getCause() == null) {
            cause = e.toString();
        } else {
            cause = e.getCause().toString();
        }
        boolean isWebViewPackageException = false;
        String stackTraceMessage = Log.getStackTraceString(e);
        boolean result;
        if (stackTraceMessage.contains("android.content.pm.PackageManager$NameNotFoundException")
                || stackTraceMessage.contains("java.lang.RuntimeException: Cannot load WebView")
                || stackTraceMessage.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                || stackTraceMessage.contains("Failed to verify WebView provider, version code is lower than expected") ) {
            isWebViewPackageException = true;
        }
        if (isWebViewPackageException) {
            LogUtil.errorFormatted(TAG, "isWebViewPackageException", e);
            String text = "WebView load failed, " + cause;
            result = true;
            return new Pair<>(result, text);
        } else {
            result = false;
            return new Pair<>(result, cause);
        }
    }
}
