/*
 * Subscribes the device to Firebase Cloud Messaging topics at most once, remembering each topic as
 * a boolean in the pushThemeKey store so repeat subscribe calls are skipped across launches. It is
 * used through the lazily created shared instance returned by getInstance.
 */
package com.dallevex.nimo.push.model;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class TopicSubscribe {

    private static final String logTag = "TopicSubscribe";

    private static TopicSubscribe instance;

    private TopicSubscribe() {
    }

    public static TopicSubscribe getInstance() {
        if (instance == null) {
            synchronized (TopicSubscribe.class) {
                if (instance == null) {
                    instance = new TopicSubscribe();
                }
            }
        }
        return instance;
    }


    public void subscribe(String topic) {
        // The flag is saved right after the request is issued, without waiting for the Task that
        // subscribeToTopic returns.
        if (!isSubscribed(topic)) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
            saveSubscribed(topic);
            LogUtil.info(logTag, "subscribe to topic: " + topic);
        }
    }

    public void unsubscribe(String topic) {
        // The unsubscribe request is sent whatever the flag says; only clearing the flag and the
        // log depend on it.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        if (isSubscribed(topic)) {
            removeSubscribed(topic);
            LogUtil.info(logTag, "unsubscribe from topic: " + topic);
        }
    }

    private boolean isSubscribed(String topic) {
        // The topic name is the key, so a topic never seen reads false.
        return SharedPreferenceManager.getBoolean(PushConstant.pushThemeKey, topic, false);
    }

    private void saveSubscribed(String topic) {
        SharedPreferenceManager.putBoolean(PushConstant.pushThemeKey, topic, true);
    }

    private void removeSubscribed(String topic) {
        SharedPreferenceManager.putBoolean(PushConstant.pushThemeKey, topic, false);
    }

}
