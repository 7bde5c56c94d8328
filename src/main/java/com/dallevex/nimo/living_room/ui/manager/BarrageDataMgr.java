/*
 * Keeps one shared, bounded history of living-room message events, filled from the event bus
 * between register and unregister. Only events whose type is 2 are stored, and once 50 are held
 * the oldest is dropped. getMessages hands callers that same live list. Alongside it sits a source
 * tag: setting the tag refreshes a last-active time, and isActive checks that time against a
 * 5-second window. A visibility property is created on first request.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingRoomMessageEvent;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BarrageDataMgr {

    /**
     * The 51st accepted event evicts the first, so the list never grows past this size.
     */
    private static final int MAX_COUNT = 50;

    private DependencyProperty<Boolean> visibleProperty;

    private String sourceTag = "";
    private int timeoutMillis = 5000; // 5s timeout
    private long lastActiveTime;
    /**
     * Returned as-is by getMessages, so readers see later additions and the clear done in
     * unregister.
     */
    private LinkedList<LivingRoomMessageEvent> messages = new LinkedList<>();

    //region singleTon
    public static BarrageDataMgr getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BarrageDataMgr() {}

    private static class SingletonHolder {
        private static final BarrageDataMgr INSTANCE = new BarrageDataMgr();
    }
    //endregion

    public void register(){
        EventBusManager.register(this);
        // Each registration resets the tag but keeps any stored messages; only unregister empties
        // the list.
        sourceTag = "";
    }

    public void unregister(){
        messages.clear();
        EventBusManager.unregister(this);
    }

    public List<LivingRoomMessageEvent> getMessages() {
        return messages;
    }

    @Subscribe
    public void onEventMainThread(LivingRoomMessageEvent livingRoomEvent) {
        int barType = livingRoomEvent.type;
        if (barType == 2) {
            if (messages.size() >= MAX_COUNT) {
                messages.removeFirst();
            }
            messages.add(livingRoomEvent);
        }
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String tag) {
        sourceTag = tag;
        updateLastActiveTime();
    }

    public void updateLastActiveTime(){
        lastActiveTime = System.currentTimeMillis();
    }

    public boolean isActive(){
        long now = System.currentTimeMillis();
        // lastActiveTime starts at 0, so before any setSourceTag or updateLastActiveTime this
        // reports inactive. A tag set 4 s ago is active; one set 6 s ago is not.
        return now - lastActiveTime <= timeoutMillis;
    }

    public DependencyProperty<Boolean> getVisibleProperty() {
        if(visibleProperty == null) {
            visibleProperty = DependencyProperty.create();
        }
        return visibleProperty;
    }
}
