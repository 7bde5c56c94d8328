/*
 * Posts the notification shown when a flexible update has finished downloading; tapping it sends a
 * broadcast to UpdateClickReceiver, which completes the install. It makes sure the channel exists
 * on Android O and later and picks a bundled sound, falling back to the system default. It then
 * wraps an explicit intent for the receiver in a PendingIntent and posts the built notification.
 */
package com.dallevex.nimo.common.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dallevex.nimo.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils

class UpdateNotificationHandle {
    fun showUpdateNotification() {
        val notificationManager = NotificationManagerCompat.from(AppProvider.getApplicationContext())

        val channelId =
            ResourceUtils.getString(R.string.default_notification_channel_id)
        val name = "NimoPushChannel"
        // Channels exist only from Android O; creating a channel whose id already exists keeps the
        // user's existing settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        var defaultSoundUri: Uri
        // The system notification sound is used only if building or parsing the resource URI
        // throws.
        defaultSoundUri = try {
            Uri.parse(
                "android.resource://" + AppProvider.getPackageName2() + "/" + R.raw.notification_default_cwm
            )
        } catch (e: Exception) {
            e.printStackTrace()
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        val intent = Intent()
        // An explicit component, so the broadcast is delivered only to UpdateClickReceiver.
        intent.component = ComponentName(AppProvider.getApplicationContext(), UpdateClickReceiver::class.java)
        // FLAG_IMMUTABLE exists only from API 23, hence the split. The request code is the current
        // time truncated to Int, so FLAG_UPDATE_CURRENT replaces an earlier PendingIntent only
        // when two truncated times coincide.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                AppProvider.getApplicationContext(),
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                AppProvider.getApplicationContext(),
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        NotificationCompat.Builder(
            AppProvider.getApplicationContext(),
            channelId
        ).apply {
            setContentTitle(ResourceUtils.getString(R.string.common_update_downloaded))
            setContentText(ResourceUtils.getString(R.string.common_click_to_upgrade))
            setSmallIcon(R.drawable.small_push_logo)
            setColor(Color.parseColor("#a100ff"))
            setSound(defaultSoundUri)
            setWhen(System.currentTimeMillis())
            setOngoing(true)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_HIGH
        }.also { builder ->
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        }
    }
}
