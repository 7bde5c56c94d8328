/*
 * Builds the contact-picker panel: a tab strip bound to a pager of contact pages, and a "next"
 * button below them. initViews gets the ShareIMViewModel scoped to the host activity, so any other
 * fragment of that activity that asks for it sees the same selection. A follow/fan response
 * updates the tab counts, and each selection change relabels the button with the number of
 * selected contacts. A click calls onSendClick only when the selection is non-empty and shows a
 * toast otherwise; either way it reports a tracking event. When the panel becomes visible again
 * after being hidden, it refreshes its pages and relabels the button.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.ContactPagerAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import kotlin.jvm.JvmStatic

/**
 * 联系人选择面板Fragment
 */
class ShareContactFragment : BaseFragmentKt() {

    companion object {
        @JvmStatic
        val TAG = "ShareContactFragment"

        @JvmStatic
        fun newInstance() = ShareContactFragment()
    }

    @BindView(R.id.tab_type)
    lateinit var niMoPagerSlidingTabStrip: NiMoPagerSlidingTabStrip

    @BindView(R.id.pager_user)
    lateinit var pagerUserPager: NiMoViewPager

    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    /**
     * Stays null if no activity is attached during initViews; getSelectedCount then returns 0, so
     * the button shows no count and clicks only toast.
     */
    private var viewModel: ShareIMViewModel? = null
    private lateinit var adapter: ContactPagerAdapter

    /**
     * Set by the host and called only on a click made while at least one contact is selected.
     */
    var onSendClick: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.contacts_fragment_layout

    override fun initViews() {
        tvNext.background = CornersDrawable(
            ResourceUtils.getColor(com.dallevex.nimo.R.color.common_bubblebutton_purple),
            8f.dpToPx().toFloat()
        )

        // The adapter is lateinit and assigned only here, so updateCounts and onHiddenChanged rely
        // on initViews having run.
        adapter = ContactPagerAdapter(compatFragmentManager, context)
        pagerUserPager.adapter = adapter
        niMoPagerSlidingTabStrip.setViewPager(pagerUserPager)

        activity?.let {
            viewModel = ViewModelProviders.of(it).get(ShareIMViewModel::class.java)
        }

        viewModel?.let {
            // A single response carries both counts, fanCount and subscribeCount, and both go to
            // the pager adapter for its tabs.
            it.followLiveData?.observe(this, Observer { rsp ->
                updateCounts(rsp)
            })
            // The emitted value says which list changed, but onSelectionChanged ignores it and
            // only re-reads the total count from the view model.
            it.selectedTypeLiveData?.observe(this, Observer {
                onSelectionChanged(it)
            })
        }

        tvNext.setOnClickListener {
            if (getSelectedCount() > 0) {
                onSendClick?.invoke()
            } else {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_14))
            }

            // 上报埋点
            viewModel?.let {
                // The event is reported on every click, whether the send went ahead or the
                // empty-selection toast was shown.
                val type0Selected = it.containsContactType0()
                val type1Selected = it.containsContactType1()
                val searchValue = it.searchText
                val socialShareItem = it.shareDate
                val shareType = socialShareItem?.shareContentType()

                // Stays null when the view model has no selection list; it is then passed to the
                // tracker as a string.
                val size = it.selectedContacts?.size
                ShareDataTrack.trackImContactListNext(
                    searchValue,
                    shareType,
                    size.toString(),
                    type0Selected,
                    type1Selected
                )
            }
        }
    }

    private fun updateCounts(rsp: GetAnchorFollowOrFanListRsp?) {
        rsp?.let {
            adapter.updateCounts(it.fanCount, it.subscribeCount)
        }
    }

    private fun onSelectionChanged(type: Int?) {
        val count = getSelectedCount()
        updateNextText(count)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the panel is shown again, the pages are refreshed and the label is recomputed from
        // the view model's current selection.
        if (!hidden) {
            adapter.refreshFragments()
            updateNextText(getSelectedCount())
        }
    }

    private fun getSelectedCount(): Int {
        return viewModel?.selectedContacts?.size ?: 0
    }

    private fun updateNextText(count: Int) {
        // For example, with 3 selected the label is the share_message_8 text followed by "(3)";
        // with 0 it is the plain text.
        tvNext.text = if (count > 0) {
            "${ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_8)}($count)"
        } else {
            ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_8)
        }
    }

}
