/*
 * Listens for server pushes, decodes those on uris 1040000 and 1040002 into JCE Message objects
 * and routes them by the event name in the message body. An "ext_close" event reads a
 * comma-separated list of version types and a text from the body's JSON content. It then marks the
 * mini app offline in MiniAppStateManager and posts a MiniAppOffline event on the default
 * EventBus. Each handled message then goes to the proxy's push message delegate, unless an earlier
 * step throws. The single instance only receives pushes between register and unregister.
 */
package com.dallevex.oak.miniapp.impl.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MiniAppPushManager implements PushService.IPushWatcher {

    private static final String TAG = "MiniAppPushManager";

    /**
     * One Gson shared by every parseContent call.
     */
    private static final Gson gson= new Gson();

    /**
     * Lazy holder: the JVM creates INSTANCE once, on the first getInstance call, and class
     * initialization makes that thread safe.
     */
    private static class Holder {
        private static final MiniAppPushManager INSTANCE = new MiniAppPushManager();
    }

    private MiniAppPushManager() {}

    public static MiniAppPushManager getInstance() {
        return Holder.INSTANCE;
    }

    public void register() {
        PushService.getInstance().addWatcher(this);
    }

    public void unregister() {
        PushService.getInstance().removeWatcher(this);
    }

    @Override
    public void onPush(int uri, byte[] data) {
        if (uri != 1040000 && uri != 1040002) {
            return;
        }
        // message is assigned before readFrom, so a frame that fails midway still reaches
        // handleMessage, whose null checks drop it if the header or body was not read.
        Message message = null;
        try {
            message = new Message();
            JceInputStream input = new JceInputStream(data);
            message.readFrom(input);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "%s", e);
        }

        if (message != null) {
            handleMessage(message);
        }
    }

    private void handleMessage(@NonNull Message message) {
        if (message.body == null || message.header == null) {
            return;
        }
        String event = message.body.event;
        if (!TextUtils.isEmpty(event)) {
            try {
                handleEvent(event, message);
            } catch (Exception e) {
                HyExtLogger.error(TAG, "ProcessError:\n%s", e);
            }
        } else {
            HyExtLogger.error(TAG, "event not support yet");
        }
    }

    private void handleEvent(@NonNull String event, @NonNull Message message) {
        if ("ext_close".equals(event)) {
            String extUuid = message.header.extUuid;
            Map<String, Object> objectMap = parseContent(message);
            String extVersionType = getStringValue(objectMap, "extVersionType");

            Set<Integer> versionTypes = new HashSet<>();
            // A missing extVersionType leaves the set empty. Parsing stops at the first bad item
            // but keeps the ones before it, e.g. "1,x" gives {1} and "1,3" gives {1, 3}.
            if (extVersionType != null) {
                try {
                    String[] split = extVersionType.split(",");
                    for (String type : split) {
                        versionTypes.add(Integer.parseInt(type));
                    }
                } catch (Exception e) {
                    HyExtLogger.debug(TAG, "%s", e);
                }
            }
            String msg = getStringValue(objectMap,"msg");
            // State is marked offline before subscribers are told, using the same uuid and version
            // set.
            MiniAppStateManager.getInstance().markOffline(extUuid, versionTypes);
            EventBus.getDefault().post(new HyExtEvent.MiniAppOffline(extUuid, msg, versionTypes));
        } else if ("ext_component_text_notice".equals(event)) {

        } else if ("ext_component_status_notice".equals(event)){

        }
        // Runs after the event branches, so the delegate sees ext_close messages as well as every
        // other event that got this far.
        MiniAppProxy.getPushMessageDelegate().onPushMessage(message);
    }

    private Map<String, Object> parseContent(@NonNull Message message) {
        String content = message.body.content;
        // With Object as the value type, Gson maps JSON numbers to Double, and it returns null for
        // null content.
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        return gson.fromJson(content, type);
    }

    /**
     * Returns -1 for a null map, a missing key or a value that isn't an Integer or Double; a
     * Double is truncated, e.g. 2.0 gives 2.
     */
    private static int getIntValue(Map<String, Object> map, String key) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return -1;
            } else if (value instanceof Double) {
                return ((Double) value).intValue();
            } else if (value instanceof Integer) {
                return (Integer) value;
            } else {
                return (Integer) value;
            }
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Returns null for a null map, a missing key or a non-string value; a JSON number arrives as
     * Double, so it also gives null.
     */
    private static String getStringValue(Map<String, Object> map, String key) {
        try {
            Object value = map.get(key);
            if (value == null) {
                return null;
            }
            return (String) value;
        } catch (Exception ignored) {
            return null;
        }
    }

}
