/*
 * Lets the host app supply its id, name, user id and version name, none of them null.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

public interface IHostDelegate {
    @NonNull
    String getHostAppId();

    @NonNull
    String getHostAppName();

    @NonNull
    String getHostUserId();

    @NonNull
    String getHostVersionName();
}
