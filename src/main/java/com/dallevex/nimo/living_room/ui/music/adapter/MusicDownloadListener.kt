/*
 * Handles download callbacks for one track. It keeps the shared in-progress and downloaded maps,
 * keyed by the track's uri, up to date. It also mirrors progress and outcome onto the download
 * button of whichever row holder is currently mapped to that uri.
 */
package com.dallevex.nimo.living_room.ui.music.adapter

import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager
import com.dallevex.nimo.network.download.DownloadListener

class MusicDownloadListener(
    private val info: LocalMusicInfo,
    private val downloadingMap: MutableMap<String, Int>,
    private val downloadedMap: MutableMap<String, LocalMusicInfo>,
    private val holdersMap: MutableMap<String,RecommendMusicListAdapter.RecommendViewHolder>
) : DownloadListener {

    override fun onProgress(progress: Int) {
        downloadingMap[info.uri] = progress
        holdersMap[info.uri]?.downloadButton?.apply { this.progress = progress }
    }

    /**
     * The plain let runs even when no holder is mapped, so the maps and play list update whether
     * or not the row is on screen.
     */
    override fun onSuccess() = holdersMap[info.uri]?.downloadButton?.apply { state = 2 }.let {
        downloadingMap.remove(info.uri)
        downloadedMap[info.uri] = info
        // The track joins the play list only after the save emits.
        MusicManager.getInstance().saveMusicInfoAsync(info)
                .doAfterNext { MusicManager.getInstance().addToPlayList(info) }
                .subscribe()
        Unit
    }

    override fun onError(code: Int) = holdersMap[info.uri]?.downloadButton?.apply { state = 0 }.let {
        downloadingMap.remove(info.uri)
        Unit
    }
}
