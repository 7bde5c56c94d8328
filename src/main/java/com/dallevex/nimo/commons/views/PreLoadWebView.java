/*
 * Lazy singleton that keeps at most one preloaded NimoWebView on a static stack and tears it down
 * on a timer or on a close URL. preloadWebView waits for the calling thread to go idle, then
 * createWebView builds a view on an application-context wrapper, configures it, binds a client,
 * loads a base page and schedules a delayed release. releaseWebView pops the top of the stack and
 * destroys that view. It holds the instance lock, which the delayed release also takes.
 */
package com.dallevex.nimo.commons.views;

import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import java.util.Stack;
import java.util.Timer;

public class PreLoadWebView {
    /**
     * With a limit of 1, calling preloadWebView twice before the thread goes idle queues two
     * handlers: the first pushes a view and the second sees size 1 and skips.
     */
    private static final int MAX_CACHED_VIEWS = 1;
    private static final Stack<NimoWebView> webViewPool = new Stack<>();
    /**
     * 1000 * 60 * 5 = 300000 ms, i.e. five minutes; it is read when each view is created, so
     * changing it affects only views created afterwards.
     */
    public int recycleDelayMillis = 1000 * 60 * 5;//回收时长，单位ms
    public static final String NIMO_SCHEME = "nimo";
    public static final String TAG = "PreLoadWebView";
    public Timer timer;

    private PreLoadWebView() {
    }

    private static class Holder {
        /**
         * Created when getInstance first touches Holder, and the JVM's class initialization makes
         * this happen exactly once.
         */
        private final static PreLoadWebView INSTANCE = new PreLoadWebView();
    }

    public static PreLoadWebView getInstance() {
        return Holder.INSTANCE;
    }

    public void preloadWebView() {
        // Uses the calling thread's queue, so the caller needs a Looper and the WebView is built
        // on that thread; returning false removes the handler after one run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (webViewPool.size() < MAX_CACHED_VIEWS) {
                    NimoWebView webView = createWebView();
                    if (webView != null) {
                        webViewPool.push(webView);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Any exception during setup is printed and null is returned, so queueIdle pushes nothing.
     */
    private NimoWebView createWebView() {
        try {
            // The wrapper starts on the application context; NimoWebView's constructor may still
            // replace it on API 21 and 22 through createCompatContext.
            MutableContextWrapper contextWrapper = new MutableContextWrapper(AppProvider.getContext());
            final NimoWebView webView = new NimoWebView(contextWrapper);
            configureSettings(webView);
            bindWebViewClient(webView);
            // The host depends on whether the build is a test environment, and the app's current
            // language is appended as the _lang query value.
            String url = BuildChannel.isTestEnv() ?
                    "https://article-test.webapp.example/manifest/app-base.html?_lang=" + AppProvider.getAppInfo().getLanguage() :
                    "https://article.webapp.example/manifest/app-base.html?_lang=" + AppProvider.getAppInfo().getLanguage();
            // 加载URL
            webView.loadUrl(url);
            // 5分钟后回收资源
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the creating thread's Looper after recycleDelayMillis; under the
                    // same lock as releaseWebView, it releases only if this exact view is still on
                    // top of the pool, otherwise it does nothing.
                    synchronized (PreLoadWebView.this) {
                        if (!webViewPool.isEmpty() && webViewPool.peek() == webView) {
                            releaseWebView();
                        }
                    }
                }
            }, recycleDelayMillis);
            return webView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void configureSettings(NimoWebView webView) {
        // JavaScript, multiple windows, DOM storage and database support are all enabled here
        // before the first load.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 开启 database support 功能
        settings.setDatabaseEnabled(true);
        String dir = AppProvider.getContext().getFilesDir().getAbsolutePath() + "App_WebView_Cache";
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        settings.setAppCacheEnabled(true);
        // 关闭webview中缩放按钮
        settings.setSupportZoom(false);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //调整到适合webview大小
        settings.setUseWideViewPort(true);
        // 设置缓存模式
        if (NetworkManager.isNetworkAvailable(AppProvider.getContext())) {
            // Network state is checked once, at creation; offline, the view prefers cached content
            // and uses the network only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Same file-access pair that NimoWebView already applied in its constructor, set again
        // after the other settings.
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//混合内容：不允许 https 页面加载 http 资源
        }
    }

    public void bindWebViewClient(NimoWebView webView) {
        // Both overloads go through the String version: a non-empty URL is first offered to
        // handleNimoUrl, and anything it does not take goes to the default handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info(TAG, "shouldOverrideUrlLoading---");
                if (!TextUtils.isEmpty(url)) {
                    if (handleNimoUrl(url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public boolean handleNimoUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        if (NIMO_SCHEME.equals(scheme)) {
            if (url.contains("nimo://app.host.example/close_window"))//关闭窗口
            {
                LogUtil.info(TAG, "close---");
                releaseWebView();
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * An empty pool returns at once. Otherwise the top view is popped before teardown, so even if
     * a teardown call throws, the view is already out of the pool. Clients are detached before
     * destroy so no further callbacks reach them, and clearCache(false) keeps disk files.
     */
    public synchronized void releaseWebView() {
        try {
            if (webViewPool == null || webViewPool.isEmpty()) {
                return;
            }
            LogUtil.info(TAG, "clear---");
            NimoWebView webView = webViewPool.pop();
            if (webView != null) {
                try {
                    webView.setWebViewClient(null);
                    webView.setWebChromeClient(null);
                    webView.clearCache(false);
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
