/*
 * Feeds a ViewPager with one page per image URL, each page holding a picture viewer plus a tips
 * view that shows loading or failure state. The init block reads drag enablement and a target
 * pixel size from ABTestManager, and that size configures the URL replacer used by ordinary static
 * loads. instantiateItem picks a loader by URL suffix: ".gif" and ".webp" go to the animated
 * loader, which falls back to the static loader on failure. The static loader uses
 * ImageLoadManager with URL rewriting unless staticMode is set, in which case Glide loads the raw
 * URI. Single taps, and near-vertical swipes at minimum zoom, are reported through the click
 * listener.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallevex.fastermill.FrameEngineSequenceDrawable
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.OnViewDownUpListener
import com.dallevex.nimo.common.widget.picviewer.PictureViewer
import com.dallevex.nimo.common.widget.picviewer.PictureViewerDrag
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumTipsView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

import kotlin.math.abs
import kotlin.math.tan

/**
 *  图片查看器adapter实现类：支持拖拽，左右滑动看不同图片
 */
class PicViewPostImageAdapter(list: MutableList<String>?): PagerAdapter(){

    /**
     * Private copy of the caller's list; instantiateItem indexes it directly by position, so it
     * must stay in step with getCount.
     */
    private var images: MutableList<String> = mutableListOf()
    private var imageWidth  = 375
    private var imageClickListener: IImageClick? = null
    /**
     * Chooses the branch in loadStaticImage; changed only through setImages.
     */
    private var staticMode = false
    private var spacing = DensityUtil.dpToPx(NiMoApplication.getContext(), 10f)
    private var enableDrag: Boolean = false

    /**
     * Gets a square size of imageWidth in init and is applied only in the non-static branch of
     * loadStaticImage.
     */
    private var urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        // When false, no down/up listener is attached, so pages never report clicks.
        enableDrag = ABTestManager.getInstance().isPersonalImageViewer
        imageWidth = ABTestManager.getInstance().personalPostLoadPix
        // Oversized values drop to 1125, not to the limit: 2000 becomes 1125, while 1875 itself is
        // kept.
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        // A null list leaves images empty, so the pager shows no pages.
        if (list != null) {
            images.clear()
            images.addAll(list)
        }
        urlReplacer.setHeight(imageWidth).setWidth(imageWidth)
    }

    /**
     * A null list updates staticMode but does not notify, so pages already built keep the loader
     * they chose.
     */
    fun setImages(list: MutableList<String>?, staticMode: Boolean) {
        this.staticMode = staticMode
        if (list != null) {
            images.clear()
            images.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setImageClickListener(listener: IImageClick?) {
        imageClickListener = listener
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so a
     * new list or mode reaches the visible pages too.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The page key is the inflated view itself, matching what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.personal_dynamic_image_post_view, container, false)

        val viewer = itemView.findViewById<View>(R.id.pic_viewer)
        val tipsView = itemView.findViewById<View>(R.id.pic_tips_view)
        val imgUrl = images[position]
        if (enableDrag) {
            (viewer as PictureViewerDrag?)?.let { it.setOnViewDownUpListener(createViewListener(it)) }
        }
        // Any failure while binding is swallowed, so the page is still added below, possibly
        // blank.
        try {
            imgUrl?.let {
                (viewer as PictureViewerDrag?)?.let { drag ->
                    drag.adjustViewBounds = true
                    drag.scaleType = ImageView.ScaleType.FIT_CENTER
                    // An empty URL hides the viewer and shows the failure tip without trying a
                    // load.
                    if (TextUtils.isEmpty(imgUrl)) {
                        drag.visibility = View.GONE
                        (tipsView as PersonalAlbumTipsView?)?.visibility = View.VISIBLE
                        (tipsView as PersonalAlbumTipsView?)?.showLoadFailed(true)
                    } else {
                        (tipsView as PersonalAlbumTipsView?)?.visibility = View.VISIBLE
                        (tipsView as PersonalAlbumTipsView?)?.showDefaultTip(false)
                        // The tip stays in its default state until a loader callback hides it.
                        drag.visibility = View.VISIBLE
                        when {
                            // The suffix match is case-sensitive: "a.GIF" goes to the static
                            // loader.
                            imgUrl.endsWith(".gif") || imgUrl.endsWith(".webp") ->
                                loadDynamicImage(imgUrl, drag, tipsView)
                            else ->
                                loadStaticImage(imgUrl, drag, tipsView)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // 单页绑定异常时忽略，页面照常添加
        }
        container.addView(itemView)
        return itemView
    }

    /**
     * Each page gets its own listener, with its own down point and scale.
     */
    fun createViewListener(picViewer: PictureViewer): OnViewDownUpListener {
        return object: OnViewDownUpListener {
            /**
             * Captures the viewer's minScale once; later checks compare the current scale to it by
             * exact equality, so any zoom disables clicks.
             */
            private val DIP_30 = picViewer.minScale
            private val tanThreshold = tan(Math.PI / 3) //与x轴夹角60°
            private var scale = picViewer.scale
            private var downPoint = PointF()


            override fun onDown(x: Float, y: Float) {
                downPoint.x = x
                downPoint.y = y
            }

            /**
             * Reports a click when unzoomed and the finger moved more than 60° from horizontal.
             * Example: down (100,100), up (110,130): 30/10 = 3 > 1.732, so it fires. A move with
             * deltaX 0 skips the check and never fires.
             */
            override fun onUp(x: Float, y: Float) {
                // Exceptions from the viewer or the listener are swallowed.
                runCatching {
                    scale = picViewer.scale
                    LogUtil.debug("PicViewPostImageAdapter", "PicViewPostImageAdapter : onUp scale : $scale")
                    if (scale == DIP_30) {
                        val deltaX = abs(x - downPoint.x)
                        val deltaY = abs(y - downPoint.y)
                        if (deltaX > 0) {
                            val k=(deltaY/deltaX).toDouble()
                            if (k>tanThreshold) {
                                imageClickListener?.onImageClick()
                            }
                        }
                    }
                }
            }

            override fun onEvent(event: MotionEvent?) {}

            /**
             * A single tap fires the click only at minimum scale.
             */
            override fun onSingleUp(x: Float, y: Float) {
                runCatching {
                    scale = picViewer.scale
                    LogUtil.debug("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSingleUp ")
                    if (scale == DIP_30) {
                        imageClickListener?.onImageClick()
                    }
                }
            }
        }
    }

    /**
     * DATA disk caching keeps the original bytes. On success the FrameEngineSequenceDrawable is
     * set directly; on failure a static load is tried, so a broken animated URL still gets a
     * second attempt.
     */
    fun loadDynamicImage(imgUrl: String?, imageView: ImageView, tipsView: PersonalAlbumTipsView?) {
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .url(imgUrl)
            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
            .asDrawable(object : RequestConfig.DrawableListener {
                override fun onFail(message: String, errorDrawable: Drawable) {
                    loadStaticImage(imgUrl, imageView, tipsView)
                }

                override fun onSuccess(resource: FrameEngineSequenceDrawable) {
                    tipsView?.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    imageView.setImageDrawable(resource)
                }
            })
    }

    fun loadStaticImage(imgUrl: String?, imageView: ImageView, tipsView: PersonalAlbumTipsView?) {
        // This branch hides the tip before the load even starts, so no failure tip appears here.
        if (!staticMode) {
            tipsView?.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // Called from instantiateItem before the page is attached or measured, so the logged
            // sizes are 0 there.
            LogUtil.debug("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSuccess width : " +
                    "${imageView.measuredWidth}, height : ${imageView.measuredHeight}"
            )
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .imageRequestUrlReplace(urlReplacer)
                .url(imgUrl)
                .into(imageView)
        } else {
            // A null URL returns with the tip still in its default state.
            if (imgUrl == null) return
            // Glide gets the raw URL; the urlReplacer sizing is not applied in this branch.
            val imgRequestBuilder = Glide.with(NiMoApplication.getContext()).load(Uri.parse(imgUrl))
            imgRequestBuilder.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    imageView?.visibility = View.GONE
                    tipsView?.visibility = View.VISIBLE
                    tipsView?.showLoadFailed(true)
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                             dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.let {
                        tipsView?.visibility = View.GONE
                        imageView?.visibility = View.VISIBLE
                        LogUtil.debug("PicViewPostImageAdapter", "PicViewPostImageAdapter : onSuccess width : " +
                                "${imageView.measuredWidth}, height : ${imageView.measuredHeight}"
                        )
                    }
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            })
            imgRequestBuilder.into(imageView)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the page view returned by instantiateItem.
        container.removeView(`object` as View)
    }


}
