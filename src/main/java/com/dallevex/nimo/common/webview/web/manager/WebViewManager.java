/*
 * Wraps one WebView and its Activity, both held weakly, for a web page. It sets up WebSettings,
 * loads URLs with or without the local HTML cache, and carries page-to-Java calls through
 * JsBridgeManager, writing callback results back as script. The constructor registers it with
 * EventBus for login changes. bindWebView must come before the methods that read webViewRef, and
 * release clears the references and unregisters. It also keeps named callback plugins and a
 * primary and secondary URL chosen by mode.
 */
package com.dallevex.nimo.common.webview.web.manager;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.utils.NiMoWebCache;
import com.dallevex.nimo.common.webview.utils.WebViewUtils;
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * WebView 管理类
 */
public class WebViewManager {

    private static final String logTag = "WebViewManager";

    /**
     * Read once when the class loads and appended to every user agent string set here.
     */
    private static final String flavorName = FlavorManager.getFlavorConfig().getBuildFlavor();

    private WeakReference<WebView> webViewRef;

    //绑定相关页面
    private WeakReference<Activity> activityRef;

    //插件管理
    private Map<String, BaseJsCallBackPlugin> pluginMap;

    //构造方法需要调用
    public WebViewManager(Activity activity) {
        // The EventBus registration below must be matched by release, which unregisters.
        this.activityRef = new WeakReference<>(activity);
        EventBusManager.register(this);
    }

    //绑定WebView
    public void bindWebView(WebView webView) {
        // webViewRef is set only here. loadUrl, evaluateScript, pauseWebView and the other methods
        // read it without a null check on the reference, so they must come after this call.
        // Settings are skipped when the Activity is gone, but the reference is still kept.
        this.webViewRef = new WeakReference<>(webView);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        applyWebSettings();
    }

    //WebSettings
    public void applyWebSettings() {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        //支持 JavaScript
        settings.setJavaScriptEnabled(true);
        //允许打开多窗口
        settings.setSupportMultipleWindows(true);
        //DOM storage API主要是为了解决HTML5出现之前，用cookie来存储信息的诸多弊端，而提出来的一种方案。
        //DOM storage是一个Js客户端存储规范，允许跨会话存储数据。
        //启用 localStorage 和 sessionStorage
        settings.setDomStorageEnabled(true);
        // 启用数据库功能
        settings.setDatabaseEnabled(true);
        String webViewCacheDir = CommonApplication.getContext().getFilesDir().getAbsolutePath() + "App_WebView_Cache";
        settings.setDatabasePath(webViewCacheDir);
        settings.setAppCachePath(webViewCacheDir);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Online, pages follow normal HTTP caching. Offline, cached copies are used even if stale,
        // with the network used only when no copy exists.
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        }

        //file域下的javascript不可跨源访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Appends ";", the build flavor, "-" and the app version name to the default agent, and
        // pages can read the result from navigator.userAgent.
        settings.setUserAgentString(settings.getUserAgentString() + ";" + flavorName + "-" + CommonViewUtil.getVersionName());
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content, as the WebView decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


    public void loadUrl(String url, Map<String, String> headerMap) {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        // Extra headers are sent only when a map is given.
        if (headerMap != null) {
            webView.loadUrl(url, headerMap);
        } else {
            webView.loadUrl(url);
        }
    }

    public void loadUrlWithCache(String url, Map<String, String> headerMap) {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        String webCacheHtml = NiMoWebCache.INSTANCE.getCachedHtml(url);
        // The cached page is used only when caching is enabled and an entry exists. url serves as
        // both base and history URL, so relative links and back navigation resolve as if the page
        // came from the network.
        if (NiMoWebCache.INSTANCE.isHtmlCacheEnable() && webCacheHtml != null) {
            LogUtil.e("NiMoWebCache", "load local html cache url: " + url);
            webView.loadDataWithBaseURL(url, webCacheHtml, "text/html", "utf-8", url);
        } else {
            loadUrl(url, headerMap);
        }
    }

    public void resumeWebView() {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.onResume();
    }

    public void pauseWebView() {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.onPause();
    }

    /**
     * Js调用Java函数, 结果通过 Js 回调函数返回
     */
    public void handleJsCallback(String funcName, String jsCallBackFunc, String params) {
        // Without a JS function name there is nowhere to send the result, so the call is logged
        // and dropped.
        if (CommonUtil.isNullOrEmpty(jsCallBackFunc)) {
            LogUtil.e(WebViewUtils.logTag, "jsCallBack == null");
            return;
        }
        dispatchJsCall(funcName, jsCallBackFunc, params);
    }

    //调用js函数
    public void evaluateScript(String scriptStr) {
        WebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }

        // evaluateJavascript exists only from API 19. Before that the script goes through loadUrl,
        // where it runs only if it starts with "javascript:".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(scriptStr, null);
        } else {
            webView.loadUrl(scriptStr);
        }
    }

    //主动调Java函数
    public String callJavaFunction(String funcName, String params) {
        String result = null;
        try {
            // The callback is null, so a bridge method that takes one receives null. The string
            // returned comes straight from callJava.
            result = JsBridgeManager.getInstance().callJava(funcName, params, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void dispatchJsCall(String funcName, final String jsCallBackFunc, String params) {
        try {
            WebView webView = webViewRef.get();
            // If the WebView is gone, the bridge method is not called at all.
            if (webView == null) {
                return;
            }
            // The synchronous return of callJava is dropped here; only the callback reaches the
            // page.
            JsBridgeManager.getInstance().callJava(funcName, params, new JsBridgeManager.WebBinderResultCallBack() {
                @Override
                public void onResult(int code, final String message) {
                    // The script is handed to NiMoLoaderManager instead of running on the thread
                    // that reported the result.
                    NiMoLoaderManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.debug(WebViewUtils.logTag, "handleJsCallFunction.onCallBackResult() message:" + message);
                            WebView webView = null;
                            // Checked again because release may have cleared webViewRef before
                            // this runs.
                            if (webViewRef != null) {
                                webView = webViewRef.get();
                            }
                            if (webView == null) {
                                return;
                            }
                            // message is placed raw between the parentheses, so it must already be
                            // a valid JS expression. For example, function onInfo and message
                            // {"id":1} give javascript:onInfo({"id":1}).
                            String scriptStr = "javascript:" + jsCallBackFunc + "(" + message + ")";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webView.evaluateJavascript(scriptStr, null);
                            } else {
                                webView.loadUrl(scriptStr);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            LogUtil.debug(WebViewUtils.logTag, "error message:%s", e.getMessage());
            e.printStackTrace();
        }
    }

    public void release(ViewGroup containerView) {
        try {
            if (webViewRef != null) {
                WebView webView = webViewRef.get();
                if (webView != null) {
                    // Detaching the clients first means the old client objects get no further
                    // callbacks during teardown.
                    webView.setWebViewClient(null);
                    webView.setWebChromeClient(null);
                    // 清除网页访问留下的缓存
                    // 由于内核缓存是全局的因此这个方法不仅仅针对webView而是针对整个应用程序.
                    webView.clearCache(false);
                    // 清除当前webView访问的历史记录
                    //只会webView访问历史记录里的所有记录除了当前访问记录
                    webView.clearHistory();
                    // 这个api仅仅清除自动完成填充的表单数据，  并不会清除WebView存储到本地的数据
                    webView.clearFormData();
                    // destroy runs only when a container is given. Otherwise the WebView object is
                    // left undestroyed and only this reference is dropped.
                    if (containerView != null) {
                        containerView.removeAllViews();
                        webView.destroy();
                    }
                }
                // After this, webViewRef is null, so only methods that check for null stay usable
                // on this instance.
                webViewRef.clear();
                webViewRef = null;
            }
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
            if (pluginMap != null) {
                pluginMap.clear();
                pluginMap = null;
            }
            EventBusManager.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn(logTag, e.toString());
        }
    }

    public String getCurrentUrl() {
        WebView webView = webViewRef.get();
        if (webView != null) {
            return webView.getUrl();
        }
        return "";
    }

    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public static final int modeNone = 0;

    public static final int modeFirst = 1;

    public static final int modeSecond = 2;

    /**
     * Holds a mode value for callers. Nothing here checks it against the three constants.
     */
    private int mode = modeNone;

    private String primaryUrl;

    private String secondaryUrl;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void registerPlugin(String pluginName, BaseJsCallBackPlugin baseJsPlugin) {
        if (pluginMap == null) {
            pluginMap = new HashMap<>();
        }
        // The map is created on first use, and a name already present is replaced by the new
        // plugin.
        pluginMap.put(pluginName, baseJsPlugin);
    }

    public BaseJsCallBackPlugin getPlugin(String pluginName) {
        if (pluginMap != null) {
            return pluginMap.get(pluginName);
        }
        return null;
    }

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public String getUrlForMode(int mode) {
        // Only modeFirst picks primaryUrl. modeSecond, modeNone and any other value give
        // secondaryUrl; for example, getUrlForMode(0) returns secondaryUrl.
        if (mode == modeFirst) {
            return primaryUrl;
        } else {
            return secondaryUrl;
        }
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateEvent event) {
        // A null event also takes the logout branch. On login, user info is pushed only if a
        // callback name has been stored, and then the page receives __native_event__("login").
        if (event != null && UserMgr.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(JsNativeCallManager.getInstance().getUserInfoParams())) {
                JsNativeCallManager.getInstance().requestUserInfo(this);
            }
            LogUtil.e(WebViewManager.logTag, "login");
            evaluateScript("javascript:__native_event__(\"login\")");
        } else {
            evaluateScript("javascript:__native_event__(\"logout\")");
            LogUtil.e(WebViewManager.logTag, "logout");
        }

    }

    public String getExtraParams() {
        // Reads the shared singleton, so every WebViewManager sees the same value.
        return JsNativeCallManager.getInstance().getExtraParams();
    }

}
