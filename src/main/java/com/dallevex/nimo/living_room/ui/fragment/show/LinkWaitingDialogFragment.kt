/*
 * Shows a bottom dialog listing the audience members waiting to link mic with the current anchor,
 * and lets the signed-in user apply or cancel. onCreate asks the view model to fetch the list for
 * the current anchor id and observes its LiveData. Each response with a list replaces waitList and
 * calls updateViews, which sets the count title, empty tip and join button, then refreshes the
 * adapter. The inner adapter reads the same waitList field, so the outer field is the only data
 * source. The join button either cancels locally and posts an event, or posts a different event
 * and closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.linkmicserverbase.AudienceLinkMicUserInfo
import com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

class LinkWaitingDialogFragment : BaseDialogFragment() {

    lateinit var tvTitle: TextView
    lateinit var tvEmptyTips: TextView
    lateinit var loadingView: View
    lateinit var tvJoin: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: LinkWaitingAdapter
    /**
     * Stays null until onCreate, so every use goes through a safe call.
     */
    var viewModel: ShowLinkViewModel? = null
    /**
     * Written only by updateViews and read by the join click, so the button's action always
     * matches the label it last showed.
     */
    var joined: Boolean = false
    /**
     * Shared with the adapter, which reads size and items straight from this field, so any
     * reassignment must be followed by a refresh.
     */
    var waitList: List<AudienceLinkMicUserInfo> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputFullScreen)
        viewModel = ViewModelProviders.of(this).get(ShowLinkViewModel::class.java)
        // The fetch starts before the observer is added. LiveData only delivers once the fragment
        // is started, which is after onCreateView, so the lateinit views are set by then.
        viewModel?.fetchWaitList(LivingRoomManager.getInstance().anchorId)
        viewModel?.waitListData?.observe(this, Observer {
            handleWaitList(it)
        })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Makes the dialog a full-width panel pinned to the bottom, 384dp tall, with no dimming behind
     * it.
     */
    override fun setupWindow(window: Window) {
        window.applyWindowStyle(
            dimensAmount = 0f,
            gravity = Gravity.BOTTOM,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = DensityUtil.dpToPx(NiMoApplication.getContext(), 384f),
            windowAnimations = null
        )
    }

    /**
     * If the user is already in the list, the click cancels the application. Otherwise it asks to
     * join and closes the dialog.
     */
    private fun onJoinButtonClick(v: View) {
        if (joined) {
            cancelApply()
        } else {
            dismissWithEvent()
        }
    }

    private fun openRulePage(v: View) {
        // Fills the URL's "[lang]" placeholder with the app language id and "[theme]" with "2" in
        // night mode or "1" otherwise.
        val ruleUrl = Constant.MULTI_LINK_RULE_URL.replace("[lang]", LanguageUtil.getAppLanguageId())
            .replace("[theme]", if (NightShiftManager.getInstance().isNightMode()) "2" else "1")
        WebBrowserActivity.startPage(activity, ruleUrl, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so its root layout params are dropped. The window
        // size comes from setupWindow instead.
        val view = LayoutInflater.from(context)
            .inflate(com.dallevex.nimo.living_room.R.layout.living_show_link_waiting_list_fragment, null)
        recyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.recycler_view)!!
        tvTitle = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_title)!!
        tvEmptyTips = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_empty)!!
        loadingView = view.findViewById(com.dallevex.nimo.living_room.R.id.loading_view)!!
        tvJoin = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_join)!!
        tvJoin.setOnClickListener(::onJoinButtonClick)
        view.findViewById<View>(com.dallevex.nimo.living_room.R.id.desc)!!.setOnClickListener(::openRulePage)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = LinkWaitingAdapter()
        recyclerView.adapter = adapter
        return view
    }

    private fun handleWaitList(dataRsp: GetAudienceLinkMicWaitListRsp?) {
        // A null response or a null user list is ignored, so the previous list and the loading
        // view stay as they are.
        dataRsp?.vWaitUserInfo?.let {
            this.waitList = it
            updateViews()
        }
    }

    private fun updateViews() {
        loadingView.visibility = View.GONE
        if (waitList.isNotEmpty()) {
            // The count is capped for display. For example, 120 waiting users show "(99+)" and 5
            // show "(5)".
            tvTitle.text = if (waitList.size > 99) "(99+)" else "(${waitList.size})"
            tvEmptyTips.visibility = View.GONE
        } else {
            tvTitle.text = "(0)"
            tvEmptyTips.visibility = View.VISIBLE
        }
        // The user counts as joined when any entry's lUID equals the signed-in user's udbUserId.
        if (waitList.firstOrNull { it.lUID == UserMgr.getInstance().udbUserId } != null) {
            tvJoin.setBackgroundResource(R.drawable.common_dialog_button_negative)
            tvJoin.setTextColor(ResourceUtils.getColor(context, R.color.common_text_purple))
            tvJoin.setText(R.string.viewer_connection_waitinglist_cancel)
            joined = true
        } else {
            tvJoin.setBackgroundResource(R.drawable.common_dialog_button_positive)
            tvJoin.setTextColor(ResourceUtils.getColor(context, R.color.common_text_white))
            tvJoin.setText(R.string.viewer_connection_waitinglist_apply)
            joined = false
        }
        // The whole list is rebound, because waitList is replaced as a whole rather than edited in
        // place.
        adapter.notifyDataSetChanged()
    }

    private fun cancelApply() {
        EventBusManager.postIfSubscribed(LinkFragmentEvent<Any>(105))
        // Removes the user's own entry locally, so the button switches back to apply without
        // waiting for a new response.
        waitList = waitList.filterNot { it.lUID == UserMgr.getInstance().udbUserId }
        updateViews()
    }

    private fun dismissWithEvent() {
        EventBusManager.postIfSubscribed(LinkFragmentEvent<Any>(101))
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }


    companion object {
        const val TAG = "LinkWaitingDialogFragment"
    }

    /**
     * Declared inner so that it reads the fragment's current waitList and context.
     */
    inner class LinkWaitingAdapter : RecyclerView.Adapter<LinkWaitingAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val viewItem = LayoutInflater.from(parent.context)
                .inflate(com.dallevex.nimo.living_room.R.layout.living_show_link_waiting_list_item, parent, false)
            return ItemViewHolder(viewItem)
        }

        override fun getItemCount(): Int {
            return waitList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // This guard skips binding if the list shrank before the rebind.
            if (position < waitList.size) {
                val item = waitList[position]
                // Shows the 1-based rank padded to two digits. Position 0 shows "01", position 9
                // shows "10", and position 99 shows "100".
                holder.tvNum.text = String.format("%02d", position + 1)
                holder.tvNickname.text = item.sNickName

                // A value of 1 maps to the male icon and 2 to the female icon. Any other value
                // falls back to the other icon.
                when (item.iGender) {
                    1 -> holder.ivSex.setImageResource(R.drawable.ic_sex_male)
                    2 -> holder.ivSex.setImageResource(R.drawable.ic_sex_female)
                    else -> holder.ivSex.setImageResource(R.drawable.ic_sex_other)
                }

                holder.levelView.updateLevel(item.iUserLevel)

                ImageLoadManager.getInstance().with(context).url(item.sAvatar).asCircle().into(holder.ivAvatar)

                // Highlights the signed-in user's own row. Other rows are cleared to transparent,
                // because recycled holders keep the last color they were given.
                if (item.lUID == UserMgr.getInstance().udbUserId) {
                    holder.itemView.setBackgroundColor(ResourceUtils.getColor(context, R.color.common_card_bg_bluegray))
                } else {
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        /**
         * Looks up the child views once per holder, so binding only sets their values.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvNum: TextView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_num)!!
            var ivAvatar: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar)!!
            var tvNickname: TextView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.tv_nickname)!!
            var ivSex: ImageView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.iv_sex)!!
            var levelView: NiMoUserLevelView = itemView.findViewById(com.dallevex.nimo.living_room.R.id.level_view)!!
        }
    }
}
