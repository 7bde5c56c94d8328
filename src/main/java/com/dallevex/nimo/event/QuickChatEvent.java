package com.dallevex.nimo.event;

import java.util.ArrayList;

public class QuickChatEvent {
    public long chatId;
    /**
     * May be null; nothing here creates the list.
     */
    public ArrayList<String> messages;
}
