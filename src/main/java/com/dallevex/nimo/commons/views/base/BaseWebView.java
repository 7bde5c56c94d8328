package com.dallevex.nimo.commons.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The base of the app's web views.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
