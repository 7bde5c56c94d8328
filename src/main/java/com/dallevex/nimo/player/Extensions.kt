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
        ViewCompat.getWindowInsetsController(view)?.setSystemBarsBehavior(2)
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        ViewCompat.getWindowInsetsController(view)?.setSystemBarsBehavior(0)
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.systemBars())
    }
}
