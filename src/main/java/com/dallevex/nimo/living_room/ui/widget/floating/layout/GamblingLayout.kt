/*
 * Floating roulette badge that inflates floating_gambling_layout into itself and keeps references
 * to its container and image. setStyleType picks the black or white background from the isDark
 * flag alone.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class GamblingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var rouletteLayout: View? = null

    private var rouletteImage: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflates directly into this FrameLayout, so the lookups below search the inflated
        // content.
        View.inflate(context, R.layout.floating_gambling_layout, this)
        rouletteLayout = findViewById(R.id.floating_gold_roulette_layout)
        rouletteImage = findViewById(R.id.floating_gold_roulette_image)
    }


    fun setStyleType(isDark: Boolean) {
        if (isDark) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black)
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white)
        }
    }
}
