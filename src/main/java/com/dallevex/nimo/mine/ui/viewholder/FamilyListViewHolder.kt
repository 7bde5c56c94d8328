/*
 * Binds one WealthFamilyInfo row in a family list. It sets the family avatar, the name, a
 * current/max member count and a group of top member avatars. It picks a background by adapter
 * position. A click opens the family home page for that family's id and reports the family-list
 * click event.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.AvatarGroup
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.room_list.ui.adapter.base.BaseViewHolder
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.libcommon.utils.Constant

class FamilyListViewHolder(view: View) : BaseViewHolder<WealthFamilyInfo>(view) {
    private val urlBuilder = JsUrlBuilder()

    private val avatarView: AvatarView = view.findViewById(R.id.avatar)!!
    private val tvFamilyName: TextView = view.findViewById(R.id.tv_family_name)!!
    private val tvMembers: TextView = view.findViewById(R.id.tv_members)!!
    private val avatarGroup: AvatarGroup = view.findViewById(R.id.avatar_group)
    /**
     * This view receives the position-dependent background, separate from the row's root view.
     */
    private val trueBackgroundView: View = view.findViewById(R.id.true_background)!!

    @SuppressLint("SetTextI18n")
    override fun bindData(item: WealthFamilyInfo, position: Int) {
        // Position 1 gets its own background resource and every other position shares the other
        // one. For example, positions 0 and 2 look alike while position 1 differs.
        if (position != 1) {
            trueBackgroundView.setBackgroundResource(2131100374)
        } else {
            trueBackgroundView.setBackgroundResource(2131231402)
        }

        avatarView.loadAvatar(item.sFamilyAvatar, "")
        tvFamilyName.text = item.sFamilyName
        // The count is a label followed by current/max, e.g. "8/30" for 8 of 30 members.
        tvMembers.text = "${ResourceUtils.getString(2131758266)}: ${item.iCurrentMemberNum}/${item.iMaxMemberNum}"
        avatarGroup.avatarList = FamilyAdapter.getTopAvatars(item.vFamilyUserInfo)
        avatarGroup.avatarSize = ResourceUtils.getDimensionPixelSize(2131165735)
        // border width and color are passed as resource ids
        avatarGroup.outSideBorderWidth = 2131165336
        avatarGroup.marginStart = ResourceUtils.getDimensionPixelSize(2131166903)
        avatarGroup.outSideBorderColor = 2131100265
        // This is called last so the redraw uses every value assigned above.
        avatarGroup.refreshAvatars()

        // The listener is replaced on each bind and captures this item, so a reused holder
        // navigates to its latest family.
        itemView.setOnClickListener {
            val builder = urlBuilder.startUrlWithCommonParams(Constant.FAMILY_HOME).appendParam("_familyId", item.sFamilyId)
            builder.openWebPage(itemView.context, "")
            FamilyReporter.reportFamilyListClick()
        }
    }
}
