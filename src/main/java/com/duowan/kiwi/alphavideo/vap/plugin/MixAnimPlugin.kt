/*
 * Records every slot it starts a fetch for, then hands them all back in one batch when onRelease
 * is called.
 */
package com.duowan.kiwi.alphavideo.vap.plugin

import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource
import com.duowan.kiwi.alphavideo.vap.mix.Resource

/**
 * Fetches the contents of the animation's source slots and hands them back for release when the
 * playback ends.
 */
class MixAnimPlugin {
    private var fetchResource: IFetchResource? = null
    private val resources = ArrayList<Resource>()

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    fun fetch(slots: List<Resource>) {
        // Without a fetcher the slots are neither fetched nor recorded, so onRelease has nothing
        // to hand back.
        val fetcher = fetchResource ?: return
        slots.forEach { res ->
            resources.add(res)
            // Only the type "txt" is fetched as text; any other type is fetched as an image.
            if (res.type == "txt") {
                // The callback fills the slot whenever the fetcher calls it, which may be after
                // fetch has returned.
                fetcher.fetchText(res) { text, ext ->
                    res.text = text
                    res.ext = ext
                }
            } else {
                fetcher.fetchImage(res) { bitmap -> res.bitmap = bitmap }
            }
        }
    }

    fun onRelease() {
        if (resources.isEmpty()) return
        // The list is copied and cleared before the callback, so each slot is handed back once
        // even if onRelease runs again.
        val list = ArrayList(resources)
        resources.clear()
        fetchResource?.releaseResource(list)
    }
}
