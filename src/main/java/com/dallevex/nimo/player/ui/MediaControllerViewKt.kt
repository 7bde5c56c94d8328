/*
 * Timing constants in milliseconds for the controller's fades and auto-hide.
 */
package com.dallevex.nimo.player.ui

internal const val animationDuration = 300L

internal const val autoHideDelay = 5000L
