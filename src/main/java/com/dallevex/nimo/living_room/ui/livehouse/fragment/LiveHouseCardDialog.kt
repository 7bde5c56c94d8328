/*
 * Shows a dialog card for the current live house: the anchor's avatar, name, ID and follow state,
 * a bio, and a list of program streamers with their own follow buttons. Views are looked up in
 * onCreateView. In onViewCreated it subscribes to LivingRoomManager's room stream, which feeds
 * bindRoom, and to the view model's director-show LiveData, which feeds the description and the
 * adapter. The room subscription is disposed in onDestroyView. Follow and unfollow actions first
 * check login, then run a view model request and, on success, update either the header button or
 * one adapter row.
 */
package com.dallevex.nimo.living_room.ui.livehouse.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment
import com.dallevex.nimo.living_room.ui.livehouse.adapter.LiveHouseCardAnchorAdapter
import com.dallevex.nimo.living_room.ui.reporter.LiveHouseReporter
import com.dallevex.nimo.living_room.ui.utils.CommonDialogUtil
import com.dallevex.nimo.living_room.ui.viewmodel.LiveHouseViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LiveHouseCardDialog : SafeDialogFragment(), View.OnClickListener {

    private lateinit var mRootView: FrameLayout
    private lateinit var mIvCover: AvatarView
    private lateinit var mTvHome: ImageView
    private lateinit var mTvName: TextView
    private lateinit var mTvId: TextView
    private lateinit var mTvDesc: TextView
    private lateinit var mFltFollow: FrameLayout
    private lateinit var mIvFollow: TextView
    private lateinit var mIvEmpty: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAnchorAdapter: LiveHouseCardAnchorAdapter
    private lateinit var mLiveHouseViewModel: LiveHouseViewModel

    /**
     * Filled from LivingRoomManager's anchorId in onViewCreated. It drives loadDirectorShow and is
     * the first argument of every reporter call, with 0 sent when it is null.
     */
    private var roomId: Long? = -1
    private var pendingRoomId: Long? = -1
    /**
     * Latest room from the stream. While it is null, before the first emission, the avatar, home
     * and follow clicks do nothing.
     */
    private var roomBean: RoomBean? = null
    private var mRoomDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is already set when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomAnimationDialogStyle)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(com.dallevex.nimo.living_room.R.layout.dialog_livehouse_info, container, false)
        mRootView = view.findViewById(com.dallevex.nimo.living_room.R.id.ll_root)!!
        mIvCover = view.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar)!!
        mTvName = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_nick_name)!!
        mTvId = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_id)!!
        mTvDesc = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_description)!!
        mFltFollow = view.findViewById(com.dallevex.nimo.living_room.R.id.flt_follow_btn)!!
        mIvFollow = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_follow_btn)!!
        mTvHome = view.findViewById(com.dallevex.nimo.living_room.R.id.img_home)!!
        mIvEmpty = view.findViewById(com.dallevex.nimo.living_room.R.id.program_empty)!!
        mRecyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.rv_program_list)!!
        mAnchorAdapter = LiveHouseCardAnchorAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mAnchorAdapter
        mIvCover.setOnClickListener(this)
        mTvHome.setOnClickListener(this)
        mFltFollow.setOnClickListener(this)
        // The flag is read once here, so the centered or bottom layout is fixed for the life of
        // this view.
        val fullScreen = LivingRoomManager.getInstance().showFlagProperty.propertiesValue
        applyWindowLayout(fullScreen)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any earlier subscription is disposed first, so a recreated view never has two streams
        // binding into it. The empty error handler swallows stream errors instead of letting them
        // reach RxJava's global handler.
        mRoomDisposable?.dispose()
        mRoomDisposable = LivingRoomManager.getInstance()
            .roomProperty
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ roomBean -> bindRoom(roomBean) }, {})

        mLiveHouseViewModel = ViewModelProviders.of(this).get(LiveHouseViewModel::class.java)
        mLiveHouseViewModel.getDirectorShowLiveData().observe(this, Observer<LiveHouseDirectorShowRsp?> { rsp ->
            mTvDesc.text = rsp?.sBio
            // The empty label shows when iStatus is 0 or the list is empty. A null rsp, or a null
            // list with a nonzero status, goes to the else branch: the list becomes visible and
            // then return@Observer skips setData, leaving the old rows in place.
            if (rsp?.iStatus == 0 || rsp?.vShowItem?.isEmpty() == true) {
                mIvEmpty.visibility = View.VISIBLE
                mRecyclerView.visibility = View.GONE
            } else {
                mIvEmpty.visibility = View.GONE
                mRecyclerView.visibility = View.VISIBLE
                mAnchorAdapter.setData(rsp?.vShowItem ?: return@Observer)
            }
        })
        // Row taps open the live room when iIsLiving is 1 and otherwise open the streamer's
        // profile. The streamer-page-enter event is reported in both cases.
        mAnchorAdapter.listener = object : LiveHouseCardAnchorAdapter.OnCardItemListener {
            override fun onItemClick(item: LiveHouseShowItemInfo, position: Int, view: View) {
                if (item.iIsLiving == 1) {
                    openLivingRoom(item)
                } else {
                    toPersonalPage(item.lUid, item.lRoomId)
                }
                LiveHouseReporter.reportStreamerPageEnter(roomId ?: 0, item.lUid)
            }

            override fun onFollowClick(item: LiveHouseShowItemInfo, position: Int, view: View) {
                followItem(item)
                LiveHouseReporter.reportStreamerPageFollow(roomId ?: 0, item.lUid)
            }

            override fun onUnfollowClick(item: LiveHouseShowItemInfo, position: Int, view: View) {
                // Unfollowing asks for confirmation first. Cancelling does nothing and reports
                // nothing.
                CommonDialogUtil.showUnFollowDialog(requireActivity(), object : CommonDialogUtil.DialogButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        unfollowItem(item)
                        LiveHouseReporter.reportStreamerPageFollow(roomId ?: 0, item.lUid)
                    }

                    override fun onNegativeClick(view: View?) {}
                })
            }
        }

        // The director-show load and the page-show report run only when the anchorId read here is
        // non-null.
        pendingRoomId = LivingRoomManager.getInstance().roomId
        roomId = LivingRoomManager.getInstance().anchorId
        roomId?.let {
            mLiveHouseViewModel.loadDirectorShow(it)
            LiveHouseReporter.reportStreamerPageShow(it)
        }
    }

    override fun onDestroyView() {
        // Disposing here stops bindRoom from writing to views that no longer exist once the view
        // is destroyed.
        mRoomDisposable?.dispose()
        mRoomDisposable = null
        super.onDestroyView()
    }

    /**
     * Keeps the bean so later clicks use the anchor and room ids last shown.
     */
    private fun bindRoom(roomBean: RoomBean) {
        this.roomBean = roomBean
        mIvCover.setAvatar(roomBean.anchorAvatarUrl)
        mTvName.text = roomBean.anchorName
        mTvId.text = "ID: " + roomBean.id
        updateFollowButton(roomBean.isFollow)
    }

    /**
     * Not followed shows the follow text with a tinted icon; followed shows the followed text in a
     * grey color and a different icon.
     */
    private fun updateFollowButton(isFollow: Boolean) {
        if (!isFollow) {
            mIvFollow.text = ResourceUtils.getString(R.string.follow)
            mIvFollow.setTextColor(ResourceUtils.getColor(R.color.common_text_level1))
            val drawable = ResourceUtils.getTintedDrawable(R.drawable.ic_follow_user_info, R.color.color_622df7)
            mIvFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            mIvFollow.text = ResourceUtils.getString(R.string.has_follow)
            mIvFollow.setTextColor(ResourceUtils.getColor(R.color.color_bfbfbf))
            mIvFollow.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_livehouse_followed), null, null, null)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.dallevex.nimo.living_room.R.id.flt_follow_btn -> followCurrentAnchor()
            // Both the home icon and the avatar open the room anchor's personal page with the room
            // id.
            com.dallevex.nimo.living_room.R.id.img_home, com.dallevex.nimo.living_room.R.id.iv_avatar -> roomBean?.let {
                toPersonalPage(it.anchorId, it.id)
            }
        }
    }

    /**
     * Returns early when the user is not logged in, which also starts the login flow, or when the
     * fragment is detached. It then follows when room.isFollow is false and otherwise asks to
     * confirm an unfollow.
     */
    private fun followCurrentAnchor() {
        if (!ensureLogin(false) || !isAdded) {
            return
        }
        roomBean?.let { room ->
            if (!room.isFollow) {
                // Each tap observes a new LiveData for that request. On success, room.isFollow is
                // changed on the shared bean itself, so the next tap takes the unfollow branch.
                mLiveHouseViewModel.followLiveRoom(room.anchorId, room.id).observe(this, Observer<FollowResult?> { result ->
                    if (result?.isSuccess == true) {
                        ToastUtil.showShort(R.string.streamer_profile_follow_success)
                        room.isFollow = true
                        updateFollowButton(true)
                    }
                })
            } else {
                CommonDialogUtil.showUnFollowDialog(requireActivity(), object : CommonDialogUtil.DialogButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        unfollowAnchor()
                    }

                    override fun onNegativeClick(view: View?) {}
                })
            }
        }
    }

    /**
     * Uses followLiveRoomByUid with only the anchor uid. On success it marks the bean as not
     * followed and redraws the button.
     */
    private fun unfollowAnchor() {
        roomBean?.let { room ->
            mLiveHouseViewModel.followLiveRoomByUid(room.anchorId).observe(this, Observer<FollowResult?> { result ->
                if (result?.isSuccess == true) {
                    room.isFollow = false
                    updateFollowButton(false)
                }
            })
        }
    }

    /**
     * Follows a streamer row by its uid and room id. On success the adapter updates the row whose
     * uid matches.
     */
    private fun followItem(item: LiveHouseShowItemInfo) {
        if (!ensureLogin(false) || !isAdded) {
            return
        }
        mLiveHouseViewModel.followLiveRoom(item.lUid, item.lRoomId).observe(this, Observer<FollowResult?> { result ->
            if (result?.isSuccess == true) {
                mAnchorAdapter.updateFollowStatus(item.lUid, true)
            }
        })
    }

    /**
     * Same login and attachment checks as followItem. On success the adapter row matching lUid is
     * set back to not followed.
     */
    private fun unfollowItem(item: LiveHouseShowItemInfo) {
        if (!ensureLogin(false) || !isAdded) {
            return
        }
        mLiveHouseViewModel.followLiveRoomByUid(item.lUid).observe(this, Observer<FollowResult?> { result ->
            if (result?.isSuccess == true) {
                mAnchorAdapter.updateFollowStatus(item.lUid, false)
            }
        })
    }

    /**
     * Returns true only when the user is logged in. When logged out it returns false, and only
     * when activityResult is false does it show a toast and start the login screen. Every caller
     * here passes false.
     */
    fun ensureLogin(activityResult: Boolean): Boolean {
        if (UserMgr.getInstance().isLoggedIn()) {
            return true
        }
        if (!activityResult) {
            ToastUtil.showShort(R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "show_follow_anchor")
            bundle.putLong("room_type_list", 2L)
            // 4029: login request code checked in onActivityResult
            LoginUtil.launchLogin(this, 4029, bundle)
        }
        return false
    }

    /**
     * Does nothing if the dialog has no window yet. In full screen the window is centered with the
     * smaller screen dimension as its width and the root is sized to that width and 45% of it as
     * its height; for example, 1080 gives a 1080 by 486 root. Otherwise the window sits at the
     * bottom (80 is Gravity.BOTTOM), matching the parent's width (-1) and wrapping its content's
     * height (-2).
     */
    private fun applyWindowLayout(fullScreen: Boolean) {
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            if (fullScreen) {
                lp.gravity = Gravity.CENTER
                val minSize = DensityUtil.getMinScreenSize(NiMoApplication.getContext())
                lp.height = -1
                lp.width = minSize
                mRootView.layoutParams.width = minSize
                mRootView.layoutParams.height = (minSize * 0.45f).toInt()
            } else {
                lp.gravity = 80
                lp.width = -1
                lp.height = -2
            }
            window.attributes = lp
        }
    }

    /**
     * Targets the living-room activity by class name string. The extras carry the room, the
     * anchor, the template type and the cover image used as the loading picture.
     */
    fun openLivingRoom(item: LiveHouseShowItemInfo) {
        val intent = Intent()
        intent.setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", "livehouse")
        bundle.putLong("roomId", item.lRoomId)
        bundle.putLong("anchorId", item.lUid)
        bundle.putInt("templateType", item.iTemplateType)
        bundle.putInt("businessType", 2)
        bundle.putString("loading_pic_url", item.sImg)
        intent.putExtras(bundle)
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(requireActivity(), intent)
    }

    /**
     * Both ids default to 0. The personal page is opened from the live entry point.
     */
    fun toPersonalPage(uid: Long = 0, rid: Long = 0) {
        PersonalUtil.openPersonalWithRoom(context, uid, rid, PersonalUtil.FromEnum.FROM_LIVE.ordinal)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating to landscape closes the card. The state-loss variant avoids an exception if
        // state has already been saved.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. A successful login only writes a debug log; the follow is not
        // retried.
        if (requestCode == 4029 && resultCode == -1) {
            LogUtil.debug(TAG, "onActivityResult-->REQUEST_CODE_LOGIN_LIVE_HOUSE")
        }
    }

    companion object {
        /**
         * Log tag used in onActivityResult.
         */
        const val TAG = "LiveHouseCardDialog"
    }
}
