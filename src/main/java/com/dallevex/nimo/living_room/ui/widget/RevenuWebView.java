/*
 * WebView that routes page navigation through JS plugins and reports page load start and finish to
 * one listener. initPlugins builds the plugin list and registers it with JsPluginManager.
 * configureClients installs clients whose URL handler offers each non-empty URL to that list, so
 * initPlugins should run before pages load, while plugins is still null. Windows opened by pages
 * become WebBrowserActivity launches instead of new views.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.homepage.PageDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RevenuWebView extends NimoWebView {

    public RevenuWebView(Context context) {
        super(context);
    }

    public RevenuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevenuWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ILoadState loadStateListener;
    private List<BaseWebViewPlugin> plugins;
    private ViewGroup container;

    /**
     * Each call builds a new list with a fresh JsBridgePlugin and DeepLinkPlugin and hands it to
     * JsPluginManager again.
     */
    public List<BaseWebViewPlugin> initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        return plugins;
    }

    public void configureClients() {

        setWebChromeClient(new WebChromeClient() {

            // A page opening a window gets a throwaway WebView; the first URL it tries to load
            // opens in WebBrowserActivity and the throwaway is destroyed. Returning true after
            // handing it over through the WebViewTransport and sending resultMsg tells the WebView
            // the window was created.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().with(getContext())
                                .putString("url", url)
                                .putString("title", "")
                                .build().launchActivity(WebBrowserActivity.class);
                        // Posted so destroy runs after this callback has returned, not inside the
                        // view's own callback.
                        new Handler(Looper.getMainLooper()).post(view::destroy);
                        return true;

                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Newer platforms call this overload; forwarding to the string version
                        // makes both paths behave alike.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadStateListener != null) {
                    loadStateListener.onLoadStart();
                }
                // Plugins hear about each page start along with its URL.
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadStateListener != null) {
                    loadStateListener.onLoadFinish();
                }
                super.onPageFinished(view, url);
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Forwards to the string overload so plugin dispatch lives in one place.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-empty URLs go to the plugins first, and when one handles a URL, returning
                // true keeps the WebView from loading it. Otherwise super decides, which for a
                // plain WebViewClient returns false and lets the WebView load.
                if (!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().dispatchToPlugins(url, plugins)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * Only one listener is kept: a new one replaces the old, and null turns notifications off.
     */
    public void setLoadState(ILoadState loadStateListener) {
        this.loadStateListener = loadStateListener;
    }

    public interface ILoadState {
        void onLoadStart();
        void onLoadFinish();
    }

}
