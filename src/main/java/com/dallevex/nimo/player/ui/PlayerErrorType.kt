/*
 * Closed set of player error kinds that PlayerErrorView knows how to render.
 */
package com.dallevex.nimo.player.ui

import android.view.View

sealed interface PlayerErrorType : ErrorType {
  data class NetworkError(val retry: (View.() -> Unit)? = null) : PlayerErrorType
  data class CustomError(val customErrorLayout: Int, val initView: (View.() -> Unit)? = null) : PlayerErrorType
}
