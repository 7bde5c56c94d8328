/*
 * Handles Firebase messages and token updates directly inside a FirebaseMessagingService. Each
 * message goes to PushServiceManager as push type 1 with true as the second argument, and each new
 * token is queued to PushTokenService.
 */
package com.dallevex.nimo.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService
import com.dallevex.nimo.utils.LogUtil

class FirebaseMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // push type 1 is Firebase
        PushServiceManager.dispatchMessageReceived(1, true, message)
        LogUtil.debug("push_log", "firebase message received: ${message.data}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token parameter is non-null here, so every new token is forwarded without a null
        // check.
        PushTokenService.sendTokenResult(this, 1, token)
    }
}
