/*
 * Error variants for live playback: a stream error and an offline error that also holds an
 * optional cover URL. Each carries a message and an optional callback run on a View.
 */
package com.dallevex.nimo.player.ui

import android.view.View

interface LivePlayerErrorType : PlayerErrorType {
    data class StreamError(
        val errorMsg: String = "",
        val initView: ((View) -> Unit)? = null,
    ) : LivePlayerErrorType

    data class OfflineError(
        val coverUrl: String? = null,
        val errorMsg: String = "",
        val initView: ((View) -> Unit)? = null,
    ) : LivePlayerErrorType
}
