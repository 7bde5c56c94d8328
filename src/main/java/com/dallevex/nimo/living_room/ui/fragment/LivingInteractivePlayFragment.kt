/*
 * Shows a full-screen dialog with one web page per interactive-play entry, built from the
 * ActivityPosition list that newInstance puts in the arguments. onCreate closes the dialog at once
 * when that list is null or empty. Otherwise onCreateView inflates the layout, binds the views and
 * creates the pager adapter, then initTabs fills the adapter and binds the tab strip. The adapter
 * keeps each page's fragment, title, id and tab view in parallel lists, and the tab strip takes
 * its custom tabs from it. Tapping the shadow area closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragment
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.living_room.ui.widget.FloatingIconTabView
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourcePositionH5WebViewFragment
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.ActivityPosition

/**
 * 直播间的互动玩法面板。
 */
class LivingInteractivePlayFragment : BaseDialogFragment() {


    lateinit var tab: NiMoPagerSlidingTabStrip
    lateinit var pager: NiMoViewPager
    lateinit var shadow: View
    lateinit var content: LinearLayout

    lateinit var pagerAdapter: OperationPagerAdapter
    /**
     * Holds the same tab views handed to the adapter; its size is the page count, used for the
     * offscreen limit and to clamp the start index.
     */
    private val tabViews = mutableListOf<FloatingIconTabView>()

    /**
     * Read once from the arguments and cached; null when the arguments or the key are missing.
     */
    private val dataSource: ArrayList<ActivityPosition>? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableArrayList(DATA_KEY)
    }

    /**
     * Index into the full, unfiltered list, including entries that initTabs skips; it is 0 when
     * the arguments are missing.
     */
    private val selectedPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(POSITION_KEY) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog)
        // An empty or missing list leaves no tabs to show, so the dialog is closed straight away.
        if (dataSource.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        }
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Without a window there is nothing to size. Setting both dimensions to MATCH_PARENT
            // lets the shadow view cover the whole screen around the content.
            val window = dialog?.window ?: return@let
            val attrs = window.attributes
            attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs?.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attrs
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A businessType of 1 is treated as landscape; only the other case gets the tab background
        // drawable below.
        val isLandScape = LivingRoomManager.getInstance().roomProperty.propertiesValue?.businessType == 1

        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(com.dallevex.nimo.living_room.R.layout.fragment_operation_activitys, container, false)

        shadow = rootView.findViewById(com.dallevex.nimo.living_room.R.id.shadow)!!
        shadow.setOnClickListener {
            dismissAllowingStateLoss()
        }

        content = rootView.findViewById(com.dallevex.nimo.living_room.R.id.ln_content)!!
        tab = rootView.findViewById(com.dallevex.nimo.living_room.R.id.tab_layout)!!
        pager = rootView.findViewById(com.dallevex.nimo.living_room.R.id.pager)!!
        // The adapter must exist before initTabs adds pages to it; context!! throws if the
        // fragment is not attached.
        pagerAdapter = OperationPagerAdapter(childFragmentManager, context!!)
        if (!isLandScape) {
            tab.setBackgroundResource(R.drawable.bg_combine_entrance_show)
        }
        initTabs()
        initListener()
        return rootView
    }

    private fun initListener() {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initTabs() {

        dataSource?.let {
            for (data in it) {
                // Entries whose jump is not 0 get no page, so page indices count only the jump ==
                // 0 entries.
                if (data.jump != 0) {
                    continue
                }
                val tabView = FloatingIconTabView(context)
                tabView.setIconUrl(data.iconUrl)
                tabView.setTitle(data.title)
                tabViews.add(tabView)
                // Each page is a web view fragment loading the entry's redirect URL with the
                // current room's parameters appended.
                val fragment = ResourcePositionH5WebViewFragment.newInstance(H5InfoUtil.appendRoomParams(data.redirectUrl, LivingRoomManager.getInstance().roomProperty.value, 2), 1)
                // The same tab view instance goes into the local list and the adapter, so the
                // strip shows the view configured above.
                pagerAdapter.addTab(fragment as BaseFragment<Any, AbsBasePresenter<Any>>, data.id.toLong(), data.title, tabView)
            }
        }


        // Maps the selected position in the full list to its index among the shown pages. Example:
        // entries [A jump 0, B jump 1, C jump 0] with selectedPosition 2 picks C, which is index 1
        // in [A, C]. A skipped or out-of-range selection gives -1.
        val tabIndex = dataSource?.filter { it.jump == 0 }?.indexOf(dataSource?.getOrNull(selectedPosition)) ?: 0

        pager.adapter = pagerAdapter
        // Keeps every page alive, so switching tabs does not reload the web views.
        pager.offscreenPageLimit = tabViews.size
        // Clamps the index into 0..size-1, so with 3 tabs -1 becomes 0 and 5 becomes 2.
        pager.setCurrentItem(tabIndex.coerceAtLeast(0).coerceAtMost(tabViews.size - 1), false)
        // Bound after the adapter is set so the strip can read the pages and their custom tab
        // views.
        tab.setViewPager(pager)

        // Style 1 is Typeface.BOLD.
        tab.setTypeface(null, 1)
        LogUtil.e(TAG, "Interactive center dialog opened.")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes the dialog on a configuration change whenever canShowDialog returns true for the
        // activity.
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Committing a show after the manager has saved its state throws, so the call is skipped
        // instead.
        if (manager.isStateSaved) {
            return
        }
        super.showNow(manager, tag)
    }

    /**
     * addTab appends to all four lists together, so index i refers to the same page in each of
     * them.
     */
    inner class OperationPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm), NiMoPagerSlidingTabStrip.CustomTabProvider {

        private val fragments = ArrayList<BaseFragment<Any, AbsBasePresenter<Any>>>()
        private val titles = ArrayList<CharSequence>()
        private val tabIds = ArrayList<Long>()
        private val tabViews = ArrayList<View>()

        fun getContext(): Context {
            return context
        }

        override fun getItem(i: Int) = fragments[i]

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int) = titles[position]

        fun addTab(
                fragment: BaseFragment<Any, AbsBasePresenter<Any>>,
                id: Long,
                title: CharSequence,
                tabView: FloatingIconTabView
        ) {
            fragments.add(fragment)
            tabIds.add(id)
            titles.add(title)
            this.tabViews.add(tabView)
        }

        /**
         * Positions past the stored views get a new, empty FloatingIconTabView.
         */
        override fun getTabView(position: Int): View {
            return if (tabViews.size > position) {
                tabViews[position]
            } else {
                FloatingIconTabView(context)
            }
        }

        /**
         * Every page takes the full width of the pager.
         */
        override fun getPageWidth(position: Int): Float {
            return 1f
        }

    }

    companion object {

        const val TAG = "LivingInteractivePlayFragment"
        const val PLAY_TYPE = "interactive_play"

        const val ACTIVITIES_KEY = "activities"
        const val DATA_KEY = "key_data"
        const val POSITION_KEY = "key_position"

        /**
         * position indexes dataList as passed, including entries that initTabs will skip.
         */
        fun newInstance(dataList: ArrayList<ActivityPosition>, position: Int): LivingInteractivePlayFragment {
            val fragment = LivingInteractivePlayFragment()
            val data = Bundle()
            data.putParcelableArrayList(DATA_KEY, dataList)
            data.putInt(POSITION_KEY, position)
            fragment.arguments = data
            return fragment
        }
    }
}
