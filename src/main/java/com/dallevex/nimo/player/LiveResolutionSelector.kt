/*
 * Keeps the latest resolution list reported by the player and turns a resolution key into a
 * Resolution. A matching list entry is returned as a copy; otherwise a Resolution is built from a
 * fixed size table with bit rates of -1. The key is always recorded as selectedResolution, whether
 * or not it matched.
 */
package com.dallevex.nimo.player

import com.dallevex.wrapper.HYLivePlayerProxy
import java.util.Locale

class LiveResolutionSelector : ResolutionSelector<HYLivePlayerProxy.Resolution> {
    override var selectedResolution: String? = null
    override val resolutionList: MutableList<HYLivePlayerProxy.Resolution> = mutableListOf()

    override fun replaceResolutions(resolutionList: List<HYLivePlayerProxy.Resolution>?) {
        this.resolutionList.apply {
            clear()
            // A null list leaves the selector empty.
            resolutionList?.let { addAll(it) }
        }
    }

    override fun select(resolution: String?): HYLivePlayerProxy.Resolution {
        var res: HYLivePlayerProxy.Resolution? = null
        resolutionList.forEach {
            // The key is compared as given against the lowercased name, so "HD" never matches, and
            // a null key compares as "null". The loop has no break, so the last match wins.
            if (resolution.toString() == it.displayName?.lowercase(Locale.ROOT)) {
                res = it.copyResolution()
            }
        }
        selectedResolution = resolution
        // For example, "2" gives 1280×720, and an unknown key gives -1×-1.
        return res ?: HYLivePlayerProxy.Resolution().apply {
            when (resolution) {
                "5" -> {
                    width = 325
                    height = 240
                }
                "4" -> {
                    width = 480
                    height = 360
                }
                "3" -> {
                    width = 858
                    height = 480
                }
                "2" -> {
                    width = 1280
                    height = 720
                }
                "6" -> {
                    width = 1920
                    height = 1080
                }
                else -> {
                    width = -1
                    height = -1
                }
            }
            bitRate = -1
            hevcBitRate = -1
        }
    }

    /**
     * Returns a new object so callers can change it without touching list entries; exactly these
     * six fields are copied.
     */
    private fun HYLivePlayerProxy.Resolution.copyResolution() = this.let { source ->
        HYLivePlayerProxy.Resolution().apply {
            width = source.width
            height = source.height
            bitRate = source.bitRate
            hevcBitRate = source.hevcBitRate
            displayName = source.displayName
        }.also { it.busiGearIndex = source.busiGearIndex }
    }
}
