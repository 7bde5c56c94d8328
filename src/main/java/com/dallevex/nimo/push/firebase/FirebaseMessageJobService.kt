/*
 * Runs forwarded Firebase intents as queued work and acts as the dispatcher's receiver while the
 * service instance is alive. onCreate registers it before any work is handled and onDestroy clears
 * it, so callbacks reach this instance only during its lifetime. Received messages go to
 * PushServiceManager and new tokens to PushTokenService, and the other events are ignored.
 */
package com.dallevex.nimo.push.firebase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.PushTokenService
import com.dallevex.nimo.utils.LogUtil

class FirebaseMessageJobService : JobIntentService(), FirebaseMessageDispatcher.MessageDispatchReceiver {


    companion object {

        /**
         * Fixed job id shared by every enqueue to this service.
         */
        private const val JOB_ID = 1001

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, FirebaseMessageJobService::class.java, JOB_ID, intent)
        }
    }

    override fun onCreate() {
        // Registered before super.onCreate, so it is in place before onHandleWork runs.
        FirebaseMessageDispatcher.instance.receiver = this
        super.onCreate()
    }

    override fun onDestroy() {
        FirebaseMessageDispatcher.instance.receiver = null
        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {
        FirebaseMessageDispatcher.instance.dispatch(this, intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // push type 1 is Firebase
        PushServiceManager.dispatchMessageReceived(1, true, message)
        LogUtil.debug("push_log", "firebase message received: ${message.data}")
    }

    override fun onDeletedMessages() {

    }

    override fun onMessageSent(messageId: String) {

    }

    override fun onSendError(messageId: String, exception: Exception) {

    }

    override fun onNewToken(context: Context, token: String?) {
        // A null token is dropped instead of being reported as an error result.
        if (token != null) {
            PushTokenService.sendTokenResult(context, 1, token)
        }
    }

    override fun onNotificationOpened(context: Context, data: Bundle) {

    }

    override fun onNotificationDismissed(context: Context, data: Bundle) {

    }
}
