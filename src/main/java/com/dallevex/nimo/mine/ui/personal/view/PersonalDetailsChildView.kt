/*
 * Shows one privilege entry of a user card as a tile: an icon, avatar or fans badge, a title, a
 * value text and a rounded tinted background. Callers pass a type code and a CradPrivilegeInfo to
 * bind, which stores them, clears the subviews through resetViews and dispatches to one per-type
 * binder. Most binders end in a palette helper that hands a color to setDetailsBackground. Every
 * binder catches any Throwable, so a failure partway through keeps whatever it had already
 * applied.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.CradPrivilegeInfo

import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class PersonalDetailsChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "PersonalDetailsChildView"
        /**
         * bind's when has no branch for TYPE_NONE, so it leaves every subview hidden and both
         * texts empty. Any unlisted code behaves the same way.
         */
        const val TYPE_NONE = -1
        const val TYPE_ROYAL = 1
        const val TYPE_FANS = 2
        const val TYPE_FANS_LEVEL = 3
        const val TYPE_STREAMER_LEVEL = 4
        const val TYPE_WEALTH = 5
        const val TYPE_FAMILY = 6
        const val TYPE_USER_LEVEL = 7
    }

    private var privilegeInfo: CradPrivilegeInfo? = null
    /**
     * Holds the last bound type. It is forced back to TYPE_NONE whenever bind receives null info.
     */
    private var type: Int? = TYPE_NONE
    private var backgroundLayout: FrameLayout? = null
    private var imageLayout: FrameLayout? = null
    private var iconView: ImageView? = null
    private var avatarLayout: FrameLayout? = null
    private var avatarView: AvatarView? = null
    private var fansBadgeView: FansBadgeView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null

    init {
        // Attaches the layout's children to this view. The findViewById lookups below only succeed
        // after this call.
        inflate(context, R.layout.personal_detail_child_view, this)
        backgroundLayout = findViewById(R.id.cl_bg)
        imageLayout = findViewById(R.id.image_layout)
        iconView = findViewById(R.id.img_icon)
        avatarLayout = findViewById(R.id.avatar_layout)
        avatarView = findViewById(R.id.avatar)
        fansBadgeView = findViewById(R.id.fans_badge)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        // Starts the view in the empty TYPE_NONE state. The background set in the layout stays,
        // because resetViews never touches it.
        bind(type, null)

    }


    /**
     * type has a default but comes before info, so a caller that wants the default must name info.
     * For example, bind(info = x) runs with TYPE_NONE and shows nothing.
     */
    fun bind(type: Int? = TYPE_NONE, info: CradPrivilegeInfo?) {
        this.type = type
        this.privilegeInfo = info
        // Null info never reaches a binder. The view falls back to the empty state whatever type
        // was passed.
        if (info == null) {
            this.type = TYPE_NONE
        }
        // The view can be bound again with a different type, so earlier icons, badges and texts
        // must be cleared first. Text color and background are not reset here; they keep their
        // last values until the next binder sets them.
        resetViews()
        when (this.type) {
            TYPE_ROYAL -> {
                bindRoyal(info)
            }
            TYPE_FANS -> {
                bindFansBadge(info)
            }
            TYPE_FANS_LEVEL -> {
                bindFansLevel(info)
            }
            TYPE_STREAMER_LEVEL -> {
                bindStreamerLevel(info)
            }
            TYPE_WEALTH -> {
                bindWealth(info)
            }
            TYPE_FAMILY -> {
                bindFamily(info)
            }
            TYPE_USER_LEVEL -> {
                bindUserLevel(info)
            }
        }
    }


    /**
     * Restores the icon to a 28dp square. bindRoyal widens it to 32dp with wrap-content height,
     * and without this a later non-royal bind would keep that shape.
     */
    private fun resetViews() {
        imageLayout?.visibility = View.GONE
        iconView?.visibility = View.GONE
        avatarLayout?.visibility = View.GONE
        avatarView?.visibility = View.GONE
        fansBadgeView?.visibility = View.GONE
        titleView?.text = ""
        contentView?.text = ""
        try {
            iconView?.run {
                // The cast throws if the icon's parent does not use FrameLayout params. The catch
                // below absorbs that, and the icon keeps its current size.
                val params = this.layoutParams as FrameLayout.LayoutParams
                params.width = NiMoApplication.getContext().resources.getDimension(R.dimen.dp28).toInt()
                params.height = NiMoApplication.getContext().resources.getDimension(R.dimen.dp28).toInt()
                this.layoutParams = params
            }
        } catch (e: Throwable) {
            //ignore
        }
    }

    private fun bindRoyal(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                imageLayout?.visibility = View.VISIBLE
                iconView?.visibility = View.VISIBLE
                try {
                    iconView?.run {
                        val params = this.layoutParams as FrameLayout.LayoutParams
                        params.width = NiMoApplication.getContext().resources.getDimension(R.dimen.dp32).toInt()
                        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        this.layoutParams = params
                    }
                } catch (e: Throwable) {
                    //ignore
                }
                // lValue is truncated to Int. A level below 1 returns here with the image area
                // already visible but holding no picture, and with no title or level text.
                val level = lValue.toInt()
                if (level < 1) {
                    return@run
                }
                // Level 3, for example, looks up the cached bitmap under "NobleVIP_3".
                val royalKey = "NobleVIP_$level"
                val royalBitmap = BitmapPoolUtil.getInstance().getBitmap(royalKey)
                // A recycled bitmap cannot be drawn, so it is handled like a cache miss. The icon
                // is then loaded from its URL through the URL-replace hook and cropped to a
                // circle.
                if (royalBitmap == null || royalBitmap.isRecycled) {
                    // Indexed directly by level; an index outside the icon map throws and is
                    // swallowed by the outer catch, leaving the view partly bound.
                    val url = NobleVipStyleUtil.getNobleIconUrls()[level]
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance() as ImageRequestUrlReplace?).url(url).asCircle().into(iconView)
                } else {
                    iconView?.setImageBitmap(royalBitmap)
                }
                fansBadgeView?.visibility = View.GONE
                avatarView?.visibility = View.GONE
                titleView?.text = ResourceUtils.getString(R.string.usercard_royal)
                // Fills the level name and picks the text and background colors for this level.
                setRoyalLevelView(level)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    /**
     * The badge is always drawn at level 1 with the level-1 palette. lValue is shown only as a
     * formatted count.
     */
    private fun bindFansBadge(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                if (info.mExtraData != null) {
                    // The left icon is set only when extra data exists. If fansBadgeView were
                    // null, the !! would throw and the catch would skip the rest of this binder.
                    fansBadgeView!!.setLeftIcon(info.mExtraData["EXTRA_ICON"])
                }
                // The first argument here is fixed at 1, where bindFansLevel passes lValue in the
                // same position.
                fansBadgeView?.updateBadge(1, info.sDesc, info.sIcon, 1)
                fansBadgeView?.visibility = View.VISIBLE
                titleView?.text = ResourceUtils.getString(R.string.usercard_fans)
                val fansCount = NumberConvertUtil.formatCountLowerSuffix(info.lValue)
                contentView?.text = fansCount
                setFansLevelView(1)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun bindFansLevel(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                if (info.mExtraData != null) {
                    fansBadgeView!!.setLeftIcon(info.mExtraData["EXTRA_ICON"])
                }
                // lValue is truncated to Int for both the badge and the palette choice.
                fansBadgeView?.updateBadge(info.lValue.toInt(), info.sDesc, info.sIcon, 1)
                fansBadgeView?.visibility = View.VISIBLE
                titleView?.text = ResourceUtils.getString(R.string.usercard_fanslevel)
                // For lValue 12 this shows "Lv 12", and setFansLevelView(12) picks the second
                // band, covering 8 to 14.
                contentView?.text = "Lv ${info.lValue}"
                setFansLevelView(info.lValue.toInt())
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun bindStreamerLevel(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                imageLayout?.visibility = View.VISIBLE
                iconView?.visibility = View.VISIBLE
                // Streamer level uses a fixed icon and the raw lValue, shown in green on a light
                // green background.
                iconView?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_user_streamer_level))
                titleView?.text = ResourceUtils.getString(R.string.usercard_streamerlv)
                contentView?.text = "$lValue"
                contentView?.setTextColor(ResourceUtils.getColor(R.color.color_2fce7a))
                setDetailsBackground(R.color.color_eaf9ec)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun bindWealth(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                imageLayout?.visibility = View.VISIBLE
                iconView?.visibility = View.VISIBLE
                iconView?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_user_wealth_value))
                titleView?.text = ResourceUtils.getString(R.string.usercard_asset)
                // Unlike the streamer level, the wealth value goes through the count formatter
                // before display.
                val value = NumberConvertUtil.formatCountLowerSuffix(lValue)
                contentView?.text = value
                contentView?.setTextColor(ResourceUtils.getColor(R.color.color_54baff))
                setDetailsBackground(R.color.color_edf5ff)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun bindFamily(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                avatarView?.visibility = View.VISIBLE
                avatarLayout?.visibility = View.VISIBLE
                // The family tile shows an avatar loaded from sIcon in place of the icon view.
                avatarView?.loadAvatar(sIcon, "")
                val titleValue = sDesc + " " + ResourceUtils.getString(R.string.wealth_family_3200)
                titleView?.text = titleValue
                // lValue 5 becomes "LV.5".
                val levelValue = "LV.$lValue"
                contentView?.text = levelValue
                contentView?.setTextColor(ResourceUtils.getColor(R.color.color_FFBD2A))
                setDetailsBackground(R.color.color_fdf4e9)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    private fun bindUserLevel(info: CradPrivilegeInfo?) {
        info?.run {
            try {
                imageLayout?.visibility = View.VISIBLE
                iconView?.visibility = View.VISIBLE
                iconView?.setImageResource(R.drawable.ic_user_card_level)
                titleView?.text = ResourceUtils.getString(R.string.user_grade_userlevel)
                contentView?.text = lValue.toString()
                // This text color is resolved through this view's own context, while the other
                // binders use ResourceUtils.
                contentView?.setTextColor(ContextCompat.getColor(this@PersonalDetailsChildView.context, R.color.color_EE9F86))
                setDetailsBackground(R.color.color_fffbf1e5)
            } catch (e: Throwable) {
                //ignore
            }
        }
    }

    /**
     * Levels 1 to 5 get a name and their own colors; level 3, for example, gives "Duke" in red.
     * Any other level keeps the gold text and pale background set below, and the text stays empty
     * as resetViews left it.
     */
    private fun setRoyalLevelView(level: Int) {
        contentView?.run {
            var textColorId = R.color.color_ffc135
            var bgColorId = R.color.color_fffcf0
            when (level) {
                1 -> {
                    this.text = "Knight"
                    textColorId = R.color.color_f2a57e
                    bgColorId = R.color.color_f3f3f3
                }
                2 -> {
                    this.text = "Earl"
                    textColorId = R.color.color_2faceb
                    bgColorId = R.color.color_edf7ff
                }
                3 -> {
                    this.text = "Duke"
                    textColorId = R.color.color_fa5137
                    bgColorId = R.color.color_fff2ef
                }
                4 -> {
                    this.text = "King"
                    textColorId = R.color.color_e566ff
                    bgColorId = R.color.color_fbf1fe
                }
                5 -> {
                    this.text = "Emperor"
                    textColorId = R.color.color_ffc135
                    bgColorId = R.color.color_fcf6d7
                }
            }
            this.setTextColor(ResourceUtils.getColor(textColorId))
            setDetailsBackground(bgColorId)
        }
    }

    /**
     * Levels fall into bands of seven: 7 and below (including 0 and negatives), 8–14, 15–21, 22–28
     * and 29–35, and anything above 35 is gold. The starting values match the else branch.
     */
    private fun setFansLevelView(level: Int) {
        var textColorId = R.color.color_fcc428
        var bgColorId = R.color.color_fcf5e9
        when {
            level <= 7 -> {
                textColorId = R.color.color_54a4ff
                bgColorId = R.color.color_f0f9ff
            }
            level <= 14 -> {
                textColorId = R.color.color_9fd931
                bgColorId = R.color.color_effcea
            }
            level <= 21 -> {
                textColorId = R.color.color_ff807a
                bgColorId = R.color.color_fcf0f9
            }
            level <= 28 -> {
                textColorId = R.color.color_ff5454
                bgColorId = R.color.color_fdefef
            }
            level <= 35 -> {
                textColorId = R.color.color_ba74ff
                bgColorId = R.color.color_f3f0ff
            }
            else -> {
                textColorId = R.color.color_fcc428
                bgColorId = R.color.color_fcf5e9
            }
        }

        contentView?.setTextColor(ResourceUtils.getColor(textColorId))
        setDetailsBackground(bgColorId)
    }

    /**
     * Each call builds a fresh drawable with an 8dp corner radius. Night mode ignores the
     * requested color and uses dark gray, while the text color set by the caller is left as it is.
     */
    private fun setDetailsBackground(@ColorRes color: Int) {
        val drawable = GradientDrawable()
        drawable.cornerRadius = NiMoApplication.getContext().resources.getDimension(R.dimen.dp8)
        // Night mode is read only when binding, so switching modes does not repaint this tile
        // until the next bind.
        if (NightShiftManager.getInstance().isNightMode) {
            drawable.setColor(ResourceUtils.getColor(R.color.color_333333))
        } else {
            drawable.setColor(ResourceUtils.getColor(color))
        }
        backgroundLayout?.background = drawable

    }

}
