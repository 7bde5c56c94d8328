/*
 * Keeps a shared set of message ids so callers can mark an id, check whether it is marked, and
 * unmark it. Every caller that goes through getInstance works on the same set.
 */
package com.dallevex.nimo.living_room.ui.manager;

import java.util.HashSet;

public class PkMessageManager {

    private static final String TAG = "PkMessageManager";

    /**
     * A set, so adding an id twice keeps one entry, and one remove clears it.
     */
    private HashSet<Long> messageIds = new HashSet<>();

    private static volatile PkMessageManager instance = null;


    private PkMessageManager() {

    }

    public static PkMessageManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PkMessageManager.class) {
                if (instance == null) {
                    instance = new PkMessageManager();
                }
            }
        }
        return instance;
    }

    public void addMessageId(long messageId) {
        messageIds.add(messageId);
    }

    public boolean hasMessageId(long messageId) {
        if (messageIds.contains(messageId)) {
            return true;
        } else {
            return false;
        }
    }

    public void removeMessageId(long messageId) {
        messageIds.remove(messageId);
    }

}
