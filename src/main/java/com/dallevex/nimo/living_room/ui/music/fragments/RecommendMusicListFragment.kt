/*
 * Shows a paged list of recommended music in a pull-to-refresh recycler view, with a looping
 * loading animation shown until the first page arrives. The refresh and load-more callbacks ask
 * the view model for a page, passing a page number and the session id. A single observer on the
 * view model's music list uses the shared pageIndex to decide whether a page replaces or extends
 * the adapter's items. Event bus messages about the playing track or removed downloads are
 * forwarded to the adapter while the view exists.
 */
package com.dallevex.nimo.living_room.ui.music.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.music.RecommendMusicListViewModel
import com.dallevex.nimo.living_room.ui.music.adapter.RecommendMusicListAdapter
import com.dallevex.nimo.living_room.ui.music.event.EBMessage
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐音乐fragment
 */
class RecommendMusicListFragment : Fragment(), OnLoadMoreListener, OnRefreshListener {

    private lateinit var musicRecyclerView: SnapPlayRecyclerView
    private lateinit var recommendMusicAdapter: RecommendMusicListAdapter
    private lateinit var recommendMusicListViewModel: RecommendMusicListViewModel
    private lateinit var loadMoreView: CommonLoaderMoreView
    private lateinit var loadingContainer: RelativeLayout
    private lateinit var loadingView: LottieAnimationView

    /**
     * The page that the next observed list belongs to. It is 0 after a refresh and goes up by one
     * on each load more, and the observer reads it to choose between replacing and appending.
     */
    private var pageIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.recommend_music_list_layout, container, false)
    }

    /**
     * The event bus registration here is paired with the unregister in onDestroyView, so
     * subscriber methods run only between those two points.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.register(this)
        musicRecyclerView = view.findViewById(R.id.recommend_list)!!
        // The footer is cast to CommonLoaderMoreView; the observer and onLoadMore drive its
        // status.
        loadMoreView = musicRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        loadingContainer = view.findViewById(R.id.loading_layout)!!
        loadingView = view.findViewById(R.id.loading_lottie_view)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment rather than its view, and the adapter receives
        // the same instance.
        recommendMusicListViewModel = ViewModelProviders.of(this).get(RecommendMusicListViewModel::class.java)
        recommendMusicAdapter = RecommendMusicListAdapter(recommendMusicListViewModel)

        musicRecyclerView.layoutManager = LinearLayoutManager(context)
        musicRecyclerView.setRefreshEnabled(true)
        musicRecyclerView.setRefreshing(true)
        musicRecyclerView.setOnRefreshListener(this)
        musicRecyclerView.setOnLoadMoreListener(this)
        musicRecyclerView.setRecycleViewAdapter(recommendMusicAdapter)

        // The list stays hidden behind the animation until the first page reaches the observer,
        // which calls hideLoading.
        showLoading()

        // A recreated view starts again from the first page, which setRefreshing(true) requests.
        pageIndex = 0

        // Page 0 replaces the items and ends loading. Later pages only append. Load more is
        // enabled only when the first page has at least 20 items, so 19 items turns it off.
        // A later page with fewer than 20 items also turns it off.
        recommendMusicListViewModel.musicList.observe(viewLifecycleOwner, Observer { list ->
            if (pageIndex == 0) {
                musicRecyclerView.setRefreshing(false)
                hideLoading()
                recommendMusicAdapter.setItems(list)
                musicRecyclerView.setLoadMoreEnabled(list != null && list.size >= 20)
            } else {
                if (!list.isNullOrEmpty()) {
                    recommendMusicAdapter.appendItems(list)
                }
                if (list != null && list.size < 20) {
                    musicRecyclerView.setLoadMoreEnabled(false)
                }
            }
            // This runs for every page, so the footer leaves LOADING whether the page was appended
            // or ended paging.
            loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE)
        })

    }

    override fun onRefresh() {
        // Resetting to 0 makes the next observed list replace the adapter items instead of being
        // appended.
        pageIndex = 0
        recommendMusicListViewModel.loadRecommendMusicList(pageIndex, LivingRoomManager.getInstance().sessionId.toInt())
    }

    /**
     * These are required by the listener interfaces; position and scroll updates are ignored here.
     */
    override fun onPositionChanged(position: Int) {
    }

    override fun onScrollUpdate(firstVisibleItem: Int, visibleItemCount: Int, isVisibleRefresh: Boolean) {
    }

    override fun onLoadMore() {
        // The page number is raised before the request, so the observer sees a nonzero pageIndex
        // and appends. For example, the first load more after a refresh requests page 1.
        pageIndex += 1
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING)
        recommendMusicListViewModel.loadRecommendMusicList(pageIndex, LivingRoomManager.getInstance().sessionId.toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.unregister(this)
        // The adapter is asked to clear its pending holders as the view is torn down.
        recommendMusicAdapter.clearPendingHolders()
    }

    /**
     * Runs on the main thread and forwards only when the previous or current track is downloaded.
     * For example, with a null previous track and a downloaded current one, updateDownloadStates
     * is still called, with a null previous.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayingMusicChanged(event: EBMessage.PlayingMusicChanged) {
        val previous = event.previousMusic
        val currentMusic = event.currentMusic
        if ((previous !=null && previous.isDownload) || (currentMusic != null && currentMusic.isDownload)) {
            recommendMusicAdapter.updateDownloadStates(previous, currentMusic)
        }
    }

    /**
     * Runs on the main thread and passes the removed music list straight to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadMusicRemoved(event: EBMessage.DownloadMusicRemoved) {
        val musicList = event.musicList
        recommendMusicAdapter.onMusicRemoved(musicList)
    }


    /**
     * Swaps the list for the loading container and loops the Lottie animation from the asset file
     * indefinitely.
     */
    private fun showLoading() {
        musicRecyclerView.visibility = View.GONE
        loadingContainer.visibility = View.VISIBLE
        loadingView.repeatCount = ValueAnimator.INFINITE
        loadingView.setAnimation("anim/loaddata/data_loading.json")
        loadingView.playAnimation()
    }

    /**
     * Reverses showLoading, cancelling the animation only if it is still running.
     */
    private fun hideLoading() {
        musicRecyclerView.visibility = View.VISIBLE
        loadingContainer.visibility = View.GONE
        if (loadingView.isAnimating) {
            loadingView.cancelAnimation()
        }
    }
}
