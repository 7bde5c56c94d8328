/*
 * Reports push-SDK initialization and service-binding timings as a monitoring metric. The
 * collector answers only messages whose what is 1012 and stores the dimension map it is given. On
 * collection it builds a metric under the "pushRegister" namespace and key from the inherited
 * mValue, attaches a platform=adr dimension followed by every map entry, and hands the metric to
 * MonitorSDK. In the Firebase push process, setting dimensions also calls the parent's onStart
 * first.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil

/**
 * 上报pushSDK初始化，绑定服务的时间
 */
open class NiMoPushRegisterCollector : NiMoVideoCollector() {
    //上报对应的key
    protected var namespace: String = NiMoPushRegisterCollector.Companion.NIMO_PUSH_REGISTER_KEY

    //dimension 上报参数
    public override fun setDimensionParams(dimensionParams: MutableMap<String, String>) {
        // In the Firebase push process onStart runs before the parameters are set; both branches
        // then pass the same map to the parent.
        if (ProcessUtil.isFireBasePushProcess(AppProvider.getContext())) {
            super.onStart()
            super.setDimensionParams(dimensionParams)
        } else {
            super.setDimensionParams(dimensionParams)
        }
    }

    override fun onCollectorName(): String? {
        return NiMoPushRegisterCollector.Companion.NAME
    }

    /**
     * Pairs a null message with the code 1012 that doFilter accepts.
     */
    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create(
            null as Message?,
            1012
        )
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1012
    }

    //上报dimension参数 设置
    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {
        try {
            // Only replaces the stored map; doCollect reads it later.
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doCollect(message: Message) {
        // When disabled, nothing is built or reported.
        if (!isEnabled) {
            return
        }
        val metric: com.duowan.monitor.jce.Metric =
            MonitorSDK.createMetric(namespace, NiMoPushRegisterCollector.Companion.NIMO_PUSH_REGISTER_KEY, mValue, EUnit.DEFAULT)
        // With a null or empty map the metric is still reported, just without dimensions.
        if (dimensionParams != null && dimensionParams!!.isNotEmpty()) {
            val vDimension: ArrayList<com.duowan.monitor.jce.Dimension> = ArrayList()
            // platform=adr comes first, so for {"result" to "ok"} the list becomes [platform=adr,
            // result=ok].
            vDimension.add(
                com.duowan.monitor.jce.Dimension(
                    "platform",
                    "adr"
                )
            )
            for (key: String in dimensionParams!!.keys) {
                val dimension: com.duowan.monitor.jce.Dimension = com.duowan.monitor.jce.Dimension(key, dimensionParams!![key])
                vDimension.add(dimension)
            }
            metric.setVDimension(vDimension)
            LogUtil.debugFormatted(
                NiMoPushRegisterCollector.Companion.TAG,
                "pushRegisterCollector uploadValue:%s",
                vDimension.toString()
            )
        }
        // 将参数传递给上报SDK 进行上报
        com.duowan.monitor.MonitorSDK.reportMetric(metric)
    }

    annotation class RegisterType {
        companion object {
            const val BIND_SERVER = "bindServer"

            const val REGISTER_SDK = "registerSDK"
        }
    }

    /**
     * NIMO_PUSH_REGISTER_KEY is both the default namespace and the metric key, and NAME is what
     * onCollectorName returns.
     */
    companion object {
        const val TAG = "NiMoPushRegisterCollector"

        const val NAME = "pushRegisterCollector"

        /**
         * 所有类型的Key
         */
        const val NIMO_PUSH_REGISTER_KEY = "pushRegister"

        const val PARAM_KEY_APP_VERSION = "appversion"

        const val PARAM_KEY_MODEL = "model"

        const val PARAM_KEY_UID = "uid"

        const val PARAM_KEY_PUSH_TOKEN_ID = "token_id"

        const val PARAM_KEY_REPORT_TYPE = "report_type"

        const val PARAM_KEY_RESULT = "result"

        const val PARAM_KEY_REASON = "reason"

        const val PARAM_KEY_PUSH_SDK = "sdk"
    }
}
