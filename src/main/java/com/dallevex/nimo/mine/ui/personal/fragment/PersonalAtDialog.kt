/*
 * Shows a bottom-anchored dialog where the user picks up to 15 accounts from two follow-list pages
 * and, for logged-in anchors, a rank page, then hands the picks to a caller. showWithListener
 * stores the caller's IOnClickListener and adds the dialog. onActivityCreated builds the pager,
 * tab indicator and pages, then gives every page one shared click listener. Page clicks add or
 * remove entries in selectedUsers and mirror the state into the other pages. The add button passes
 * the picks on, records a tracking event and dismisses, while loaded list responses refresh the
 * counts in the first two tab titles.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.repository.mine.bean.PersonalAtBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtRankBean
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class PersonalAtDialog() : BaseDialogFragment() {
    private var rootView: View? = null
    private var addText: TextView? = null
    private var magicIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null
    private var followTitleAdapter: PersonalFollowPagerTitleAdapter? = null
    private var viewPager: ViewPager? = null
    private var viewAdapter: PersonalViewAdapter? = null
    private var followFragment: PersonalPostAtFollowFragment? = null
    private var fanFragment: PersonalPostAtFollowFragment? = null
    private var rankFragment: PersonalAtRankFragment? = null
    /**
     * Each format adds a single %s placeholder that formatCount fills with the converted count; it
     * is used for tab 0.
     */
    private var followersTitleFormat: String =
        ResourceUtils.getString(R.string.user_followlist_followerslist) + " (%s)"
    /**
     * Same pattern as followersTitleFormat, but for tab 1.
     */
    private var followingTitleFormat: String =
        ResourceUtils.getString(R.string.user_followlist_followinglist) + " (%s)"
    /**
     * Used as the title of tab 2, which exists only when the rank page was added.
     */
    private var weekLabel: String = ResourceUtils.getString(R.string.leaderboard_week)
    private var currentUserId: Long = 0
    /**
     * Nullable so that response values can be stored as they are; formatCount treats null as 0.
     */
    private var fanCount: Long? = 0
    private var followingCount: Long? = 0

    /**
     * The caller's listener, set only through showWithListener; it receives the confirmed picks.
     */
    private var selectionListener: IOnClickListener? = null
    private var followListener: IOnClickListener? = null
    /**
     * Keyed by udbUserId as a string, so the same user picked on two pages is one entry, with the
     * later pick's origin code. LinkedHashMap keeps insertion order, so the confirmed list follows
     * the order of picking.
     */
    private val selectedUsers: MutableMap<String, PersonalAtBean> = LinkedHashMap()
    /**
     * Built in loadFragments and handed to the follow pages in onActivityCreated; it is null
     * before loadFragments runs.
     */
    private var dataListener: IDataListener? = null


    companion object {
        const val TAG = "PersonalAtDialog"
        const val UDB_USER_ID_KEY = "udbUserId"

        /**
         * A null id is stored as 0, so the argument always holds a Long.
         */
        fun newInstance(udbUserId: Long? = 0): PersonalAtDialog {
            val fragment = PersonalAtDialog()
            val bundle = Bundle()
            bundle.putLong(UDB_USER_ID_KEY, udbUserId ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        // The udbUserId argument is not read here; currentUserId keeps its default.
        arguments?.let {
            runCatching { }
        }
    }
    override fun setupWindow(window: Window?) {
        window?.run {
            runCatching {
               // Stretches the window to full width and content height and anchors it to the
               // bottom of the screen.
               applyWindowStyle(0.3f, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT, null)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and `also` stores the same view in rootView, so
        // the later lookups can use either reference.
        val pDialog = LayoutInflater.from(context).inflate(com.dallevex.nimo.mine.R.layout.fragment_at_user_dialog, null, false).also { rootView = it }
        addText = pDialog?.findViewById(com.dallevex.nimo.mine.R.id.add_text)
        magicIndicator = rootView?.findViewById(com.dallevex.nimo.mine.R.id.tab)
        viewPager = rootView?.findViewById(com.dallevex.nimo.mine.R.id.view_pager)
        return rootView
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter starts empty; loadFragments fills it once the navigator is attached.
        val adapter = PersonalViewAdapter(childFragmentManager).also { viewAdapter = it }
        viewPager?.adapter = adapter
        val titleAdapter = PersonalFollowPagerTitleAdapter(
            viewPager,
            viewAdapter,
            UserMgr.getInstance().isLoggedIn && UserMgr.getInstance().isAnchor
        )
        followTitleAdapter = titleAdapter
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setReselectWhenLayout(false)
        commonNavigator.setSkimOver(false)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = titleAdapter
        this.commonNavigator = commonNavigator
        magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // This must run before the setListeners calls below, because it creates the page fragments
        // and dataListener; otherwise those calls would see null references.
        loadFragments()
        addText?.setOnClickListener {
            val selected = mutableListOf<PersonalAtBean>()
            // Copies the values into a fresh list so the caller gets its own ArrayList rather than
            // a view of the map.
            for ((_, value) in selectedUsers) {
                selected.add(value)
            }
            selectionListener?.onSelectionConfirmed(ArrayList(selected))
            var hasFollowing = false
            var hasFan = false
            var hasMutual = false
            // Reduces the picks to three flags by origin code: 1 and 2 come from the two follow
            // pages, and 3 comes from the rank page.
            val iterator = selectedUsers.entries.iterator()
            while (iterator.hasNext()) {
                val (_, value) = iterator.next()
                when (value.from) {
                    1 -> hasFan = true
                    2 -> hasFollowing = true
                    3 -> hasMutual = true
                }
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "usr/click/post_at_contact_confirm_button", HashMap<String, String>().apply {
                    this["num"] = selectedUsers.size.toString()
                    this["if_following"] = if (hasFollowing) "true" else "false"
                    this["if_follower"] = if (hasFan) "true" else "false"
                    this["if_contritor"] = if (hasMutual) "true" else "false"
                })
            // Dismissal comes last, after the caller has the picks and the event is recorded.
            this.dismissAllowingStateLoss()
        }
        val clickListener = object : IOnClickListener {
            override fun onFollowItemClick(
                isSelected: Boolean,
                position: PersonalAtFollowBean?,
                from: Int,
                listener: ((Boolean) -> Unit)?
            ) {
                // A missing item or missing data makes the click a no-op, with no callback.
                val data = position?.data ?: return
                // Page type 0 maps to origin 1 and any other type maps to 2. For example, a pick
                // on the type-1 page is stored with origin 2 and sets if_following.
                val friendFrom = if (from == 0) 1 else 2
                val key = data.udbUserId.toString()
                if (isSelected) {
                    // The limit is checked before insertion. With 15 entries stored, any further
                    // select is refused, even for a key already present, and listener(false) tells
                    // the page to undo its checked state.
                    if (selectedUsers.size >= 15) {
                        ToastUtil.showText(ResourceUtils.getString(R.string.at_message_toast), 0)
                        listener?.invoke(false)
                        return
                    }
                    selectedUsers[key] =
                        PersonalAtBean(data.udbUserId, data.name ?: "", friendFrom)
                } else if (selectedUsers.containsKey(key)) {
                    selectedUsers.remove(key)
                }
                // Mirrors the new state into the other follow page, so a user shown on both pages
                // stays in step. A click on type 0 updates fanFragment, and a click on type 1
                // updates followFragment.
                if (from == 0) {
                    fanFragment?.updateSelectedState(data.udbUserId, isSelected)
                }
                if (from == 1) {
                    followFragment?.updateSelectedState(data.udbUserId, isSelected)
                }
            }

            override fun onRankItemClick(
                isSelected: Boolean,
                position: PersonalAtRankBean?,
                listener: ((Boolean) -> Unit)?
            ) {
                val data = position?.data ?: return
                val key = data.udbUserId.toString()
                if (isSelected) {
                    if (selectedUsers.size >= 15) {
                        ToastUtil.showText(ResourceUtils.getString(R.string.at_message_toast), 0)
                        listener?.invoke(false)
                        return
                    }
                    // Rank picks get origin 3 and use nickName, where follow picks use name; a
                    // null name is stored as an empty string.
                    selectedUsers[key] =
                        PersonalAtBean(data.udbUserId, data.nickName ?: "", 3)
                } else if (selectedUsers.containsKey(key)) {
                    selectedUsers.remove(key)
                }
                // A rank pick is mirrored into both follow pages, because the user may appear on
                // either.
                fanFragment?.updateSelectedState(data.udbUserId, isSelected)
                followFragment?.updateSelectedState(data.udbUserId, isSelected)

            }

            override fun onSelectionCountChanged(selectedCount: Int) {}

            override fun onSelectionConfirmed(atItemBeans: ArrayList<PersonalAtBean>?) {}
        }
        followListener = clickListener
        followFragment?.setListeners(clickListener, dataListener)
        fanFragment?.setListeners(clickListener, dataListener)
        rankFragment?.setClickListener(clickListener)
    }
    /**
     * Page order sets the tab indexes: 0 is the type-0 follow page, 1 is the type-1 follow page,
     * and 2 is the rank page when present.
     */
    private fun loadFragments() {
        val fragments = mutableListOf<BaseFragmentKt>()
        followFragment =
            PersonalPostAtFollowFragment.newInstance(UserMgr.getInstance().udbUserId, 0).also {
                fragments.add(it)
            }
        fanFragment =
            PersonalPostAtFollowFragment.newInstance(UserMgr.getInstance().udbUserId, 1).also {
                fragments.add(it)
            }
        if (UserMgr.getInstance().isLoggedIn && UserMgr.getInstance().isAnchor) {
            rankFragment =
                PersonalAtRankFragment.newInstance(UserMgr.getInstance().udbUserId, UserMgr.getInstance().userId).also {
                    fragments.add(it)
                }
        }
        // Setting the limit to the page count keeps every page alive, so none is destroyed while
        // the user switches tabs.
        viewPager?.offscreenPageLimit = fragments.size
        viewAdapter?.setFragments(fragments)
        commonNavigator?.notifyDataSetChanged()
        // Puts "(0)"-style counts in tabs 0 and 1 until a response arrives.
        resetCounts()
        // Only a third page, the rank page, gets the week label.
        if (fragments.size > 2) {
            followTitleAdapter?.updateTitle(weekLabel, 2)
        }
        dataListener = object : IDataListener {
            override fun onFollowersLoaded(data: GetAnchorFollowOrFanListRsp?) {
                updateCountsFromFanList(data)
            }

            override fun onFollowingLoaded(data: GetAnchorFollowOrFanListRsp?) {
                updateCountsFromFollowList(data)
            }
        }
    }
    /**
     * Returns an empty string for an empty format or if formatting throws, so a bad format or
     * count leaves a blank title rather than a crash.
     */
    private fun formatCount(format: String, count: Long?): String {
        return try {
            if (TextUtils.isEmpty(format)) {
                ""
            } else {
                val formatted = NumberConvertUtil.formatCountWithSpacedK(count ?: 0)
                String.format(format, formatted)
            }
        } catch (e: Throwable) {
            ""
        }
    }
    /**
     * Tab 0 always shows the fan count and tab 1 the following count.
     */
    private fun resetCounts() {
        fanCount = 0
        followingCount = 0
        followTitleAdapter?.updateTitle(formatCount(followersTitleFormat, fanCount), 0)
        followTitleAdapter?.updateTitle(formatCount(followingTitleFormat, followingCount), 1)
    }

    /**
     * Both update methods read fanCount and subscribeCount from the response, so either page's
     * response refreshes both titles. A null response resets both counts to 0.
     */
    fun updateCountsFromFollowList(data: GetAnchorFollowOrFanListRsp?) {
        if (data == null) {
            return resetCounts()
        }
        try {
            fanCount = data.fanCount
            // subscribeCount is widened to Long to match followingCount.
            followingCount = data.subscribeCount.toLong()
            followTitleAdapter?.updateTitle(formatCount(followersTitleFormat, fanCount), 0)
            followTitleAdapter?.updateTitle(formatCount(followingTitleFormat, followingCount), 1)
        } catch (e: Throwable) {
        }
    }

    fun updateCountsFromFanList(data: GetAnchorFollowOrFanListRsp?) {
        if (data == null) {
            return resetCounts()
        }
        try {
            fanCount = data.fanCount
            followingCount = data.subscribeCount.toLong()
            followTitleAdapter?.updateTitle(formatCount(followersTitleFormat, fanCount), 0)
            followTitleAdapter?.updateTitle(formatCount(followingTitleFormat, followingCount), 1)
        } catch (e: Throwable) {
        }
    }
    /**
     * currentUserId stays 0 unless it is assigned elsewhere in this class.
     */
    private fun isCurrentUser(): Boolean {
        return currentUserId == UserMgr.getInstance().udbUserId
    }
    /**
     * Nothing happens when fragmentManager is null, and selectionListener is then left unchanged.
     * Errors from the transaction are swallowed.
     */
    fun showWithListener(selectionListener: IOnClickListener?, fragmentManager: FragmentManager?, tag: String?) {
        try {
            fragmentManager?.let { fm ->
                this.selectionListener = selectionListener
                val transaction = fm.beginTransaction()
                transaction?.add(this, tag)
                transaction?.commit()
            }
        } catch (ignored: Throwable) {}
    }
    /**
     * Routes every dismiss through the state-loss-tolerant variant, so closing after the host has
     * saved its state does not throw.
     */
    override fun dismiss() {
        try {
            this.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * One interface serves both the caller and the pages. The caller uses onSelectionConfirmed,
     * and the pages use the two click callbacks, whose lambda receives false when a pick is
     * refused.
     */
    interface IOnClickListener {
        fun onSelectionCountChanged(selectedCount: Int)
        fun onSelectionConfirmed(atItemBeans: ArrayList<PersonalAtBean>?)
        fun onFollowItemClick(isSelected: Boolean, position: PersonalAtFollowBean?, from: Int, listener: ((Boolean) -> Unit)?)
        fun onRankItemClick(isSelected: Boolean, position: PersonalAtRankBean?, listener: ((Boolean) -> Unit)?)
    }
    /**
     * Pages report their list responses through this interface, and each callback updates both tab
     * counts.
     */
    interface IDataListener {
        fun onFollowersLoaded(data: GetAnchorFollowOrFanListRsp?)
        fun onFollowingLoaded(data: GetAnchorFollowOrFanListRsp?)
    }
}
