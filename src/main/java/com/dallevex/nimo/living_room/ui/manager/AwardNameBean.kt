/*
 * Pairs a language id with an award name text, and is kept from shrinking.
 */
package com.dallevex.nimo.living_room.ui.manager

import androidx.annotation.Keep

@Keep
data class AwardNameBean(val langId:Int,val value:String)
