/*
 * Shows one user's profile "about" page as a single RecyclerView made of six stacked sections
 * hosted by a HostAdapter. The ids arrive as fragment arguments, and onCreate rebuilds them into
 * userInfoBean. initViews creates the section adapters, and the lazy loadData call then requests
 * data and observes the activity-scoped PersonalViewModel. The game-channel result is cached in
 * gameListView until the user card has been rendered. Error flags feed retryIfDataError,
 * achievement clicks open web dialogs, a fans dialog or a browser page, and an EventBus event
 * refreshes the bio on the viewer's own profile.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalUserInfoAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAchievementAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserChannelAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserGiftAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserSocialLinksAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserAchievementBean
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean
import com.dallevex.nimo.mine.ui.personal.event.AnchorDescChangeEvent
import com.dallevex.nimo.mine.ui.personal.event.PersonalAchievementClickEvent
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.LiveRoomView
import kotlin.Pair
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalAboutFragment : BaseFragmentKt() {

    companion object {
        const val TAG = "PersonalAboutFragment"
        const val ARG_UDB_USER_ID = "personalUserUdbUserId"
        const val ARG_ROOM_ID = "personalUserRoomId"
        const val ARG_IS_FOLLOW = "personalUserIsFollow"
        const val ARG_TAB = "personalUserTab"
        /**
         * A null bean gives zero ids, false for follow and the "AboutPage" tab; with a zero id,
         * requestData later loads nothing.
         */
        fun newInstance(data: PersonalUserInfoBean?) = PersonalAboutFragment().apply {
            arguments = bundleOf(
                ARG_UDB_USER_ID to (data?.udbUserId ?: 0L),
                ARG_ROOM_ID to (data?.roomId ?: 0L),
                ARG_IS_FOLLOW to (data?.isFollow ?: false),
                ARG_TAB to (data?.currentTabPosition ?: "AboutPage")
            )
        }
    }

    /**
     * Obtained from the activity in initViews, so this instance is shared with anything else in
     * the same activity that asks for PersonalViewModel.
     */
    private var viewModel: PersonalViewModel? = null
    private var recyclerView: RecyclerView? = null

    // adapters
    private var adapter: HostAdapter? = null
    private var userInfoAdapter: PersonalUserInfoAdapter? = null
    private var achievementAdapter: UserAchievementAdapter? = null
    private var giftAdapter: UserGiftAdapter? = null
    private var channelAdapter: UserChannelAdapter? = null
    private var audioRoomAdapter: UserAudioRoomAdapter? = null
    private var socialLinksAdapter: UserSocialLinksAdapter? = null

    /**
     * Counts retries made by retryIfDataError; it is never reset, so the limit there applies for
     * the fragment's whole life.
     */
    private var retryCount: Int = 0
    /**
     * Latest bit flags from errorFlags; requestData and updateUserInfo reset it to 0 before a new
     * load.
     */
    private var errorCode: Int = 0
    /**
     * Set once a user card has been rendered; the gameList observer only fills the channel section
     * after this is true.
     */
    private var hasUserCardData: Boolean = false
    /**
     * Stays false until loadData runs, and requestData does nothing while it is false.
     */
    private var visibleReady: Boolean = false
    /**
     * Holds the last game list with a non-empty gameDetailList, so the user card observer can
     * render it if it arrived first.
     */
    private var gameListView: GameListView? = null
    private var userInfoBean: PersonalUserInfoBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments userInfoBean stays null, every id read later falls back to 0, and
        // updateUserInfo cannot fill it in.
        arguments?.apply {
            userInfoBean = PersonalUserInfoBean()
            userInfoBean?.apply {
                udbUserId = getLong(ARG_UDB_USER_ID)
                roomId = getLong(ARG_ROOM_ID)
                isFollow = getBoolean(ARG_IS_FOLLOW)
                currentTabPosition = getString(ARG_TAB) ?: "AboutPage"
            }
        }
    }

    /**
     * Returns before building anything if the fragment has no context, which leaves every adapter
     * null; all later adapter calls use ?. for that reason.
     */
    override fun initViews() {
        val context = context ?: return
        viewModel =
            ViewModelProviders.of(requireActivity()).get(PersonalViewModel::class.java)
        recyclerView = view?.findViewById(R.id.recyclerview)
        adapter = HostAdapter()
        userInfoAdapter = PersonalUserInfoAdapter(userInfoBean?.udbUserId ?: 0)

        /**
         * 成就
         */
        achievementAdapter = UserAchievementAdapter(context,
            object : IPersonalAdapterClickListener {
                override fun onClick(
                    view: View,
                    viewType: Int,
                    position: Int,
                    extra: String?,
                    udbUserId: Long?,
                    userId: Long?
                ) {
                    // Ids supplied by the adapter win, falling back to this page's bean and then
                    // to 0, before the event is routed straight into onAchievementClick.
                    onAchievementClick(
                        PersonalAchievementClickEvent(
                            position,
                            extra,
                            udbUserId ?: userInfoBean?.udbUserId ?: 0,
                            userId ?: userInfoBean?.userId ?: 0
                        )
                    )
                }
            })

        /**
         * 礼物
         */
        giftAdapter = UserGiftAdapter(this)

        channelAdapter = UserChannelAdapter(context, userInfoBean?.udbUserId ?: 0)

        socialLinksAdapter = UserSocialLinksAdapter(
            context, userInfoBean?.udbUserId ?: 0
        )

        audioRoomAdapter = UserAudioRoomAdapter(
            context, userInfoBean?.udbUserId ?: 0,
            object : UserAudioRoomItemAdapter.IPersonalGoRoom {
                override fun onGoRoom(position: Int, itemRoom: LiveRoomView) {
                    AppMainPageHelper.enterRoom(activity, itemRoom, "personal")
                }
            })

        // Sections appear in this order: bio, achievements, gifts, game channel, audio rooms,
        // social links. Each adapter was assigned just above.
        adapter?.apply {
            addSection(userInfoAdapter!!)
            addSection(achievementAdapter!!)
            addSection(giftAdapter!!)
            addSection(channelAdapter!!)
            addSection(audioRoomAdapter!!)
            addSection(socialLinksAdapter!!)
        }

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because, inside apply, a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@PersonalAboutFragment.adapter
        }
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.personal_about_fragment

    override fun isLazyLoadEnabled() = true

    /**
     * Marking visibleReady before observeViewModel lets the requestData call there pass its guard.
     * No load is started before this method runs.
     */
    override fun loadData() {
        super.loadData()
        LogUtil.debug(TAG, "$TAG : onFirstUserVisible 1")
        visibleReady = true
        observeViewModel()
    }

    fun retryIfDataError() {
        LogUtil.debug(
            "PersonalVideoFragment",
            "PersonalActivity $TAG : needUpdate IS_DATA_ERROR : ${(errorCode shr 3)}, maxError : 1, retryCount : $retryCount"
        )
        // Retries only when errorCode has a bit set at position 3 or higher, and only while
        // retryCount is 0, 1 or 2, so at most three retries. For example, flags 8 give 8 shr 3 = 1
        // and a retry runs, while flags 7 give 0 and nothing runs.
        if ((errorCode shr 3) < 1 || retryCount > 2) {
            return
        }
        retryCount++
        requestData()
    }

    private fun requestData() {
        // Cleared so a stale flag cannot cause another retry until errorFlags reports again.
        errorCode = 0
        // Both the udb id and the room id must be non-zero, and the page must be visible.
        // Otherwise neither the channel nor the room list is requested.
        if (visibleReady && (userInfoBean?.udbUserId ?: 0L) != 0L && (userInfoBean?.roomId ?: 0L) != 0L) {
            viewModel?.loadGameChannel(userInfoBean?.udbUserId ?: 0, userInfoBean?.roomId ?: 0)
            LogUtil.info(
                TAG, "$TAG : channel updateData " +
                        "udbId : ${userInfoBean?.udbUserId ?: 0}, roomId:${userInfoBean?.roomId ?: 0}"
            )
        } else {
            return
        }
        // Reached only when the guard above passed, so the room list is always requested together
        // with the game channel.
        viewModel?.loadUserRoomList(userInfoBean?.udbUserId ?: 0, 0, 20)
    }

    fun updateUserInfo(personalUserInfo: PersonalUserInfoBean?) {
        // A card that comes before the pager has created this page (onCreate builds the bean from
        // the arguments) leaves its room id in the arguments.
        if (userInfoBean == null && personalUserInfo != null) {
            arguments?.putLong(ARG_ROOM_ID, personalUserInfo.roomId)
        }
        // Any exception thrown in the update is caught and dropped.
        runCatching {
            errorCode = 0
            var needRetry = false
            userInfoBean?.apply {
                val info = personalUserInfo ?: return@apply
                udbUserId = info.udbUserId
                isFollow = info.isFollow
                // Only a room-id change triggers a reload. For example, a bean built with roomId 0
                // that receives 123 calls requestData, while a change of udbUserId alone does not.
                if (roomId != info.roomId) {
                    needRetry = true
                }
                roomId = info.roomId
                currentTabPosition = info.currentTabPosition
            }
            if (needRetry) {
                requestData()
                LogUtil.info(
                    TAG, "$TAG : channel updatePersonalUserInfoData " +
                            "udbId : ${userInfoBean?.udbUserId ?: 0}, roomId:${userInfoBean?.roomId ?: 0}"
                )
            }
        }
    }

    /**
     * Issues the first request and then registers the observers, which are tied to the fragment's
     * lifecycle.
     */
    private fun observeViewModel() {
        requestData()
        viewModel?.apply {
            userInfoCard.observe(this@PersonalAboutFragment) { rsp ->
                runCatching {
                    rsp ?: return@runCatching
                    rsp.apply {
                        //成就模块
                        vPrivilegeInfo?.apply {
                            val achievementBean = UserAchievementBean()
                            achievementBean.clickedUserInfo = tClickedInfo
                            achievementBean.privilegeInfos = vPrivilegeInfo
                            achievementAdapter?.replaceAll(mutableListOf(achievementBean))
                        }

                        //礼物模块
                        val giftBean = UserGiftBean()
                        // The gift section is rebuilt on every card, even when these lists are
                        // null.
                        giftBean.mDetailList = vDecorationLightUpRecord
                        giftBean.mGiftWallList = vGiftLightUpRecord
                        giftBean.clickUserInfo = tClickedInfo
                        giftBean.lightGiftCount = iTotalGiftCount
                        giftBean.lightMedalCount = iTotalDecorationCount
                        giftAdapter?.replaceAll(mutableListOf(giftBean))

                        //关于 用户简介
                        val anchorDesc = tClickedInfo?.sBio ?: ""
                        // A bio that is empty or a single space empties the bio section. Any other
                        // text becomes its one item, with a footer.
                        if (anchorDesc.isEmpty() || (anchorDesc.length == 1 && anchorDesc == " ")) {
                            userInfoAdapter?.clearAll()
                        } else {
                            userInfoAdapter?.replaceAll(mutableListOf(anchorDesc))
                            userInfoAdapter?.setFooterData(true)
                        }

                        // Set before the cached game list is checked, so later gameList results
                        // render at once.
                        hasUserCardData = true
                        // Renders a game list that came before the card, adds a footer only if one
                        // is missing, and reports the category count, with 0 when the detail list
                        // is null.
                        gameListView?.let {
                            channelAdapter?.replaceAll(mutableListOf(it))
                            if (channelAdapter?.hasFooter() == false) {
                                channelAdapter?.setFooterData(true)
                            }
                            PersonalDataReport.reportPageEventWithExtra(
                                "sys/pageshow/porfile/category",
                                userInfoBean?.udbUserId ?: 0,
                                UserMgr.getInstance().udbUserId,
                                Pair(
                                    "categories",
                                    "${it.gameDetailList?.size?.toString() ?: "0"}"
                                )
                            )
                        }


                        //social link
                        if (!vSocialLink.isNullOrEmpty()) {
                            // The whole link list is passed as one item of the section, not one
                            // item per link.
                            socialLinksAdapter?.replaceAll(mutableListOf(vSocialLink))
                            socialLinksAdapter?.setFooterData(true)
                        }else{
                            socialLinksAdapter?.clearAll()
                        }

                    }
                }
            }
            // Only stores the flags; acting on them is left to retryIfDataError.
            errorFlags.observe(this@PersonalAboutFragment) { flags ->
                this@PersonalAboutFragment.errorCode = flags
                LogUtil.debug(TAG, "$TAG : initData IS_DATA_ERROR : $errorCode")
            }
            // Results that are null or have an empty or null gameDetailList are ignored, so the
            // cache and the section keep their previous values.
            gameList.observe(this@PersonalAboutFragment) { rsp ->
                rsp ?: return@observe
                rsp.apply {
                    gameDetailList?.apply {
                        if (this.isNotEmpty()) {
                            gameListView = rsp
                            // Without a rendered user card the list is only cached, and the user
                            // card observer renders it later.
                            if (hasUserCardData) {
                                channelAdapter?.replaceAll(mutableListOf(rsp))
                                channelAdapter?.setFooterData(true)
                            }
                        }
                    }
                }
            }
            userRoomList.observe(this@PersonalAboutFragment) { rsp ->
                rsp ?: return@observe
                rsp.apply {
                    val roomList = vRoomList
                    // An empty or missing room list leaves the section unchanged. A non-empty list
                    // is added as one item, with a footer.
                    if (roomList?.isNotEmpty() == true) {
                        audioRoomAdapter?.replaceAll(mutableListOf(rsp.vRoomList))
                        audioRoomAdapter?.setFooterData(true)
                    }
                }
            }
        }
    }

    /**
     * The event type picks the action: 1, 4, 5 and 6 open a full-screen web dialog built from the
     * title, 2 and 3 open the fans dialog, and 7 opens the title as "url" in the browser activity.
     * Other types do nothing.
     */
    fun onAchievementClick(event: PersonalAchievementClickEvent?) {
        if (CommonViewUtil.isActivityDestroyed(activity) || !isAdded || event == null) return
        runCatching {
            val title = event.title
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            var dialogFragment: DialogFragment? = null
            var tag = ""
            val udbUserId =
                if (event.progress <= 0) userInfoBean?.udbUserId ?: 0 else event.progress
            val userId = if (event.target <= 0) userInfoBean?.userId ?: 0 else event.target
            when (event.type) {
                1 -> {
                    //贵族
                    dialogFragment = LivingWebViewDialogFactory.createWithUrlOptions(
                        LivingRoomSubscriptionFragment::class.java, title, false, true
                    ) as LivingRoomSubscriptionFragment?
                    (dialogFragment as LivingRoomSubscriptionFragment?)?.setFullScreen(true)
                    tag = "ROYAL"
                }
                2,
                3 -> {
                    // userId is passed as roomId and udbUserId as anchorId.
                    showFansDialog(userId, udbUserId)
                }
                4 -> {
                    //开播等级
                    dialogFragment = LivingWebViewDialogFactory.createWithUrlOptions(
                        LivingRoomSubscriptionFragment::class.java, title, false, true
                    ) as LivingRoomSubscriptionFragment?
                    (dialogFragment as LivingRoomSubscriptionFragment?)?.setFullScreen(true)
                    tag = "STREAMER_LEVEL"
                }
                5 -> {
                    //富豪等级
                    dialogFragment = LivingWebViewDialogFactory.createWithUrlOptions(
                        LivingRoomSubscriptionFragment::class.java, title, false, true
                    ) as LivingRoomSubscriptionFragment?
                    (dialogFragment as LivingRoomSubscriptionFragment?)?.setFullScreen(true)
                    tag = "WEALTH"
                }
                6 -> {
                    //家族跳转
                    LogUtil.error("Xel.TAG_FAMILY", title)
                    dialogFragment = LivingWebViewDialogFactory.createWithUrlOptions(
                        LivingRoomSubscriptionFragment::class.java, title, false, true
                    ) as LivingRoomSubscriptionFragment?
                    (dialogFragment as LivingRoomSubscriptionFragment?)?.setFullScreen(true)
                }
                7 -> {
                    val args = Bundle()
                    args.putString("url", title)
                    PageFly.startPageWithArgs(
                        getContext(),
                        "com.dallevex.nimo.common.webview.WebBrowserActivity",
                        args
                    )
                }
                else -> {
                }
            }
            // Only types 1, 4, 5 and 6 set a dialog, which is added to the activity's fragment
            // manager; type 6 adds it with an empty tag.
            if (dialogFragment != null) {
                fragmentManager.beginTransaction().add(dialogFragment, tag).commit()
            }
        }
    }

    /**
     * Applies only when the logged-in user's udb id matches this page's, that is, on the viewer's
     * own profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorDescChange(event: AnchorDescChangeEvent?) {
        if (CommonViewUtil.isActivityDestroyed(activity) || !isAdded || event == null) return
        runCatching {
            if (UserMgr.getInstance().udbUserId == (userInfoBean?.udbUserId ?: 0)) {
                val desc = event.desc
                if (userInfoAdapter == null) {
                    return
                }
                // Uses the same blank-bio rule as the user card observer, but sets no footer.
                if (!desc.isNullOrEmpty() && desc != " ") {
                    userInfoAdapter?.replaceAll(mutableListOf(desc))
                } else {
                    userInfoAdapter?.clearAll()
                }
            }
        }
    }

    /**
     * Builds the dialog by class name through FragmentFactory. It is shown in this fragment's
     * child manager only if it is a BaseDialogFragment and canShowDialog allows it.
     */
    private fun showFansDialog(roomId: Long, anchorId: Long) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return
        }
        val args = Bundle()
        args.putLong("roomId", roomId)
        args.putLong("anchorId", anchorId)
        args.putBoolean("isDifRoom", true)
        args.putString("from", "from_personal")
        val fragmentName = "com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog"
        val fragment =
            FragmentFactory.createFragmentWithArgs(
                fragmentName,
                args
            )
        if (fragment is BaseDialogFragment) {
            if (fragment.canShowDialog(activity)) {
                fragment.show(childFragmentManager, fragmentName)
            }
        }
    }
}
