package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * Returning null drops the item. convert is called while the cache lock is held.
 */
public interface MiniAppInfoAdapter<T> {
    /**
     * Adapts MiniAppInfo to given type.
     * @param miniAppInfo individual mini app information
     * @return the adapted object or null to be filtered out
     */
    T convert(MiniAppInfo miniAppInfo);
}
