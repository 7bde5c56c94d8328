/*
 * A FrameLayout that fills itself from floating_gold_slot_layout and keeps references to the
 * container and image found in it; all three constructors call the same setup once.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class GoldSlotLayout : FrameLayout {
    private var goldLayout: View? = null

    private var goldImage: ImageView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * The lookups must come after inflate, because before it the view has no children and both
     * fields would stay null.
     */
    private fun initView() {
        inflate(context, R.layout.floating_gold_slot_layout, this)
        goldLayout = this.findViewById(R.id.floating_gold_layout)
        goldImage = this.findViewById(R.id.floating_gold_image)
    }
}
