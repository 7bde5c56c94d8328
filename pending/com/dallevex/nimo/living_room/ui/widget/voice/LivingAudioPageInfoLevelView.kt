/*
 * A ConstraintLayout widget that shows a room's level. It inflates its layout and caches its child
 * views once, at construction. setLevelInfo then fills the current-level label, the level pair
 * beside the bar, a progress text and the bar fraction from a GetRoomLevelPageRsp. The RoomBean
 * passed in with that response is stored and used in two places: the title click, which forwards
 * the room id and anchor id to the listener set through setIClickListener, and the check that
 * shows the question icon. Until setLevelInfo supplies a room, title clicks do nothing and the
 * question icon is not updated.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioPageInfoFragment
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp

import kotlin.math.abs

/**
 * 房间里的等级
 */
class LivingAudioPageInfoLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this view itself, so the lookups below search the
     * children it just added.
     */
    private var rootView: View? = null
    /**
     * The last room passed to setLevelInfo, which may be null; the title click and canShowQuestion
     * both read it.
     */
    private var roomBean: RoomBean? = null
    private var nowLevelText: TextView? = null
    private var progressBar: TextRoundCornerProgressBar? = null
    private var processText: TextView? = null
    private var levelText: TextView? = null
    private var nextLevelText: TextView? = null
    private var levelTitleLayout: LinearLayout? = null
    private var questionImage: ImageView? = null
    private var levelPageRsp: GetRoomLevelPageRsp? = null
    /**
     * Receives title clicks; while null, clicks are dropped.
     */
    private var clickListener: LivingAudioPageInfoFragment.IClickListener? = null

    init {
        initViews()
    }


    private fun initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.living_audio_page_info_level_layout, this, true)
        levelTitleLayout = rootView?.findViewById(R.id.level_title_layout)
        nowLevelText = rootView?.findViewById(R.id.now_level_text)
        progressBar = rootView?.findViewById(R.id.progress_view)
        levelText = rootView?.findViewById(R.id.level_text)
        nextLevelText = rootView?.findViewById(R.id.next_level_text)
        processText = rootView?.findViewById(R.id.process_text)
        questionImage = rootView?.findViewById(R.id.level_title_question_img)
        // Listeners are attached only after the lookups, since levelTitleLayout is null until
        // then.
        setListeners()
    }

    private fun setListeners() {
        levelTitleLayout?.setOnClickListener { onLevelTitleClick(it) }
    }

    /**
     * Passes the stored room's id and anchorId to the listener; any Throwable from the listener is
     * caught, so it does not leave this click handler.
     */
    private fun onLevelTitleClick(view: View) {
        roomBean?.let {
            try {
                clickListener?.onUpgradeClick(it.id, it.anchorId)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 外面的界面点击回调
     */
    fun setIClickListener(clickListener: LivingAudioPageInfoFragment.IClickListener?) {
        this.clickListener = clickListener
    }


    /**
     * Both arguments are stored first, even when null, so later clicks use this call's room. A
     * null response leaves every view untouched; a null tLevelPageInfo skips the labels and bar
     * but still updates the question icon.
     */
    fun setLevelInfo(roomBean: RoomBean?, levelInfo: GetRoomLevelPageRsp?) {
        this.roomBean = roomBean
        this.levelPageRsp = levelInfo

        levelInfo?.let {
            try {
                levelInfo.tLevelPageInfo?.let { levelPageInfo ->
                    val maxProgress = abs(levelPageInfo.lNextLevelExpLimit - levelPageInfo.lCurrentLevelExpLimit)
                    val progress = levelPageInfo.lExp - levelPageInfo.lCurrentLevelExpLimit
                    val isMax = (levelPageInfo.iLevel == levelPageInfo.iMaxLevel)



                    nowLevelText?.text = "Level " + levelPageInfo.iLevel
                    if (isMax) {
                        // At the top level there is no next level, so the pair shifts down to
                        // previous and current. If the resource lookup yields null, the text falls
                        // back to the literal Max.
                        levelText?.text = "LV." + (levelPageInfo.iLevel - 1)
                        nextLevelText?.text = "LV." + (levelPageInfo.iLevel)
                        processText?.text = context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_level_upgrade_max)
                            ?: "Max"
                    } else {
                        levelText?.text = "LV." + levelPageInfo.iLevel
                        nextLevelText?.text = "LV." + (levelPageInfo.iLevel + 1)
                        // formatCount receives the raw progress, the span and a color from the
                        // common module's resources.
                        processText?.text = LivingAudioRoomPageDialog.formatCount(
                            progress, maxProgress, context.resources.getColor(
                                com.dallevex.nimo.R.color.color_622df7
                            )
                        )
                    }

                    //设置进度
                    if (maxProgress > 0) {
                        // A negative progress, meaning lExp is below the current limit, empties
                        // the bar. Otherwise the top level fills the bar and other levels show the
                        // fraction.
                        if (progress < 0) {
                            progressBar?.setProgress(0f)
                        } else {
                            if (isMax) {
                                progressBar?.setProgress(1f)
                            } else {
                                // Float division: with the numbers above, 150 / 200 gives 0.75.
                                progressBar?.setProgress(progress.toFloat() / maxProgress)
                            }

                        }
                    } else {
                        // A zero span would make the fraction undefined, so here the bar is full
                        // at the top level and empty below it.
                        if (isMax) {
                            progressBar?.setProgress(1f)
                        } else {
                            progressBar?.setProgress(0f)
                        }
                    }

                }


                // Both branches set visibility, so a later call can hide an icon that an earlier
                // call showed.
                if (canShowQuestion()) {
                    questionImage?.visibility = View.VISIBLE
                } else {
                    questionImage?.visibility = View.GONE
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 是否是主播自己，或者是小窗模式
     */
    private fun canShowQuestion(): Boolean {
        // Needs a logged-in user and a stored room. It is then true when udbUserId equals
        // anchorId, or when LivingRoomManager reports mini-window mode.
        if (UserMgr.getInstance().isLoggedIn() && roomBean != null) {
            val currentUid = UserMgr.getInstance().udbUserId
            return currentUid == (roomBean?.anchorId ?: 0L) || LivingRoomManager.getInstance().isMiniWindow()
        }
        return false
    }

}
