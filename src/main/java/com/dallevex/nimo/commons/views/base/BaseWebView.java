package com.dallevex.nimo.commons.views.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView that the app's web views extend: the pages it shows run the app's JavaScript
 * bridge and keep their state in DOM storage, so both are on from the start.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        initBaseSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBaseSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initBaseSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
