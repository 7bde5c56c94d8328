/*
 * Deduplicates download-progress reports per ad with a process-wide, insertion-ordered cache keyed
 * by uuid and capped at 100 uuids. recordClick enters a click id at state 0. Each later stage
 * (start 1, complete 2, install 3) is accepted only when some recorded click is exactly one state
 * behind, and acceptance moves that click forward, so each stage is reported once per click. The
 * start, complete and install entry points parse the config, send presenter ads to
 * AdAnchorOrderManager, ignore non-download ads, and report through DownloadHttpManager,
 * consulting the cache only for GDT ads.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.download.DownloadHttpManager;
import com.dallevex.adbusiness.util.AdLogUtil;
import com.dallevex.adbusiness.util.AdStatsUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告下载, 用来缓存下载过程中的点击状态 防止重复上报
 */

public final class AdDownLoadManager {

    private static final String TAG = "AdDownLoadManager";

    private static final int MAX_CACHE_SIZE = 100;
    /**
     * Shared by all calls and used as the lock for every read and write. The default LinkedHashMap
     * keeps insertion order and get does not reorder it, so the first entry is the uuid inserted
     * longest ago.
     */
    private static final LinkedHashMap<String, AdDownLoadCacheBean> downloadCache = new LinkedHashMap<>();

    /**
     * 判断当前点击状态是否允许上报, 允许时更新缓存
     *
     * @param uuid       list contains uuid
     * @param curState   目前点击点的状态
     * @param curClickId current clickId
     * @return -- true 允许上报 ， false -- not allow
     */
    private static boolean shouldAcceptClick(final String uuid, final int curState, final String curClickId) {
        // Returns false without touching the cache for an empty uuid, an empty click id or a
        // negative state. Otherwise: a new uuid is stored with this click at curState and
        // accepted, whatever the state; a known click is accepted only when curState is exactly
        // one above its stored state; an unknown click under a known uuid is accepted only at
        // state 0.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(curClickId) || curState < 0) {
            AdLogUtil.log(TAG, "uuid = " + uuid + "-- curState " + curState + " -- clickId = " + curClickId);
            return false;
        }
        boolean result;
        synchronized (downloadCache) {
            // Eviction runs before the lookup. With 100 entries the oldest uuid is dropped only
            // when uuid is not already cached.
            if (downloadCache.size() >= MAX_CACHE_SIZE && !downloadCache.containsKey(uuid)) {
                Iterator<Map.Entry<String, AdDownLoadCacheBean>> iterator = downloadCache.entrySet().iterator();
                removeOldestEntry(iterator);
            }
            AdDownLoadCacheBean adDownLoadCacheBean = downloadCache.get(uuid);
            // 未缓存, 更新缓存. 待上报
            if (adDownLoadCacheBean == null) {
                adDownLoadCacheBean = new AdDownLoadCacheBean();
                adDownLoadCacheBean.getClickIds().add(curClickId);
                adDownLoadCacheBean.getClickStateMap().put(curClickId, curState);
                downloadCache.put(uuid, adDownLoadCacheBean);
                return true;
            }
            // 状态不对, 不支持此种情况
            if (adDownLoadCacheBean.getClickStateMap() == null || adDownLoadCacheBean.getClickIds() == null) {
                AdLogUtil.log(TAG, "cache.getClickStateMap()  cache.getClickIds() ");
                return false;
            }
            // 上次点击记录是否存在
            boolean isContainClickId = adDownLoadCacheBean.getClickIds().contains(curClickId);
            // 上次点击状态
            Integer preState = adDownLoadCacheBean.getClickStateMap().get(curClickId);
            // 存在历史记录
            if (isContainClickId) {
                // Example: stored 0 and curState 1 give 1 - 0 = 1, so the click is accepted and
                // stored as 1. Repeating curState 1 gives 0 and is rejected, which stops a
                // duplicate report. Jumping from 0 to 2 gives 2 and is also rejected.
                result = preState != null && curState - preState == 1;
                if (result) {
                    adDownLoadCacheBean.getClickStateMap().put(curClickId, curState);
                }
            } else {
                // 缓存不存在, 并且为 0 . 更新缓存并上报
                if (curState == 0) {
                    adDownLoadCacheBean.getClickIds().add(curClickId);
                    adDownLoadCacheBean.getClickStateMap().put(curClickId, curState);
                    result = true;
                } else {
                    // 缓存不存在, 且不为 0 . 不上报
                    result = false;
                }
            }
            return result;
        }

    }

    /**
     * 从给定的迭代器中移除最老的缓存条目。
     *
     * @param iterator 用于遍历缓存条目的迭代器。如果为 null，方法将立即返回。
     *
     * <p>该方法会遍历迭代器中的条目，并移除第一个（即最老的）条目。</p>
     * <p>如果迭代器中没有条目，方法将立即返回。</p>
     */
    private static void removeOldestEntry(Iterator<Map.Entry<String, AdDownLoadCacheBean>> iterator) {
        // Removes only the first entry the iterator yields, which for downloadCache is the oldest
        // insertion. The second loop pass returns at once, and an empty iterator removes nothing.
        if (iterator == null) {
            return;
        }
        boolean firstTime = true;
        while (iterator.hasNext()) {
            if (!firstTime) {
                return;
            }
            iterator.next();
            iterator.remove();
            firstTime = false;
        }
    }


    /**
     * when finish install apk, clean cache record
     *
     * @param targetClickId clickId
     * @param targetUUid    uuid
     */
    private static void removeClickId(final String targetUUid, final String targetClickId) {
        // Under the lock, finds the uuid's entry. An empty click id, a null bean, or an empty or
        // null list or map removes the whole uuid entry. Otherwise only the first matching click
        // id is taken out of the list and the map, and the uuid entry stays even if both become
        // empty.
        if (TextUtils.isEmpty(targetUUid)) {
            AdLogUtil.log(TAG, "finishInstall uuid = " + targetUUid);
            return;
        }
        synchronized (downloadCache) {
            Iterator<Map.Entry<String, AdDownLoadCacheBean>> iterator =
                    downloadCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AdDownLoadCacheBean> entry = iterator.next();
                if (targetUUid.equals(entry.getKey())) {
                    // completeInstallApk passes null here when no click was at state 2, which
                    // drops the whole uuid entry.
                    if (TextUtils.isEmpty(targetClickId)) {
                        iterator.remove();
                        break;
                    } else {
                        AdDownLoadCacheBean adDownloadCounter = entry.getValue();
                        if (adDownloadCounter == null) {
                            iterator.remove();
                            break;
                        }
                        List<String> clickedIds = adDownloadCounter.getClickIds();
                        Map<String, Integer> clickedStateMap = adDownloadCounter.getClickStateMap();
                        if (clickedIds == null || clickedIds.size() == 0 ||
                                clickedStateMap == null || clickedStateMap.size() == 0) {
                            iterator.remove();
                            break;
                        }
                        Iterator<String> clickedIdIterator = clickedIds.iterator();
                        while (clickedIdIterator.hasNext()) {
                            String clickId = clickedIdIterator.next();
                            if (targetClickId.equals(clickId)) {
                                clickedIdIterator.remove();
                                break;
                            }
                        }
                        Iterator<Map.Entry<String, Integer>> stateIterator = clickedStateMap.entrySet().iterator();
                        while (stateIterator.hasNext()) {
                            Map.Entry<String, Integer> stringIntegerEntry = stateIterator.next();
                            if (targetClickId.equals(stringIntegerEntry.getKey())) {
                                stateIterator.remove();
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * record click
     *
     * @param clickId record click id
     */
    static void recordClick(final String uuid, final String clickId) {
        // Uses state 0: a new uuid or new click id is stored at 0. An existing click id is left
        // unchanged, since 0 minus a stored state of 0 or more is never 1.
        shouldAcceptClick(uuid, 0, clickId);
    }

    private static String findClickIdByState(String uuid, int state) {
        // Returns the first click id, in map order, whose stored state is state - 1, meaning a
        // click that could advance to state; for state 2 it finds a click at 1. It only reads the
        // cache and returns null when the uuid, bean or map is missing or no click matches.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        synchronized (downloadCache) {
            AdDownLoadCacheBean adDownloadCounter = downloadCache.get(uuid);
            if (adDownloadCounter == null) {
                return null;
            }
            Map<String, Integer> stateMap = adDownloadCounter.getClickStateMap();
            if (stateMap == null) {
                return null;
            }
            for (Map.Entry<String, Integer> entry : stateMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                if (state - entry.getValue() == 1) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    static void startDownLoad(String configUuid, int state, Map<String, String> eventMaps) {
        // A null result from AdJsonUtil.parseAdConfig ends the call with only a log line.
        final AdConfig adConfig = AdJsonUtil.parseAdConfig(configUuid);

        if (adConfig == null) {
            AdLogUtil.log(TAG, "config == null");
            return;
        }

        // Checked before the download type, so presenter ads report event 1 to
        // AdAnchorOrderManager even when they are not download ads, and skip the stats report and
        // everything after it.
        if (adConfig.isPresenterAd()) {
            AdAnchorOrderManager.reportEvent(1, configUuid);
            return;
        }
        if (!adConfig.isTypeDownload()) {
            return;
        }

        // Sent for every non-presenter download config before the origin branches, including
        // origins that report nothing below.
        AdStatsUtil.report(3000);

        AdLogUtil.log(TAG, "startDownLoad config id " + adConfig.getId()
                + " -- uuid = " + adConfig.getUuid() + " view id = " + adConfig.getViewid());
        //这里判断是否上报过, 上报过就不需重复上报
        boolean isReported;
        // TT and RTB report the start with no click id and no cache check, so each call reports.
        if (adConfig.isTTAd()) {
            DownloadHttpManager.reportDownloadStateWithoutSource(adConfig, AdDownLoadType.TYPE_START, state, eventMaps);
        } else if (adConfig.isGDTAd()) {
            // Must run before hasClickForState, because that call moves the accepted click from 0
            // to 1, after which this lookup would no longer find it at 0.
            String curClickId = findClickIdByState(adConfig.getUuid(), AdDownLoadType.TYPE_START);
            isReported = hasClickForState(adConfig, AdDownLoadType.TYPE_START);
            if (isReported) {
                DownloadHttpManager
                        .reportDownloadState(adConfig, AdDownLoadType.TYPE_START, state, curClickId, eventMaps);
            }
        } else if (adConfig.isRTBType()) {
            DownloadHttpManager.reportDownloadStateWithoutSource(adConfig, AdDownLoadType.TYPE_START, state, eventMaps);
        }

    }

    static void completeDownLoad(String configUuid, int state, Map<String, String> eventMaps) {
        AdConfig adConfig = AdJsonUtil.parseAdConfig(configUuid);
        if (adConfig == null) {
            return;
        }

        if (adConfig.isPresenterAd()) {
            AdAnchorOrderManager.reportEvent(2, configUuid);
            return;
        }
        if (!adConfig.isTypeDownload()) {
            return;
        }
        AdStatsUtil.report(3007);

        AdLogUtil.log(TAG, "completeDownLoad config id " + adConfig.getId()
                + " -- uuid = " + adConfig.getUuid() + " view id = " + adConfig.getViewid());
        //这里判断是否上报过, 上报过就不需重复上报
        boolean isReported;
        // Looked up for every origin, and before hasClickForState for the same reason as in
        // startDownLoad; for TT and RTB the value may be null and is passed on as is.
        String curClickId = findClickIdByState(adConfig.getUuid(), AdDownLoadType.TYPE_COMPLETE);
        if (adConfig.isGDTAd()) {
            isReported = hasClickForState(adConfig, AdDownLoadType.TYPE_COMPLETE);
            if (isReported) {
                DownloadHttpManager
                        .reportDownloadState(adConfig, AdDownLoadType.TYPE_COMPLETE, state, curClickId, eventMaps);
            }
        } else if (adConfig.isTTAd()) {
            DownloadHttpManager.reportDownloadState(adConfig, AdDownLoadType.TYPE_COMPLETE, state, curClickId, eventMaps);
        } else if (adConfig.isRTBType()) {
            DownloadHttpManager.reportDownloadState(adConfig, AdDownLoadType.TYPE_COMPLETE, state, curClickId, eventMaps);
        }
    }

    /**
     * notify install end
     *
     * @param configUUID click uuid
     * @param state      cur state
     * @param eventMaps  消息数据
     */
    static void completeInstallApk(final String configUUID, int state, Map<String, String> eventMaps) {
        // Same checks as the other entry points, except that an empty uuid also ends the call,
        // before the 3008 stats report.
        AdConfig config = AdJsonUtil.parseAdConfig(configUUID);
        //这里判断是否上报过, 上报过就不需重复上报
        boolean isReported;
        if (config == null) {
            return;
        }
        if (config.isPresenterAd()) {
            AdAnchorOrderManager.reportEvent(3, configUUID);
            return;
        }
        if (!config.isTypeDownload()) {
            return;
        }
        AdLogUtil.log(TAG, "completeInstallApk config id " + config.getId()
                + " -- uuid = " + config.getUuid() + " view id = " + config.getViewid());
        String targetUUid = config.getUuid();
        if (TextUtils.isEmpty(targetUUid)) {
            return;
        }

        AdStatsUtil.report(3008);

        // 安装完成状态
        String curClickId = findClickIdByState(config.getUuid(), 3);
        // The lookup above finds a click at state 2; hasClickForState then moves a click to 3.
        // removeClickId runs whether or not that was accepted, dropping that click, or the whole
        // uuid entry when the lookup found none.
        if (config.isGDTAd()) {
            isReported = hasClickForState(config, 3);

            if (isReported) {
                DownloadHttpManager
                        .reportDownloadState(config, 3, state, curClickId, eventMaps);
            }
            removeClickId(targetUUid, curClickId);
        } else if (config.isTTAd()) {
            DownloadHttpManager
                    .reportDownloadState(config, 3, state, curClickId, eventMaps);
        } else if (config.isRTBType()) {
            DownloadHttpManager
                    .reportDownloadState(config, 3, state, curClickId, eventMaps);
        }
    }

    /**
     * 是否有已记录的点击允许上报该状态
     *
     * @return true -- 允许上报 ， false -- 不允许
     */
    private static boolean hasClickForState(AdConfig config, int state) {

        // Tries each recorded click id in list order and stops at the first one that
        // shouldAcceptClick advances to state, so at most one click moves per call. The nested
        // call re-enters the downloadCache monitor, which Java allows for the same thread, and it
        // never evicts here because the uuid is already cached.
        String uuid = config.getUuid();
        if (uuid == null) {
            return false;
        }
        synchronized (downloadCache) {
            AdDownLoadCacheBean value = downloadCache.get(uuid);
            //缓存没有记录, 返回 false
            if (value == null) {
                return false;
            }
            List<String> clickIds = value.getClickIds();
            if (clickIds == null || clickIds.size() == 0) {
                return false;
            }

            int clickIdLen = clickIds.size();
            String clickId;
            for (int index = 0; index < clickIdLen; index++) {
                clickId = clickIds.get(index);
                if (shouldAcceptClick(uuid, state, clickId)) {
                    return true;
                }
            }
            return false;
        }

    }

    public static String dumpCache() {
        synchronized (downloadCache) {
            // Debug text for every uuid and its click states. For example, uuid u with click c1 at
            // state 1 gives "uuid = uclickId = c1state = 1--------+++++++". A uuid with a null
            // bean or map gets no +++++++ separator, and an empty cache returns "empty".
            StringBuilder sb = new StringBuilder();
            Set<Map.Entry<String, AdDownLoadCacheBean>> entries = downloadCache.entrySet();
            for (Map.Entry<String, AdDownLoadCacheBean> stringAdDownLoadCacheBeanEntry : entries) {
                sb.append("uuid = ").append(stringAdDownLoadCacheBeanEntry.getKey());
                AdDownLoadCacheBean bean = stringAdDownLoadCacheBeanEntry.getValue();
                if (bean == null) {
                    continue;
                }
                Map<String, Integer> stateMap = bean.getClickStateMap();
                if (stateMap == null) {
                    continue;
                }
                Set<Map.Entry<String, Integer>> stateEntries = stateMap.entrySet();
                for (Map.Entry<String, Integer> stringIntegerEntry : stateEntries) {
                    sb.append("clickId = ").append(stringIntegerEntry.getKey()).append("state = ")
                            .append(stringIntegerEntry.getValue()).append("--------");
                }
                sb.append("+++++++");
            }
            return TextUtils.isEmpty(sb.toString()) ? "empty" : sb.toString();
        }
    }
}
