/*
 * Holds the mix plugin that AnimPlayer releases at each playback end.
 */
package com.duowan.kiwi.alphavideo.vap.plugin

class AnimPluginManager {
    val mixAnimPlugin: MixAnimPlugin? = MixAnimPlugin()
}
