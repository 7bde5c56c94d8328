/*
 * Xiaomi implementation of PushService. It reports the current registration id, supplies a factory
 * that creates a new MiMessageConverter on each call, and registers a token through MiPushClient.
 * Registration finishes later in the SDK callback, which passes the outcome to the caller's
 * RegisterResultCallback under push type 3.
 */
package com.dallevex.nimo.push.xiaomi

import android.content.Context
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant
import com.dallevex.nimo.push.utils.loadRegisteredToken
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage

class MiPushService : PushService<MiPushMessage>() {
    override fun getServiceName(): String {
        // Prefers the SDK's live registration id and falls back to the token stored for type 3
        // when the SDK returns null.
        return MiPushClient.getRegId(AppProvider.getContext()) ?: loadRegisteredToken(3)
    }

    override fun createConverterFactory(): PushMessageConverter.Factory<MiPushMessage> {
        return object : PushMessageConverter.Factory<MiPushMessage> {
            override fun createConverter(): PushMessageConverter<MiPushMessage> {
                return MiMessageConverter()
            }
        }
    }


    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        MiPushClient.registerToken(AppProvider.getContext(), PushConstant.miPushAppId, PushConstant.miPushAppKey, null) { result ->
            handleRegisterResult(resultCallback, result)
        }
    }

    private fun handleRegisterResult(resultCallback: RegisterResultCallback, result: MiPushClient.TokenResult) {
        // Even a zero code fails if the token is empty, and the callback then reports "register
        // failed with code: 0".
        if (result.resultCode != 0L || result.token == null || result.token!!.isEmpty()) {
            resultCallback.onRegisterFailure(3, "register failed with code: ${result.resultCode}")
        } else {
            resultCallback.onRegisterSuccess(3, result.token!!)
        }
    }
}
