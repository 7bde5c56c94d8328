// Stand-in for com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin (P3, still in pending/:
// it waits for the JS API implementation JsApiImpl): the plugin that hands the page's bridge calls
// to the app. No bridge runs here, so it claims no url. Delete when P3 brings the real class back.
package com.dallevex.nimo.common.webview.web.plugin;

public class JsBridgePlugin extends BaseWebViewPlugin {

    @Override
    public void onPageStarted() {
    }

    @Override
    public void onPageFinished(String view) {
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    public void onDestroy() {
    }
}
