/*
 * Buffers pending GunPowder items between offer and pollNext as a bounded deque. Every access goes
 * through CSLock.tryLock, and a busy lock makes the call give up: offer drops the item, polls
 * return null, size returns -1, and clear retries up to 100 times. Items of type 2 or higher go to
 * the head, so they are served first.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;

import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class ShellQueue {
	
	public static final int MAX_SIZE = 400;
	/**
	 * Number of items dropped in one pass when the queue is full.
	 */
	public static final int DROP_BATCH = 20;
	private static final int TRIM_THRESHOLD = 10;
	private int maxSize = MAX_SIZE;
	public static final int REMOVE_BATCH = 20;
	public static final int KEEP_COUNT = 5;
    private CSLock lock = null;

    private Deque<GunPowder> queue = null;
	private final static int BASE_SPAN = 22;
	private static final String TAG = "ShellQueue";

	private int trimStep = 0;
	private long sequence = 1;

    public ShellQueue() {
        this.queue = new LinkedList<GunPowder>();
        this.lock = CSLock.create();
    }
    
    /**
     * With size 2, trimStep is 22 / 2 - 1 = 10 and maxSize is min(400, 40) = 40; sizes above 22
     * give a trimStep below 1, so no trimming.
     */
    public void setQueueSize(int size){
    	if(size > 0){
    		trimStep = BASE_SPAN/size - 1;
    	}
    	maxSize = MAX_SIZE > (size * DROP_BATCH)?(size * DROP_BATCH):MAX_SIZE;
    }
    
    /**
	 * add powder to the list
	 * @param powder
	 */
    public void offer(GunPowder powder) {
    	if(lock.tryLock()){
			// A trimming powder cuts the queue to KEEP_COUNT items by dropping from the tail.
			if(powder.trimQueue){
				while(queue.size() > KEEP_COUNT){
					queue.pollLast();
				}	
			}
    		if(queue.size() >= maxSize){
    			 // The head is dropped only while it holds low-priority items, up to DROP_BATCH of
    			 // them.
    			 for(int i=0; i<queue.size() && i<DROP_BATCH ; i++){
    				 if(2 > queue.peekFirst().type){
    					 queue.pollFirst();
    				 }else{
    					 break;
    				 }
    			 }
    			 // When the head was high priority, DROP_BATCH items are dropped from the head
    			 // regardless of type.
    			 if(queue.size() >= maxSize){
    				 for(int i=0; i<DROP_BATCH; i++){//如果仍然大MAX_SIZE，抛弃一批弹幕
    					 queue.pollFirst();
    				 }
    			 }
    		}
    		if(2 <= powder.type){//优先级高的弹幕放到队列头部
    			queue.offerFirst(powder);
    		}else{
    			queue.offer(powder);
    		}
            lock.unlock();
		}else if(lock.tryLock()){
    		if(2 <= powder.type){//优先级高的弹幕放到队列头部
    			queue.offerFirst(powder);
    		}
			lock.unlock();
    	}
    }

    public GunPowder poll() {
    	return pollNext(false);
    }
    
	/**
	 * poll from the list
	 * 
	 * @return gun powder
	 */
	public GunPowder pollNext(boolean force) {
		GunPowder p = null;
		if (lock.tryLock()) {
			try {
				// When sequence is a multiple of 8, or when forced, the newest tail item is served
				// instead of the head.
				p = (sequence % 8 == 0L) || force ? queue.pollLast() : queue
						.poll();
			} catch (NoSuchElementException ex) {
				int n = queue.size();
			}
			if (p != null) {
				// Each successful poll on a queue of more than 10 items also drops trimStep items
				// from the tail.
				if (trimStep > 0 && queue.size() > TRIM_THRESHOLD) {
					for (int i = 0; i < trimStep; i++)
						queue.pollLast();
				}
				sequence++;
			}
			lock.unlock();
		}
		return p;
	}

    /**
     * Once the queue exceeds activateAccSize, a is scaled down in proportion to the overflow,
     * which is capped at accDenominator; at the cap the factor is 1 - accelerate.
     */
    public float scaleByLoad(float a) {
        int d = queue.size() - BarrageConfig.activateAccSize;
        if (d > 0) {
        	d = d > BarrageConfig.accDenominator ?  BarrageConfig.accDenominator : d;
            a = a * (1 - BarrageConfig.accelerate
					* ((float) d / BarrageConfig.accDenominator));
        }
        return a;
    }
    
    public void clear(){
    	for(int i=0; i<100; i++){
    		if(lock.tryLock()){
    			queue.clear();
    			lock.unlock();
    			break;
    		}
    	}
    }
    
    /**
     * -1 means the lock was busy, not that the queue is empty.
     */
    public int size(){
        if(lock.tryLock()){
            int size = queue.size();
            lock.unlock();
            return size;
		}
		return -1;
    }
}
