/*
 * Holds process-wide request monitoring state: request data and report counts cached by tag, a
 * pool of NSStatData objects, and detection of background suspension. Activity lifecycle callbacks
 * count started activities. When the count falls to zero, a timer watches for gaps in its own
 * ticks, and getPauseDuration lets callers subtract such a gap from a request's elapsed time. A
 * handler thread started in the constructor is exposed for scheduled checks.
 */
package com.dallevex.mtp.hyns.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.util.EasyTimer;
import androidx.core.util.Pools;

public class NSStatManager {

    public final static int KIND_SUCCESS = 0;
    public final static int KIND_FAILURE = 1;

    private static volatile NSStatManager instance;
    /**
     * 同一请求最多上报的次数，超出后将不会被记录
     */
    private static final int MAX_COUNT = 10;

    private static final int STOP_DELAY_MS = 5_000;
    private static final int GAP_THRESHOLD_MS = 10_000;// 计时中断时间的阈值设为10秒

    private long lastActiveTime;// 后台计时器上一次触发的时间
    private long pauseTime;// 检测到计时中断的时间

    /**
     * Each cache holds at most 300 tags; an evicted tag loses its data and its report count, so
     * its counting restarts at 1.
     */
    private LruCache<String, MonitorReqData> requestDataCache = new LruCache<>(300);//用于缓存请求数据
    private LruCache<String, Integer> retryCounts = new LruCache<>(300);//每个请求的上报次数,超过特定次数后不再上报数据
    /**
     * Up to 200 recycled instances are kept; any beyond that are left to garbage collection.
     */
    private static Pools.SynchronizedPool<NSStatData> statDataPool = new Pools.SynchronizedPool<>(200);

    private int startedActivityCount = 0;//APP加载的Activity个数，如果0则表示在后台，超过0则表示在前台

    private final EasyTimer timer = new EasyTimer();
    private int tickCount;

    private volatile static Object LOCK = new Object();

    private HandlerThread checkerThread;
    private Handler checkerHandler;

    public NSStatManager() {

        // The thread must be started first, since getLooper returns null until it is running.
        checkerThread = new HandlerThread("hyns-report-checker");
        checkerThread.start();
        checkerHandler = new Handler(checkerThread.getLooper());

        Application app = MTPApi.CONTEXT.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public void onActivityStarted(Activity activity) {
                // Only the change from zero to one started activity counts as entering the
                // foreground, which stops the timer.
                if (startedActivityCount == 0) {
                    setForeground(true);
                }
                startedActivityCount++;
            }

            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    setForeground(false);
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityDestroyed(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * 获取NSStatManager的实例
     */
    public static NSStatManager getInstance() {
        // The volatile field lets this unlocked check see a fully built instance.
        if (instance == null) {
            synchronized (LOCK) {
                if(instance == null) {
                    instance = new NSStatManager();
                    return instance;
                }
            }
        }
        return instance;
    }

    public Handler getCheckerHandler() {
        return checkerHandler;
    }

    public void cacheRequestData(String dpTag, MonitorReqData data) {
        requestDataCache.put(dpTag, data);
    }

    public MonitorReqData getRequestData(String dpTag) {
        return requestDataCache.get(dpTag);
    }

    public void removeRequestData(String dpTag) {
        requestDataCache.remove(dpTag);
        retryCounts.remove(dpTag);
    }

    /**
     * 记录该请求的上报次数，未超过上限时返回true
     */
    public boolean checkReportLimit(String dpTag) {
        Integer count = retryCounts.get(dpTag);
        if (count == null) {
            count = 1;
            retryCounts.put(dpTag, count);
        } else {
            count++;
            retryCounts.put(dpTag, count);
        }
        // Every call counts, even past the limit: the 10th call returns true and the 11th onward
        // return false until removeRequestData clears the tag.
        return count <= MAX_COUNT;
    }

    private void setForeground(boolean foreground) {
        if (foreground) {
            timer.stop();
        } else {
            // 进入后台后启动计时器，检测计时是否中断
            tickCount = 0;
            timer.start(STOP_DELAY_MS, new Runnable() {
                @Override
                public void run() {
                    tickCount ++;

                    // The first tick is skipped and the second sets the baseline, so gaps are
                    // measured only from a known active time.
                    if (tickCount == 1)
                        return;

                    long time = System.currentTimeMillis();
                    if (tickCount == 2) {
                        lastActiveTime = time;
                    }

                    // Example: with ticks 5 s apart, a tick arriving 40 s after the last one
                    // exceeds 10 s and sets pauseTime; resetting tickCount makes the next two
                    // ticks rebuild the baseline.
                    if (time - lastActiveTime > GAP_THRESHOLD_MS) {
                        pauseTime = time;
                        tickCount = 0;
                    }
                    else {
                        lastActiveTime = time;
                    }
                }
            });
        }
    }

    public long getPauseDuration(long startTime, long endTime) {
        // Example: start 1000, lastActiveTime 5000, pauseTime 45000, end 50000 returns 40000. Once
        // a new baseline moves lastActiveTime past pauseTime, the pause is no longer reported.
        if (lastActiveTime < pauseTime && lastActiveTime > startTime && pauseTime < endTime) {
            return pauseTime - lastActiveTime;
        }
        return 0;
    }

    public NSStatData obtainStatData(){
        NSStatData data = statDataPool.acquire();
        if (data == null) {
            data = new NSStatData();
        }
        return data;
    }

    public void recycleStatData(NSStatData statData)
    {
        if (statData != null) {
            // Reset before release so the next acquire gets a clean object; SynchronizedPool
            // throws if the instance is already in the pool.
            statData.reset();
            statDataPool.release(statData);
        }
    }

    /**
     * 标记请求类型为wup
     */
    public void markWupType(String dpTag){
        NSStatData data = obtainStatData();
        data.dataType = NSStatData.DataType.wup;
    }

}
