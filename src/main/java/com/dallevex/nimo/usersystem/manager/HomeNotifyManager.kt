/*
 * Keeps one shared notification flag that turns on when a source adds its key and off when the
 * last key is removed. Each source adds or removes its own key on the NotifyShowItem held by the
 * single HomeNotifyManager, which getInstance returns. The flag's property is set true only when
 * show is on and the key set is non-empty. NotifyFrom lists the key strings.
 */
package com.dallevex.nimo.usersystem.manager

import huya.com.libcommon.bind.DependencyProperty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeNotifyManager private constructor() {
    open class NotifyShowItem {
        var item: DependencyProperty<Boolean> = DependencyProperty.create()
        var fromKeys = mutableSetOf<String>()

        var show: Boolean = false
            /**
             * Locks on the item, like addFromKey and removeFromKey. Turning show on recomputes the
             * flag from the keys: {KEY_FROM_INVITE} gives true and an empty set gives false.
             * Turning show off always gives false.
             */
            @Synchronized set(value) {
                field = value
                if (field) {
                    item.setPropertiesValue(fromKeys.size > 0)
                } else {
                    item.setPropertiesValue(false)
                }
            }

        init {
            item.setPropertiesValue(false)
        }

        @Synchronized
        fun addFromKey(fromKey: String) {
            // A duplicate key leaves the set unchanged; keys added while show is off only count
            // once show is set to true.
            fromKeys.add(fromKey)
            if (show) {
                item.setPropertiesValue(true)
            }
        }

        @Synchronized
        fun removeFromKey(fromKey: String) {
            if (fromKeys.contains(fromKey)) {
                fromKeys.remove(fromKey)
            }
            // The flag clears only when the last key goes; removing an unknown key leaves it as it
            // is.
            if (show && fromKeys.size <= 0) {
                item.setPropertiesValue(false)
            }
        }

        open fun observeItem(): Observable<Boolean> {
            // Subscription work runs on the io scheduler and values reach subscribers on the
            // Android main thread.
            return item.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class NotifyFrom {
        companion object {
            const val KEY_FROM_MSG_CENTER = "key_from_mine_msg_center"
            const val KEY_FROM_WATCH_HISTORY = "key_from_mine_watch_history"
            const val KEY_FROM_NIGHT_SHIFT_SWITCH = "key_from_mine_night_shift_switch"
            const val KEY_FROM_FRAGMENT_TASK = "key_from_mine_fragment_task"
            const val KEY_FROM_INVITE = "key_from_mine_invite"

            // 主播后台入口小红点
            const val KEY_FROM_ANCHOR_INVITE = "key_from_mine_anchor_invite"
            // 用户等级选项小红点
            const val KEY_FROM_USER_LEVEL_TASK = "key_from_mine_user_level_task"
        }
    }

    var item: NotifyShowItem = NotifyShowItem();

    companion object {
        const val TAG = "HomeNotifyManager"
        /**
         * SYNCHRONIZED lazy creates the instance once, even when several threads call getInstance
         * together.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeNotifyManager() }

        @JvmStatic
        fun getInstance(): HomeNotifyManager {
            return instanceLazy.value
        }
    }
}
