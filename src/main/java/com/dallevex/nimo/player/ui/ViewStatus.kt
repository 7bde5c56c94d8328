/*
 * Lists the states a player status view can show; Playing and Finished can carry a block that runs
 * with a View as its receiver.
 */
package com.dallevex.nimo.player.ui

import android.view.View

sealed interface ViewStatus {
    object Initial : ViewStatus

    data class Loading(val loadingMsg: String = "") : ViewStatus

    data class Playing(val initView: ((View.() -> Unit)?) = null) : ViewStatus

    /**
     * 播放结束
     */
    data class Finished(val initView: ((View.() -> Unit)?) = null) : ViewStatus

    data class Error(val errorType: ErrorType, val errorMsg: String = "") : ViewStatus
}
