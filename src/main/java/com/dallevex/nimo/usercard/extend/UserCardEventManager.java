/*
 * Keeps the user card event handlers in a process-wide singleton, so one place can set them and
 * another read them. getUserCardEvent falls back to a no-op handler when none is set, while
 * getUserCardActivityEvent returns null until set.
 */
package com.dallevex.nimo.usercard.extend;

import com.dallevex.nimo.card_api.UserCardActivityEvent;
import com.dallevex.nimo.card_api.UserCardEvent;

public class UserCardEventManager {
    /**
     * volatile makes a thread that sees a non-null instance also see it fully built; the second
     * check inside the lock stops two racing threads from each creating one.
     */
    private static volatile UserCardEventManager instance;

    private UserCardEvent userCardEvent;

    private UserCardActivityEvent userCardActivityEvent;

    public static UserCardEventManager getInstance() {
        if (instance == null) {
            synchronized (UserCardEventManager.class) {
                if (instance == null) {
                    instance = new UserCardEventManager();
                }
            }
        }

        return instance;
    }

    public UserCardEvent getUserCardEvent() {
        if (userCardEvent == null) {
            // 默认空实现
            userCardEvent = new UserCardEvent() {
                @Override
                public void handle() {

                }
            };
        }
        return userCardEvent;
    }

    public void setUserCardEvent(UserCardEvent userCardEvent) {
        this.userCardEvent = userCardEvent;
    }


    public UserCardActivityEvent getUserCardActivityEvent() {
        return userCardActivityEvent;
    }

    public void setUserCardActivityEvent(UserCardActivityEvent userCardActivityEvent) {
        this.userCardActivityEvent = userCardActivityEvent;
    }
}
