/*
 * Source-only marker for Int values holding a PlayerView resize mode.
 */
package com.dallevex.nimo.player.ui

@Retention(AnnotationRetention.SOURCE)
annotation class ResizeMode
