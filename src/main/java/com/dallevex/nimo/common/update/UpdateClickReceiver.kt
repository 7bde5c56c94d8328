/*
 * Handles the broadcast sent when the user taps the update-downloaded notification by asking the
 * Play in-app update library to complete the pending update. The receiver reaches the manager
 * through a custom Lazy whose value builds a new manager from the application context on each
 * access.
 */
package com.dallevex.nimo.common.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dallevex.nimo.provider.AppProvider

class UpdateClickReceiver : BroadcastReceiver() {

    private val updateManagerLazy = createAppUpdateManager()

    private val updateManager: AppUpdateManager
        get() = updateManagerLazy.value

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("UpdateHandle", "update notification received")
        // Nothing in the intent is read; the call depends only on a downloaded flexible update
        // being pending in the library.
        updateManager.completeUpdate()
    }

    // Each read of value creates a fresh manager and remembers the last one for isInitialized()
    private fun createAppUpdateManager(): Lazy<AppUpdateManager> {
        return object : Lazy<AppUpdateManager> {
            private var appUpdateManager: AppUpdateManager? = null

            override val value: AppUpdateManager
                get() = createManager()

            override fun isInitialized(): Boolean = appUpdateManager != null

            fun createManager(): AppUpdateManager = AppUpdateManagerFactory.create(AppProvider.getApplicationContext()).also {
                appUpdateManager = it
            }
        }
    }
}
