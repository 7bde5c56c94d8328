/*
 * Covers an album image with a status icon and an optional line of text for four states: no image,
 * load failed, error and default. The layout is inflated into this view at construction. Each show
 * method then swaps the icon and either sets the text or hides the text view. A null showText
 * counts as true; only false hides the text.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.ResourceUtils

class PersonalAlbumTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tipsContainer: View? = null
    private var tipImage: ImageView? = null
    private var tipText: TextView? = null

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // Because this view is passed as the root, inflate attaches the layout and returns this
        // view, so tipsContainer is this view itself.
        tipsContainer = ConstraintLayout.inflate(context, R.layout.personal_album_failed_img_layout, this)
        tipImage = tipsContainer?.findViewById(R.id.tip_image)
        tipText = tipsContainer?.findViewById(R.id.tip_text)
    }

    fun showNoImage(showText: Boolean?) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.album_no_data))
        if (showText != false) {
            tipText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_ablum_noimage)
        } else {
            // Once the text is GONE, none of these methods makes it visible again.
            tipText?.visibility = View.GONE
        }
    }

    fun showLoadFailed(showText: Boolean?) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.album_failed_load))
        if (showText != false) {
            tipText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_ablum_imagedisappear)
        } else {
            tipText?.visibility = View.GONE
        }
    }

    fun showError(showText: Boolean?) {
        // Puts a dimming background from a color resource on this whole view. The other show
        // methods do not clear it.
        tipsContainer?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.color.black_transparency_65_percent)
        tipImage?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.album_error))
        if (showText != false) {
            tipText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.user_profile_ablum_imagedisabled)
        } else {
            tipText?.visibility = View.GONE
        }
    }

    fun showDefaultTip(showText: Boolean?) {
        tipImage?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.album_default_icon))
        if (showText != false) {
            // In the default state the text view stays in place but empty, instead of being
            // hidden.
            tipText?.text = ""
        } else {
            tipText?.visibility = View.GONE
        }
    }
}
