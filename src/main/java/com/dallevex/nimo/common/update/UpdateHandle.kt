/*
 * Decides whether to offer a Play in-app update and launches the update flow, reporting the
 * outcome through the boolean callback. A subclass picks the update type and supplies two gates:
 * isNotifyEnabled reads dynamic config, and isTimeToShow compares against the last show time kept
 * in shared preferences. startUpdateCheck queries update info asynchronously and applies those
 * gates before starting the flow. For flexible updates it also registers an InstallStateListener
 * that completes the install or posts a notification once the download finishes, keeping one
 * listener at a time in companion state. A crash flag in preferences gates immediate updates in
 * one config mode and is cleared whenever the update UI is shown.
 */
package com.dallevex.nimo.common.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 * Request code passed to startUpdateFlowForResult; handleActivityResult ignores results that carry
 * any other code.
 */
private const val UPDATE_REQUEST_CODE: Int = 1

sealed class UpdateHandle(
        private val activity: Activity,
        private val callback: (hasUpdate: Boolean) -> Unit) {

    /**
     * This state is shared by every UpdateHandle instance, so a newer flexible check replaces the
     * listener registered by an older one, even across activities.
     */
    companion object {
        /**
         * With no argument it records that a crash happened; ImmediateUpdateHandle reads this flag
         * when update_notify_status is 2.
         */
        @JvmStatic
        @JvmOverloads
        fun setCrashRecorded(has: Boolean = true) {
            SharedPreferenceManager.putBoolean("home_preference", "has_happened_crash", has)
        }

        @JvmStatic
        fun isCrashRecorded() : Boolean {
            return SharedPreferenceManager.getBoolean("home_preference", "has_happened_crash", false)
        }

        private fun clearCrashFlag() {
            setCrashRecorded(false)
        }

        /**
         * Last manager and listener pair registered by a flexible check, kept so the next check
         * can unregister it; the pair is only replaced, never reset to null.
         */
        private var registeredManager: AppUpdateManager? = null
        private var registeredListener: InstallStateListener? = null
    }

    /**
     * Must be forwarded from the activity's onActivityResult. The callback gets true only for
     * RESULT_OK, so a cancelled flow reports false after startUpdateCheck has already reported
     * true.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            callback.invoke((resultCode == Activity.RESULT_OK))
        }
    }

    abstract fun checkUpdate()

    /**
     * Before any activity result, every path invokes the callback once: false when checks are
     * disabled, the query fails, no suitable update exists, it is not yet time, or the flow cannot
     * start; true when the flow starts.
     */
    fun startUpdateCheck(type: Int) {
        LogUtil.debug("UpdateHandle","confirm need check ${if (type == AppUpdateType.FLEXIBLE) "flexible" else "immediate"} update first!")
        if (isNotifyEnabled()) {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(OnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(type))
                    || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // The stored time defaults to 0, so on the first check the elapsed time spans
                    // the whole epoch and any interval passes.
                    if (isTimeToShow(getLastShowTime())) {
                        if (appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, UPDATE_REQUEST_CODE)) {
                            callback.invoke(true)
                            // Stores now as the last show time; only FlexibleUpdateHandle uses it
                            // to space out prompts.
                            saveShowTime()
                            // update UI shown, so clear the crash flag
                            clearCrashFlag()
                            LogUtil.debug("UpdateHandle", "show app update ui")
                        } else {
                            callback.invoke(false)
                            LogUtil.debug("UpdateHandle", "no update")
                        }
                    } else {
                        callback.invoke(false)
                        LogUtil.debug("UpdateHandle", "no update")
                    }
                } else {
                    callback.invoke(false)
                    LogUtil.debug("UpdateHandle", "no update")
                }
            })
            appUpdateInfoTask.addOnFailureListener(OnFailureListener { e ->
                run {
                    callback.invoke(false)
                    LogUtil.debug("UpdateHandle", "failure")
                }
            })
            // Registered before the check result arrives, and replaced on every flexible check.
            if (type == AppUpdateType.FLEXIBLE) {
                // Unregisters the previous listener from the manager it was registered on, because
                // each check creates its own manager.
                registeredListener?.let { registeredManager?.unregisterListener(it) }
                val listener = InstallStateListener(appUpdateManager)
                registeredListener = listener
                registeredManager = appUpdateManager
                appUpdateManager.registerListener(listener)
            }
        }  else {
            callback.invoke(false)
            LogUtil.debug("UpdateHandle", "no need check update")
        }
    }

    private fun getLastShowTime() : Long {
        return SharedPreferenceManager.getLong("home_preference", "update_show_time", 0L)
    }

    private fun saveShowTime() {
        SharedPreferenceManager.putLong("home_preference", "update_show_time", System.currentTimeMillis())
    }

    protected abstract fun isTimeToShow(lastShowTime: Long): Boolean
    protected abstract fun isNotifyEnabled(): Boolean
    /**
     * A nested class rather than an inner one, so it holds no reference to the handle or its
     * activity, only the manager it needs to complete the install.
     */
    class InstallStateListener(private val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {

        /**
         * Created only when a download finishes while the app is in the foreground.
         */
        private val notificationHandle by lazy { UpdateNotificationHandle() }

        override fun onStateUpdate(state: InstallState) {
            when {
                state?.installStatus() == InstallStatus.DOWNLOADED -> {
                    LogUtil.debug("UpdateHandle", "update downloaded")
                    // In the background the install completes without asking; in the foreground
                    // the user confirms through the notification, whose tap reaches
                    // UpdateClickReceiver.
                    if (NiMoApplication.inBackground) {
                        LogUtil.debug("UpdateHandle", "app in background and install directly")
                        appUpdateManager.completeUpdate()
                    } else {
                        LogUtil.debug("UpdateHandle", "app in foreground and send a notification to let user confirm")
                        notificationHandle.showUpdateNotification()
                    }
                }
            }
        }
    }
    class FlexibleUpdateHandle(val activity: Activity, val callback: (hasUpdate: Boolean) -> Unit)
        : UpdateHandle(activity, callback) {

        override fun checkUpdate() {
            startUpdateCheck(AppUpdateType.FLEXIBLE)
        }

        /**
         * Flexible checks run only when update_notify_status is exactly 1; the default of -1
         * disables them.
         */
        override fun isNotifyEnabled(): Boolean {
            return DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 1
        }

        override fun isTimeToShow(lastShowTime: Long): Boolean {
            // Example: 3 days gives 259,200,000 ms, so a prompt shown 2 days ago blocks a new one
            // and one shown 4 days ago allows it. The default of 0 allows a prompt whenever any
            // time has passed.
            val intervalMillis = getIntervalMillis(DynamicConfigManager.getInstance().getInt("update_notify_interval_days", 0))
            return (System.currentTimeMillis() - lastShowTime) > intervalMillis
        }

        private fun getIntervalMillis(days: Int): Long {
            // The Long conversion comes first, so every multiplication runs in Long and large day
            // counts do not overflow Int.
            return days.toLong() * 24 * 60L * 60 * 1000
        }
    }

    class ImmediateUpdateHandle(activity: Activity, callback: (hasUpdate: Boolean) -> Unit) : UpdateHandle(activity, callback) {
        /**
         * Status 2 checks only after a recorded crash, status 3 always; any other value, including
         * the default of -1, disables immediate checks.
         */
        override fun isNotifyEnabled(): Boolean {
            return (DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 2
                    && isCrashRecorded())
                    || DynamicConfigManager.getInstance().getInt("update_notify_status", -1) == 3
        }

        override fun checkUpdate() {
            startUpdateCheck(AppUpdateType.IMMEDIATE)
        }

        /**
         * Immediate updates ignore the stored show time and may prompt on every check.
         */
        override fun isTimeToShow(lastShowTime: Long): Boolean {
            return true
        }
    }
}
