/*
 * Groups two string constants under UserCardFrom for shared reference.
 */
package com.dallevex.nimo.usercard.extend

object UserCardFrom {
    const val voiceMc = "voice_mc"
    const val voiceTopView = "voice_top_view"
}
