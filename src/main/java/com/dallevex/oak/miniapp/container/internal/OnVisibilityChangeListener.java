package com.dallevex.oak.miniapp.container.internal;

/**
 * Told when a view's visibility changes (View.VISIBLE, INVISIBLE or GONE).
 */
public interface OnVisibilityChangeListener {

    void onVisibilityChanged(int visibility);
}
