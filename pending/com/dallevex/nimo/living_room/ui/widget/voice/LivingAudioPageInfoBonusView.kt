/*
 * Shows a host's earnings level and an announcement entry, inflating its own layout and wiring
 * taps when it is built. The owner sets the edit state with applyEditState, then passes earnings
 * data to updateBonus and text to setAnnouncement. The edit flag stored by applyEditState decides
 * whether updateBonus may show the earnings row at all. Tapping the earnings row opens a web page
 * whose address is a fixed URL with theme and language parameters added. Tapping the announcement
 * row hands the stored announcement to a listener set from outside.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp

import huya.com.libcommon.utils.Constant

class LivingAudioPageInfoBonusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var levelIcon: ImageView? = null
    private var bonusTips: TextView? = null
    private var bonusLayout: ConstraintLayout? = null
    private var announcementLayout: LinearLayout? = null
    private var announcementTitle: TextView? = null
    private var announcementTips: TextView? = null
    private var announcementText: TextView? = null
    /**
     * Holds the last value passed to setAnnouncement. A tap reports this raw value, which may be
     * null or empty, rather than the placeholder tip shown on screen.
     */
    private var announcement: String? = null

    /**
     * Only applyEditState sets this, and updateBonus reads it, so applyEditState must run before
     * updateBonus or the earnings row stays hidden.
     */
    private var isEditMode = false
    private var isManager = false

    private var clickListener: LivingAudioPageInfoFragment.IClickListener? = null

    /**
     * 主播收益信息
     */
    private var bonusInfo: ConsumeStatisticsRsp? = null

    init {
        initViews()
        setClickListeners()
    }

    private fun initViews() {
        // With attachToRoot true, the inflated views are added under this layout and this view is
        // returned, so the lookups below search this view's own children.
        rootView = LayoutInflater.from(context).inflate(R.layout.living_audio_page_info_bonus, this, true)
        titleView = rootView?.findViewById(R.id.bonus_title) as TextView?
        levelIcon = rootView?.findViewById(R.id.bonus_img) as ImageView?
        bonusTips = rootView?.findViewById(R.id.bonus_tips) as TextView?
        bonusLayout = rootView?.findViewById(R.id.bonus_layout) as ConstraintLayout?
        announcementLayout = rootView?.findViewById(R.id.announcement_text_layout) as LinearLayout?
        announcementTitle = rootView?.findViewById(R.id.announcement_title) as TextView?
        announcementTips = rootView?.findViewById(R.id.announcement_tips) as TextView?
        announcementText = rootView?.findViewById(R.id.announcement_text) as TextView?
    }

    fun applyEditState(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // True when a user is logged in and the living room manager reports mini-window mode.
        // Either this or isEditMode selects the edit label.
        this.isManager = UserMgr.getInstance().isLoggedIn && LivingRoomManager.getInstance().isMiniWindow
        if (isEditMode || isManager) {
            announcementText?.text = context?.resources?.getString(com.dallevex.nimo.R.string.app_clip_edit) ?: ""
        } else {
            announcementText?.text = context?.resources?.getString(com.dallevex.nimo.R.string.tag_3_more) ?: ""
            // Only this branch hides the earnings row; the edit branch leaves its visibility to
            // updateBonus.
            bonusLayout?.visibility = View.GONE
        }
    }

    fun onStateChanged(isStartLoading: Boolean) {
    }

    fun setOnClickListener(clickListener: LivingAudioPageInfoFragment.IClickListener?) {
        this.clickListener = clickListener
    }

    ////////////////////////////////////Click/open/////////////////////////////////////

    private fun setClickListeners() {
        // If an id is missing from the layout, the reference is null and that row simply gets no
        // listener.
        bonusLayout?.setOnClickListener { v: View -> onBonusLayoutClick(v) }
        announcementLayout?.setOnClickListener { v: View -> onAnnouncementClick(v) }
    }

    private fun onBonusLayoutClick(view: View) {
        openBonusPage()
    }

    private fun onAnnouncementClick(view: View) {
        clickListener?.onAnnouncementClick(announcement)
    }

    /**
     * The response is stored even when null; a null response leaves every view unchanged.
     */
    fun updateBonus(bonusInfo: ConsumeStatisticsRsp?) {
        this.bonusInfo = bonusInfo
        // runCatching absorbs any exception thrown while filling the views, so a bad response
        // leaves the row partly updated instead of crashing.
        bonusInfo?.let { info ->
            kotlin.runCatching {
                // Both conditions must pass to continue. For example, isSwitchOn 1 with isEditMode
                // false still hides the row.
                if (info.isSwitchOn == 0 || !isEditMode) {
                    bonusLayout?.visibility = View.GONE//开关未开启时隐藏收益
                    // Because let and runCatching are inline, this return leaves updateBonus
                    // itself.
                    return
                }
                bonusLayout?.visibility = View.VISIBLE
                bonusTips?.let { tipsView ->
                    setLevelIcon(info.levelDesc)

                    // At the top level the tip is blanked, but setLevelIcon has already set the
                    // icon above.
                    if (info.isMaxLevel == 1) {//已达到最高级
                        tipsView.text = ""
                    } else {
                        if (info.levelDesc.isNullOrEmpty()) {//未达到任何一级
                            tipsView.text = context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_room_bonus_tip1) ?: ""
                        } else {
                            // For example, with levelDesc "B" and nextLevelGap 120, the tip2
                            // string is passed through formatSafely with "120".
                            tipsView.text = context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_room_bonus_tip2)
                                    ?.formatSafely(info.nextLevelGap.toString())
                                    ?: ""
                        }
                    }
                }
            }
        };
    }

    /**
     * A null or empty levelDesc hides the icon. Any other value is lower-cased before matching, so
     * "SS" and "ss" pick the same drawable, and unknown values fall back to the e drawable.
     */
    private fun setLevelIcon(levelDesc: String?) {
        levelIcon?.let { levelView ->
            kotlin.runCatching {
                if (TextUtils.isEmpty(levelDesc)) {
                    levelView.visibility = View.GONE
                } else {
                    var bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_e)
                    when (levelDesc?.toLowerCase()) {
                        "d" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_d)
                        "c" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_c)
                        "b" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_b)
                        "a" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_a)
                        "sss" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_sss)
                        "ss" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_ss)
                        "s" -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_s)
                        else -> bonusIcon = levelView.context.resources.getDrawable(com.dallevex.nimo.R.drawable.living_audio_level_e)
                    }
                    bonusIcon?.let {
                        levelView.setImageDrawable(it)
                    }
                }
            }
        }
    }

    fun openBonusPage() {
        val meetingBonusHook = Constant.MEETING_BONUS_URL
        // The theme parameter is added first with false, then the language parameter is added to
        // that result.
        var bonusUrl = UrlUtil.appendThemeParam(meetingBonusHook, false)
        bonusUrl = UrlUtil.appendLangParam(bonusUrl)
        WebBrowserActivity.startPageForceTitle(context, bonusUrl, "Bouns", true)
    }

    fun setAnnouncement(announcement: String?) {
        this.announcement = announcement
        announcementTips?.let { tipsView ->
            kotlin.runCatching {
                // A null or empty announcement shows the placeholder tip, while the field keeps
                // the original value for taps.
                tipsView.text = if (TextUtils.isEmpty(announcement)) {
                    tipsView.context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_announcement_tips) ?: ""
                } else {
                    announcement
                }
            }
        }
    }
}
