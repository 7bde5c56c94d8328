package com.dallevex.oak.miniapp.container.internal;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One instance can be passed wherever a click, size-change or visibility-change listener is
 * expected.
 */
public interface IMiniAppPopupFragment extends View.OnClickListener, OnSizeChangeListener, OnVisibilityChangeListener {

    /**
     * set clicked listener of blank area
     */
    void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener listener);

    interface OnBlankAreaClickListener {
        /**
         * called when user click the blank area of mini app popup container
         *
         * @param fragment the mini app popup fragment
         */
        void onBlankAreaClick(IMiniAppPopupFragment fragment);
    }
}
