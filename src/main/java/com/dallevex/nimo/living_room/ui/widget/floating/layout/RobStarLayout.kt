/*
 * A FrameLayout that inflates floating_rob_star_layout, keeps its container and image, and sets
 * its own background; all constructors share this setup.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class RobStarLayout: FrameLayout {

    private var starLayout: View? = null
    private var starImage: ImageView? = null
    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.floating_rob_star_layout, this)
        starLayout = this.findViewById(R.id.rob_star_layout)
        starImage = this.findViewById(R.id.rob_star_image)
        // The drawable comes from the com.dallevex.nimo R class, not this module's. Because this
        // runs after super has applied the XML attributes, it replaces any background given there.
        setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black)
    }
}
