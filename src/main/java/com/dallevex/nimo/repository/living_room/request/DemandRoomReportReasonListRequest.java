package com.dallevex.nimo.repository.living_room.request;

import java.util.HashMap;
import java.util.Map;

import huya.com.network.base.request.BaseRequest;

/**
 * The body of the video report reasons: the country, key type and language go in the path, so the
 * body holds only the common fields; the Gson request converter sends only BaseRequest bodies.
 */
public class DemandRoomReportReasonListRequest extends BaseRequest {
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
