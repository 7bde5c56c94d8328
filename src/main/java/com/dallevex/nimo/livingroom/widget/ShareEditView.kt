/*
 * Share composer view that inflates share_edit_layout, which holds a text field, a screenshot
 * preview and cancel and send buttons. Every constructor calls setupViews, so the children are
 * bound however the view is created. Button taps are forwarded to cancelClickListener and to
 * sendClickListener, which receives the current input text. The Boolean results of both callbacks
 * are not used here.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class ShareEditView : FrameLayout {

    private var editText: EditText? = null
    private var screenshotView: ImageView? = null

    var sendClickListener: ((content: String) -> Boolean)? = null
    var cancelClickListener: (() -> Boolean)? = null

    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setupViews(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.share_edit_layout, this, true)
        val cancelView = view.findViewById<TextView>(R.id.tv_cancel)!!
        val confirmView = view.findViewById<TextView>(R.id.tv_send)!!
        val contentBg = view.findViewById<View>(R.id.view_bg)!!
        editText = view.findViewById<EditText>(R.id.et_content)
        screenshotView = view.findViewById(R.id.iv_screenshot)
        // The background and send button get the same CornersDrawable with an 8dp value. The
        // cancel button passes an extra 1dp value before it.
        contentBg.setBackground(CornersDrawable(ResourceUtils.getColor(R.color.recharge_option_bg), 8f.dpToPx().toFloat()))
        cancelView.setBackground(CornersDrawable(ResourceUtils.getColor(R.color.common_bubblebutton_purple), 1f.dpToPx(), 8f.dpToPx().toFloat()))
        confirmView.setBackground(CornersDrawable(ResourceUtils.getColor(R.color.common_bubblebutton_purple), 8f.dpToPx().toFloat()))
        cancelView.setOnClickListener { onCancelClick(it) }
        confirmView.setOnClickListener { onSendClick(it) }
    }

    private fun onCancelClick(view: View) {
        cancelClickListener?.invoke()
    }

    private fun onSendClick(view: View) {
        sendClickListener?.invoke(editText?.text.toString())
    }

    /**
     * Shows the preview only when both data and its sPic are non-empty. Otherwise visibility is
     * left as it was, so an earlier image stays on screen. The image loads with 4dp rounded
     * corners.
     */
    fun showScreenshot(shareIMData: ShareIMDate?) {
        if (screenshotView != null && shareIMData != null) {
            if (!TextUtils.isEmpty(shareIMData.sPic)) {
                screenshotView?.setVisibility(View.VISIBLE)
                ImageLoadManager.getInstance().with(context).url(shareIMData.sPic).rectRoundCorner(4f.dpToPx()).into(screenshotView)
            }
        }
    }

    /**
     * Empties the field and drops focus, leaving the screenshot and listeners unchanged.
     */
    fun clearInput() {
        editText?.setText(Editable.Factory.getInstance().newEditable(""))
        editText?.clearFocus()
    }

    fun getInputText(): String {
        return editText?.text.toString()
    }
}
