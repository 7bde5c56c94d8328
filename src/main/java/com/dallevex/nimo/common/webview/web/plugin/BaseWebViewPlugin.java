package com.dallevex.nimo.common.webview.web.plugin;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;

import java.lang.ref.WeakReference;

/**
 * Base for plugins driven by WebViewManager page callbacks. managerRef stays null until attach
 * runs.
 */
public abstract class BaseWebViewPlugin {
    /**
     * Held weakly so a plugin never keeps the manager alive; get() may return null later.
     */
    protected WeakReference<WebViewManager> managerRef;

    public void attach(WebViewManager manager) {
        managerRef = new WeakReference<>(manager);

    }

    /**
     *  call back by manager onPageStarted.
     */
    public abstract void onPageStarted();

    /**
     * call back by manager onPageFinished.
     * @param view  the url of the finished page
     */
    public abstract void onPageFinished(String view);

    /**
     * callBack by manager shouldOverrideUrlLoading
     * @param view the current url
     * @return  true ---- can override the url
     */
    public abstract boolean shouldOverrideUrl(String view);

    /**
     * destroy the plugin when webView is destroyed
     */
    public abstract void onDestroy();

}
