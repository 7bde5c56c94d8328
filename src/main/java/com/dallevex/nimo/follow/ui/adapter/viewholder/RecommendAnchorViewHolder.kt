/*
 * Binds one recommended-anchor row showing the avatar, name, game label and follower count, and
 * switches between two row variants by login state. Logged-in users see the fan count in
 * loginFansText plus a follow button; logged-out users see the count in unloginFansText plus a
 * select marker. bindData fills the static fields and then calls updateFollowState and
 * updateSelectState, which the list can also call alone to refresh only the marker after the
 * bean's flags change.
 */
package com.dallevex.nimo.follow.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.account.bean.RecommendAnchorItem
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.image.manager.ImageLoadManager

class RecommendAnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val LAYOUT = R.layout.follow_list_item_recommend_anchor
    }

    /**
     * Views are looked up once when the holder is built; the !! makes construction throw if the
     * inflated layout lacks any of these ids.
     */
    var avatarImage: ImageView = itemView.findViewById(R.id.iv_anchor_avatar)!!
    var nicknameText: TextView = itemView.findViewById(R.id.tv_anchor_nickname)!!
    var gameText: TextView = itemView.findViewById(R.id.tv_anchor_game)!!
    var loginFansText: TextView = itemView.findViewById(R.id.tv_login_anchor_fans)!!
    var followSelectLayout: LinearLayout = itemView.findViewById(R.id.ln_follow_select)!!
    var unloginFansText: TextView = itemView.findViewById(R.id.tv_unlogin_anchor_fans)!!
    var selectImage: ImageView = itemView.findViewById(R.id.iv_anchor_select)!!
    var followTipsText: TextView = itemView.findViewById(R.id.tv_follow_tips)!!
    var followImage: ImageView = itemView.findViewById(R.id.iv_anchor_follow)!!
    var followLayout: LinearLayout = itemView.findViewById(R.id.ln_follow_follow)!!

    fun bindData(bean: RecommendAnchorItem) {
        itemView.setTag(5)

        // The avatar is loaded through the application context, and the default avatar drawable is
        // shown if the image load fails.
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(bean.anchorData.anchorImage)
                .error(R.drawable.recommend_anchor_default_avatar_bg)
                .into(avatarImage)

        nicknameText.text = bean.anchorData.anchorName
        gameText.text = bean.anchorData.typeLabel
        // The same followers template is filled either way, e.g. fanCount 1200 becomes the string
        // "1200" inside the formatted text, but only the view for the current login state receives
        // it.
        if (UserMgr.getInstance().isLogin) {
            loginFansText.visibility = View.VISIBLE
            loginFansText.text = String.format(ResourceUtils.getString(R.string.followers), bean.anchorData.fanCount.toString())
        } else {
            loginFansText.visibility = View.GONE
            unloginFansText.text = String.format(ResourceUtils.getString(R.string.followers), bean.anchorData.fanCount.toString())
        }
        // Each state method checks the login state again itself, so both stay correct when called
        // on their own after a bind.
        updateFollowState(bean)
        updateSelectState(bean)
    }

    /**
     * 设置选中状态
     */
    fun updateSelectState(bean: RecommendAnchorItem) {
        // The select marker exists only for logged-out users; isHasSelected chooses between the
        // selected and unselected drawable.
        if (UserMgr.getInstance().isLogin) {
            followSelectLayout.visibility = View.GONE
        } else {
            followSelectLayout.visibility = View.VISIBLE
            if (bean.isHasSelected) {
                selectImage.setImageResource(R.drawable.follow_list_item_recommend_selected)
            } else {
                selectImage.setImageResource(R.drawable.follow_list_item_recommend_select)
            }
        }
    }

    /**
     * 设置关注状态
     */
    fun updateFollowState(bean: RecommendAnchorItem) {
        // The follow button exists only for logged-in users; isHasFollow chooses the label, its
        // colour and the icon together, so all three always match.
        if (UserMgr.getInstance().isLogin) {
            followLayout.visibility = View.VISIBLE
            if (bean.isHasFollow) {
                followTipsText.setText(R.string.follow_tv_following)
                followTipsText.setTextColor(ResourceUtils.getColor(R.color.white))
                followImage.setImageResource(R.drawable.recommend_follow_has_following)
            } else {
                followTipsText.setText(R.string.follow_tv_follow)
                followTipsText.setTextColor(ResourceUtils.getColor(R.color.text_color_FDD806))
                followImage.setImageResource(R.drawable.recommend_follow_unfollow_bg)
            }
        } else {
            followLayout.visibility = View.GONE
        }
    }
}
