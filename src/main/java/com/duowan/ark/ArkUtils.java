package com.duowan.ark;

import de.greenrobot.event.EventBus;

/**
 * The ark framework's event bus: subscribers register, and events sent reach every subscriber of
 * their type.
 */
public class ArkUtils {

    private ArkUtils() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void send(Object event) {
        EventBus.getDefault().post(event);
    }
}
