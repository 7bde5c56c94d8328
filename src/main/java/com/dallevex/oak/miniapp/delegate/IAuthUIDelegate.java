/*
 * Declares a host hook that shows an authorization UI for a mini app over an activity and reports
 * the result.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IAuthUIDelegate {
    void showAuthUI(@NonNull Activity hostActivity, @NonNull MiniAppInfo miniAppInfo, @NonNull Callback callback);

    boolean isAuthUIShowing();

    interface Callback {
        void onAuthSuccess();

        void onAuthFailure();
    }
}
