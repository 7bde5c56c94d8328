/*
 * Lists followed anchors as rows showing avatar, name, fan count and a push-notification toggle.
 * Row taps and user toggles go to two optional listeners, which are looked up when the event
 * fires, so they can be set at any time. setAnchors replaces the backing list, addAnchors appends
 * to it and clearAnchors empties it, and each ends with notifyDataSetChanged. getItemViewType
 * always returns TYPE_FOLLOW_ANCHOR, so onBindViewHolder only ever receives FollowAnchorViewHolder
 * rows. The empty-panel holder is built only for any other view type.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.AvatarViewV2
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PushFollowListAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Used here only to convert the empty panel's height from dp.
	 */
	private val context: Context = mContext

	private val anchors = mutableListOf<AnchorInfoBean>()

	private var followItemClickListener: OnFollowItemViewClickListener? = null

	private var pushCheckedListener: OnPushCheckedChangeListener? = null

	fun setFollowItemClickListener(itemViewClickListener: OnFollowItemViewClickListener) {
		this.followItemClickListener = itemViewClickListener
	}

	fun setPushCheckedListener(
		onCheckChangeListener: OnPushCheckedChangeListener) {
		this.pushCheckedListener = onCheckChangeListener
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == TYPE_FOLLOW_ANCHOR) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.mine_push_follow_list_item,
				parent, false)
			FollowAnchorViewHolder(view)
		} else {
			// A blank full-width view whose height is 30 dp, converted to pixels by DensityUtil.
			val view = View(parent.context)
			val padding = DensityUtil.dip2px(context, 30f)
			view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				padding)
			EmptyPanelViewHolder(view)
		}
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int) {
		val size = anchors.size
		// Rows bind only when anchors exist; otherwise only the count is logged.
		if (holder is FollowAnchorViewHolder && size > 0) {
			holder.itemView.tag = 0
			holder.setIsRecyclable(true)
			val anchorInfoBean = anchors[position]
			holder.avatarView.loadAvatar(anchorInfoBean.anchorImage,
				anchorInfoBean.dynamicAvatarBoxUrl)
			// A null name shows as the literal text "null".
			holder.nameView.text = anchorInfoBean.anchorName ?: "null"
			holder.fansView.text = String.format(
				ResourceUtils.getString(
					2131756125), anchorInfoBean.fanCount)

			val pushSwitch = holder.pushSwitch
			// Captured at bind time. The row click passes this value rather than the switch's
			// current state, and toggles never write back to the bean.
			val checked = anchorInfoBean.isReceivePushNotification
			pushSwitch.isChecked = checked
			holder.rootLayout.setOnClickListener { followItemClickListener?.onItemViewClick(pushSwitch, checked, position, anchorInfoBean) }
			// The isPressed check ignores changes made in code, such as the assignment above. That
			// assignment could otherwise fire the listener left over from this recycled holder's
			// previous anchor.
			pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
				if (buttonView != null && buttonView.isPressed) {
					// Passes only the anchor id and the bound position, not the bean.
					pushCheckedListener?.onPushCheckedChanged(buttonView, isChecked, position, anchorInfoBean.anchorID)

				}
			}
		} else {
			LogUtil.debug("dq-push-m", "onBindViewHolder empty?%s", size)
		}

	}

	override fun getItemCount(): Int {
		return anchors.size
	}

	override fun getItemViewType(position: Int): Int {
		return TYPE_FOLLOW_ANCHOR
	}

	/**
	 * A null list simply empties the adapter.
	 */
	fun setAnchors(anchorList: List<AnchorInfoBean>?) {
		anchors.clear()
		if (anchorList != null) {
			anchors.addAll(anchorList)
		}
		notifyDataSetChanged()
	}

	fun addAnchors(anchorList: List<AnchorInfoBean>?) {
		// A null or empty list is ignored and triggers no refresh.
		if (anchorList != null && anchorList.isNotEmpty()) {
			anchors.addAll(anchorList)
			notifyDataSetChanged()

		}
	}

	fun clearAnchors() {
		anchors.clear()
		notifyDataSetChanged()
	}

	interface OnFollowItemViewClickListener {
		fun onItemViewClick(checkButton: CompoundButton, isChecked: Boolean, position: Int, anchorInfoBean: AnchorInfoBean)
	}

	interface OnPushCheckedChangeListener {
		fun onPushCheckedChanged(
			buttonView: CompoundButton?, isChecked: Boolean, position: Int,
			anchorId: Long)
	}

	class FollowAnchorViewHolder(itemView: View) : AbsViewHolder(itemView) {
		/**
		 * Each lookup uses !!, so creating the holder fails if the inflated layout lacks any of
		 * these ids.
		 */
		var avatarView: AvatarViewV2 = itemView.findViewById(R.id.iv_avatar)!!
		var nameView: TextView = itemView.findViewById(R.id.tv_anchor_name)!!
		var fansView: TextView = itemView.findViewById(R.id.tv_anchor_fans)!!
		var rootLayout: RelativeLayout = itemView.findViewById(R.id.rl_root_view)!!
		var pushSwitch: ToggleButton = itemView.findViewById(R.id.tgb_push_switch_right)!!
	}

	class EmptyPanelViewHolder(itemView: View) : AbsViewHolder(itemView)

	companion object {

		const val TYPE_FOLLOW_ANCHOR = 0

		const val TYPE_EMPTY_PANEL = 1
	}
}
