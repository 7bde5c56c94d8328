/*
 * Shows a community feed: a horizontal row of category tags above a sectioned list with an entry
 * block, an optional recommended-video strip, a sort header and the post cards. loadData asks
 * CommunityViewModel for the tab config and hot videos. The tab-config observer adds an "All" tag,
 * picks a category and calls onRefresh, and the post-list observer then replaces or appends posts.
 * Card clicks open pages or send like and follow requests, whose results return through LiveData
 * observers, while event-bus handlers patch single items or flag a language change. Paging state
 * lives in curPage, needResetPage, backToFirstPage and sortType, and the selected game id lives in
 * the companion object.
 */
package com.dallevex.nimo.room_list.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.app_main.reporter.CommunityReporter
import com.dallevex.nimo.app_main.viewmodel.HomeMainViewModel
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.common.utils.checkLoginThenRun
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.base.adapter.HostAdapter
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.OnSimpleLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.event.CommunityClickFollowEvent
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.ResourceLanguageChangeEvent
import com.dallevex.nimo.homepage.ui.adapter.CommunityPostHeaderAdapter
import com.dallevex.nimo.homepage.ui.adapter.CommunityPostListAdapter
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.view.IClickListener
import com.dallevex.nimo.livingroom.viewmodel.CommunityViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.room_list.R
import com.dallevex.nimo.room_list.ui.adapter.CommunityEntryAdapter
import com.dallevex.nimo.room_list.ui.adapter.CommunityTagAdapter
import com.dallevex.nimo.room_list.ui.adapter.RecommendVideoHorizontalAdapter
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.VideoReporter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.CommunityCategory
import com.calnorel.wup.nimo_buss.CommunityEntranceConfig
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.utils.Constant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own refresh and load-more listener for rvContent, so pull-to-refresh calls onRefresh
 * and reaching the list end calls onLoadMore.
 */
class CommunityFragment : BaseViewPagerFragment(), OnRefreshListener, OnSimpleLoadMoreListener {

    /**
     * Button for creating a new post, shown only when the community-post A/B switch is on.
     */
    @BindView(R.id.post_img)
    lateinit var postImg: ImageView

    /**
     * Main scrolling list; its footer view is cast to CommonLoaderMoreView in initViews and drives
     * the load-more status.
     */
    @BindView(R.id.rv_content)
    lateinit var rvContent: SnapPlayRecyclerView

    /**
     * Horizontal strip of category tags; tapping one switches the feed's game id.
     */
    @BindView(R.id.rv_tag)
    lateinit var rvTag: RecyclerView

    /**
     * Holds the categories from the tab config, with the added "All" entry at index 0.
     */
    private val tagAdapter = CommunityTagAdapter(arrayListOf())
    /**
     * Combines the section adapters into one list, where positions follow the order of addSection
     * calls.
     */
    private val hostAdapter = HostAdapter()
    private val entryAdapter = CommunityEntryAdapter()
    private val postListAdapter: CommunityPostListAdapter = CommunityPostListAdapter(3)
    private val postHeaderAdapter = CommunityPostHeaderAdapter()
    /**
     * Added to hostAdapter only while the "All" category is selected; isRecommendSectionAdded
     * tracks whether it is currently in.
     */
    private val recommendVideoAdapter = RecommendVideoHorizontalAdapter()
    /**
     * A list of lists because recommendVideoAdapter.bindVideoList takes rows; the hot-video
     * observer always supplies exactly one row.
     */
    private var videoLists: List<List<LiveVideoView>> = mutableListOf()

    /**
     * Scoped to this fragment, so its LiveData lives as long as the fragment.
     */
    private var communityViewModel: CommunityViewModel? = null

    /**
     * Scoped to the activity, so mPostGameId and mLastPostId can be written by other screens of
     * the same activity and read here.
     */
    private var homeMainViewModel: HomeMainViewModel? = null

    /**
     * Set from the size of the last page: true when fewer than 20 posts came back. With sort type
     * 1, onRefresh uses it to choose page 1 or the next page.
     */
    private var backToFirstPage = true //是否回到第一页
    /**
     * True while a refresh is in flight, so the next response replaces the list rather than
     * appending; onLoadMore clears it.
     */
    private var needResetPage = true

    private lateinit var loadMoreView: CommonLoaderMoreView

    /**
     * Sort order chosen in the header; 1 is the default and is the only value under which
     * onRefresh can advance past page 1.
     */
    private var sortType: Int = 1
    /**
     * Page number sent with the next request; starts at 1 and is reset by selectCategory.
     */
    private var curPage: Int = 1
    /**
     * Adapter position of the last card clicked, used later when a post event refreshes a card.
     */
    private var clickedPosition: Int = 0

    private lateinit var clickListener: IClickListener

    /**
     * Prevents adding or removing the recommend section twice when selectCategory runs repeatedly
     * for the same kind of tab.
     */
    private var isRecommendSectionAdded = false
    /**
     * Set by the language-change event and consumed in onVisible2, so the reload waits until the
     * fragment is shown.
     */
    private var languageChanged = false

    /**
     * Remembers which card started a follow request, so the follow result can be written back to
     * that card's position.
     */
    private var pendingFollowEvent: CommunityClickFollowEvent? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_community
    }

    /**
     * The first margin is the status bar height plus the dp48 dimension, and the second is the
     * dp54 dimension.
     */
    override fun initViews() {
        setMargins(
            StatusBarUtil.getStatusBarHeight(context) + ResourceUtils.getDimension(
                context,
                com.dallevex.nimo.R.dimen.dp48
            ).toInt(),
            ResourceUtils.getDimension(context, com.dallevex.nimo.R.dimen.dp54).toInt()
        )
        // The view models must exist before initListeners subscribes to them and before loadData
        // calls them.
        communityViewModel = ViewModelProviders.of(this).get(CommunityViewModel::class.java)
        homeMainViewModel = ViewModelProviders.of(requireActivity()).get(HomeMainViewModel::class.java)
        // The cast assumes the list's footer is a CommonLoaderMoreView; any other footer type
        // would throw here.
        loadMoreView = rvContent.loadMoreFooterView as CommonLoaderMoreView
        rvTag.adapter = tagAdapter
        rvTag.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        rvContent.setRecycleViewAdapter(hostAdapter)
        rvContent.layoutManager = LinearLayoutManager(requireContext())
        rvContent.setOnRefreshListener(this)
        rvContent.setOnLoadMoreListener(this)
        // With no item animator, refreshItem calls on single cards redraw them without change
        // animations.
        rvContent.itemAnimator = null

        // 核心：按顺序添加 Section，推荐视频在 selectCategory 中动态插入到 Position 1
        hostAdapter.run {
            // Position 0: Entry
            addSection(entryAdapter)
            // 瀑布流标题
            addSection(postHeaderAdapter)
            // 瀑布流列表
            addSection(postListAdapter)
        }

        // 给列表传入 Context
        postListAdapter.context = requireContext()

        // The post button starts hidden and is revealed only when the switch is on; its show
        // report is sent at that moment.
        if (ABTestManager.getInstance().enableCommunityPost) {
            postImg.visibility = View.VISIBLE
            CommunityReporter.instance.reportPostShow()
        }
    }

    /**
     * Both requests answer through LiveData observed in initListeners; the tab config result
     * triggers the first post-list refresh.
     */
    override fun loadData() {
        communityViewModel?.getCommunityTabConfig()
        communityViewModel?.getAppHomeHotVideo()
        rvContent.hideEmptyView()
    }

    override fun initListeners() {
        // 排序切换
        postHeaderAdapter.setTabClickListener { type: Int ->
            sortType = type
            // Reports the chosen sort and then reloads from the top, so the list never mixes posts
            // from two sort orders.
            PersonalDataReport.reportSortType(sortType)
            scrollToTopAndRefresh()
        }

        // Rebuilds videoLists as a one-row list holding the latest hot videos, and hides the strip
        // title when that row is null or empty.
        communityViewModel?.appHomeHotVideoLiveData?.observe(this, Observer {
            if (it != null) {
                videoLists = mutableListOf()
                videoLists = videoLists.toMutableList().apply {
                    add(it.liveVideoViewList)
                }
                recommendVideoAdapter.bindVideoList(videoLists)
                recommendVideoAdapter.setTitleVisible(!(it.liveVideoViewList == null || it.liveVideoViewList.isEmpty()))
            }
        })

        // Each callback records clickedPosition before delegating and catches exceptions, so a bad
        // feed item only prints a stack trace.
        clickListener = object : IClickListener {
            // Despite the callback name, this path runs the like/unlike toggle.
            override fun onFeedClick(vo: InformationFeedVo, position: Int, dynamicType: Int) {
                try {
                    clickedPosition = position
                    onLikeClick(vo, position, dynamicType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens the post detail page and reports the card click.
            override fun onFeedActionClick(vo: InformationFeedVo, position: Int, dynamicType: Int, businessType: Int) {
                try {
                    clickedPosition = position
                    onPostClick(vo, position, dynamicType, businessType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens the video player for the card's video content.
            override fun onFeedSubActionClick(vo: InformationFeedVo, position: Int, dynamicType: Int, businessType: Int, tag: Int) {
                try {
                    clickedPosition = position
                    openDemandPlayer(vo, position, dynamicType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Opens the image album at the tapped picture, then reports the picture click.
            override fun onFeedTagsClick(vo: InformationFeedVo, imageList: ArrayList<String>, position: Int) {
                try {
                    val bundle = Bundle()
                    bundle.putStringArrayList("picture_list", imageList)
                    bundle.putBoolean("is_uri", false)
                    bundle.putInt("nowPosition", position)
                    PageFly.start(
                        context,
                        "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity",
                        bundle
                    )
                    // gid stays 0 when authorId is not a number, so the report is still sent.
                    var gid: Long = 0
                    val contentId = vo.contentId
                    val resourceId = vo.postSource
                    // An empty hashtag name is reported when the post has no hashtag object.
                    val hashTagName = if (vo.hashTagVo != null) vo.hashTagVo.hashTagName else ""
                    try {
                        gid = vo.authorId.toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // The position is reported 1-based; for example, the third image, at position
                    // 2, is reported as 3.
                    PersonalDataReport.reportPictureClick(
                        "usr/click/picture/post_card",
                        gid,
                        contentId,
                        "2",
                        AppProvider.getInstance().getCountryCode(),
                        position + 1,
                        BasePersonalDynamicAdapter.getPageFrom(3),
                        resourceId,
                        hashTagName,
                        vo.tagIdList,
                        ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The businessType value is forwarded as openLivingRoom's second argument.
            override fun onFeedItemLongClick(vo: InformationFeedVo?, position: Int, dynamicType: Int, businessType: Int) {
                openLivingRoom(vo, businessType)
            }
        }
        // Cards call back into clickListener, so it must be built before this assignment.
        postListAdapter.setClickListener(clickListener)

        // 1. Tag 点击 -> 切换分类
        tagAdapter.setOnItemClickListener { _, position ->
            selectCategory(position)
            // The entry section shows data from the newly selected category.
            updateEntrySection(position)
            scrollToTopAndRefresh()
        }

        // Like/unlike results: on success the card's like state is patched in the data manager,
        // and a report is sent either way.
        communityViewModel?.getCommunityPostLikeOrFavorCancelLv()?.observe(this, Observer {
            it?.let { rsp ->
                runCatching {
                    if (!rsp.isFail) {
                        postListAdapter.getDataManager().updateLikeState(rsp.getContentId(), rsp.isPost, rsp.isLike)
                    }
                    val job = if (rsp.isLike) "like" else "cancel"
                    // A failure overrides the action, so the reported job is "fail", otherwise
                    // "like" or "cancel".
                    val jobType = if (rsp.isFail) "fail" else job
                    postListAdapter.shareVideo("usr/click/like/post_card", rsp.getData(), jobType, rsp.getDynamicType(), BasePersonalDynamicAdapter.getPageFrom(3))
                }
            }
        })
        //关注
        communityViewModel?.getFollowTagLv()?.observe(this, Observer {
            // Only successful follow results change the card; the position comes from
            // pendingFollowEvent and is checked against the current list size, because the list
            // may have been refreshed since the click.
            it?.let { rsp ->
                if (rsp.isSuccess) {
                    val models = postListAdapter.getDataManager().getDataList()
                    pendingFollowEvent?.also {
                        if (!models.isNullOrEmpty() && it.position < models.size) {
                            val dataItem = models[it.position]
                            val feedVo = dataItem?.informationFeedVo
                            feedVo?.follow = rsp.relationShip
                            postListAdapter.refreshItem(it.position)
                        }
                    }
                }
            }
        })

        // Post-list results: loading and footer spinners are cleared before the null checks, so
        // they stop even when no data arrives.
        communityViewModel?.getCommunityPostListLv()?.observe(this, Observer {
            rvContent.hideLoading()
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE)
            if (it == null) {
                return@Observer
            }
            // A response whose list is null is dropped without touching the current posts.
            val list = it.list ?: return@Observer
            runCatching {
                // Copies into a new mutable list so sortPosts can remove entries without changing
                // the response object.
                val temp = arrayListOf<InformationFeedVo>().also { arr -> arr.addAll(list) }
                val lastPostId = it.postId
                // Duplicates of the first post are removed only when the response carries a
                // non-empty postId.
                if (!lastPostId.isNullOrEmpty()) {
                    LogUtil.e("CommunityFragment", "CommunityFragment : initListenerKt sort $lastPostId")
                    sortPosts(temp)
                }
                // For example, a page of 12 posts sets backToFirstPage to true, while a full page
                // of 20 sets it to false.
                backToFirstPage = temp.size < 20
                LogUtil.e("CommunityFragment", "CommunityFragment : initListenerKt length: ${temp.size}, language: ${RegionProvider.getLanguage()}, backToFirstPage: $backToFirstPage")
                // A refresh response or page 1 replaces all posts and redraws the sort header. Any
                // other page is appended, and an empty page switches the footer to its tips state
                // and stops further load-more calls.
                if (curPage == 1 || needResetPage) {
                    needResetPage = false
                    postHeaderAdapter.setHeaderData(sortType)
                    postListAdapter.replacePosts(temp)
                } else {
                    postListAdapter.appendPosts(temp)
                    if (list.isEmpty()) {
                        loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS)
                        rvContent.setLoadMoreEnabled(false)
                    }
                }
            }
        })

        // Tab config results: a synthetic "All" category, built with 0 and an empty entrance list,
        // is inserted at index 0 before the tags are shown.
        communityViewModel?.getCommunityTabConfigLv()?.observe(this, Observer {
            rvContent.hideLoading()
            if (it == null) {
                return@Observer
            }
            runCatching {
                it.communityCategoryList.add(
                        0, CommunityCategory(0, "All", arrayListOf<CommunityEntranceConfig>())
                )
                tagAdapter.items = (it.communityCategoryList)
                var index = 0
                // When another screen stored a game id in mPostGameId, the tag with that gameId is
                // preselected; indexOfFirst gives -1 when none matches, which falls back to 0.
                if (homeMainViewModel?.mPostGameId != -1) {
                    index = it.communityCategoryList.indexOfFirst {
                        it.gameId == homeMainViewModel?.mPostGameId
                    }
                }
                if (index == -1) {
                    index = 0
                }
                // Selecting the category sets currentGameId, which onRefresh needs before it will
                // send any request.
                selectCategory(index)
                updateEntrySection(index)
                onRefresh()
            }
        })

        // Login is checked first; the post page is opened for a result with request code 2035, and
        // its page-show and click events are reported.
        postImg.setDebounceClickListener {
            checkLoginThenRun(requireActivity()) {
                val bundle = Bundle().also { it.putInt("from", 1) }
                PageFly.openForResult(this@CommunityFragment,
                        "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity",
                        bundle,
                        2035)
                PersonalDataReport.reportPageShow("sys/pageshow/newpost",
                        UserMgr.getInstance().getUserId(),
                        UserMgr.getInstance().getUserName(),
                        "discover_comunities")
                CommunityReporter.instance.reportPostClick()
            }
        }
    }

    /**
     * 切换分类逻辑 (动态控制推荐视频)
     */
    private fun selectCategory(position: Int) {
        // Category switch: stores the index in the companion object, sets the game id, resets
        // curPage to 1 and redraws the tags so the selection mark moves.
        if (tagAdapter.items.size < position) return
        lastCategoryIndex = position
        val category = tagAdapter.items[position]

        val newGameId = category.gameId
        currentGameId = newGameId
        curPage = 1

        tagAdapter.notifyDataSetChanged()

        CommunityReporter.instance.reportTabClick(category.gameId, position)
        // 控制推荐视频 Section 的显示
        if (currentGameId == 0 && !isRecommendSectionAdded) {
            // 选中 "All" 且当前未添加：添加推荐视频
            hostAdapter.addSection(1, recommendVideoAdapter)
            // Inserting at section index 1 places the recommended videos between the entry section
            // and the post header; the index is rebuilt after each add or remove so positions map
            // to the right section.
            hostAdapter.rebuildIndex()
            isRecommendSectionAdded = true
            VideoReporter.instance.videoPageHashtag("all", "discover")
        } else if (currentGameId != 0 && isRecommendSectionAdded) {
            // 选中其他 Tab 且当前已添加：移除推荐视频
            hostAdapter.removeSection(recommendVideoAdapter)
            // Leaving "All" removes the strip and rebuilds the index; switching between two
            // non-All tags changes nothing here.
            hostAdapter.rebuildIndex()
            isRecommendSectionAdded = false
        }
    }

    /**
     * 滚动列表到顶部。
     */
    private fun scrollToTopAndRefresh() {
        // Scrolls only when the list has items, then clears the empty view and refreshes. Because
        // onRefresh runs after selectCategory, a tag tap with sort type 1 and backToFirstPage
        // false turns curPage 1 into 2.
        if (hostAdapter.getTotalCount() > 0) {
            rvContent.moveToPosition(0)
        }
        rvContent.hideEmptyView()
        onRefresh()
    }

    /**
     * 语言变更后重新加载。
     */
    override fun onVisible2() {
        // Runs the deferred reload only once per language change; the flag is cleared after the
        // tags and posts are requested again.
        if (languageChanged) {
            // 1. 重新加载分类 Tab
            communityViewModel?.getCommunityTabConfig()
            // 2. 滚动到顶
            scrollToTopAndRefresh()
            languageChanged = false
        }
    }

    /**
     * Only event type 4000 marks the language as changed; other types and null events are ignored.
     */
    @Subscribe
    fun onResourceLanguageChange(languageChangeEvent: ResourceLanguageChangeEvent?) {
        if (languageChangeEvent != null) {
            when (languageChangeEvent.getType()) {
                4000 -> {
                    languageChanged = true
                }
            }
        }
    }

    /**
     * 更新 Entry Section 的数据
     */
    private fun updateEntrySection(position: Int) {
        // Gives the entry section the category at the given position.
        if (tagAdapter.items.size < position) return
        val category = tagAdapter.items[position]
        entryAdapter.setHeaderData(category)
    }

    /**
     * Load-more is ignored before any category is selected (game id -1) and while a page is
     * already loading, which stops duplicate requests for the same page. curPage is raised before
     * the request, and an empty postId is sent.
     */
    override fun onLoadMore() {
        needResetPage = false
        if (currentGameId == -1) {
            return
        }
        if (loadMoreView.getStatus() == CommonLoaderMoreView.Status.LOADING) {
            return
        }
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING)
        curPage += 1
        communityViewModel?.getCommunityPostList(currentGameId, "", sortType, curPage)
    }

    /**
     * Chooses the page: other sort types always restart at 1. With sort type 1, a short last page
     * (backToFirstPage) restarts at 1, otherwise the next page is fetched. For example, curPage 1
     * after a full page of 20 becomes 2, and the response then replaces the list because
     * needResetPage is true.
     */
    override fun onRefresh() {
        if (currentGameId == -1) {
            return
        }
        if (sortType == 1) {
            if (backToFirstPage) { // 上一次拉取不足 20 条时回到第一页
                curPage = 1
            } else {
                curPage += 1
            }
        } else {
            curPage = 1
        }
        needResetPage = true
        // A post id left in mLastPostId is used once and cleared, so later refreshes send an empty
        // id.
        var postId = ""
        if (!TextUtils.isEmpty(homeMainViewModel?.mLastPostId)) {
            postId = homeMainViewModel?.mLastPostId?:""
            homeMainViewModel?.mLastPostId = ""
        }
        LogUtil.e("CommunityFragment", "CommunityFragment : onRefresh postId : $postId， mSortType: $sortType, mCurPage: $curPage")
        communityViewModel?.getCommunityPostList(currentGameId, postId, sortType, curPage)
        // Re-enables load-more that an earlier empty page may have turned off.
        rvContent.setLoadMoreEnabled(true) // 重新允许上拉加载
    }

    /**
     * Removes every later item whose contentId equals the first item's, keeping the first. For
     * example, ids [a, b, a, c] become [a, b, c]. Nothing is removed when the first contentId is
     * null or empty.
     */
    private fun sortPosts(list: MutableList<InformationFeedVo>?) {
        try {
            if (list == null) {
                return
            }
            if (list.size > 0) {
                val firstContentId = list[0].contentId ?:""
                val iterator = list.iterator()
                if (iterator.hasNext() && !TextUtils.isEmpty(firstContentId)) { //去重
                    // Skips the first element so it is kept while the rest are compared with it.
                    iterator.next()
                    LogUtil.e("CommunityFragment", "CommunityFragment : sortList first $firstContentId")
                    while (iterator.hasNext()) {
                        if (iterator.next().contentId == firstContentId) {
                            LogUtil.e("CommunityFragment", "CommunityFragment : sortList remove $firstContentId")
                            iterator.remove()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace();
        }
    }

    /**
     * 处理事件。
     * @param type 事件
     */
    override fun onEventCenter(type: EventCenter<*>?) {
        // Events are ignored once the fragment is detached, because the handlers below need
        // requireActivity().
        val updateType: Int? = type?.getEventCode()
        if (!isAdded) {
            return
        }
        when (updateType) {
            // Follow click (code 3012): after login, a card already followed (follow == 1) asks
            // for confirmation before unfollowing, otherwise the follow request is sent at once.
            // The event is stored first so the follow observer can find the card.
            3012 -> {
                checkLoginThenRun(requireActivity()) {
                    runCatching {
                        // The casts and toLong run inside runCatching, so a wrong event payload or
                        // a non-numeric authorId silently skips the action.
                        val content = type as CommunityClickFollowEvent
                        val vo = content.getData() as InformationFeedVo
                        val authorId = vo.authorId.toLong()
                        pendingFollowEvent = content
                        if (vo.follow == 1) {
                            showUnfollowDialog(authorId, vo.contentId)
                        } else {
                            communityViewModel?.followTag(authorId, 0L, vo.contentId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the living room for the post's author with nimoId as the room id, through the
     * floating-video helper's confirm step, then reports a "streaming" action; nothing happens
     * when vo or its authorId is null.
     */
    private fun openLivingRoom(vo: InformationFeedVo?, position: Int) {
        vo ?: return
        runCatching {
            if (vo.authorId != null) {
                val intent = Intent()
                intent.setClassName(activity!!, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                val bundle = Bundle()
                bundle.putString("from", "community_post")
                bundle.putLong("roomId", vo.nimoId)
                bundle.putLong("anchorId", vo.authorId.toLong())
                intent.putExtras(bundle)
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(activity, intent)
                postListAdapter.shareVideo(
                    "usr/click/like/post_card",
                    vo,
                    "streaming",
                    position,
                    BasePersonalDynamicAdapter.getPageFrom(3)
                )
            }
        }
    }

    /**
     * Toggles like: favor 0 sends a like, and favor 1 or any other value sends a cancel. The
     * result comes back through the like/cancel LiveData observed in initListeners.
     */
    private fun onLikeClick(vo: InformationFeedVo?, position: Int, type2: Int) {
        var islike = false
        checkLoginThenRun(requireActivity()) {
            if (vo != null) {
                try {
                    if (vo.favor == 0) {
                        islike = true
                    } else if (vo.favor == 1) {
                        islike = false
                    }
                    val contentId = vo.contentId
                    val postTypeList = vo.postTypeList
                    // A post counts as a moment when its type list has 3 but not 2; moments are
                    // keyed by the video's resourceId, and other posts by contentId.
                    val isMoment = (postTypeList.contains(3) && !postTypeList.contains(2))
                    if (islike) {
                        if (isMoment) {
                            communityViewModel?.likeOrCancelPersonalMoment(UserMgr.getInstance().getUserId(), vo.videoContentVo.resourceId, vo , type2)
                        } else {
                            communityViewModel?.likeOrCancelPersonalPost(UserMgr.getInstance().getUserId(), contentId, vo , type2)
                        }
                    } else {
                        if (isMoment) {
                            communityViewModel?.cancelPersonalMoment(UserMgr.getInstance().getUserId(), vo.videoContentVo.resourceId, vo , type2)
                        } else {
                            communityViewModel?.cancelPersonalPost(UserMgr.getInstance().getUserId(), contentId, vo , type2)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the post detail page first, then reports. A comment-click report is also sent when
     * type2 is 11, and businessType 101 is reported as "2", any other value as "1".
     */
    private fun onPostClick(vo: InformationFeedVo?, position: Int, type2: Int, businessType: Int) {
        vo ?: return
        try {
            clickedPosition = position;
            val contentId = vo.contentId
            openPostDetail(contentId)
            if (type2 == 11) {
                PersonalDataReport.reportCommentClick("usr/click/post/comment",
                        vo.authorId.toLong(),
                        vo.commentCount,
                        UserMgr.getInstance().getUserId())
            }
            var resourceId: String? = ""
            if (vo.videoContentVo != null) {
                resourceId = vo.videoContentVo.resourceId
            }
            // 上报时去掉 resourceId 开头的 "v-"/"V-"
            if (resourceId != null && resourceId.length > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                // For example, "v-8812" becomes "8812"; a bare "v-" is kept because its length is
                // not above 2.
                resourceId = resourceId.substring(2)
            }
            var hashtag = ""
            if (vo.hashTagVo != null && vo.hashTagVo.hashTagId != null) {
                hashtag = vo.hashTagVo.hashTagId
            }
            // gid stays 0 when authorId is null; a non-numeric authorId throws and is caught
            // below, so the click report is skipped.
            var gid: Long = 0
            if (vo.authorId != null) gid = vo.authorId.toLong()
            PersonalDataReport.reportPostCardClickWithPosition(
                    "usr/click/post_card",
                    gid,
                    vo.contentId,
                    if (businessType == 101) "2" else "1",
                    AppProvider.getInstance().getCountryCode(),
                    resourceId,
                    BasePersonalDynamicAdapter.getPageFrom(3),
                    vo.getPostSource(),
                    hashtag,
                    vo.tagIdList,
                    "",
                    position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the post has no video content; otherwise it starts the player with the
     * video's fields and reports the click with type "3".
     */
    private fun openDemandPlayer(vo: InformationFeedVo?, position: Int, type2: Int) {
        vo ?: return
        val videoContentVo = vo.videoContentVo
        videoContentVo?.also {
            val bundle = DemandPlayerActivity.createBundle(
                    it.videoUrl,
                    it.resourceId,
                    it.title,
                    it.businessType,
                    it.cdnFlag,
                    it.videoResolution,
                    it.roomId,
                    it.anchorId,
                    0,
                    "comunities_post",
                    position,
                    "",
                    "",
                    0,
                    0
            )
            // type2 is passed to the player as "positionId", and contentId links the playback back
            // to its post.
            bundle.putInt("positionId", type2);
            bundle.putString("contentId", vo.contentId)
            DemandPlayerActivity.start(context, bundle)
            // 上报个人页面动态卡片点击事件
            var dynamicVideoId = it.resourceId
            // 上报时去掉 resourceId 开头的 "v-"/"V-"
            if (!dynamicVideoId.isNullOrEmpty() && dynamicVideoId.length > 2 && (dynamicVideoId.startsWith("v-") || dynamicVideoId.startsWith("V-"))) {
                // Same prefix stripping as in onPostClick: "V-77" is reported as "77".
                dynamicVideoId = dynamicVideoId!!.substring(2)
            }
            var hashtag: String? = ""
            if (vo.hashTagVo != null) {
                hashtag = vo.hashTagVo.hashTagId
            }
            var gid: Long = 0
            if (vo.authorId != null) {
                gid = vo.authorId.toLong()
            }
            PersonalDataReport.reportPostCardClick(
                    "usr/click/post_card",
                    gid,
                    vo.getContentId(),
                    "3",
                    AppProvider.getInstance().getCountryCode(),
                    dynamicVideoId,
                    BasePersonalDynamicAdapter.getPageFrom(3),
                    vo.getPostSource(),
                    hashtag,
                    vo.tagIdList,
                    ""
            )
        }
    }

    /**
     * The detail page is a web page: the post link, content id and page-from value are joined, and
     * common parameters are appended before opening it in the in-app browser.
     */
    private fun openPostDetail(contentId: String) {
        val url = UrlUtil.appendCommonParams(Constant.POST_DETAIL_LINK + "/" + contentId + "?from=" + BasePersonalDynamicAdapter.getPageFrom(3))
        WebBrowserActivity.startPage(context, url, "")
    }

    /**
     * 显示取消关注的弹窗
     * @param authorId Long
     * @param contentId String？
     */
    private fun showUnfollowDialog(authorId: Long, contentId: String?) {
        // Cancel only closes the dialog; confirm sends the unfollow request and then closes it.
        CommonTextDialog(activity)
                .setCancelText(ResourceUtils.getString(com.dallevex.nimo.R.string.never_mind))
                .setConfirmText(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow))
                .setContentText(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow_dialog))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismissDialog()
                    }

                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        communityViewModel?.unFollowTag(authorId, contentId)
                        dialog.dismissDialog()
                    }
                }).showDialog()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because it updates adapter items directly; it returns early
     * when the activity is finishing, the fragment is detached or the event is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPersonalPostEvent(event: PersonalPostEvent?) {
        if (CommonViewUtil.isActivityFinishing(activity)) {
            return
        }
        if (!isAdded) {
            return
        }
        if (event == null) {
            return
        }
        try {
            when (event.getType()) {
                // Type 2 writes the event's data into the item at the event's position, and both
                // types redraw the card at clickedPosition.
                2 -> if (event.getPosition() >= 0 && event.getPosition() < postListAdapter.getDataManager().getDataCount()) {
                    postListAdapter.getDataManager().updateItem(
                        event.getPosition(),
                        event.getContentId(),
                        event.isLike(),
                        event.getLikeCount().toInt(),
                        event.getCommentCount().toInt()
                    )
                    postListAdapter.refreshItem(clickedPosition)
                }
                // Type 3 checks the event's position but writes into clickedPosition, the card
                // last opened from this screen.
                3 -> if (event.getPosition() >= 0 && event.getPosition() < postListAdapter.getDataManager().getDataCount()) {
                    postListAdapter.getDataManager().updateItem(
                        clickedPosition,
                        event.getContentId(),
                        event.isLike(),
                        event.getLikeCount().toInt(),
                        event.getCommentCount().toInt()
                    )
                    postListAdapter.refreshItem(clickedPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Companion state is shared by every instance and outlives a single fragment view, so the
     * selected tab and game id can be read from outside.
     */
    companion object {

        /**
         * Index of the last selected tag, written by selectCategory and settable from outside.
         */
        private var lastCategoryIndex: Int = 0

        /**
         * -1 until a category is selected; while it is -1, onRefresh and onLoadMore send no
         * requests.
         */
        private var currentGameId: Int = -1

        fun getLastCategoryIndex(): Int = lastCategoryIndex

        fun setLastCategoryIndex(value: Int) {
            lastCategoryIndex = value
        }

        fun getCurrentGameId(): Int = currentGameId
    }
}
