/*
 * Reports the outcome and duration of one API call. It first logs the call, then turns response
 * codes 600 to 602 into text labels in apiCode. It then gathers every detail into a string map and
 * passes it as dimension params to the collector registered under "NiMoApiStaticsCollector". When
 * no such collector exists, only the log lines are produced.
 */
package com.dallevex.nimo.tracker;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.NiMoApiStaticsCollector;
import huya.com.libmonitor.NiMoMonitorManager;

import java.util.HashMap;
import java.util.Map;

public class ApiCostTimeTracker{
    
    private static final String TAG = "ApiCostTimeTracker";

    public static void reportApiCost(int responseCode, String apiCode, boolean success, String configDomain,
                                     String tag, String configPath, long deltaTime, String reason) {
        LogUtil.debugFormatted(TAG,"Current Tag:%s ConsumerTime:%s", tag, deltaTime);

        // Only these three codes replace the caller's apiCode; for example 601 gives
        // "unKnownHost", while 200 keeps apiCode as passed.
        if (responseCode == 600){
            apiCode = "timeout";
        } else if (responseCode == 601){
            apiCode = "unKnownHost";
        } else if (responseCode == 602){
            apiCode = "unKnown";
        }
        LogUtil.debugFormatted(TAG,
                "success:%d responseCode:%d apiCode:%s configDomain:%s configPath:%s deltaTime:%d reason:%s",
                success ? 1 : 0, responseCode, apiCode, configDomain, configPath, deltaTime, reason);

        // Every value is sent as a string, so success=true becomes "1" and deltaTime=350 becomes
        // "350". HashMap also keeps null values as given.
        Map<String,String> params = new HashMap<>();
        params.put("device_id", CommonViewUtil.getDeviceId(AppProvider.getContext()));
        params.put("api_success", (success ? 1 : 0) + "");
        params.put("useTag", tag);
        params.put("api_retcode", responseCode + "");
        params.put("value", deltaTime + "");
        params.put("api_busscode", apiCode);
        params.put("domain", configDomain);
        params.put("path", configPath);
        params.put("reason", reason);
        params.put("api_metric", "responseinfo");
        // The collector is looked up by its name string. If an object of another class is
        // registered under that name, this cast throws ClassCastException.
        NiMoApiStaticsCollector apiCollector = (NiMoApiStaticsCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoApiStaticsCollector");
        if (apiCollector != null) {
            apiCollector.setDimensionParams(params);
        }

    }
}
