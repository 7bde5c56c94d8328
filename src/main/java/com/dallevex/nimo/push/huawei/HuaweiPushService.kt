/*
 * Registers the device with Huawei push and reports the result to a RegisterResultCallback,
 * passing 2 with every report. The converter factory creates a new HuaweiMessageConverter on each
 * call, and getServiceName returns the value loadRegisteredToken gives for 2.
 */
package com.dallevex.nimo.push.huawei

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant
import com.dallevex.nimo.push.utils.loadRegisteredToken

/**
 * HUAWEI Push Service
 *
 */
class HuaweiPushService : PushService<RemoteMessage>() {

    override fun getServiceName(): String {
        return loadRegisteredToken(2)
    }

    override fun createConverterFactory(): PushMessageConverter.Factory<RemoteMessage> {
        return object : PushMessageConverter.Factory<RemoteMessage> {
            override fun createConverter(): PushMessageConverter<RemoteMessage> {
                return HuaweiMessageConverter()
            }
        }
    }

    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        try {
            val instance = HmsInstanceId.getInstance(context)
            // Unlike the Firebase path, this call returns the token directly, so the callback
            // fires before register returns.
            val token = instance.getToken(
                PushConstant.huaweiPushAppId,
                "HCM"
            )

            // A null or empty token counts as a failure.
            if (!token.isNullOrEmpty()) {
                resultCallback.onRegisterSuccess(2, token)
            } else {
                resultCallback.onRegisterFailure(
                    2,
                    "token is null or empty}"
                )
            }
        } catch (e: Exception) {
            // Any exception from getInstance or getToken becomes a failure carrying its message.
            resultCallback.onRegisterFailure(2, "exception occur: ${e.message}")
        }
    }
}
