/*
 * Builds a clip list query in which every value is turned into a string, including the anchor
 * country, language id and count fields declared after toMap.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ClipVideoReq extends BaseRequest {
    public long anchorId;
    public long roomId;
    public long tabId;
    public long currentVid;
    public long authorId;
    /**
     * Defaults to "Android" and, being public, can be overwritten.
     */
    public String requestSource = "Android";

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // String.valueOf makes unset longs go out as "0" and a null requestSource stays null.
        map.put("anchorId", String.valueOf(anchorId));
        map.put("roomId", String.valueOf(roomId));
        map.put("tabId", String.valueOf(tabId));
        map.put("currentVid", String.valueOf(currentVid));
        map.put("authorId", String.valueOf(authorId));
        map.put("requestSource", requestSource);
        map.put("anchorCountry", String.valueOf(anchorCountry));
        map.put("anchorLcId", String.valueOf(anchorLcId));
        // count is an int field, so it defaults to 0 and is sent as "0" unless assigned.
        map.put("count", String.valueOf(count));
        return map;
    }

    /** Country and language of the anchor whose clips are asked for. */
    public long anchorCountry;
    public long anchorLcId;
    /** How many clips to return. */
    public int count;
}
