/*
 * Keeps one shared timer that stamps wall-clock times for a React Native page's create and load
 * phases, turns them into durations, and sends them with page details to the monitor collector.
 * Callers are expected to go setRnInfo, markCreateStart, markCreateEnd, markLoadStart,
 * markLoadEnd, since each duration subtracts the stamp left by the step before it. markLoadEnd or
 * reportError sends the report. Every caller shares the one instance, so its fields hold the
 * latest page's values.
 */
package com.dallevex.nimo.react.util

import com.dallevex.hybrid.react.ReactLog
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NimoReactNativeCollector

/**
 * Measures React Native page timings and reports them to the monitor collector.
 */
class NimoRnReportUtil private constructor() {
    private var url: String? = null
    private var module: String? = null

    private var createStartTime: Long = 0

    private var createEndTime: Long = 0

    private var loadStartTime: Long = 0

    private var loadEndTime: Long = 0

    private var errorTime: Long = 0

    private var createTime: Long = 0

    private var startTime: Long = 0

    private var loadingTime: Long = 0

    private var otherInfo = ""

    private var errorMsg = ""



    fun setRnInfo(url: String?, module: String?, rnOtherInfo: String) {
        this.url = url
        this.module = module
        this.otherInfo = rnOtherInfo
    }



    fun markCreateStart() {
        createStartTime = System.currentTimeMillis()
    }

    fun markCreateEnd() {
        createEndTime = System.currentTimeMillis()
        // If markCreateStart was never called, createStartTime is still 0 and this yields the
        // whole epoch time in milliseconds.
        createTime = createEndTime - createStartTime
        ReactLog.logDebug(TAG, "mRnPageOnCreateTime=$createTime")
    }

    fun markLoadStart() {
        loadStartTime = System.currentTimeMillis()
        // This measures the gap between the end of create and the start of load. For example,
        // create ending at 1000 and load starting at 1250 gives 250.
        startTime = loadStartTime-createEndTime
        ReactLog.logDebug(TAG, "mLoadStartTime=$startTime")
    }

    fun markLoadEnd() {
        loadEndTime = System.currentTimeMillis()
        loadingTime = loadEndTime-loadStartTime
        ReactLog.logDebug(TAG, "mRnLoadingTime=$loadingTime")
        // A successful load reports exactly once, here, using the create and start values already
        // stored.
        reportToMonitor()
    }

    fun reportError(errorMsg: String) {
        this.errorMsg = errorMsg
        errorTime = System.currentTimeMillis()
        // Zeroing the load phase means an error report's rn_load_time covers only the create and
        // start phases.
        loadingTime = 0
        ReactLog.logDebug(TAG, "mRnLoadingTime=$loadingTime")
        reportToMonitor()
        // The message is cleared after sending, so a later successful report carries an empty
        // rn_error_msg.
        this.errorMsg = ""
    }

    /**
     * Concurrent report calls are serialized on this instance while the map is built and handed
     * over.
     */
    @Synchronized
    private fun reportToMonitor() {
        // When no collector is registered under that tag, the cast gives null and nothing is
        // reported.
        val monitorCollector = NiMoMonitorManager.getInstance()
            .getMonitorCollector(NimoReactNativeCollector.TAG) as NimoReactNativeCollector?
        if (monitorCollector != null) {
            val map = hashMapOf<String,String?>()
            map["rn_module"] = module
            map["rn_url"] = url
            map["rn_create_time"] = createTime.toString()
            map["rn_start_time"] = startTime.toString()
            map["rn_loading_time"] = loadingTime.toString()
            // The total is the sum of the three phases. For example, 300 + 250 + 1200 sends
            // "1750".
            map["rn_load_time"] = (createTime + startTime + loadingTime).toString()
            map["rn_version"] = NimoRnUtil.getRnVersion()
            map["rn_error_msg"] = errorMsg
            map["rn_info"] = otherInfo
            ReactLog.logDebug("dq-rn", "handleRNCollector=$map")
            monitorCollector.setDimensionParams(map)
        }
    }

    /**
     * The holder is initialized on first access through getInstance, which creates the single
     * instance.
     */
    private object RNReportInner {
        val reportUtil = NimoRnReportUtil()
    }

    companion object {

        private const val TAG = "dq-rn-report"

        @JvmStatic
        fun getInstance() : NimoRnReportUtil{
            return RNReportInner.reportUtil
        }
    }
}
