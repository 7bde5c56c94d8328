// Stand-in for com.dallevex.nimo.common.webview.web.manager.WebViewManager (P3, still in pending/:
// it waits for the JS bridge and the web cache), with only the members the privacy page and the
// web plugins call: it keeps the activity and the bound WebView, loads urls with their headers,
// keeps the page mode and releases the WebView from its container; no JS bridge is registered.
// Delete when P3 brings the real class back.
package com.dallevex.nimo.common.webview.web.manager;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WebViewManager {

    private final WeakReference<Activity> activityRef;
    private WeakReference<WebView> webViewRef;
    private int mode;

    public WebViewManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public void bindWebView(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public void loadUrl(String url, Map<String, String> headerMap) {
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView == null || url == null) {
            return;
        }
        if (headerMap != null) {
            webView.loadUrl(url, headerMap);
        } else {
            webView.loadUrl(url);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void release(ViewGroup containerView) {
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        if (containerView != null) {
            containerView.removeView(webView);
        }
        webView.destroy();
        webViewRef = null;
    }
}
