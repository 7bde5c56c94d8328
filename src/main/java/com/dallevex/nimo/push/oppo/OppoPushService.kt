/*
 * Plugs Heytap push into the shared PushService for push type 4. Registration starts the SDK and
 * passes its result to the given callback. Incoming DataMessages are converted through the
 * factory's OppoMessageConverter. The service name is the SDK's current register ID, or the token
 * last saved for type 4.
 */
package com.dallevex.nimo.push.oppo

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.model.PushConstant
import com.dallevex.nimo.push.utils.loadRegisteredToken
import com.dallevex.nimo.push.utils.logTag
import com.dallevex.nimo.utils.LogUtil

class OppoPushService : PushService<DataMessage>() {

    /**
     * When the SDK gives no register ID, the value falls back to the token stored by
     * saveRegisteredToken for type 4; this is an empty string if none was stored.
     */
    override fun getServiceName(): String = HeytapPushManager.getRegisterID() ?: loadRegisteredToken(4)

    override fun createConverterFactory(): PushMessageConverter.Factory<DataMessage> {
        return object : PushMessageConverter.Factory<DataMessage> {
            /**
             * Each call builds a new converter; no instance is shared.
             */
            override fun createConverter(): PushMessageConverter<DataMessage> {
                return OppoMessageConverter()
            }

        }
    }

    override fun register(context: Context, resultCallback: RegisterResultCallback) {
        val register: () -> Unit = {
            HeytapPushManager.init(context, true)
            HeytapPushManager.register(context, PushConstant.oppoPushAppKey, PushConstant.oppoPushAppSecret,
                object : ICallBackResultService {
                    override fun onRegister(code: Int, token: String?) {
                        // Success needs both result code 0 and a non-empty token. Any other code,
                        // or a null or empty token, is reported as a failure that carries the
                        // code.
                        if (code == 0 && !token.isNullOrEmpty()) {
                            resultCallback.onRegisterSuccess(4, token)
                        } else {
                            resultCallback.onRegisterFailure(4, "register failed code: $code or token is empty")
                        }
                    }

                    // Errors are only logged; resultCallback is not called from here.
                    override fun onError(code: Int, message: String?) {
                        LogUtil.debug(logTag, "on error: ${message ?: " error"}")
                    }

                    // The status, push-time and unregister callbacks are ignored.
                    override fun onGetNotificationStatus(code: Int, status: Int) = Unit

                    override fun onGetPushStatus(code: Int, status: Int) = Unit

                    override fun onSetPushTime(code: Int, time: String?) = Unit

                    override fun onUnRegister(code: Int) = Unit
                })
        }

        // The Heytap SDK is set up on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.invoke()
        } else {
            // Off the main thread, the work is posted to the main looper, so register returns
            // before registration has begun.
            Handler(Looper.getMainLooper()).post { register.invoke() }
        }
    }
}
