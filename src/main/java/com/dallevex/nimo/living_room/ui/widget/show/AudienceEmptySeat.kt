/*
 * Shows an empty audience seat. On construction it inflates its layout into itself, sets the
 * shared seat background and looks up its two image views.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.R

class AudienceEmptySeat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),IAudienceEmptySeat{

    private lateinit var sitDownView: ImageView
    private lateinit var emptyHolderView: ImageView


    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        // The layout must be inflated before the lookups below, since both image views live in it;
        // a missing id fails at the !! with a NullPointerException.
        inflate(context, R.layout.audience_empty_seat, this)
        setBackgroundResource(R.drawable.link_seat_bg)
        sitDownView = findViewById(R.id.iv_sit_down)!!
        emptyHolderView = findViewById(R.id.iv_empty_holder)!!
    }

    override fun setSitDownEnabled(enabled: Boolean) {
    }

}
