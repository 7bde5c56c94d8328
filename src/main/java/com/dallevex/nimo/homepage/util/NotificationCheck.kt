/*
 * Tracks whether the app's notification permission changes while the user is away, and reports
 * which screen sent them to the settings. snapshotPushPermission must run first to record the
 * current state and arm the check. reportPushPermissionChange then compares the state against that
 * record and sends an event if it differs. All state lives in the singleton's fields.
 */
package com.dallevex.nimo.homepage.util

import android.content.Context
import com.dallevex.nimo.data_track.datastats.DataTrackerManager

object NotificationCheck {
    /**
     * The last snapshot value; it starts as true until the first snapshot.
     */
    var notificationEnabled: Boolean = true

    /**
     * Set by a snapshot and cleared by a report; while it is false, reportPushPermissionChange
     * does nothing.
     */
    var pendingCheck: Boolean = false
    var settingFrom: String = NOTIFICATION_SETTING_FROM.fromOther

    @Retention(AnnotationRetention.RUNTIME)
    annotation class NOTIFICATION_SETTING_FROM {
        companion object {
            var fromHomepage: String = "homepage"
            var fromAfterFollow: String = "after_follow"
            var fromFollowPage: String = "follow_page"
            var fromMessagePage: String = "message_page"
            var fromNotificationSettings: String = "notification_settings"
            var fromOther: String = "other"
        }
    }

    fun updateSettingFrom(@NOTIFICATION_SETTING_FROM from: String) {
        // The source is recorded before the settings screen opens, so the next report is tagged
        // with it.
        settingFrom = from
        NotificationsUtils.openAppSettings()
    }

    // Reports a change of the notification permission since the last snapshot
    fun reportPushPermissionChange(context: Context) {
        if (pendingCheck) {
            val notificationEnabled = NotificationsUtils.areNotificationsEnabled(context)
            // The local value shadows the field, so the field is reached through this.
            if (this.notificationEnabled != notificationEnabled) {
                DataTrackerManager.getInstance().trackEventWithoutExtra(
                    if (notificationEnabled) "pushpermission_open" else "pushpermission_close",
                    hashMapOf("from" to settingFrom)
                )
            }
            // Both fields reset even when nothing changed, so a source is used for one check only.
            settingFrom = NOTIFICATION_SETTING_FROM.fromOther
            pendingCheck = false
        }
    }

    // Remembers the current notification permission for a later comparison
    fun snapshotPushPermission(context: Context) {
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(context)
        pendingCheck = true
    }
}
