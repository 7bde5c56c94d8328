/*
 * Shows the info page of a voice room: head, level and bonus/announcement views, plus favourite
 * and club join buttons that the owner does not get. initViews looks up the views, reads the room
 * and anchor ids from the arguments and gets three view models. It then binds the observers and
 * only after that sends the first requests in loadData2. Server responses arrive through LiveData
 * observers, which update the shared state fields (favored, roomBean, levelPageRsp and the club
 * info's join status) and redraw the matching views. isRoomOwner compares the logged-in user with
 * whatever anchor id is held at that moment.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.checkLoginThenRun
import com.dallevex.nimo.common.utils.safeRunInFragment
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.LivingAudioFavorEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment
import com.dallevex.nimo.living_room.ui.reporter.RoomClubJoinReporter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioPageUpgradeDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.RoomAnnouncementEditDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceJoinRoomDialog
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoBonusView
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoHeadView
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageInfoLevelView
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp

class LivingAudioPageInfoFragment : BaseFragmentKt() {
    companion object {
        const val TAG = "LivingAudioPageInfoFragment"

        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_ANCHOR_UDB_USER_ID = "anchor_udb_user_id"

        /**
         * Stores both ids in the fragment arguments, which the framework restores when the
         * fragment is recreated; initViews reads them back.
         */
        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioPageInfoFragment {
            return LivingAudioPageInfoFragment().apply {
                val args = Bundle()
                args.putLong(ARG_ROOM_ID, roomId)
                args.putLong(ARG_ANCHOR_UDB_USER_ID, anchorUdbUserId)
                this.arguments = args
            }
        }
    }

    private var headView: LivingAudioPageInfoHeadView? = null  // 房间头部信息
    private var levelView: LivingAudioPageInfoLevelView? = null  // 房间等级信息
    private var bonusView: LivingAudioPageInfoBonusView? = null  // 房间分红信息

    private var btnLayout: ViewGroup? = null
    private var storeLayout: ViewGroup? = null
    private var storeIcon: ImageView? = null
    private var storeText: TextView? = null

    private var joinLayout: ViewGroup? = null
    private var joinText: TextView? = null

    /**
     * Local copy of whether the user has favourited this room. Only the favour, unfavour and
     * is-favourite responses set it, and the store button reads it to pick which request to send.
     */
    private var favored: Boolean = false
    /**
     * Both ids start at 0, are filled from the arguments and are then overwritten by non-null ids
     * from the current room, so requests sent later use the latest room.
     */
    private var roomId: Long = 0
    private var anchorUid: Long = 0
    private var roomBean: RoomBean? = null
    /**
     * Latest level page response, kept so it can be handed to the upgrade dialog; it stays null
     * until the level request answers.
     */
    private var levelPageRsp: GetRoomLevelPageRsp? = null
    private var roomPageViewModel: LivingAudioRoomPageViewModel? = null
    private var roomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
    private var voiceManagerViewModel: VoiceManagerViewModel?= null
    /**
     * Club info object taken from the LivingAudioManager singleton when the fragment is created.
     * Join and quit responses change its iJoinStatus in place, and updateJoinState reads its
     * status and fee.
     */
    private val joinClubInfo = LivingAudioManager.getInstance().clubInfo

    override fun getLayoutId(): Int = R.layout.living_audio_page_info_layout

    override fun initViews() {
        headView = view?.findViewById(R.id.audio_page_head_view)
        levelView = view?.findViewById(R.id.audio_page_level_view)
        bonusView = view?.findViewById(R.id.audio_page_bonus_view)

        btnLayout = view?.findViewById(R.id.btn_layout)
        storeLayout = view?.findViewById(R.id.store_layout)
        storeIcon = view?.findViewById(R.id.store_icon)
        storeText = view?.findViewById(R.id.store_text)

        joinLayout = view?.findViewById(R.id.join_layout)
        joinText = view?.findViewById(R.id.join_text)

        // getLong yields 0 for a missing key, which leaves the matching id at 0 until the current
        // room supplies one.
        val arguments = arguments
        if (arguments != null) {
            runCatching {
                roomId = arguments.getLong(ARG_ROOM_ID)
                anchorUid = arguments.getLong(ARG_ANCHOR_UDB_USER_ID)
            }
        }

        // The page and voice view models are scoped to this fragment, while the room info view
        // model is scoped to the activity, so it shares the current room with other users of that
        // activity.
        roomPageViewModel = ViewModelProviders.of(this)[LivingAudioRoomPageViewModel::class.java]
        roomInfoViewModel = ViewModelProviders.of(requireActivity())[NiMoLivingRoomInfoViewModel::class.java]
        voiceManagerViewModel = ViewModelProviders.of(this)[VoiceManagerViewModel::class.java]

        // Checked against the argument anchor id, since no room update has been observed yet. The
        // owner loses the favourite and join buttons, and the head view gets a fixed 180dp height.
        // That resize runs inside runCatching in case its layout params are not ConstraintLayout
        // ones.
        if (isRoomOwner()) {
            btnLayout?.visibility = View.GONE
            headView?.let {
                runCatching {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = DensityUtil.dpToPx(it.context, 180f)
                    it.layoutParams = layoutParams
                }
            }
        }
        bonusView?.applyEditState(isRoomOwner())

        // Observers and the click listener are set up before loadData2 sends the first requests.
        bindViewModels()
        loadData2()
        // The join button is hidden only after loadData2 has run, so updateJoinState has still
        // filled in its text.
        if(!ABTestManager.getInstance().isRoomUpgradeEnabled){
            joinLayout?.visibility = View.GONE
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Only event code 70 is handled. Its data is cast to an announcement message, and runCatching
     * swallows a wrong type. The announcement is applied only when the message channel id equals
     * the current roomId.
     */
    override fun onEventCenter(eventCenter: EventCenter<*>?) {
        if(eventCenter == null)return
        runCatching {
            if (eventCenter.code == 70) {
                val event = eventCenter.data as DeliverAnchorAnnouncementByRoomMsg
                if(event.channelId == roomId){
                    bonusView?.setAnnouncement(event.anchorAnnouncement)
                }
            }
        }
    }

    /**
     * The join callback checks the diamond balance against the club join fee via
     * RechargePanelFragment.checkDiamondAndShow. Only when that returns true does it send the join
     * request and the join report; closing the dialog reports a cancel. The positive text is
     * copied from the join button, so it shows the same free or fee label.
     */
    private fun showJoinRoomDialog(){
        safeRunInFragment {
            val img = LivingRoomManager.getInstance().roomProperty.propertiesValue.roomScreenshot
            VoiceJoinRoomDialog(requireActivity(), img)
                    .setJoinCallback {
                        val price = joinClubInfo.iJoinFee.toLong()
                        if (RechargePanelFragment.checkDiamondAndShow(price, childFragmentManager, "${LivingRoomManager.getInstance()
                                        .anchorId}", "116")) {
                            voiceManagerViewModel?.reqJoinRoom()
                            RoomClubJoinReporter.reportHomeMemberJoinConfirm("join")
                        }
                    }
                    .setCloseButtonClickListener{dialog, v->
                        RoomClubJoinReporter.reportHomeMemberJoinConfirm("cancel")
                        dialog.dismiss()
                    }
                    .setCloseVisible(true)
                    .setPositiveText(joinText?.text)
                    .setImageVisible(true)
                    .setMessageVisible(false)
                    .setSubMessage(roomBean?.roomTheme ?: "")
                    .setNegativeVisible(false)
                    .show()
        }
    }
    private fun bindViewModels() {
        voiceManagerViewModel?.apply {
            // A non-null join response marks the cached club info as joined and closes the parent
            // page dialog when there is one, instead of redrawing the button.
            joinRoomLiveData?.observe(this@LivingAudioPageInfoFragment, Observer { rsp ->
                rsp?.let {
                    joinClubInfo.iJoinStatus = 1
                    runCatching {
                        (parentFragment as? LivingAudioRoomPageDialog)?.dismissAllowingStateLoss()
                    }
                }
            })

            // A non-null quit response marks the club info as not joined and redraws the join
            // button.
            quitRoomLiveData?.observe(this@LivingAudioPageInfoFragment, Observer { rsp ->
                rsp?.let {
                    joinClubInfo.iJoinStatus = 0
                    updateJoinState()
                }
            })
        }

        // Requires login and shows the login page if needed. It then sends unfavour when the room
        // is already favourited and favour otherwise; the observers below handle the result.
        storeLayout?.setOnClickListener {
            if (checkLogin(true)) {
                roomPageViewModel?.let {
                    if (favored) {
                        it.disFavor(UserMgr.getInstance().udbUserId, roomId)
                    } else {
                        it.favor(UserMgr.getInstance().udbUserId, roomId)
                    }
                }
            }
        }
        // The button's selected state mirrors the joined state set by updateJoinState. Unselected
        // opens the join dialog; selected asks for confirmation, and only the positive button
        // sends the quit request.
        joinLayout?.setOnClickListener {
            checkLoginThenRun(requireActivity()){
                joinLayout?.apply {
                    if(!isSelected){
                        showJoinRoomDialog()
                        RoomClubJoinReporter.reportHomeJoin()
                    }else{
                        RoomClubJoinReporter.reportJoinedClick()
                        CommonTextDialog(activity)
                                .setMessage(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_member_unjoin_secondconfirm))
                                .setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_member_unjoin_secondconfirm1))
                                .setNegativeText(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_member_unjoin_secondconfirm2))
                                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                        RoomClubJoinReporter.reportJoinConfirm("confirm")
                                        voiceManagerViewModel?.reqQuitRoom()
                                        dialog.dismiss()
                                    }

                                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                        RoomClubJoinReporter.reportJoinConfirm("cancel")
                                        dialog.dismiss()
                                    }
                                }).show()
                    }
                }

            }
        }

        roomPageViewModel?.apply {
            // 收藏该馆
            favorLiveData.observe(this@LivingAudioPageInfoFragment, Observer {
                LogUtil.debug(TAG, "LivingAudioPageInfoFragment favor : storeUpRsp : " + (it?.result ?: "null"))
                it?.let { storeUpRsp ->
                    runCatching {
                        var showTip = true
                        // Result 1 means favourited and any other result clears favored. For
                        // result 2 the tip3 toast replaces the tip from updateFavorState. For
                        // example, result 2 leaves the button labelled favourite with only the
                        // tip3 toast, while result 0 shows the tip2 toast.
                        favored = storeUpRsp.result == 1

                        if (storeUpRsp.result == 2) {
                            showTip = false
                            ToastUtil.showShortText3(context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_favourite_tip3)
                                    ?: "")
                        }

                        updateFavorState(showTip)
                        // Broadcasts the new state with the room id taken from the response, and
                        // only when something is subscribed.
                        EventBusManager.postIfSubscribed(LivingAudioFavorEvent(favored, storeUpRsp.roomId))
                    }
                }
            })

            // 取消收藏该馆
            disFavorLiveData.observe(this@LivingAudioPageInfoFragment, Observer {
                LogUtil.debug(TAG, "LivingAudioPageInfoFragment favor : disStoreUpRsp : " + (it?.result
                        ?: "null"))
                it?.let { disStoreUpRsp ->
                    runCatching {
                        var showTip = true
                        // Unfavouring clears favored whatever the result; result 2 again shows
                        // tip3 instead of the usual tip2 toast.
                        favored = false

                        if (disStoreUpRsp.result == 2) {
                            showTip = false
                            ToastUtil.showShortText3(context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_favourite_tip3)
                                    ?: "")
                        }

                        updateFavorState(showTip)
                        EventBusManager.postIfSubscribed(LivingAudioFavorEvent(favored, disStoreUpRsp.roomId))
                    }
                }
            })

            // 是否已经收藏了该馆
            isFavouriteLiveData.observe(this@LivingAudioPageInfoFragment, Observer {
                LogUtil.debug(TAG, "LivingAudioPageInfoFragment favor : isHasStoreRsp : " + (it?.result
                        ?: "null"))
                it?.let { isHasStoreRsp ->
                    runCatching {
                        // The initial check redraws the button silently, without a toast, and
                        // still broadcasts the state.
                        favored = isHasStoreRsp.result == 1
                        updateFavorState(false)
                        EventBusManager.postIfSubscribed(LivingAudioFavorEvent(favored, isHasStoreRsp.roomId))
                    }
                }
            })
        }

        // This observer is owned by the fragment, so it keeps receiving room updates for the
        // fragment's lifetime. Its ids override the ones passed in the arguments. A null id or
        // anchorId keeps the previous value.
        roomInfoViewModel?.currentRoomLiveData?.observe(this@LivingAudioPageInfoFragment, Observer {
            // The stored room is replaced even with null. The head view is redrawn from it only on
            // the next level response, and a null room or null announcement resets the
            // announcement to an empty string.
            roomBean = it
            it?.let { roomBean ->
                // 以当前房间信息中的房间ID和主播ID为准
                roomBean.id?.let { id ->
                    roomId = id
                }
                roomBean.anchorId?.let { id ->
                    anchorUid = id
                }
            }

            bonusView?.setAnnouncement(roomBean?.anchorAnnouncement ?: "")

        })
        // Each level response is stored for the upgrade dialog. It redraws the head from the last
        // room, which is skipped when that room is null, and goes to the level view together with
        // that room.
        roomPageViewModel?.roomLevelLiveData?.observe(this@LivingAudioPageInfoFragment, Observer {
            levelPageRsp = it
            updateHeadView()
            levelView?.setLevelInfo(roomBean, it)
        })

        // loadData2 requests consume statistics only for the owner, so the bonus view gets this
        // data only on the owner's page.
        roomPageViewModel?.consumeLiveData?.observe(this, Observer {
            it?.let { rsp ->
                runCatching {
                    bonusView?.updateBonus(rsp)
                }
            }
        })

        // Club info is accepted only when its owner id matches the current anchor id; a null or
        // mismatched response sends a new club info request.
        voiceManagerViewModel?.roomClubInfoLiveData?.observe(this, Observer { rsp ->
            if (rsp != null && rsp.lOwnerUid == LivingRoomManager.getInstance().anchorId) {
                LivingAudioManager.getInstance().setClubInfo(rsp)
                updateJoinState()
            }else{
                voiceManagerViewModel?.reqRoomClubInfo()
            }
        })
        // One listener serves both custom views: the level view raises upgrade clicks and the
        // bonus view raises announcement clicks.
        clickListener = object : IClickListener {
            override fun onUpgradeClick(roomId: Long, udbUserId: Long) {
                runCatching {
                    // The dialog is shown only while the activity is alive and the fragment is
                    // attached. levelPageRsp is passed as is, so it is null when no level response
                    // has arrived.
                    if (!CommonViewUtil.isActivityDestroyed(activity) && isAdded) {
                        LivingAudioPageUpgradeDialog.newInstance(roomId, udbUserId)
                                .show(levelPageRsp, childFragmentManager, "LivingAudioRoomPageDialog")
                    }
                }
            }

            override fun onAnnouncementClick(announcement: String?) {

                val activity = activity
                if (CommonViewUtil.isActivityDestroyed(activity) || !isAdded) return

                // An empty announcement is replaced by the tips string, and a text that is still
                // empty is shown as a single space in the read-only dialog.
                val isEmpty = TextUtils.isEmpty(announcement)
                val dialogText = if (isEmpty) context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_announcement_tips)?:"" else announcement
                    ?: ""

                // 游客和观众
                if(!isRoomOwner() && (!UserMgr.getInstance().isLoggedIn || !LivingRoomManager.getInstance().isMiniWindow)){
                    CommonTextDialog(activity)
                            .setTitle(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_announcement))
                            .setNegativeVisible(false)
                            .setPositiveText(context?.resources?.getString(com.dallevex.nimo.R.string.fansclub_sevendays_upgrade_08) ?: "")
                            .setMaxHeight(ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp103))
                            .setMessage(if (dialogText.isEmpty()) " " else dialogText)
                            .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                    dialog.dismiss()
                                }

                                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                    dialog.dismiss()
                                }
                            }).show()
                }else{
                    RoomAnnouncementEditDialog(requireContext(),dialogText, object : RoomAnnouncementEditDialog.OnAnnouncementEditListener{
                        override fun onAnnouncementSave(newAnnouncement: String) {
                            // Saving sends an edit request only when the text differs from the
                            // announcement the click started with, so saving unchanged text does
                            // nothing.
                            if(announcement != newAnnouncement){
                                voiceManagerViewModel?.reqEditAnnouncement(newAnnouncement)
                            }
                        }
                    }).show()
                }
            }
        }
        levelView?.setIClickListener(clickListener)
        bonusView?.setOnClickListener(clickListener)

    }

    /**
     * Callbacks from the level and bonus views back to this fragment, implemented once in
     * bindViewModels.
     */
    interface IClickListener {
        fun onUpgradeClick(roomId: Long, udbUserId: Long)
        fun onAnnouncementClick(announcement: String?)
    }

    private var clickListener: IClickListener? = null


    /**
     * A logged-in non-owner first asks whether the room is favourited, without being offered
     * login. Every viewer loads the room level by anchorUid and requests the club info. Only the
     * owner requests consume statistics, with the 1500L argument. The join button is drawn from
     * the cached club info before the club info response arrives.
     */
    private fun loadData2() {
        if (!isRoomOwner()) {
            if (checkLogin(false)) { // 判断是否收藏过该M馆
                roomPageViewModel?.isFavourite(UserMgr.getInstance().udbUserId, roomId)
            }
        }

        roomPageViewModel?.loadRoomLevel(anchorUid)
        voiceManagerViewModel?.reqRoomClubInfo()
        if (isRoomOwner()) {
            roomPageViewModel?.loadConsumeStatistics(roomId, 1500L)
        }
        headView?.updateGradeView()
        updateJoinState()
    }

    private fun updateHeadView() {
        headView?.let { head ->
            runCatching {
                roomBean?.let {
                    head.setRoomInfo(it)
                }
            }
        }
    }

    /**
     * favored picks the label. When favourited, the icon is hidden and the cancel label shows,
     * with the tip1 toast. Otherwise the icon shows with the favourite label and the tip2 toast.
     * showTip only controls the toast.
     */
    private fun updateFavorState(showTip: Boolean) {
        storeLayout?.let { itemView ->
            runCatching {
                if (favored) {
                    storeIcon?.visibility = View.GONE
                    storeText?.text = itemView.context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_cancel_favourite)
                            ?: ""
                    if (showTip) {
                        ToastUtil.showShortText3(itemView.context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_favourite_tip1)
                                ?: "")
                    }
                } else {
                    storeIcon?.visibility = View.VISIBLE
                    storeText?.text = itemView.context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_favourite)
                            ?: ""
                    if (showTip) {
                        ToastUtil.showShortText3(itemView.context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_favourite_tip2)
                                ?: "")
                    }
                }
            }
        }
    }

    /**
     * Returns whether a user is logged in. When none is and shouldShowLoginPage is true, it also
     * shows a login toast and launches login with the 4028 code and from=audio_page; it still
     * returns false.
     */
    private fun checkLogin(shouldShowLoginPage: Boolean): Boolean {
        if (!UserMgr.getInstance().isLoggedIn) {
            if (shouldShowLoginPage) {
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.login_first)
                val bundle = Bundle()
                bundle.putString("from", "audio_page")

                LoginUtil.launchLogin(activity, 4028, bundle)
            }
            return false
        }
        return true
    }

    /**
     * Status 1 shows the joined label with the button selected. Any other status unselects it. A
     * fee of 0 shows the free label. A fee such as 50 fills the fee template's second placeholder
     * with 50 and replaces %1$s with a 16dp diamond image.
     */
    private fun updateJoinState() {
        if(joinClubInfo.iJoinStatus == 1){
            joinLayout?.isSelected = true
            joinText?.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_home_joined)
        }else{
            joinLayout?.isSelected = false
            val price = joinClubInfo.iJoinFee
            var text: CharSequence
            if(price == 0){
                text = TextHelper.SpannableBuilderPartMode(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_home_join_free)).spannable
            }else{
                val tempText = TextHelper.fillSecondPlaceholder(ResourceUtils.getString5(com.dallevex.nimo.R.string.voiceroom_home_join_fee), price.toString())
                text = TextHelper.SpannableBuilderPartMode(tempText).appendImage("%1\$s", ResourceUtils
                        .getDrawable4(com.dallevex.nimo.R.drawable.gift_dialog_bottom_diamond), ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp16), ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp16)).spannable
            }
            runCatching {
                joinText?.text = text
            }
        }
    }

    /**
     * Guests are never owners. A logged-in user is the owner when their id equals anchorUid, which
     * follows the current room once it has been observed, so the result can change after
     * initViews.
     */
    private fun isRoomOwner(): Boolean {
        if (!UserMgr.getInstance().isLoggedIn) {
            return false
        }
        return UserMgr.getInstance().udbUserId == anchorUid
    }
}
