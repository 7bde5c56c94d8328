/*
 * RecyclerView adapter that lists followed anchors, each row with a push-notification toggle, and
 * keeps the set of anchor IDs whose push is off in pushOffIds. Rows are filled from anchors
 * through setAnchors or appendAnchors. setPushOffIds and updatePushState bring each bean's
 * isReceivePushNotification in line with pushOffIds. A tap on the row root or a user press on the
 * toggle flips the bean's flag, adds or removes its ID in pushOffIds and notifies the matching
 * listener. The enabled flag only greys out and disables rows when they are next bound.
 */
package com.dallevex.nimo.features.push.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.features.push.R
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PushFollowListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows; the adapter position is used directly as an index into this list.
     */
    private val anchors: MutableList<AnchorInfoBean> = mutableListOf()
    /**
     * IDs of anchors whose push is off; incoming beans with these IDs are forced to off in
     * appendAnchors and setPushOffIds.
     */
    private val pushOffIds: MutableList<Long> = mutableListOf()

    private var itemViewClickListener: OnFollowItemViewClickListener? = null
    private var checkChangeListener: OnPushCheckedChangeListener? = null
    private var enabled = true

    /**
     * Does not call notify, so rows already on screen change only when they are next bound.
     */
    fun setEnabled(enabled: Boolean){
        this.enabled = enabled
    }

    fun isEnabled():Boolean{
        return enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ANCHOR) {
            holder = FollowAnchorViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.nm_push_follow_list_item, parent, false)
            )
        } else {
            // Fallback row for any other view type: a blank view 30dp high, filling the parent's
            // width.
            val emptyView = View(parent.context)
            val height = DensityUtil.dpToPx(context, 30f)
            emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            holder = EmptyPanelViewHolder(emptyView)
        }
        return holder
    }

    fun setOnFollowItemViewClickListener(itemViewClickListener: OnFollowItemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener
    }

    fun setOnPushCheckedChangeListener(onCheckChangeListener: OnPushCheckedChangeListener) {
        checkChangeListener = onCheckChangeListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val count = anchors.size
        // Binds only when there is data; otherwise it just logs the anchor count.
        if (holder is FollowAnchorViewHolder && count > 0) {
            holder.itemView.tag = 0
            // Runs before the new listener is attached; the previous listener ignores it because
            // the switch is not pressed, and the bean's state overrides it a few lines below.
            holder.setChecked(true)

            val anchorBean = anchors[position]

            holder.avatarView.loadAvatar(anchorBean.anchorImage, anchorBean.dynamicAvatarBoxUrl)
            holder.nameView.text = anchorBean.anchorName.toString()
            holder.fansView.text = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.follow_nolive_streamer_fans), anchorBean.fanCount)

            val pushRightView = holder.pushSwitch
            pushRightView.isChecked = anchorBean.isReceivePushNotification

            holder.itemView.isEnabled = enabled
            pushRightView.isEnabled = enabled
            // The mask image covers the row while the adapter is disabled.
            holder.enableMask.visibility = if(enabled) View.GONE else View.VISIBLE

            holder.rootLayout.setOnClickListener {
                onSwitchClick(anchorBean, pushRightView, this, position, it)
            }

            pushRightView.setOnCheckedChangeListener { it, status ->
                onSwitchCheckedChange(anchorBean, this, position, it, status)
            }
        } else {
            LogUtil.debugFormatted("dq-push-m","onBindViewHolder empty?%s", count)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ANCHOR
    }

    /**
     * Setting isChecked here also fires onSwitchCheckedChange, but that handler ignores it unless
     * the button is pressed, so the flag is flipped only once per tap.
     */
    private fun onSwitchClick(anchorInfoBean: AnchorInfoBean?, pushSwitchRight: ToggleButton, adapter: PushFollowListAdapter, position: Int, view: View) {
        anchorInfoBean?.apply {
            isReceivePushNotification = !isReceivePushNotification
            pushSwitchRight.isChecked = isReceivePushNotification

            if (!isReceivePushNotification) {
                this@PushFollowListAdapter.pushOffIds.add(anchorID)
            } else {
                this@PushFollowListAdapter.pushOffIds.remove(anchorID)
            }

            itemViewClickListener?.onFollowItemViewClick(pushSwitchRight, isReceivePushNotification, position, this)
        }
    }

    /**
     * Flips the bean's stored flag rather than copying status. For example, a bean that is on,
     * tapped by the user, gets status false, the flag becomes false and its ID is added to
     * pushOffIds.
     */
    private fun onSwitchCheckedChange(anchorInfoBean: AnchorInfoBean?, adapter: PushFollowListAdapter, position: Int, button: CompoundButton?, status: Boolean) {
        anchorInfoBean?.apply {
            // Only react to changes made by the user, not to programmatic setChecked calls
            if (button != null && button.isPressed) {
                isReceivePushNotification = !isReceivePushNotification

                if (!isReceivePushNotification) {
                    this@PushFollowListAdapter.pushOffIds.add(anchorID)
                } else {
                    this@PushFollowListAdapter.pushOffIds.remove(anchorID)
                }

                checkChangeListener?.onPushCheckedChange(button, status, position, anchorID)
            }
        }
    }


    override fun getItemCount(): Int {
        return anchors.size
    }

    fun setAnchors(list: List<AnchorInfoBean>?) {
        anchors.clear()
        list?.let {
            anchors.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Mutates the caller's beans so that anchors already switched off stay off across pages.
     */
    fun appendAnchors(dataList: List<AnchorInfoBean>) {

        pushOffIds.forEach { id ->
            dataList.forEach { bean ->
                if (id == bean.anchorID) {
                    bean.isReceivePushNotification = false
                }
            }
        }

        val begin = anchors.size
        val count = dataList.size
        anchors.addAll(dataList)
        // Inserts a range only when rows already exist. For example, 20 existing rows plus 10 new
        // ones gives notifyItemRangeInserted(20, 10); the first page or an empty page triggers a
        // full refresh.
        if (begin> 0 && count > 0) {
            notifyItemRangeInserted(begin, count)
        } else {
            notifyDataSetChanged()
        }
    }

    fun getPushOffIds(): MutableList<Long> {
        return pushOffIds
    }

    /**
     * Replaces the off-list; a null list clears it. Matching beans are forced off, while other
     * beans keep their current flag.
     */
    fun setPushOffIds(list: List<Long>?) {
        pushOffIds.clear()
        list?.let {
            pushOffIds.addAll(it)
        }

        pushOffIds.forEach { id ->
            anchors.forEach { bean ->
                if (id == bean.anchorID) {
                    bean.isReceivePushNotification = false
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Updates only the first bean with this ID, redraws just that row, and keeps pushOffIds free
     * of duplicates; with no anchors the range 0..-1 is empty and nothing happens.
     */
    fun updatePushState(isReceivePushNotification: Boolean, anchorId: Long) {
        val anchorSize = anchors.size - 1
        (0..anchorSize).forEach {
            val bean = anchors[it]
            if (anchorId == bean.anchorID) {
                bean.isReceivePushNotification = isReceivePushNotification
                if (!bean.isReceivePushNotification) {
                    if (!this.pushOffIds.contains(bean.anchorID)) this.pushOffIds.add(bean.anchorID)
                } else {
                    this.pushOffIds.remove(bean.anchorID)
                }
                notifyItemChanged(it)
                return
            }
        }
    }

    fun clearAnchors() {
        anchors.clear()
        notifyDataSetChanged()
    }

    /**
     * follow check box change listener
     */
    interface OnPushCheckedChangeListener {
        /**
         * status is the toggle's new checked state, and id is the anchor's ID.
         */
        fun onPushCheckedChange(button: CompoundButton, status: Boolean, position: Int, id: Long)
    }

    interface OnFollowItemViewClickListener {
        /**
         * status is the bean's flag after the flip, and the bean itself is passed along.
         */
        fun onFollowItemViewClick(view: CompoundButton, status: Boolean, position: Int, anchorInfoBean: AnchorInfoBean)
    }

    class EmptyPanelViewHolder internal constructor(itemView: View) : AbsViewHolder(itemView)

    class FollowAnchorViewHolder internal constructor(itemView: View) : AbsViewHolder(itemView) {

        /**
         * Each view lookup uses !!, so the row layout must contain every one of these IDs or
         * creating the holder throws.
         */
        var avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)!!

        var nameView: TextView = itemView.findViewById(R.id.tv_anchor_name)!!

        var fansView: TextView = itemView.findViewById(R.id.tv_anchor_fans)!!

        var rootLayout: FrameLayout = itemView.findViewById(R.id.rl_root_view)!!

        var pushSwitch: ToggleButton = itemView.findViewById(R.id.tgb_push_switch_right)!!

        val enableMask: ImageView = itemView.findViewById(R.id.enable_mask)!!

        /**
         * Sets the row's push switch without a touch, so the check-change listener ignores it.
         */
        fun setChecked(checked: Boolean) {
            pushSwitch.isChecked = checked
        }
    }

    companion object {

        /**
         * getItemViewType returns TYPE_ANCHOR for every position.
         */
        const val TYPE_ANCHOR = 0

        const val TYPE_EMPTY = 1
    }
}
