/*
 * Implements IResourceManager on a ResourceManager obtained per mini-app endpoint from
 * ResourceManagerFactory, keyed by ExtMainGlobalKey. Single-file lookups go straight to it.
 * downloadSources walks the endpoint's source list and, for each entry, reports a cached file at
 * once or downloads it. For an incremental source with an older cached copy, it first asks the
 * server for a patch through NetService and downloads that, falling back to the full file when the
 * patch request or its download fails. Outcomes reach the caller only through the listener, often
 * from a later callback and sometimes more than once for one source.
 */
package com.dallevex.oak.miniapp.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;
import com.velvator.android.comet.manager.FileReadyCallback;
import com.velvator.android.comet.manager.ResourceManager;
import com.velvator.android.comet.manager.ResourceManagerFactory;
import com.velvator.android.comet.sandbox.QueryResult;

import java.io.File;
import java.util.ArrayList;

public class HyExtResourceManagerImpl implements IResourceManager {
    private static final String TAG = "HyExtResourceManagerImpl";

    /**
     * synchronized, so concurrent callers reach the factory one at a time.
     */
    @NonNull
    private synchronized ResourceManager getResourceManager(@NonNull ExtMain extMain,
                                                            @NonNull ExtComEndpoint extComEndpoint) {
        return ResourceManagerFactory.get(ExtMainGlobalKey.create(extMain, extComEndpoint));
    }

    @Override
    public boolean requestResource(@NonNull final ExtMain extMain,
                                   @NonNull final ExtComEndpoint extComEndpoint,
                                   final String path, final FileReadyCallback callback) {
        // Returns the ResourceManager's own answer; the callback is invoked from there.
        return getResourceManager(extMain, extComEndpoint).requestFile(path, callback);
    }

    @Override
    public String getResourcePath(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint, String path) {
        return getResourceManager(extMain, extComEndpoint).getFilePath(path);
    }

    @Override
    public void downloadSources(@NonNull final ExtMain extMain, @NonNull final ExtComEndpoint extComEndpoint,
                                @NonNull final FileRequestListener<RequestCacheKey> listener
    ) {
        // An endpoint with no sources reports one failure with all-null arguments and downloads
        // nothing.
        final ArrayList<EndpointSource> sourceList = extComEndpoint.sourceList;
        if (sourceList == null || sourceList.isEmpty()) {
            listener.onFailure(null, null, null);
            return;
        }

        // 获取资源管理者---缓存
        final ResourceManager resourceManager = getResourceManager(extMain, extComEndpoint);

        boolean fetched = false;

        // 查询请求缓存key对应的文件：如果存在证明已经下载过该文件不需要再下载了
        for (final EndpointSource source : sourceList) {
            // One cache key per source, built from the main record and that source.
            final ExtEndpointSourceRequestCacheKey requestCacheKey = ExtEndpointSourceRequestCacheKey.create(extMain, source);
            final QueryResult result = resourceManager.query(requestCacheKey);
            // A not-found result may still carry an older cached file and its path, which the
            // incremental branch uses as the base for a patch.
            if (!result.found) {
                // 说明缓存不存在  准备下载---这里下载后的文件要保存在缓存下面，方便下次使用
                // 对于增量更新的包，第一次下载原文件，之后先请求一个增量更新包，下载成功之后，生成新的本地缓存包，后续读取本地缓存，下载失败，走之前下载原文件代码逻辑，同时记录下报错
                if (source.incrementalUpdate) {
                    // 获取实体Cache数据
                    QueryResult cacheFileResult = result;

                    // No old copy means no base for a patch, so the full file is downloaded.
                    if (cacheFileResult.cacheFile == null) {
                        // 文件为空，走当前下载缓存key请求下载文件接口，下载一次原文件
                        resourceManager.download(requestCacheKey, listener);
                    } else {
                        // Stays false unless a patch request was actually sent; in every other
                        // case the full download below runs.
                        boolean updateRequested = false;
                        if (cacheFileResult.cacheFile instanceof CacheFile) {
                            // The tag is read as "versionId|version": a tag of "12|1.0.3" yields
                            // local version id 12 and version "1.0.3", which are sent to the
                            // server.
                            String tag = cacheFileResult.cacheFile.extra;

                            // If the tag is empty, has fewer than two parts, the cache is not a
                            // CacheFile, or parsing throws, a full download of the original file
                            // starts below.
                            if (!TextUtils.isEmpty(tag)) {
                                try {
                                    // 尝试请求增量更新，增量更新如果代理回调错误，那么走原本逻辑进行下载缓存数据
                                    String[] split = tag.split("\\|");
                                    if (split.length >= 2) {
                                        // Parts after the second are ignored.
                                        long extLocalVersionId = Long.parseLong(split[0]);
                                        String extLocalVersion = split[1];

                                        requestIncrementalUpdate(extMain, extComEndpoint, source, extLocalVersionId, extLocalVersion, new GetIncrementalCallback() {
                                            @Override
                                            public void onUpdateResult(GetIncrementalUpdateSourceResp result) { // 获取成功，根据返回信息拼接出新的key，然后获取缓存文件
                                                // The patch key carries the server's incremental
                                                // source together with the old cached file and its
                                                // path, so the download can produce a new full cache
                                                // file from the patch.
                                                ExtIncrementalUpdateSourceRequestCacheKey incrementalUpdateSourceRequestCacheKey =
                                                        new ExtIncrementalUpdateSourceRequestCacheKey(extMain, source, result.incrementalUpdateSource, cacheFileResult.cacheFile, cacheFileResult.oldFilePath);

                                                // If the patch download fails, the caller's listener
                                                // first gets that failure through the proxy and then
                                                // the full download starts, so one source can report
                                                // a failure followed by a success.
                                                resourceManager.download(incrementalUpdateSourceRequestCacheKey, new BaseProxyFileRequestListener(listener) {
                                                    @Override
                                                    public void onFailure(RequestCacheKey key, File file, Exception e) {
                                                        super.onFailure(key, file, e);
                                                        // 下载错误，这里走当前下载缓存key请求下载文件接口
                                                        resourceManager.download(requestCacheKey, listener);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onUpdateFailed(Object err) {
                                                // 后台错误 / 获取失败，这里走原来逻辑下载一次原文件
                                                resourceManager.download(requestCacheKey, listener);
                                            }
                                        });
                                        // Set only once requestIncrementalUpdate has returned
                                        // without throwing; if it throws, the full download below
                                        // still runs.
                                        updateRequested = true;
                                    }
                                } catch (Throwable throwable) {
                                    // Swallowing the error keeps one bad tag from aborting the
                                    // loop over the remaining sources.
                                    throwable.printStackTrace();
                                    HyExtLogger.error(TAG, "requestIncrementalUpdateSource error %s", throwable);
                                }
                            }
                        }
                        if (!updateRequested) {
                            resourceManager.download(requestCacheKey, listener);
                        }
                        // This branch marks fetched. Its outcome arrives only through the
                        // asynchronous callbacks above.
                        fetched = true;
                        // Skips the shared fetched assignment below, since this branch has already
                        // made it.
                        continue;
                    }
                } else {
                    // 非增量更新，请求原文件缓存数据
                    resourceManager.download(requestCacheKey, listener);
                }

                // 已经走了下载文件逻辑，这里标记一下，便于下面判断
                fetched = true;
            } else {
                // 缓存已经存在 直接返回
                listener.onSuccess(requestCacheKey, new File(result.filePath));
                // 没有走下载文件逻辑，这里标记一下，便于下面判断并修改
                fetched = true;
            }
        }

        // 如果没有真正的去下载 则回调结果
        if (!fetched) {
            // Every source above marks fetched, so this does not fire for a non-empty list.
            listener.onFailure(null, null, null);
        }
    }

    /**
     * Builds the patch request from the endpoint type, the current presenter uid, the server-side
     * version of the mini app and the source, plus the local version parsed from the cache tag. A
     * missing header or a nonzero res is treated as failure.
     */
    private void requestIncrementalUpdate(@NonNull ExtMain extMain, @NonNull ExtComEndpoint extComEndpoint, @NonNull EndpointSource source,
                                          long extLocalVersionId, String extLocalVersion, GetIncrementalCallback incrementalCallback) {
        GetIncrementalUpdateSourceReq incrementalUpdateSourceReq = new GetIncrementalUpdateSourceReq();
        incrementalUpdateSourceReq.request = new ExtCommonRequest();
        incrementalUpdateSourceReq.request.componentTag = extComEndpoint.extType;

        incrementalUpdateSourceReq.uid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        incrementalUpdateSourceReq.extUuid = extMain.extUuid;
        incrementalUpdateSourceReq.extVersionId = extMain.extVersionDetail.extVersionId;
        incrementalUpdateSourceReq.extVersion = extMain.extVersionDetail.extVersion;
        incrementalUpdateSourceReq.sourcePath = source.sourcePath;
        incrementalUpdateSourceReq.sourceMd5 = source.sourceMd5;
        incrementalUpdateSourceReq.extLocalVersionId = extLocalVersionId;
        incrementalUpdateSourceReq.extLocalVersion = extLocalVersion;

        NetService.fetchIncrementalUpdateSource(incrementalUpdateSourceReq, new RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp>() {
            @Override
            public void onSuccess(@NonNull GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq, @NonNull GetIncrementalUpdateSourceResp getIncrementalUpdateSourceResp) {
                if (getIncrementalUpdateSourceResp.response == null || getIncrementalUpdateSourceResp.response.res != 0) {
                    if (incrementalCallback != null) { // 结果无效，返回走原来逻辑下载一次原文件
                        // The message holds the response object's string form, which is "null"
                        // when the header is missing.
                        incrementalCallback.onUpdateFailed("resCode=" + getIncrementalUpdateSourceResp.response);
                    }
                } else {
                    if (incrementalCallback != null) {
                        incrementalCallback.onUpdateResult(getIncrementalUpdateSourceResp);
                    }
                }
            }

            @Override
            public void onError(@NonNull GetIncrementalUpdateSourceReq req, @Nullable Exception e) {
                if (incrementalCallback != null) { // 请求失败，先走原来逻辑下载一次原文件
                    incrementalCallback.onUpdateFailed(e);
                }
            }
        });
    }

    /**
     * requestIncrementalUpdate calls onUpdateResult only for a reply with res 0, and
     * onUpdateFailed for any other reply or a network error; downloadSources uses this to choose
     * between the patch and the full file.
     */
    public interface GetIncrementalCallback {
        /**
         * 获取成功
         */
        void onUpdateResult(GetIncrementalUpdateSourceResp result);

        /**
         * 获取失败
         */
        void onUpdateFailed(Object err);
    }

    /**
     * Forwards each event to the wrapped listener and does nothing when it is null; subclasses
     * override single events and call super to keep forwarding.
     */
    private static abstract class BaseProxyFileRequestListener implements FileRequestListener<RequestCacheKey> {
        private final FileRequestListener<RequestCacheKey> proxy;

        BaseProxyFileRequestListener(FileRequestListener<RequestCacheKey> proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onSuccess(RequestCacheKey requestCacheKey, File file) {
            if (proxy != null) {
                proxy.onSuccess(requestCacheKey, file);
            }
        }

        @Override
        public void onFailure(RequestCacheKey requestCacheKey, File file, Exception e) {
            if (proxy != null) {
                proxy.onFailure(requestCacheKey, file, e);
            }
        }

        @Override
        public void onProgress(RequestCacheKey requestCacheKey, int total, int current) {
            if (proxy != null) {
                proxy.onProgress(requestCacheKey, total, current);
            }
        }
    }
}
