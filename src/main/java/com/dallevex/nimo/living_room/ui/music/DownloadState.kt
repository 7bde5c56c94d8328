/*
 * Integer codes for the button's four states; @IntDef lets lint flag any other value.
 */
package com.dallevex.nimo.living_room.ui.music

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

const val IDLE = 0
const val DOWNLOADING = 1
const val DOWNLOADED = 2
const val PLAYING = 3

@IntDef(IDLE, DOWNLOADING, DOWNLOADED, PLAYING)
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadState
