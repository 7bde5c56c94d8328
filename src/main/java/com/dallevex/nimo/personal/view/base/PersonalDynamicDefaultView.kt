package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 默认显示的缺省view
 */
class PersonalDynamicDefaultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

}
