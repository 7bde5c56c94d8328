/*
 * Shows a two-column staggered feed of home cards, opens rooms, categories and web pages when they
 * are tapped, and raises one-off dialogs driven by saved preferences and bus events.
 * Pull-to-refresh and load-more both go through requestHomeData, which sets page and loadType and
 * asks the HomePresenter for the feed. The presenter answers through HomeView callbacks such as
 * onFeedDataLoaded, which hand the response to the activity-scoped HomeMainViewModel; its LiveData
 * observer then deduplicates cards and pushes them into HomeNewRecyclerViewAdapter. The fields
 * page, loadType, feedContext and seenRoomIds carry state from a request to its response, while
 * lifecycle and visibility hooks decide when stale data is reloaded and when pending dialogs may
 * appear.
 */
package com.dallevex.nimo.home.ui.newhome

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.EventActivityMrg
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.base.FragmentStub
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.ActivityRewardBean
import com.dallevex.nimo.event.AppFlyerBuyNewUserEvent
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent
import com.dallevex.nimo.event.AppFlyerOpenAppEvent
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.InvalidPackageErrorEvent
import com.dallevex.nimo.event.ResourceLanguageChangeEvent
import com.dallevex.nimo.home.R
import com.dallevex.nimo.home.ui.HomeActivity
import com.dallevex.nimo.home.ui.HomePageFragment
import com.dallevex.nimo.home.ui.PopularityActivity
import com.dallevex.nimo.home.ui.presenter.HomePresenter
import com.dallevex.nimo.home.ui.view.HomeView
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager
import com.dallevex.nimo.home.ui.widget.ActivityRewardDialog
import com.dallevex.nimo.home.ui.widget.NewHomeAdapterItemDecoration
import com.dallevex.nimo.home.ui.widget.NewUserFromAdDialog
import com.dallevex.nimo.home.ui.widget.RecallRoyalDialog
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.common.bean.ActivityEventBean
import com.dallevex.nimo.repository.common.bean.TransDownReJoinClubTipPacketRsp
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.EventsDataBean
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.repository.home.bean.RecommendDataBean
import com.dallevex.nimo.repository.home.bean.RecommendGameBean
import com.dallevex.nimo.repository.home.model.NimoMainNsService
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.tracker.LiveCardReporter
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager
import com.dallevex.nimo.usersystem.util.MineSpConfig
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.TopTabView
import huya.com.libcommon.utils.Constant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页主Fragment
 */
class HomeNewFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener,
    HomeView {
    /**
     * Taken from the HomeInvite switch config when the init event is first handled; every branch
     * of showActivityRewardIfNeeded is gated on it, so it stays false when that config is null.
     */
    private var inviteEnabled = false
    /**
     * Set after the first AppFlyerInitFinishedEvent is handled, so a repeated sticky delivery
     * returns early; setUserVisibleHint also waits for it before running the reward flow.
     */
    private var appFlyerInitialized = false
    /**
     * Copied from the init event; the first reward dialog uses type 100 when this is true and 101
     * otherwise.
     */
    private var newInstall = false
    /**
     * Raised by onInvalidPackageError and cleared when the dialog is shown; together with
     * invalidPackageDialogShown it limits the dialog to one showing per fragment instance, and
     * delays it until the fragment is resumed.
     */
    private var invalidPackageDetected = false
    private var invalidPackageDialogShown = false
    /**
     * Mirrors onResume and onPause; dialogs check it so that they are not raised while the
     * fragment is paused.
     */
    private var resumed = false

    /**
     * The next requestHomeData reports reportHomeRefresh(true) while this is set and then clears
     * it; refreshIfStale sets it again after a stale reload.
     */
    private var firstLoadReport = true

    /**
     * Read from the "from" argument in initViewsAndEvents; stays null when the fragment has no
     * arguments.
     */
    private var fromSource: String? = null

    /**
     * Obtained from the activity's ViewModel store, so its feed and banner LiveData outlive this
     * fragment's views and are shared with other users of the same activity.
     */
    private var viewModel: HomeMainViewModel? = null
    /**
     * Set by onRecallRoyalStateChanged when the dialog could not be shown yet; onResume and
     * setUserVisibleHint show the dialog once visible, and showRecallRoyalDialog clears it.
     */
    private var recallRoyalPending = false

    private var userVisible = true

    /**
     * Null until onActivityRewardLoaded stores a result; while it is null,
     * showActivityRewardIfNeeded requests the reward again for a logged-in user.
     */
    private var activityReward: ActivityRewardBean? = null

    /**
     * Paging token copied from every feed response, including a null one, and sent back with the
     * next fetchHomeFeed call.
     */
    private var feedContext: String? = null
    /**
     * Ids of rooms already shown in cardType 1 cards; cleared when a refresh response (loadType 1)
     * arrives and grown by load-more responses, so a room that was on page 1 is dropped if it
     * comes back on page 2.
     */
    private val seenRoomIds = HashSet<Long>()
    /**
     * Reset to 1 by a refresh and incremented by each load-more; the observer passes page 1 to
     * setData and later pages to updateData, and only page 1 can show the no-data layout.
     */
    private var page = 1

    /**
     * Pixel size computed from 5 in initViewsAndEvents; the item decoration receives twice this
     * value and this value.
     */
    private var cardSpacing = 0
    /**
     * 1 for a refresh and 2 for load-more; set in requestHomeData before the request and read by
     * the feed observer when the response arrives.
     */
    private var loadType = 1

    /**
     * Starting point of the five-minute staleness check in refreshIfStale; it starts at creation
     * time and is set to 0 by a language change, which makes the next check reload.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    private var rootContainer: FrameLayout? = null
    private var recyclerView: SnapPlayRecyclerView? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var bannerContainer: BannerViewContainer? = null

    private var adapter: HomeNewRecyclerViewAdapter? = null

    /**
     * These four views are shown, hidden and filled only by showErrorLayout; the refresh button
     * inside refreshLayout triggers a full refresh.
     */
    private var errorLayout: ViewGroup? = null
    private var refreshText: TextView? = null
    private var refreshLayout: FrameLayout? = null
    private var errorIcon: ImageView? = null

    /**
     * Builds a HomePresenter over the parent's HomeDataManager when the parent can supply one; the
     * rest of the class casts presenter to HomePresenter.
     */
    override fun createPresenter(): AbsBasePresenter<*> {
        return createHomePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home
    }

    protected override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun onLazyInit() {

    }

    /**
     * Returning true opts this fragment into network state callbacks, used by onNetStateChanged to
     * reload after onNetworkError.
     */
    protected override fun isNetMonitored(): Boolean {
        return true
    }

    protected override fun loadData() {

    }

    /**
     * Loading and retry views are placed over the root container, the same view that holds the
     * feed.
     */
    protected override fun getLoadingTargetView(): View? {
        return view?.findViewById<View>(R.id.home_new_root_container)
    }

    /**
     * Binds the views, attaches the adapter and listeners, and registers the two LiveData
     * observers; both observers use this fragment as lifecycle owner, so they stop receiving
     * values once it is destroyed.
     */
    protected override fun initViewsAndEvents() {
        if (arguments != null) {
            fromSource = arguments!!.getString("from")
        }

        // Scoped to the activity, not the fragment, so HomeMainViewModel is the same instance for
        // every fragment of this activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel::class.java)
        setHasOptionsMenu(true)

        rootContainer =
            view?.findViewById<View>(R.id.home_new_root_container) as FrameLayout?
        errorLayout = view?.findViewById<View>(R.id.error_layout) as ViewGroup?
        refreshText = view?.findViewById<View>(R.id.refresh_text) as TextView?
        refreshLayout = view?.findViewById<View>(R.id.refresh_layout) as FrameLayout?
        errorIcon = view?.findViewById<View>(R.id.error_icon) as ImageView?
        recyclerView = view?.findViewById<View>(R.id.main_new) as SnapPlayRecyclerView?
        adapter = HomeNewRecyclerViewAdapter(activity)
        loadMoreView = recyclerView?.getLoadMoreFooterView() as CommonLoaderMoreView?

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView?.setLayoutManager(layoutManager)

        // The decoration gets 2 * cardSpacing and cardSpacing; for example, with cardSpacing 10 it
        // receives 20 and 10.
        cardSpacing = DensityUtil.dpToPx(context, 5f)
        recyclerView?.addItemDecoration(
            NewHomeAdapterItemDecoration(
                cardSpacing * 2,
                cardSpacing
            )
        )
        recyclerView?.setRecycleViewAdapter(adapter)
        recyclerView?.setOnRefreshListener(this)
        recyclerView?.setOnLoadMoreListener(this)

        // Card taps are routed here; each handler builds its own target page and its own tracking
        // report.
        adapter?.setOnItemViewClickListener(object :
            HomeNewRecyclerViewAdapter.OnItemViewClickListener {
            // Opens the living room for the tapped card; any Throwable raised while building the
            // intent, launching or reporting is caught and dropped, so a malformed card leaves the
            // user on the home page.
            override fun onRoomViewClick(view: View, i: Int, liveRoomView: LiveRoomView?) {
                // A tap arriving after the host activity is destroyed is ignored.
                if (CommonViewUtil.isActivityDestroyed(activity)) {
                    return
                }
                if (liveRoomView != null) {
                    try {
                        val intent = Intent()
                        // The living room activity is addressed by its class name string, not by a
                        // class reference.
                        intent.setClassName(
                            requireActivity(),
                            "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
                        )

                        val bundle = Bundle()
                        bundle.putString("from", "new_home")
                        bundle.putLong("roomId", liveRoomView.id)

                        bundle.putLong("anchorId", liveRoomView.anchorId)
                        bundle.putLong("room_type_list", liveRoomView.roomType.toLong())
                        bundle.putInt("templateType", liveRoomView.templateType)

                        bundle.putInt("businessType", liveRoomView.businessType)
                        // The card's adapter position is passed on as living_room_position and
                        // also used as the position in the click report.
                        bundle.putInt("living_room_position", i)

                        // The first screenshot with screenshotKey 2 becomes the loading picture;
                        // if the list is null or no entry matches, no loading_pic_url extra is
                        // added.
                        val rooms = liveRoomView.getRoomScreenshots()
                        if (rooms != null) {
                            for (room in rooms) {
                                if (room.screenshotKey == 2) {
                                    bundle.putString("loading_pic_url", room.url)
                                    break
                                }
                            }
                        }
                        intent.putExtras(bundle)
                        // The same intent is passed together with a room bean converted from the
                        // card; the click is reported only when that conversion returns non-null.
                        val roomBean = GameRoomUtils.toRoomBean(liveRoomView)
                        LivingFloatingVideoUtil.gotoLivingRoomWithBean(activity, intent, roomBean)

                        if (roomBean != null) {
                            val params = HashMap<String, String>()
                            params["recommenduser_id"] = roomBean.anchorId.toString()
                            params["category_id"] =
                                roomBean.roomType.toString()
                            // Missing strategy or source are reported as empty strings, so every
                            // param key is always present.
                            params["strategy"] = roomBean.strategy ?: ""
                            params["datasource"] = roomBean.source ?: ""
                            HomeDataReport.trackFromPosition(
                                "usr/click/live/click",
                                "new_home",
                                i,
                                params
                            )
                        }
                    } catch (e: Throwable) {
                        // ignore
                    }

                }
            }

            // Opens the category list for the room's roomType with from 7 and the room theme as
            // gameName, then reports the tag click; a null room does nothing.
            override fun onRoomClick(liveRoomView: LiveRoomView?) {
                if (liveRoomView != null) {
                    val gameName = liveRoomView.roomTheme
                    val categoryId = liveRoomView.roomType.toLong()
                    val bundle = Bundle()
                    bundle.putString("categoryId", "$categoryId")
                    bundle.putInt("from", 7)
                    bundle.putString("gameName", gameName)
                    bundle.putString("toLivingFrom", "live_card_tag")
                    bundle.putInt("templateType", liveRoomView.templateType)
                    PageFly.startPageWithArgs(
                        context,
                        "com.dallevex.nimo.room_list.ui.CategoriesListActivity",
                        bundle
                    )

                    LiveCardReporter.obtain().reportTagClick(
                        liveRoomView.anchorId,
                        liveRoomView.roomType.toLong(),
                        "new_home"
                    )
                }
            }

            // Templates 4 and 5 open the popularity page, template 6 dispatches on type, and any
            // other template does nothing; a null card returns early and any Throwable is dropped.
            override fun onCardClick(template: Int, type: String?, position: Int, card: Card?) {
                if (card == null) {
                    return
                }
                try {
                    if (template == 4 || template == 5) {
                        // Seeds the popularity page with the roomType of the card's first live
                        // room; with no rooms it falls back to the id PopularityActivity already
                        // holds.
                        val views = card.liveRoomView
                        if (views != null && views.isNotEmpty()) {
                            openPopularityPage(template, views[0].roomType.toLong())
                        } else {
                            openPopularityPage(template, PopularityActivity.getRoomId())
                        }
                    } else if (template == 6) {
                        // A null or empty type, or any value besides top, family and activity,
                        // opens nothing.
                        if (type == null || type.isEmpty()) {
                            return
                        }
                        when (type) {
                            "top" -> openTopRank()
                            "family" -> openFamilyPage()
                            "activity" -> openActivityCenter()
                        }
                    }
                } catch (_: Throwable) {
                    // ignore
                }

            }
        })
        // Only the start of a horizontal game-grid scroll is reported.
        adapter?.setOnGameGridScrollListener(object :
            HomeNewRecyclerViewAdapter.OnGameGridScrollListener {
            override fun onGridScrollStart() {
                HomeDataReport.reportGamesSlide()
            }

            override fun onGridScrollEnd() {

            }
        })
        // Every change into a non-idle state is reported, so one drag followed by a fling can
        // report twice.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    HomeDataReport.reportHomeScreenSlide()
                }
            }

            // Only vertical movement is forwarded, and only when a HomePageFragment is found up
            // the parent chain; the chain is walked on every scroll callback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val homePageFragment = findHomePageFragment()
                if (dy != 0 && homePageFragment != null) {
                    homePageFragment.onPageScrolled()
                }
            }
        })
        // Hides the error layout first, then requests page 1 with from "refreshBtn" so the new
        // response fills an empty screen.
        refreshLayout?.setOnClickListener {
            showErrorLayout("", 0, false)
            requestHomeData(true, true, "refreshBtn")
        }
        // The refresh header background is set now for the current mode and set again on every
        // day/night change.
        updateRefreshBackground()
        observeDayNightChange()

        // Applies every feed response posted to the view model. feedContext is copied even from an
        // empty response, and a response with no dataList changes nothing else. With end 0 the
        // cards are deduplicated and more pages may be loaded; any other end value takes the
        // last-page branch, which applies the data unfiltered and disables load-more.
        viewModel?.getFeedHomeData()?.observe(this, Observer<GetFeedHomeData?> { data ->
            feedContext = data?.getGetFeedHomeListRsp()?.context
            if (data != null && data.getGetFeedHomeListRsp() != null && data.getGetFeedHomeListRsp()
                    .dataList != null
            ) {
                val mergedData = data.getGetFeedHomeListRsp().dataList
                try {
                    showErrorLayout("", 0, false)
                    recyclerView?.setRefreshing(false)
                    // The footer is hidden first; the last-page branch below sets it to TIPS
                    // again.
                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)

                    // End 0 re-enables refresh and load-more, which loading views turn off.
                    if (data.getGetFeedHomeListRsp() != null && data.getGetFeedHomeListRsp().end == 0) {
                        recyclerView?.setRefreshEnabled(true)
                        recyclerView?.setLoadMoreEnabled(true)

                        val cardList = ArrayList<Card>()
                        // Only a refresh response clears the seen ids; a load-more response is
                        // checked against every room shown since the last refresh.
                        if (loadType == 1) {
                            seenRoomIds.clear()
                        }
                        // Only cardType 1 cards that have a first live room are checked, and add
                        // happens inside the filter, so a room repeated within one response is
                        // dropped too. Example: rooms 7, 9, 7 on page 1 keep 7 and 9; room 9 again
                        // on page 2 is dropped. Null cards, other card types and cardType 1 cards
                        // without rooms pass through.
                        cardList.addAll(mergedData.cardList.filter { card ->
                            if (card != null && card.cardType == 1) {// 主播卡片去重
                                val channelInfo = card.liveRoomView?.firstOrNull()
                                if (channelInfo != null) {
                                    if (seenRoomIds.contains(channelInfo.id)) {
                                        false
                                    } else {
                                        seenRoomIds.add(channelInfo.id)
                                        true
                                    }
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        })
                        // An empty first page after a refresh keeps any cards the adapter still
                        // holds and shows no error; only an empty adapter gets the no-data message
                        // with type 0, which hides the refresh button. The count is read before
                        // setData below is called.
                        if (page == 1 && loadType == 1 && cardList.isEmpty()) {
                            if ((adapter?.getCardCount() ?: 0) > 0) {
                                showErrorLayout("", 0, false)
                            } else {
                                showErrorLayout(
                                    ResourceUtils.getString(com.dallevex.nimo.R.string.matchcenter_nodata),
                                    0,
                                    true
                                )
                            }
                        } else {
                            showErrorLayout("", 0, false)
                        }
                        // The filtered list replaces cardList inside the response itself, because
                        // the adapter receives the whole response object, not the list.
                        mergedData?.cardList?.clear()
                        mergedData?.cardList?.addAll(cardList)
                        if (page == 1) {
                            adapter?.setData(data)
                        } else {
                            adapter?.updateData(data)
                        }
                    } else {
                        // Cards on this branch are not checked against seenRoomIds; an empty first
                        // page clears the adapter, otherwise page 1 goes to setData and later
                        // pages to updateData.
                        if ((mergedData?.cardList?.size ?: 0) <= 0 && page == 1) {
                            adapter?.clearData()
                        } else if (page == 1) {
                            adapter?.setData(data)
                        } else {
                            adapter?.updateData(data)
                        }
                        // Load-more is turned off and the footer shows TIPS; checkEmptyAndCallback
                        // then hides the footer again and shows the no-data layout when the
                        // adapter holds no cards.
                        recyclerView?.setLoadMoreEnabled(false)
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                        checkEmptyAndCallback { isEmpty ->
                            if (isEmpty) {
                                loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                            } else {
                                loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    showErrorLayout(
                        ResourceUtils.getString(com.dallevex.nimo.R.string.network_error),
                        1,
                        true
                    )
                    throwable.printStackTrace()
                    LogUtil.e(TAG, "HomeNewFragment : data error " + throwable.message)
                }
            }
        })
        // Banners are passed to the adapter together with the current category id list; that value
        // is null until the view model has one.
        viewModel?.getBannerList()?.observe(this, Observer<List<BaseBannerBean>>{ bannerList ->
            adapter?.setAdData(bannerList, viewModel?.getCategoryIds()?.value)
        })
        // Reported once per call of initViewsAndEvents.
        HomeDataReport.reportCommentSwitch()
    }


    /**
     * Clears the leaderboard red-dot flag, opens the ranking web page with a forced title, and
     * tracks rank_click with from set to me.
     */
    private fun openTopRank(){
        MineSpConfig.clearMineTopRankRedHot()
        WebBrowserActivity.startPageForceTitle(context, Constant.TOP_RANK_URL, ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard),true)
        val map = HashMap<String, String>()
        map["from"] = "me"
        DataTrackerManager.getInstance().trackEventWithoutExtra("rank_click", map)
    }

    /**
     * A logged-in user gets the family list web page with language, theme, region and _from
     * params; a logged-out user is sent to login with request code 2014 and from me_my_family
     * instead.
     */
    private fun openFamilyPage() {
        if (UserMgr.getInstance().isLoggedIn()) {
            JsUrlBuilder().startUrl(Constant.FAMILY_LIST)
                .appendLangParam()
                .appendThemeParam()
                .appendParam("_ccountry", RegionProvider.getRegion())
                .appendParam("_from", "center")
                .openWebPageWithFlag(requireContext(), ResourceUtils.getString(com.dallevex.nimo.R.string.wealth_family_3184),true)

        } else {
            val bundle = Bundle()
            bundle.putString("from", "me_my_family")
            LoginUtil.launchLogin(this, 2014, bundle)
        }
    }

    /**
     * The activity center URL comes from AppConfig and gets the common params before being opened
     * with a forced title.
     */
    private fun openActivityCenter() {
        val activityCenter = JsUrlBuilder().startUrlWithCommonParams(AppConfig.activityCenterUrl.get()).build()
        WebBrowserActivity.startPageForceTitle(context, activityCenter, ResourceUtils.getString(com.dallevex.nimo.R.string.activity_center4), true)
    }

    /**
     * The room id and type are handed over through PopularityActivity's static setters, not the
     * intent; template 4 gives type 1 and any other template, here 5, gives 0.
     */
    private fun openPopularityPage(template: Int, rootId: Long) {
        val isType = template == 4
        val intent = Intent(requireActivity(), PopularityActivity::class.java)
        PopularityActivity.setRoomId(rootId)
        PopularityActivity.setType(if (isType) 1 else 0)
        startActivity(intent)
    }


    /**
     * A missing adapter counts as zero cards; with zero cards the no-data layout (type 0) is shown
     * and the callback gets true, otherwise the error layout is hidden and it gets false.
     */
    private fun checkEmptyAndCallback(callback: ((Boolean) -> Unit)?) {
        if ((adapter?.getCardCount() ?: 0) <= 0) {
            showErrorLayout(ResourceUtils.getString(com.dallevex.nimo.R.string.matchcenter_nodata), 0, true)
            callback?.invoke(true)
        } else {
            showErrorLayout("", 0, false)
            callback?.invoke(false)
        }
    }

    /**
     * Colors the parent of the refresh header with the night or day drawable according to the
     * current mode; nothing changes when the header or its parent is missing or the parent is not
     * a View.
     */
    private fun updateRefreshBackground() {
        val refreshHeader = recyclerView?.getRefreshHeaderView()
        if (refreshHeader != null && refreshHeader.getParent() != null && refreshHeader.getParent() is View) {
            (refreshHeader.getParent() as View).setBackgroundResource(
                if (NightShiftManager.getInstance().isNightMode)
                    com.dallevex.nimo.R.drawable.bg_home_refresh_layout_night
                else
                    com.dallevex.nimo.R.drawable.bg_home_refresh_layout
            )
        }
    }

    /**
     * Subscribes to the "dayNightChange" channel with this fragment as lifecycle owner; the
     * Boolean payload is ignored and the current mode is read from NightShiftManager instead.
     */
    private fun observeDayNightChange() {
        NiMoMessageBus.getInstance().getChannel<Boolean>("dayNightChange", Boolean::class.java)
            .observe(this) {
                updateRefreshBackground()
                adapter?.notifyThemeChanged()
            }
    }

    /**
     * Shows only when an invalid package was flagged, the dialog has not been shown yet and the
     * fragment is resumed. Both flags change before show(), so a second call cannot stack another
     * dialog. Both buttons only dismiss, and a touch outside does not cancel it.
     */
    private fun showInvalidPackageDialog() {
        if (invalidPackageDetected && !invalidPackageDialogShown && resumed) {
            invalidPackageDetected = false
            invalidPackageDialogShown = true
            CommonTextDialog(activity)
                .setMessage(ResourceUtils.getString(com.dallevex.nimo.R.string.app_cheat_guide))
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.R.string.confirm))
                .setDialogButtonClickListener(object :
                    BaseCommonDialog.DialogButtonClickListener {
                    override fun onNegativeClick(
                        commonDialog: BaseCommonDialog,
                        view: View
                    ) {
                        commonDialog.dismiss()
                    }

                    override fun onPositiveClick(
                        commonDialog: BaseCommonDialog,
                        view: View
                    ) {
                        commonDialog.dismiss()
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show()
        }
    }

    /**
     * On each resume: retries a saved re-join club tip, reloads stale data if visible, shows
     * pending dialogs, restarts banner autoplay and handles pending activity-center work. resumed
     * is set first because handleReJoinClubTip and showInvalidPackageDialog check it.
     */
    override fun onResume() {
        super.onResume()
        resumed = true

        try {
            if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance()
                    .isTaskEnabled()
            ) {
                // A tip saved earlier by handleReJoinClubTip is retried here; malformed JSON
                // throws JsonSyntaxException, which is caught below and leaves the stored string
                // untouched.
                val reJoinClubStr = SharedPreferenceManager.getString(
                    "home_preference",
                    "fragment_task_re_join_club", ""
                )
                if (!TextUtils.isEmpty(reJoinClubStr)) {
                    val tip = Gson().fromJson(
                        reJoinClubStr,
                        TransDownReJoinClubTipPacketRsp::class.java
                    )
                    if (tip != null) {
                        handleReJoinClubTip(tip)
                    }
                }
            }
        } catch (ex: JsonSyntaxException) {
            ex.printStackTrace()
        }

        // Only a fragment the user can see reloads stale data here; a hidden one waits for
        // setUserVisibleHint(true).
        if (userVisibleHint) {
            refreshIfStale()
        }

        showInvalidPackageDialog()
        // Autoplay runs only between onResume and onPause, and only if a banner container has been
        // assigned.
        if (bannerContainer != null) {
            bannerContainer!!.startAutoPlay()
        }

        if (recallRoyalPending && userVisibleHint) {
            showRecallRoyalDialog()
        }
        // The activity list is requested again with true whenever EventActivityMrg reports a
        // pending request.
        if (EventActivityMrg.getInstance().consumePending()) {
            (presenter as HomePresenter).requestActivityList(true)
        }
        // A stored subscription is reported once and then cleared, so a later resume does not
        // report it again.
        val activitySubscribeBean = EventActivityMrg.getInstance().subscribeBean
        if (activitySubscribeBean != null) {
            (presenter as HomePresenter).reportActivitySubscribe(
                activitySubscribeBean.activityId,
                activitySubscribeBean.title,
                activitySubscribeBean.startTime,
                activitySubscribeBean.endTime
            )
            EventActivityMrg.getInstance().setSubscribeBean(null)
        }
    }

    /**
     * Undoes onResume: dialogs are held back and banner autoplay stops.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        if (bannerContainer != null) {
            bannerContainer!!.stopAutoPlay()
        }
    }

    /**
     * Shows the tip only if the fragment is resumed and visible, a user is logged in and the tip's
     * udbUserId equals that user's. The stored copy is cleared before showing, so the same tip
     * appears once. In every other case the tip is saved as JSON, replacing any earlier one, to be
     * retried by onResume or event 37.
     */
    private fun handleReJoinClubTip(tip: TransDownReJoinClubTipPacketRsp) {
        // Checks the local resumed flag as well as Fragment.isResumed; both must be true.
        if (resumed && isResumed && userVisibleHint && UserMgr.getInstance().isLoggedIn()) {
            val userId = UserMgr.getInstance().userInfo.udbUserId
            val bindUserId = tip.udbUserId
            // A null current id never matches, so the tip is saved again and not shown.
            if (userId != null && userId == bindUserId) {
                SharedPreferenceManager.putString(
                    "home_preference",
                    "fragment_task_re_join_club", ""
                )
                HomeDataReport.reportFansRenewPopupShow()
                CommonTextDialog(activity)
                    .setTitle(resources.getString(com.dallevex.nimo.R.string.segments_fan_reminder))
                    .setPositiveText(resources.getString(com.dallevex.nimo.R.string.segments_fan_reminder3))
                    .setNegativeText(ResourceUtils.getString(com.dallevex.nimo.R.string.cancel))
                    .setMessage(resources.getString(com.dallevex.nimo.R.string.segments_fan_reminder2))
                    .setDialogButtonClickListener(object :
                        BaseCommonDialog.DialogButtonClickListener {
                        override fun onNegativeClick(
                            commonDialog: BaseCommonDialog,
                            view: View
                        ) {
                            commonDialog.dismiss()
                        }

                        // Dismisses first, reports the click, then opens the tip's room with from
                        // re_join_club through the confirm helper, using the dialog's activity as
                        // context.
                        override fun onPositiveClick(
                            commonDialog: BaseCommonDialog,
                            view: View
                        ) {
                            commonDialog.dismiss()
                            HomeDataReport.reportFansRenewPopupClick()

                            val intent = Intent()
                            intent.setClassName(
                                commonDialog.activity,
                                "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
                            )
                            val bundle =
                                Bundle()
                            bundle.putString("from", "re_join_club")
                            bundle.putLong("roomId", tip.roomId)
                            bundle.putLong("anchorId", tip.anchorId)
                            intent.putExtras(bundle)
                            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(
                                commonDialog.activity,
                                intent
                            )

                        }
                    })
                    .setCancelable(true)
                    .show()
            } else {
                SharedPreferenceManager.putString(
                    "home_preference",
                    "fragment_task_re_join_club",
                    Gson().toJson(tip)
                )
            }
        } else {
            SharedPreferenceManager.putString(
                "home_preference",
                "fragment_task_re_join_club",
                Gson().toJson(tip)
            )
        }
    }

    /**
     * Sticky, so an event posted before this fragment subscribed is still delivered; the login is
     * tracked only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppFlyerOpenApp(event: AppFlyerOpenAppEvent) {
        if (UserMgr.getInstance().isLoggedIn()) {
            LogUtil.e("AppFlyer", "AppFlyerOpenAppEvent")
            ShareDataTrack.trackLogin(true)
        }
    }

    /**
     * The body runs only while key_buy_new_user is still true (its default); it is set to false
     * before anything else, so repeated sticky deliveries and later launches do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppFlyerBuyNewUser(event: AppFlyerBuyNewUserEvent) {
        if (SharedPreferenceManager.getBoolean(
                "home_preference",
                "key_buy_new_user",
                true
            )
        ) {
            SharedPreferenceManager.putBoolean(
                "home_preference",
                "key_buy_new_user",
                false
            )
            // An empty ad URL is neither stored nor requested, but the flag above is already
            // false.
            val adUrl = event.getAdUrl()
            if (!TextUtils.isEmpty(adUrl)) {
                SharedPreferenceManager.putString(
                    "home_preference",
                    "key_buy_new_ad",
                    adUrl
                )
                // The AB test group decides whether the new-user ad request is sent; the URL is
                // stored in either case.
                if (!ABTestManager.getInstance().isNewUserGroupAdNotPopup) {
                    (presenter as HomePresenter).requestAppFlyerBuy(adUrl)
                }
            }
        }
    }

    /**
     * Handles the first init event only. It notifies the host, reports a new install while the
     * new_installer preference is true, copies the install flag and invite switch, and starts the
     * reward flow if visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppFlyerInitFinished(event: AppFlyerInitFinishedEvent) {
        if (appFlyerInitialized) {
            return
        }
        // The host is cast to HomeActivity, and EventCenter code 19 is posted only if something is
        // subscribed.
        if (activity != null) {
            (activity as HomeActivity).onAppFlyerReady()
            EventBusManager.postIfSubscribed(EventCenter<String?>(19))
        }

        // The new_installer preference defaults to true; when true, the event's ad set id,
        // campaign and media source are sent.
        if (SharedPreferenceManager.getBoolean(
                "home_preference",
                "new_installer",
                true
            )
        ) {
            val sourceValue = event.getMediaSource()
            val campaignValue = event.getCampaign()
            val afAdsetIdValue = event.getAdSetId()
            NimoMainNsService.reportNewUserInstall(afAdsetIdValue, campaignValue, sourceValue)
        }

        // Set before showActivityRewardIfNeeded, which reads newInstall and inviteEnabled.
        appFlyerInitialized = true
        newInstall = event.isNewInstall
        val homeInvite =
            SwitchManager.getInstance().getConfig(HomeInvite::class.java)
        if (homeInvite != null) {
            inviteEnabled = homeInvite.isStatus()
            if (inviteEnabled) {
                HomeDataReport.reportInviteSwitchOpen()
            }
        }

        // A hidden fragment skips the reward flow here; setUserVisibleHint runs it later because
        // appFlyerInitialized is now true.
        if (userVisibleHint) {
            showActivityRewardIfNeeded()
        }
    }

    /**
     * Language id 4000 sets lastRefreshTime to 0, so the next refreshIfStale sees far more than
     * 300000 ms elapsed and reloads; other ids are ignored.
     */
    @Subscribe
    fun onResourceLanguageChange(event: ResourceLanguageChangeEvent?) {
        if (event != null && event.getLanguageId() == 4000) {
            lastRefreshTime = 0
        }
    }


    /**
     * Sticky, so the flag is raised even if the event was posted earlier; when the fragment is not
     * resumed the dialog waits for onResume.
     */
    @Subscribe(sticky = true)
    fun onInvalidPackageError(event: InvalidPackageErrorEvent?) {
        invalidPackageDetected = true
        showInvalidPackageDialog()
    }

    /**
     * Tabs go to the nearest HomePageFragment ancestor; a null list or a missing ancestor drops
     * them.
     */
    override fun setTopTabs(tabs: MutableList<TopTabView>?) {
        val homePageFragment = findHomePageFragment()
        if (homePageFragment != null && tabs != null) {
            homePageFragment.setTabs(tabs)
        }
    }

    /**
     * Responses with a null dataList or cardList stop here and never reach the view model, so the
     * observer's feedContext is not updated for them.
     */
    override fun onFeedDataLoaded(data: GetFeedHomeListRsp?) {
        if (data != null && data.dataList != null && data.dataList.cardList != null) {
            viewModel?.handleFeedHomeResponse(data)
        }
    }

    /**
     * The view model stores both lists; the banner observer in initViewsAndEvents then passes them
     * to the adapter.
     */
    override fun onBannersLoaded(bannerList: List<BaseBannerBean>?, categoryList: List<Int>?) {
        viewModel?.setBannersAndCategories(bannerList, categoryList)
    }

    /**
     * Ends a pull-to-refresh and removes the loading view once the presenter finishes, successful
     * or not.
     */
    override fun onDataLoadFinished() {
        recyclerView?.setRefreshing(false)
        hideLoading()
    }

    /**
     * netRegistered is raised only when the device is offline, so onNetStateChanged reloads once a
     * connection returns. The network error layout with refresh button appears only when no cards
     * are shown; existing cards stay visible.
     */
    override fun onNetworkError() {
        if (!NetworkManager.isNetworkConnected(NiMoApplication.getContext())) {
            netRegistered = true
        }
        if ((adapter?.getCardCount() ?: 0) <= 0) {
            showErrorLayout(ResourceUtils.getString(com.dallevex.nimo.R.string.network_error), 1, true)
        }
    }

    fun createHomePresenter(): HomePresenter {
        return HomePresenter(createDataManager())
    }

    /**
     * Becoming visible reloads stale data, shows a pending recall dialog and, once the init event
     * has been handled, runs the reward flow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            refreshIfStale()
            if (recallRoyalPending) {
                showRecallRoyalDialog()
            }
        }
        if (isVisibleToUser && appFlyerInitialized) {
            showActivityRewardIfNeeded()
        }
    }

    /**
     * Reloads when the list is empty; otherwise skips if the prompt limit is exceeded, the list
     * view is missing, or no more than 300000 ms (five minutes) have passed since lastRefreshTime.
     */
    private fun refreshIfStale() {
        // Empty means the list status is not 3 and the adapter has no cards; with a null adapter
        // the comparison is null == 0, which is false, so the list does not count as empty.
        val statusEmpty = recyclerView?.getStatus() != 3 && adapter?.getCardCount() == 0
        // Example: last reload 360000 ms ago gives 360000 > 300000 and a reload; 240000 ms ago
        // returns early unless the list is empty.
        if (!statusEmpty && (LivingRoomManager.getInstance().isPromptLimitExceeded || recyclerView == null || System.currentTimeMillis() - lastRefreshTime <= 300000)) {
            return
        }
        // The timestamp is updated before reloading, and firstLoadReport is set again so the next
        // requestHomeData reports with true.
        lastRefreshTime = System.currentTimeMillis()
        scrollToTopAndRefresh()
        firstLoadReport = true
    }

    /**
     * Scrolls to the top at once and switches the refresh indicator on after 200 ms; no request is
     * sent directly from here.
     */
    private fun scrollToTopAndRefresh() {
        recyclerView?.scrollToPosition(0)
        recyclerView?.postDelayed({
            LogUtil.e(
                TAG,
                "HomeNewFragment data sendRequest from: scrollToTopAndRefresh"
            )
            recyclerView?.setRefreshing(true)
        }, 200)
    }

    /**
     * Driven by the stored activity_reward_dialog_type. Stored 0 shows the first dialog with 100
     * for a new install or 101 otherwise and stores that type. Stored 102 ends the flow. Any other
     * value, for a logged-in user, requests the reward if not yet loaded or shows the tip if it
     * is. Logged-out users with a non-zero stored type get nothing.
     */
    private fun showActivityRewardIfNeeded() {
        if (inviteEnabled) {
            val lastActivityRewardDialogType = SharedPreferenceManager.getInt(
                "home_preference",
                "activity_reward_dialog_type",
                0
            )
            if (lastActivityRewardDialogType == 0) {
                val dialogType = if (newInstall) 100 else 101
                ActivityRewardDialog(context, dialogType).show()
                SharedPreferenceManager.putInt(
                    "home_preference",
                    "activity_reward_dialog_type", dialogType
                )
            } else if (lastActivityRewardDialogType == 102) {

            } else if (UserMgr.getInstance().isLoggedIn() && activityReward == null) {
                (presenter as HomePresenter).requestActivityReward()
            } else if (UserMgr.getInstance().isLoggedIn() && activityReward != null) {
                showActivityRewardTip()
            }
        }
    }

    /**
     * A null result is also stored, so the next showActivityRewardIfNeeded asks for it again.
     */
    override fun onActivityRewardLoaded(reward: ActivityRewardBean?) {
        activityReward = reward
        if (reward != null) {
            showActivityRewardTip()
        }
    }

    /**
     * Ignored when the list is null or the host activity is already destroyed.
     */
    override fun onAbTestRecommend(data: ArrayList<AbTestRecommendInfo>?) {
        if (data == null || CommonViewUtil.isActivityDestroyed(activity)) {
            return
        }
        NewUserFromAdDialog(activity, data).show()
    }

    /**
     * The flag stays set when the fragment is hidden, so onResume or setUserVisibleHint shows the
     * dialog later.
     */
    override fun onRecallRoyalStateChanged(shouldShow: Boolean) {
        recallRoyalPending = shouldShow
        if (shouldShow && userVisibleHint) {
            showRecallRoyalDialog()
        }
    }

    /**
     * Clears the pending flag before showing, so each state change yields one dialog; the positive
     * button opens the royal page, and a touch outside does not cancel it.
     */
    private fun showRecallRoyalDialog() {
        recallRoyalPending = false
        RecallRoyalDialog(activity).setListener(object :
            RecallRoyalDialog.DialogButtonClickListener {
            override fun onNegativeClick(dialog: RecallRoyalDialog, which: View) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: RecallRoyalDialog, which: View) {
                WebBrowserActivity.startPage(context, Constant.ROYAL_URL, "")
                dialog.dismiss()
            }
        }).setCanceledOnTouchOutside(false).show()
    }

    /**
     * Stage 1 shows a toast once, with 200 formatted into the title string, guarded by
     * activity_reward_has_show_tips. Other stages are compared with the stored dialog type below.
     */
    private fun showActivityRewardTip() {
        val reward = activityReward
        if (reward != null) {
            val status = reward.awardStage
            if (status == 1) {
                if (!SharedPreferenceManager.getBoolean(
                        "home_preference",
                        "activity_reward_has_show_tips", false
                    )
                ) {
                    val tips =
                        ResourceUtils.getString(com.dallevex.nimo.R.string.home_invite_rewardtitle)
                    ToastUtil.showShortText(
                        String.format(
                            tips,
                            "200"
                        ) + ResourceUtils.getString(com.dallevex.nimo.R.string.home_invite_point)
                    )
                    SharedPreferenceManager.putBoolean(
                        "home_preference",
                        "activity_reward_has_show_tips", true
                    )
                }
            } else {
                // Stored type 100 with stage 0 shows the not-eligible image dialog and stores 102,
                // which blocks every later reward dialog.
                val lastActivityRewardDialogType = SharedPreferenceManager.getInt(
                    "home_preference",
                    "activity_reward_dialog_type", 0
                )
                if (lastActivityRewardDialogType == 100 && status == 0) {
                    CommonImageDialog(
                        activity
                    )
                        .setImageRes(com.dallevex.nimo.R.drawable.mine_not_elighible_pic)
                        .setNegativeVisible(false)
                        .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.R.string.invitecode_enter_sure))
                        .setMessage(ResourceUtils.getString(com.dallevex.nimo.R.string.me_invite_nojoin))
                        .setDialogButtonClickListener(object :
                            BaseCommonDialog.DialogButtonClickListener {
                            override fun onNegativeClick(
                                commonDialog: BaseCommonDialog,
                                view: View
                            ) {
                            }

                            override fun onPositiveClick(
                                commonDialog: BaseCommonDialog,
                                view: View
                            ) {
                                commonDialog.dismiss()
                            }
                        }).show()
                    SharedPreferenceManager.putInt(
                        "home_preference",
                        "activity_reward_dialog_type", 102
                    )
                } else {
                    // Stage 0, a stage equal to the stored type, or a stored 102 shows nothing.
                    // Otherwise the dialog is shown and the stage is stored, so each stage shows
                    // once: stored 101 and stage 2 shows it and stores 2, and a second call with
                    // stage 2 shows nothing.
                    if (status == 0) {
                        return
                    }
                    if (status == lastActivityRewardDialogType || lastActivityRewardDialogType == 102) {
                        return
                    }
                    ActivityRewardDialog(context, reward).show()
                    SharedPreferenceManager.putInt(
                        "home_preference",
                        "activity_reward_dialog_type", status
                    )
                }
            }
        }
    }

    /**
     * Reuses the data manager of a FragmentStub parent; a non-stub parent, no parent or a null
     * manager gives a new HomeDataManager.
     */
    private fun createDataManager(): HomeDataManager {
        var manager: HomeDataManager? = null
        val parent = parentFragment
        if (parent is FragmentStub) {
            manager = parent.getDataManager() as HomeDataManager?
        }
        if (manager == null) {
            manager = HomeDataManager()
        }
        return manager
    }

    /**
     * Walks up the parentFragment chain and returns the nearest HomePageFragment, or null when the
     * chain ends without one.
     */
    private fun findHomePageFragment(): HomePageFragment? {
        var current: Fragment? = parentFragment
        while (current != null && current !is HomePageFragment) {
            current = current.parentFragment
        }
        return current as HomePageFragment?
    }

    /**
     * Sets page and loadType before the request, so the observer applies the response using them:
     * a refresh makes page 1 and loadType 1, and a load-more from page 2 makes page 3 and loadType
     * 2. The current feedContext is sent with every request, refresh included.
     */
    private fun requestHomeData(
        isVisible: Boolean,
        isRefresh: Boolean,
        from: String
    ) {
        LogUtil.e(TAG, "HomeNewFragment data sendRequest from: $from, isRefresh: $isRefresh")
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        loadType = if (isRefresh) 1 else 2
        (presenter as HomePresenter).fetchHomeFeed(isVisible, feedContext, loadType)
        (presenter as HomePresenter).setLoadingState(isVisible)

        // Only the first request after creation, or after a stale reload, is reported with true.
        if (firstLoadReport) {
            HomeDataReport.reportHomeRefresh(true)
            firstLoadReport = false
        } else {
            HomeDataReport.reportHomeRefresh(false)
        }
    }

    /**
     * Type 0 shows the empty icon and hides the refresh button, type 1 shows the other icon with
     * the button, and any other type keeps the previous icon and button. A null message becomes
     * empty text; hiding only changes the container's visibility.
     */
    private fun showErrorLayout(errorMsg: String?, errorType: Int, isShow: Boolean) {
        if (isShow) {
            when (errorType) {
                0 -> {
                    errorIcon?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.new_home_empty_1))
                    refreshLayout?.visibility = View.GONE
                }
                1 -> {
                    errorIcon?.setImageDrawable(ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.new_home_empty))
                    refreshLayout?.visibility = View.VISIBLE
                }
            }
            errorLayout?.visibility = View.VISIBLE
            refreshText?.text = errorMsg ?: ""
        } else {
            errorLayout?.visibility = View.GONE
        }
    }

    /**
     * Disables refresh and load-more while the loading view is up; the retry callback hides the
     * loading view, turns refresh on again and re-enables load-more.
     */
    override fun showLoadingView() {
        super.showLoadingView()
        recyclerView?.setRefreshing(false)
        recyclerView?.setRefreshEnabled(false)
        recyclerView?.setLoadMoreEnabled(false)
        toggleLoading(true) { v ->
            hideLoadingView()
            LogUtil.e(TAG, "HomeNewFragment data sendRequest from: showNetError")
            recyclerView?.setRefreshEnabled(true)
            recyclerView?.setRefreshing(true)
            recyclerView?.setLoadMoreEnabled(true)
        }
    }

    /**
     * Ignored when the activity is destroyed or the event is null. Code 35 carries a re-join club
     * tip, code 37 retries the saved one, and code 1 reloads the activity list and home data;
     * other codes do nothing.
     */
    override fun onEventCenter(eventCenter: EventCenter<*>?) {
        if (CommonViewUtil.isActivityDestroyed(activity) || eventCenter == null) {
            return
        }
        when (eventCenter.getCode()) {
            // Runs only for a logged-in user with fragment tasks enabled; any exception is printed
            // and dropped.
            35 -> if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance()
                    .isTaskEnabled()
            ) {
                try {
                    val data = eventCenter.getData()
                    if (data is TransDownReJoinClubTipPacketRsp) {
                        val tip = data as TransDownReJoinClubTipPacketRsp?
                        if (tip != null) {
                            handleReJoinClubTip(tip)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            // Same tip flow as onResume, reading the copy stored by handleReJoinClubTip.
            37 -> if (UserMgr.getInstance().isLoggedIn() && FragmentTaskManager.getInstance()
                    .isTaskEnabled()
            ) {
                try {
                    val reJoinClubStr = SharedPreferenceManager.getString(
                        "home_preference",
                        "fragment_task_re_join_club", ""
                    )
                    if (!TextUtils.isEmpty(reJoinClubStr)) {
                        val tip = Gson().fromJson(
                            reJoinClubStr,
                            TransDownReJoinClubTipPacketRsp::class.java
                        )
                        if (tip != null) {
                            handleReJoinClubTip(tip)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            1 -> {
                (presenter as HomePresenter).requestActivityList(true)
                (presenter as HomePresenter).refreshHomeData()
            }
            else -> {
            }
        }
    }

    /**
     * A pull-down always restarts from page 1 with from "onRefresh".
     */
    override fun onRefresh() {//下拉刷新
        requestHomeData(true, true, "onRefresh")
    }

    /**
     * Requests the next page; page is incremented before the request.
     */
    override fun onLoadMore() {
        requestHomeData(true, false, "loadMore")
    }

    /**
     * Acts only after onNetworkError raised netRegistered while offline; turns refresh on, removes
     * the loading view and clears the flag, so later network changes do not reload again.
     */
    override fun onNetStateChanged(type: Int) {
        LogUtil.e(TAG, "HomeNewFragment : onNetworkConnected type: $type")
        if (netRegistered) {
            LogUtil.e(
                TAG,
                "HomeNewFragment data sendRequest from: onNetworkConnected"
            )
            recyclerView?.setRefreshEnabled(true)
            recyclerView?.setRefreshing(true)
            hideLoadingView()
            netRegistered = false
        }
    }

    override fun onNetDisconnected() {
        LogUtil.e(TAG, "HomeNewFragment : onNetworkDisConnected ")
    }

    /**
     * Same lock as showLoadingView, but with no retry callback that turns refresh and load-more
     * back on.
     */
    override fun showLoadingWithMessage(msg: String?) {
        super.showLoadingWithMessage(msg)
        recyclerView?.setRefreshing(false)
        recyclerView?.setRefreshEnabled(false)
        recyclerView?.setLoadMoreEnabled(false)
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun onRankDataLoaded(
        dataPos: Int,
        moduleId: Int,
        moreFlag: Boolean,
    ) {

    }

    override fun onActivityInfoLoaded(id: Long, title: String?, startTime: Long, endTime: Long) {

    }

    override fun onRecommendDataLoaded(data: SparseArray<RecommendDataBean>?) {
    }

    override fun onActivityEventsLoaded(data: ActivityEventBean?) {
    }

    override fun onScheduleLoaded(schedule: EventsDataBean.Schedule?) {
    }

    override fun onGameListLoaded(gameList: MutableList<RecommendGameBean>?) {
    }

    override fun onBannerListLoaded(data: MutableList<BaseBannerBean>?) {
    }

    /**
     * TAG is both the fragment tag and the log tag; REFRESH_INTERVAL is 5 * 60 * 1000 = 300000 ms,
     * the same value as the literal in refreshIfStale.
     */
    companion object {
        const val TAG = "HomeNewFragment"
        const val REFRESH_INTERVAL = 5 * 60 * 1000L
    }
}
