/*
 * Shows one kind of room list, chosen by type, in a two-column grid with pull-to-refresh and
 * load-more. PagingManager calls loadPage, which asks the view model for a page. The view model's
 * LiveData delivers the result to the observer set in bindEvents, which replaces or extends the
 * items, tells PagingManager the load finished and shows an empty state when there are no rooms.
 * Visible items are reported after each load, when scrolling stops and when the fragment becomes
 * visible. initViews must run before onVisible, since the adapter and layoutManager are lateinit.
 */
package com.dallevex.nimo.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.list.IOnRecycleViewItemClickListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.home.R
import com.dallevex.nimo.home.ui.lsit.PopularityAdapter
import com.dallevex.nimo.home.ui.reporter.PopularityReport
import com.dallevex.nimo.home.ui.viewmodel.PopularityViewModel
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * The type sets the adapter style, the request kind, the report tag and the "from" value sent to
 * the living room.
 */
class PopularityFragment(private var type: Int = TYPE_HOT) : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    @BindView(R.id.lay_root)
    lateinit var layRoot: FrameLayout

    @BindView(R.id.list)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: PopularityAdapter

    private lateinit var viewModel: PopularityViewModel
    private lateinit var pagingManager: PagingManager

    companion object {
        const val TYPE_HOT = 1
        const val TYPE_NEW = 2
    }

    override fun onVisible() {
        super.onVisible()
        LogUtil.d("Xel.", "onUserVisible$type")
        PopularityReport.reportPageShow(adapter.items as List<RoomBean>?, layoutManager, type)
    }

    override fun getLoadingTargetView(): View {
        return layRoot
    }

    override fun loadData() {
        super.loadData()
        mRecyclerView.setRefreshing(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_popularity
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        // The view model is scoped to this fragment, so each fragment gets its own instance and
        // its own LiveData.
        viewModel = ViewModelProviders.of(this).get(PopularityViewModel::class.java)
        LogUtil.d("Xel.", "setType  $type")

        adapter = PopularityAdapter().apply {
            style = type
            setItems(ArrayList<RoomBean>())
        }

        layoutManager = GridLayoutManager(context, 2)

        mRecyclerView.run {
            setLayoutManager(this@PopularityFragment.layoutManager)
            setRecycleViewAdapter(this@PopularityFragment.adapter)
            setItemAnimator(null)
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
        }

        pagingManager = PagingManager(mRecyclerView).apply {
            setOnPageLoadingListener(this@PopularityFragment)
            // Paging starts from page 0, which is the page number passed on to the view model
            // request.
            setStartPage(0)
        }

        bindEvents()
    }

    private fun bindEvents() {
        adapter.setOnItemClickListener(object : IOnRecycleViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The item is cast as nullable, so a null entry ends the click with no navigation
                // and no report.
                val bean = adapter.items[position] as RoomBean?
                if (bean != null) {
                    val intent = Intent()
                    // The target is named by a string, so this module needs no compile-time
                    // reference to the living-room class.
                    intent.setClassName(requireActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")

                    val bundle = Bundle()
                    bundle.putString("from", if (type == TYPE_HOT) "hotstreamer" else "newstreamer")
                    bundle.putLong("roomId", bean.id)
                    bundle.putLong("anchorId", bean.anchorId)
                    bundle.putLong("room_type_list", bean.roomType)
                    bundle.putInt("templateType", bean.templateType)
                    bundle.putInt("businessType", bean.businessType)

                    // Only the first screenshot with key 2 is used; if none matches,
                    // loading_pic_url is left out of the bundle.
                    for (bean in bean.roomScreenshots) {
                        if (bean.key == 2) {
                            bundle.putString("loading_pic_url", bean.url)
                            break
                        }
                    }

                    intent.putExtras(bundle)
                    LivingFloatingVideoUtil.gotoLivingRoomWithBean(activity, intent, bean)
                    PopularityReport.reportClick(bean, position, type)
                }
            }
        })

        viewModel.getRoomListData().observe(this, Observer<List<RoomBean>> {
            // A negative currentPage is treated as a fresh load, so the result replaces the list.
            // Any other value appends the result: for example, 20 rooms shown plus 20 returned
            // gives 40.
            if (pagingManager.currentPage < 0) {
                adapter.setItems(it)
            } else {
                adapter.setItems(adapter.items + it)
            }

            // An empty result completes paging with true, the flag role lastPage fills below. It
            // also shows the no-live message, whose click starts a new refresh.
            if (adapter.items.size == 0) {
                pagingManager.pageLoadResult.onLoadComplete(true)
                toggleLoading(true, ResourceUtils.getString(R.string.common_word_no_live), View.OnClickListener { mRecyclerView.setRefreshing(true) })
            } else {
                // lastPage is read from the view model class rather than this instance, so every
                // fragment sees the same value.
                pagingManager.pageLoadResult.onLoadComplete(PopularityViewModel.lastPage)
            }

            // The report waits 200 ms so that the positions read from layoutManager come after the
            // new items have been laid out.
            mRecyclerView.postDelayed({
                PopularityReport.reportPageShow(adapter.items as List<RoomBean>?, layoutManager, type)
            }, 200)
        })

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The report runs only when scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PopularityReport.reportPageShow(adapter.items as List<RoomBean>?, layoutManager, type)
                }
            }
        })
    }

    /**
     * The size argument is unused; the request carries only type, the activity's shared sourceId
     * and the page number.
     */
    override fun loadPage(page: Int, size: Int) {
        viewModel.requestRoomList(type, PopularityActivity.sourceId, page)
    }

}
