/*
 * Shows a user's album photos in a RecyclerView. An entry whose photoUrl is "empty" is drawn as an
 * add tile instead of a picture. The adapter keeps its own list, filled from the constructor data
 * and replaced by setPhotos. Taps on any tile go to the base adapter's item click listener, with
 * the photo and its position.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.PhotoInfo

import huya.com.image.manager.ImageLoadManager

class PersonalInfoAlbumAdapter(private val context: Context, data: List<PhotoInfo>?) :
    BaseRcvAdapter<PhotoInfo, RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list; the caller's entries are copied into it, so adding to or removing
     * from the caller's list later has no effect here.
     */
    private val photos: ArrayList<PhotoInfo> = ArrayList()
    /**
     * 18dp converted to pixels once and used as inner padding for the add tile.
     */
    private val itemPadding = DensityUtil.dpToPx(
        AppProvider.getApplication(),
        18f
    )

    init {
        if (null != data) {
            photos.addAll(data)
        }
    }

    /**
     * A null list is ignored and the current photos stay; otherwise the contents are replaced and
     * all rows redrawn.
     */
    fun setPhotos(photos: ArrayList<PhotoInfo>?) {
        if (null != photos) {
            this.photos.clear()
            this.photos.addAll(photos)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_info_alum_item, parent, false)
        return AlbumItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumItemViewHolder) {
            if (null != photos) {
                // Any exception while binding, such as a position past the list end, is swallowed,
                // and the recycled row keeps whatever it showed.
                kotlin.runCatching {

                        if (position >= 0) {
                            photos[position]?.let {
                                // The literal "empty" marks the placeholder tile: grey background,
                                // add icon and padding.
                                if (it.photoUrl == "empty") {
                                    holder.imageView?.setBackgroundColor(
                                        ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f5f5f5)
                                    )
                                    holder.imageView?.setImageDrawable(
                                        ResourceUtils.getDrawable4(
                                            com.dallevex.nimo.R.drawable.personal_album_default_add
                                        )
                                    )
                                    holder.imageView?.setPadding(
                                        itemPadding, itemPadding,
                                        itemPadding, itemPadding
                                    )
                                } else {
                                    // A recycled holder may come from an add tile, so its padding
                                    // and background are reset before a photo is loaded.
                                    holder.imageView?.setPadding(0, 0, 0, 0)
                                    holder.imageView?.background = null
                                    // A null photoUrl is passed as an empty string, and corners
                                    // are rounded by the dp4 dimension.
                                    holder.imageView?.let { imageView ->
                                        ImageLoadManager.getInstance().with(context).url(
                                            it.photoUrl ?: ""
                                        ).rectRoundCorner(
                                            ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp4)
                                        ).into(imageView)
                                    }
                                    LogUtil.debug("PersonalInfoAlbumAdapter", "jdoe PersonalInfoAlbumAdapter : onBindViewHolder url : $it")
                                }
                                // The listener captures this bind's photo and position and is
                                // replaced on every bind.
                                holder.imageView?.setOnClickListener { v ->
                                    if (null != onItemClickListener) {
                                        onItemClickListener.onItemClick(v, it, position)
                                    }
                                }
                            }
                        }

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class AlbumItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById returns null when the layout lacks that id; binding uses
         * safe calls.
         */
        var imageView: ImageView? =
            itemView.findViewById(R.id.personal_alum_img)

    }

}
