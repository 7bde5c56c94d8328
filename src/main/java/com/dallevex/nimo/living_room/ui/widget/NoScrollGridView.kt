/*
 * A GridView whose only change is to its touch interception.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.GridView

class NoScrollGridView : GridView {

    constructor(context: Context?) : super(context)



    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)



    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)



    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean // 禁止GridView滑动
    {

        // Always returning false means the grid never takes a gesture away from a child view;
        // touches no child consumes still reach the grid's own onTouchEvent.
        return false

    }
}
