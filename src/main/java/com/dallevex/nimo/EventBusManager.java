/*
 * Routes registration, posting and sticky-event handling through the default EventBus, and runs
 * background work on a lazily created AsyncExecutor.
 */
package com.dallevex.nimo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.AsyncExecutor;


public class EventBusManager {

    private static AsyncExecutor asyncExecutor;

    /**
     * The isRegistered check avoids the exception EventBus throws on a second register. Any other
     * failure, such as a subscriber without subscriber methods, is printed and swallowed.
     */
    public static void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object subscriber) {

        try {
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Skips the post when nothing subscribes to the event's class, so no NoSubscriberEvent is
     * raised; a null event throws here on getClass.
     */
    public static void postIfSubscribed(Object event) {
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The unchecked cast surfaces a mismatched T as a ClassCastException at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getStickyEvent(Class clazz) {
        return (T) EventBus.getDefault().getStickyEvent(clazz);
    }


    /**
     * Removes the stored sticky event only if it equals this one, whereas removeStickyEventByType
     * removes whatever is stored for the class.
     */
    public static void removeStickyEvent(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static void removeStickyEventByType(Class eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }

    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static void executeAsync(AsyncExecutor.RunnableEx runnable) {
        if (asyncExecutor == null) {
            asyncExecutor = AsyncExecutor.create();
        }
        asyncExecutor.execute(runnable);
    }
}
