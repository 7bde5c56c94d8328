/*
 * Shows up to four audio rooms as image tiles in a RecyclerView and forwards a tap on a tile to an
 * IPersonalGoRoom listener. setRooms stores the listener and the anchor id to highlight, copies
 * the first rooms and refreshes. onBindViewHolder then shows the host badge only on tiles whose
 * room anchor matches that id. It loads each tile's image through one URL replacer, configured
 * once in init.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

class UserAudioRoomItemAdapter(private val context: Context, private var goRoomListener: IPersonalGoRoom?) : RecyclerView.Adapter<UserAudioRoomItemAdapter.UserAudioRoomItemViewHolder>() {
    private var rooms : MutableList<LiveRoomView>? = ArrayList()
    /**
     * Compared with each room's anchorId; null hides the host badge on every tile.
     */
    private var selectedAnchorId : Long? = 0L
    private var urlReplacer: ImageRequestUrlReplaceImpl? = null

    init {
        urlReplacer = ImageRequestUrlReplaceImpl()
        // One replacer is reused for every image request, configured with alpha enabled and a 360
        // by 360 size.
        urlReplacer?.setAlpha(true)?.setWidth(360)?.setHeight(360)
    }

    class UserAudioRoomItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var roomImage: ImageView? = itemView.findViewById(R.id.room_image)
        var hostImage: ImageView? = itemView.findViewById(R.id.host_image)
    }

    /**
     * Runs only when the adapter has a context; any exception thrown by the listener is caught, so
     * a failing listener cannot crash the tap.
     */
    private fun handleRoomClick(room: LiveRoomView, adapter: UserAudioRoomItemAdapter, i: Int, view: View) {
        adapter.context?.let {
            try {
                adapter.goRoomListener?.onGoRoom(i, room)
            } catch (e: Throwable) {
                // listener failures are ignored
            }
        }
    }

    interface IPersonalGoRoom {
        fun onGoRoom(position: Int, room: LiveRoomView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): UserAudioRoomItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.personal_user_audio_room_item, parent, false)
        return UserAudioRoomItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UserAudioRoomItemViewHolder, i: Int) {
        try {
            rooms?.let {
                it[i]?.let { room ->
                    var anchorId: Long = room.anchorId
                    // For example, with selectedAnchorId 42 only rooms whose anchorId is 42 show
                    // the host image.
                    if (selectedAnchorId == null || anchorId != selectedAnchorId) {
                        holder.hostImage?.visibility = View.GONE
                    } else {
                        holder.hostImage?.visibility = View.VISIBLE
                    }

                    // Set on each bind so a recycled tile reports the room and position it now
                    // shows.
                    holder.itemView?.setOnClickListener {
                        handleRoomClick(room, this, i, it)
                    }
                    var avatarUrl: String? = room.anchorAvatarUrl
                    // prefer the screenshot with key 2 over the anchor avatar
                    room.roomScreenshots?.let {
                        for (screenshot in it) {
                            if (screenshot.screenshotKey == 2) {
                                // A key-2 screenshot with a null url falls back to the avatar, and
                                // the first key-2 match ends the search.
                                avatarUrl = screenshot.url ?: room.anchorAvatarUrl
                                break
                            }
                        }
                    }
                    // Loads through the application context with a placeholder, and rounds the
                    // corners by 8dp converted to pixels for this view.
                    holder.roomImage?.let { image ->
                        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                            .setAnimationType(3)
                            .imageRequestUrlReplace(urlReplacer)
                            .url(avatarUrl)
                            .rectRoundCorner(DensityUtil.dpToPx(image.context, 8F))
                            .into(image)
                    }
                }
            }
        } catch (e: Throwable) {
            // binding failures are ignored
        }
    }

    /**
     * The listener and anchor id are replaced even when rooms is null, and a null list leaves the
     * current tiles untouched. Longer lists are truncated; for example, six rooms show only the
     * first four.
     */
    fun setRooms(anchorId: Long? = 0L, rooms: List<LiveRoomView>?, goRoomListener: IPersonalGoRoom?) {
        this.goRoomListener = goRoomListener
        this.selectedAnchorId = anchorId
        try {
            rooms?.let {
                if (this.rooms == null) {
                    this.rooms = ArrayList<LiveRoomView>()
                }
                this.rooms?.clear()
                if (it.size > 4) {
                    this.rooms?.addAll(it.subList(0, 4))
                } else {
                    this.rooms?.addAll(it)
                }
                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            // update failures are ignored
        }
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }
}
