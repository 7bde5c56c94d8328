/*
 * Customizes the inherited crop screen for picking a room cover. setTitleLayout puts a back button
 * and a tips icon into a 50dp header, setContentLayout hides the passed root view and centers a
 * square dashed frame in the wrapper, and setBottomLayout adds a submit image that calls
 * cropAndSaveImage. onStart inflates the tips panel that showTooltip hangs off the tips icon, and
 * opens it by itself only while a stored preference flag is still 0. The tooltip field holds the
 * open tooltip, so a new show, the panel's close icon and onStop can each close it.
 */
package com.dallevex.nimo.living_room.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.ViewTooltip
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.yalantis.ucrop.UCropActivity

class RoomCoverClipActivity : UCropActivity() {
    var tooltip: ViewTooltip? = null
    var tips: View? = null
    private var imvTips: View? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initStatusBar()
    }

    override fun setTitleLayout(header: ViewGroup?, container: ViewGroup?) {
        super.setTitleLayout(header, container)
        // Without both groups there is nowhere to place the custom header, so only the superclass
        // title layout is kept.
        if (header == null || container == null) {
            return
        }
        val inflate = LayoutInflater.from(this).inflate(R.layout.cover_crop_title_view, null)
        val imvBack = inflate?.findViewById<ImageView>(R.id.back)
        imvTips = inflate?.findViewById<View>(R.id.imv_tips)
        imvTips?.run {
            visibility = View.VISIBLE
            setOnClickListener {
                showTooltip()
            }
        }
        imvBack?.setOnClickListener {
            finish()
        }
        // Any failure here, such as a header with no layout params, is swallowed by runCatching,
        // and the custom title view is then never added.
        runCatching {
            header.layoutParams.height = DensityUtil.dpToPx(this, 50F)
            // Assigning the params back is what makes the header relayout with the new 50dp
            // height; changing the field alone does not.
            header.layoutParams = header.layoutParams
            header.addView(inflate)
        }
    }

    override fun onStart() {
        super.onStart()
        // The panel is inflated again on every start, so each start replaces the tips view that
        // showTooltip attaches.
        tips = LayoutInflater.from(this).inflate(R.layout.crop_tips_view, null, false)?.apply {
            findViewById<View>(R.id.imv_close)?.setOnClickListener {
                this@RoomCoverClipActivity.tooltip?.close()
            }
        }
        // A missing key reads as 0, so the tooltip opens on the first start only; storing 1 right
        // after keeps later starts from opening it.
        if (SharedPreferenceManager.getInt("preference_setting",
                        "setting_room_cover", 0) == 0) {
            showTooltip()
            SharedPreferenceManager.putInt("preference_setting",
                    "setting_room_cover", 1)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes any open tooltip when the screen stops; after that it reopens only from the tips
        // icon.
        tooltip?.close()
    }

    private fun showTooltip() {
        tips?.run {
            this@RoomCoverClipActivity.tooltip?.close()
            // A view can have only one parent, so the panel is detached from the previous tooltip
            // before being handed to a new one.
            if (parent != null) {
                (parent as ViewGroup).removeView(tips)
            }
            // imvTips is set only in setTitleLayout, so the tooltip is anchored to the title bar's
            // tips icon and sits below it.
            val builder = ViewTooltip.on(imvTips)
                    .autoHide(false, 0)
                    .align(ViewTooltip.ALIGN.END)
                    .padding(0, 0, 0, 0)
                    .clickToHide(true)
                    .color(Color.parseColor("#ffffff"))
                    .position(ViewTooltip.Position.BOTTOM)
                    .customView(tips)
                    .withShadow(false)
            this@RoomCoverClipActivity.tooltip = builder
            builder?.run {
                show()
            }
        }
    }

    override fun setContentLayout(wrapper: ViewGroup?, rootView: ViewGroup?) {
        super.setContentLayout(wrapper, rootView)
        rootView?.visibility = View.GONE

        val dashLine = View(this)
        val minScreenSize = DensityUtil.getMinScreenSize(this)
        // The frame side scales the shorter screen edge by 211/375, multiplying before dividing to
        // keep integer precision; e.g. at density 3 with a 1080px edge, 1080 * 633 / 1125 = 607,
        // and the square below is 607 - 48 = 559px.
        val width = minScreenSize * DensityUtil.dpToPx(this, 211F) / DensityUtil.dpToPx(this, 375F)

        var layoutParams = FrameLayout.LayoutParams(width - DensityUtil.dpToPx(this, 16F), width - DensityUtil.dpToPx(this, 16F))
        layoutParams.gravity = Gravity.CENTER
        dashLine.layoutParams = layoutParams
        dashLine.background = resources.getDrawable(com.dallevex.nimo.R.drawable.bg_crop_dash_line)
        wrapper?.addView(dashLine)
    }

    override fun isUserDefaultOptionsMenu(): Boolean {
        return false
    }

    override fun isUserDefaultBottomView(): Boolean {
        return false
    }

    override fun isUserDefaultStatusBar(): Boolean {
        return false
    }

    override fun setBottomLayout(bottomWrapper: ViewGroup?, bottomContent: ViewGroup?) {
        super.setBottomLayout(bottomWrapper, bottomContent)
        // Without both groups the superclass bottom layout is left as it is and no submit button
        // is added.
        if (bottomWrapper == null || bottomContent == null) {
            return
        }
        val inflate = LayoutInflater.from(this).inflate(R.layout.cover_crop_bottom_view, null)
        val imvSubmit = inflate?.findViewById<ImageView>(R.id.submit_img)
        imvSubmit?.run {
            runCatching {
                setOnClickListener {
                    cropAndSaveImage()
                }
            }
        }
        bottomWrapper.addView(inflate)
    }

    private fun initStatusBar() {
        try {
            StatusBarUtil.setColor(this, resources.getColor(com.dallevex.nimo.R.color.black), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
