package com.dallevex.nimo.living_room.ui.manager

/**
 * Mutable pair of nullable floats, each defaulting to zero.
 */
data class FlowerLocationBean(
    var moveX: Float? = 0f,
    var moveY: Float? = 0f)
