/*
 * Per-uuid record that AdDownLoadManager keeps for deduplicating download reports: the click ids
 * seen for one ad and the last accepted state of each.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdDownLoadCacheBean {
    /**
     * Ordered click ids; AdDownLoadManager adds and removes entries here in step with the keys of
     * clickStateMap.
     */
    private List<String> clickIds;
    private Map<String, Integer> clickStateMap;

    /**
     * Both start empty rather than null, so a new bean is usable at once; the setters can still
     * replace them, null included.
     */
    public AdDownLoadCacheBean() {
        clickIds = new LinkedList<>();
        clickStateMap = new LinkedHashMap<>();
    }

    public List<String> getClickIds() {
        return clickIds;
    }

    public void setClickIds(List<String> clickIds) {
        this.clickIds = clickIds;
    }

    public Map<String, Integer> getClickStateMap() {
        return clickStateMap;
    }

    public void setClickStateMap(Map<String, Integer> clickStateMap) {
        this.clickStateMap = clickStateMap;
    }
}
