/*
 * Keeps per-id playback progress state in a static, insertion-ordered map of at most 20 entries,
 * which decides which progress values AdVideoConversionManager may send. updateConversionProgress
 * is the only entry point and holds the map's lock for the whole update. Before adding a new id to
 * a full map it evicts the oldest entry, and it drops an id's state once evaluate returns a
 * reportable progress.
 */
package com.dallevex.adbusiness.toolbox.video;

import com.dallevex.adbusiness.toolbox.AdAnchorConversionState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/* Description : 主播广告跳转上报进度的缓存 */
public class AdConversionCacheManager {


    /**
     * LinkedHashMap keeps insertion order, so the first iterated entry is the oldest inserted one.
     * All access happens inside the lock on this map.
     */
    private static final LinkedHashMap<String, AdAnchorConversionState> conversionStates = new LinkedHashMap<>();

    private static void removeState(String id) {
        conversionStates.remove(id);
    }

    private static final int MAX_SIZE = 20;

    /**
     * Returns -1 when nothing should be reported, otherwise the progress from evaluate. Eviction
     * runs only when id is not already cached.
     */
    static int updateConversionProgress(String id, int progress, long curPosition) {
        synchronized (conversionStates) {
            //丢弃无用数据，防止内存泄漏
            if (conversionStates.size() >= MAX_SIZE && !conversionStates.containsKey(id)) {
                Iterator<Map.Entry<String, AdAnchorConversionState>> iterator = conversionStates.entrySet().iterator();
                removeOldestEntry(iterator);
            }

            // Below 25 percent nothing is reported, and any cached state is reset to progress 0,
            // so a later pass above 25 evaluates from zero again.
            if (progress < 25) {
                AdAnchorConversionState state = conversionStates.get(id);
                if (state == null) {
                    conversionStates.put(id, new AdAnchorConversionState());
                } else {
                    state.setProgress(0)
                            .setLastTimestamp(curPosition);
                }
                return -1;

            } else {
                AdAnchorConversionState state = conversionStates.get(id);
                if (state == null) {
                    state = new AdAnchorConversionState();
                    conversionStates.put(id, state);
                }

                // Progress lower than the stored one, for example stored 50 and now 30, reports
                // nothing and leaves the state as is.
                if (state.getProgress() > progress) {
                    return -1;
                }

                int validProgress = state.evaluate(progress, curPosition);
                state.setLastTimestamp(curPosition);
                // After a reportable value the id's state is removed, so the next call for that id
                // starts from a fresh state.
                if (AdAnchorConversionState.isReportable(validProgress)) {
                    removeState(id);
                }
                return validProgress;
            }
        }
    }

    /**
     * Removes only the first entry: the loop breaks on its second pass, and an empty iterator
     * removes nothing.
     */
    private static void removeOldestEntry(Iterator<Map.Entry<String, AdAnchorConversionState>> iterator) {
        if (iterator == null) {
            return;
        }
        boolean isRemoved = false;
        while (iterator.hasNext()) {
            if (isRemoved) {
                break;
            }
            iterator.next(); // 移除第一个
            iterator.remove();

            isRemoved = true;
        }
    }
}
