/*
 * Shows the living room's video tab: a horizontal strip of tabs above a two-column grid of video
 * cards. The grid is paged by PagingManager, which calls back into loadPage. loadPage asks
 * LivingVideoViewModel for a page of the current tab. When a non-first tab has run past its page
 * count, it asks NiMoLivingRoomInfoViewModel for recommended videos instead. The tab-list observer
 * stores each page and then calls refreshLoadState, which may call loadPage again until data
 * appears or the tab is marked loaded. Lists and page controls are kept per tab id, so
 * currentTabId decides what every helper reads.
 */
package com.dallevex.nimo.living_room.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.decoration.BaseSpacingItemDecoration
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.LivingVideoTagAdapter
import com.dallevex.nimo.living_room.ui.adapter.VideoAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingVideoViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.VideoTabBean
import com.dallevex.nimo.repository.living_room.bean.VideoTabListRsp
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.PageControlView
import io.reactivex.android.schedulers.AndroidSchedulers

class LivingVideoFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {
  /**
   * Obtained from the activity's ViewModel store, so it lives as long as the activity; it supplies
   * the recommended video list.
   */
  private var roomInfoViewModel: NiMoLivingRoomInfoViewModel? = null
  /**
   * Obtained from this fragment's store; every per-tab lookup (list, page control, loaded flag)
   * goes through it by tab id.
   */
  private var videoViewModel: LivingVideoViewModel? = null

  private var tagAdapter: LivingVideoTagAdapter? = null

  @BindView(R.id.rv_tag)
  lateinit var rvTag: RecyclerView

  @BindView(R.id.rv_videos)
  lateinit var rvVideos: SnapPlayRecyclerView

  private var videoAdapter: VideoAdapter? = null
  private lateinit var gridLayoutManager: GridLayoutManager

  /**
   * Tab whose list and page control the helpers read; 0 is the first tab, which never falls back
   * to recommendations.
   */
  private var currentTabId: Int = 0
  /**
   * Position in the tag adapter; a click on this same position is ignored.
   */
  private var selectedTabIndex = 0
  /**
   * 0 until a page or recommendation batch with items has arrived, 1 afterwards. It is sent with
   * the tab show event and reset to 0 whenever the current list is empty.
   */
  private var loadState = 0
  private lateinit var pagingManager: PagingManager

  private var currentRoom: RoomBean? = null

  /**
   * requestRoomVideos runs on every fallback, so this keeps the recommendation observer from being
   * registered more than once.
   */
  private var recommendObserverAdded = false
  /**
   * Tab that issued the pending recommendation request; results arriving after a tab switch are
   * dropped.
   */
  private var recommendRequestTabId: Int? = null
  /**
   * Value videoListData held before the request, so a redelivered old value is not taken as the
   * new answer.
   */
  private var staleRecommendVideos: LiveVideoListView? = null

  /**
   * Sends the show event each time the fragment becomes visible, carrying the current tab and
   * loadState.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (userVisibleHint) {
      VideoReporter.reportRoomVideoTabListShow(
        UserMgr.getInstance().getUdbUserId(),
        LivingRoomManager.getInstance().getPendingCount(),
        currentTabId,
        loadState
      )
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(): LivingVideoFragment {
      return LivingVideoFragment()
    }
  }

  /**
   * Builds the tag strip and the video grid and wires paging. Paging starts at page 1 and
   * preloading is off. When activity is null the view models stay null, and later uses go through
   * safe calls.
   */
  override fun initViews() {
    activity?.let {
      roomInfoViewModel =
        ViewModelProviders.of(it).get(NiMoLivingRoomInfoViewModel::class.java)
      videoViewModel = ViewModelProviders.of(this).get(LivingVideoViewModel::class.java)
    }
    // tags
    tagAdapter = LivingVideoTagAdapter().also {
      rvTag.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      rvTag.adapter = it
    }

    // videos
    videoAdapter = VideoAdapter(
      com.dallevex.nimo.R.layout.layout_video_card_common_item,
      "room_video_tab"
    ).also {
      it.videoList = ArrayList()
      DemandVideoInfoBean().businessType = 0
    }
    rvVideos.addItemDecoration(object : BaseSpacingItemDecoration() {
      override fun bottomSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp8)

      override fun innerSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp12)

      override fun outerSpacing(): Int =
        ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp3_half)
    })
    gridLayoutManager = GridLayoutManager(requireContext(), 2)
    rvVideos.setLayoutManager(gridLayoutManager)
    rvVideos.setRecycleViewAdapter(videoAdapter)
    rvVideos.setItemAnimator(null)
    rvVideos.setRefreshEnabled(true)
    rvVideos.setLoadMoreEnabled(true)
    pagingManager = PagingManager(rvVideos).apply {
      setOnPageLoadingListener(this@LivingVideoFragment)
      setStartPage(1)
      preLoadEnabled = false
    }
  }

  override fun initData() {
    currentRoom = LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean?
    rvVideos.setRefreshing(true)
  }

  /**
   * Page 1 always resets to the first tab. For any other page number only "not 1" matters. On a
   * non-first tab the index becomes one past the tab's stored pageIndex. On the first tab it stays
   * 1.
   */
  override fun loadPage(page: Int, pageSize: Int) {
    val pageIndex: Int
    if (page == 1) {
      currentTabId = 0
      pageIndex = 1
    } else {
      if (!isFirstTab) {
        pageIndex = getCurrentPage().pageIndex + 1
      } else {
        pageIndex = 1
      }
    }

    // Example: tab 5 with pageIndex 2 and pageCount 2 gives index 3, which is greater than 2.
    // Unless the tab is already loaded, recommendations are requested instead of a page.
    if (!isFirstTab && (pageIndex > getCurrentPage().pageCount) && !isEndReached()) {
      requestRoomVideos()
    } else {
      videoViewModel?.loadVideoPage(
        LivingRoomManager.getInstance().anchorId,
        LivingRoomManager.getInstance().sessionId,
        currentTabId,
        pageIndex
      )
    }
  }

  override fun initView() {
    // Reloads from page 1 only when the anchor differs from the remembered room. While currentRoom
    // is null, every emission reloads.
    addDisposable(LivingRoomManager.getInstance().roomProperty.observeOn(AndroidSchedulers.mainThread()).subscribe { roomProp ->
      currentRoom?.let {
        if (it.anchorId == roomProp.anchorId) {
          return@subscribe
        }
      }
      currentRoom = roomProp
      loadPage(1, 20)
    })
    // Only a response with at least one entry is applied; in every case refreshLoadState runs
    // afterwards to settle paging.
    videoViewModel?.tabListData?.observe(this, Observer<VideoTabListRsp> {
      if (it?.recommendVideoListList == null || it.recommendVideoListList.size <= 0) {
      } else {
        // On the first tab the response's list also serves as the tab list. The strip and the view
        // model's tabs are rebuilt, and tab 0 is selected.
        if (isFirstTab) {
          tagAdapter?.setItems(ArrayList<VideoTabBean>().apply {
            addAll(it.recommendVideoListList)
          })
          tagAdapter?.notifyDataSetChanged()

          videoViewModel?.updateTabs(it)
          selectTab(0)
        }
        (it.recommendVideoListList[0].pageControlView ?: PageControlView()).apply {
          getCurrentPage().pageIndex = pageIndex
          LogUtil.d(this@LivingVideoFragment::class.java.simpleName,
            "page: " + getCurrentPage().pageIndex + " from  jdoe."
          )
        }
        updateVideoList(it.recommendVideoListList[0].liveVideoViewList)
        loadState = 1
        if (userVisibleHint) {
          VideoReporter.reportRoomVideoTabListShow(
            UserMgr.getInstance().getUdbUserId(),
            LivingRoomManager.getInstance().getPendingCount(),
            currentTabId,
            loadState
          )
        }
      }
      refreshLoadState()
    })
    // Ignored while a page is loading or on the selected tab. After a switch, the grid shows the
    // new tab's stored list from the top, and refreshLoadState decides whether more must be
    // loaded.
    tagAdapter?.setOnItemClickListener { v, i ->
      if (!pagingManager.isLoading && i != selectedTabIndex) {
        v.isSelected = !v.isSelected
        selectTab(i)
        tagAdapter?.notifyDataSetChanged()
        // scroll to top
        rvVideos.scrollToPosition(0)
        videoAdapter?.notifyDataSetChanged()
        refreshLoadState()
      }
    }
  }

  /**
   * Sends the recommendation request with the ids of the last six videos shown. On first use it
   * also registers one observer. That observer accepts a value only when it is new, belongs to the
   * current tab, and the tab is not yet loaded.
   */
  private fun requestRoomVideos() {
    recommendRequestTabId = currentTabId
    staleRecommendVideos = roomInfoViewModel?.videoListData?.value
    roomInfoViewModel?.loadLiveVideoList(
      LivingRoomManager.getInstance().anchorId,
      LivingRoomManager.getInstance().sessionId.toInt(),
      getRecentVideoIds()
    )
    // The request above is sent on every call; only the observer registration is skipped.
    if (recommendObserverAdded) {
      return
    }
    recommendObserverAdded = true
    roomInfoViewModel?.videoListData?.observe(this, Observer<LiveVideoListView> { t ->
      if (t === staleRecommendVideos || recommendRequestTabId != currentTabId || isEndReached()) {
        return@Observer
      }
      // With the request tab cleared, any later delivery not preceded by a new request fails the
      // tab check and is dropped.
      recommendRequestTabId = null
      // Marking the tab loaded makes isEndReached true, which stops the loadPage chain in
      // refreshLoadState.
      videoViewModel?.markTabLoaded(currentTabId)
      val results = ArrayList<DemandVideoInfoBean>()
      LogUtil.d(this::class.java.simpleName, "addRecommendVideo from  jdoe.")
      if (t?.liveVideoViewList != null && t.liveVideoViewList.size > 0) {
        for (obj in t.liveVideoViewList) {
          DemandVideoInfoBean().apply {
            videoUrl = obj.videoUrl
            resourceId = obj.resourceId
            title = obj.title
            businessType = obj.businessType
            roomId = obj.roomId
            anchorId = obj.anchorId
            dotType = obj.dotType
            authorId = obj.authorId
            showScreenshots = obj.showScreenshots
            authorAvatarUrl = obj.authorAvatarUrl
            playDuration = obj.playDuration
            playNum = obj.playNum
            createdTime = obj.createdTime.toString()
            author = obj.author
            setsVid(obj.id)
            tagList = obj.tagList
            tabId = obj.tabId
            activityId = obj.activityId
            activityType = obj.activityType
            scheduleId = obj.scheduleId
            teamId = obj.teamId
            // Every converted recommendation gets viewType 1.
            viewType = 1
            auditSpotState = obj.auditSpotState
            source = obj.source
          }.let {
            results.add(it)
          }
          // Set only when at least one item came back.
          loadState = 1
        }
      }
      appendRecommendVideos(results)
    })
  }

  /**
   * For page index 1, replaces the contents of the tab's list rather than the list object. Later
   * pages are appended through the adapter.
   */
  private fun updateVideoList(currentList: List<DemandVideoInfoBean?>) {
    if (getCurrentPage().pageIndex == 1) {
      // The copy is taken before clearing, so the items survive even if currentList is the tab's
      // own list.
      val temp = ArrayList<DemandVideoInfoBean>()
      temp.addAll(currentList as List<DemandVideoInfoBean>)
      getCurrentVideos().clear()
      getCurrentVideos().addAll(temp)
      videoAdapter?.notifyDataSetChanged()
    } else {
      videoAdapter?.addVideos(currentList as List<DemandVideoInfoBean>)
      LogUtil.d(this::class.java.simpleName, "LoadMore from  jdoe.")
    }
  }

  /**
   * An empty tab other than the first that is not yet loaded triggers another loadPage. Any page other than 1 goes to
   * the next page or to recommendations, so this can chain until data arrives or the tab is marked
   * loaded.
   */
  private fun refreshLoadState() {
    val currentSize = getCurrentVideos().size
    if (currentSize == 0) {
      loadState = 0
      if (!isEndReached() && !isFirstTab) {
        // The arguments only need to differ from page 1, which loadPage treats as a reset to the
        // first tab.
        loadPage(10, 10)
      } else {
        // With an empty list, this adds the single end marker item. Paging is then reported
        // complete as the last page.
        appendRecommendVideos(ArrayList())
        pagingManager.pageLoadResult.onLoadComplete(true)
      }
    } else {
      // Example: pageIndex 3 with pageCount 3 counts as last. On a non-first tab not yet loaded,
      // completion is re-reported as not last, and loadPage goes on to recommendations.
      val isLast = getCurrentPage().pageIndex >= getCurrentPage().pageCount
      pagingManager.pageLoadResult.onLoadComplete(isLast)
      if (isLast && !isEndReached() && !isFirstTab) {
        pagingManager.pageLoadResult.onLoadComplete(false)
        loadPage(10, 10)
      }
    }
  }

  /**
   * Marks only the chosen tag as selected, skipping the mark when the index is beyond the items.
   * It then points the adapter at that tab's list. A null view model gives tab id 0.
   */
  private fun selectTab(tabIndex: Int) {
    tagAdapter?.run {
      this.items?.forEach { item ->
        (item as VideoTabBean).isSelected = false
      }
      if (tabIndex < items.size) {
        (items[tabIndex] as (VideoTabBean)).isSelected = true
      }
    }
    selectedTabIndex = tabIndex
    currentTabId = videoViewModel?.getTabIdAt(tabIndex) ?: 0
    videoAdapter?.videoType = currentTabId
    videoAdapter?.videoList = getCurrentVideos()
  }

  /**
   * Adds marker items, told apart by businessType, around recommended videos. No current items and
   * no additions give one end marker. With additions, a header marker is added only if the list
   * was empty, then a hint marker and the videos, and paging completes as last. Example: 4 videos
   * on an empty tab give 6 items.
   */
  private fun appendRecommendVideos(addVideos: ArrayList<DemandVideoInfoBean>) {
    val isEmptyListBeforeAdded = getCurrentVideos().size == 0
    val reachEnd = isEmptyListBeforeAdded && addVideos.size == 0
    val recommendVideoHelperView = DemandVideoInfoBean()
    if (reachEnd) {
      recommendVideoHelperView.businessType = 536870913
      getCurrentVideos().add(recommendVideoHelperView)
    } else if (addVideos.size > 0) {
      val recommendLoadingHintView = DemandVideoInfoBean()
      recommendLoadingHintView.businessType = 536870911
      recommendVideoHelperView.businessType = 536870912
      if (isEmptyListBeforeAdded) {
        getCurrentVideos().add(recommendVideoHelperView)
      }
      getCurrentVideos().add(recommendLoadingHintView)
      getCurrentVideos().addAll(addVideos)
      pagingManager.pageLoadResult.onLoadComplete(true)
    }
  }

  /**
   * Collects the ids of up to six videos, from the end of the list backwards. Example: with 10
   * videos, positions 9 down to 4 are read. If an exception occurs, the ids gathered so far are
   * returned.
   */
  private fun getRecentVideoIds(): ArrayList<Long> {
    val recentVideoIds = ArrayList<Long>()
    val recentCount = 6
    try {
      var k = getCurrentVideos().size - 1
      var i = 0
      while (k >= 0 && i < recentCount) {
        val id = getCurrentVideos()[k].id
        recentVideoIds.add(id.toLong())
        i++
        k--
      }
    } catch (e: Throwable) {
    }
    return recentVideoIds
  }

  /**
   * Returns a new empty list when the view model is null.
   */
  private fun getCurrentVideos(): ArrayList<DemandVideoInfoBean> = videoViewModel?.getTabList(
    currentTabId
  ) ?: ArrayList()

  private fun getCurrentPage(): PageControlView = videoViewModel?.getPageControl(currentTabId)
    ?: PageControlView()

  private val isFirstTab get() = currentTabId == 0
  /**
   * True once the tab was marked loaded; such a tab no longer falls back to recommendations.
   */
  private fun isEndReached(): Boolean = videoViewModel?.isTabLoaded(currentTabId) ?: false

  override fun getLayoutId(): Int = R.layout.fragment_living_video
}
