/*
 * Floating fishing badge that inflates floating_fishing_layout into itself and keeps references to
 * its container and image. updateBackground uses the black background whenever the view is in
 * landscape or the theme is dark, and the white one otherwise.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class FishingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var fishingLayout: View? = null

    private var fishingImage: ImageView? = null

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.floating_fishing_layout, this)
        fishingLayout = findViewById(R.id.fishing_layout)
        fishingImage = findViewById(R.id.fishing_image)
    }

    fun updateBackground(isDarkTheme: Boolean, isLandscape: Boolean) {
        // Landscape forces the black background regardless of theme; white is used only for
        // portrait with a light theme.
        val backRes = if (isLandscape || isDarkTheme) com.dallevex.nimo.R.drawable.bg_living_float_black else com.dallevex.nimo.R.drawable.bg_living_float_white
        setBackgroundResource(backRes)
    }
}
