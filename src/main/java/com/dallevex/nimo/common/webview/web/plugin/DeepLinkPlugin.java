/*
 * Sends http or https links whose host contains the deep-link domain to the system as an
 * ACTION_VIEW intent and reports them handled, so the web view does not load them; a cleared
 * manager reference leaves the URL to the web view.
 */
package com.dallevex.nimo.common.webview.web.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;

public class DeepLinkPlugin extends BaseWebViewPlugin{


    @Override
    public void onPageStarted() {

    }

    @Override
    public void onPageFinished(String view) {

    }

    @Override
    public boolean shouldOverrideUrl(String url) {

        try {
            WebViewManager manager = managerRef.get();
            if(manager == null){
                return false;
            }
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (("https").equals(scheme) || ("http").equals(scheme)) {
                // A substring test on the host, so "m.deeplink.example.net" also matches; a URL
                // without a host throws here and ends in false.
                if (uri.getHost().contains("deeplink.example")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    Activity activity = manager.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    // Returns true even when no activity is available, so the link is consumed
                    // rather than loaded.
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onDestroy() {

    }
}
