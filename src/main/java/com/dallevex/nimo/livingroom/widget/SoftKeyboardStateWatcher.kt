/*
 * Detects the soft keyboard opening and closing for a view. On every global layout pass it
 * compares the root view's height with the window's visible display frame. The watcher registers
 * itself with the view's ViewTreeObserver when it is built. It keeps one open flag, which changes
 * only when the hidden height crosses 200dp, and reports each change to the registered listeners
 * in the order they were added.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.dallevex.nimo.utils.LogUtil
import java.util.LinkedList

class SoftKeyboardStateWatcher private constructor(private val watchedView: View?, private var keyboardOpen: Boolean = false) : ViewTreeObserver.OnGlobalLayoutListener {
    private var context: Context? = null
    private val listeners: MutableList<SoftKeyboardStateListener> = LinkedList()
    private var keyboardHeight = 0

    init {
        watchedView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    /**
     * Kotlin runs the init block before this body, so the layout listener is already registered
     * while context is still null.
     */
    constructor(view: View?, context: Context?) : this(view, false) {
        this.context = context
    }

    /**
     * 手动设置当前状态
     *
     * @param open 键盘打开状态
     */
    fun setKeyboardOpen(open: Boolean) {
        // Only the flag changes and no listener is told, but the next layout pass compares the
        // hidden height against this value.
        keyboardOpen = open
    }

    /**
     * 判断当前键盘是否处于打开的状态
     *
     * @return 键盘打开状态
     */
    val isKeyboardOpen: Boolean
        get() = keyboardOpen


    override fun onGlobalLayout() {
        try {
            val windowVisibleDisplayFrame = Rect()
            watchedView?.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)

            // This is the height hidden by the keyboard. For example, a root of 2340 minus a
            // visible frame of 1500 gives 840, which at density 3 is above the 600px threshold, so
            // listeners get opened with 840.
            var height = (watchedView?.rootView?.height ?: 0) - (windowVisibleDisplayFrame.bottom - windowVisibleDisplayFrame.top)
            // A height exactly equal to 200dp matches neither branch, so the flag stays as it is.
            if (!keyboardOpen && height > dpToPx(context, 200f)) {
                // 键盘打开
                keyboardOpen = true
                notifyKeyboardHeight(height)
            } else if (keyboardOpen && height < dpToPx(context, 200f)) {
                // 键盘收起
                keyboardOpen = false
                notifyKeyboardClosed()
            }
        }catch (e : Exception){
            LogUtil.debugFormatted("dq-chat","onGlobalLayout error %s",e)
        }
    }

    fun addListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }

    private fun notifyKeyboardHeight(keyboardHeight: Int) {
        this.keyboardHeight = keyboardHeight
        if (listeners.isEmpty()) {
            return
        }
        for (listener in listeners) {
            listener.onKeyboardOpened(keyboardHeight)
        }
    }

    private fun notifyKeyboardClosed() {
        if (listeners.isEmpty()) {
            return
        }
        for (listener in listeners) {
            listener.onKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onKeyboardClosed()
        fun onKeyboardOpened(keyboardHeightInPx: Int)
    }

    companion object {
        /**
         * A null context throws on the !! and the catch returns 0, so any positive hidden height
         * then counts as open.
         */
        private fun dpToPx(context: Context?, dp: Float = 0f): Float {
            return try {
                val metrics = context!!.resources.displayMetrics
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
            } catch (e: Exception) {
                0f
            }
        }
    }
}
