package com.dallevex.nimo.event;

import java.util.ArrayList;

public class QuickChatEvent {
    /**
     * Seconds the quick chat list stays shown (the message's cool-down), after which it is cleared.
     */
    public long duration;
    /**
     * May be null; nothing here creates the list.
     */
    public ArrayList<String> messages;
}
