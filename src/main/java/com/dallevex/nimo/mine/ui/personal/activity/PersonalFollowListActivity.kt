/*
 * Shows one user's followers and followings as two pages of a ViewPager, with a tab strip whose
 * titles carry the counts. initViews builds the pager, both PersonalFollowFragment pages and the
 * navigator from a PersonalFollowDataBean, so initWithExtras must have filled that bean first.
 * initView asks the presenter to observe its view model. showFollowList and showFanList then store
 * both counts and rewrite both tab titles. fanCount and followCount are the shared state behind
 * every title update, and they are posted as a PersonalFollowEvent when the screen is destroyed.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.bean.PersonalFollowDataBean
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalFollowFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalFollowListView
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowPresenterImpl
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import huya.com.libcommon.utils.Constant

/**
 * 个人关注，粉丝列表页
 */
class PersonalFollowListActivity : BaseShareActivity<IPersonalFollowListView, PersonalFollowPresenterImpl<IPersonalFollowListView>>() ,
    IPersonalFollowListView {

    private  var backImage:ImageView ?= null
    private  var titleView:TextView ?= null
    private  var inviteImage:ImageView ?= null
    private  var tabIndicator: MagicIndicator ?= null
    private  var navigator : CommonNavigator ?= null
    private  var titleAdapter : PersonalFollowPagerTitleAdapter ?= null
    private  var viewPager: ViewPager ?= null
    private  var pagerAdapter: PersonalViewAdapter ?= null
    private var followerFragment: PersonalFollowFragment ?= null
    private var followingFragment: PersonalFollowFragment ?= null

    private var data : PersonalFollowDataBean ?= null

    /**
     * The localized label gets " (%s)" appended, so formatTitle puts the count text from
     * NumberConvertUtil in parentheses after the label. Index 0 pairs this format with fanCount.
     */
    private var followersTitleFormat: String = ResourceUtils.getString(R.string.user_followlist_followerslist) + " (%s)" // 关注者
    private var followingTitleFormat: String = ResourceUtils.getString(R.string.user_followlist_followinglist) + " (%s)" // 关注对象

    /**
     * Both counts start at zero and are always written together, because each title refresh
     * rebuilds both tabs from them.
     */
    private var fanCount : Long ?= 0           // 粉丝
    private var followCount : Long ?= 0       // 关注

    companion object {
        const val TAG : String = "PersonalFollowListActivity"
        const val EXTRA_FOLLOW_DATA: String = "personalFollowData"

        /**
         * A null context returns at once. A null bean still launches the screen with an empty
         * bundle, so the page opens with a blank title, owner id 0 and the first tab. Any failure
         * to start the activity is swallowed.
         */
        fun start(context: Context?, bean: PersonalFollowDataBean?) {
            if (context == null) return
            try {
                val intent = Intent(context, PersonalFollowListActivity::class.java)
                val bundle = Bundle()
                if (bean != null) {
                    bundle.putSerializable(EXTRA_FOLLOW_DATA, bean)
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    override fun createPresenter(): PersonalFollowPresenterImpl<IPersonalFollowListView> {
        return PersonalFollowPresenterImpl<IPersonalFollowListView>()
    }

    override fun usesFragmentStack(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return com.dallevex.nimo.mine.R.layout.activity_personal_follow_list
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        try {
            if (bundle != null) {
                // Both the key and the runtime type are checked before the cast, so a value of
                // another type leaves data null. The non-short-circuit and evaluates both sides.
                if (bundle.containsKey(EXTRA_FOLLOW_DATA) and (bundle.getSerializable(EXTRA_FOLLOW_DATA) is PersonalFollowDataBean)) {
                    data = bundle.getSerializable(EXTRA_FOLLOW_DATA) as PersonalFollowDataBean
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun initViews() {
        backImage = findViewById(com.dallevex.nimo.mine.R.id.back_img)
        titleView = findViewById(com.dallevex.nimo.mine.R.id.title_text)
        inviteImage = findViewById(com.dallevex.nimo.mine.R.id.invite_img)
        tabIndicator = findViewById(com.dallevex.nimo.mine.R.id.tab_follow)
        viewPager = findViewById(com.dallevex.nimo.mine.R.id.view_pager)

        pagerAdapter = PersonalViewAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        // The title adapter takes the pager and the pager adapter, so both must exist first.
        titleAdapter = PersonalFollowPagerTitleAdapter(viewPager, pagerAdapter)
        navigator = CommonNavigator(this)
        navigator?.let {
            it.setReselectWhenLayout(false)
            it.setSkimOver(false)
            it.setAdjustMode(true)
            it.setAdapter(titleAdapter)
            tabIndicator?.setNavigator(it)
        }

        ViewPagerHelper.bind(tabIndicator, viewPager)

        titleView?.let {
            val nickName: CharSequence = data?.nickName ?:""
            it.text = nickName
        }
        // The invite button shows only when the viewer is logged in and is the profile owner.
        inviteImage?.visibility = if (isOwner()) View.VISIBLE else View.GONE

        // Index 0 is the follower page and index 1 the following page, matching the title indexes
        // used by updateTitle. Missing bean fields fall back to user id 0 and an open list.
        followerFragment = PersonalFollowFragment.newInstance(data?.ownerUdbUserId ?: 0L, 0, data?.isFollowerOpen  ?:true)
        followingFragment = PersonalFollowFragment.newInstance(data?.ownerUdbUserId ?: 0L, 1, data?.isFollowingOpen  ?:true)

        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        viewPager?.offscreenPageLimit = 2
        pagerAdapter?.setFragments(listOf(followerFragment!!, followingFragment!!))
        // The navigator must be notified after the fragments are set, otherwise it keeps the tab
        // count it had when it was empty.
        navigator?.notifyDataSetChanged()

        // Shows zero counts in both tabs until a response arrives.
        resetTitles()
        bindListeners()


        // Only an index inside the adapter's range is applied. With two pages, positionTab 1 opens
        // the following tab, while 5 or -1 leaves the first tab selected.
        var position : Int = data?.positionTab ?:0
        if (position >= 0 && position < (viewPager?.adapter?.count  ?: 0)) {
            viewPager?.currentItem = data?.positionTab  ?:0
        }
    }

    private fun bindListeners() {
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Every page change rewrites both titles from the stored counts.
            override fun onPageSelected(position: Int) {
                titleAdapter?.updateTitle(formatTitle(followersTitleFormat, fanCount), 0)
                titleAdapter?.updateTitle(formatTitle(followingTitleFormat, followCount), 1)
            }
        })

        backImage?.setOnClickListener {
            finish()
        }

        inviteImage?.setOnClickListener {
            // The invite button passes share type 26, not the default 25.
            share(26)
        }
    }

    /**
     * Returns an empty string for an empty format or any formatting failure, and treats a null
     * count as 0.
     */
    private fun formatTitle(titleFormat: String?, count: Long?): String {
        try {
            if (!TextUtils.isEmpty(titleFormat)) {
                val formattedCount = NumberConvertUtil.formatCountWithSpacedK(count ?: 0)
                return String.format(titleFormat!!, formattedCount)
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    override fun initView() {
        presenter?.observeViewModel()
    }

    /**
     * subscribeCount is widened to Long before being stored. An exception stops the update and
     * leaves the earlier titles in place.
     */
    override fun showFollowList(rsp: GetAnchorFollowOrFanListRsp?) {
        if (rsp != null) {
            try {
                fanCount = rsp.fanCount
                followCount = rsp.subscribeCount.toLong()
                titleAdapter?.updateTitle(formatTitle(followersTitleFormat, fanCount), 0)
                titleAdapter?.updateTitle(formatTitle(followingTitleFormat, followCount), 1)
            } catch (e: Throwable) {
            }
        } else {
            resetTitles()
        }
    }

    /**
     * Has the same body as showFollowList, so either response refreshes both counts and both tabs.
     */
    override fun showFanList(rsp: GetAnchorFollowOrFanListRsp?) {
        if (rsp != null) {
            try {
                fanCount = rsp.fanCount
                followCount = rsp.subscribeCount.toLong()
                titleAdapter?.updateTitle(formatTitle(followersTitleFormat, fanCount), 0)
                titleAdapter?.updateTitle(formatTitle(followingTitleFormat, followCount), 1)
            } catch (e: Throwable) {
            }
        } else {
            resetTitles()
        }
    }

    /**
     * Also handles a null response, dropping any earlier counts back to zero.
     */
    private fun resetTitles() {
        followCount = 0
        fanCount = 0
        titleAdapter?.updateTitle(formatTitle(followersTitleFormat, fanCount), 0)
        titleAdapter?.updateTitle(formatTitle(followingTitleFormat, followCount), 1)
    }

    override fun onNetConnected() {
    }

    override fun onEventCenter(event: EventCenter<*>?) {
    }

    override fun onNetStateChanged(netState: Int) {
    }

    /**
     * A missing bean compares owner id 0 with the viewer's id.
     */
    private fun isOwner(): Boolean {
        return UserMgr.getInstance().isLoggedIn && ((data?.ownerUdbUserId ?: 0L) == UserMgr.getInstance().getUdbUserId())
    }

    /**
     * If newInstance returns null, nothing happens. Any exception while the dialog is being
     * configured means it is never added.
     */
    fun share(type: Int? = 25) {
        val shareDialog = ShareDialogFragment.newInstance(true) ?: return
        try {
            // The link is the anchor URL constant followed by roomId. The query carries theme 2 in
            // night mode and 1 otherwise, the system LCID, the owner id and roomId again.
            val url = StringBuffer(Constant.USER_PAGER_ANCHOR_URL)
                .append(data?.roomId ?: 0)
                .append("?_theme=" + (if (NightShiftManager.getInstance().isNightMode) "2" else "1"))
                .append("&_lang=" + LanguageUtil.getSystemLcid())
                .append("&_udbUserId=" + data?.ownerUdbUserId)
                .append("&_roomId=" + (data?.roomId ?: 0L)).toString()
            shareDialog.setLandscape(false)
            shareDialog.setShareLink(url)
            var note = ResourceUtils.getString(R.string.user_followlist_sharenote)
            // The note template is filled with the nickname. If that formatting throws, the dialog
            // still opens, only without share content.
            if (note != null) {
                try {
                    note = String.format(note, (data?.nickName ?:""))
                    shareDialog.setShareContent(note)
                } catch (e: Throwable) {
                }
            }
            shareDialog.setShareType(type ?: 25)
            // These values go into static fields of ShareContentBuilder, so they remain set for
            // any later share flow that reads them.
            ShareContentBuilder.anchorName = data?.nickName ?:""
            ShareContentBuilder.sourceId = data?.ownerUdbUserId ?: 0L
            shareDialog.setPageId(data?.ownerUdbUserId ?: 0L)
            addFragmentWithoutId(shareDialog, ShareDialogFragment.TAG)
        } catch (e: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the last known counts, with null sent as 0, so a subscriber can pick up totals
        // refreshed on this screen.
        EventBusManager.postIfSubscribed(PersonalFollowEvent(fanCount ?: 0, followCount ?: 0))
    }

    /**
     * Gives the activity instance back through the view interface.
     */
    override fun getFollowListActivity(): PersonalFollowListActivity {
        return this
    }
}
