/*
 * Request carrying an activity id and a type. toMap serializes them along with a fixed device
 * value of 200. The public int constants are declared for callers to pass to the setters.
 */
package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DailyLotterySwitchRequest extends BaseRequest {
    public static final int LOTTERY_TYPE_DEFAULT = 6;
    public static final int ACTIVITY_ID_PRIMARY = 100007;
    public static final int ACTIVITY_ID_SECONDARY = 100008;
    private int activityId;
    private int type;

    @Override
    public Map<String, Object> toMap() {
        // A new map per call; activityId and type are autoboxed and are 0 when never set.
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("type", type);
        map.put("device", 200);
        return map;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
