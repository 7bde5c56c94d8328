/*
 * A pager tab title: a padded FrameLayout holding one centered, bold, single-line TextView, driven
 * by a navigator through IMeasurablePagerTitleView. setTitleForState stores text per tab.
 * onSelected and onDeselected recolor the label and, for indices 0 and 1, restore that stored
 * text, while other indices only change color. The swipe-progress callbacks do nothing, and all
 * content bounds report 0.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.dallevex.nimo.utils.DensityUtil

class PersonalFollowTitleView : FrameLayout, IMeasurablePagerTitleView {

    private var titleView: TextView? = null
    /**
     * onSelected applies this color and onDeselected applies selectedColor. Either one falls back
     * to 0 at use if resources was null.
     */
    private var normalColor: Int? = context.resources?.getColor(R.color.common_text_color_dark_grey)
    private var selectedColor: Int? = context.resources?.getColor(R.color.common_text_color_light_grey)
    /**
     * Kept for tab index 0 (state 0) and tab index 1 (state 1).
     */
    private var normalText: String? = ""
    private var selectedText : String? = ""

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        setupView()
    }
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context): this(context, null, 0)


    private fun setupView() {
        titleView = TextView(context)
        with(titleView) {
            this?.setSingleLine()
            this?.ellipsize = TextUtils.TruncateAt.END
            this?.textSize = 14f
            this?.setTypeface(Typeface.DEFAULT_BOLD)
        }
        // 4dp converted to pixels, applied on every side of the label.
        val padding = DensityUtil.dpToPx(context, 4f)
        setPadding(padding, padding, padding, padding)
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(titleView, params)
    }

    /**
     * Null or empty text is ignored. Nothing is stored here, so a later selection change at index
     * 0 or 1 replaces this text.
     */
    fun setTitle(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            titleView?.let {
                runCatching {
                    it.setText(text)
                }
            }
        }
    }

    /**
     * State 0 fills normalText, state 1 fills selectedText, and any other state only displays the
     * text. Example: setTitleForState("Fans", 1) followed by onDeselected(1, 2) shows "Fans" in
     * selectedColor.
     */
    fun setTitleForState(text: String?, state: Int) {
        if (!TextUtils.isEmpty(text)) {
            titleView?.let {
                runCatching {
                    it.setText(text)

                    if (state == 0) {
                        normalText = text
                    } else if (state == 1) {
                        selectedText = text
                    }
                }
            }
        }
    }

    private fun setTextSelected(color: Int, text: String?) {
        runCatching {
            titleView?.setTextColor(color)
            titleView?.setText(text?: "")
        }
    }

    /**
     * The index, not any state, picks which stored text to show. At index 2 or higher the current
     * text stays and only the color changes.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        if (index == 0) {
            setTextSelected(normalColor?: 0, normalText)
        } else if (index == 1) {
            setTextSelected(normalColor?: 0, selectedText)
        } else {
            runCatching {
                titleView?.setTextColor(normalColor?: 0)
            }
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (index == 0) {
            setTextSelected(selectedColor?: 0, normalText)
        } else if (index == 1) {
            setTextSelected(selectedColor?: 0, selectedText)
        } else {
            runCatching {
                titleView?.setTextColor(selectedColor?: 0)
            }
        }
    }

    /**
     * With no interpolation, color and text change only at selection events.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    /**
     * These bounds are not measured from the label.
     */
    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }

}
