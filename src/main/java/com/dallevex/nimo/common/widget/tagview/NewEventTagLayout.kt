/*
 * Shows a tag badge: a text label on a colored rounded shape, with an optional remote icon, or a
 * full background image. Callers chain the setters, each of which returns this. Each setter edits
 * the shared shapeDrawable, the text or child visibility, and records in hasTag whether any
 * content was set. Nothing takes effect on screen until refreshView runs: it attaches
 * shapeDrawable as the background of backgroundImage and shows or hides the whole layout from
 * hasTag. On reuse, clear resets text, children, color and hasTag before new content is applied.
 */
package com.dallevex.nimo.common.widget.tagview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityLabelView
import huya.com.image.manager.ImageLoadManager

class NewEventTagLayout @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {

        //默认背景色
        @ColorRes
        @JvmField
        val DEFAULT_COLOR: Int = R.color.color_ff6e66

        const val TAG = "NewEventTagLayout"
    }

    /**
     * Set true once any content setter places content; only clear sets it back to false, and
     * refreshView reads it to choose VISIBLE or GONE.
     */
    private var hasTag: Boolean = false

    private var shapeDrawable: GradientDrawable? = null
    /**
     * Eight floats in GradientDrawable order: x and y radius for top-left, top-right,
     * bottom-right, then bottom-left. It starts all zero, so corners stay square until a corner
     * setter runs.
     */
    private var cornerRadii: FloatArray? = null

    private var urlReplace = ImageRequestUrlReplaceImpl()

    private var backgroundImage: ImageView? = null
    private var titleView: TextView? = null
    private var iconView: ImageView? = null
    private var bgView: ImageView? = null //背景特效图

    init {
        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // lookups below resolve against them.
        inflate(context, R.layout.layout_new_event_tag, this)

        backgroundImage = findViewById(R.id.bg_image)
        titleView = findViewById(R.id.tv_et)
        iconView = findViewById(R.id.img_et_icon)
        bgView = findViewById(R.id.img_et_bg)

        shapeDrawable = GradientDrawable()
        cornerRadii = FloatArray(8)

        titleView?.setTypeface(null, Typeface.BOLD)
        backgroundImage?.run {
            setRoundCorners(DensityUtil.dpToPx(context, 10f))
        }
    }

    /**
     * Used by applyTag for every type other than 5: the text on the default color.
     */
    private fun setView(etText: String?) {
        shapeDrawable?.setColor(ResourceUtils.getColor4(DEFAULT_COLOR))
        titleView?.text = etText
    }

    /**
     * The shape color is parsed from the backgroundColor string. When iconUrl is empty the icon
     * view is not touched, so its visibility stays whatever clear or an earlier call left.
     */
    private fun setTagWithIcon(text: String?, backgroundColor: String?, iconUrl: String?) {
        shapeDrawable?.setColor(ResourceUtils.parseColor(backgroundColor))
        titleView?.text = text
        LogUtil.debug(
            TAG,
            "NewEventTagLayout : setView text : $text"
        )

        if (!TextUtils.isEmpty(iconUrl)) {
            iconView?.visibility = View.VISIBLE

            ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(urlReplace)
                .url(iconUrl)
                .into(iconView)
        }
    }

    /**
     * A background image replaces the colored shape: the shape turns transparent so only the image
     * loaded into bgView shows.
     */
    private fun setViewImage(url: String?) {
        shapeDrawable?.setColor(ResourceUtils.getColor4(R.color.color_transparent))
        bgView?.visibility = View.VISIBLE

        ImageLoadManager.getInstance().with(context)
            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(url)
            .into(bgView)
    }

    /**
     * A null drawable still shows bgView and clears the shape color, but leaves bgView's previous
     * image in place.
     */
    private fun setViewImage(drawable: Drawable?) {
        shapeDrawable?.setColor(ResourceUtils.getColor4(R.color.color_transparent))
        bgView?.visibility = View.VISIBLE
        drawable?.let {
            bgView?.setImageDrawable(it)
        }
    }

    /**
     * Restores the empty state before reuse; corner radii and bgView's scale type are kept.
     */
    fun clear(): NewEventTagLayout {
        titleView?.text = ""
        bgView?.visibility = View.GONE
        iconView?.visibility = View.GONE
        hasTag = false
        shapeDrawable?.setColor(
            ResourceUtils.getColor4(
                DEFAULT_COLOR
            )
        )
        return this
    }


    /**
     * An image URL takes priority: if imageUrl is non-empty only the image is shown, and text,
     * backgroundUrl and icon are ignored. With neither an image URL nor text, nothing changes and
     * hasTag keeps its value.
     */
    fun setActivityLabel(labelView: ActivityLabelView?): NewEventTagLayout {
        if (labelView == null) {
            return this
        }

        LogUtil.debug(
            TAG,
            "${labelView.text}${labelView.imageUrl}${labelView.backgroundUrl}${labelView.type}${labelView.icon}".trimIndent()
        )

        if (labelView.imageUrl != null && !TextUtils.isEmpty(labelView.imageUrl)) {
            LogUtil.debug(
                TAG,
                "NewEventTagLayout : setActivityLabelView url : ${labelView.imageUrl}"
            )
            setViewImage(labelView.imageUrl)
            hasTag = true
        } else if (!TextUtils.isEmpty(labelView.text)) {
            setTagWithIcon(labelView.text, labelView.backgroundUrl, labelView.icon)
            hasTag = true
        }
        return this
    }

    fun setImageScaleType(type: ImageView.ScaleType): NewEventTagLayout {
        bgView?.scaleType = type
        return this
    }

    fun showTagText(text: String?, type: Int): NewEventTagLayout {
        return this.applyTag(text, type, false)
    }

    /**
     * isNewPk takes priority over text and shows a bundled drawable. Otherwise non-empty text goes
     * on a fixed color when type is 5 and on DEFAULT_COLOR for any other type; empty text with
     * isNewPk false changes nothing.
     */
    fun applyTag(text: String?, type: Int, isNewPk: Boolean): NewEventTagLayout {
        if (isNewPk) {
            setViewImage(ResourceUtils.getDrawable4(R.drawable.home_new_pk_icon))
            hasTag = true
        } else if (!TextUtils.isEmpty(text)) {
            if (type == 5) {
                showTag(text, R.color.color_FF4DC4FF)
            } else {
                setView(text)
            }
            hasTag = true
        }
        return this
    }

    /**
     * Only sets text and does not mark hasTag, so a title alone still leaves the layout gone after
     * refreshView.
     */
    fun setTitle(title: String?): NewEventTagLayout {
        titleView?.text = title
        return this
    }

    fun setIconResource(resId: Int): NewEventTagLayout {
        iconView?.visibility = View.VISIBLE
        iconView?.setImageResource(resId)
        hasTag = true
        return this
    }

    /**
     * Sets only the bottom-left pair (indices 6 and 7) and keeps the other radii. For example,
     * 12px on a fresh array gives [0,0,0,0,0,0,12,12].
     */
    fun setCornerRadius(dimensionRes: Int): NewEventTagLayout {
        val dimension = ResourceUtils.getDimensionPixelSize3(dimensionRes).toFloat()
        cornerRadii?.apply {
            this[6] = dimension
            this[7] = dimension
        }
        shapeDrawable?.cornerRadii = cornerRadii
        return this
    }

    /**
     * Zeros all eight radii, then rounds the corners that cornerPosition selects; a code outside
     * the listed ones leaves every corner square. For example, setCorners(8f, 1001) yields
     * [8,8,8,8,0,0,0,0], rounding top-left and top-right.
     */
    fun setCorners(cornerSize: Float, cornerPosition: Int): NewEventTagLayout {
        if (shapeDrawable != null) {
            cornerRadii?.run {
                this[0] = 0f;
                this[1] = 0f;
                this[2] = 0f;
                this[3] = 0f;
                this[4] = 0f;
                this[5] = 0f;
                this[6] = 0f;
                this[7] = 0f;
                when (cornerPosition) {
                    1001 -> {//top
                        this[0] = cornerSize;
                        this[1] = cornerSize;
                        this[2] = cornerSize;
                        this[3] = cornerSize;
                    }
                    1002 -> {//bottom
                        this[4] = cornerSize;
                        this[5] = cornerSize;
                        this[6] = cornerSize;
                        this[7] = cornerSize;
                    }
                    1005 -> {//bottom left
                        this[6] = cornerSize;
                        this[7] = cornerSize;
                    }
                    1006 -> {//bottom right
                        this[4] = cornerSize;
                        this[5] = cornerSize;
                    }
                    1007 -> {//left
                        this[0] = cornerSize;
                        this[1] = cornerSize;
                        this[6] = cornerSize;
                        this[7] = cornerSize;
                    }
                    1008 -> {//right
                        this[2] = cornerSize;
                        this[3] = cornerSize;
                        this[4] = cornerSize;
                        this[5] = cornerSize;
                    }
                    1009 -> {//top right
                        this[2] = cornerSize;
                        this[3] = cornerSize;
                    }
                    1010 -> {//top left
                        this[0] = cornerSize;
                        this[1] = cornerSize;
                    }
                }
                shapeDrawable?.cornerRadii = cornerRadii
            }
        }
        return this
    }

    /**
     * Must run after the setters: it binds shapeDrawable to backgroundImage and applies hasTag to
     * this layout's visibility.
     */
    fun refreshView() {
        backgroundImage?.background = shapeDrawable
        visibility = if (hasTag) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Unlike the private helpers, it takes a color resource id and marks hasTag itself.
     */
    fun showTag(etText: String?, @ColorRes colorRes: Int): NewEventTagLayout {
        shapeDrawable?.setColor(ResourceUtils.getColor4(colorRes))
        titleView?.text = etText
        hasTag = true
        return this
    }
}
