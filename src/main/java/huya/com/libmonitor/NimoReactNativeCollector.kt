/*
 * Reports React Native load timing as a monitoring metric. The collector accepts only messages
 * with what 1011 and keeps the dimension map it is given. On collection it builds a "loadtime"
 * metric in the "reactnative" namespace from mValue. It then puts a platform=adr dimension before
 * the map's entries, logs them and reports the metric through MonitorSDK.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.dallevex.nimo.utils.LogUtil

/**
 * 统计 rn 相关
 */
open class NimoReactNativeCollector : NiMoVideoCollector() {

    protected var namespace: String = "reactnative"


    companion object {
        /**
         * Simple class name, also returned by onCollectorName; since it is taken from this class,
         * it stays the same in subclasses.
         */
        @JvmField
        val TAG = NimoReactNativeCollector::class.java.simpleName
        private const val NIMO_RN_UPLOAD_KEY = "loadtime"

        // rn 模块名
        const val RN_MODULE = "rn_module"

        // 加载版本
        const val RN_VERSION = "rn_version"

        // 加载 url
        const val RN_URL = "rn_url"

        // 加载信息
        const val RN_INFO = "rn_info"

        // 加载时间
        const val RN_LOAD_TIME = "rn_load_time"

        // 加载时间
        const val RN_LOADING_TIME = "rn_loading_time"

        // 启动时间戳
        const val RN_START_TIME = "rn_start_time"

        // react context 创建开始时间
        const val RN_CREATE_TIME = "rn_create_time"

        // 加载失败错误信息
        const val RN_ERROR_MSG = "rn_error_msg"
    }

    override fun onCollectorName(): String {
        return TAG
    }

    /**
     * Pairs a null message with 1011, the code doFilter checks.
     */
    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create(
            null as Message?,
            1011
        )
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1011
    }

    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun doCollect(type: Message) {
        // A disabled collector reports nothing.
        if (!isEnabled) {
            return
        }
        var metric: com.duowan.monitor.jce.Metric = com.duowan.monitor.MonitorSDK.createMetric(
            namespace, NIMO_RN_UPLOAD_KEY, mValue,
            com.duowan.monitor.jce.EUnit.DEFAULT
        )
        // A null or empty map still reports the metric, without any dimensions.
        if (dimensionParams != null && !dimensionParams!!.isEmpty()) {
            var vDimension = arrayListOf<com.duowan.monitor.jce.Dimension>()
            vDimension.add(
                com.duowan.monitor.jce.Dimension(
                    "platform",
                    "adr"
                )
            )
            // Each entry becomes one dimension after platform=adr, so {"rn_module" to "home"}
            // gives [platform=adr, rn_module=home].
            for (key in dimensionParams!!.keys) {
                var dimension = com.duowan.monitor.jce.Dimension(key, dimensionParams!![key])
                vDimension.add(dimension)
            }
            metric.setVDimension(vDimension)
            LogUtil.debug(TAG, String.format("dq-rn uploadValue:%s", vDimension.toString()))
        }
        // 将参数传递给上报SDK 进行上报
        com.duowan.monitor.MonitorSDK.reportMetric(metric)
    }
}
