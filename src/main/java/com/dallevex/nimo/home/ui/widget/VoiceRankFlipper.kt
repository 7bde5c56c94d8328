/*
 * Shows two rank cards that slide in turn every three seconds: a room rank card and a charm rank
 * card, each with an icon, a label and up to three avatars. Both cards are built from the same
 * layout in the constructor, and the six avatar fields are bound there. As a result,
 * setVoiceRankRooms and setVoiceRankPersons can be called at any time after construction. Card
 * taps go to onVoiceRankClickListener with position 0 for rooms and 1 for charm. Flipping runs
 * only while the view is attached and its window has focus.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.calnorel.wup.nimorank.VoiceRankInfo

/**
 * Description：语音房翻转控件
 */
class VoiceRankFlipper : FrameLayout {

    /**
     * Every lateinit view is assigned in populateFlipper during construction, so reading one
     * afterwards never hits an uninitialised property.
     */
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var roomAvatarView1: AvatarView
    private lateinit var roomAvatarView2: AvatarView
    private lateinit var roomAvatarView3: AvatarView

    private lateinit var charmAvatarView1: AvatarView
    private lateinit var charmAvatarView2: AvatarView
    private lateinit var charmAvatarView3: AvatarView

    /**
     * Optional; when it is null, taps on either card are ignored.
     */
    var onVoiceRankClickListener: OnVoiceRankClickListener? = null

    interface OnVoiceRankClickListener {
        /**
         * position is 0 for the room rank card and 1 for the charm rank card, matching the order
         * the cards are added to the flipper.
         */
        fun onRankItemClick(position: Int, view: View)
    }

    @JvmOverloads
    constructor(@NonNull context: Context, @Nullable attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0) : super(context, attrs, defStyle) {
        initFlipper(context, attrs)
    }

    private fun initFlipper(context: Context, attrs: AttributeSet? = null) {
        viewFlipper = ViewFlipper(context)
        // The flipper spans the full width and wraps its height, with a dp5 bottom margin below
        // it.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp5)
        addView(viewFlipper, layoutParams)
        populateFlipper()
    }

    private fun populateFlipper() {
        // 页面切换动画
        viewFlipper.setInAnimation(context, R.anim.common_bottom_in)
        viewFlipper.setOutAnimation(context, R.anim.common_bottom_out)
        // 页面切换间隔时间3秒
        viewFlipper.flipInterval = 3000

        // Inflated with no parent, so the layout's root params are not applied; the flipper gives
        // the child default params when it is added.
        val roomRankChildView = LayoutInflater.from(context).inflate(com.dallevex.nimo.home.R.layout.home_tab_recyclerview_voice_rank, null)

        roomRankChildView.background = resources.getDrawable(R.drawable.bg_home_tab_voice_room_rank_room)
        // Lookups run on this card's own root, so the ids repeated in the two cards never cross;
        // the !! throws during construction if the layout lacks an id.
        val iconView = roomRankChildView.findViewById<ImageView>(com.dallevex.nimo.home.R.id.iv_rank_icon)!!
        iconView.setImageResource(R.drawable.ic_home_tab_voice_room_rank_room_cup)
        val labelText = roomRankChildView.findViewById<TextView>(com.dallevex.nimo.home.R.id.tv_rank_label)!!
        labelText.text = resources.getString(R.string.voice_roomrank)

        roomAvatarView1 = roomRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar1)!!
        roomAvatarView2 = roomRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar2)!!
        roomAvatarView3 = roomRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar3)!!

        val charmRankChildView = LayoutInflater.from(context).inflate(com.dallevex.nimo.home.R.layout.home_tab_recyclerview_voice_rank, null)

        charmRankChildView.background = resources.getDrawable(R.drawable.bg_home_tab_voice_room_rank_charm)
        val charmIconView = charmRankChildView.findViewById<ImageView>(com.dallevex.nimo.home.R.id.iv_rank_icon)!!
        charmIconView.setImageResource(R.drawable.ic_home_tab_voice_room_rank_charm_cup)
        val charmLabelText = charmRankChildView.findViewById<TextView>(com.dallevex.nimo.home.R.id.tv_rank_label)!!
        charmLabelText.text = resources.getString(R.string.voice_charmrank)

        charmAvatarView1 = charmRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar1)!!
        charmAvatarView2 = charmRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar2)!!
        charmAvatarView3 = charmRankChildView.findViewById(com.dallevex.nimo.home.R.id.iv_avatar3)!!
        // Each card passes itself, as the tapped view, to the listener together with its fixed
        // position.
        roomRankChildView.setOnClickListener {
            onRoomRankClicked(it)
        }
        charmRankChildView.setOnClickListener {
            onCharmRankClicked(it)
        }
        // Add order fixes the sequence: the room card is child 0 and shows first, then the charm
        // card follows.
        viewFlipper.addView(roomRankChildView)
        viewFlipper.addView(charmRankChildView)
    }

    private fun onRoomRankClicked(view: View) = onVoiceRankClickListener?.onRankItemClick(0, view)

    private fun onCharmRankClicked(view: View) = onVoiceRankClickListener?.onRankItemClick(1, view)

    /**
     * Fills the room card's avatars from the first three entries. Null or empty hides all three,
     * and a list of 1 or 2 shows that many and hides the rest. With 3 or more it shows three, so a
     * list of 5 uses indices 0 to 2 and ignores 3 and 4. Hidden avatars keep whatever image they
     * had before.
     */
    fun setVoiceRankRooms(personInfoList: List<VoiceRankInfo>?) {
        if (personInfoList == null || personInfoList.isEmpty()) {
            roomAvatarView1.visibility = View.GONE
            roomAvatarView2.visibility = View.GONE
            roomAvatarView3.visibility = View.GONE
            return
        }
        when (personInfoList.size) {
            1 -> {
                roomAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                roomAvatarView1.visibility = View.VISIBLE
                roomAvatarView2.visibility = View.GONE
                roomAvatarView3.visibility = View.GONE
            }
            2 -> {
                roomAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                roomAvatarView2.setAvatar(personInfoList[1].avatarUrl)

                roomAvatarView1.visibility = View.VISIBLE
                roomAvatarView2.visibility = View.VISIBLE
                roomAvatarView3.visibility = View.GONE
            }
            else -> {
                roomAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                roomAvatarView2.setAvatar(personInfoList[1].avatarUrl)
                roomAvatarView3.setAvatar(personInfoList[2].avatarUrl)

                roomAvatarView1.visibility = View.VISIBLE
                roomAvatarView2.visibility = View.VISIBLE
                roomAvatarView3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same rules as setVoiceRankRooms, applied to the charm card; for example, a two-entry list
     * shows charm avatars 1 and 2 and hides the third.
     */
    fun setVoiceRankPersons(personInfoList: List<VoiceRankInfo>?) {
        if (personInfoList == null || personInfoList.isEmpty()) {
            charmAvatarView1.visibility = View.GONE
            charmAvatarView2.visibility = View.GONE
            charmAvatarView3.visibility = View.GONE
            return
        }
        when (personInfoList.size) {
            1 -> {
                charmAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                charmAvatarView1.visibility = View.VISIBLE
                charmAvatarView2.visibility = View.GONE
                charmAvatarView3.visibility = View.GONE
            }
            2 -> {
                charmAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                charmAvatarView2.setAvatar(personInfoList[1].avatarUrl)

                charmAvatarView1.visibility = View.VISIBLE
                charmAvatarView2.visibility = View.VISIBLE
                charmAvatarView3.visibility = View.GONE
            }
            else -> {
                charmAvatarView1.setAvatar(personInfoList[0].avatarUrl)
                charmAvatarView2.setAvatar(personInfoList[1].avatarUrl)
                charmAvatarView3.setAvatar(personInfoList[2].avatarUrl)

                charmAvatarView1.visibility = View.VISIBLE
                charmAvatarView2.visibility = View.VISIBLE
                charmAvatarView3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starting here and stopping on detach keeps the three-second timer from running while the
     * view is out of the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewFlipper.startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewFlipper.stopFlipping()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus, for example when another window covers this one, pauses the cards;
        // regaining it resumes flipping from the current card.
        if (hasWindowFocus) {
            viewFlipper.startFlipping()
        } else {
            viewFlipper.stopFlipping()
        }
    }
}
