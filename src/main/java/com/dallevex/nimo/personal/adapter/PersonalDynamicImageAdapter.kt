/*
 * Shows a feed item's image URLs in a RecyclerView, where each cell is a rounded image that
 * reports taps along with its position. bindData must run first: it stores the click listener and
 * feed object and replaces the URL list that getItemCount and binding read. Every cell shares one
 * URL-replace object, sized in init from the AB test value, so images are requested as squares of
 * that size.
 */
package com.dallevex.nimo.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.personal.view.base.PersonalDynamicImageView
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.image.manager.ImageLoadManager

class PersonalDynamicImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null

        init {
            imageView = itemView.findViewById(R.id.imageview)
        }
    }

    /**
     * Cap on the AB pixel size; a larger value falls back to 1125, so 2000 becomes 1125 while 750
     * is kept.
     */
    private val MAX_IMAGE_WIDTH = 1875
    private var clickListener: IPersonalDynamicClick? = null
    private var feedVo: InformationFeedVo? = null
    private val imageUrls: ArrayList<String> = ArrayList()
    private val cornerRadius = DensityUtil.dpToPx(NiMoApplication.getContext(), 4f)

    private var imageWidth = 375 //默认375
    private val urlReplace = ImageRequestUrlReplaceImpl()

    init {
        // 加载尺寸取自 AB 配置，超过上限时改用 1125
        imageWidth = ABTestManager.getInstance().getPersonalPostLoadPix()
        if (imageWidth > MAX_IMAGE_WIDTH) {
            imageWidth = 1125
        }
        // Width and height get the same value, so each request is for a square of imageWidth
        // pixels.
        urlReplace.setHeight(imageWidth).setWidth(imageWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createImageViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createImageViewHolder is the only holder factory here and
        // viewType is ignored.
        bindImageViewHolder(holder as ImageViewHolder, position)
    }

    fun bindData(
        clickListener: IPersonalDynamicClick?,
        feedVo: InformationFeedVo?,
        list: ArrayList<String>?
    ) {
        this.clickListener = clickListener
        this.feedVo = feedVo
        // A null list keeps the previous URLs and skips the refresh, though the listener and feed
        // object are still replaced.
        list?.let {
            runCatching {
                imageUrls.clear()
                imageUrls.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    fun createImageViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.personal_dynamic_image_item, parent, false)
        return ImageViewHolder(view)
    }

    fun bindImageViewHolder(holder: ImageViewHolder, pos: Int) {
        holder.imageView?.let { imageView ->
            runCatching {
                val url = imageUrls[pos]
                imageView.setRoundCorners(DensityUtil.dpToPx(imageView.context, 4f))

                // An empty URL skips loading, but the click listener below is still attached.
                if (!TextUtils.isEmpty(url)) {
                    ImageLoadManager.getInstance().with(imageView.context)
                        .url(url)
                        .rectRoundCorner(cornerRadius)
                        .placeHolder(R.drawable.place_holder_avatar)
                        .imageRequestUrlReplace(urlReplace)
                        .into(imageView)
                }
                // The position is captured at bind time and passed to onItemClick unchanged.
                imageView.setOnClickListener { v -> onItemClick(this, pos, v) }
            }
        }
    }

    private fun onItemClick(adapter: PersonalDynamicImageAdapter, pos: Int, itemView: View) {
        // Failures from the listener are printed rather than thrown.
        runCatching {
            adapter.clickListener?.onClick(
                101,
                4,
                adapter.feedVo,
                pos,
                PersonalDynamicImageView.locationOf(itemView)
            )
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Counts the stored URLs, so the list stays empty until bindData receives a non-null list.
     */
    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
