/*
 * Holds a table from string keys to integer codes, filled by initSpecialCodes.
 */
package com.dallevex.nimo.network.api;

import java.util.HashMap;
import java.util.Map;

public class SpecialServerCode {
    public static final int NO_SPECIAL_CODE = -1;

    public static final String UI_SERVICE_NAME = "nimoui";
    public static final String JAVA_UI_SERVICE_NAME = "nimojavaui";


    /**
     * Empty until initSpecialCodes runs; calling that method again puts the same pairs and leaves
     * the contents unchanged.
     */
    public static final Map<String, Integer> specialCodeMap = new HashMap<>();
    public static final Map<String, Integer> secondarySpecialCodeMap = new HashMap<>();


    public static void initSpecialCodes() {
        specialCodeMap.put("GetPullInfo", 204);
        specialCodeMap.put("audit", 302);
        specialCodeMap.put("sendMessage", 302);
        specialCodeMap.put("getPropsList", 400);
        specialCodeMap.put("finishBoxTask", 601);
        specialCodeMap.put("getBoxTaskPrize", 604);
    }

}
