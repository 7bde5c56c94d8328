/*
 * Posts a built notification under the given id: on Android 8.0 and later it first registers the
 * channel the notification names, then hands it to the system and updates the launcher badge.
 */
@file:JvmName("NotificationBuilderKt")

package com.dallevex.nimo.common.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.utils.PushMessageHelper

fun Notification.postNotification(id: Int) {
    val mNotificationManager = AppProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Re-creating a channel whose id already exists only updates its name, so doing this on
        // every post keeps the user's settings for that channel.
        mNotificationManager.createNotificationChannel(
                NotificationChannel(channelId, "NimoPushChannel", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    mNotificationManager.notify(id, this)
    PushMessageHelper.updateIconBadge(this)
}
