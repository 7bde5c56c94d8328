/*
 * Describes full-screen switching: implementers get, set and vet the mode, while default methods
 * register listeners and notify each with the new mode and orientation.
 */
package com.dallevex.nimo.player.ui

const val MODE_NORMAL = 0
const val MODE_FULL_SCREEN = 1

interface ScreenController {

    fun getScreenMode(): Boolean

    fun setScreenMode(fullScreen: Boolean)

    val screenChangeListeners: MutableSet<OnScreenChangeListener>

    fun addOnScreenChangeListener(listener: OnScreenChangeListener) {
        screenChangeListeners.add(listener)
    }

    fun dispatchScreenChange(fullScreen: Boolean, @Orientation orientation: Int) {
        screenChangeListeners.forEach {
            it.onScreenChanged(fullScreen, orientation)
        }
    }

    fun canChangeScreen(fullScreen: Boolean): Boolean

}
