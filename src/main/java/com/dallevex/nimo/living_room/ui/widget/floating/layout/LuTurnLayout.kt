/*
 * A FrameLayout that inflates floating_lu_turn_layout as its own children and holds the container
 * and image views from it; each constructor passes its arguments to super and then runs the shared
 * setup.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class LuTurnLayout: FrameLayout {
    private var turnLayout: View? = null
    private var turnImage: ImageView? = null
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

    /**
     * Runs exactly once per instance, from whichever constructor was used.
     */
    private fun initView() {
        inflate(context, R.layout.floating_lu_turn_layout, this)
        turnLayout = this.findViewById(R.id.floating_lu_turn_layout)
        turnImage = this.findViewById(R.id.floating_lu_turn_image)
    }
}
