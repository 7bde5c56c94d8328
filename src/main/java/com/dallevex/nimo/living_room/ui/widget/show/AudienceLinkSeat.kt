/*
 * Draws one occupied link-mic seat: a nickname, a charm count in one of two styles, and a one-shot
 * animation overlay. Construction inflates the layout and binds the views. A listener hides the
 * overlay again when its animation ends or is cancelled, so showAnimation only has to make it
 * visible and start it. setUserInfo reads the global link mode on each call, so the nickname and
 * background reflect the mode at call time and do not change later on their own.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import com.dallevex.nimo.livingroom.utils.link.LinkConfig
import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo

class AudienceLinkSeat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IAudienceLinkSeat {
    private lateinit var charmView: TextView
    private lateinit var firstCharmView: TextView
    private lateinit var animView: NiMoAnimationView
    private lateinit var nickView: TextView

    private var userInfo: LinkMicUserInfo? = null

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        inflate(context, R.layout.audience_link_seat, this)
        charmView = findViewById(R.id.tv_charm)!!
        firstCharmView = findViewById(R.id.tv_charm_first)!!
        animView = findViewById(R.id.anim)!!
        nickView = findViewById(R.id.tv_nick)!!

        // Hiding the overlay on end or cancel uncovers the seat's other views between plays; start
        // and repeat need no action.
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                animView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtil.debug("AudienceLinkSeat", "onSizeChanged $w $h $oldw $oldh")
    }

    /**
     * type picks the asset family (1 for dice, 2 for boxing) and index picks the folder. For
     * example, type 1 with index 3 loads anim/dice/App_dice_3/data.json, with images from that
     * folder's images/ subfolder. Any other type does nothing and leaves the overlay as it is.
     */
    override fun showAnimation(type: Int, index: Int) {
        when (type) {
            1 -> {
                animView.setAnimation("anim/dice/App_dice_$index/data.json")
                animView.imageAssetsFolder = "anim/dice/App_dice_$index/images/"
                animView.visibility = View.VISIBLE
                animView.playAnimation()
            }
            2 -> {
                animView.setAnimation("anim/boxing/App_$index/data.json")
                animView.imageAssetsFolder = "anim/boxing/App_$index/images/"
                animView.visibility = View.VISIBLE
                animView.playAnimation()
            }
        }
    }

    /**
     * When visible is true, exactly one of the two charm views is shown and the other is blanked,
     * so stale text cannot reappear later. When visible is false, both views are hidden but their
     * text is kept.
     */
    override fun updateCharm(visible: Boolean, isFirst: Boolean, charm: Long) {
        if (visible) {
            if (isFirst) {
                charmView.visibility = View.GONE
                firstCharmView.visibility = View.VISIBLE
                charmView.text = ""
                firstCharmView.text = charm.toString()
            } else {
                charmView.visibility = View.VISIBLE
                firstCharmView.visibility = View.GONE
                charmView.text = charm.toString()
                firstCharmView.text = ""
            }
        } else {
            charmView.visibility = View.GONE
            firstCharmView.visibility = View.GONE
        }
    }

    override fun setUserInfo(userInfo: LinkMicUserInfo?) {
        this.userInfo = userInfo

        val mode = LinkConfig.linkMode
        // A null userInfo leaves the previous nickname in place; only the background below is
        // updated.
        userInfo?.let {
            // in mode 3 the nickname of the current room's user is hidden
            nickView.text = if (mode == 3 && it.lUID == LivingRoomManager.getInstance().getAnchorId()) {
                ""
            } else {
                it.sNickName
            }
        }
        // In mode 3 the resource id 0 clears the background; every other mode applies the standard
        // seat drawable.
        setBackgroundResource(if (mode == 3) 0 else R.drawable.link_seat_bg)
    }
}
