/*
 * A plain ViewFlipper exposing the two constructors needed for creation in code or from XML.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

class FlipperContainer : ViewFlipper {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
