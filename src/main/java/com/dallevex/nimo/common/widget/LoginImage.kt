/*
 * An image view that, on construction, sets the login_btn_bg drawable as its background and keeps
 * the AttributeSet and style attribute it was built with in public fields.
 */
package com.dallevex.nimo.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

import com.dallevex.nimo.R

class LoginImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var styleRes = 0
    var attrs: AttributeSet? = attrs
    var defStyleAttr: Int = defStyleAttr

    init {

        val background = context.resources.getDrawable(R.drawable.login_btn_bg)
        if (background!=null){
            this.background = background
        }
    }

}
