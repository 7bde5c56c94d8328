package com.dallevex.mtp.feedback.api;

/**
 * Handed to IFeedbackManager.init as the source of all init settings.
 */
public interface FeedbackInitCallback {

    /**
     * @brief getInitInfo 获取初始化信息
     */
    FeedbackInitInfo getInitInfo();


    /**
     * @brief getAppId 获取appid
     */
    String getAppId();


    /**
     * @brief getAppKey 获取appkey
     */
    String getAppKey();


    /**
     * @brief isDebug 获取debug状态
     */
    boolean isDebug();

    /**
     * @brief getMaxLogSize 日志的最大数据大小
     */
    long getMaxLogSize();

    /**
     * @brief getUid 当前用户的uid，未登录为0
     */
    long getUid();

    /**
     * @brief getLaunchId 本次启动的id，网络服务给不出时使用
     */
    String getLaunchId();

    /**
     * @brief isOverseas 是否使用海外的日志服务
     */
    boolean isOverseas();
}
