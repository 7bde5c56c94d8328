/*
 * Filters playback-progress reports per animation id so that only forward movement produces
 * milestone results. `recordConversion` keeps one `AdAnchorConversionState` per id in a static
 * insertion-ordered map. All access is synchronized on that map. When a new id arrives while 20
 * are stored, the oldest-inserted entry is evicted. Milestone decisions are delegated to the
 * state's `evaluate`. Progress below 25 resets or creates the entry and yields nothing, while a
 * reportable result removes the entry, so the next report for that id starts from a fresh state.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主播广告投放后台需要记录播放进度，统计上报的时候去查询。
 * 主播手机可能收到好多条广告定时轮询请求,而且值一直往前走。为防止后台统计数据异常，需要做过滤。
 * 只判断是否大于老的播放进度，并且最多保存二十条记录即可。
 */
class AdAnchorConversionManager {
    /**
     * Insertion-ordered and shared by all callers, so the first entry the iterator yields is the
     * earliest-inserted id still present; re-putting an existing key would not change its
     * position.
     */
    private static final LinkedHashMap<String, AdAnchorConversionState> conversionStates = new LinkedHashMap<>();
    private static final int MAX_ENTRIES = 20;

    /**
     * Only called while `recordConversion` holds the map's lock.
     */
    private static void removeState(String animId) {
        conversionStates.remove(animId);
    }

    static int recordConversion(String animId, int progress, long timestamp) {
        synchronized (conversionStates) {
            // Eviction runs before the lookup and only for an id not yet present, pushing out the
            // oldest entry; the size never exceeds 20.
            if (conversionStates.size() >= MAX_ENTRIES && !conversionStates.containsKey(animId)) {
                removeFirstEntry(conversionStates.entrySet().iterator());
            }

            // Below 25 a new id gets a state with progress 0 and timestamp 0, and a known id is
            // reset to 0 with the new timestamp; either way the caller gets `RESULT_NONE` (-1).
            if (progress < AdAnchorConversionState.PROGRESS_25) {
                final AdAnchorConversionState state = conversionStates.get(animId);
                if (state == null) {
                    conversionStates.put(animId, new AdAnchorConversionState());
                } else {
                    state.setProgress(0).setLastTimestamp(timestamp);
                }
                return AdAnchorConversionState.RESULT_NONE;
            }

            AdAnchorConversionState state;
            final int result;
            // A new id is evaluated from progress 0: for example, 60 stores and returns 50, while
            // 95 returns `RESULT_FORCE` (-3) and the entry is removed again just below.
            if ((state = conversionStates.get(animId)) == null) {
                conversionStates.put(animId, state = new AdAnchorConversionState());
                result = state.evaluate(progress, timestamp);
                state.setLastTimestamp(timestamp);
            } else if (state.getProgress() > progress) {
                return AdAnchorConversionState.RESULT_NONE;
            } else {
                result = state.evaluate(progress, timestamp);
                state.setLastTimestamp(timestamp);
            }

            // `isReportable` is true for 100 and `RESULT_FORCE`; removing the entry lets a later
            // report for the same id start over at milestone 0.
            if (AdAnchorConversionState.isReportable(result)) {
                removeState(animId);
            }
            return result;
        }

    }

    /**
     * Removes at most one entry, the first the iterator yields: the loop removes on its first pass
     * and returns on its second, and a null or empty iterator removes nothing.
     */
    private static void removeFirstEntry(Iterator<Map.Entry<String, AdAnchorConversionState>> iterator) {
        if (iterator == null) {
            return;
        }

        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                return;
            }
            first = false;

            iterator.next();
            iterator.remove();
        }
    }
}
