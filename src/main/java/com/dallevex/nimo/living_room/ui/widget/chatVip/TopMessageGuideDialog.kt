/*
 * Shows a guide dialog whose single button closes it, with the tip text filled in from a string
 * resource. newInstance stores the landscape flag in the fragment arguments, onCreateView inflates
 * the layout and wires the button, and setupWindow later reads the flag back to size the window to
 * 40% or 80% of the screen width.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * description: 直播间VIP消息置顶提示
 */
class TopMessageGuideDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(isLand: Boolean): TopMessageGuideDialog {
            // The landscape flag goes into the arguments Bundle so that it is restored when the
            // fragment is re-created, and setupWindow reads it back from there.
            val dialog = TopMessageGuideDialog()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_LAND, isLand)
            dialog.arguments = bundle
            return dialog
        }

        const val ARG_IS_LAND = "is_land"

        @JvmField
        var tag: String = TopMessageGuideDialog::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.living_top_message_guide_layout, container, false)
        val btnGotIt = view?.findViewById<Button>(R.id.btn_got_it)
        btnGotIt?.let {
            btnGotIt.setOnClickListener {
                // 点击事件
                dismiss()
            }
        }
        // The '!!' throws if the layout has no dialog_tips view; the resource string is formatted
        // with the literal "2" as its only argument.
        view.findViewById<TextView>(R.id.dialog_tips)!!.text = String.format(ResourceUtils.getString(R.string.noticable_comment_3359), "2")
        return view
    }

    override fun setupWindow(window: Window?) {
        super.setupWindow(window)
        // A missing arguments Bundle or a missing key both give false here, so such a dialog takes
        // the 80% branch.
        if (arguments?.getBoolean(ARG_IS_LAND) == true) {
            //40%的屏幕宽度
            window?.let {
                // For example, a 1080 px wide screen gives (1080 * 0.4f).toInt() = 432 px.
                val width = (CommonUtil.getScreenWidth(context) * 0.4f).toInt()
                it.applyWindowStyle(width = width)
            }
        } else {
            //80%的屏幕宽度
            window?.let {
                // For example, a 1080 px wide screen gives 864 px.
                val width = (CommonUtil.getScreenWidth(context) * 0.8f).toInt()
                it.applyWindowStyle(width = width)
            }
        }
    }
}
