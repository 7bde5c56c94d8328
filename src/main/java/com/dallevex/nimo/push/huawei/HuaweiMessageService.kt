/*
 * Receives HMS push callbacks: a non-null message is dispatched as received under 2, while new
 * tokens and token errors go to PushTokenService, an error being sent as a null token plus the
 * exception message.
 */
package com.dallevex.nimo.push.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService

/**
 * 华为推送服务
 *
 */
class HuaweiMessageService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        message?.let {
            PushServiceManager.dispatchMessageReceived(2, true, it)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        PushTokenService.sendTokenResult(this, 2, token)
    }

    override fun onTokenError(exception: Exception?) {
        super.onTokenError(exception)
        PushTokenService.sendTokenResult(this, 2, null, exception?.message)
    }

}
