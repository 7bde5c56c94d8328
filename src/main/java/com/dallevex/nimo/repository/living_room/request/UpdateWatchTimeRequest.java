/*
 * Reports watch time. The constructor fixes a timestamp and a time value, and putParams sends them
 * after the base parameters under the keys timestamp and time.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateWatchTimeRequest extends AccountBaseRequest {
    
    /**
     * Package-private and set only by the constructor, so each report needs a new instance.
     */
    long timestamp;
    int time;

    public UpdateWatchTimeRequest(long timestamp, int time) {
        this.timestamp = timestamp;
        this.time = time;
    }

    @Override
    protected void putParams(Map<String, Object> bodyParams) {
        super.putParams(bodyParams);
        bodyParams.put("timestamp", timestamp);
        bodyParams.put("time", time);
    }
}
