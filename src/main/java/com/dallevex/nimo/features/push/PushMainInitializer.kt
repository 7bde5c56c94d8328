/*
 * Hooks push handling into startup as an Initializer and a LoginStateObserver. init registers this
 * object for bus events and adds NotificationManager listeners for PushMessage payloads and plain
 * String payloads. createTasks supplies one task that starts PushServiceManager with
 * PushNotificationManager as its listener. Login state changes and language changes are then
 * forwarded to PushServiceManager as app-state codes, and login changes also stop or restart
 * PushNoticeUtil.
 */
package com.dallevex.nimo.features.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.notification.NotificationListener
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.common.websocket.PushNoticeUtil
import com.dallevex.nimo.event.OnLanguageChangedEvent
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.initializer.InitExecutorService
import com.dallevex.nimo.initializer.Initializer
import com.dallevex.nimo.initializer.InitializerTask
import com.dallevex.nimo.login.LoginStateObserver
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.router.PageFly

import java.util.Collections

import org.greenrobot.eventbus.Subscribe

class PushMainInitializer(parent: Initializer) : Initializer(parent), LoginStateObserver {

    override fun init(context: Context?, service: InitExecutorService?) {
        super.init(context, service)
        EventBusManager.register(this)

        // Listeners are keyed by payload class. This one forwards PushMessage data to
        // PushServiceManager as a click, keyed by the message's pushType, and ignores the
        // Notification callback.
        NotificationManager.register(PushMessage::class, object : NotificationListener<PushMessage> {

            override fun onNotification(notification: Notification) {
            }

            override fun onData(data: PushMessage) {
                PushServiceManager.dispatchMessageClicked(data.pushType, data)
            }
        })
        NotificationManager.register(String::class, object : NotificationListener<String> {

            override fun onNotification(notification: Notification) {
            }

            override fun onData(data: String) {
                // A String payload is treated as an action URI. In the background it goes through
                // SplashActivity with messagetype "6" and CLEAR_TOP plus NEW_TASK flags; in the
                // foreground PageDispatcher launches it directly.
                if (MultiProcessDataSource.isBackground) {
                    val context = AppProvider.getContext()
                    PageFly.startPageWithArgsAndFlags(context, "com.dallevex.nimo.homepage.ui.activity.SplashActivity", Bundle().apply {
                        putString("messagetype", "6")
                        putString("action", data)
                    },Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                } else {
                    PageDispatcher.Builder()
                            .setContext(AppProvider.getContext())
                            .build()
                            .launchUri(Uri.parse(data))
                }
            }
        })
    }

    override fun createTasks(): MutableList<InitializerTask> {
        // singletonList is immutable, so a caller that adds tasks to this MutableList gets an
        // UnsupportedOperationException.
        return Collections.singletonList<InitializerTask>(createInitTask())
    }

    private fun createInitTask(): InitializerTask {
        val context = getContext()
        return object : InitializerTask(
                context,
                "pushInitTask") {
            override fun execute(context: Context?) {
                // The execute context must not be null, or !! throws. PushNotificationManager
                // fills both listener slots, and the main-process and push-process initialisations
                // both run inside this one task.
                PushServiceManager.initInMainProcess(context!!, PushNotificationManager, PushNotificationManager)
                PushServiceManager.initInPushProcess(PushNotificationManager)
            }
        }
    }

    /**
     * States 1 and 2 share one branch; any value other than 0, 1 or 2 matches no branch and
     * changes nothing.
     */
    override fun onLoginStateChanged(state: Int) {
        when (state) {
            0 -> {
                PushServiceManager.onAppStateChanged(3)
                PushNoticeUtil.getInstance().stop()
            }
            1,
            2 -> {
                PushNoticeUtil.getInstance().restart()
                PushNoticeUtil.getInstance().onLogged()
                PushServiceManager.onAppStateChanged(2)
            }
        }
    }

    /**
     * Delivered only after init has registered this object with EventBusManager; every language
     * change reports app state 4.
     */
    @Subscribe
    fun onLanguageChanged(event: OnLanguageChangedEvent) {
        PushServiceManager.onAppStateChanged(4)
    }
}
