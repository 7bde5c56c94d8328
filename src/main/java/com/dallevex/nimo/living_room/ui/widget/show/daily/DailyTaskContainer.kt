/*
 * Holds a level view and a circular time view inflated from one layout, and showType keeps at most
 * one of them visible. The update methods pass their arguments to the matching child only when
 * that child was found. Each call runs inside runCatching, so exceptions thrown by the child are
 * dropped. getStatus reports the visible child's status, or "task" when nothing usable is
 * available. Visibility changes are reported to visibilityCallback only through
 * setVisibilityFromContainer.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.R

/**
 * 任务容器组件
 * 支持展示 每日进度（DailyLevel）和 每日时间（DailyTime）
 */
class DailyTaskContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "DailyTaskContainer"
    }

    private var containerView: View? = null
    private var levelView: DailyLevelView? = null
    private var timeView: DailyCircleTimeView? = null

    /**
     * Visibility变化回调
     */
    var visibilityCallback: ((Int) -> Unit)? = null

    init {
        // The container is passed as root, so inflate returns this container, and the two children
        // are looked up inside it by id.
        containerView = inflate(context, R.layout.daily_container_layout, this)
        levelView = containerView?.findViewById(R.id.daily_level_view)
        timeView = containerView?.findViewById(R.id.daily_time_view)
    }

    /**
     * 任务容器组件类型
     */
    sealed class Type(val name: String) {
        /**
         * 每日进度
         */
        object DailyLevel: Type("DailyLevel")

        /**
         * 每日时间
         */
        object DailyTime: Type("DailyTime")
    }

    /**
     * 显示组件类型
     * @param type [Type]
     */
    fun showType(type: Type) {
        // Both children are hidden before one is shown, so switching types never leaves both
        // visible.
        if (type == Type.DailyLevel) {
            hideViews()
            levelView?.visibility = View.VISIBLE
        } else if (type == Type.DailyTime) {
            hideViews()
            timeView?.visibility = View.VISIBLE
        }
    }

    /**
     * 更新
     */
    fun updateLevel(icon: String?, process: Float, beforeIcon: Drawable?, nextIcon: Drawable?) {
        levelView?.let {
            runCatching {
                // This forwards to setLevelFromRsp, while updateLevelDisplay passes the same
                // arguments to updateProcess instead.
                it.setLevelFromRsp(icon, process, beforeIcon, nextIcon)
            }
        }
    }

    /**
     * 更新等级显示
     */
    fun updateLevelDisplay(icon: String?, process: Float, beforeIcon: Drawable?, nextIcon: Drawable?) {
        levelView?.let {
            runCatching {
                it.updateProcess(icon, process, beforeIcon, nextIcon)
            }
        }
    }

    /**
     * 更新等级显示
     * @param icon 图标
     * @param displayTime gap显示的时间
     * @param process 进度
     * @param beforeIcon 当前等级图标
     * @param nextIcon 下一等级图标
     */
    fun updateLevelWithTime(icon: String?, displayTime: Long, process: Float, beforeIcon: Drawable?, nextIcon: Drawable?) {
        levelView?.let {
            runCatching {
                // displayTime is forwarded unchanged to showGapTips along with the level
                // arguments.
                it.showGapTips(icon, displayTime, process, beforeIcon, nextIcon)
            }
        }
    }

    /**
     *
     * @param time 时间文字
     * @param process 进度
     *
     */
    fun updateTime(time: String?, process: Float) {
        timeView?.let {
            runCatching {
                it.updateCircleLevel(time, process)
            }
        }
    }

    /**
     * 更新等级状态
     * @param icon 图标
     * @param process 进度值
     * @param currentIcon 当前图标 Drawable
     * @param beforeIcon 当前等级 Drawable
     * @param nextIcon 目标等级 Drawable
     */
    fun updateLevelWithIcons(icon: String?, process: Float, currentIcon: Drawable?,
                             beforeIcon: Drawable?, nextIcon: Drawable?) {
        levelView?.let {
            runCatching {
                // The child takes beforeIcon before currentIcon, which is a different order from
                // this method's parameters.
                it.updateLevel(icon, process, beforeIcon, currentIcon, nextIcon)
            }
        }
    }

    /**
     * 设置时间类型View的文字
     */
    fun setTimeStatus(text: String?) {
        timeView?.let {
            runCatching {
                it.setTimeText(text)
            }
        }
    }

    /**
     * 重置时间View
     */
    fun resetTimeView() {
        timeView?.let {
            runCatching {
                // Resetting the time view only calls hideTimeText; it does not change its
                // visibility.
                it.hideTimeText()
            }
        }
    }

    /**
     * 隐藏View
     */
    private fun hideViews() {
        // GONE is used so that the hidden child takes up no layout space.
        levelView?.visibility = View.GONE
        timeView?.visibility = View.GONE
    }

    /**
     * 获取当前请求状态值
     */
    fun getStatus(): String {
        return runCatching {
            // The level view is checked first, so it wins if both children are visible; if neither
            // is visible, the result is "task".
            var status = if (levelView?.visibility == View.VISIBLE) {
                levelView?.getStatus() ?: ""
            } else if (timeView?.visibility == View.VISIBLE) {
                timeView?.status ?: ""
            } else {
                "task"
            }

            // An empty child status, like a thrown exception, falls back to "task".
            if (status.isEmpty()) {
                status = "task"
            }

            status
        }.getOrDefault("task")
    }

    /**
     * 重置状态
     */
    fun reset() {
        resetTimeView()
        // Along with hiding the time text, reset calls onFragmentDestroy on the level view.
        levelView?.onFragmentDestroy()
    }

    /**
     * 设置visibility，并通知回调容器visibility的变化
     */
    fun setVisibilityFromContainer(visibility: Int) {
        // The callback runs after the visibility is applied, and it fires even when the value has
        // not changed.
        super.setVisibility(visibility)
        visibilityCallback?.invoke(visibility)
    }
}
