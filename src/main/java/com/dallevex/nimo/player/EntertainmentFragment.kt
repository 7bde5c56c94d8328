/*
 * Runs a vertically paged feed of entertainment cards with a SlideLayout and EntertainmentAdapter.
 * loadData subscribes to EntertainmentModel, and each response goes through renderCards, which
 * either replaces or extends the adapter's cards. Pulling past the top starts a refresh, and
 * paging to within three items of the end loads more; the shared loading flag keeps a second
 * request from starting while one is running. Visibility and lifecycle callbacks turn adapter
 * autoplay on or off and stop any active floating media. The CompositeDisposable created in
 * onCreate and disposed in onDestroy tracks the request subscriptions.
 */
package com.dallevex.nimo.player

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.commons.base.BaseViewPagerFragment
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.slideLayout.OnOverScrollListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.player.ui.EntertainmentAdapter
import com.dallevex.nimo.repository.room_list.model.EntertainmentModel
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetRecreationListRsp
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.abs

class EntertainmentFragment : BaseViewPagerFragment() {

    /**
     * Pixel distance over which the pull indicator fades in; it is also the offset used when the
     * indicator is fully shown.
     */
    private val refreshHeight = ResourceUtils.getDimensionPixelSize3(com.dallevex.nimo.R.dimen.dp75)

    private var adapter: EntertainmentAdapter? = null

    private lateinit var slideLayout: SlideLayout
    private lateinit var viewRefresh: NiMoAnimationView
    private lateinit var flRefreshContainer: FrameLayout

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Set in onSubscribe and cleared in onNext or onError; while it is true, loadData returns at
     * once, so a refresh and a load-more never overlap.
     */
    private var loading = false
    private val model = EntertainmentModel()
    private var roomId: Long = 0L

    override fun getLayoutId(): Int = R.layout.fragment_entertainment

    fun getRefreshHeight(): Int = refreshHeight

    override fun initViews() {
        adapter = EntertainmentAdapter(context!!)

        slideLayout = view!!.findViewById(R.id.slide_layout)
        viewRefresh = view!!.findViewById(R.id.anim_refresh)!!
        flRefreshContainer = view!!.findViewById(R.id.fl_refresh_container)!!

        slideLayout.apply {
            isNestedScrollingEnabled = false
            setAdapter(this@EntertainmentFragment.adapter!!)
            setPageChangeListener(this@EntertainmentFragment.adapter!!)
            setOverScrollListener(object : OnOverScrollListener {
                override fun onOverScrollStartAt(y: Int) {
                    // Maps overscroll distance to a progress value in [0,1]; with refreshHeight
                    // 200 and y = -100, progress is 0.5, so the indicator is half opaque and the
                    // container scrolls to -100.
                    val progress = Math.min(
                        abs(y).toFloat() / getRefreshHeight(),
                        1f
                    )
                    if (progress > 0f) {
                        viewRefresh.visibility = View.VISIBLE
                    } else {
                        viewRefresh.visibility = View.INVISIBLE
                    }
                    viewRefresh.alpha = progress
                    flRefreshContainer.scrollY = -(getRefreshHeight() * progress).toInt()
                }

                override fun onOverScrollEndAt(y: Int) {

                }

                override fun onOverScrollEnd() {

                }

                override fun onOverScrollStart() {
                    // Starting an overscroll asks for a refresh; loadData drops the request if one
                    // is already running.
                    loadData(true)
                }
            })
        }

        adapter!!.pageChangeListener = object : EntertainmentAdapter.PageChangeListener {
            override fun onPageChanged(position: Int, itemCount: Int) {
                // Load the next batch when close to the end of the list
                if (itemCount > 0 && position > 0 && position >= itemCount - 3) {
                    loadData(false)
                }
            }
        }

        val intent = requireActivity().intent
        // A missing "roomid" extra gives 0, which is also the value later refresh and load-more
        // calls pass by default.
        roomId = intent?.getLongExtra("roomid", 0L) ?: 0L

        adapter!!.autoPlayEnabled = userVisible

        // The first load is a refresh, so the indicator is shown and the result replaces the
        // adapter's cards.
        loadData(isRefresh = true, roomIdStr = roomId)
        slideLayout.refreshPages()
    }

    private fun showRefreshView() {
        viewRefresh.visibility = View.VISIBLE
        // A negative scroll shifts the container's content down by the full refreshHeight, which
        // matches the pulled state at progress 1.
        flRefreshContainer.scrollY = -refreshHeight
    }

    private fun hideRefreshView() {
        viewRefresh.visibility = View.GONE
        flRefreshContainer.scrollY = 0
    }

    private fun loadData(isRefresh: Boolean, roomIdStr: Long = 0L) {
        if (loading) {
            return
        }

        model.loadRecreationList(isRefresh, roomIdStr)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    // Tracking the subscription lets onDestroy cancel it; once compositeDisposable
                    // is null, the safe call skips tracking.
                    compositeDisposable?.add(d)
                    loading = true
                    if (isRefresh) {
                        showRefreshView()
                    }
                }

                override fun onNext(t: Any) {
                    // Each emission is cast to GetRecreationListRsp before it is rendered.
                    handleRsp(t as GetRecreationListRsp)
                }

                override fun onError(e: Throwable) {
                    // Clearing the flag lets a later pull or page change retry; the toast reports
                    // the failure.
                    loading = false
                    if (isRefresh) {
                        hideRefreshView()
                    }
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.user_upload_video_loadingresourcefail);
                }

                override fun onComplete() {

                }

                private fun handleRsp(rsp: GetRecreationListRsp) {
                    loading = false
                    if (isRefresh) {
                        hideRefreshView()
                    }

                    renderCards(rsp, isRefresh)
                }
            })
    }

    private fun renderCards(rsp: GetRecreationListRsp?, isRefresh: Boolean) {
        // A null response, data list or card list renders nothing, so the existing cards stay in
        // place.
        rsp?.dataList?.cardList?.apply {
            if (isRefresh) {
                // An empty refresh shows the failure toast but still replaces the cards with the
                // empty list.
                if(this.size == 0){
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.user_upload_video_loadingresourcefail);
                }
                adapter?.setCards(this)
                // Only the refresh path calls refreshPages after setting cards; appended cards are
                // added without it.
                slideLayout.refreshPages()
            } else {
                adapter?.appendCards(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any request still subscribed, so its callbacks no longer touch the
        // views.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }


    override fun onVisible2() {
        checkFloatingMedia()
        EntertainmentDataReporter.reportExploreRecommendShow()
        adapter?.applyAutoPlay(true)
    }

    override fun onInvisible2() {
        adapter?.applyAutoPlay(false)
    }

    override fun onPause() {
        super.onPause()
        // Autoplay stops on every pause; onResume turns it back on only when the page is visible
        // to the user.
        adapter?.applyAutoPlay(false)
    }

    override fun onResume() {
        super.onResume()
        if (userVisible) {
            checkFloatingMedia()
        }
        adapter?.applyAutoPlay(userVisible)
    }

    private fun checkFloatingMedia() {
        if (LivingFloatingMediaManager.getInstance().isActive) {
            // The stop is posted rather than run directly, and restoreFloatingMedia stops the
            // media only if the activity is still alive.
            post {
                restoreFloatingMedia()
            }
        }
    }

    private fun restoreFloatingMedia() {
        if (CommonViewUtil.isActivityAlive(activity)) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }
    }
}
