/*
 * A labelled row with a radio mark: every constructor inflates the same layout, and setCheck
 * switches between a highlighted label with the mark shown and a black label with the mark
 * removed.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.mine.R

class SingleChoiceItemLayout : FrameLayout {

    lateinit var mTvLabel: TextView
    lateinit var mIvRadio: ImageView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as the parent attaches the layout's views to this FrameLayout, so
        // the lookups below must come after it.
        View.inflate(context, R.layout.item_single_choice_layout, this)
        mTvLabel = findViewById(R.id.tv_label)!!
        mIvRadio = findViewById(R.id.iv_radio)!!
    }

    fun setLable(label: String) {
        mTvLabel.text = label
    }

    fun setCheck(check: Boolean) {
        if (check) {
            mTvLabel.setTextColor(resources.getColor(R.color.colorNiMo))
            mIvRadio.visibility = View.VISIBLE
        } else {
            mTvLabel.setTextColor(resources.getColor(R.color.Black))
            // GONE rather than INVISIBLE, so the mark takes no space when unchecked.
            mIvRadio.visibility = View.GONE
        }
    }
}
