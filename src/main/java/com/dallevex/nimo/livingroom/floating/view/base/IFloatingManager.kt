package com.dallevex.nimo.livingroom.floating.view.base

import android.view.ViewGroup

/**
 * Each add call has a matching remove call, and all of them accept a null parent.
 */
interface IFloatingManager {
    
    fun addFloat(parent: ViewGroup?)
    
    fun addFloatWithParams(parent: ViewGroup?, params: IFloatParams?)
    
    fun removeFloat(parent: ViewGroup?)
    
    fun removeFloatWithParams(parent: ViewGroup?, params: IFloatParams?)
}
