/*
 * Keeps a mutable list of resolutions and picks one by its resolution string, recording the chosen
 * string in selectedResolution. select delegates to pickResolution, which falls back to the first
 * entry, or to an empty placeholder when the list is empty. replaceResolutions swaps the list
 * contents in place.
 */
package com.dallevex.nimo.player

class MediaResolutionSelector(private val initialResolutions: List<MediaPlayer.Resolution>) :
    ResolutionSelector<MediaPlayer.Resolution> {

    override var selectedResolution: String? = null

    override val resolutionList: MutableList<MediaPlayer.Resolution> = ArrayList()

    init {
        resolutionList.addAll(initialResolutions)
    }

    override fun select(s: String?): MediaPlayer.Resolution {
        return pickResolution(s)
    }

    fun pickResolution(s: String?): MediaPlayer.Resolution {
        for (resolution in resolutionList) {
            if (s == resolution.resolution) {
                selectedResolution = s
                return resolution
            }
        }
        // Without a match, the first resolution in the list is the one that ends up selected.
        val resolution =
            if (resolutionList.size > 0) resolutionList[0] else MediaPlayer.Resolution("", "")
        selectedResolution = resolution.resolution
        return resolution
    }

    override fun replaceResolutions(list: List<MediaPlayer.Resolution>?) {
        resolutionList.clear()
        // A null list leaves the selector empty, so the next pick returns the placeholder.
        if (list != null) resolutionList.addAll(list)
    }
}
