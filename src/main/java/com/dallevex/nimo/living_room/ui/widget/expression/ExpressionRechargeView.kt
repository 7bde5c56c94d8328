/*
 * Inflates a recharge tip (icon, description, buy button and a background container) into this
 * RelativeLayout and lets the caller fill each part through setters. Taps on the buy text go to a
 * listener supplied later. The icon, description and buy-text setters ignore empty input, so the
 * earlier content stays.
 */
package com.dallevex.nimo.living_room.ui.widget.expression

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.living_room.R
import huya.com.image.manager.ImageLoadManager

class ExpressionRechargeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    private var iconView: ImageView? = null
    private var desView: TextView? = null
    private var buyTextView: TextView? = null
    private var tipsLayout: RelativeLayout? = null
    /**
     * Null until setClickListener is called, so a tap on the buy text before then does nothing.
     */
    private var clickListener: IOnClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        // Attaches the inflated layout to this view, so it must run before the findViewById
        // lookups below.
        View.inflate(context, R.layout.expression_recharge_item_tips, this)
        iconView = findViewById(R.id.recharge_icon)
        desView = findViewById(R.id.des)
        buyTextView = findViewById(R.id.buy_text)
        tipsLayout = findViewById(R.id.expression_tips)
        // The lambda reads clickListener at tap time, so a listener set after construction is
        // still used.
        buyTextView!!.setOnClickListener {
            clickListener?.onClickBuy()
        }
    }

    fun setIconUrl(url: String) {
        // An empty URL returns at once and leaves whatever image is already shown.
        if (TextUtils.isEmpty(url)) return

        iconView?.let {
            // Shows the default expression drawable while loading and again if the load fails.
            ImageLoadManager.getInstance().with(it.context).url(url)
                .placeHolder(R.drawable.expression_default_none).error(R.drawable.expression_default_none)
                .into(it)
        }
    }

    fun setDes(des: SpannableStringBuilder) {
        // TextUtils.isEmpty is true for zero length, so an empty builder keeps the old
        // description.
        if (TextUtils.isEmpty(des)) return
        desView?.text = des
    }

    fun setBuyText(text: String) {
        if (TextUtils.isEmpty(text)) return

        buyTextView?.text = text
    }

    /**
     * Unlike the other setters, this has no empty check and always replaces the tips container
     * background.
     */
    fun setBg(drawable: Drawable) {
        tipsLayout?.background = drawable
    }

    fun setClickListener(listener: IOnClickListener) {
        clickListener = listener
    }


}
