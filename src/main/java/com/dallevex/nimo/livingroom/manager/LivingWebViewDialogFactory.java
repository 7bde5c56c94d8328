/*
 * Builds WebViewDialogFragment instances for the room's web dialogs by reflection, with their
 * options packed into a Bundle. Every URL method funnels into createWithBundle, which instantiates
 * the requested subclass and attaches the arguments.
 */
package com.dallevex.nimo.livingroom.manager;

import android.os.Bundle;

import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;

public final class LivingWebViewDialogFactory {

    public static WebViewDialogFragment createWithUrl(Class<? extends WebViewDialogFragment> clazz, String url) {
        return createWithUrlAndClose(clazz, url, false);
    }

    public static WebViewDialogFragment createWithUrlAndClose(Class<? extends WebViewDialogFragment> clazz, String url, boolean shouldClose) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("shouldClose", shouldClose);
        return LivingWebViewDialogFactory.createWithBundle(clazz, bundle);
    }
    /**
     * isLucky is stored under the same "shouldClose" key that createWithUrlAndClose writes, and
     * isPersonal is stored under its own key.
     */
    public static WebViewDialogFragment createWithUrlOptions(Class<? extends WebViewDialogFragment> clazz, String url, boolean isLucky, boolean isPersonal) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("shouldClose", isLucky);
        bundle.putBoolean("isPersonal", isPersonal);
        return LivingWebViewDialogFactory.createWithBundle(clazz, bundle);
    }

    public static WebViewDialogFragment createWithBundle(Class<? extends WebViewDialogFragment> clazz, Bundle bundle) {
        WebViewDialogFragment webViewDialogFragment = null;
        try {
            // The class needs an accessible no-argument constructor. If instantiation fails, the
            // error is printed and null is returned, and no arguments are set.
            webViewDialogFragment = clazz.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        if (webViewDialogFragment != null) {
            if (bundle != null) {
                webViewDialogFragment.setArguments(bundle);
            }
        }
        return webViewDialogFragment;
    }
}
