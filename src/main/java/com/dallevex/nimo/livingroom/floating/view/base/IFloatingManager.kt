package com.dallevex.nimo.livingroom.floating.view.base

import android.view.ViewGroup

/**
 * Each add call has a matching remove call, and all of them accept a null parent.
 */
interface IFloatingManager {
    
    fun addFloat(parent: ViewGroup?)
    
    fun addFloatWithParams(parent: ViewGroup?, params: IFloatParams?)
    
    fun removeFloat(parent: ViewGroup?)
    
    /**
     * Pushes params to the view already shown: its callers move or resize the window through it.
     */
    fun removeFloatWithParams(parent: ViewGroup?, params: IFloatParams?)

    /**
     * Takes the view off the screen at once, so that it can be added again with new params.
     */
    fun detachFloat(parent: ViewGroup?)
}
