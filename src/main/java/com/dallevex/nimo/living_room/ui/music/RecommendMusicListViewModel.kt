/*
 * Loads a page of recommended music, drops url-less and repeated entries, and tracks each item's
 * download and playback by url. Downloaded and in-progress items live in top-level maps shared
 * with the download listener and the adapter, so every instance sees the same entries.
 * loadRecommendMusicList refreshes the downloaded map from the database before filtering.
 * getItemState derives each row's button state from those maps and the music manager, while
 * startDownload and togglePlayback move items between states.
 */
package com.dallevex.nimo.living_room.ui.music

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.living_room.ui.music.adapter.MusicDownloadListener
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo
import com.dallevex.nimo.living_room.ui.music.db.MusicInfoDB
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils
import com.dallevex.nimo.repository.living_room.model.impl.RecommendMusicListModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveconfigservant.BGMItem
import com.calnorel.wup.liveconfigservant.GetBGMListRsp
import huya.com.network.download.DownloadManager
import io.reactivex.Observable
import io.reactivex.internal.observers.BlockingFirstObserver
import io.reactivex.schedulers.Schedulers

class RecommendMusicListViewModel : BaseViewModel() {
    fun getCurrentMusic(): LocalMusicInfo? = currentMusic

    /**
     * The last item passed to togglePlayback, whatever status that call left it in.
     */
    private var currentMusic: LocalMusicInfo? = null
    val musicList = MutableLiveData<List<BGMItem>>()

    private val model = RecommendMusicListModel()

    fun loadRecommendMusicList(pageIndex: Int, pageSize: Int) {
        // The database query starts here on the io scheduler and runs alongside the network
        // request; the observer holds its first result.
        val downloadedMapBlockingObserver = BlockingFirstObserver<Map<String, LocalMusicInfo>>()
        loadDownloadedMap().subscribe(downloadedMapBlockingObserver)

        // The map step blocks until the query result arrives, so filtering always sees the
        // refreshed downloaded map.
        val observable = model.getBGMList2(pageIndex, pageSize)
                .map { filterUndownloaded(downloadedMapBlockingObserver, it) }

        // A failed request publishes null rather than an empty list, so observers must handle
        // null.
        subscribeWithCallbacks(observable, { musicList.value = it }, { musicList.value = null })
    }

    private fun filterUndownloaded(downloadedMapBlockingObserver: BlockingFirstObserver<Map<String, LocalMusicInfo>>, rsp: GetBGMListRsp): List<BGMItem> {
        // Replaces the contents rather than merging, so entries removed from the database also
        // leave the shared map.
        downloadedMap.clear()
        downloadedMap.putAll(downloadedMapBlockingObserver.blockingGet())
        // 筛选过程
        val tmpList: MutableList<BGMItem> = mutableListOf()
        val tmpMap = mutableMapOf<String, BGMItem>()
        val filteredList: MutableList<BGMItem> = ArrayList()
        tmpList.addAll(rsp.vList)

        for (bgmItem in tmpList) {
            // Keeps only the first item for each url: urls [a, b, a, ""] keep items 1 and 2. Items
            // with a null or empty url count as already seen and are dropped.
            val hasUrl = if (!bgmItem.sUrl.isNullOrEmpty()) {
                val hasBeforeAdd = tmpMap.containsKey(bgmItem.sUrl)
                tmpMap[bgmItem.sUrl] = bgmItem
                hasBeforeAdd
            } else {
                true
            }

            if (!hasUrl) {
                filteredList.add(bgmItem)
            }
        }

        tmpMap.clear()
        return filteredList
    }

    fun startDownload(bgmItem: BGMItem): Boolean {
        val url = bgmItem.sUrl
        // A url that is already downloading reports success without starting a second download.
        if (downloadingMap.containsKey(url)) {
            return true
        }

        // Null names become "unknown" only for the file path; the saved info keeps the raw values.
        val musicName: String = bgmItem.sName ?: "unknown"
        val authorName: String = bgmItem.sSinger ?: "unknown"
        val path = getMusicFilePath(url, musicName, authorName)
        // The listener receives the shared maps so it can update them as the download proceeds.
        val ok: Boolean = DownloadManager.INSTANCE.startDownload(url, path, MusicDownloadListener(LocalMusicInfo().also {
            it.musicName = bgmItem.sName
            it.authorName = bgmItem.sSinger
            it.uri = bgmItem.sUrl
            it.path = path
        }, downloadingMap, downloadedMap, holderMap))
        if (ok) {
            // The url is recorded with value 0 only if the manager accepted the download; a
            // refused start leaves the item IDLE.
            downloadingMap[url] = 0
        }

        return ok
    }

    fun togglePlayback(data: BGMItem): Boolean {
        val url = data.sUrl
        // Only downloaded urls can be toggled; any other url logs a message and returns false with
        // no status change.
        val info = downloadedMap[url] ?: run {
            LogUtil.debugWithDefaultTag("under downloaded state ,the url: $url must in downloadedMap, there must be somewhere wrong ")
            return false
        }

        // Status cycles from Playing to Paused and from Paused to Playing; any other status starts
        // playback with a one-item play list.
        if (info.status == LocalMusicInfo.Status.Playing) {
            info.status = LocalMusicInfo.Status.Paused
            MusicManager.getInstance().showMusic(info)
        } else if (info.status == LocalMusicInfo.Status.Paused) {
            info.status = LocalMusicInfo.Status.Playing
            MusicManager.getInstance().hideMusic(info)
        } else {
            info.status = LocalMusicInfo.Status.Playing
            MusicManager.getInstance().showPlayList(listOf(info))
        }

        currentMusic = info

        return true
    }

    @DownloadState
    fun getItemState(data: BGMItem): Int {
        val url = data.sUrl
        return when {
            // A downloaded url takes precedence over a downloading one. It reads PLAYING when the
            // manager's current music has this url and is playing or paused.
            downloadedMap.containsKey(url) -> {
                val current = MusicManager.getInstance().playingMusic
                if (current?.uri == url && (current?.status == LocalMusicInfo.Status.Playing || current?.status == LocalMusicInfo.Status.Paused)) {
                    PLAYING
                } else {
                    DOWNLOADED
                }
            }
            downloadingMap.containsKey(url) -> DOWNLOADING
            else -> IDLE
        }
    }

    private fun getMusicFilePath(url: String, musicName: String, authorName: String): String =
            MusicUtils.buildMusicPath(url, musicName, authorName)

    private fun loadDownloadedMap(): Observable<MutableMap<String, LocalMusicInfo>> {
        return Observable.fromCallable {
            queryDownloadedMusic()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Each call reads the whole map from the database instance.
     */
    private fun queryDownloadedMusic(): MutableMap<String, LocalMusicInfo> = MusicInfoDB.getInstance().uploadedMusicMap

    override fun onCleared() {
        // Clears the shared holder and downloaded maps; downloadingMap keeps its entries, so
        // downloads in flight still report DOWNLOADING.
        super.onCleared()
        holderMap.clear()
        downloadedMap.clear()
    }
}
