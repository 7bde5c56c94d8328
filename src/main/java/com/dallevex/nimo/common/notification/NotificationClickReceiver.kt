/*
 * Wraps click data into a broadcast PendingIntent aimed at this receiver, and when that broadcast
 * arrives it reads the data back and passes it to NotificationManager.dispatchData. Both factory
 * methods go through createPendingIntentFor, which stores the data under the key "data".
 */
package com.dallevex.nimo.common.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.dallevex.nimo.utils.LogUtil
import java.io.Serializable

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Gives null when the extra is missing or is not Serializable, and in that case nothing is
        // dispatched.
        var data = intent?.getSerializableExtra("data")
        LogUtil.debug("NotificationClickReceiver", "notification clicked received: " + (data ?: "data empty"))
        data?.let {
            NotificationManager.dispatchData(it)
        }
    }

    companion object {
        fun createPendingIntentSerializable(context: Context, data: Serializable?): PendingIntent {
            return createPendingIntentFor(context, data)
        }

        fun createPendingIntentParcelable(context: Context, data: Parcelable?): PendingIntent{
           return  createPendingIntentFor(context, data)
        }

       /**
        * Data that is neither Serializable nor Parcelable, null included, is left out, so the
        * intent carries no extra.
        */
       private fun <T> createPendingIntentFor(context: Context, data: T) : PendingIntent {
            val intent = Intent(context, NotificationClickReceiver::class.java)
            if (data is Serializable) {
                intent.putExtra("data", data)
            } else if (data is Parcelable) {
                intent.putExtra("data", data)
            }

            // The request code is the current time cut down to an Int, so intents made in
            // different milliseconds get separate PendingIntents and FLAG_UPDATE_CURRENT does not
            // overwrite an earlier one's data; FLAG_IMMUTABLE exists from Android 6.0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                        context,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                        context,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

}
