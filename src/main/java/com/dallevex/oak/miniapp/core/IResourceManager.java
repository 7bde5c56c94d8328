/*
 * Contract for fetching and locating a mini app's resource files, scoped by the main record and
 * endpoint that pick the package. requestResource and getResourcePath handle a single path.
 * downloadSources fetches the endpoint's source files that are not yet cached and reports results
 * through the listener.
 */
package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;

public interface IResourceManager {

    /**
     * 请求指定资源
     */
    boolean requestResource(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint,
                            String path, FileReadyCallback callback);

    /**
     * 获取指定资源路径
     * @param path 资源路径
     */
    String getResourcePath(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint, String path);

    /**
     * 下载资源列表中的文件如果缓存失效
     * @param extMain 小程序信息
     * @param extComEndpoint 请求端信息
     * @param listener 监听下载情况
     */
    void downloadSources(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint,
                                @NonNull FileRequestListener<RequestCacheKey> listener);
}
