package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * A mini app's call that needs the user's authorization; AuthorizationManager queues it until the
 * user is logged in and has authorized the mini app, then runs it, or fails it.
 */
public interface Request {

    void onAuthorized(@NonNull MiniAppInfo info);

    void onFail(int code, String msg);
}
