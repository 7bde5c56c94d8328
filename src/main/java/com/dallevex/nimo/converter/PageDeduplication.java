/*
 * Records room ids already handed out for each module type, so that later pages can drop rooms
 * that appeared before. A set is created lazily per module and shared by filterNewRooms and
 * recordPkRooms. Calling recordPkRooms first therefore makes later room pages skip rooms shown in
 * PK pairs. clearSeenIds resets one module, and clearAll resets every module.
 */
package com.dallevex.nimo.converter;

import com.calnorel.wup.nimo_buss.LiveRoomPKInfo;
import com.calnorel.wup.nimo_buss.LiveRoomView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageDeduplication {
    /**
     * Maps each module type to the set of room ids seen for it.
     */
    private Map<Long, Set<Long>> seenIds = new ConcurrentHashMap<>();

    public Set<Long> getSeenIds(long moduleType) {
        return seenIds.computeIfAbsent(moduleType, k -> new CopyOnWriteArraySet<>());
    }

    public void clearSeenIds(long moduleType) {
        // The emptied set stays in the map, so getSeenIds returns the same instance afterwards.
        Set<Long> ids = seenIds.get(moduleType);
        if (ids != null) {
            ids.clear(); // 清空该键对应的去重集合
        }
    }

    public void clearAll(){
        seenIds.clear();
    }

    /**
     * Removes repeats from the given list in place and returns that list. Example: with seen {7}
     * and room ids [5, 7, 5], the result is [5] and seen becomes {5, 7}. A repeat within one batch
     * is dropped too, keeping its first occurrence.
     */
    public ArrayList<LiveRoomView> filterNewRooms(ArrayList<LiveRoomView> rooms, long moduleType) {
        Set<Long> seen = getSeenIds(moduleType);
        Iterator<LiveRoomView> it = rooms.iterator();
        while (it.hasNext()) {
            LiveRoomView room = it.next();
            long id = room.getId();
            if (seen.contains(id)) {
                it.remove(); // 直接从原列表中移除重复元素
            } else {
                seen.add(id); // 新元素记录并保留
            }
        }
        return rooms; // 返回过滤后的同一实例
    }

    /**
     * Only adds ids and removes nothing; null pairings and null sides are skipped.
     */
    public void recordPkRooms(ArrayList<LiveRoomPKInfo> pkList, long moduleType) {
        Set<Long> seen = getSeenIds(moduleType);
        for (LiveRoomPKInfo pkInfo : pkList) {
            if (pkInfo != null) {
                if (pkInfo.liveRoomViewA != null) {
                    seen.add(pkInfo.liveRoomViewA.id);
                }
                if (pkInfo.liveRoomViewB != null) {
                    seen.add(pkInfo.liveRoomViewB.id);
                }
            }
        }
    }
}
