/*
 * Pages through a list of PhotoInfo album photos, building for each page a layout that holds a
 * PictureViewer and a PersonalAlbumTipsView. createItemView picks a tip state from approvalStatus.
 * It then loads the photo URL through ImageLoadManager, either as an animated drawable or as a
 * bitmap. The animated path falls back to the bitmap path when it fails. Only the bitmap path
 * passes urlReplacer, which is sized once in init from an ABTestManager value. The adapter holds
 * its own copy of the photo list, and every refresh rebuilds all pages.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.fastermill.FrameEngineSequenceDrawable
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.PictureViewer
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumTipsView
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.PhotoInfo
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class PicViewAlumAdapter(photos: List<PhotoInfo>?) : PagerAdapter() {

    /**
     * Never reassigned; the constructor and setPhotos copy into this list rather than replace it.
     */
    private var photos: MutableList<PhotoInfo>? = ArrayList()
    private var imageWidth = 375
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        photos?.apply {
            this@PicViewAlumAdapter.photos?.run {
                clear()
                addAll(photos)
            }
        }
        imageWidth = ABTestManager.getInstance().getPersonalAlbumLoadPix()
        // Values above 1875 are set to 1125, so 2000 becomes 1125 while 1500 is kept as is.
        if (imageWidth > 1875) {//太大的场景，最大1125
            imageWidth = 1125
        }
        // The same number is used for both width and height on the URL replacer.
        this.urlReplacer.setHeight(imageWidth).setWidth(imageWidth)
        LogUtil.debug("albumSize", "albumSize  PicViewAlumAdapter : $imageWidth")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return createItemView(container, position)
    }

    /**
     * A null list is ignored; otherwise items are swapped in place and all pages are rebuilt,
     * since getItemPosition always answers POSITION_NONE.
     */
    fun setPhotos(photos: List<PhotoInfo>?) {
        photos?.apply {
            this@PicViewAlumAdapter.photos?.run {
                clear()
                addAll(photos)
            }
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        val size = if (photos == null) 0 else photos!!.size
        return size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    fun createItemView(container: ViewGroup, position: Int): View {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.personal_album_viewpager_item, container, false)

        val pictureView = view.findViewById<View>(R.id.pic_viewer)
        val tipsView = view.findViewById<View>(R.id.pic_tips_view)

        // Any exception while setting up the page is swallowed, but the inflated page is still
        // added to the container below.
        photos?.get(position)?.run {
            runCatching {
                val url = this.photoUrl
                val status = this.approvalStatus
                val pictureForTip = pictureView as PictureViewer?
                val tipsForTip =
                    tipsView as PersonalAlbumTipsView?
                pictureForTip?.apply {
                    this.setAdjustViewBounds(true)
                    this.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    url?.run {
                        // Status -1 shows the error tip and passes true, so the tip stays after
                        // loading; any other status shows the default tip, which the loaders hide
                        // on success.
                        if (status == -1) {
                            tipsForTip?.visibility = View.VISIBLE
                            tipsForTip?.showError(true)
                        } else {
                            tipsForTip?.visibility = View.VISIBLE
                            tipsForTip?.showDefaultTip(false)
                        }

                        (pictureView as PictureViewer?)?.visibility = View.VISIBLE

                        // The check is case-sensitive, so a name ending in .GIF goes to the static
                        // loader.
                        if (this.endsWith(".gif") || this.endsWith(".webp")) {
                            loadDynamicImage(
                                url,
                                this@apply,
                                tipsForTip,
                                status == -1
                            )
                        } else {
                            loadStaticImage(
                                url,
                                this@apply,
                                tipsForTip,
                                status == -1
                            )
                        }
                    } ?: run {//load error
                        (pictureView as PictureViewer?)?.visibility = View.GONE

                        // With no URL the picture is hidden and only the load-failed tip remains.
                        tipsForTip?.apply {
                            this.visibility = View.VISIBLE
                            this.showLoadFailed(true)
                        }
                    }
                }
            }
        }

        // instantiateItem returns this same view as the page key, which is why isViewFromObject
        // compares by identity.
        container.addView(view)
        return view
    }

    /**
     * Loads url as an animated drawable with a watch-list placeholder. On success the image is
     * shown and the tip kept only when showTips is true; on failure the same url is retried
     * through loadStaticImage.
     */
    fun loadDynamicImage(
        url: String?,
        imageView: ImageView,
        tipView: PersonalAlbumTipsView?,
        showTips: Boolean
    ) {
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .url(url).placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
            .asDrawable(object : RequestConfig.DrawableListener {
                override fun onSuccess(frameSequenceDrawable: FrameEngineSequenceDrawable) {
                    if (!showTips) {
                        tipView?.visibility = View.GONE
                    } else {
                        tipView?.visibility = View.VISIBLE
                    }

                    imageView.visibility = View.VISIBLE
                    imageView.setImageDrawable(frameSequenceDrawable)
                }

                override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                    loadStaticImage(
                        url, imageView, tipView, showTips
                    )
                }
            })
    }

    /**
     * Loads url as a bitmap, rewritten through urlReplacer, and handles failure by hiding the
     * image and showing the load-failed tip.
     */
    fun loadStaticImage(
        url: String?,
        imageView: ImageView,
        tipView: PersonalAlbumTipsView?,
        showTips: Boolean
    ) {
        ImageLoadManager.getInstance()
            .with(NiMoApplication.getContext())
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .imageRequestUrlReplace(urlReplacer)
            .url(url).placeHolder(com.dallevex.nimo.R.drawable.place_holder_watch_list)
            .asBitmap(object : RequestConfig.BitmapListener<Any?> {
                override fun onSuccess(`object`: Any?) {
                    showBitmap(`object` as Bitmap?)
                }

                private fun showBitmap(bitmap: Bitmap?) {
                    // A null or recycled bitmap is ignored, leaving the placeholder and tips as
                    // they were.
                    if (bitmap != null && !bitmap.isRecycled) {
                        if (!showTips) {
                            tipView?.visibility = View.GONE
                        } else {
                            tipView?.visibility = View.VISIBLE
                        }
                        imageView.visibility = View.VISIBLE
                        imageView.setImageBitmap(bitmap)
                        LogUtil.debug(
                            "PicViewAlumAdapter",
                            "jdoe PicViewAlumAdapter : onSuccess width : ${imageView.measuredWidth}, height : ${imageView.measuredHeight}"
                        )
                    }
                }

                override fun onFail(errorInfo: String, errorDrawable: Drawable) {
                    imageView.visibility = View.GONE
                    tipView?.visibility = View.VISIBLE
                    tipView?.showLoadFailed(true)
                }
            })
    }

    /**
     * Each page object is the view returned by createItemView, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Makes the pager drop and recreate every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
