/*
 * Native module that gives JS mini app code raw access to the long link. sendWup takes a Base64
 * UniPacket, sends it under a route built from its servant and function names and settles the
 * promise with the Base64 reply. registerUri and unregisterUri keep mSubUriSet of push uris,
 * adding the shared watcher at the first registration and removing it once the set empties. Pushes
 * whose uri is in the set are emitted to JS as "onWupMessage" events. registerGroup subscribes to
 * a push group, and the watcher is also removed when the catalyst instance is destroyed.
 */
package com.dallevex.oak.miniapp.inner;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.duowan.jce.wup.UniPacket;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MiniAppInnerAdvance extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppInnerAdvance";

    /**
     * Uris JS has asked for; onWupMessage drops any push whose uri is not in this set.
     */
    private final Set<Integer> mSubUriSet = new HashSet<>();

    /**
     * One watcher object held for the module's life, so every addWatcher and removeWatcher call
     * refers to the same instance.
     */
    private final PushService.IPushWatcher mPushWatcher = new PushService.IPushWatcher() {
        @Override
        public void onPush(int uri, byte[] data) {
            onWupMessage(uri, data);
        }
    };

    public MiniAppInnerAdvance(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Detaches the watcher so pushes stop reaching this destroyed context, whatever uris are
        // still registered.
        PushService.getInstance().removeWatcher(mPushWatcher);
    }

    @ReactMethod
    public void sendWup(ReadableMap args, Integer amount, final Promise promise) {
        if (!tryCall("hyExt.advance.sendWup", promise)) {
            return;
        }

        String unitPacket = ReactHelper.getString(args, "unitPacket", null);
        if (unitPacket == null) {
            ReactPromiseUtils.reject(promise,-1, "unitPacket is null");
            return;
        }
        byte[] data;
        try {
            // Codes -1, -2 and -3 tell JS whether the argument was missing, the Base64 or the
            // packet was malformed or nothing was decoded.
            data = Base64.decode(unitPacket.getBytes(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ReactPromiseUtils.reject(promise,-2, e.getMessage());
            return;
        }

        if (data == null) {
            ReactPromiseUtils.reject(promise,-3, "decode data is null");
            return;
        }

        UniPacket packet = new UniPacket();
        try {
            packet.decode(data);
        } catch (Exception e) {
            ReactPromiseUtils.reject(promise,-2, e.getMessage());
            return;
        }

        // The route is "/servant/function", e.g. servant "ui" and function "get" give "/ui/get";
        // the body sent is the original decoded bytes, not a re-encoded packet.
        String subUri = "/"+packet.getServantName() + "/" + packet.getFuncName();
        Request.Builder builder = new Request.Builder();
        builder.cmdId(3);
        builder.cgi(subUri);
        builder.channelSelect(0);
        builder.timeout(10000);
        builder.body(data);
        Request request = builder.build();

        // Resolves with the Base64 reply; a null result rejects with customCode as the code and
        // the type in the message.
        NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] result, int type, int customCode) {
                if (result != null) {
                    String response = Base64.encodeToString(result, Base64.DEFAULT);
                    ReactPromiseUtils.resolve(promise, response);
                } else {
                    ReactPromiseUtils.reject(promise,customCode, "type=" + type);
                }
            }
        });
    }

    /**
     * subUri arrives as a decimal string, e.g. "1040002", and a non-number makes parseInt throw
     * NumberFormatException. The watcher is added while the set is still empty, so only the first
     * uri attaches it; a repeated uri is ignored.
     */
    @ReactMethod
    public void registerUri(String type, String subUri) {
        if ("onWupMessage".equals(type)) {
            if (subUri != null) {
                int uirInt = Integer.parseInt(subUri);
                if (mSubUriSet.size() == 0) {
                    PushService.getInstance().addWatcher(mPushWatcher);
                }
                if (!mSubUriSet.contains(uirInt)) {
                    HyExtLogger.info(TAG, "register SubUri => %s", uirInt);
                    mSubUriSet.add(uirInt);
                }
            }
        }
    }

    @ReactMethod
    public void unregisterUri(String type, String subUri) {
        if ("onWupMessage".equals(type)) {
            if (subUri != null) {
                int uirInt = Integer.parseInt(subUri);
                if (mSubUriSet.contains(uirInt)) {
                    mSubUriSet.remove(uirInt);
                    HyExtLogger.info(TAG, "unregister SubUri => %s", uirInt);
                }
                // Runs even when the uri was not registered, so unregistering against an empty set
                // still calls removeWatcher.
                if (mSubUriSet.isEmpty()) {
                    PushService.getInstance().removeWatcher(mPushWatcher);
                }
            }
        }
    }

    @ReactMethod
    public void registerGroup(ReadableMap args, final Promise promise) {
        if (!tryCall("hyExt.advance.registerGroup", promise)) {
            return;
        }

        String group = ReactHelper.getString(args, "group", null);
        if (group == null) {
            ReactPromiseUtils.reject(promise,-1, "group can not be null");
            return;
        }
        // Wraps the single group in a mutable one-element list for registerPush.
        ArrayList<String> groupList = new ArrayList<>(Collections.singletonList(group));
        PushService.registerPush(groupList, new NSRegisterApi.RegisterPushMsgListener() {
            // Success resolves with no value; failure rejects with -2 and puts the group and
            // result code in the message.
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                ReactPromiseUtils.resolve(promise);
                HyExtLogger.debug(TAG, "registerGroup success %s=%d", group, registResultInfo.getCode());
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                ReactPromiseUtils.reject(promise, -2,"registerGroup ["+group+"] failed with ["+registResultInfo.getCode()+"]");
                HyExtLogger.debug(TAG, "registerGroup failed %s=%d", group, registResultInfo.getCode());
            }
        });
    }

    private void onWupMessage(int subUri, byte[] data) {
        // The watcher sees pushes on any uri, so this check is what limits events to the
        // registered ones.
        if (!mSubUriSet.contains(subUri)) {
            return;
        }

        // Base64.DEFAULT inserts line breaks into long output; the uri goes out as a string,
        // matching the form registerUri receives.
        String response = Base64.encodeToString(data, Base64.DEFAULT);
        WritableMap map = Arguments.createMap();
        map.putString("message", response);
        map.putString("uri", String.valueOf(subUri));

        dispatchEvent("onWupMessage", map);
    }

    public void dispatchEvent(String eventName, Object params) {
        // With no context or no emitter the event is logged and dropped, so JS listeners get
        // nothing.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            ReactLog.logError(TAG,"context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter jsModule = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (jsModule == null) {
            ReactLog.logError(TAG,"emitter is null");
            return;
        }
        jsModule.emit(eventName,params);
    }

    @NonNull
    @Override
    public String getName() {
        // JS finds the module by this name, "MiniAppInnerAdvance".
        return TAG;
    }

    private static final String REACT_CLASS = "MiniAppInnerAdvance";
}
