/*
 * Builds the parameter map for reward ad reports. It holds the host app version when a delegate
 * exists, the channel name, and the device query JSON passed through `AdEncryptUtil.encrypt`.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;

import java.util.HashMap;
import java.util.Map;

public class RewardAdReportManager {
    private static Map<String, String> buildReportParams(){
        Map<String, String> param = new HashMap<>();
        IAdDelegate adDelegate = HyAdManagerInner.getAdDelegate();
        if(adDelegate != null){
            param.put("appVersion", adDelegate.getAppVersion());
        }
        // Landscape gives 2 and portrait 1, and this value is passed as the orientation; without a
        // delegate the query string is "", and appVersion is left out.
        int deviceType = AdDeviceUtil.isLandscape() ? 2 : 1;
        param.put("appName", HyAdManagerInner.getChannelName());
        param.put("info", AdEncryptUtil.encrypt(HyAdManagerInner.getAdQueryParams(deviceType)));
        return param;
    }
}
