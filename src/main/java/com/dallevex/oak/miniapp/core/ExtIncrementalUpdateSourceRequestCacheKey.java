package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.manager.ResourceManager;

/**
 * The patch that updates a cached source file of a mini app to the current version: the patch
 * source's url, the source's name and new md5, and the cached file (entry and path) it applies to.
 */
class ExtIncrementalUpdateSourceRequestCacheKey extends ExtEndpointSourceRequestCacheKey implements ResourceManager.PatchKey {

    @NonNull
    final CacheFile originalCache;
    @Nullable
    final String originalFilePath;

    ExtIncrementalUpdateSourceRequestCacheKey(@NonNull ExtMain extMain, @NonNull EndpointSource source,
                                              @NonNull EndpointSource patchSource,
                                              @NonNull CacheFile originalCache, @Nullable String originalFilePath) {
        super(nameOf(source.sourcePath), patchSource.sourcePath, source.sourceMd5, versionTag(extMain));
        this.originalCache = originalCache;
        this.originalFilePath = originalFilePath;
    }
}
