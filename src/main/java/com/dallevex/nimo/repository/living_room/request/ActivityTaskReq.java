/*
 * Holds the parameters of an activity task request and turns them into a flat map of id,
 * activityId, taskId, udbId and cacheKey plus a fixed product value of "android", with encoding
 * turned off and key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ActivityTaskReq extends BaseRequest {
    /**
     * String fields stay null until set, and the long fields stay 0.
     */
    private String id;
    private long activityId; // 活动id
    private long taskId;
    private long udbId;
    private String cacheKey;


    @Override
    public Map<String, Object> toMap() {
        // Every field is put even when unset. Numbers default to 0, id and cacheKey to null.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("activityId", activityId);
        map.put("taskId", taskId);
        map.put("udbId", udbId);
        map.put("cacheKey", cacheKey);

        // Added after the caller's fields, so the product value is the same for every instance.
        map.put("product", "android");

        return map;
    }

    /**
     * Returning false tells BaseRequest not to encode this request.
     */
    @Override
    public boolean requiredEncode() {
        return false;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
