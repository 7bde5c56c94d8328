package com.dallevex.nimo.repository.common.bean;

/**
 * 通知 H5 页面其所在 WebView 是否可见
 */
public class H5WebViewVisibility {
    public boolean visible;

    public H5WebViewVisibility(boolean visible) {
        this.visible = visible;
    }
}
