package com.dallevex.nimo.flavorapi.api;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

/**
 * 风格化Config
 */
public interface IFlavorConfig {

    /**
     * 获取代码版本号
     */
    int getVersionCode();

    /**
     * 是否debug包
     */
    boolean isDebug();

    /**
     * 渠道号
     */
    String getChannel();

    /**
     * 是否测试环境
     */
    boolean isTestEnv();

    /**
     * 获取后台URL
     */
    ConfigParam getApiConfig();

    /**
     * 获取H5基础URL
     */
    ConfigParam getH5Config();

    /**
     * 获取WS地址
     */
    ConfigParam getSocketConfig();

    /**
     * 是否启用Log上传
     */
    boolean isLogEnabled();

    /**
     * 是否启用Push
     */
    boolean isPushEnabled();

    /**
     * 是否启用三方登录
     */
    boolean isThirdLoginEnabled();

    /**
     * The ConfigParam getters in this interface return a test and a prod value together, and the
     * caller chooses between them.
     */
    boolean isPayEnabled();

    /**
     * The pay channel of this build's store: "200" Google Play, "300" Huawei AppGallery.
     */
    String getChannelId();

    /** 直播间环境类型 */
    int getEnvType();

    /**
     * The device type that requests carry for this flavor (1: the Android phone app).
     */
    int getDeviceType();

    /**
     * 获取应用名称
     */
    String getAppName();

    /**
     * 获取服务器域名
     */
    String getServerHost();

    /**
     * 获取CDN域名
     */
    String getCdnHost();

    /**
     * 获取埋点配置
     */
    ConfigParam getAnalyticsConfig();

    /**
     * 多渠道打包flavor
     * */
    String getBuildFlavor();

    /**
     * The platform id that the push server gives this flavor's HMS (Huawei) push channel; 4 unless a
     * flavor has its own.
     */
    default int getPushPlatform() {
        return 4;
    }
}
