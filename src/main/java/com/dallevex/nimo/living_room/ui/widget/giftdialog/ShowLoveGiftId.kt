/*
 * A marker annotation with source retention, dropped after compilation.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ShowLoveGiftId
