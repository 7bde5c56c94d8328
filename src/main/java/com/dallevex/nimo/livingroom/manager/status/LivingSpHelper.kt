/*
 * Caches the screen display mode from "preference_setting" once, when the lazily built single
 * instance is constructed. saveDisplayMode writes through to the store, and both checks read only
 * the cached value.
 */
package com.dallevex.nimo.livingroom.manager.status

import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 * @Description: 直播间的sp信息
 */
class LivingSpHelper private constructor() {
    companion object {
        private const val KEY_DISPLAY_MODE = "key_screen_display_mode"
        private const val PREF_SETTING_NAME = "preference_setting"

        @JvmStatic
        val instance: LivingSpHelper
            get() = SingletonHolder.getHelper()
    }

    private object SingletonHolder {
        private val HELPER = LivingSpHelper()
        fun getHelper(): LivingSpHelper {
            return HELPER
        }
    }

    /**
     * 默认模式 1,   满屏 2
     */
    var displayMode: Int = 0
        private set

    init {
        loadDisplayMode()
    }
    
    private fun loadDisplayMode() {
        displayMode = SharedPreferenceManager.getInt(PREF_SETTING_NAME, KEY_DISPLAY_MODE, 1)
    }

    fun saveDisplayMode(value: Int) {
        displayMode = value
        SharedPreferenceManager.putInt(PREF_SETTING_NAME, KEY_DISPLAY_MODE, displayMode)
    }

    /**
     * Removing the key instead of writing 1 means a later load also falls back to 1, so the cache
     * and the next load agree.
     */
    fun resetDisplayMode() {
        displayMode = 1
        SharedPreferenceManager.remove(PREF_SETTING_NAME, KEY_DISPLAY_MODE)

    }

    fun isDisplayModeFull(): Boolean {
        return displayMode == 2
    }

    fun isDisplayModeDefault(): Boolean{
        return displayMode == 1
    }

}
