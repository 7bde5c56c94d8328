/*
 * Forwards server push messages to mini-app JavaScript as device events. The module adds itself as
 * a PushService watcher in initialize and removes itself in onCatalystInstanceDestroy. In between,
 * onPush decodes matching payloads into a Message and emits the body's event name with the body's
 * content.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;

/**
 * <pre>
 *     desc   : 监听push
 * </pre>
 */
public class MiniAppObserver extends ReactContextBaseJavaModule implements PushService.IPushWatcher {

    public static final String REACT_CLASS = "MiniAppObserver";
    public static final String TAG = "MiniAppObserver";

    public MiniAppObserver(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void initialize() {
        super.initialize();
        HyExtLogger.debug(TAG, "initialize");
        PushService.getInstance().addWatcher(this);
    }

    @Override
    public synchronized void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        HyExtLogger.debug(TAG, "onCatalystInstanceDestroy");
        PushService.getInstance().removeWatcher(this);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void onPush(int message, byte[] bytes) {
        // Only message type 1040000 is decoded; every other type falls to default and is ignored.
        switch (message) {
            case 1040000: {
                Message data = null;
                try {
                    data = new Message();
                    JceInputStream inputStream = new JceInputStream(bytes);
                    // readFrom fills the Message from the Jce-encoded bytes, and data is passed on
                    // only when this finishes without throwing.
                    data.readFrom(inputStream);
                } catch (Exception e) {
                    // A decode error is logged and the message is dropped.
                    HyExtLogger.error(TAG, "%s", e);
                    data = null;
                }
                if (data != null) {
                    onReceivedMessage(data);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void onReceivedMessage(Message message) {
        HyExtLogger.debug(TAG, "received message\n%s", message);
        // A message with no body is logged but not emitted. Otherwise body.event becomes the JS
        // event name and body.content the payload.
        if (message.body != null) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(message.body.event, message.body.content);
        }
    }

}
