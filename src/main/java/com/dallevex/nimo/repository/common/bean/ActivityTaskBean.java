/*
 * A task within an activity, holding ids, a cache key, two statuses (openStatus and status) and a
 * reward value, all read through getters only. It implements Serializable; no serialVersionUID is
 * declared, so the default one derived from the class applies and changes with the fields.
 */
package com.dallevex.nimo.repository.common.bean;

import java.io.Serializable;
public class ActivityTaskBean implements Serializable {
    private long activityId;
    private String cacheKey;
    private String id;
    private int openStatus;
    private int rewardValue;
    private int status;
    private long taskId;
    private long udbId;

    public long getActivityId() {
        return activityId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getId() {
        return id;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public int getStatus() {
        return status;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getUdbId() {
        return udbId;
    }

}
