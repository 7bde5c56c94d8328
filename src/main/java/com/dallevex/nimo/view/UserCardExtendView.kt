/*
 * Abstract FrameLayout base for extra user-card content that subclasses fill from a user-info-card
 * response and clear through reset.
 */
package com.dallevex.nimo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.nimo.bean.GetUserInfoCardRsp

abstract class UserCardExtendView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Takes a nullable response, so implementations must cope with no card data.
     */
    abstract fun bindUserCard(getUserInfoCardRsp: GetUserInfoCardRsp?)

    /**
     * 重置数据
     */
    abstract fun reset()
}
