/*
 * Holds one process-wide quick chat phrase list and a selected index, created lazily with
 * double-checked locking. Replacing the list pushes it to the single registered listener, but
 * changing the index notifies no one.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import java.util.ArrayList;

public class QuickChatManager {

    /**
     * volatile, so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed object.
     */
    private volatile static QuickChatManager instance;

    private QuickChatManager() {
    }

    public static QuickChatManager getInstance() {
        if (instance == null) {
            synchronized (QuickChatManager.class) {
                if (instance == null) {
                    instance = new QuickChatManager();
                }
            }
        }
        return instance;
    }

    private ArrayList<String> quickChatList = null;
    /**
     * Stays Integer.MIN_VALUE until setQuickChatIndex is first called.
     */
    private int quickChatIndex = Integer.MIN_VALUE;

    public void setQuickChatList(ArrayList<String> quickChatList) {
        this.quickChatList = quickChatList;
        // Only the listener last passed to setListener is told, and it gets the same list
        // reference that was stored, null included.
        if (listener != null) {
            listener.onQuickChatListChanged(quickChatList);
        }
    }

    public ArrayList<String> getQuickChatList() {
        return quickChatList;
    }

    public void setQuickChatIndex(int quickChatIndex) {
        this.quickChatIndex = quickChatIndex;
    }

    public int getQuickChatIndex() {
        return quickChatIndex;
    }

    /**
     * Told of every new quick chat list; null removes it.
     */
    public interface OnQuickChatListener {
        void onQuickChatListChanged(ArrayList<String> quickChatList);
    }

    private OnQuickChatListener listener;

    public void setListener(OnQuickChatListener listener) {
        this.listener = listener;
    }
}
