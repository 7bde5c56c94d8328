/*
 * Shows the controls for a live link session as a paged grid in a bottom dialog: mic, camera,
 * disconnect, viewer card and camera flip. onViewCreated builds five MoreFunctionBean entries from
 * AudienceLinkManager state and sorts them. It splits them into pages and passes that page map to
 * both the inner PagerAdapter and the dot indicator row. A tap on a grid cell is routed by the
 * bean's id to a handler, and each handler except showViewerCard posts a LinkFragmentEvent through
 * EventBusManager. The view fields are lateinit, are assigned in onCreateView, and must not be
 * read before it runs.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.event.LinkFragmentEvent
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionGridView
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * desc   : 连麦操作弹窗
 */
class LinkOperationDialogFragment : BaseDialogFragment(){

    lateinit var mViewPager: ViewPager
    lateinit var mCloseIcon: ImageView
    lateinit var indicatorContainer: LinearLayout

    private var functionList: List<MoreFunctionBean>? = null
    private var pagerAdapter: FunctionPagerAdapter? = null
    /**
     * These beans are kept as fields because toggleMic and toggleCamera change these same objects,
     * which also sit inside the page lists, so a page rebuild shows the new icon and title.
     */
    var micFunction: MoreFunctionBean? = null
    var cameraFunction: MoreFunctionBean? = null
    var disconnectFunction: MoreFunctionBean? = null

    var viewerCardFunction: MoreFunctionBean? = null
    var switchFunction: MoreFunctionBean? = null

    /**
     * These ids are stored in each bean and compared in the adapter's click listener to choose a
     * handler, so they must stay distinct.
     */
    private val micId = 1
    private val cameraId = 2
    private val disconnectId = 3

    private val viewerCardId = 4
    private val switchId = 5

    /**
     * Maps a page index to that page's items; paginateFunctions fills it with keys 0 to
     * pageCount-1, and the adapter keeps its own copy.
     */
    private val functionsByPage = SparseArray<List<MoreFunctionBean>>()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = LayoutInflater.from(activity).inflate(com.dallevex.nimo.living_room.R.layout.living_show_link_operation_fragment, null, false)
        mViewPager = contentView.findViewById(com.dallevex.nimo.living_room.R.id.view_pager)!!
        mCloseIcon = contentView.findViewById(com.dallevex.nimo.living_room.R.id.close)!!
        indicatorContainer = contentView.findViewById(com.dallevex.nimo.living_room.R.id.ll_dot_container)!!
        // dismissAllowingStateLoss still dismisses when the fragment state has already been saved,
        // instead of throwing.
        mCloseIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        functionList = createFunctionList()
        pagerAdapter = FunctionPagerAdapter()
        mViewPager.adapter = pagerAdapter
        // Each page holds two rows of the grid's default column count; for example, four columns
        // give eight items per page, so the five entries fit on one page and the dots stay hidden.
        paginateFunctions(functionList!!,functionsByPage, MoreFunctionGridView.defaultColumnCount * 2)
        updateIndicators(functionsByPage)
        // Enables only the dot whose index equals the selected page, so each dot's enabled state
        // marks the current page.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (k in 0 until indicatorContainer.childCount) {
                    indicatorContainer.getChildAt(k).isEnabled = k == position
                }
            }
        })
        // The adapter was attached while still empty (count 0), so it needs the copied page map
        // and a notifyDataSetChanged before any page is drawn.
        pagerAdapter!!.setPageItems(functionsByPage)
        pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Anchors the dialog window at the bottom, full width, with its height wrapping the content.
     */
    override fun setupWindow(window: Window) {
        window.applyWindowStyle(
            0F,
            Gravity.BOTTOM,
            MATCH_PARENT,
            WRAP_CONTENT,
            null
        )
    }


    /**
     * Rebuilds the dots from scratch, one per page. With null or a single page it uses INVISIBLE
     * rather than GONE, so the row keeps its space. Otherwise each dot is 5dp square with a 6dp
     * left margin, and only the first is enabled, matching page 0.
     */
    private fun updateIndicators(mItemsByPage: SparseArray<List<MoreFunctionBean>>?) {
        indicatorContainer.removeAllViews()

        if (mItemsByPage == null || mItemsByPage.size() <= 1) {
            indicatorContainer.visibility = View.INVISIBLE
            return
        }

        val mDotSize: Int =
            DensityUtil.dpToPx(context, 5f)
        val mParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(mDotSize, mDotSize)
        mParams.leftMargin = DensityUtil.dpToPx(context, 6f)

        var i = 0
        val size: Int = mItemsByPage.size()
        while (i < size) {
            val view = TextView(context)
            view.setBackgroundResource(R.drawable.bg_purple_dialog_dot)
            view.setEnabled(i == 0)
            view.setLayoutParams(mParams)
            indicatorContainer.addView(view)
            ++i
        }
        indicatorContainer.visibility = View.VISIBLE
    }
    /**
     * Each label names the action a tap would take: when isMicOperateAllowed is true, the mic
     * shows the on icon with the "off mic" text. The camera counts as on only when both
     * isCameraOperateAllowed and isAllowVideoLink are true.
     */
    private fun createFunctionList(): List<MoreFunctionBean> {
        val functionList: MutableList<MoreFunctionBean> = ArrayList()

        micFunction = MoreFunctionBean(
            ResourceUtils.getString(
                if (AudienceLinkManager.instance.isMicOperateAllowed) R.string.viewer_connection_viewers_off_mic else R.string.viewer_connection_viewers_on_mic
            ), if (AudienceLinkManager.instance.isMicOperateAllowed) R.drawable.icon_show_microphone_on else R.drawable.icon_show_microphone_off, micId)
        cameraFunction = MoreFunctionBean(
            ResourceUtils.getString(
                if (AudienceLinkManager.instance.isCameraOperateAllowed && AudienceLinkManager.instance.isAllowVideoLink) R.string.viewer_connection_viewers_off_video else R.string.viewer_connection_viewers_on_video
            ), if (AudienceLinkManager.instance.isCameraOperateAllowed && AudienceLinkManager.instance.isAllowVideoLink) R.drawable.icon_show_camera_on else R.drawable.icon_show_camera_off, cameraId)
        disconnectFunction  = MoreFunctionBean( ResourceUtils.getString(R.string.viewer_connection_streamer_disconnect), R.drawable.icon_show_quit, disconnectId)


        viewerCardFunction = MoreFunctionBean( ResourceUtils.getString(R.string.viewer_connection_viewer_card), R.drawable.icon_show_info_card, viewerCardId)
        switchFunction = MoreFunctionBean( ResourceUtils.getString(R.string.viewer_connection_viewer_switch), R.drawable.icon_show_camera_flip, switchId)

        functionList.add(micFunction!!)
        functionList.add(cameraFunction!!)


        functionList.add(viewerCardFunction!!)
        functionList.add(disconnectFunction!!)
        functionList.add(switchFunction!!)

        // The display order comes from MoreFunctionBean's own ordering, not from the order of the
        // add calls above.
        functionList.sort()
        return functionList
    }

    /**
     * Ceiling division gives the page count. For example, 5 items with 4 per page gives 5/4 = 1
     * with remainder 1, so 2 pages: indices 0 to 3 and index 4. itemsPerPage must be positive, and
     * an empty list yields no pages.
     */
    private fun paginateFunctions(functionList: List<MoreFunctionBean>,
                                  itemsByPage: SparseArray<List<MoreFunctionBean>>,
                                  itemsPerPage: Int) {
        itemsByPage.clear()
        val itemCount = functionList.size

        var pageCount = itemCount / itemsPerPage
        if (itemCount % itemsPerPage != 0) {
            pageCount++
        }

        for (i in 0 until pageCount) {

            val startIndex = i * itemsPerPage
            // Clamps the last page to the list's end, so it may hold fewer than itemsPerPage
            // items.
            val endIndex = Math.min(startIndex + itemsPerPage, itemCount)
            val pageItems: MutableList<MoreFunctionBean> = ArrayList<MoreFunctionBean>()
            for (j in startIndex until endIndex) {
                pageItems.add(functionList[j])
            }

            itemsByPage.put(i, pageItems)

        }
    }

    private inner class FunctionPagerAdapter : PagerAdapter() {
        // Used to manage the items of each page
        val pageItems = SparseArray<List<MoreFunctionBean>>()
        /**
         * Copies each key/value pair into this adapter's own map; null or empty input leaves the
         * adapter with zero pages.
         */
        fun setPageItems(items: SparseArray<List<MoreFunctionBean>>?) {
            pageItems.clear()
            if (items != null && items.size() > 0) {
                var i = 0
                val size: Int = items.size()
                while (i < size) {
                    val key: Int = items.keyAt(i)
                    pageItems.put(key, items.valueAt(i))
                    ++i
                }
            }
        }

        /**
         * Uses the map's size as the bound, which works only while keys are the contiguous 0 to
         * n-1 that paginateFunctions produces; out-of-range positions give null.
         */
        fun pageFunctions(position: Int): List<MoreFunctionBean>? =
            if (pageItems.size() >= position + 1) pageItems[position] else null

        override fun getCount(): Int = pageItems.size()

        /**
         * Inflates a fresh grid for each page; a page with no items gets an empty list, so the
         * grid shows no cells.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val items = pageFunctions(position)
            val view = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.more_function_dialog_grid_view_layout, container, false) as MoreFunctionGridView
            if (items != null) {
                view.setData(items)
            } else {
                view.setData(ArrayList())
            }
            container.addView(view)
            // Index i is the position within this page's list, so the handler is found through
            // that item's id, not through the global position.
            view.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val item = items!![i]
                val moreFunctionId = item.id
                if (moreFunctionId == micId) {
                    toggleMic()
                } else if (moreFunctionId == cameraId) {
                    toggleCamera()
                } else if (moreFunctionId == disconnectId)  {
                    quitLink()
                }   else if (moreFunctionId == viewerCardId)  {
                    showViewerCard()
                }   else if (moreFunctionId == switchId)  {
                    switchCamera()
                }


            }

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * The grid view itself is returned as the page key object, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Returning POSITION_NONE makes ViewPager destroy and re-create every page on
         * notifyDataSetChanged, which is how the mic and camera toggles show their new icon and
         * title.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * Posts event code 126 and changes no local state, so the dialog stays open.
     */
    private fun switchCamera() {
        EventBusManager.postIfSubscribed(
            LinkFragmentEvent<Nothing?>(
                126
            )
        )
    }

    /**
     * When video linking is not allowed, it shows a toast and changes nothing. Otherwise it reads
     * the current state from the bean's icon, not from the manager: the on icon posts 103 and
     * switches to off, any other icon posts 104 and switches to on.
     */
    private fun toggleCamera() {

        if (!AudienceLinkManager.instance.isAllowVideoLink) {
            ToastUtil.showShortResource2(R.string.viewer_connection_toast1)
            return
        }
        if (cameraFunction == null) {
            return
        }
        if (cameraFunction!!.imageResourceId == R.drawable.icon_show_camera_on) {
            EventBusManager.postIfSubscribed(LinkFragmentEvent<Nothing?>(103))
            cameraFunction!!.imageResourceId = R.drawable.icon_show_camera_off
            cameraFunction!!.title =
                ResourceUtils.getString(R.string.viewer_connection_viewers_on_video)
        } else {
            EventBusManager.postIfSubscribed(LinkFragmentEvent<Nothing?>(104))
            cameraFunction!!.imageResourceId = R.drawable.icon_show_camera_on
            cameraFunction!!.title =
                ResourceUtils.getString(R.string.viewer_connection_viewers_off_video)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Works like toggleCamera without the video gate: the on icon posts 106 and switches to off,
     * any other icon posts 107 and switches to on.
     */
    private fun toggleMic() {
        if (micFunction == null) {
            return
        }
        if (micFunction!!.imageResourceId == R.drawable.icon_show_microphone_on) {
            EventBusManager.postIfSubscribed(LinkFragmentEvent<Nothing?>(106))
            micFunction!!.imageResourceId = R.drawable.icon_show_microphone_off
            micFunction!!.title =
                ResourceUtils.getString(R.string.viewer_connection_viewers_on_mic)
        } else {
            EventBusManager.postIfSubscribed(LinkFragmentEvent<Nothing?>(107))
            micFunction!!.imageResourceId = R.drawable.icon_show_microphone_on
            micFunction!!.title =
                ResourceUtils.getString(R.string.viewer_connection_viewers_off_mic)
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Dismisses first, then posts 109 for the disconnect.
     */
    private fun quitLink() {
        dismissAllowingStateLoss()
        EventBusManager.postIfSubscribed(LinkFragmentEvent<Nothing?>(109))
    }

    /**
     * Shows the card through childFragmentManager, so it is nested inside this dialog, passing the
     * current user's udbUserId and the room's anchorId.
     */
    private fun showViewerCard()  {
        UserCardDialog.newInstanceWithAnchor(UserMgr.getInstance().udbUserId, LivingRoomManager.getInstance().anchorId, false, "")
            .show(this.childFragmentManager, "LivingAnchorInfoDetailDialogFragment")
    }


    companion object {
        const val TAG15 = "LinkOperationDialogFragment"

    }
}
