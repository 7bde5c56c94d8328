/*
 * Remembers the room ids already shown, across pages, and strips repeats from later pages. It uses
 * a CopyOnWriteArraySet, so io-thread map steps and callers holding the set via getSeenRoomIds all
 * see the same contents.
 */
package com.dallevex.nimo.home.ui.presenter;

import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageDeduplication {

    private Set<Long> seenRoomIds;

    public PageDeduplication() {
        // Each add copies the backing array, so contains and add cost time linear in the number of
        // ids seen since the last clear.
        this.seenRoomIds = new CopyOnWriteArraySet<>();
    }

    public Set<Long> getSeenRoomIds() {
        // Returns the live set itself, so a caller's additions and removals change what
        // removeDuplicates filters.
        return this.seenRoomIds;
    }

    public void clear() {
        seenRoomIds.clear();
    }

    /**
     * Mutates the given list in place and returns that same instance. For example, for ids [1, 2,
     * 1] with {2} already seen, only [1] remains and {1, 2} is recorded.
     */
    public ArrayList<LiveRoomView> removeDuplicates(ArrayList<LiveRoomView> recDataList) {
        Iterator<LiveRoomView> iterable = recDataList.iterator();
        while (iterable.hasNext()) {
            LiveRoomView model = iterable.next();

            long roomId = model.getId();
            if (seenRoomIds.contains(roomId)) {
                iterable.remove();
            } else {
                seenRoomIds.add(roomId);
            }
        }
        return recDataList;
    }
}
