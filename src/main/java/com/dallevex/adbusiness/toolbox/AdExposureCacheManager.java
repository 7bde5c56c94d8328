/*
 * Remembers which ad uuids have been shown, in two independent lists, primary and secondary, each
 * capped at 100 in insertion order. recordExposure stores a config's uuid only for GDT, TT and
 * InMobi ads, and isExposed checks a key against the chosen list. Adding and looking up are both
 * static synchronized, so they share the class monitor.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdLogUtil;

import java.util.LinkedList;

/**
 * 本地记录已展示广告 uuid 的工具类
 */

public class AdExposureCacheManager {

    private static final String TAG = "AdExposureCacheManager";

    /**
     * 最大缓存条数
     */
    private static final int MAX_SIZE = 100;

    private static final LinkedList<String> exposedUuids = new LinkedList<>();
    private static final LinkedList<String> exposedUuidsSecondary = new LinkedList<>();

    /**
     * Other origins are never recorded, so isExposed stays false for them.
     */
    private static boolean isExposureTrackable(final AdConfig config) {
        return config.isGDTAd() || config.isTTAd() || config.isInMobi();
    }

    /**
     * 记录广告已展示
     *
     * @param adConfig 广告配置
     */
    public static void recordExposure(final AdConfig adConfig) {
        recordExposure(adConfig, false);
    }

    /**
     * 记录广告已展示
     *
     * @param adConfig  广告配置
     * @param secondary 是否记录到第二个缓存
     */
    public static void recordExposure(final AdConfig adConfig, final boolean secondary) {
        if (!isExposureTrackable(adConfig)) {
            return;
        }

        if (secondary) {
            addUuid(exposedUuidsSecondary, adConfig.getUuid());
        } else {
            addUuid(exposedUuids, adConfig.getUuid());
        }
    }

    public static boolean isExposed(final String cacheKey) {
        return isExposed(cacheKey, false);
    }

    /**
     * The key is matched exactly against stored uuids; null or empty keys are never stored, so
     * they always give false.
     */
    public static boolean isExposed(final String cacheKey, final boolean secondary) {
        return containsUuid(secondary ? exposedUuidsSecondary : exposedUuids, cacheKey);
    }

    private static synchronized void addUuid(final LinkedList<String> list, final String uuid) {
        // Empty uuids are dropped. Example: a full list of 100 takes a new uuid by removing its
        // head and appending, staying at 100; a uuid already present leaves the list and its
        // position unchanged.
        if (TextUtils.isEmpty(uuid)) {
            AdLogUtil.log(TAG, "uuid is empty");
            return;
        }

        // 容量不足, 移除最前面的数据
        if (list.size() >= MAX_SIZE && !list.contains(uuid)) {
            // Eviction happens only when the uuid is not already present, so a repeated uuid keeps
            // the oldest one.
            list.removeFirst();
        }
        // 不包含该数据, 则添加到队尾
        if (!list.contains(uuid)) {
            list.add(uuid);
        }
    }

    private static synchronized boolean containsUuid(final LinkedList<String> list, final String uuid) {
        return list.contains(uuid);
    }

}
