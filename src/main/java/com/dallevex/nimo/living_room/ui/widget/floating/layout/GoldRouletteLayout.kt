/*
 * A FrameLayout that fills itself from floating_gold_roulette_layout and keeps its container and
 * image views; every constructor runs the same setup, so inflation happens once whichever way the
 * view is created.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class GoldRouletteLayout: FrameLayout {

    private var rouletteLayout: View? = null
    private var rouletteImage: ImageView? = null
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
     * Inflating with this as the root attaches the layout's children directly, so the lookups that
     * follow can find them.
     */
    private fun initView() {
        inflate(context, R.layout.floating_gold_roulette_layout, this)
        rouletteLayout = this.findViewById(R.id.floating_gold_roulette_layout)
        rouletteImage = this.findViewById(R.id.floating_gold_roulette_image)
    }
}
