/*
 * Names the three seek bar looks that VideoPage switches between while idle, paused and dragging.
 */
package com.dallevex.nimo.player.ui.entertainment

sealed class SeekbarStyle {
    object Small : SeekbarStyle()
    object Medium : SeekbarStyle()
    object Large : SeekbarStyle()
}
