/*
 * Registers the device with Firebase Cloud Messaging and reports the result to a
 * RegisterResultCallback, passing 1 with every report. register starts an asynchronous token
 * request, and onTokenComplete later turns the finished task into exactly one success or failure
 * call. The converter factory builds a fresh FirebaseMessageConverter for each request.
 */
package com.dallevex.nimo.push.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.RegisterResultCallback
import com.dallevex.nimo.push.utils.loadRegisteredToken

/**
 * FireBaseService
 *
 */
class FirebasePushService : PushService<RemoteMessage>() {

    public override fun getServiceName(): String {
        return loadRegisteredToken(1)
    }

    override fun createConverterFactory(): PushMessageConverter.Factory<RemoteMessage> {
        return object : PushMessageConverter.Factory<RemoteMessage> {
            override fun createConverter(): PushMessageConverter<RemoteMessage> {
                return FirebaseMessageConverter()
            }
        }
    }

    public override fun register(context: Context, resultCallback: RegisterResultCallback) {
        try {
            val token = FirebaseMessaging.getInstance().getToken()
            // getToken returns a Task at once and the token arrives later in this listener, so
            // register returns before the callback fires.
            token.addOnCompleteListener { task -> onTokenComplete(resultCallback, task) }
        } catch (e: Exception) {
            // Only errors raised while starting the request land here; a task that fails later is
            // reported by onTokenComplete.
            resultCallback.onRegisterFailure(1, "exception occur: ${e.message}")
        }
    }

    private fun onTokenComplete(resultCallback: RegisterResultCallback, task: Task<String?>) {
        if (task.isSuccessful) {
            // A null result becomes "", so null and empty tokens both take the failure branch.
            val token = task.result ?: ""
            if (token.isNotEmpty()) {
                resultCallback.onRegisterSuccess(1, token)
            } else {
                resultCallback.onRegisterFailure(
                    1,
                    "token is empty"
                )
            }
        } else {
            val error = (task.exception?.message ?: "")
            resultCallback.onRegisterFailure(1, error)
        }
    }
}
