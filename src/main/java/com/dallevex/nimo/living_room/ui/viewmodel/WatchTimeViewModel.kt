/*
 * Holds one watch-time value, starting at 0, for as long as this ViewModel lives.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.ViewModel

class WatchTimeViewModel : ViewModel() {

    private var watchTime: Long = 0

    fun getWatchTime(): Long = watchTime

    fun setWatchTime(watchTime: Long) {
        this.watchTime = watchTime
    }


}
