package com.dallevex.adbusiness;

import java.util.Map;

/**
 * Where the ad toolbox's stat codes (2000 exposure start, 2001 exposure ok, 2003 repeated
 * exposure, 4001.. click, 3000.. download) go when the app hands one.
 */
public interface IHyAdMonitorDelegate {

    void onReport(int code, String message, Map<String, String> extras);
}
