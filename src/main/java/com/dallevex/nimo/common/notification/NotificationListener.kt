/*
 * Receives posted notifications and dispatched data of one type T.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification

interface NotificationListener<T> {

    fun onNotification(notification: Notification)
    fun onData(data: T)
}
