/*
 * Keeps the room id and service type of the current room in global state and decides whether a
 * long toast may be shown for that room. setRoomInfo opens a 10-second window on a main-thread
 * handler when the type is positive. onServiceTypeSet shows a toast only if its string matches the
 * stored type while that window is open. Once a non-empty toast is shown, the state is cleared, so
 * at most one toast appears per setRoomInfo call.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * 自动上热门（上墙）弹框提醒
 *
 */
object LivingAutoPushManager {
    private var canToast = true
    private var roomId: Long = 0
    private var serviceType: Int = 0

    fun getRoomId(): Long {
        return roomId
    }

    /**
     * Changes only the id; the service type and the toast window stay as they were.
     */
    fun setRoomId(roomId: Long) {
        LivingAutoPushManager.roomId = roomId
    }
    /**
     * Bound to the main looper, so the closing callback runs on the main thread whatever thread
     * calls setRoomInfo.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setRoomInfo(roomId: Long, serviceType: Int) {
        this.roomId = roomId
        this.serviceType = serviceType

        // 仅在设置后的10秒内允许提示
        canToast = serviceType > 0
        if (canToast) {
            // Closes the toast window 10000 ms after setRoomInfo. Earlier posted callbacks are
            // removed first.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                canToast = false
            }, 10000)
        }else{
            // A zero or negative type cancels any pending close, since the window is already shut.
            mainHandler.removeCallbacksAndMessages(null)
        }
        LogUtil.d("dev-push", "setRoomInfo=$roomId,serviceType=$serviceType,canToast=$canToast")
    }

    fun resetIfRoomChanged(roomId: Long) {
        // Resets when the id differs from the stored one or is not positive, so
        // resetIfRoomChanged(0) always resets.
        if (roomId != this.roomId || roomId <= 0) {
            canToast = false
            setRoomInfo(0, 0)
        }
    }

    fun isType41(): Boolean {
        return serviceType == "41".toInt()
    }

    fun isType42(): Boolean {
        return serviceType == "42".toInt()
    }

    fun isType43(): Boolean {
        return serviceType == "43".toInt()
    }

    fun isType44(): Boolean {
        return serviceType == "44".toInt()
    }

    fun onServiceTypeSet(serviceTypeString: String) {
        // String.toInt throws NumberFormatException on non-numeric input.
        if (serviceTypeString.toInt() == serviceType) {
            showServiceToast()
        }
    }

    /**
     * 按当前服务类型弹出提示
     */
    private fun showServiceToast() {
        if (!canToast) return
        // Only 42, 43 and 44 produce text; 41 or any other type gives "", which shows nothing and
        // skips the reset.
        val text = when (serviceType.toString()) {
            "42" -> ResourceUtils.getString(R.string.auto_toast1)
            "43" -> ResourceUtils.getString(R.string.auto_toast2)
            "44" -> ResourceUtils.getString(R.string.auto_toast3)
            else -> ""
        }
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showText(text, Toast.LENGTH_LONG)
            // Passing 0 forces setRoomInfo(0, 0), which turns canToast off and cancels the pending
            // close.
            resetIfRoomChanged(0)
        }
    }

    /**
     * Whether the current room came in through an auto push (a service type was set for it).
     */
    fun isAutoPushEnabled(): Boolean {
        return serviceType > 0
    }

    /**
     * Time of the box gift that the auto push room offers; 0 once its history has been fetched.
     */
    var boxGiftTime: Long = 0
        private set

    fun updateBoxGiftTime(time: Long) {
        boxGiftTime = time
    }
}
