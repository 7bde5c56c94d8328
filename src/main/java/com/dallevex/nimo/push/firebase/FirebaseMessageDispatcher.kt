/*
 * Routes intents from Firebase Cloud Messaging to one registered receiver. dispatch first turns a
 * base64 raw-data extra into bytes, then branches: an intent wrapping another intent is a
 * notification open or dismiss, receive and direct-boot actions are data messages, and the
 * new-token action carries a token. Data messages must pass a duplicate check on their message id
 * before their message_type selects the callback. The singleton holds the receiver and the
 * recent-id queue, so all callers share them, and while receiver is null every callback is
 * skipped.
 */
package com.dallevex.nimo.push.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageDispatcher private constructor() {

    companion object {

        /**
         * Built on first access; SYNCHRONIZED ensures concurrent first calls create only one
         * instance.
         */
        @JvmStatic
        val instance: FirebaseMessageDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FirebaseMessageDispatcher() }
    }

    interface MessageDispatchReceiver {
        fun onMessageReceived(message: RemoteMessage)
        fun onDeletedMessages()
        fun onMessageSent(messageId: String)
        fun onSendError(messageId: String, exception: Exception)
        fun onNewToken(context: Context, token: String?)
        fun onNotificationOpened(context: Context, data: Bundle)
        fun onNotificationDismissed(context: Context, data: Bundle)
    }

    val c2dmReceiveAction = "com.google.android.c2dm.intent.RECEIVE"

    val directBootAction = "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"

    val newTokenAction = "com.google.firebase.messaging.NEW_TOKEN"

    val rawDataKey = "rawData"

    val gcmRawDataKey = "gcm.rawData64"

    val tokenKey = "token"

    private val maxMessageIds = 10

    /**
     * Holds up to the last ten message ids, oldest first; checkDuplicate evicts the oldest when
     * the queue is full.
     */
    private val receivedMessageIds = ArrayDeque<String>(10)

    /**
     * Set and cleared by the job service's lifecycle; null means events are dropped after any
     * logging.
     */
    var receiver: MessageDispatchReceiver? = null

    private fun dispatchMessage(message: RemoteMessage) {
        receiver?.onMessageReceived(message)
    }

    private fun dispatchDeletedMessages() {
        receiver?.onDeletedMessages()
    }

    private fun dispatchMessageSent(messageId: String) {
        receiver?.onMessageSent(messageId)
    }

    private fun dispatchSendError(messageId: String, e: Exception) {
        receiver?.onSendError(messageId, e)
    }

    private fun dispatchNewToken(context: Context, token: String?) {
        receiver?.onNewToken(context, token)
    }

    private fun dispatchNotificationOpened(context: Context, data: Bundle) {
        receiver?.onNotificationOpened(context, data)
    }

    private fun dispatchNotificationDismissed(context: Context, data: Bundle) {
        receiver?.onNotificationDismissed(context, data)
    }

    fun dispatch(context: Context, intent: Intent) {
        // Replace the base64 raw data extra with its decoded bytes.
        val potentialBase64RawData = intent.getStringExtra(gcmRawDataKey)
        if (potentialBase64RawData != null) {
            // The decoded bytes go under rawData and the base64 extra is removed, so the extras
            // later wrapped in a RemoteMessage carry bytes. Invalid base64 makes Base64.decode
            // throw IllegalArgumentException, which nothing here catches.
            intent.putExtra(rawDataKey, Base64.decode(potentialBase64RawData, Base64.DEFAULT))
            intent.removeExtra(gcmRawDataKey)
        }

        // The wrapped-intent check runs first, so a notification event is never handled as a data
        // message even when its action matches.
        val wrappedIntent = intent.getParcelableExtra<Parcelable>("wrapped_intent") as? Intent
        if (wrappedIntent != null) {
            handleNotificationAction(context, wrappedIntent)
        } else if (intent.action == c2dmReceiveAction || intent.action == directBootAction) {
            processDataMessage(intent)
        } else if (intent.action == newTokenAction) {
            dispatchNewToken(context, intent.getStringExtra(tokenKey))
        } else {
            Log.d("push_log", "Unknown intent action: ${intent.action}")
        }
    }

    private fun handleNotificationAction(context: Context, intent: Intent) {
        // Process notification open or dismiss event and dispatch to appropriate callback.
        val wrappedIntent = intent.getParcelableExtra<PendingIntent?>("pending_intent")
        // The notification's own pending intent is fired before the callbacks; a canceled one is
        // only logged and handling continues.
        if (wrappedIntent != null) {
            try {
                wrappedIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                Log.e("push_log", "Notification pending intent canceled")
            }

        }
        var dataBundle = intent.extras
        if (dataBundle != null) {
            // The pending intent is stripped so callbacks see only the payload, and a missing
            // extras bundle becomes an empty one rather than null.
            dataBundle.remove("pending_intent")
        } else {
            dataBundle = Bundle()
        }
        if (intent.action == "com.google.firebase.messaging.NOTIFICATION_OPEN") {
            dispatchNotificationOpened(context, dataBundle)
        } else if (intent.action == "com.google.firebase.messaging.NOTIFICATION_DISMISS") {
            dispatchNotificationDismissed(context, dataBundle)
        } else {
            Log.e("push_log", "Unknown notification action")
        }
    }

    private fun processDataMessage(intent: Intent) {
        var messageId: String? = intent.getStringExtra("google.message_id")
        // A message without an id is never counted as a duplicate, so it is always handled.
        val isDuplicate = checkDuplicate(messageId);
        if (!isDuplicate) {
            handleMessageType(intent)
        }
    }

    private fun handleMessageType(intent: Intent) {
        var messageType: String? = intent.getStringExtra("message_type")
        // A missing message_type is treated as an ordinary gcm data message.
        if (messageType == null) {
            messageType = "gcm"
        }
        when (messageType) {
            "gcm" -> {
                // Log the notification received analytics event.
                MessagingAnalytics.logNotificationReceived(intent)
                dispatchRemoteMessage(intent)
            }
            "deleted_messages" -> dispatchDeletedMessages()
            "send_event" -> {
                val messageId = intent.getStringExtra("google.message_id")
                // A missing id is passed on as "-1".
                dispatchMessageSent(messageId ?: "-1")
            }
            "send_error" -> dispatchSendError(
                getMessageId(intent),
                Exception("Firebase send error")
            )
            else -> Log.w("push_log", "Received message with unknown type: $messageType")
        }
    }

    /**
     * Returns true only for an id already in the queue. Example: after ids a1 to a10 arrive, a11
     * evicts a1 and is added, so a repeated a5 is a duplicate but a repeated a1 counts as new.
     * Empty or null ids are logged and return false without being stored.
     */
    private fun checkDuplicate(messageId: String?): Boolean {
        if (TextUtils.isEmpty(messageId)) {
            Log.d("push_log", "Firebase messageId is empty")
        } else {
            messageId?.let {
                if (receivedMessageIds.contains(messageId)) {
                    Log.d("push_log", "Firebase Received duplicate message: $messageId")
                    return true
                }
                if (receivedMessageIds.size >= maxMessageIds) {
                    receivedMessageIds.removeFirst()
                }
                receivedMessageIds.add(messageId)
            }
        }
        return false
    }

    private fun dispatchRemoteMessage(intent: Intent) {
        val data: Bundle? = intent.extras
        // Without extras no RemoteMessage is built and the receiver is not called.
        if (data != null) {
            dispatchMessage(RemoteMessage(data))
        }
    }

    /**
     * Prefers google.message_id, then message_id, and returns "-1" when both are absent, so the
     * result is never null.
     */
    private fun getMessageId(intent: Intent): String {
        var messageId: String? = intent.getStringExtra("google.message_id")
        if (messageId == null) {
            messageId = intent.getStringExtra("message_id")
        }
        return messageId ?: "-1"
    }

}
