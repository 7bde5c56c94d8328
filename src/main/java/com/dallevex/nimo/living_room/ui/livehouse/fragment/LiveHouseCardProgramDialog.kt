/*
 * Shows a dialog listing live house show items for the current anchor's room, loaded through
 * LiveHouseViewModel and drawn by LiveHouseCardProgramAdapter. onCreateView inflates the views and
 * sizes the window. onViewCreated then observes the director-show LiveData, wires the item, follow
 * and unfollow clicks, and requests the list for the anchor id read from LivingRoomManager. An
 * item click opens either the living room or a personal page. A follow change needs a logged-in
 * user and, on success, updates the adapter's follow state by uid, and each action is reported
 * through LiveHouseReporter.
 */
package com.dallevex.nimo.living_room.ui.livehouse.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.living_room.ui.livehouse.adapter.LiveHouseCardProgramAdapter
import com.dallevex.nimo.living_room.ui.reporter.LiveHouseReporter
import com.dallevex.nimo.living_room.ui.utils.CommonDialogUtil
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

/**
 * Open so that subclasses can override ensureLoggedIn; the View.OnClickListener callback has an
 * empty body.
 */
open class LiveHouseCardProgramDialog : SafeDialogFragment(), View.OnClickListener {
    companion object {
        const val TAG = "LiveHouseCardProgramDialog"
    }

    private lateinit var rootView: View
    private lateinit var emptyView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var programAdapter: LiveHouseCardProgramAdapter
    private lateinit var viewModel: LiveHouseViewModel

    /**
     * Starts at -1 and is replaced in onViewCreated by the anchor id; reports use 0 while it is
     * null.
     */
    private var roomId: Long? = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-title style and the
        // bottom animation theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomAnimationDialogStyle)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so rootView's layout params can later be resized by
        // applyFullScreenLayout.
        val view = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.dialog_livehouse_program_list, null, false)
        rootView = view.findViewById(com.dallevex.nimo.living_room.R.id.llt_root)!!
        emptyView = view.findViewById(com.dallevex.nimo.living_room.R.id.program_empty)!!
        recyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.rv_program_list)!!
        programAdapter = LiveHouseCardProgramAdapter()
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = programAdapter

        // Scoped to this fragment, so list and follow requests live as long as the dialog; it must
        // exist before onViewCreated observes it.
        viewModel = ViewModelProviders.of(this).get(LiveHouseViewModel::class.java)

        //切换布局
        val isFullScreen = LivingRoomManager.getInstance().showFlagProperty.propertiesValue
        // The show flag from LivingRoomManager picks between the centered full-screen layout and
        // the bottom layout.
        applyFullScreenLayout(isFullScreen)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before loadDirectorShow below, so the response reaches updateProgramList.
        viewModel.getDirectorShowLiveData().observe(this, Observer { updateProgramList(it) })

        //监听点击
        programAdapter.listener = object : LiveHouseCardProgramAdapter.OnCardItemListener {
            override fun onItemClick(itemInfo: LiveHouseShowItemInfo, position: Int, v: View) {
                // An iIsLiving of 1 opens the room, and any other value opens the user's personal
                // page; the entry is reported in both cases.
                if (itemInfo.iIsLiving == 1) {
                    openLivingRoom(itemInfo)
                } else {
                    openPersonalPage(itemInfo)
                }
                LiveHouseReporter.reportGigListEnter(roomId ?: 0L, itemInfo.lUid)
            }

            override fun onFollowClick(itemInfo: LiveHouseShowItemInfo, position: Int, v: View) {
                follow(itemInfo)
                LiveHouseReporter.reportGigListFollow(roomId ?: 0L, itemInfo.lUid)
            }

            override fun onUnfollowClick(itemInfo: LiveHouseShowItemInfo, position: Int, v: View) {
                // Unfollow runs only after the user confirms; the negative button does nothing.
                CommonDialogUtil.showUnFollowDialog(
                    requireActivity(),
                    object : CommonDialogUtil.DialogButtonClickListener {
                        override fun onPositiveClick(view: View?) {
                            unfollow(itemInfo)
                            LiveHouseReporter.reportGigListFollow(roomId ?: 0L, itemInfo.lUid)
                        }

                        override fun onNegativeClick(view: View?) {}
                    })
            }
        }

        //拉取数据
        roomId = LivingRoomManager.getInstance().getAnchorId()
        // Only a non-null anchor id triggers the load and the page-show report; roomId keeps that
        // id for the click reports.
        roomId?.let { roomId ->
            viewModel.loadDirectorShow(roomId)
            LiveHouseReporter.reportGigListPageShow(roomId)
        }
    }

    private fun updateProgramList(rsp: LiveHouseDirectorShowRsp?) {
        // For a null response iStatus is null, which is not 0, so the empty view is shown, as it
        // is for any non-zero status or an empty list. A status of 0 with a null list returns
        // without touching the views.
        if (rsp?.iStatus != 0 || rsp.vShowItem?.isEmpty() == true) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            val list = rsp.vShowItem ?: return
            programAdapter.setData(list)
        }
    }

    private fun applyFullScreenLayout(isFullScreen: Boolean) {
        val window = dialog?.window
        if (dialog == null || window == null) {
            return
        }
        val params = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        // Full screen centers the window on the smaller screen side. With a minimum size of 1080
        // px, the window and root widths are 1080 and the root height is (1080 * 0.45) = 486.
        if (isFullScreen) {
            params.gravity = Gravity.CENTER
            val size = DensityUtil.getMinScreenSize(NiMoApplication.getContext())
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = size
            rootView.layoutParams.width = size
            rootView.layoutParams.height = (size * 0.45f).toInt()
        } else {
            // Otherwise the window sits on the bottom edge at full width and content height.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning the attributes back is what makes the window apply the changed gravity and
        // size.
        window.attributes = params
    }

    private fun follow(itemInfo: LiveHouseShowItemInfo) {
        // A logged-out user gets the login prompt, and the isAdded check skips the request once
        // the fragment is no longer attached.
        if (!ensureLoggedIn(false) || !isAdded) {
            return
        }

        // Each call observes a fresh LiveData from the view model; only a non-null successful
        // result marks that uid as followed in the adapter.
        viewModel.followLiveRoom(itemInfo.lUid, itemInfo.lRoomId).observe(this, Observer { result ->
            if (result != null && result.isSuccess) {
                programAdapter.updateFollowStatus(itemInfo.lUid, true)
            }
        })
    }

    private fun unfollow(itemInfo: LiveHouseShowItemInfo) {
        if (!ensureLoggedIn(false) || !isAdded) {
            return
        }

        // Uses the same guards as follow; a successful result marks the uid as not followed.
        viewModel.followLiveRoomByUid(itemInfo.lUid).observe(this, Observer { result ->
            if (result != null && result.isSuccess) {
                programAdapter.updateFollowStatus(itemInfo.lUid, false)
            }
        })
    }

    override fun onClick(v: View) {
    }

    /**
     * 验证登录
     *
     * @return true 已登录 false 未登录
     */
    open fun ensureLoggedIn(isCouldDelay: Boolean): Boolean {
        // With isCouldDelay false, a logged-out user gets a toast and the login screen opened with
        // request code 4029, which onActivityResult matches. With true it only returns false.
        return if (UserMgr.getInstance().isLoggedIn()) {
            true
        } else {
            if (!isCouldDelay) {
                ToastUtil.showShortResource2(R.string.login_first)
                val hashMap = Bundle()
                hashMap.putString("from", "show_follow_anchor")
                hashMap.putLong("room_type_list", 2L)
                LoginUtil.launchLogin(this, 4029, hashMap)
            }
            false
        }
    }

    /**
     * 跳转livingroom
     */
    fun openLivingRoom(itemInfo: LiveHouseShowItemInfo) {
        val intent = Intent().apply {
            // The target activity is named by a string, so the compiler does not check it.
            setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        }

        // The extras carry the room, anchor, template type, a fixed business type of 2 and the
        // item image as the loading picture.
        val bundle = Bundle().apply {
            putString("from", "livehouse")
            putLong("roomId", itemInfo.lRoomId)
            putLong("anchorId", itemInfo.lUid)
            putInt("templateType", itemInfo.iTemplateType)
            putInt("businessType", 2)
            putString("loading_pic_url", itemInfo.sImg)
        }

        intent.putExtras(bundle)
        // The intent is handed to gotoLivingRoomWithConfirm rather than started here.
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(requireActivity(), intent)
    }

    /**
     * 跳转个人页
     */
    fun openPersonalPage(itemInfo: LiveHouseShowItemInfo) {
        // FROM_LIVE is passed by ordinal, so its position in FromEnum is the value sent.
        PersonalUtil.openPersonalWithRoom(context, itemInfo.lUid, itemInfo.lRoomId, PersonalUtil.FromEnum.FROM_LIVE.ordinal)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login for request 4029 is only logged; the list and follow state are not
        // refreshed here.
        if (requestCode == 4029 && resultCode == Activity.RESULT_OK) {
            LogUtil.debug("LiveHouseCardDialog", "onActivityResult-->REQUEST_CODE_LOGIN_LIVE_HOUSE")
        }
    }
}
