/*
 * Shows the user's emoticons as swipeable pages with a dot indicator, or a no-content view when
 * there are none. Emoticon responses arrive through the activity-scoped MessageSessionViewModel
 * and are flattened into one list. refreshPages then resizes the list of page fragments to one per
 * 17 emoticons. The inner adapter slices the shared emoticonList by position, pads each slice and
 * hands it to the page fragment it instantiates. Because getItemPosition reports every page as
 * gone, each notifyDataSetChanged rebuilds all current pages from the latest list.
 */
package com.dallevex.nimo.imessage.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.indicator.PageIndicatorView
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.viewmodel.MessageSessionViewModel
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.EmoticonInfo
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp

class ImExpressionFragment : BaseFragmentKt() {

    companion object {
        const val TAG = "ImExpressionFragment"

        @JvmStatic
        fun newInstance(): ImExpressionFragment {
            return ImExpressionFragment()
        }
    }

    @BindView(R.id.llt_no_content)
    lateinit var llt_no_content : LinearLayout

    @BindView(R.id.view_pager)
    lateinit var view_pager: ViewPager

    @BindView(R.id.page_indicator_view)
    lateinit var pageIndicator: PageIndicatorView

    /**
     * Number of pages the fragment list was last sized for; refreshPages compares the new count
     * against it to decide how many fragments to add or drop.
     */
    private var pageCount: Int = 0
    private val emoticonList: ArrayList<EmoticonInfo> = ArrayList()
    /**
     * Emoticons per page; each filled page shows this many cells plus a trailing delete cell, 18
     * in all.
     */
    private val spanCount: Int = 17
    var pageAdapter: ExpressionPageAdapter? = null
    /**
     * Backs the adapter's count and getItem; instantiateItem overwrites slots with the instance
     * the FragmentManager actually returns.
     */
    private val pageFragments = ArrayList<ImExpressionPageFragment>()

    var viewModel: MessageSessionViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.im_expression_fragment
    }

    override fun initViews() {
        // setupViews runs first so the adapter and indicator exist before the first response is
        // handled; the view model is scoped to the hosting activity rather than to this fragment.
        setupViews()
        viewModel = activity?.let { ViewModelProviders.of(it).get(MessageSessionViewModel::class.java) }
        viewModel?.emoticonLiveData?.observe(this, Observer<GetEmoticonByTypeRsp> { rsp ->
            if (isAdded && rsp != null) {
                rsp.mEmoji?.let { map ->
                    // flatten all emoticon groups into one list
                    val list = ArrayList<EmoticonInfo>()
                    // Group keys are ignored, and emoticons keep the map's iteration order.
                    for ((_, emoticons) in map) {
                        list.addAll(emoticons)
                    }
                    updateEmoticons(list)
                }
            }
        })
    }

    fun setupViews() {
        val indicatorSize = DensityUtil.dpToPx(context, 5f)
        pageAdapter = ExpressionPageAdapter(childFragmentManager)
        view_pager.adapter = pageAdapter
        pageIndicator.setIndicatorResources(com.dallevex.nimo.R.drawable.bg_page_indicator_select, com.dallevex.nimo.R.drawable.bg_page_indicator_unselect)
        pageIndicator.setIndicatorSize(indicatorSize, indicatorSize)
        pageIndicator.setViewPager(view_pager)
    }

    fun updateEmoticons(list: List<EmoticonInfo>?) {
        refreshPages(list)
        // This also runs when list is null, in which case the pages are rebuilt from the unchanged
        // emoticonList.
        pageAdapter?.notifyDataSetChanged()
    }

    private fun refreshPages(list: List<EmoticonInfo>?) {
        // A null list leaves the current emoticons, page count and views untouched.
        val expressionList = list ?: return
        emoticonList.clear()
        emoticonList.addAll(expressionList)
        // Ceiling division: 35 emoticons give 35 / 17 = 2 remainder 1, so 3 pages; an empty list
        // gives 0 pages and removes every fragment.
        val pageCount = if (expressionList.size % spanCount == 0) expressionList.size / spanCount else expressionList.size / spanCount + 1
        // This is negative when pages must be added: growing from 1 to 3 pages gives -2, so two
        // fragments are appended.
        val delCount = this.pageCount - pageCount
        if (pageCount > this.pageCount) {
            for (i in 0 until -delCount) {
                addPageFragment()
            }
        } else if (pageCount < this.pageCount) {
            for (i in 0 until delCount) {
                removePageFragment()
            }
        }
        this.pageCount = pageCount
        updateViewState()
    }

    private fun updateViewState() {
        // Skips the indicator and visibility update when the views have not been bound yet.
        if(::view_pager.isInitialized){
            pageIndicator.setViewPager(view_pager)
            if(emoticonList.size==0){
                llt_no_content.visibility = View.VISIBLE
                view_pager.visibility = View.GONE
                pageIndicator.visibility = View.GONE
            } else {
                llt_no_content.visibility = View.GONE
                view_pager.visibility = View.VISIBLE
                pageIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun addPageFragment() {
        val fragment = ImExpressionPageFragment.newInstance()
        pageFragments.add(fragment)
    }

    private fun removePageFragment() {
        pageAdapter?.run {
            // Drops the last fragment, since count equals pageFragments.size; nothing is removed
            // while the adapter has not been created.
            pageFragments.removeAt(count - 1)
        }
    }

    inner class ExpressionPageAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            LogUtil.d(TAG, "getItem:$position")
            return pageFragments[position]
        }

        override fun getCount(): Int {
            return pageFragments.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val start = spanCount * position
            // The last page ends at the list size, and earlier pages end at the next multiple of
            // 17; with 35 emoticons, page 2 covers only index 34.
            val end = if (position == pageCount - 1) emoticonList.size else (position + 1) * spanCount
            val expressionList = ArrayList<EmoticonInfo>()
            // Positions with no data leave the list empty, so such a page receives no cells, not
            // even the delete cell.
            if (end <= emoticonList.size && start < end) {
                expressionList.addAll(emoticonList.subList(start, end))
                // pad the page with blank items, then append the delete item
                val emptyCount = spanCount - (end - start)
                if (emptyCount > 0) {
                    for (index in 0 until emptyCount) {
                        var emo = EmoticonInfo()
                        emo.sName = ""
                        emo.sUrl = ""
                        expressionList.add(emo)
                    }
                }
                var emo = EmoticonInfo()
                emo.sName = ImExpressionPageFragment.DELETE_ITEM_KEY
                emo.sUrl = ImExpressionPageFragment.DELETE_ITEM_KEY
                expressionList.add(emo)
            }
            // The base class may return a fragment the FragmentManager already holds rather than
            // the one getItem would supply, so the list slot is replaced with it before the slice
            // is passed on.
            val pageFragment = super.instantiateItem(container, position) as ImExpressionPageFragment
            pageFragments[position] = pageFragment
            pageFragment.getExpressionList(expressionList)
            LogUtil.d(TAG, "instantiateItem:$position")
            return pageFragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            LogUtil.d(TAG, "destroy:$position")
            fragmentManager.beginTransaction().run {
                // The fragment is removed rather than detached, so a later instantiateItem at this
                // position goes through getItem instead of reattaching the old instance;
                // commitAllowingStateLoss avoids an exception when this runs after state has been
                // saved.
                remove(item as Fragment)
                commitAllowingStateLoss()
            }
        }

        override fun getItemPosition(item: Any): Int {
            // Reporting every item as gone makes notifyDataSetChanged destroy and reinstantiate
            // all current pages, so each page gets a fresh slice.
            return PagerAdapter.POSITION_NONE
        }
    }
}
