/*
 * Callback that receives the new state first, then the previous one.
 */
package com.dallevex.nimo.living_room.ui.music

interface StateChangeListener{
    fun onStateChanged(newState : Int,oldState : Int)
}
