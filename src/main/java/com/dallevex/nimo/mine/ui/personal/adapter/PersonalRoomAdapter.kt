/*
 * Shows live rooms for an anchor, each with a cover image, a theme, a viewer count and a host
 * badge. The adapter owns the room list and changes it only through replaceRooms and appendRooms,
 * which copy the given elements in and notify RecyclerView; binding reads from that same list by
 * position. Clicks go to the IPersonalGoRoom listener with the position and the room. Covers load
 * through ImageLoadManager with one shared URL replacer.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

class PersonalRoomAdapter(private val context: Context?, private val anchorId: Long, private val goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is always non-null after init but is typed nullable, so every access goes through safe
     * calls.
     */
    private var rooms: MutableList<LiveRoomView>? = null
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        rooms = mutableListOf()
        // The replacer is set up once here, with width and height 360, and reused for every cover
        // load.
        urlReplacer.setAlpha(true)?.setWidth(360)?.setHeight(360)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRoomViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRoomViewHolder(holder as PersonalRoomViewHolder, position)
    }

    /**
     * A null argument is ignored and keeps the current rooms, and any exception while copying is
     * swallowed by runCatching.
     */
    fun replaceRooms(rooms: MutableList<LiveRoomView>?) {
        rooms?.run {
            runCatching {
                this@PersonalRoomAdapter.rooms?.clear()
                this@PersonalRoomAdapter.rooms?.addAll(rooms)
                notifyDataSetChanged()
            }
        }
    }

    fun appendRooms(list: MutableList<LiveRoomView>?) {
        list?.run {
            runCatching {
                val oldSize = this@PersonalRoomAdapter.rooms?.size ?: 0
                val newSize = list.size
                this@PersonalRoomAdapter.rooms?.addAll(this)
                // For example, with 10 rooms shown and 5 appended, notifyItemRangeInserted(10, 5)
                // refreshes only the new rows. If the list was empty or nothing was added, a full
                // refresh is used instead.
                if (oldSize > 0 && newSize > 0) {
                    notifyItemRangeInserted(oldSize, newSize)
                } else {
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun createRoomViewHolder(parent: ViewGroup, viewType: Int): PersonalRoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.personal_room_item_layout, parent, false)
        return PersonalRoomViewHolder(view)
    }

    fun bindRoomViewHolder(holder: PersonalRoomViewHolder, position: Int) {
        rooms?.run {
            runCatching {
                // An out-of-range position binds nothing and leaves whatever the recycled holder
                // showed before.
                if (position in 0 until size) {
                    get(position)?.run {
                        holder.itemView.setOnClickListener {
                            context?.runCatching {
                                // The listener is called only when the adapter was given a
                                // non-null context, and any exception it throws is caught.
                                goRoomListener?.onGoRoom(position, this@run)
                            }
                        }
                        holder.roomName?.text = roomTheme ?: ""
                        holder.roomMember?.text = viewerNum.toString()
                        // The first screenshot with key 2 replaces the anchor avatar as cover
                        var avaUrl = anchorAvatarUrl
                        // For example, if the screenshots hold keys 1 and 2, the key 2 url is
                        // used. If there is no key 2 entry, or its url is null, the anchor avatar
                        // stays.
                        roomScreenshots?.takeIf { it.isNotEmpty() }?.firstOrNull { it.screenshotKey == 2 }?.let {
                            avaUrl = (it.url ?: anchorAvatarUrl)
                        }

                        holder.roomImage?.let {
                            ImageLoadManager.getInstance()
                                .with(NiMoApplication.getContext())
                                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar)
                                .setAnimationType(3)
                                .imageRequestUrlReplace(urlReplacer)
                                .url(avaUrl)
                                .rectRoundCorner(DensityUtil.dpToPx(it.context, 8f))
                                .into(it)
                        }

                        // The host badge shows only on rooms whose anchorId equals the one given
                        // to this adapter. Both branches are needed because holders are recycled.
                        if (this@PersonalRoomAdapter.anchorId == this@run.anchorId) {
                            holder.hostImage?.visibility = View.VISIBLE
                        } else {
                            holder.hostImage?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    /**
     * Views are looked up once per holder. Any id missing from the layout leaves that field null,
     * and the bind step skips it through safe calls.
     */
    class PersonalRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var roomImage: ImageView? = null
        var hostImage: ImageView? = null
        var roomName: TextView? = null
        var roomMember: TextView? = null

        init {
            itemView.run {
                roomImage = findViewById(R.id.room_image)
                hostImage = findViewById(R.id.host_image)
                roomName = findViewById(R.id.room_name)
                roomMember = findViewById(R.id.room_member)
            }
        }

    }
}
