package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

/**
 * Answer of a mini-app list request: the mini apps kept by the filters, or failure.
 */
public interface RequestMiniAppListCallback {

    void onSuccess(List<MiniAppInfo> miniAppInfoList);

    void onFailed();
}
