/*
 * Small Android helpers for styling dialog windows, comparing calendar days, showing dialogs,
 * rounding view corners, checking numbers, formatting strings and debouncing clicks. Each function
 * stands alone and keeps no state of its own. The one exception is setDebounceClickListener, which
 * hands its timing state to an OnDebounceClickListener bound to that view. The JvmName fixes the
 * Java facade class as CommonExtensionsKt, so Java callers reach these functions as static methods
 * on it.
 */
@file:JvmName("CommonExtensionsKt")

package com.dallevex.nimo.commons.utils

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Any argument left null falls back to the default below, so a caller passes only the fields it
 * wants to change.
 */
@JvmOverloads
fun Window.applyWindowStyle(dimensAmount: Float? = null,
                            gravity: Int? = null,
                            width: Int? = null,
                            height: Int? = null,
                            windowAnimations : Int? = null,
                            fullScreen : Boolean? = null) {
    // If the window has no layout attributes yet, the function returns without changing anything.
    attributes ?: return

    //灰度
    attributes.dimAmount = dimensAmount ?: 0.5f
    //中心
    attributes.gravity = gravity ?: Gravity.CENTER
    attributes.width = width ?: LinearLayout.LayoutParams.WRAP_CONTENT
    attributes.height = height ?: LinearLayout.LayoutParams.WRAP_CONTENT
    windowAnimations?.let {
        // 添加动画
        attributes.windowAnimations = it
    }

    // A transparent colour drawable replaces the window's default background, so only the
    // content's own background shows.
    setBackgroundDrawable(ColorDrawable(0))

    // Assigning the attributes back goes through setAttributes, which is what makes the window
    // apply the changed fields.
    attributes = attributes

    // Only true turns full screen on; false or null leaves any flags already set in place.
    fullScreen?.let {
        if (it) {
            // 设置全屏
            this.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.decorView.systemUiVisibility = this.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}

/**
 * 判断给定的时间戳是否是当天的某个时间
 */
fun Long.isToday() = isSameDay(this, System.currentTimeMillis())

/**
 * Both calendars use the default time zone, and the YEAR check is needed because each DAY_OF_YEAR
 * recurs every year.
 */
fun isSameDay(day1: Long, day2: Long) : Boolean {
    val calendarDay1 = Calendar.getInstance().apply { timeInMillis = day1 }
    val calendarDay2 = Calendar.getInstance().apply { timeInMillis = day2 }
    return calendarDay2.get(Calendar.DAY_OF_YEAR) == calendarDay1.get(Calendar.DAY_OF_YEAR)
            && calendarDay2.get(Calendar.YEAR) == calendarDay1.get(Calendar.YEAR)
}

/**
 * 基于DialogFragment的扩展函数，仅在manager可用时调用show
 */
fun DialogFragment.showDialogSafely(manager: FragmentManager?, tag: String) {
    // Calling show after the manager has saved its state would throw an IllegalStateException, so
    // the call is skipped in that case, just as it is for a null manager.
    if (manager != null && !manager.isStateSaved) {
        this.show(manager, tag)
    }
}

/**
 * Below API 21, or with a radius of 0 or less, nothing is changed and any earlier outline provider
 * stays.
 */
fun View.setRoundCorners(radius: Int) {
    //封装一层判断，Android 5.0以上支持View Outline
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val viewRect = Rect()
                    view.getDrawingRect(viewRect)
                    // The rect starts at 0,0 because the outline is in the view's own coordinates,
                    // while the drawing rect is shifted by the scroll position.
                    val outsideRect = Rect(0, 0,
                            viewRect.right - viewRect.left - 0,
                            viewRect.bottom - viewRect.top - 0)
                    outline.setRoundRect(outsideRect, radius.toFloat())
                }
            }

            clipToOutline = true//裁减不须要显示的部分
        }
    }
}


/**
 * The outline's top sits radius pixels above the view, so only the bottom corners show as rounded;
 * for example, radius 8 on a 100x40 view gives the rect 0,-8,100,40.
 */
fun View.setRoundCornersWithOffset(radius: Int) {
    //封装一层判断，Android 5.0以上支持View Outline
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val viewRect = Rect()
                    view.getDrawingRect(viewRect)
                    val outsideRect = Rect(
                        0, 0 - radius,
                        viewRect.right - viewRect.left - 0,
                        viewRect.bottom - viewRect.top - 0
                    )
                    outline.setRoundRect(outsideRect, radius.toFloat())
                }
            }

            clipToOutline = true//裁减不须要显示的部分
        }
    }
}

/**
 * The whole string must match, so "-3.5" and "7." pass, while ".5", "+1" and "1e3" fail.
 */
fun String?.isNumeric() : Boolean{
    if (this.isNullOrEmpty()) {
        return false
    }
    val pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * 对String.format()做一层try-catch，格式化失败时返回原字符串
 */
fun String?.formatSafely(vararg args: Any) : String? {
    // A null receiver yields null; any failure, such as a bad pattern or too few arguments,
    // returns the unformatted string.
    return try {
        if (this == null) null else String.format(this, *args)
    } catch (thr: Throwable) {
        thr.printStackTrace()
        this
    }
}

fun View.setDebounceClickListener(debounceInterval : Long = 500L, listener: (v: View?)->Unit) {
    val l = object : OnDebounceClickListener(debounceInterval) {
        override fun onDebounceClick(v: View?) {
            listener(v)
        }
    }
    this.setOnClickListener(l)
}
