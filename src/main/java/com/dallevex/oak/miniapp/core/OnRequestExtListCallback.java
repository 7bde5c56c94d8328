package com.dallevex.oak.miniapp.core;

/**
 * Answer of the request of the profile's mini-app (ext) list: success, or failure with its
 * message and the server's answer or reason.
 */
public interface OnRequestExtListCallback {

    void onSuccess();

    void onFailure(String msg, Object info);
}
