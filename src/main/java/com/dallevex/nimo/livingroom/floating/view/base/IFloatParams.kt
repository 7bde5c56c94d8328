/*
 * Describes a floating view's position, size and alpha as integer getters and setters, plus
 * copying them from another set of params.
 */
package com.dallevex.nimo.livingroom.floating.view.base

interface IFloatParams {
    
    fun getX(): Int
    fun setX(x: Int)
    
    fun getY(): Int
    fun setY(y: Int)
    
    fun getWidth(): Int
    fun setWidth(width: Int)
    
    fun getHeight(): Int
    fun setHeight(height: Int)
    
    fun getAlpha(): Int
    fun setAlpha(alpha: Int)
    
    fun copyFrom(other: IFloatParams?)
}
