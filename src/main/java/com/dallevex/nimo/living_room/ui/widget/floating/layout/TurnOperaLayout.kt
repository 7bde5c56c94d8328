/*
 * A FrameLayout that inflates turn_opera_layout and keeps its image view.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class TurnOperaLayout : FrameLayout {

    private var turnImage: ImageView? = null
    /**
     * The shorter constructors delegate to the three-argument one with null attrs and style 0, so
     * initView is called from a single place.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.turn_opera_layout, this)
        turnImage = this.findViewById(R.id.turn_image)
    }
}
