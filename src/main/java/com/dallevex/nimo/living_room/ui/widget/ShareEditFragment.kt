/*
 * Builds the screen where the user reviews content before sharing it, adds a message and sends it
 * to the contacts already chosen. Share data and the selected contacts come from activity-scoped
 * view models, so other fragments of the same activity see the same selection. ShareIMViewModel
 * holds that state, and ShareRecentViewModel sends the share and reports success, which closes the
 * activity. The send button label shows the current selection count. It is refreshed from grid
 * callbacks, from selection LiveData and whenever the fragment is unhidden.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.ShareEditGridAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.livingroom.viewmodel.ShareRecentViewModel
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import huya.com.image.manager.ImageLoadManager

class ShareEditFragment : BaseFragmentKt() {

    @BindView(R.id.share_list)
    lateinit var gridList: RecyclerView

    @BindView(R.id.rlt_detail)
    lateinit var rltDetail: RelativeLayout

    @BindView(R.id.ctl_root)
    lateinit var root: ConstraintLayout

    @BindView(R.id.iv_screenshot)
    lateinit var ivScreenshot: ImageView

    @BindView(R.id.iv_avatar)
    lateinit var ivAvatar: ImageView

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.edit_msg)
    lateinit var editMsg: EditText

    @BindView(R.id.tv_send)
    lateinit var tvSend: TextView

    @BindView(R.id.view_bg)
    lateinit var viewBg: View

    private var recentViewModel: ShareRecentViewModel? = null
    private var imViewModel: ShareIMViewModel? = null
    private var gridAdapter: ShareEditGridAdapter? = null

    companion object {
        const val TAG = "ShareEditFragment"

        @JvmStatic
        fun newInstance(): ShareEditFragment {
            return ShareEditFragment()
        }
    }

    override fun initViews() {
        tvSend.background = CornersDrawable(
            ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_bubblebutton_purple),
            8F.dpToPx().toFloat()
        );

        viewBg.background = CornersDrawable(
            ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_fff5f5f5),
            8F.dpToPx().toFloat()
        );

        // The two nonzero radii swap positions under right-to-left layout, so the detail box keeps
        // its rounded corners on the mirrored side.
        val radius = if (CommonUtil.isRtlLayout()) {
            floatArrayOf(4F.dpToPx().toFloat(), 0F, 0F, 4F.dpToPx().toFloat())
        } else {
            floatArrayOf(0F, 4F.dpToPx().toFloat(), 4F.dpToPx().toFloat(), 0F)
        }

        gridAdapter = ShareEditGridAdapter()
        rltDetail.background = CornersDrawable(
            ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_fff5f5f5),
            radius
        );

        // Both models are scoped to the activity, so they are the same instances other fragments
        // use. If the fragment has no activity they stay null, and every step below that depends
        // on them is skipped.
        imViewModel = activity?.let { ViewModelProviders.of(it).get(ShareIMViewModel::class.java) }
        recentViewModel = activity?.let { ViewModelProviders.of(it).get(ShareRecentViewModel::class.java) }

        val model = recentViewModel
        val imModel = imViewModel
        // The show event is logged on every initViews call; a nullable Boolean's toString() yields
        // "null" when shareDate is missing.
        ShareDataTrack.trackShareImEditShow(
            imModel?.searchText,
            imModel?.shareDate?.shareContentType(),
            imModel?.shareDate?.hasPic().toString()
        )
        // This list reference seeds the grid only once; onHiddenChanged reloads it later.
        val selectedList = imViewModel?.selectedContacts

        val shareData = imViewModel?.shareDate

        shareData?.run {
            // With no picture URL the screenshot is removed from layout entirely rather than left
            // blank.
            if (!TextUtils.isEmpty(shareData.sPic)) {
                ivScreenshot.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(context).url(shareData.sPic)
                    .into(ivScreenshot)
            } else {
                ivScreenshot.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(shareData.userAvatarUrl)) {
                ImageLoadManager.getInstance().with(context).url(shareData.userAvatarUrl)
                    .asCircle().into(ivAvatar)
            } else {
                // A missing avatar URL hides the avatar view.
                ivAvatar.visibility = View.GONE
            }
            // The title falls back to the body; if both are empty, tvTitle keeps whatever text the
            // layout gave it.
            if (!TextUtils.isEmpty(shareData.sTitle)) {
                tvTitle.text = shareData.sTitle
            } else if (!TextUtils.isEmpty(shareData.sBody)) {
                tvTitle.text = shareData.sBody
            }
            if (!TextUtils.isEmpty(shareData.userName)) {
                tvName.text = shareData.userName
            }
            // The send click writes the edited message back into shareDate.text, so a draft
            // reappears when this view is rebuilt.
            if (!TextUtils.isEmpty(shareData.text)) {
                editMsg.text =
                    Editable.Factory.getInstance().newEditable(shareData.text)
            }
        }

        imViewModel?.let { viewModel ->

            gridAdapter?.run {
                // Each add or remove updates the shared selection first, then recounts it for the
                // button label.
                onAddListener = {
                    viewModel.addContact(it)
                    setSendButtonText(getSelectedCount())
                }

                onRemoveListener = {
                    viewModel.removeContact(it)
                    setSendButtonText(getSelectedCount())
                }
            }

            // The emitted value is ignored; any change simply triggers a recount from
            // selectedContacts.
            viewModel.selectedTypeLiveData.observe(this@ShareEditFragment, Observer {
                setSendButtonText(getSelectedCount())
            })
        }

        model?.run {
            // The activity is finished only for a true result and only while it is still alive.
            shareSuccess.observe(this@ShareEditFragment, Observer {
                if (it && !CommonViewUtil.isActivityDestroyed(activity)) {
                    activity?.finish()
                }
            })
        }
        tvSend.setOnClickListener {
            // The ids are read before validation, so the send event is tracked even when nothing
            // is selected.
            val ids = imViewModel?.getSelectedIds()
            imViewModel?.shareDate?.run {
                this.text = editMsg.text.toString()
                ShareDataTrack.trackShareImEditSend(
                    imViewModel?.searchText,
                    this.shareContentType(),
                    this.hasText().toString(),
                    this.hasPic().toString(),
                    ids?.size.toString()
                )
            }
            // An empty or unavailable selection only shows a toast; nothing is sent.
            if (null == ids || ids.isEmpty()) {
                ToastUtil.show(ResourceUtils.getString5(com.dallevex.nimo.R.string.share_message_14))
            } else {
                // The message is passed both as text and inside shareData, which was captured at
                // init and is the same object whose text was just set.
                recentViewModel?.shareToContacts(editMsg.text.toString(), shareData, ids)
            }
        }

        // Contacts are laid out five per row with 10dp spacing from the decoration.
        gridList.layoutManager = GridLayoutManager(gridList.context, 5)
        gridAdapter?.setDataList(selectedList)
        gridList.adapter = gridAdapter
        gridList.addItemDecoration(
            CommonItemDecoration(
                10f.dpToPx(),
                10f.dpToPx(),
                0,
                0
            )
        )
    }


    /**
     * The fragment is hidden and shown rather than recreated, so on reshow the grid and label are
     * resynced with selections changed elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val selectedList = imViewModel?.selectedContacts
            gridAdapter?.setDataList(selectedList)
            setSendButtonText(getSelectedCount())
        }
    }

    /**
     * Returns 0 when the view model or the list is absent.
     */
    private fun getSelectedCount(): Int {
        return imViewModel?.selectedContacts?.size ?: 0
    }

    /**
     * For example, a count of 3 gives the send string followed by "(3)", and a count of 0 gives
     * the bare string.
     */
    private fun setSendButtonText(count: Int) {

        tvSend.text = if (count > 0)
            ResourceUtils.getString5(com.dallevex.nimo.R.string.share_message_2) + "(" + count + ")"
        else
            ResourceUtils.getString5(com.dallevex.nimo.R.string.share_message_2)
    }

    override fun getLayoutId(): Int {
        return R.layout.share_edit_fragment_layout
    }
}
