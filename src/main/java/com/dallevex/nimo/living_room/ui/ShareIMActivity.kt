/*
 * Hosts a two-step share flow in one container: a contact list fragment, then an edit fragment
 * shown when the contact list reports a send click. Launch extras (contacts, the "from" source and
 * the share data) are loaded into ShareIMViewModel. currentFragmentTag2 records which fragment is
 * visible. Back presses use it to step from the edit fragment to the contact list before leaving,
 * and each step is reported to ShareDataTrack.
 */
package com.dallevex.nimo.living_room.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.living_room.ui.widget.ShareContactFragment
import com.dallevex.nimo.living_room.ui.widget.ShareEditFragment
import com.dallevex.nimo.utils.ResourceUtils

class ShareIMActivity : BaseActivityKt() {
    @BindView(R.id.share_root_container)
    lateinit var container: FrameLayout

    private var viewModel: ShareIMViewModel? = null

    private val contactFragment = ShareContactFragment.newInstance()
    private val editFragment = ShareEditFragment.newInstance()
    var currentFragmentTag2: String = ""

    override fun initWithExtras(data: Bundle?) {
        super.initWithExtras(data)
        // Starts empty, so a missing "share_user_list" extra still hands the view model an empty
        // list.
        val contacts = arrayListOf<ContactUser>()
        data?.getParcelableArrayList<ContactUser>("share_user_list")?.let {
            contacts.addAll(it)
        }

        val from = data?.getString("from")
        val shareDate = data?.getParcelable<ShareIMDate>("share_date")
        // The list-show event is tracked only when both the share data and a non-empty "from"
        // value are present.
        if (shareDate!=null&&from?.isNotEmpty() == true) {
            ShareDataTrack.trackImContactListShow(from,shareDate.shareContentType())
        }

        viewModel = ViewModelProviders.of(this)[ShareIMViewModel::class.java]
        viewModel?.addContacts(contacts)
        viewModel?.setShareDate2(shareDate)
        // The "from" value is kept in searchText, and the back-press tracking reads it from there.
        viewModel?.searchText = from
    }

    override fun getLayoutId(): Int {
        return R.layout.share_im_activity_layout
    }

    override fun initViews() {
        setToolbarTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_5))
        // The edit fragment is created once with the activity, so repeated send clicks reuse the
        // same instance.
        contactFragment.onSendClick = {
            // Show the edit fragment, adding it first if it was never added
            if (!showFragment("ShareEditFragment")) {
                addFragment(R.id.share_root_container, editFragment, "ShareEditFragment")
            }
            hideFragment(ShareContactFragment.TAG)
            currentFragmentTag2 = "ShareEditFragment"
            setToolbarTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_1))
        }
        currentFragmentTag2 = ShareContactFragment.TAG
        addFragment(R.id.share_root_container, contactFragment, currentFragmentTag2)
    }

    override fun onBackPressed() {
        // From the edit step, back returns to the contact list without leaving the activity; any
        // tag other than these two makes back do nothing.
        if (currentFragmentTag2 == "ShareEditFragment") {
            hideFragment("ShareEditFragment")
            showFragment(ShareContactFragment.TAG)
            currentFragmentTag2 = ShareContactFragment.TAG
            setToolbarTitle(ResourceUtils.getString(com.dallevex.nimo.R.string.share_message_5))
            ShareDataTrack.trackShareImEditBack(viewModel?.searchText,viewModel?.shareDate?.shareContentType())
        } else if (currentFragmentTag2 == ShareContactFragment.TAG) {
            super.onBackPressed()
            // If the view model is null, the selected count is sent as the string "null".
            ShareDataTrack.trackImContactListBack(viewModel?.searchText,
                    viewModel?.shareDate?.shareContentType(),viewModel?.selectedContacts?.size.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
            }
}
