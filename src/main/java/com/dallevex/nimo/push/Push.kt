/*
 * Models four push providers as private singletons, each with a numeric type, an availability
 * check and a PushService factory. availablePushes checks providers in a fixed order and stops at
 * the first one available: Oppo, then Mi, Huawei and Firebase, or else an empty list. The
 * companion reads the flavor config once, when it is first used.
 */
package com.dallevex.nimo.push

import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.RemoteMessage
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.flavorapi.api.IFlavorApi
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.firebase.FirebasePushService
import com.dallevex.nimo.push.huawei.HuaweiPushService
import com.dallevex.nimo.push.oppo.OppoPushService
import com.dallevex.nimo.push.xiaomi.MiPushService
import com.dallevex.nimo.utils.RomUtil
import com.xiaomi.mipush.sdk.MiPushMessage

sealed class Push<T>(val type: Int) {
    private object Mi: Push<MiPushMessage>(3) {
        override fun isAvailable() = FlavorManager.getFeature(IFlavorApi::class.java)?.getFlavorConfig()?.isPushEnabled() ?: false && RomUtil.isMiui()
        override fun createService() = MiPushService()
    }

    private object Huawei: Push<com.huawei.hms.push.RemoteMessage>(2) {
        override fun isAvailable() = FlavorManager.getFeature(IFlavorApi::class.java)?.getFlavorConfig()?.isThirdLoginEnabled() == true && RomUtil.isHuaweiEmui9Plus()

        override fun createService() = HuaweiPushService()
    }

    private object Firebase: Push<RemoteMessage>(1) {
        override fun isAvailable(): Boolean =
                try {
                    val result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(AppProvider.getContext())
                    // Play services status codes that rule out Firebase push
                    result != 3 && result != 9 && result != 1 && result != 13
                } catch (e: Exception) {
                    // An exception thrown by the Play services check is logged and treated as
                    // unavailable.
                    e.printStackTrace()
                    false
                }

        override fun createService() = FirebasePushService()
    }

    private object Oppo: Push<DataMessage>(4) {
        override fun isAvailable() = FlavorManager.getFeature(IFlavorApi::class.java).run { this?.getFlavorConfig()?.isPayEnabled() == true && HeytapPushManager.isSupportPush(AppProvider.getContext())}

        override fun createService() = OppoPushService()
    }

    abstract fun isAvailable(): Boolean

    protected abstract fun createService():PushService<T>

    /**
     * Each call builds a fresh service; nothing is cached.
     */
    fun getService():PushService<T> = createService()


    companion object {
        val isLite: Boolean

        val pushPriority:Int

        // isLite is true only when buildFlavor equals "lite", which gives pushPriority 6; a
        // missing config or any other flavor gives 1.
        init {
            val flavorConfig = FlavorManager.getFlavorConfig()
            isLite = flavorConfig?.buildFlavor == "lite"
            pushPriority = if (isLite) 6 else 1
        }

        fun availablePushes():List<Push<*>> = when {
            // The Oppo branch adds Firebase without running Firebase.isAvailable().
            Oppo.isAvailable() -> listOf(Firebase,Oppo)
            Mi.isAvailable() -> listOf(Mi)
            Huawei.isAvailable() -> listOf(Huawei)
            Firebase.isAvailable() -> listOf(Firebase)
            else -> emptyList()
        }
    }
}
