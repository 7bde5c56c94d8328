/*
 * A ConstraintLayout header for an audio room that shows a cover image, the room name, a grade
 * badge and a settings entry. Construction inflates the layout and caches the views. It also sets
 * up a URL replacer with alpha and a 360 by 360 size, hides the grade badge when the room-upgrade
 * test is off, and wires the settings click. setRoomInfo stores the RoomBean, loads the image,
 * sets the name and the settings visibility, and pushes the image down when the viewer is the
 * room's anchor. The settings click later reads that stored room to open RoomSettingActivity.
 * updateGradeView does not use the room; it reads the grade from LivingAudioManager's club info.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.RoomSettingActivity
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

/**
 * 房间头部的 head 显示
 */
class LivingAudioPageInfoHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * With attachToRoot true, inflate returns this view itself, so the lookups search the children
     * it just added.
     */
    private var rootView: View? = null
    private var headImage: ImageView? = null
    private var roomNameText: TextView? = null
    private var gradeLayout: RelativeLayout? = null
    private var gradeText: TextView? = null
    private var gradeImage: ImageView? = null
    private var settingText: TextView? = null
    /**
     * Set by setRoomInfo. Until then, the settings click does nothing, and canShowSettings and
     * isRoomAnchor return false.
     */
    private var roomBean: RoomBean? = null
    /**
     * Built once in initViews and handed to every image load in setRoomInfo as its URL replacer.
     */
    private var urlReplace: ImageRequestUrlReplaceImpl? = null

    init {
        initViews()
        setListeners()
    }


    private fun initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.living_audio_page_info_head_layout, this, true)
        headImage = rootView?.findViewById(R.id.head_img)
        roomNameText = rootView?.findViewById(R.id.room_name_text)
        gradeLayout = rootView?.findViewById(R.id.grade_layout)
        gradeText = rootView?.findViewById(R.id.grade_text)
        gradeImage = rootView?.findViewById(R.id.grade_img)
        settingText = rootView?.findViewById(R.id.setting_text)
        urlReplace = ImageRequestUrlReplaceImpl()
        urlReplace?.setAlpha(true)?.setWidth(360)?.setHeight(360)

        // The badge is hidden only here, once; updateGradeView still fills its contents, and no
        // code here shows it again.
        if (!ABTestManager.getInstance().isRoomUpgradeEnabled()) {
            gradeLayout?.visibility = GONE
        }
    }

    private fun setListeners() {
        settingText?.setOnClickListener { onSettingClick(it) }
    }


    /**
     * Opens RoomSettingActivity with three extras: isRoomHost, the anchorId, and the anchor avatar
     * URL under loading_pic_url. isRoomHost is true only when a logged-in user's udbUserId equals
     * the anchorId. Without a stored room the click does nothing, and a Throwable from building or
     * starting the intent is caught.
     */
    private fun onSettingClick(view: View) {
        roomBean?.let {
            try {
                val bundle = Bundle()
                val intent = Intent(context, RoomSettingActivity::class.java)
                bundle.putBoolean(
                    "isRoomHost", UserMgr.getInstance().isLoggedIn() && UserMgr.getInstance().udbUserId == it.anchorId
                )
                bundle.putLong("anchorId", it.anchorId)
                bundle.putString("loading_pic_url", it.anchorAvatarUrl)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Stores the room even when it is null, so later clicks and checks see this call's value; a
     * null room leaves the views unchanged.
     */
    fun setRoomInfo(roomBean: RoomBean?) {
        this.roomBean = roomBean

        roomBean?.let {
            try {
                // The image defaults to the anchor avatar. The first screenshot whose key equals 2
                // replaces it, and if that entry's url is null the avatar is used. A null or empty
                // list keeps the avatar.
                val screen = roomBean.voiceRoomScreenshots
                var headUrl = roomBean.anchorAvatarUrl
                if (screen != null && screen.isNotEmpty()) {
                    for (i in screen.indices) {
                        if (screen[i].key == 2) {
                            headUrl = screen[i].url ?: roomBean.anchorAvatarUrl
                            break
                        }
                    }
                }


                // The load uses the application context, the avatar placeholder, the shared URL
                // replacer, and an 8 dp corner radius converted to pixels with this image's
                // context.
                headImage?.let { imageView ->
                    ImageLoadManager.getInstance().with(NiMoApplication.getContext()).placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar).setAnimationType(3).imageRequestUrlReplace(urlReplace)
                        .url(headUrl).rectRoundCorner(DensityUtil.dpToPx(imageView.context, 8f)).into(imageView)
                }

                // 房间的名字处理
                roomNameText?.text = roomBean.roomTheme ?: ""


                // Settings show for the anchor or in mini-window mode. Both branches set
                // visibility, so a later call can hide an entry that an earlier call showed.
                if (canShowSettings()) {
                    settingText?.visibility = View.VISIBLE
                } else {
                    settingText?.visibility = View.GONE
                }

                // Only for the anchor, the image's top margin becomes 35 dp. The cast expects
                // ConstraintLayout params; if the cast fails, the error is caught and the margin
                // stays as it was.
                if (isRoomAnchor()) {
                    headImage?.let { imageView ->
                        try {
                            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = DensityUtil.dpToPx(imageView.context, 35f)
                            // Assigning layoutParams again is what makes the view lay out with the
                            // new margin.
                            imageView.layoutParams = layoutParams
                        } catch (e: Throwable) {
                        }

                    }

                }

            } catch (e: Throwable) {
            }

        }
    }


    /**
     * The text color is reset to white first, because only grade 5 switches it to another color,
     * and a badge updated earlier must not keep that color. Grades 2 to 5 each pick their own
     * label, icon and background; any other value, including 1, uses the standard set. For
     * example, iRoomGrade 5 gives the royal label with the s5 icon and background. A Throwable
     * from the club-info lookup or the resources is caught.
     */
    fun updateGradeView() {
        try {
            gradeText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff))
            val roomGrade = LivingAudioManager.getInstance().getClubInfo().iRoomGrade
            when (roomGrade) {
                2 -> {
                    gradeText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_stage_superior)
                    gradeImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_room_grade_s2)
                    gradeText?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_room_grade_s2)
                }
                3 -> {
                    gradeText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_stage_deluxe)
                    gradeImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_room_grade_s3)
                    gradeText?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_room_grade_s3)
                }
                4 -> {
                    gradeText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_stage_premier)
                    gradeImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_room_grade_s4)
                    gradeText?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_room_grade_s4)
                }
                5 -> {
                    gradeText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_stage_royal)
                    gradeText?.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_93150d))
                    gradeImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_room_grade_s5)
                    gradeText?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_room_grade_s5)
                }
                else -> {
                    gradeText?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.voiceroom_stage_standard)
                    gradeImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_room_grade_s1)
                    gradeText?.background = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.bg_room_grade_s1)
                }
            }

        } catch (e: Throwable) {
        }
    }


    /**
     * 是否是主播自己，或者是小窗模式
     */
    private fun canShowSettings(): Boolean {
        // Needs a logged-in user and a stored room. It is then true when udbUserId equals
        // anchorId, or when LivingRoomManager reports mini-window mode.
        if (UserMgr.getInstance().isLoggedIn() && roomBean != null) {
            val currentUid = UserMgr.getInstance().udbUserId
            return currentUid == (roomBean?.anchorId ?: 0L) || LivingRoomManager.getInstance().isMiniWindow()
        }
        return false
    }

    /**
     * 是否是主播自己
     */
    private fun isRoomAnchor(): Boolean {
        // Same checks as canShowSettings but without the mini-window case, so mini-window mode
        // alone never moves the image.
        if (UserMgr.getInstance().isLoggedIn() && roomBean != null) {
            val currentUid = UserMgr.getInstance().udbUserId
            return currentUid == (roomBean?.anchorId ?: 0L)
        }
        return false

    }

}
