/*
 * Shows recommended background music as rows whose buttons reflect and drive each track's download
 * and playback state through a view model. Bound holders are registered in a shared holder map
 * keyed by the item's sUrl, and this code looks them up by a music info's uri to repaint a button
 * without rebinding. Items are replaced, appended or marked changed, and an empty list shows one
 * placeholder row. getItemCount sets the placeholder flag that getItemViewType reads, so the view
 * type depends on the count having been queried first.
 */
package com.dallevex.nimo.living_room.ui.music.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.music.DownloadButton
import com.dallevex.nimo.living_room.ui.music.RecommendMusicListViewModel
import com.dallevex.nimo.living_room.ui.music.StateChangeListener
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo
import com.dallevex.nimo.living_room.ui.music.downloadedMap
import com.dallevex.nimo.living_room.ui.music.holderMap
import com.calnorel.wup.liveconfigservant.BGMItem

class RecommendMusicListAdapter(val viewModel: RecommendMusicListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items= mutableListOf<BGMItem>()
    private var emptyPlaceholder = false

    fun setItems(pageList: List<BGMItem>?) {
        // For example, going from the placeholder to three items removes range (0, 1) and then
        // inserts (0, 3).
        val oldItemCount = itemCount
        // A null page empties the list. The old rows, a placeholder included, are reported as
        // removed before the new rows (or the placeholder) are inserted, so the counts
        // RecyclerView sees stay consistent.
        if (pageList == null) {
            items.clear()
            notifyItemRangeRemoved(0, oldItemCount)
            notifyItemRangeInserted(0, itemCount)
        } else {
            items.clear()
            items.addAll(pageList)
            notifyItemRangeRemoved(0, oldItemCount)
            notifyItemRangeInserted(0, itemCount)
        }
        // forget the holders bound to the previous items
        holderMap.clear()
    }

    fun appendItems(pageList: List<BGMItem>) {
        // The range starts at the old real-item count rather than itemCount, so it lands right
        // after the last existing item. An empty page notifies a zero-length range.
        val oldItemCount = items.size
        items.addAll(pageList)
        notifyItemRangeInserted(oldItemCount, pageList.size)
    }

    /**
     * Only rows whose holder is currently mapped are repainted: the old track's button goes to
     * state 2 and the new one's to 3. Either argument may be null to skip it.
     */
    fun updateDownloadStates(oldMusicInfo: LocalMusicInfo?, newMusicInfo: LocalMusicInfo?) {
        oldMusicInfo?.let {
            holderMap[oldMusicInfo.uri]?.downloadButton?.apply { state = 2 }
        }
        newMusicInfo?.let {
            holderMap[newMusicInfo.uri]?.downloadButton?.apply { state = 3 }
        }
    }

    fun onMusicRemoved(removePlayList: List<LocalMusicInfo>) {
        // downloadedMap.remove returns the removed entry, so mapNotNull keeps only tracks that
        // were actually downloaded, which are then keyed again by uri.
        val uriMap = removePlayList.mapNotNull {
            downloadedMap.remove(it.uri)
        }.map {
            it.uri to it
        }.toMap().toMutableMap()

        // Example: with five items where indices 1, 2 and 4 match, the run 1..2 is flushed at
        // index 3 as (1, 2), and the trailing run is flushed after the loop as (4, 1).
        var startPosition = 0
        var downloadStarted = false
        var removeItemCount = 0
        // notify each contiguous run of affected items as one range
        items.forEachIndexed { index, bgmItem ->
            if (uriMap.containsKey(bgmItem.sUrl)) {
                if (!downloadStarted) {
                    downloadStarted = true
                    startPosition = index
                }
                removeItemCount++
            } else {
                if (downloadStarted) {
                    // Rows are marked changed rather than removed, so they stay in the list and
                    // are rebound, reading their state from the view model again.
                    notifyItemRangeChanged(startPosition, removeItemCount)
                    downloadStarted = false
                    startPosition = 0
                    removeItemCount = 0
                }
            }
        }
        // Flushes a run that reaches the end of the list, which the loop itself never closes.
        if (downloadStarted) {
            notifyItemRangeChanged(startPosition, removeItemCount)
            downloadStarted = false
            startPosition = 0
        }
        uriMap.clear()
    }

    fun clearPendingHolders() {
        // Empties the shared map, so state updates stop reaching any row until it is bound again.
        holderMap.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from the placeholder flag, not from the value passed in.
        return if (getItemViewType(viewType) == 1) {
            EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.empty_play_list_layout, parent, false)
            )
        } else {
            RecommendViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.music_download_item_layout, parent, false)
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RecommendViewHolder) {
            val item = items[position]
            viewHolder.bind(item)
            val downloadButton = viewHolder.downloadButton
            // State is restored from the view model on every bind, since the holder may have been
            // recycled from another item.
            downloadButton.apply { state = viewModel.getItemState(item) }
            downloadButton.setOnClickListener {
                downloadButton.runInState(0){
                    if (viewModel.startDownload(item)) {
                        downloadButton.apply { state = 1 }
                    }
                }

                downloadButton.runInState(2){
                    // Before toggling, the current music's row, if mapped, is set back to 2, so
                    // the previous row leaves state 3 before this one may enter it.
                    viewModel.getCurrentMusic()?.let { music ->
                        holderMap[music.uri]?.downloadButton?.apply { state = 2 }
                    }
                    if (viewModel.togglePlayback(item)) {
                        downloadButton.apply { state = 3 }
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        val size = items.size
        // This side effect means zero items yields one placeholder row, and any other size yields
        // that many rows.
        emptyPlaceholder = if (size <= 0) {
            true
        } else {
            false
        }
        return if (emptyPlaceholder) 1 else size
    }

    override fun getItemViewType(position: Int): Int {
        return if (emptyPlaceholder) 1 else 0
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.music_name)!!
        val anchorView: TextView = itemView.findViewById(R.id.music_anchor)!!
        /**
         * nameView and anchorView are initialised above this property, so the listener can use
         * them. State 3 switches both texts to the color_622df7 pair, states 0 to 2 switch them to
         * the grey pair, and any other value leaves colours unchanged.
         */
        val downloadButton: DownloadButton = itemView.findViewById<DownloadButton>(R.id.download_btn)!!
                .apply {
                    stateChangeListener = object : StateChangeListener {
                        override fun onStateChanged(state: Int, previousState: Int) {
                            when (state) {
                                3 -> {
                                    nameView.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            com.dallevex.nimo.R.color.color_622df7
                                        )
                                    )
                                    anchorView.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            com.dallevex.nimo.R.color.color_99622df7
                                        )
                                    )
                                }
                                0, 1, 2 -> {
                                    nameView.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            com.dallevex.nimo.R.color.common_text_color_dark_grey
                                        )
                                    )

                                    anchorView.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            com.dallevex.nimo.R.color.common_text_color_light_grey
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

        var boundItem: BGMItem? = null
            private set
        fun bind(data: BGMItem) {
            boundItem?.run {
                holderMap.remove(this.sUrl)
                //remove from holder map, avoid reuse
            }
            // Overwrites any holder already mapped to the same sUrl, so the latest bound row
            // receives updates.
            holderMap[data.sUrl] = this
            boundItem = data
            // A missing name or singer is shown as unknown.
            nameView.text = data.sName?:"unknown"
            anchorView.text = data.sSinger?:"unknown"

        }
    }
}
