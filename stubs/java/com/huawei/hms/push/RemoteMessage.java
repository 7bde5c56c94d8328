// Stand-in for com.huawei.hms.push.RemoteMessage (Huawei HMS is not served by a registry the
// build can use): a data message holding its JSON payload.
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final String data;
    private final String messageType;

    public RemoteMessage(String data, String messageType) {
        this.data = data;
        this.messageType = messageType;
    }

    public String getData() {
        return data;
    }

    public String getMessageType() {
        return messageType;
    }

    /** The payload's top-level keys and values; empty when the payload is no JSON object. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONObject object = new JSONObject(data);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }
}
