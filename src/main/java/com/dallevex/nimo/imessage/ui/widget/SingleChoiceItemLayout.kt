/*
 * A radio-style list row: a FrameLayout that inflates a label and a check icon into itself. It
 * shows the checked state by recoloring the label and showing or hiding the icon. All three
 * constructors run initView, so both lateinit views are bound before any setter can be called.
 */
package com.dallevex.nimo.imessage.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.imessage.R

class SingleChoiceItemLayout : FrameLayout {

    lateinit var mTvLabel: TextView
    lateinit var mIvRadio: ImageView

    constructor(context: Context) : super(context) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView();
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView();
    }

    private fun initView() {
        // Passing this as the root attaches the inflated views as children, which is what lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.item_single_choice_layout, this)
        mTvLabel = findViewById(R.id.tv_label)!!
        mIvRadio = findViewById(R.id.iv_radio)!!
    }

    fun setLable(label: String ) {
        mTvLabel.text = label
    }

    fun setCheck(check: Boolean) {
        if (check) {
            mTvLabel.setTextColor(resources.getColor(com.dallevex.nimo.R.color.color_message_group_text_check))
            mIvRadio.visibility = View.VISIBLE
        } else {
            mTvLabel.setTextColor(resources.getColor(com.dallevex.nimo.R.color.common_text_color_dark_grey))
            mIvRadio.visibility = View.GONE
        }
    }
}
