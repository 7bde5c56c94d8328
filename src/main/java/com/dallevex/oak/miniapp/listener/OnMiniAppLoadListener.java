package com.dallevex.oak.miniapp.listener;

/**
 * Load progress of a mini app in a panel container: started, shown, or failed with its reason.
 */
public interface OnMiniAppLoadListener {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed(String err);
}
