/*
 * Keeps the Mine page's item list in step with login state, feature switches and red-dot flags.
 * setAllItems stores the full keyed map and re-applies switch states if they were loaded before.
 * buildVisibleItems then gives only the enabled items to the adapter and marks the helper ready.
 * Later, updateItem, setItemNeedNotify and updateItemExtend look an item up by key and change its
 * flags. They turn its position in the full map into a position in the visible list, so one row
 * can be inserted, changed or removed. Until ready is set, extend updates are dropped and the
 * adapter gets no notifications.
 */
package com.dallevex.nimo.mine.ui.adapter

import com.dallevex.nimo.app_main.ui.PraiseDialogUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager
import com.dallevex.nimo.usersystem.util.MineSpConfig
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 *我的- item 管理
 */
class MineAdapterHelper(val adapter: MineAdapter) {

    /**
     * Every item keyed by name, enabled or not; indexOfVisible counts positions against this map's
     * iteration order.
     */
    private var itemMap: Map<String, ItemDataBean>? = null
    /**
     * Enabled items only, as returned by adapter.getData() after setData; updateVisibleItem edits
     * it by position.
     */
    private var visibleItems: MutableList<ItemDataBean>? = null

    // 正式渲染列表之前，跳过某些 api 操作
    private var ready = false
    //开关状态是否已初始化
    private var configLoaded = false

    /**
     * 设置数据
     */
    fun setAllItems(allItemsMap: Map<String, ItemDataBean>) {
        itemMap = allItemsMap
        // Switch states are re-applied to a new map only once initSwitchStates has run before;
        // otherwise items keep the flags they arrived with, plus what buildVisibleItems sets.
        if(configLoaded){
            //开关初始化
            initSwitchStates()
        }
        buildVisibleItems()
    }

    /**
     * 开关初始化
     */
    fun initSwitchStates(){
        // Without a map, findItem finds nothing and these calls do nothing, but configLoaded still
        // becomes true, so the next setAllItems re-applies them.
        updateItem("me_invite_entercode", MineSpConfig.isOrganicHomeInviteVisible())
        updateItem("me_invite_invitefriends", MineSpConfig.isHomeInviteEnabled(),
            !MineSpConfig.isMineInviteFriend())
        updateItem("me_anchor_invite_friends", AnchorInviteSwitchManager.isStreamerInviteEnabled(),
            AnchorInviteSwitchManager.shouldShowClickLink())
        updateItem("me_anchor_invite_entercode", AnchorInviteSwitchManager.canShowAnchorInvite(),
            AnchorInviteSwitchManager.shouldShowClickInputRedPoint())
        updateItem("list_enter", MineSpConfig.isVolunteerSwitchOn())
        updateItem("me_rate_tag", PraiseDialogUtil.isReviewChannel())
        //任务入口屏蔽
        updateItem("segments_task", FragmentTaskManager.getInstance().isTaskEnabled,
            !MineSpConfig.isMineFragmentTask())
        // Shown only when the my_backpack_switch int config equals 1; a missing value falls back
        // to 0 and hides the item.
        updateItem("mybag_name",
            ABTestManager.getInstance().getIntConfig("my_backpack_switch", 0) == 1
        )
        // The store item needs both a logged-in user and the gaming switch.
        updateItem("store",
            UserMgr.getInstance().isLoggedIn && GamingSwitchManager.getInstance().isGamingEnabled
        )
        configLoaded = true
    }

    /**
     * 用户登录/退出后刷新条目
     */
    fun refreshLoginItems(){

        // Read once so every update in this pass uses the same login state.
        val isLogin = UserMgr.getInstance().isLoggedIn

        // Exactly one of the avatar header and the login view is enabled at a time.
        updateItem("mine_avatar", isLogin)
        updateItem("mine_login_view", !isLogin)

        updateItem("me_invite_entercode", MineSpConfig.isOrganicHomeInviteVisible())

        updateItem("me_anchor_invite_entercode", AnchorInviteSwitchManager.canShowAnchorInvite(),
            AnchorInviteSwitchManager.shouldShowClickInputRedPoint())

        if(isLogin) {
            // Enabled only when the stored int equals 1; an absent value reads as 0 and hides it.
            updateItem("mine_whatsapp",
                SharedPreferenceManager.getInt(
                    "discordUrlLink",
                    "discordStatus",
                    0
                ) == 1
            )
            updateItem("store",GamingSwitchManager.getInstance().isGamingEnabled)
        } else {
            updateItem("mine_whatsapp",
                false
            )
            updateItem("store",false)
            // After logout the wallet red dot is cleared; the row is redrawn only if the wallet
            // item is enabled.
            setItemNeedNotify("mine_wallet", false)
        }

        // No extend object is passed, so each of these items' extendObject is reset to null and
        // its row re-bound, but only once ready.
        updateItemExtend("me_streamer_center")
        updateItemExtend("me_invite_entercode")
        updateItemExtend("me_mygift_medalwall")
        updateItemExtend("userlevel_task_4572")
    }

    /**
     * 设置条目是否可见及小红点，状态变化时刷新
     */
    fun updateItem(itemKey: String, isEnable: Boolean, isNeedNotify: Boolean = false) {
        // Unknown keys are logged by findItem and otherwise ignored.
        findItem(itemKey)?.let { foundItem ->
            val notify = (foundItem.isEnable != isEnable)
                    || (isEnable && foundItem.isNeedNotify != isNeedNotify)
            // A row is refreshed when visibility flips, or when an enabled item's red dot changes.
            // Example: an enabled item with dot false called with (true, true) refreshes; a
            // disabled item called with (false, true) only stores the flag.
            foundItem.isEnable = isEnable
            // Because isNeedNotify defaults to false, a two-argument call also clears the red dot.
            foundItem.isNeedNotify = isNeedNotify
            if (notify) {
                // The flags are written first so updateVisibleItem decides between insert, replace
                // and remove from the new isEnable.
                updateVisibleItem(indexOfVisible(itemKey), foundItem)
            }
        }
    }

    /**
     * 设置扩展字段，"all" 时刷新全部
     */
    fun updateItemExtend(itemKey: String, extendObject: Any? = null) {

        // Before buildVisibleItems has run, the call is dropped entirely and the extend object is
        // not stored either.
        if (!ready) {
            return
        }

        // "all" only re-binds every row; no item's extendObject changes.
        if (itemKey == "all"){
            adapter.notifyDataSetChanged()
            return
        }

        // Calling with no extendObject clears it to null, which is how clearItemExtend works.
        findItem(itemKey)?.let { foundItem ->
            foundItem.extendObject = extendObject
            // A hidden item keeps the new object, but no row is touched.
            if (foundItem.isEnable) {
                updateVisibleItem(indexOfVisible(itemKey), foundItem)
            }
        }
    }


    /**
     * 设置小红点
     */
    fun setItemNeedNotify(itemKey: String, isNeedNotify: Boolean) {
        // Nothing happens when the flag is unchanged; a hidden item stores the new flag for when
        // it becomes visible.
        findItem(itemKey)?.let { foundItem ->
            if (foundItem.isNeedNotify != isNeedNotify) {
                foundItem.isNeedNotify = isNeedNotify
                if (foundItem.isEnable) {
                    updateVisibleItem(indexOfVisible(itemKey), foundItem)
                }
            }
        }
    }


    fun updateLoginState(isLogin: Boolean) {
        // The streamer-center row is then re-bound with its extendObject cleared to null.
        adapter.setLoginState(isLogin)
        updateItemExtend("me_streamer_center")
    }


    /**
     * Sets some items' flags from login state and stored switches, changing the beans in the map
     * in place, then hands the enabled ones to the adapter.
     */
    private fun buildVisibleItems() {
        itemMap?.run {
            // mapNotNull drops nothing here because apply returns the item itself; it only walks
            // every value.
            values.mapNotNull {
                val isLogin = UserMgr.getInstance().isLoggedIn
                it.apply {
                    when (content) {
                        //头像
                        "mine_avatar" -> {
                            isEnable =
                                isLogin
                        }
                        //排行榜小红点
                        "leaderboard" -> {
                            isNeedNotify = MineSpConfig.isMineTopRankRedHot()
                        }
                        "me_anchor_invite_entercode" -> {
                            isNeedNotify = AnchorInviteSwitchManager.shouldShowClickInputRedPoint()
                        }
                        //夜间模式
                        "mine_setting" -> {
                            isNeedNotify = NightShiftSwitchManager.getInstance().isNightShiftKeySwitchOn
                        }
                        "app_clip_myvideo" -> {
                            // The red dot defaults to true when the preference has never been
                            // written.
                            isNeedNotify = SharedPreferenceManager.getBoolean(
                                "home_preference",
                                "my_video_red_point", true)
                        }
                        //邀请好友
                        "me_invite_invitefriends" -> {
                            isNeedNotify = !MineSpConfig.isMineInviteFriend()
                        }
                        //评价
                        "me_rate_tag" -> {
                            isEnable = PraiseDialogUtil.isReviewChannel()
                        }
                        //任务
                        "segments_task" -> {
                            isEnable = FragmentTaskManager.getInstance().isTaskEnabled
                            isNeedNotify = !MineSpConfig.isMineFragmentTask()
                        }
                        //已登录未登录
                        "mine_login_view" -> {
                            isEnable = !isLogin
                        }
                        "me_anchor_invite_friends" -> {
                            isNeedNotify = AnchorInviteSwitchManager.shouldShowClickLink()
                        }
                        //家族
                        "wealth_family_3184" -> {
                            // Same default-on rule as the video red dot.
                            isNeedNotify = SharedPreferenceManager.getBoolean(
                                "home_preference",
                                "my_family_red_point", true)
                        }
                        else -> {}
                    }
                }
            }.run {
                // The visible list follows the map's value order, which indexOfVisible relies on.
                filter {
                    it.isEnable
                }.let {
                    adapter.setData(it)
                    visibleItems = adapter.getData()
                }
            }
        }
        // Set even when no map exists; after that, extend updates and notifications go through.
        ready = true
    }

    /**
     * Keeps the visible list aligned with one item's new state. If the row at targetIndex holds a
     * different item, this item is not visible yet: it is inserted there when enabled, and nothing
     * happens otherwise. If the row holds the same item, it is replaced when enabled or removed
     * when not.
     */
    private fun updateVisibleItem(targetIndex: Int?, item: ItemDataBean) {
        // A null index means no map; -1 means the key is not in it.
        if (null != targetIndex && targetIndex >= 0) {
            visibleItems?.run {
                var index: Int = targetIndex
                var hitObj: ItemDataBean? = null
                val originSize = this.size
                if (index < originSize) {
                    hitObj = this[index]
                } else {
                    // 超出可见列表时追加到末尾
                    index = originSize
                }
                // Compared by content; a null hitObj (index past the end) always counts as
                // different.
                if (hitObj?.content != item.content) {
                    if (item.isEnable) {
                        add(index, item)
                        // Before ready, the list is edited silently and the adapter is not told.
                        if (ready) {
                            adapter.notifyItemInserted(index)
                        }
                    }
                    return
                }
                if (item.isEnable) {
                    this[index] = item
                    if (ready) {
                        adapter.notifyItemChanged(index)
                    }
                } else {
                    removeAt(index)
                    if (ready) {
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
        }
    }


    /**
     * Returns null without logging when no map is set, and logs and returns null for an unknown
     * key.
     */
    private fun findItem(key:String):ItemDataBean?{

        return itemMap?.let {
            val result = it[key]
            if (null == result) {
                LogUtil.error("MineAdapterHelper", "the key: $key is not in list")
            }
            return result
        }
    }

    // 可见列表中的位置：全部条目中的位置减去其前面不可见的条目数
    private fun indexOfVisible(key: String): Int? {
        return itemMap?.let {
            val keyIndex = it.keys.indexOf(key)
            // -1 (missing key) and 0 (first key) need no adjustment.
            if (keyIndex <= 0) return keyIndex
            var visibleIndex = keyIndex
            var index = 0
            // Example: keys a, b, c, d with only b disabled; for d, keyIndex 3 minus one hidden
            // item gives visible index 2.
            while (index < keyIndex) {
                val curr = it[it.keys.elementAt(index++)]
                // Only the items before the key are counted, never the item itself.
                if (curr == null || !curr.isEnable) {
                    visibleIndex -= 1
                }
            }
            return visibleIndex
        }
    }

    /**
     * 清空扩展字段
     */
    fun clearItemExtend(itemKey: String) {

        // Relies on updateItemExtend's null default to clear the field; it does nothing before
        // ready.
        updateItemExtend(itemKey)
    }

    fun setItemEnable(itemKey: String, isEnable: Boolean){
        // Uses updateItem's two-argument form, so it also clears the red dot.
        updateItem(itemKey, isEnable)
    }


}
