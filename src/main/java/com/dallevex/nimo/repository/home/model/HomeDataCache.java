/*
 * Holds one process-wide copy of the home page data and of the feed home list under a single
 * shared timestamp, so writing either entry restarts the five-minute lifetime of both. Both
 * getters return null once more than 300000 ms have passed since the last write, and clear resets
 * both entries and the timestamp.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;

/**
 * 首页数据缓存类，用于缓存从网络获取的HomeDataBean
 * 实现单例模式，在整个应用生命周期内共享数据
 */
final class HomeDataCache {
    // 缓存过期时间（毫秒）
    private static final long cacheDurationMs = 300000;
    
    // 单例实例
    private static HomeDataCache instance;
    
    // 缓存的首页数据
    private HomeDataBean homeData = null;
    
    /**
     * Shares the timestamp with homeData and has no expiry of its own.
     */
    private GetFeedHomeListRsp feedHomeList = null;
    
    // 缓存时间戳
    private long timestamp;
    
    /**
     * 私有构造函数，防止外部实例化
     */
    private HomeDataCache() {
    }
    
    /**
     * 获取单例实例
     */
    static HomeDataCache getInstance() {
        // The lock is taken only while instance is still null. The second check stops two threads
        // that both passed the first check from each creating a cache.
        if (instance == null) {
            synchronized (HomeDataCache.class) {
                if (instance == null) {
                    instance = new HomeDataCache();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取缓存的首页数据
     * @return 缓存的HomeDataBean，如果缓存不存在或已过期则返回null
     */
    HomeDataBean getHomeData() {
        // 检查缓存是否过期
        if (isExpired()) {
            // Expired data is only hidden, not removed: a later setFeedHomeList renews the shared
            // timestamp and makes this older homeData readable again.
            return null;
        }
        return homeData;
    }

    /**
     * 获取缓存的首页数据
     * @return 缓存的 GetFeedHomeListRsp，如果缓存不存在或已过期则返回null
     */
    GetFeedHomeListRsp getFeedHomeList() {

        // 检查缓存是否过期
        if (isExpired()) {
            return null;
        }
        return feedHomeList;
    }
    
    /**
     * 设置首页数据缓存
     * @param homeData 要缓存的HomeDataBean
     */
    void setHomeData(HomeDataBean homeData) {
        this.homeData = homeData;
        this.timestamp = System.currentTimeMillis();
    }
    
    /**
     * 设置首页数据缓存
     * @param feedHomeList 要缓存的 GetFeedHomeListRsp
     */
    void setFeedHomeList(GetFeedHomeListRsp feedHomeList) {
        this.feedHomeList = feedHomeList;
        this.timestamp = System.currentTimeMillis();
    }
    
    /**
     * 清除缓存
     */
    void clear() {
        this.homeData = null;
        this.feedHomeList = null;
        // A zero timestamp makes isExpired true for any current clock time, so both getters return
        // null until the next set.
        this.timestamp = 0;
    }
    
    /**
     * 检查缓存是否过期
     * @return 如果缓存已过期返回true，否则返回false
     */
    boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater: data written exactly 300000 ms ago is still fresh,
        // and at 300001 ms it is expired.
        return (currentTime - timestamp) > cacheDurationMs;
    }
}
