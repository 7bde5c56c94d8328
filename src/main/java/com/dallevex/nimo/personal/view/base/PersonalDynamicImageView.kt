/*
 * A FrameLayout that shows a feed item's pictures in one of three mutually exclusive layouts: a
 * single image, a pair of images, or a three-column grid fed by PersonalDynamicImageAdapter.
 * Construction inflates the layout, hides everything and fixes the requested image size from an
 * AB-test value. Callers pass context through setData, then choose one bind method per item. Each
 * bind method hides every layout before showing its own. The frame click reports sourceType, 1 and
 * the position, while image clicks report 101, 4, the image index and an on-screen location.
 * Throwables raised during binding are caught and dropped.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.isNumeric
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.personal.adapter.PersonalDynamicImageAdapter
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.image.manager.ImageLoadManager

class PersonalDynamicImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                         defStyleAttr: Int = 0): FrameLayout(context, attributeSet, defStyleAttr) {
    private var rootView: View? = null
    private var frameLayout: FrameLayout? = null
    private var oneImageView: ImageView? = null
    private var twoImageLayout: LinearLayout? = null
    private var twoImageView1: ImageView? = null
    private var twoImageView2: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PersonalDynamicImageAdapter? = null
    private var position: Int = 0
    private var clickListener: IPersonalDynamicClick? = null
    /**
     * Read when the frame is clicked, so the click reports the value from the most recent setData
     * call.
     */
    private var sourceType: Int = 0
    private var feedInfo: InformationFeedVo? = null
    /**
     * Four dp in pixels, used as grid spacing and as the loader's corner radius for the pair
     * images.
     */
    private var cornerRadius: Int = DensityUtil.dpToPx(NiMoApplication.getContext(), 4f).toInt()
    /**
     * Replaced in init by the AB-test value.
     */
    private var imageWidth = 375
    /**
     * Shared by every image load in this view; init sets it to a square request size of
     * imageWidth.
     */
    private var urlReplace: ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl()

    companion object {
        const val TAG = "PersonalDynamicImageView"

        // Returns the view's top-left screen coordinates, but only when the personal image viewer
        // AB flag is on. It returns null when the flag is off, the view is null, or
        // getLocationOnScreen throws. Image click handlers pass the result to the listener.
        fun locationOf(view: View?): PointF? {
            if (ABTestManager.getInstance().isPersonalImageViewer) {
                try {
                    view?.let {
                        val location = intArrayOf(0, 0)
                        it.getLocationOnScreen(location)
                        return PointF(location[0].toFloat(), location[1].toFloat())
                    }
                } catch (e: Throwable) {
                }
            }
            return null
        }
    }

    init {
        initViews()
        imageWidth = ABTestManager.getInstance().personalPostLoadPix
        // Values above 1875 drop to 1125: 2000 becomes 1125, while 1875 stays 1875. There is no
        // lower bound, so the AB value is otherwise used as is.
        if (imageWidth > 1875) {
            imageWidth = 1125
        }
        urlReplace.setHeight(imageWidth).setWidth(imageWidth)
    }

    private fun initViews() {
         // With this view as the root, the layout is attached here and the returned rootView is
         // this view itself.
         rootView = View.inflate(context, R.layout.personal_dynamic_image_view, this)
        rootView?.let { view ->
            frameLayout = view.findViewById(R.id.personal_dy_image_frame_layout)
            oneImageView = view.findViewById(R.id.one_img_view)
            twoImageLayout = view.findViewById(R.id.two_img_layout)
            twoImageView1 = view.findViewById(R.id.two_img_1)
            twoImageView2 = view.findViewById(R.id.two_img_2)
            recyclerView = view.findViewById(R.id.recyclerview)
            // Three columns per grid row.
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            recyclerView?.addItemDecoration(ItemSpacingDecoration(cornerRadius, cornerRadius))
            // Keeps the grid from taking part in nested scrolling, so a scrolling parent handles
            // all scroll gestures.
            recyclerView?.isNestedScrollingEnabled = false
            adapter = PersonalDynamicImageAdapter()
            recyclerView?.adapter = adapter

            // Rounds the single and pair image views by the same 4 dp as cornerRadius.
            oneImageView?.let {
                it.setRoundCorners(DensityUtil.dpToPx(context,4f))
            }
            twoImageView1?.let {
                it.setRoundCorners(DensityUtil.dpToPx(context,4f))
            }
            twoImageView2?.let {
                it.setRoundCorners(DensityUtil.dpToPx(context,4f))
            }
        }
        // Everything starts hidden until a bind method picks a layout.
        hideAll()
    }

    /**
     * Only stores values. bindGrid hands clickListener to the adapter at bind time, so setData
     * must come before bindGrid. The other click lambdas read the field when clicked.
     */
    fun setData(sourceType: Int, position: Int,feedInfo: InformationFeedVo?, clickListener: IPersonalDynamicClick?) {
        this.sourceType = sourceType
        this.position = position
        this.feedInfo = feedInfo
        this.clickListener = clickListener
    }

    /**
     * Only hides the layouts; nothing is unbound.
     */
    fun refresh() {
        hideAll()
    }

    /**
     * An empty url leaves every layout hidden but still wires the frame click.
     */
    fun bindOneImage(position: Int, url: String?, vo: InformationFeedVo?) {
        this.position = position

        oneImageView?.let {
            try {
                hideAll()
                if (!TextUtils.isEmpty(url)) {
                    it.visibility = View.VISIBLE

                    val rectangleData = vo?.wideToHeight
                    LogUtil.e(TAG, "PersonalDynamicImageView : oneImageView rectangleData: $rectangleData")
                    // Parses wideToHeight as "w:h" into height/width. For example, "3:4" gives
                    // 1.333 and "16:9" gives 0.5625. Malformed, zero, non-two-part or non-numeric
                    // input falls back to 1.
                    val widthToHeightPercentage = run {
                        var percentage = 1F
                        if (!rectangleData.isNullOrEmpty()) {
                            try {
                                val split = rectangleData.split(":")
                                if (split.isNotEmpty() && split.size == 2 && split[0].isNumeric() && split[1].isNumeric()) {
                                    val width = split[0].toFloat()
                                    val height = split[1].toFloat()
                                    if (height > 0F && width > 0F) {
                                        percentage = height / width
                                    }
                                }
                            } catch (e: Throwable) {
                            }

                        }
                        percentage
                    }
                    LogUtil.e(TAG, "PersonalDynamicImageView : oneImageView widthToHeightPercentage: $widthToHeightPercentage")
                    // Any ratio other than exactly 1 counts as non-square, so "2:2" takes the
                    // square branch.
                    if (widthToHeightPercentage != 1F) {// 横不等于竖 特殊尺寸，使用FIT_XY的布局形式
                        it.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Posted so that measuredWidth is available after layout. For example, a
                        // width of 1000 px at ratio 0.5625 gives a height of 562 px.
                        it.post {
                            if (vo != null) {
                                try {
                                    oneImageView?.layoutParams?.height = (it.measuredWidth  * widthToHeightPercentage).toInt()
                                    oneImageView?.scaleType = ImageView.ScaleType.FIT_XY
                                    ImageLoadManager.getInstance().with(it.context)
                                            .url(url)
                                            .placeHolder(R.drawable.place_holder_avatar)
                                            .imageRequestUrlReplace(urlReplace)
                                            .into(oneImageView)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    } else {// 图片宽高比例 1:1
                        // Square images get a fixed 266 dp box and are centre-cropped.
                        it.layoutParams?.width = DensityUtil.dpToPx(it.context, 266f).toInt()
                        it.layoutParams?.height = DensityUtil.dpToPx(it.context, 266f).toInt()
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        ImageLoadManager.getInstance().with(it.context)
                                .url(url)
                                .placeHolder(R.drawable.place_holder_avatar)
                                .imageRequestUrlReplace(urlReplace)
                                .into(it)
                    }
                     // Image click reports index 0 and the screen location, separately from the
                     // frame click below.
                     it.setOnClickListener { view ->
                        clickListener?.onClick(101, 4, vo, 0,
                                locationOf(view))
                    }
                }

                frameLayout?.setOnClickListener {
                    clickListener?.onClick(sourceType,1, vo, position)
                }
            } catch (e: Throwable) {
            }
        }

    }

    /**
     * Each url is handled on its own. The container shows if either url is non-empty, and image
     * clicks report index 0 or 1.
     */
    fun bindTwoImages(position: Int, url1: String?, url2:String?, vo: InformationFeedVo?) {
        this.position = position

        twoImageLayout?.let {
            try {
                hideAll()
                // hideAll hides only the container, so both children are reset here, and a
                // previous bind cannot leave one visible.
                twoImageView1?.visibility = View.GONE
                twoImageView2?.visibility = View.GONE
                if (!TextUtils.isEmpty(url1)) {
                    it.visibility = View.VISIBLE
                    twoImageView1?.visibility = View.VISIBLE
                    ImageLoadManager.getInstance().with(it.context)
                            .url(url1)
                            .rectRoundCorner(cornerRadius)
                            .placeHolder(R.drawable.place_holder_avatar)
                            .imageRequestUrlReplace(urlReplace)
                            .into(twoImageView1)
                    twoImageView1?.setOnClickListener { view ->
                        try {
                            clickListener?.onClick(101, 4, vo,
                                    0, locationOf(view))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

                if (!TextUtils.isEmpty(url2)) {
                    it.visibility = View.VISIBLE
                    twoImageView2?.visibility = View.VISIBLE
                    ImageLoadManager.getInstance().with(it.context)
                            .url(url2)
                            .rectRoundCorner(cornerRadius)
                            .placeHolder(R.drawable.place_holder_avatar)
                            .imageRequestUrlReplace(urlReplace)
                            .into(twoImageView2)
                    twoImageView2?.setOnClickListener { view ->
                        try {
                            clickListener?.onClick(101, 4, vo,
                                    1, locationOf(view))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }

            } catch (e: Throwable) {
            }
        }
        // Set outside the let, so the frame click is wired even if twoImageLayout is null.
        frameLayout?.setOnClickListener {
            clickListener?.onClick(sourceType,1, vo, position)
        }
    }

    fun bindGrid(position: Int, list: ArrayList<String>?,vo: InformationFeedVo?) {
        this.position = position

        // A null list leaves all layouts hidden.
        hideAll()
        list?.let {
            try {
                hideAll()
                // An empty list also leaves the grid hidden.
                if (it.size > 0) {
                    recyclerView?.visibility = View.VISIBLE
                    // The adapter gets the listener that setData stored earlier.
                    adapter?.bindData(clickListener, vo,  list)
                }
            } catch (e: Throwable) {
            }
        }
        frameLayout?.setOnClickListener {
            clickListener?.onClick(sourceType,1, vo, position)
        }
    }

    /**
     * Hides only the three top-level layouts. The two children of twoImageLayout keep their own
     * visibility.
     */
    fun hideAll() {
        oneImageView?.visibility = View.GONE
        twoImageLayout?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
    }
}
