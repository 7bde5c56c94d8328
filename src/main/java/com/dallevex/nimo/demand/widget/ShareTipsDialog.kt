/*
 * Shows a share prompt with a share button and a close button; tapping outside does not close it.
 * The share button calls the host's callback and then closes the dialog. Both paths go through
 * dismiss, which allows state loss.
 */
package com.dallevex.nimo.demand.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.common.utils.dipToPx
import com.dallevex.nimo.utils.ResourceUtils

class ShareTipsDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ShareTipsDialog {
            return ShareTipsDialog()
        }
    }

    interface ClickCallBack {
        fun onShareClick()
    }

    /**
     * Kept as a field but only used while onCreateView builds the view.
     */
    private var btnShareLayout: TextView? = null

    var callback: ClickCallBack? = null

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog exists, so only the buttons close the prompt.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.demand_share_tips_dialog, container, false)
        val bodyLayout = view.findViewById<LinearLayout>(R.id.llt_body)!!
        btnShareLayout = view.findViewById<TextView>(R.id.btn_share_now)
        val closeButton = view.findViewById<ImageView>(R.id.iv_close)!!
        closeButton.setOnClickListener {
            onCloseClicked()
        }

        btnShareLayout?.background = CornersDrawable(
                ResourceUtils.getColor(R.color.color_622df7),
                floatArrayOf(4f.dipToPx(), 4f.dipToPx(), 4f.dipToPx(), 4f.dipToPx())
        )

        btnShareLayout?.setOnClickListener {
            onShareClicked()
        }

        // Only the last two of the four radii are rounded, at 16dp, and the first two stay square.
        bodyLayout.background = CornersDrawable(
                Color.parseColor("#ffffffff"),
                floatArrayOf(
                        0f,
                        0f,
                        16f.dipToPx(),
                        16f.dipToPx()
                )
        )

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VoteDialog)
    }


    /**
     * Adds the fragment with a plain commit, which throws if the manager has already saved its
     * state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commit()
    }

    override fun dismiss() {
        // Every close path ends here, so closing never throws after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(){
        dismiss()
    }

    private fun onShareClicked(){
        // The callback runs before the dialog closes, and is skipped when none is set.
        callback?.onShareClick()
        dismiss()
    }
}
