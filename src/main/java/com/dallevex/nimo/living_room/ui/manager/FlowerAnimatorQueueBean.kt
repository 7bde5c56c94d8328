/*
 * Pool slot pairing a reusable animator with whether it is free.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.ValueAnimator

data class FlowerAnimatorQueueBean(
    var animator: ValueAnimator,
    var isFree: Boolean)
