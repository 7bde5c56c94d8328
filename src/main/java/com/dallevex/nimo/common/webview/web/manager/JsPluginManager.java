/*
 * Keeps one process-wide list of web plugins and fans page events out to it. startPlugins and
 * notifyEvent walk the stored list, while attachPlugins and dispatchToPlugins work on the list the
 * caller passes in. The list is copy-on-write, so plugins can be added or removed while an event
 * loop runs without breaking its iteration.
 */
package com.dallevex.nimo.common.webview.web.manager;

import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsPluginManager {

    private List<BaseWebViewPlugin> plugins = new CopyOnWriteArrayList<>();

    private volatile static JsPluginManager instance;

    private JsPluginManager() {
    }

    public void addPlugins(List<BaseWebViewPlugin> plugins) {
        // A null or empty list is ignored. Adding the same plugin twice stores it twice.
        if (plugins == null || plugins.size() <= 0) {
            return;
        }
        this.plugins.addAll(plugins);
    }

    public void removePlugins(List<BaseWebViewPlugin> plugins) {
        // Each plugin gets onDestroy before it leaves the list. clearPlugins empties the list
        // without making that call.
        if (plugins == null || plugins.size() <= 0) {
            return;
        }
        for (BaseWebViewPlugin plugin : plugins) {
            plugin.onDestroy();
        }
        this.plugins.removeAll(plugins);
    }

    public static JsPluginManager getInstance() {
        if (instance == null) {
            synchronized (JsPluginManager.class) {
                if (instance == null) {
                    instance = new JsPluginManager();
                }
            }
        }
        return instance;
    }

    public void attachPlugins(WebViewManager webViewManager, List<BaseWebViewPlugin> plugins) {
        for (BaseWebViewPlugin plugin : plugins) {
            plugin.attach(webViewManager);
        }
    }

    /**
     * 分发事件
     */
    public boolean dispatchToPlugins(String url, List<BaseWebViewPlugin> plugins) {
        // Stops at the first plugin that returns true. An empty list, or one where every plugin
        // returns false, gives false.
        boolean handled = false;
        for (BaseWebViewPlugin plugin : plugins) {
            handled = plugin.shouldOverrideUrl(url);
            if (handled) {
                break;
            }
        }
        return handled;
    }

    public void notifyEvent(String url) {
        for (BaseWebViewPlugin plugin : plugins) {
            plugin.onPageFinished(url);
        }
    }

    public void startPlugins() {
        for (BaseWebViewPlugin plugin : plugins) {
            plugin.onPageStarted();
        }
    }

    public void clearPlugins() {
        if (plugins != null) {
            plugins.clear();
        }
    }
}
