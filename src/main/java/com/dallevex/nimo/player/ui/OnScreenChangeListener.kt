/*
 * Callback for changes in full-screen state and orientation.
 */
package com.dallevex.nimo.player.ui

interface OnScreenChangeListener {
    fun onScreenChanged(fullScreen: Boolean, @Orientation orientation: Int)
}
