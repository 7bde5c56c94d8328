/*
 * Floating badge that shows a birthday icon. The same layout is used in both orientations, and the
 * background is chosen each time the view is attached.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.dallevex.nimo.living_room.R

class BirthdayLayout : BaseFloatingLayout {

    var mImageView: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // Runs during construction, so the icon is set before any caller gets the view.
        inflateDefault()
    }


    override fun getLandLayoutId(): Int {
        return R.layout.default_ring_float_view
    }

    override fun getVerticalLayoutID(): Int {
        return R.layout.default_ring_float_view
    }

    override fun inflateDefault() {
        super.inflateDefault()
        // Looks up float_view inside the view inflated by the base class, so it must run after
        // super.inflateDefault.
        mImageView = contentView.findViewById(R.id.float_view)
        mImageView?.setImageResource(com.dallevex.nimo.R.drawable.ic_birthday_party)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The black background is used when either landscape or enabled is true; the white one
        // only when both are false.
        if (landscape || enabled) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black)
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white)
        }
    }
}
