package com.dallevex.nimo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.AsyncExecutor;


public class EventBusManager {

    private static AsyncExecutor asyncExecutor;

    /**
     * Registers only when b(subscriber) is false, so repeated calls do not register twice. Any
     * Exception is printed and swallowed.
     */
    public static void register(Object subscriber) {
        try {
            if (!EventBus.a().b(subscriber)) {
                EventBus.a().a(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregister(Object subscriber) {

        try {
            if (EventBus.a().b(subscriber)) {
                EventBus.a().c(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike register and unregister, post lets exceptions propagate to the caller.
     */
    public static void post(Object event) {
        EventBus.a().e(event);
    }

    public static void postSticky(Object event) {
        EventBus.a().f(event);
    }

    /**
     * A null event throws NullPointerException from event.getClass().
     */
    public static void postIfSubscribed(Object event) {
        if (EventBus.a().c(event.getClass())) {
            EventBus.a().d(event);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getStickyEvent(Class clazz) {
        return (T) EventBus.a().a(clazz);
    }


    public static void removeStickyEvent(Object event) {
        EventBus.a().g(event);
    }

    public static void removeStickyEventByType(Class eventType) {
        EventBus.a().b(eventType);
    }

    public static void removeAllStickyEvents() {
        EventBus.a().d();
    }

    /**
     * The executor is created on the first call and reused after that.
     */
    public static void executeAsync(AsyncExecutor.RunnableEx runnable) {
        if (asyncExecutor == null) {
            asyncExecutor = AsyncExecutor.b();
        }
        asyncExecutor.a(runnable);
    }
}
