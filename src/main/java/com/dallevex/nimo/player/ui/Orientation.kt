/*
 * Runtime-retained marker with no members, applied to orientation Int parameters.
 */
package com.dallevex.nimo.player.ui

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class Orientation
