/*
 * Holds one entrance icon in a FrameLayout whose size depends on a mode number. updateState stores
 * the mode and an enabled flag. The mode is read only in onAttachedToWindow, where modes 2 and 3
 * resize the icon. updateState must therefore run before the view is attached for its stage to
 * affect the icon size.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 玩法入口图标
 */
class CombineEntranceLayout : FrameLayout {
    private var entranceIcon: ImageView? = null

    private var enabled = false
    /**
     * Default mode 1 matches neither resize branch, so the icon keeps the size set in the layout.
     */
    private var mode = 1

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        // Attaches the layout to this FrameLayout, so iv_entrance can then be found as a child.
        inflate(context, R.layout.combine_entrance_layout, this)
        entranceIcon = findViewById(R.id.iv_entrance)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Modes 2 and 3 both make the icon a square of the x50 dimension. Any other mode leaves
        // the layout size untouched.
        if (mode == 2) {
            var layoutParams = entranceIcon?.layoutParams
            layoutParams?.let {
                it?.height = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.x50).toInt()
                it?.width = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.x50).toInt()
                // Setting layoutParams again requests a new layout, so the changed width and
                // height take effect.
                entranceIcon?.layoutParams = it
            }
        } else if (mode == 3) {
            var layoutParams = entranceIcon?.layoutParams
            layoutParams?.let {
                it?.height = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.x50).toInt()
                it?.width = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.x50).toInt()
                entranceIcon?.layoutParams = it
            }
        }
    }

    /**
     * Only stores the values. A stage change after attachment has no effect on size until the view
     * is attached again.
     */
    fun updateState(state: Boolean, stage: Int) {
        mode = stage
        enabled = state
    }

}
