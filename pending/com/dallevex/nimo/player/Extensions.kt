package com.dallevex.nimo.player

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Toggle immersive full screen for a view's window by hiding or showing the system bars.
 */
fun setFullScreen(view: View, fullScreen: Boolean) {
    // Each call fetches the controller again; the safe call skips the step when it is null.
    if (fullScreen) {
        ViewCompat.Z(view)?.c(2)
        ViewCompat.Z(view)?.b(WindowInsetsCompat.Type.i())
    } else {
        ViewCompat.Z(view)?.c(0)
        ViewCompat.Z(view)?.a(WindowInsetsCompat.Type.i())
    }
}
