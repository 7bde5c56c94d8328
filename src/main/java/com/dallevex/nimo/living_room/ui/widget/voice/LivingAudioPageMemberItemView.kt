/*
 * Inflates a member row into itself, caches its child views once at construction, and lets
 * bindMemberInfo fill them from a MemberInfo: avatar, nickname, sex icon, level and member-type
 * badge. Binding null stores null and changes nothing on screen, so the previous member's contents
 * stay visible.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.voiceroomclub.MemberInfo

class LivingAudioPageMemberItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var inflatedView: View? = null
    private var avatarView: AvatarView? = null
    private var nameText: TextView? = null
    private var sexImage: ImageView? = null
    private var userLevelView: NiMoUserLevelView? = null
    private var memberImage: ImageView? = null
    private var memberInfo: MemberInfo? = null

    init {
        initViews()
    }

    private fun initViews() {
        // With this as the root, the layout is attached as this view's children and the returned
        // view is this, so each findViewById below searches this view's own tree.
        inflatedView = View.inflate(context, R.layout.living_audio_page_member_item, this)
        avatarView = inflatedView?.findViewById(R.id.head_img)
        nameText = inflatedView?.findViewById(R.id.name_text)
        sexImage = inflatedView?.findViewById(R.id.sex_img)
        userLevelView = inflatedView?.findViewById(R.id.user_level_view)
        memberImage = inflatedView?.findViewById(R.id.member_img)
    }

    fun bindMemberInfo(memberInfo: MemberInfo?) {
        this.memberInfo = memberInfo
        if (memberInfo != null) {
            // Any exception while binding is swallowed, so a failure partway leaves the earlier
            // views updated and the later ones showing old data.
            runCatching {
                // Null avatar or nickname values become empty strings rather than being skipped.
                avatarView?.setAvatar(memberInfo.sUserAvatar ?: "")
                nameText?.text = memberInfo.sUserNick ?: ""
                // The icon is made visible first and hidden only in the else branch, so for
                // example iSex 0 hides it while 1, 2 and 3 each pick an icon.
                sexImage?.visibility = View.VISIBLE
                when (memberInfo.iSex) {
                    1 -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_male)
                    2 -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_female)
                    3 -> sexImage?.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_other)
                    else -> sexImage?.visibility = View.GONE
                }
                userLevelView?.updateLevel(memberInfo.iUserLevel)
                // Same pattern for the badge: iMemberType 1 to 3 choose a drawable, and any other
                // value hides it.
                memberImage?.visibility = View.VISIBLE
                when (memberInfo.iMemberType) {
                    1 -> memberImage?.setImageResource(com.dallevex.nimo.R.drawable.living_audio_page_member_user)
                    2 -> memberImage?.setImageResource(com.dallevex.nimo.R.drawable.living_audio_page_member_anchor)
                    3 -> memberImage?.setImageResource(com.dallevex.nimo.R.drawable.living_audio_page_member_manager)
                    else -> memberImage?.visibility = View.GONE
                }
            }
        }
    }
}
