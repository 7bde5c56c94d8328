/*
 * Host hook that starts a login from an activity and reports login state.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ILoginDelegate {
    void login(@NonNull Activity hostActivity, @NonNull String task);

    boolean isLoggedIn();
}
