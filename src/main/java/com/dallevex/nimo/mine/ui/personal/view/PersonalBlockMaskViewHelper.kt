/*
 * Controls a blocked-profile overlay laid out under a given root view, with its own back and more
 * buttons. The three child views are found once at construction. show pads the overlay below the
 * status bar, makes it visible, wires the buttons to this helper, and picks the icon for the night
 * mode. onClick then forwards each tap by view id to the registered toolbar listener.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.view.View
import android.widget.ImageView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.mine.R

/**
 * A null root makes every lookup and every call in show a no-op.
 */
class PersonalBlockMaskViewHelper(private val rootView: View?) : View.OnClickListener {

    private var backButton = rootView?.findViewById<ImageView>(R.id.block_back_btn)
    private var moreButton = rootView?.findViewById<ImageView>(R.id.block_more_layout)
    private var iconImage = rootView?.findViewById<ImageView>(R.id.iv_block_icon)

    private var listener: OnBlockMaskToolbarClickListener? = null

    fun getOnClickListener(): OnBlockMaskToolbarClickListener? {
        return listener
    }

    fun setOnClickListener(listener: OnBlockMaskToolbarClickListener?) {
        this.listener = listener
    }

    fun show() {
        // setPadding sets absolute values, so calling show again does not stack the status-bar
        // offset.
        rootView?.setPadding(0, StatusBarUtil.getStatusBarHeight(NiMoApplication.getContext()), 0, 0)
        rootView?.visibility = View.VISIBLE
        // Click handling is attached only here, so taps before show are not forwarded.
        backButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        if (NightShiftManager.getInstance().isNightMode) {
            iconImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_blocked_error_dark)
        } else {
            iconImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_blocked_error)
        }
    }

    override fun onClick(v: View) {
        // With no listener set, taps are dropped; ids other than the two buttons are ignored.
        when (v.id) {
            R.id.block_back_btn -> listener?.onBackClick(v)
            R.id.block_more_layout -> listener?.onMoreClick(v)
        }
    }

    interface OnBlockMaskToolbarClickListener {
        fun onBackClick(view: View)
        fun onMoreClick(view: View)
    }
}
