/*
 * A two-lane FIFO of notices in which the priority lane is drained completely before any normal
 * notice is handed out.
 */
package com.dallevex.nimo.living_room.ui.manager;

import com.dallevex.nimo.event.AbsNotice;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatBottomQueue {

    /**
     * Each lane holds at most 100 entries; offer on a full LinkedBlockingQueue returns false, so
     * extra notices are dropped instead of blocking.
     */
    protected Queue<AbsNotice> normalQueue = new LinkedBlockingQueue<>(100);
    protected Queue<AbsNotice> priorityQueue = new LinkedBlockingQueue<>(100);

    public void enqueue(AbsNotice noticeBean, boolean needPriority) {
        if (needPriority) {
            priorityQueue.offer(noticeBean);
        } else {
            normalQueue.offer(noticeBean);
        }
    }

    public AbsNotice poll(){
        if(priorityQueue.size() > 0){
            return priorityQueue.poll();
        } else{
            // Reached when the priority lane is empty; returns null if the normal lane is empty
            // too.
            return normalQueue.poll();
        }
    }

    public boolean hasPending(){
        return priorityQueue.size()>0 || normalQueue.size()>0;
    }

    public void clear() {
        if (null != normalQueue) {
            normalQueue.clear();
        }

        if (null != priorityQueue) {
            priorityQueue.clear();
        }
    }
}
