/*
 * Shows a full-screen pager of post images, given as either URLs or URI strings, opened at a
 * chosen position, with an "n/total" counter and a back button that finishes the host activity.
 * The factory methods pack the list, the URI flag, the start position and an optional tap point
 * into arguments. initViews reads these back, hands the list to the adapter and selects the page.
 * When a tap point is present, a cached copy of the current image flies in from that point while
 * the content layout fades in, and the pager is revealed once the animation ends, is cancelled or
 * fails.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.picviewer.PicViewPager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PicViewPostImageAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IImageClick
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager

class PersonalDynamicImageAlbumFragment : BaseFragmentKt(){
    private var contentLayout: ConstraintLayout? = null
    private var backImg: ImageView? = null
    private var numText: TextView? = null
    private var viewPager: PicViewPager? = null
    private var adapter: PicViewPostImageAdapter? = null
    private var cacheLayout: FrameLayout? = null
    private var cacheImageView: ImageView? = null
    private var currentPosition: Int = 0
    /**
     * Starts empty so the adapter can be built before arguments are read; it becomes null if the
     * expected key is missing, and every size read then falls back to 0.
     */
    private var pictures: MutableList<String>? = mutableListOf()
    private var isUri: Boolean = false
    /**
     * Stays null unless the caller supplied a tap point, and null means no entrance animation.
     */
    private var clickPoint: PointF? = null
    /**
     * Kept so that a listener set before initViews still reaches the adapter created there.
     */
    private var imageClickListener: IImageClick? = null

    companion object {
        const val TAG = "PersonalDynamicImageAlbumFragment"
        //传大图图片url参数
        const val PICTURE_LIST_KEY = "picture_list"
        //传大图uri参数
        const val PICTURE_URI_LIST_KEY = "picture_uri_list"
        //图片是否为uri  true : 是， false : 否
        const val IS_URI_KEY = "is_uri"
        //当前位置
        const val NOW_POSITION_KEY = "nowPosition"
        //点击的点
        const val CLICK_POINT_KEY = "click_point"
        //大图请求的默认宽高
        private var imageWidth = 375

        /**
         * The list is stored under one of two keys chosen by isUri, and initViews reads the key
         * that matches the stored flag; a null list simply leaves both keys absent.
         */
        fun newInstance(position: Int, pictures: ArrayList<String>?, isUri: Boolean): PersonalDynamicImageAlbumFragment {
            val bundle = Bundle().apply {
                pictures?.let {
                    if (!isUri) {
                        putStringArrayList(PICTURE_LIST_KEY, it)
                    } else {
                        putStringArrayList(PICTURE_URI_LIST_KEY, it)
                    }
                }
                putBoolean(IS_URI_KEY, isUri)
                putInt(NOW_POSITION_KEY, position)
            }
            return PersonalDynamicImageAlbumFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Same packing as newInstance, plus the tap point, which is stored only when it is
         * non-null.
         */
        fun newInstanceWithClickPoint(position: Int, pictures: ArrayList<String>?, isUri: Boolean, clickPoint: PointF?): PersonalDynamicImageAlbumFragment {
            val bundle = Bundle().apply {
                pictures?.let {
                    if (!isUri) {
                        putStringArrayList(PICTURE_LIST_KEY, it)
                    } else {
                        putStringArrayList(PICTURE_URI_LIST_KEY, it)
                    }
                }
                putBoolean(IS_URI_KEY, isUri)
                putInt(NOW_POSITION_KEY, position)
                clickPoint?.let { point -> putParcelable(CLICK_POINT_KEY, point) }
            }
            return PersonalDynamicImageAlbumFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.personal_dynamic_image_album_fragment
    /**
     * Configured in initViews with a square size before any non-URI image is loaded through it.
     */
    private var urlReplacer = ImageRequestUrlReplaceImpl()
    override fun initViews() {
        contentLayout = view?.findViewById<ConstraintLayout>(R.id.content_layout)
        numText       = view?.findViewById<TextView>(R.id.num_text)
        backImg       = view?.findViewById<ImageView>(R.id.back_img)
        viewPager     = view?.findViewById<PicViewPager>(R.id.vp_pic_viewer)
        cacheLayout   = view?.findViewById<FrameLayout>(R.id.cache_layout)
        cacheImageView = view?.findViewById<ImageView>(R.id.cache_image_view)
        // Built with the still-empty list; the list from the arguments is passed in later through
        // setImages.
        adapter = PicViewPostImageAdapter(pictures)
        adapter?.setImageClickListener(imageClickListener)
        viewPager?.adapter = adapter

        //宽高取自AB配置，超过1875时使用1125
        imageWidth = ABTestManager.getInstance().personalPostLoadPix
        // A configured value above 1875 is clamped to 1125, so 2000 becomes 1125 while 1500 stays
        // 1500; imageWidth lives in the companion, so every instance shares the last value
        // written.
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        // Width and height get the same value, so image requests ask for a square size.
        urlReplacer
                .setHeight(imageWidth)
                .setWidth(imageWidth)

        arguments?.run {
            // Any failure while reading arguments is swallowed, and the fields keep their
            // defaults: position 0, not URI, and whatever was read before the failure.
            runCatching {
                currentPosition = getInt(NOW_POSITION_KEY)
                isUri           = getBoolean(IS_URI_KEY)
                if (containsKey(CLICK_POINT_KEY)) {
                    clickPoint = getParcelable(CLICK_POINT_KEY)
                }
                // Only the key that matches isUri is read, so a list stored under the other key
                // yields null here.
                pictures = if (!isUri) {
                    this.getStringArrayList(PICTURE_LIST_KEY)
                } else{
                    this.getStringArrayList(PICTURE_URI_LIST_KEY)
                }
            }
        }
        //把图片数据传给适配器
        adapter?.setImages(pictures, isUri)

        // The position is checked against the adapter count; with 3 images, position 3 or -1
        // leaves the pager on its first page and the label reads "1/3".
        if (currentPosition in 0 until (adapter?.count ?: 0)) {
            viewPager?.currentItem = currentPosition
            numText?.text =  "${(currentPosition + 1)}/${pictures?.size ?: 0}"
        }else{
            numText?.text = "1/${pictures?.size ?: 0}"
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Pages are 0-based and the label is 1-based, so page 0 of 4 shows "1/4".
                numText?.text = "${(position + 1)}/${pictures?.size ?: 0}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        backImg?.setVisibility(View.VISIBLE)
        backImg?.setOnClickListener { v: View? ->
            onBackClicked()
        }

        // Without a tap point, the pager is shown at once and the cache layer is hidden.
        if (clickPoint == null) {
            cacheImageView?.setVisibility(View.GONE)
            viewPager?.setVisibility(View.VISIBLE)
            cacheLayout?.setVisibility(View.GONE)
        } else {
            runCatching {
                LogUtil.debug(TAG, "PersonalDynamicImageAlbumFragment : initViewsAndEvents x: ${clickPoint!!.x}, y: ${clickPoint!!.y}")

                // The cache image is loaded only for a valid position, but the animation below
                // still runs either way.
                if (currentPosition in 0 until (pictures?.size ?: 0)) {
                    var url = pictures?.get(currentPosition) ?: ""
                    val imageView: ImageView? = cacheImageView
                    if (imageView != null) {
                        // URI strings are loaded through Glide; URLs go through ImageLoadManager
                        // with DATA disk caching and the size-setting URL replacer.
                        if (isUri) {
                            val uri: Uri = Uri.parse(url)
                            Glide.with(NiMoApplication.getContext()).load(uri).into(imageView)
                        } else {
                            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .imageRequestUrlReplace(urlReplacer)
                                    .url(url).into(imageView)
                        }
                    }
                }

                val cx = clickPoint!!.x
                // The start offset is the tap point, lifted by 150dp; for a tap at y=800px on a
                // density-3 screen, 150dp is 450px, so translationY starts at 350.
                val cy = clickPoint!!.y - DensityUtil.dpToPx(context, 150f)
                // A top-left pivot makes the 0.5 start scale shrink toward that corner, so the
                // image's corner begins at the offset point.
                cacheImageView?.pivotY = 0f
                cacheImageView?.pivotX = 0f

                val animX: ObjectAnimator? = ObjectAnimator.ofFloat(cacheImageView, "translationX", cx, 0f).setDuration(350)
                val animY: ObjectAnimator? = ObjectAnimator.ofFloat(cacheImageView, "translationY", cy, 0f).setDuration(350)
                val animScaleX: ObjectAnimator? = ObjectAnimator.ofFloat(cacheImageView, "scaleX", 0.5f, 1.0f).setDuration(350)
                val animScaleY: ObjectAnimator? = ObjectAnimator.ofFloat(cacheImageView, "scaleY", 0.5f, 1.0f).setDuration(350)
                val animAlpha: ObjectAnimator? = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.1f, 1.0f).setDuration(350)

                // All five animators run together for 350ms, moving and growing the image to full
                // size while the content layout fades from 0.1 to 1.
                val animatorSet: AnimatorSet? = AnimatorSet()
                animatorSet?.playTogether(animX, animY, animScaleX, animScaleY, animAlpha)
                animatorSet?.start()
                // The listener is attached after start(); end and cancel both restore the same
                // final state, with the pager visible and the cache layer hidden.
                animatorSet?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        cacheImageView?.setVisibility(View.GONE)
                        viewPager?.setVisibility(View.VISIBLE)
                        cacheLayout?.setVisibility(View.GONE)
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cacheImageView?.setVisibility(View.GONE)
                        viewPager?.setVisibility(View.VISIBLE)
                        cacheLayout?.setVisibility(View.GONE)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }.onFailure {
                // Any exception while loading or animating falls back to the same final state, so
                // the screen is not left on the cache layer.
                cacheImageView?.setVisibility(View.GONE)
                viewPager?.setVisibility(View.VISIBLE)
                cacheLayout?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * May be called before or after initViews: the listener is stored for an adapter that does not
     * exist yet and passed on now to an existing one.
     */
    fun setImageClickListener(imageClickListener: IImageClick?) {
        this.imageClickListener = imageClickListener
        adapter?.setImageClickListener(imageClickListener)
    }


    private fun onBackClicked() {
        // Finishes the activity only while it is not destroyed and this fragment is still
        // attached.
        if (!CommonViewUtil.isActivityDestroyed(activity) && isAdded) {
            activity?.finish()
        }
    }

}
