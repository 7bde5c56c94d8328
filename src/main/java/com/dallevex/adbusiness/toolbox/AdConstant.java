/*
 * Shared constants: interaction and ad type codes that AdConfig compares against, origin strings
 * that AdConfig matches against adOrigin, statistics host names, and key names for ad tracking
 * fields. As interface fields they are all implicitly public static final.
 */
package com.dallevex.adbusiness.toolbox;

public interface AdConstant {
    int INTERACTION_OPEN_URL = 1;
    int INTERACTION_DOWNLOAD = 2;

    /** 默认的广告类型 */
    int AD_TYPE_DEFAULT = 1;
    int AD_TYPE_SECOND = 2;
    int AD_TYPE_THIRD = 3;


    // 客户端数据上报地址
    // 正式域名
    String STAT_URL = "https://e-stat.adstats.example";
    // 测试域名
    String TEST_STAT_URL = "http://test.e-stat.adstats.example";
    // 广告相关埋点域名
    String ADV_STAT_URL = "https://adv-stat.adstats.example";
    // 测试广告相关埋点域名
    String TEST_ADV_STAT_URL = "https://test.adv-stat.adstats.example";


    /**
     * adOrigin must equal these strings exactly, case included, for the AdConfig isXxx checks to
     * succeed.
     */
    String TT_AD_ORIGIN = "tt";

    String GDT_AD_ORIGIN = "gdt";

    /**
     * rtb 广告
     */
    String RTB_AD_ORIGIN = "rtb";

    /**
     * 主播展示的广告
     */
    String PRESENTER_AD_ORIGIN = "presenterAd";

    String DF_AD_ORIGIN = "df";

    String INMOBI_AD_ORIGIN = "imb";

    String BS_AD_ORIGIN = "bs";

    /**
     * 原有广告打点上的字段
     */
    String EVENT_TYPE_KEY = "event_type";
    String APP_VERSION_KEY = "app_version";
    String OS_VERSION_KEY = "os_version";
    String WIDTH_KEY = "width";
    String HEIGHT_KEY = "height";
    String OPEN_UDID_KEY = "openudid";
    String NETWORK_TYPE_KEY = "nt";
    String DISPLAY_DENSITY_KEY = "display_density";
    String EXTRA_KEY = "extra";
    String OS_API_KEY = "os_api";
    String SIM_OPERATOR_KEY = "sim_op";
    String ROOT_KEY = "root";
    String MANUFACTURER_KEY = "manufacturer";
    String DEVICE_MODEL_KEY = "device_model";
    String LANGUAGE_KEY = "language";
    String BUILD_SERIAL_KEY = "build_serial";
    String ROM_KEY = "rom";
    String CPU_ABI_KEY = "cpu_abi";
    /**
     * Unlike the other fields, this is not a compile-time constant. It is computed once, when the
     * interface is initialized, so a later change in what HyAdManagerInner.isProgressLogEnabled
     * returns is not seen here.
     */
    boolean ENABLED = HyAdManagerInner.isProgressLogEnabled();
}
