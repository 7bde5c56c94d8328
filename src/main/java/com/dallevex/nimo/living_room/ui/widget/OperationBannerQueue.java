/*
 * Bounded priority queue for banner events that holds at most 100 entries, ordered with the
 * largest m value first; dequeue takes from the front and returns null when empty.
 */
package com.dallevex.nimo.living_room.ui.widget;

import com.dallevex.nimo.event.OperationBannerEvent;

import java.util.ArrayList;

class OperationBannerQueue {

    int maxSize = 100;
    ArrayList<OperationBannerEvent> events = new ArrayList<>();

    public OperationBannerQueue() {
    }

    /**
     * Events arriving when 100 are already queued are dropped. The new event goes before the first
     * entry with a smaller m, so equal values keep arrival order: [5,4,3] plus a new 4 gives
     * [5,4,4,3], with the new 4 third.
     */
    public void enqueue(OperationBannerEvent event) {
        if (events.size() >= maxSize) {
            return;
        }
        boolean success = false;
        if (events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                if (event.m > events.get(i).m) {
                    events.add(i, event);
                    success = true;
                    break;
                }
            }
        }
        if (!success || events.size() == 0) {
            events.add(event);
        }
    }

    public OperationBannerEvent dequeue() {
        if (events.size() > 0) return events.remove(0);
        return null;
    }

    public boolean isEmpty() {
        return events.isEmpty();
    }

    public void clear() {
        events.clear();
    }
}
