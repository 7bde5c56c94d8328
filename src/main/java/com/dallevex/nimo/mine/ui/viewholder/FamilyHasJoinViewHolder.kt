/*
 * Binds a WealthFamilyInfo for a family the user belongs to. It shows the family avatar, the name,
 * a member count and a row of top member avatars. The row opens the family home page and the
 * new-application link opens the family review page, each with _familyId from the bound item. Each
 * click also reports its own event through FamilyReporter.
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
import com.dallevex.nimo.mine.ui.viewmodel.FamilyViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import huya.com.libcommon.utils.Constant

/**
 * All lookups except avatarGroup use !!, so the inflated layout must contain those ids or
 * construction throws.
 */
class FamilyHasJoinViewHolder(view: View) : BaseViewHolder<WealthFamilyInfo>(view) {
    private val bossAvatarView: AvatarView = view.findViewById(R.id.avatar_family_boss)!!
    private val tvFamilyName: TextView = view.findViewById(R.id.tv_family_name)!!
    private val tvMembers: TextView = view.findViewById(R.id.tv_members)!!
    private val tvMessage: TextView = view.findViewById(R.id.tv_message)!!
    private val avatarGroup: AvatarGroup = view.findViewById(R.id.avatar_group)
    private val urlBuilder = JsUrlBuilder()

    @SuppressLint("SetTextI18n")
    override fun bindData(item: WealthFamilyInfo, position: Int) {
        bossAvatarView.loadAvatar(item.sFamilyAvatar, "")
        tvFamilyName.text = item.sFamilyName
        // The count reads as a label followed by current/max, so a family with 12 of 50 members
        // shows the label then "12/50".
        tvMembers.text = "${ResourceUtils.getString(2131758266)}: ${item.iCurrentMemberNum}/${item.iMaxMemberNum}"
        // FamilyAdapter.getTopAvatars chooses which member avatars the group displays from
        // vFamilyUserInfo.
        avatarGroup.avatarList = FamilyAdapter.getTopAvatars(item.vFamilyUserInfo)
        avatarGroup.avatarSize = ResourceUtils.getDimensionPixelSize(2131165735)
        // border width and color are passed as resource ids
        avatarGroup.outSideBorderWidth = 2131165336
        avatarGroup.marginStart = ResourceUtils.getDimensionPixelSize(2131166903)
        avatarGroup.outSideBorderColor = 2131100265
        // This runs after the list, size, margin and border values are assigned, so the group
        // redraws with all of them.
        avatarGroup.refreshAvatars()
        // The message link is visible only when isHasNewApply() is true. Its click listener is
        // attached either way.
        tvMessage.visibility = if (FamilyViewModel.isHasNewApply()) View.VISIBLE else View.GONE

        // Both listeners are set again on every bind and capture the current item. A recycled
        // holder therefore opens the page of the family it was last bound to.
        tvMessage.setOnClickListener {
            // The review page URL starts from the common parameters, then adds the family id.
            val builder = urlBuilder.startUrlWithCommonParams(Constant.FAMILY_REVIEW).appendParam("_familyId", item.sFamilyId)
            builder.openWebPage(itemView.context, "")
            FamilyReporter.reportNewApplicationClick()
        }

        itemView.setOnClickListener {
            val builder = urlBuilder.startUrlWithCommonParams(Constant.FAMILY_HOME).appendParam("_familyId", item.sFamilyId)
            builder.openWebPage(itemView.context, "")
            FamilyReporter.reportMyFamilyClick()
        }
    }
}
