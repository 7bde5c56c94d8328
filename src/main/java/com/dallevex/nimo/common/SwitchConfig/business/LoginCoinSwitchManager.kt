/*
 * Keeps login-coin entry state in one shared instance. Callers set switchState, url and
 * mePageState, then ask whether the entry is available, whether the daily check is due, and which
 * URL to open. The origin labels in that URL live in the companion object and can be replaced
 * through its setters.
 */
package com.dallevex.nimo.common.SwitchConfig.business

import android.text.TextUtils
import com.dallevex.nimo.utils.SharedPreferenceManager

class LoginCoinSwitchManager private constructor() {
    var switchState = 0
    var url: String? = null
    var lastShowTime: Long = 0
    var mePageState = 0

    fun isEntryAvailable(): Boolean {
        // Requires switchState to be exactly 1 and url to be neither null nor empty.
        return switchState == 1 && !TextUtils.isEmpty(url)
    }

    fun isLoginCoinDue(): Boolean {
        val ts = SharedPreferenceManager.getLong(
            "home_preference", "login_coin_ts", 0L)
        // The check is due once more than 86,400,000 ms (24 hours) have passed since the stored
        // login_coin_ts. With nothing stored, the default of 0 makes it due at once.
        return System.currentTimeMillis() - ts>24*60*60*1000
    }

    fun isMePageOpen(): Boolean {
        return mePageState == 1
    }

    fun buildUrl(isBottomTabShow: Boolean): String? {
        // Uses the bottom-tab label when isBottomTabShow is true, otherwise the me-page label. For
        // example, url "a" gives "a?_origin=" followed by the label. A null url is written as
        // "null" by the string template.
        return if (isBottomTabShow) "$url?_origin=$bottomTabGuideIcon" else "$url?_origin=$mePageGuideIcon"
    }

    companion object {
        /**
         * Created eagerly with the class, and getInstance returns this same object, so its fields
         * are shared by all callers.
         */
        private val instance = LoginCoinSwitchManager()
        private var bottomTabGuideIcon = "bottome_tab_lottery_guide_icon"
        private var mePageGuideIcon = "me_page_lottery_guide_icon"
        fun getInstance(): LoginCoinSwitchManager {
            return instance
        }

        fun setBottomTabGuideIcon(url: String) {
            bottomTabGuideIcon = url
        }

        fun getBottomTabGuideIcon(): String {
            return bottomTabGuideIcon
        }

        fun setMePageGuideIcon(url: String) {
            mePageGuideIcon = url
        }

        fun getMePageGuideIcon(): String {
            return mePageGuideIcon
        }
    }
}
