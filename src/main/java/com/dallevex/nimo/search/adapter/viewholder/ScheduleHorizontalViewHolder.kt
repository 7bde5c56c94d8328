/*
 * Binds one schedule entry to a horizontal search result row. When the entry has exactly two
 * teams, the row shows both team logos; otherwise it hides the logo block and shows the schedule
 * name. The action label is then reset to a grey default style and restyled according to the
 * schedule status. Team logos load asynchronously, with the default team drawable used both as
 * placeholder and on error.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.repository.search.bean.ScheduleBean
import com.dallevex.nimo.search.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class ScheduleHorizontalViewHolder(itemView: View) : AbsViewHolder(itemView) {

    companion object {
        @JvmField
        val layoutRes = R.layout.item_search_match
    }

    /**
     * findViewById returns null when the id is absent from the inflated layout, so the !! makes
     * construction fail at once instead of failing later inside bind.
     */
    val imvLeft: ImageView = itemView.findViewById(R.id.imv_left)!!

    val imvRight: ImageView = itemView.findViewById(R.id.imv_right)!!

    val txtAction: TextView = itemView.findViewById(R.id.txt_action)!!

    val rltTwoTeam: RelativeLayout = itemView.findViewById(R.id.rlt_two_team)!!

    val txtMatchTitle: TextView = itemView.findViewById(R.id.txt_match_title)!!

    fun bind(scheduleBean: ScheduleBean) {

        // Exactly two teams are required because indices 0 and 1 are read below. A list of one or
        // three teams falls back to the title, so size 3 shows scheduleName.
        if (scheduleBean.teamList.size == 2) {
            rltTwoTeam.visibility = View.VISIBLE

            txtMatchTitle.visibility = View.GONE

            // The first team's logo goes to the left image and the second team's logo goes to the
            // right image.
            ImageLoadManager.getInstance()
                .with(itemView.context)
                .url(scheduleBean.teamList[0].teamLogo)
                .placeHolder(com.dallevex.nimo.R.drawable.team_logo_default)
                .error(com.dallevex.nimo.R.drawable.team_logo_default)
                .into(imvLeft)
            ImageLoadManager.getInstance()
                .with(itemView.context)
                .url(scheduleBean.teamList[1].teamLogo)
                .placeHolder(com.dallevex.nimo.R.drawable.team_logo_default)
                .error(com.dallevex.nimo.R.drawable.team_logo_default)
                .into(imvRight)
        } else {

            txtMatchTitle.visibility = View.VISIBLE

            rltTwoTeam.visibility = View.GONE

            txtMatchTitle.text = scheduleBean.scheduleName
        }

        // These defaults are applied before the when because only statuses 1 and 2 change colour
        // or background, and only status 2 adds an icon. Without the reset, a recycled row that
        // last showed status 2 and is now bound to status 4 would keep the live styling.
        txtAction.isClickable = true
        txtAction.setTextColor(itemView.context.resources.getColor(com.dallevex.nimo.R.color.common_text_level2))
        txtAction.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.btn_search_match_grey)
        // Clears all four compound drawables, removing any icon left by an earlier bind.
        CommonUtil.setDrawablesCompat(txtAction, 0, 0, 0, 0)
        when (scheduleBean.scheduleStatus) {
            1 -> {
                // 预约
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button1)
                txtAction.setTextColor(itemView.context.resources.getColor(com.dallevex.nimo.R.color.borderbutton_text_purple))
                txtAction.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.btn_search_match_subscribe)
            }
            4 -> {
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button2)
            }
            2 -> {
                // 直播中
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button3)
                txtAction.setTextColor(itemView.context.resources.getColor(com.dallevex.nimo.R.color.common_text_level1))
                txtAction.background = ResourceUtils.getDrawable4(com.dallevex.nimo.R.drawable.btn_search_match_live)
                // The first argument is the left drawable, so the live icon sits before the label
                // text.
                CommonUtil.setDrawablesCompat(txtAction, com.dallevex.nimo.R.drawable.icon_search_live_status, 0, 0, 0)
            }
            // Status 3 and every unlisted value, such as 0 or 6, use the same label resource and
            // keep the grey default style.
            3 -> {
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button4)
            }
            5 -> {
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button5)
            }
            else -> {
                txtAction.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.esports_button4)
            }
        }
    }
}
