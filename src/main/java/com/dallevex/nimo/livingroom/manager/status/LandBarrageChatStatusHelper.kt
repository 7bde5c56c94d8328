/*
 * Keeps the landscape chat display settings in one shared instance. The chat mode and the barrage,
 * bubble and chat-room areas are read from the "preference_setting" store into volatile fields
 * when the instance is built or when reloadStatus runs. Each save method sets its field first and
 * then writes the store. The is* checks compare only those cached fields with the private
 * constants, so they reflect the last load or save. The auto-hide, semi-transparent, gift-banner
 * and guide flags bypass the cache and read the store on every call.
 */
package com.dallevex.nimo.livingroom.manager.status

import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 * @Description: 聊天状态
 */
class LandBarrageChatStatusHelper private constructor() {

    companion object {
        @JvmStatic
        val instance: LandBarrageChatStatusHelper
            get() = SingletonHolder.getHelper()

        private const val MODE_HIDE = 2//隐藏聊天的状态
        private const val MODE_SHOW = 1//显示聊天的状态
        private const val MODE_DEFAULT = 3//默认聊天状态

        private const val AREA_LEFT = 1//左边
        private const val AREA_RIGHT = 2//右边
    }

    //读取弹幕的状态值
    private var barrageStatus: Boolean = false
    /**
     * Holds MODE_SHOW, MODE_HIDE or MODE_DEFAULT once loaded. saveBarrageChatMode stores any Int
     * it is given, and for values outside 1 to 3 every mode check returns false.
     */
    @Volatile
    var barrageChatMode: Int = 0
        private set
    //气泡聊天状态
    @Volatile
    var chatBubbleArea: Int = 0
        private set
    //弹幕聊天聊天窗口状态
    @Volatile
    var chatRoomArea: Int = 0
        private set

    //弹幕聊天聊天窗口状态
    @Volatile
    var barrageArea: Int = 0
        private set


    /**
     * The holder object is initialised the first time instance is read, so the constructor and its
     * first reloadStatus run once, on that first read.
     */
    private object SingletonHolder {
        private val HELPER = LandBarrageChatStatusHelper()
        fun getHelper(): LandBarrageChatStatusHelper {
            return HELPER
        }
    }

    init {
        reloadStatus()
    }

    /**
     * barrageStatus must be read first because resolveBarrageChatMode consults it. Each loader
     * already assigns its own field, so the assignments here only repeat the same value.
     */
    fun reloadStatus() {
        barrageStatus = readBarrageStatusPref()
        barrageChatMode = resolveBarrageChatMode()
        barrageArea = loadBarrageArea()
        chatBubbleArea = loadChatBubbleArea()
        chatRoomArea = loadChatRoomArea()
    }

    fun isChatModeHidden(): Boolean = barrageChatMode == MODE_HIDE
    fun isChatModeVisible(): Boolean = barrageChatMode == MODE_SHOW
    fun isChatModeSpecial(): Boolean = barrageChatMode == MODE_DEFAULT
    /**
     * With nothing saved, the mode loads as MODE_DEFAULT and the room area as AREA_LEFT, so this
     * returns true on a fresh store and isTransparentBackground does too.
     */
    fun isSpecialRoomArea(): Boolean = barrageChatMode == MODE_DEFAULT && chatRoomArea == AREA_LEFT
    fun isBubbleAreaShown(): Boolean = barrageChatMode == MODE_HIDE && (chatBubbleArea == AREA_LEFT || chatBubbleArea == AREA_RIGHT)
    /**
     * The loaders turn a missing key into a non-zero area, so 0 here means a 0 was stored.
     */
    fun isBarrageAreaUnset(): Boolean = barrageArea == 0
    fun isBubbleAreaOne(): Boolean = barrageChatMode == MODE_HIDE && chatBubbleArea == AREA_LEFT

    /**
     * The landscape chat panel's settings. In chat-room mode with its window on, the panel lists
     * the chat on a transparent background (no bubbles); otherwise each line has its bubble.
     */
    fun isTransparentBackground(): Boolean = isSpecialRoomArea()

    /** The panel fades when no chat has come for a while (on unless set off). */
    fun isAutoHide(): Boolean = SharedPreferenceManager.getBoolean("preference_setting", "land_chat_auto_hide", true)

    /** The panel turns half transparent while the landscape controls show (on unless set off). */
    fun isSemiTransparent(): Boolean = SharedPreferenceManager.getBoolean("preference_setting", "land_chat_semi_transparent", true)

    /** The panel moves up over a gift banner (on unless set off). */
    fun isAvoidGiftBanner(): Boolean = SharedPreferenceManager.getBoolean("preference_setting", "land_chat_avoid_gift_banner", true)

    /**
     * The guide flags only ever go from false to true here; nothing in this class clears them.
     */
    fun markChatRoomGuideShown() {
        SharedPreferenceManager.putBoolean("preference_setting", "chat_room_guide_show", true)
    }

    fun isChatRoomGuideShown(): Boolean {
        return SharedPreferenceManager.getBoolean("preference_setting", "chat_room_guide_show", false)
    }

    fun markGuideAnimShown() {
        SharedPreferenceManager.putBoolean("preference_setting", "chat_room_guide_anim_show", true)
    }

    fun isGuideAnimShown(): Boolean {
        return SharedPreferenceManager.getBoolean("preference_setting", "chat_room_guide_anim_show", false)
    }

    private fun hasSavedChatMode(): Boolean {
        return SharedPreferenceManager.contains("preference_setting", "barrage_chat_mode")
    }

    fun saveBarrageChatMode(mode: Int) {
        barrageChatMode = mode
        SharedPreferenceManager.putInt("preference_setting", "barrage_chat_mode", mode)
    }

    fun saveBarrageArea(area: Int) {
        barrageArea = area
        SharedPreferenceManager.putInt("preference_setting", "barrage_area", barrageArea)
    }

    fun saveChatBubbleArea(area: Int) {
        chatBubbleArea = area
        SharedPreferenceManager.putInt("preference_setting", "chat_bubble_area", area)
    }

    fun saveChatRoomArea(area: Int) {
        chatRoomArea = area
        SharedPreferenceManager.putInt("preference_setting", "chat_room_area", area)
    }

    private fun loadChatRoomArea(): Int {
        chatRoomArea = SharedPreferenceManager.getInt("preference_setting", "chat_room_area", AREA_LEFT)
        return chatRoomArea
    }

    private fun loadChatBubbleArea(): Int {
        chatBubbleArea = SharedPreferenceManager.getInt("preference_setting", "chat_bubble_area", AREA_RIGHT)
        return chatBubbleArea
    }

    private fun loadBarrageArea(): Int {
        barrageArea = SharedPreferenceManager.getInt("preference_setting", "barrage_area", AREA_LEFT)
        return barrageArea
    }

    //解析聊天状态的模式
    private fun resolveBarrageChatMode(): Int {
        // MODE_SHOW comes only when no mode was ever saved and the living_preference store
        // contains a barrage_status key, whatever its value. For example, a fresh install with
        // neither key takes the else branch and gets MODE_DEFAULT (3).
        when {
            !hasSavedChatMode() && barrageStatus -> {
                //有barrageStatus状态并且返回的是isShow
                barrageChatMode = MODE_SHOW
            }
            else -> {
                barrageChatMode = fetchBarrageChatMode()
            }
        }
        return barrageChatMode
    }

    /**
     * Public, so any caller can re-read the stored mode and overwrite the cached one; a missing
     * key yields MODE_DEFAULT.
     */
    fun fetchBarrageChatMode(): Int {
        this.barrageChatMode = SharedPreferenceManager.getInt("preference_setting", "barrage_chat_mode", MODE_DEFAULT)
        return barrageChatMode
    }

    private fun readBarrageStatusPref(): Boolean =
            SharedPreferenceManager.contains("living_preference", "barrage_status")

    /**
     * Writes only when the type matches and that area is still 0: type 1 sets the barrage area to
     * 1, type 2 the bubble area to 2, and type 3 the chat-room area to 1. These are the same
     * values the loaders use for missing keys. Any other type, or a non-zero area, changes
     * nothing.
     */
    fun ensureAreaDefault(type: Int) {
        if (type == AREA_LEFT && barrageArea == 0) {
            saveBarrageArea(1)
        } else if (type == AREA_RIGHT && chatBubbleArea == 0) {
            saveChatBubbleArea(2)
        } else if (type == 3 && chatRoomArea == 0) {
            saveChatRoomArea(1)
        }
    }
}
