/*
 * Customizes a uCrop crop screen. It paints the status bar black, adds its own title bar with a
 * back button, hides the first child of the image area behind its own loading view, and adds a
 * bottom bar whose submit icon starts the crop and save. Each layout hook first lets the base
 * class build its layout and then appends its own views. The three isUserDefault hooks all return
 * false.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.DensityUtil
import com.yalantis.ucrop.UCropActivity

class PersonalClipActivity: UCropActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
    }

    override fun setTitleLayout(titleLl: ViewGroup?, widget_menu: ViewGroup?) {
        super.setTitleLayout(titleLl, widget_menu)
        // The custom title is added only when both the title container and the menu container are
        // non-null. The menu container itself is left untouched.
        titleLl?.let { toolBar ->
            widget_menu?.let { menu->
                val title = LayoutInflater.from(this).inflate(R.layout.personal_crop_title_view, null)
                title?.findViewById<ImageView>(R.id.back)?.let {
                    it.setOnClickListener { finish() }
                }
                // The 50 dp resize and the addView run inside runCatching. If the toolbar has no
                // layout params or adding fails, the exception is swallowed and the screen keeps
                // whatever the base built.
                kotlin.runCatching {
                    val lp = toolBar.layoutParams
                    lp.height = DensityUtil.dpToPx(this, 50f)
                    toolBar.layoutParams = lp
                    toolBar.addView(title)
                }
            }
        }
    }

    override fun setContentLayout(content_warp: ViewGroup?, image_input_warp: ViewGroup?) {
        super.setContentLayout(content_warp, image_input_warp)
        image_input_warp?.let { content ->
            kotlin.runCatching {
                // The first child is hidden rather than removed, then the loading view is added at
                // full size over the area. If the wrapper has no children, getChildAt returns null
                // and only the new view is added.
                val loading = content.getChildAt(0)
                loading?.visibility = View.GONE
                val loadingView = LayoutInflater.from(this).inflate(R.layout.personal_crop_content_loading_view, null)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                content.addView(loadingView, params)
            }
        }
    }

    override fun setBottomLayout(ucrop_controls: ViewGroup?, ucrop_layout_tools: ViewGroup?) {
        super.setBottomLayout(ucrop_controls, ucrop_layout_tools)
        ucrop_controls?.let { control->
            ucrop_layout_tools?.let { tool ->
                val title = LayoutInflater.from(this).inflate(R.layout.personal_crop_bottom_view, null)
                title?.findViewById<ImageView>(R.id.submit_img)?.let {
                    kotlin.runCatching {
                        // Tapping the submit image calls the base activity's cropAndSaveImage. The
                        // bottom view is added to the controls even when it has no submit_img.
                        it.setOnClickListener { v ->
                            cropAndSaveImage()
                        }
                    }
                }
                control.addView(title)
            }
        }
    }

    private fun initStatusBar() {
        // If the status bar utility or the color lookup throws, the exception is printed and the
        // screen still opens.
        try {
            StatusBarUtil.setColor(this, resources.getColor(com.dallevex.nimo.R.color.black), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isUserDefaultBottomView(): Boolean {
        return false
    }

    override fun isUserDefaultOptionsMenu(): Boolean {
        return false
    }

    override fun isUserDefaultStatusBar(): Boolean {
        return false
    }


}
