/*
 * Turns one finished API call into a cost-time metric: it logs the call, replaces the business
 * code for the internal codes 600, 601 and 602, builds a dimension map from device id, outcome,
 * tag, codes, elapsed time, domain, path and reason, and hands it to ApiCostTimeReport with the
 * elapsed time as the value. The metric name comes from NetworkCoreManager, falling back to the
 * response-info key when that returns null.
 */
package com.dallevex.nimo.network.tracker;

import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.baseapi.util.LogUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class ApiCostTimeTracker
{
    private static final String logTag = "ApiCostTimeTracker";

    //接口耗时统计上报key
    public static final String responseMetric = "responseinfo";

    /**
     * Any other responseCode keeps the caller's busCode. Example: responseCode 601 with busCode
     * "0" reports busCode "unKnownHost"; responseCode 200 with busCode "0" keeps "0".
     */
    public static void track(final int responseCode, String busCode, final boolean hasOK, final String domain, final String tag,
                             final String path, final long consumerTime, final String reason)
    {
        LogUtil.debug(logTag, "Current Tag:%s ConsumerTime:%s", tag, consumerTime);

        //超时或者其他异常情况打点
        if (responseCode == 600)
        {
            busCode = NetworkStatics.timeoutCode;
        }
        else if (responseCode == 601)
        {
            busCode = NetworkStatics.unknownHostCode;
        }
        else if (responseCode == 602)
        {
            busCode = NetworkStatics.unknownCode;
        }

        LogUtil.debug(logTag,
                "success:%d responseCode:%d apiCode:%s configDomain:%s configPath:%s deltaTime:%d reason:%s",
                hasOK ? 1 : 0, responseCode,
                busCode, domain, path, consumerTime, reason);

        // All values are strings; a null tag, domain, path, reason or busCode is stored as null,
        // which HashMap accepts.
        final Map<String, String> dimensions = new HashMap<>();
        dimensions.put(NetworkStatics.deviceIdKey, CommonUtil.getAndroidIdFromContext(CommonManager.getAppContext()));
        dimensions.put(NetworkStatics.apiSuccessKey, (hasOK ? 1 : 0) + ""); // 是否成功
        dimensions.put(NetworkStatics.useTagKey, tag); //每个请求的标识
        dimensions.put(NetworkStatics.apiRetcodeKey, responseCode+""); //状态码
        dimensions.put(NetworkStatics.valueKey, consumerTime+""); //耗时
        dimensions.put(NetworkStatics.apiBusscodeKey, busCode); // 反馈码
        dimensions.put(NetworkStatics.domainKey, domain); // 域名
        dimensions.put(NetworkStatics.pathKey, path); // URL
        dimensions.put(NetworkStatics.reasonKey, reason); // 原因
        // This dimension records the fixed response-info key even when a different metric name is
        // reported below.
        dimensions.put(NetworkStatics.apiMetricKey, responseMetric); // responseMetric
        String metric = NetworkCoreManager.getInstance().getMetricName();
        if (metric == null) {
            metric = responseMetric;
        }
        ApiCostTimeReport.report(dimensions, metric, consumerTime);
    }

}
