/*
 * Draws a pager tab as an icon only: a padded FrameLayout holding one centered ImageView whose
 * drawable switches between a selected and an unselected variant by tab index. The drawables,
 * colors and strings are all loaded from resources once at construction, and then initView builds
 * the image child. The navigator calls onSelected and onDeselected with the tab index, and both
 * map 0 to about, 1 to dynamic, 2 to video and 3 to schedule. Any other index leaves the current
 * image as it is, and the scroll progress passed to onEnter and onLeave is not used.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonPagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {
    private var imageView: ImageView? = null

    /**
     * These are kept in selected/unselected pairs per tab: onSelected shows the first of a pair
     * and onDeselected the second, for the same index.
     */
    private var aboutSelectedDrawable: Drawable?
    private var aboutUnselectedDrawable: Drawable?

    private var videoSelectedDrawable: Drawable?
    private var videoUnselectedDrawable: Drawable?

    private var scheduleSelectedDrawable: Drawable?
    private var scheduleUnselectedDrawable: Drawable?

    private var dynamicSelectedDrawable: Drawable?
    private var dynamicUnselectedDrawable: Drawable?

    private var selectedColor: Int?
    private var unselectedColor: Int?

    private var aboutMeText: String?
    private var videoText: String?
    private var scheduleText: String?

    init {
        val resource = context.resources
        aboutSelectedDrawable = resource?.getDrawable(R.drawable.personal_about_select)
        aboutUnselectedDrawable = resource?.getDrawable(R.drawable.personal_about_unselect)

        videoSelectedDrawable = resource?.getDrawable(R.drawable.personal_video_select)
        videoUnselectedDrawable = resource?.getDrawable(R.drawable.personal_video_unselect)

        scheduleSelectedDrawable = resource?.getDrawable(R.drawable.personal_schedule_select)
        scheduleUnselectedDrawable = resource?.getDrawable(R.drawable.personal_schedule_unselect)

        dynamicSelectedDrawable = resource?.getDrawable(R.drawable.personal_dynamic_select)
        dynamicUnselectedDrawable = resource?.getDrawable(R.drawable.personal_dynamic_unselect)

        selectedColor = resource?.getColor(R.color.common_text_color_dark_grey)
        unselectedColor = resource?.getColor(R.color.common_text_color_light_grey)

        aboutMeText = ResourceUtils.getString(R.string.user_profile_about_me)
        videoText = ResourceUtils.getString(R.string.user_profile_video)
        scheduleText = ResourceUtils.getString(R.string.user_profile_schedule)

        // This call must stay at the end of init. The initializer of imageView above has already
        // run, so the child created here is not reset to null.
        initView()
    }

    private fun initView() {
        imageView = ImageView(context)
        // Sets an inset of 4dp on every side, converted to pixels for the current screen density.
        val padding = DensityUtil.dpToPx(context, 4f)
        setPadding(padding, padding, padding, padding)
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.gravity = Gravity.CENTER
        })
    }

    /**
     * A null drawable, or a call made before initView, changes nothing, so the previous image
     * stays visible.
     */
    fun setImageBg(drawable: Drawable?) {
        if (imageView != null && drawable != null) {
            imageView?.setImageDrawable(drawable)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // The index order differs from the field order: tab 1 shows the dynamic icon and tab 2
        // shows the video icon.
        when (index) {
            0 -> {
                setImageBg(aboutSelectedDrawable)
            }
            1 -> {
                setImageBg(dynamicSelectedDrawable)
            }
            2 -> {
                setImageBg(videoSelectedDrawable)
            }
            3 -> {
                setImageBg(scheduleSelectedDrawable)
            }
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        when (index) {
            0 -> {
                setImageBg(aboutUnselectedDrawable)
            }
            1 -> {
                setImageBg(dynamicUnselectedDrawable)
            }
            2 -> {
                setImageBg(videoUnselectedDrawable)
            }
            3 -> {
                setImageBg(scheduleUnselectedDrawable)
            }
        }
    }

    /**
     * This is left empty, so the icon changes only on select or deselect and does not change while
     * the pager is partway between tabs.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Whatever reads these bounds gets 0 for every edge, not the position of the icon.
     */
    override fun getContentLeft(): Int {
        return 0
    }

    override fun getContentTop(): Int {
        return 0
    }

    override fun getContentRight(): Int {
        return 0
    }

    override fun getContentBottom(): Int {
        return 0
    }
}
