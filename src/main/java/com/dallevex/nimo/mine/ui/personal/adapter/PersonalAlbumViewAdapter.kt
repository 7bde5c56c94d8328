/*
 * Shows a user's photo album as a strip of rounded thumbnails in which one position is highlighted
 * as selected and a photo flagged as top gets its own stroke and badge. Photos arrive through
 * setPhotos, which resets the selection to the first item; markTopPhoto flags a photo by URL, and
 * a tap on a thumbnail moves the selection and reports the tap to the click listener. The selected
 * position is shared state read by every bind, so each change to it rebinds the whole list. All
 * thumbnails are loaded at one square pixel size taken from an A/B test value.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.PhotoInfo

import huya.com.image.manager.ImageLoadManager

class PersonalAlbumViewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PersonalAlbumViewAdapter"
        const val VIEW_TYPE_ITEM = 1
    }

    private var photos: MutableList<PhotoInfo>? = ArrayList()
    private var clickListener: IPersonalAdapterClickListener? = null
    /**
     * Starts at 0, so the first photo is highlighted until a tap or setSelectedPosition changes
     * it.
     */
    private var selectedPosition: Int? = 0
    private var imageSize = 375
    private var urlReplacer: ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl()

    init {
        imageSize = ABTestManager.getInstance().personalAlbumLoadPix
        // Values above 1875 are replaced by 1125 rather than clamped: 2000 becomes 1125, while
        // 1875 stays 1875.
        if (imageSize > 1875) {
            imageSize = 1125
        }
        // The same replacer, with square dimensions, is handed to every thumbnail load in bind.
        urlReplacer.setHeight(imageSize)
            .setWidth(imageSize)

        LogUtil.debug("albumSize", "albumSize  PersonalAlbumViewAdapter : $imageSize")
    }

    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Every view type produces the same album holder.
        when (type) {
            VIEW_TYPE_ITEM -> return createItemViewHolder(group, type)
        }

        return createItemViewHolder(group, type)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as AlbumItemViewHolder, position)
    }

    fun createItemViewHolder(parent: ViewGroup, type: Int): AlbumItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_album_view_item, parent, false)
        return AlbumItemViewHolder(
            view
        )
    }

    fun bindItemViewHolder(holder: AlbumItemViewHolder, position: Int) {
        // A null list binds nothing, and the outer runCatching swallows any failure, such as a
        // stale position.
        val photoInfos = photos ?: return
        runCatching {
            val photoUrl = photoInfos[position].photoUrl ?: ""
            if (!TextUtils.isEmpty(photoUrl)) {
                holder.itemView.visibility = View.VISIBLE
                if (holder.photoImage != null) {
                    ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(urlReplacer)
                        .rectRoundCorner(DensityUtil.dpToPx(NiMoApplication.getContext(), 4.0f))
                        .url(photoUrl)
                        .into(holder.photoImage!!)
                }
            } else {
                // An empty URL hides the row, but the sizing below still runs for it.
                holder.itemView.visibility = View.GONE
            }
            // Kept in its own runCatching so that a sizing failure does not stop the click
            // listener below from being attached.
            runCatching {
                val layoutParams = holder.itemView.layoutParams
                var layoutParamsSize: Int = DensityUtil.dpToPx(holder.itemView.context, 64f)
                var topParamsSize: Int = DensityUtil.dpToPx(holder.itemView.context, 48f)
                var favoriteParamsSize: Int = DensityUtil.dpToPx(holder.itemView.context, 24f)
                // Unselected rows end up 64dp high by 48dp wide, with a 48dp default image and a
                // 24dp badge size. The selected row becomes 64 by 64dp, with a 64dp default image
                // and a 32dp badge size.
                if (selectedPosition != position) {
                    holder.topImage?.visibility = View.GONE
                    holder.strokeImage?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_stroke_15ffffff)
                } else {
                    layoutParamsSize = DensityUtil.dpToPx(holder.itemView.context, 64f)
                    topParamsSize = DensityUtil.dpToPx(holder.itemView.context, 64f)
                    favoriteParamsSize = DensityUtil.dpToPx(holder.itemView.context, 32f)
                    holder.topImage?.visibility = View.VISIBLE
                    holder.strokeImage?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_stroke_white)
                }
                // This check runs after the selection branch and overrides it. A top photo always
                // shows its badge and top stroke, and any other photo hides the badge even when
                // selected.
                if (photoInfos[position].wetherTop == 1) {
                    holder.topImage?.visibility = View.VISIBLE
                    holder.topImage?.layoutParams?.let {
                        it.height = favoriteParamsSize
                        it.width = favoriteParamsSize
                    }
                    holder.strokeImage?.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.bg_stroke_ffc00)
                } else {
                    holder.topImage?.visibility = View.GONE
                }
                holder.defaultImage?.layoutParams?.let {
                    it.height = topParamsSize
                    it.width = topParamsSize
                }
                if (layoutParams != null) {
                    layoutParams.height = layoutParamsSize
                    // The width comes from topParamsSize, so it follows the selection size (48dp
                    // or 64dp), while the height stays 64dp.
                    layoutParams.width = topParamsSize
                }
            }

            holder.photoImage?.setOnClickListener {
                // Uses the position captured at bind time, then rebinds all rows so the old and
                // new highlight both redraw.
                selectedPosition = position
                clickListener?.onClick(it, position, 0, photoUrl)
                notifyDataSetChanged()
            }
        }
    }

    fun setPhotos(photoInfos: List<PhotoInfo>?) {
        // A null list is ignored and the current photos stay, while an empty list clears them.
        if (photoInfos == null) {
            return
        }
        runCatching {
            photos?.clear()
            photos?.addAll(photoInfos)
            selectedPosition = 0
            notifyDataSetChanged()
        }
    }

    /**
     * Only the first photo whose URL equals avatarUrl is flagged, and flags already set on other
     * photos are not cleared. The list is redrawn only when a match was found.
     */
    fun markTopPhoto(avatarUrl: String?) {
        var changed = false
        if (avatarUrl != null) {
            runCatching {
                photos?.let {
                    for (i in it.indices) {
                        val item = it[i]
                        if (item.photoUrl == avatarUrl) {
                            item.wetherTop = 1
                            changed = true
                            break
                        }
                    }
                }
            }
        }
        if (changed) notifyDataSetChanged()
    }

    fun setClickListener(listener: IPersonalAdapterClickListener?) {
        clickListener = listener
    }

    /**
     * No range check is made; a position outside the list leaves no row highlighted.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * Never throws for a bad index: a null list or an out-of-range position yields a new empty
     * PhotoInfo.
     */
    fun getPhoto(position: Int): PhotoInfo {
        if (photos == null) {
            return PhotoInfo()
        }
        runCatching {
            if (position >= 0 && position < photos!!.size) {
                return photos!![position]
            }
        }

        return PhotoInfo()
    }

    override fun getItemCount(): Int {
        return photos?.size ?: 0
    }

    class AlbumItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: ConstraintLayout? = null
        /**
         * Views are looked up as nullable, so bind skips any view the layout lacks through its
         * safe calls.
         */
        var photoImage: ImageView? = itemView.findViewById(R.id.personal_alum_item_img)
        var topImage: ImageView? = itemView.findViewById(R.id.personal_alum_top_img)
        var strokeImage: ImageView? = itemView.findViewById(R.id.personal_alum_stroke_img)
        var defaultImage: ImageView? = itemView.findViewById(R.id.default_img)
    }
}
