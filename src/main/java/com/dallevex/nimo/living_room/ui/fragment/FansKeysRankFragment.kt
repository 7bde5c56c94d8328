/*
 * Shows a full-screen dialog that pages through a fan ranking for the current room's anchor, using
 * FansViewModel for data and PagingManager for paging. PagingManager calls loadPage, which sends
 * the request with the room's anchorId. Results come back through the fanKeyRankData observer. On
 * the first page the observer fills a three-slot header and a bottom panel for the current user,
 * and puts the remaining entries in the list. Later pages are only appended. initViews binds every
 * lateinit view, so it must run before any data arrives. initPrivilegeHeader, which it calls, must
 * run before showTopRanks touches the header slots.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.res.Configuration
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.living_room.ui.adapter.FanKeysRankAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.living_room.bean.KeyRankBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import java.util.Locale

/**
 * Fan Key Rank.
 */
class FansKeysRankFragment : BaseDialogFragment(), PagingManager.OnPageLoadingListener {

    /**
     * Read once in initViews from LivingRoomManager. While it is null, loadPage sends no request.
     */
    private var roomBean: RoomBean? = null

    private lateinit var adapter: FanKeysRankAdapter
    /**
     * Created in initViews with start page 0. The observer reads its currentPage to tell a first
     * page from a later one, and reports each load's outcome to it.
     */
    private lateinit var pagingManager: PagingManager
    private lateinit var fansViewModel: FansViewModel

    private lateinit var recyclerView: SnapPlayRecyclerView
    private lateinit var emptyFrame: FrameLayout
    private lateinit var closeIcon: ImageView
    private lateinit var explainIcon: ImageView
    /**
     * Tappable area above the panel that closes the dialog. Its height is set from the screen size
     * in initViews.
     */
    private lateinit var shadow : View

    //RanK top 3.
    private lateinit var topLayout1: RelativeLayout
    private lateinit var avatarView1: AvatarView
    private lateinit var nickName1: TextView
    private lateinit var fansBadgeView1: FansBadgeView
    private lateinit var topLayout2: RelativeLayout
    private lateinit var avatarView2: AvatarView
    private lateinit var nickName2: TextView
    private lateinit var fansBadgeView2: FansBadgeView
    private lateinit var topLayout3: RelativeLayout
    private lateinit var avatarView3: AvatarView
    private lateinit var nickName3: TextView
    private lateinit var fansBadgeView3: FansBadgeView

    //Current User Info.
    private lateinit var myRankLayout: RelativeLayout
    private lateinit var myIndexView: TextView
    private lateinit var myAvatarView: AvatarView
    private lateinit var myNickName: TextView
    private lateinit var myDesc: TextView
    private lateinit var myUpgradeLayout: RelativeLayout
    /**
     * Shown alone when the user is at the top level (nextLevel == -1). Otherwise myFansBadgeView
     * and myFansBadgeViewTo show the current and next badge side by side.
     */
    private lateinit var myFansBadgeViewMax: FansBadgeView
    private lateinit var myFansBadgeView: FansBadgeView
    private lateinit var myFansBadgeViewTo: FansBadgeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with no parent, so the root's XML layout params are not applied.
        // The full-screen size is instead forced on the window in onStart.
        val view = LayoutInflater.from(activity!!).inflate(com.dallevex.nimo.living_room.R.layout.fan_keys_rank_fragment, null, false)
        initViews(view)
        return view
    }

    /**
     * Runs on each start and stretches the dialog window to match the parent in both directions.
     * The attributes object is assigned back to the window so the new size takes effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                attributes?.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    dialog?.window?.attributes = this
                }
            }
        }
    }

    private fun initViews(view: View) {
        // anchorId from this room bean is used for every page request. A room change after this
        // point is not picked up.
        roomBean = LivingRoomManager.getInstance().roomProperty.propertiesValue
        activity!!.apply {
            fansViewModel = ViewModelProviders.of(this).get(FansViewModel::class.java)
            adapter = FanKeysRankAdapter(this)

            shadow = view.findViewById(com.dallevex.nimo.living_room.R.id.fl_holder)!!
            recyclerView = view.findViewById(com.dallevex.nimo.living_room.R.id.list_fan_rank)!!
            emptyFrame = view.findViewById(com.dallevex.nimo.living_room.R.id.list_rank_empty)!!
            closeIcon = view.findViewById(com.dallevex.nimo.living_room.R.id.iv_fan_rank_close)!!
            explainIcon = view.findViewById(com.dallevex.nimo.living_room.R.id.iv_explain)!!

            //init layout.
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView.setRecycleViewAdapter(adapter)
            closeIcon.setOnClickListener { dismissAllowingStateLoss() }
            // The height is the smaller screen dimension divided by 1.8 and truncated. For
            // example, a minimum size of 1080 gives 600.
            shadow.layoutParams.height = ( DensityUtil.getMinScreenSize(NiMoApplication.getContext()) / 1.8f).toInt()
            shadow.setOnClickListener { dismissAllowingStateLoss() }
            initPrivilegeHeader()

            /*Initialize the user's rankings.*/
            myRankLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.layout_self_rank)!!
            myIndexView = view.findViewById(com.dallevex.nimo.living_room.R.id.place_num_tv)!!
            myAvatarView = view.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar)!!
            myNickName = view.findViewById(com.dallevex.nimo.living_room.R.id.nickname_tv)!!
            myDesc = view.findViewById(com.dallevex.nimo.living_room.R.id.desc_tv)!!
            myUpgradeLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.rll_Upgrade_layout)!!
            myFansBadgeViewMax = view.findViewById(com.dallevex.nimo.living_room.R.id.llt_max_fbv)!!
            myFansBadgeView = view.findViewById(com.dallevex.nimo.living_room.R.id.fbv_current)!!
            myFansBadgeViewTo = view.findViewById(com.dallevex.nimo.living_room.R.id.fbv_update_to)!!

            pagingManager = PagingManager(recyclerView)
            pagingManager.setStartPage(0)
            pagingManager.setOnPageLoadingListener(this@FansKeysRankFragment)
            // Shows the refreshing state until the first result reaches the observer below.
            recyclerView.setRefreshing(true)
            // Handles every page result. A null value is ignored, so the reset at the end of the
            // block does not trigger another pass.
            fansViewModel.fanKeyRankData.observe(this@FansKeysRankFragment) {
                if (null != it) {
                    var isShowEmpty = true
                    if (it.data != null && it.data.ranks.isNotEmpty()) {
                        isShowEmpty = false
                        val totalCount = it.data.ranks.size

                        // currentPage below zero is taken to be the first load. That path rebuilds
                        // the header, the list and the personal panel. Any other page only appends
                        // its ranks.
                        if (pagingManager.currentPage < 0) {
                            adapter.clearKeyRanks()
                            showTopRanks(it.data.ranks)

                            // The first three ranks go to the header and the rest to the list.
                            // With 10 ranks, indices 0–2 fill the header and the 7 entries at
                            // indices 3–9 go to the adapter. With 3 or fewer ranks, nothing is
                            // added to the list.
                            if (totalCount > 3) {
                                adapter.addKeyRanks(it.data.ranks.subList(3, totalCount))
                            }

                            //My Rank.
                            it.data.personalRank?.run {
                                showMyRank(this)
                            } ?: run {
                                myRankLayout.visibility = View.GONE
                            }
                        } else {
                            adapter.addKeyRanks(it.data.ranks)
                        }
                        emptyFrame.visibility = View.GONE
                        // The inverted more flag tells PagingManager whether this was the last
                        // page.
                        pagingManager.pageLoadResult.onLoadComplete(!it.data.more)
                    }

                    // Covers null data and an empty rank list. The empty view appears only if the
                    // list holds nothing yet. In both cases the load is reported as failed.
                    if (isShowEmpty) {
                        if (adapter.isEmpty) {
                            emptyFrame.visibility = View.VISIBLE
                            pagingManager.pageLoadResult.onLoadFailed()
                        } else {
                            pagingManager.pageLoadResult.onLoadFailed()
                        }
                    }
                    // Clears the value once it has been handled. LiveData replays its last value
                    // to a new observer, so without this a recreated view would apply the same
                    // page again.
                    fansViewModel.fanKeyRankData.setValue(null)
                }
            }

            explainIcon.setOnClickListener {
                // Skips opening the page if the activity is gone or destroyed.
                if (CommonViewUtil.isActivityDestroyed(activity) || activity == null) return@setOnClickListener
                // The help page URL gets the current theme and language appended before the in-app
                // browser opens it.
                val jsBuilder = JsUrlBuilder()
                val s = jsBuilder.startUrl("https://article.example/p/seven-days-fans-upgrade-desc.html")
                    .appendThemeParam()
                    .appendLangParam()
                    .build()
                WebBrowserActivity.startPage(context, s, "")
            }
        }
    }

    /**
     * Inflates the top-three header and attaches it to the list before binding its slots. It is
     * called from initViews, so the slots exist before the first result arrives.
     */
    fun initPrivilegeHeader() {
        val header = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.layout_fan_privilege_my_keys, null)
        recyclerView.addHeaderView(header)
        topLayout1 = header.findViewById(com.dallevex.nimo.living_room.R.id.fll_top1)!!
        topLayout2 = header.findViewById(com.dallevex.nimo.living_room.R.id.fll_top2)!!
        topLayout3 = header.findViewById(com.dallevex.nimo.living_room.R.id.fll_top3)!!

        avatarView1 = header.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar1)!!
        avatarView2 = header.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar2)!!
        avatarView3 = header.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar3)!!
        nickName1 = header.findViewById(com.dallevex.nimo.living_room.R.id.tv_nickname1)!!
        nickName2 = header.findViewById(com.dallevex.nimo.living_room.R.id.tv_nickname2)!!
        nickName3 = header.findViewById(com.dallevex.nimo.living_room.R.id.tv_nickname3)!!
        fansBadgeView1 = header.findViewById(com.dallevex.nimo.living_room.R.id.llt_fbv1)!!
        fansBadgeView2 = header.findViewById(com.dallevex.nimo.living_room.R.id.llt_fbv2)!!
        fansBadgeView3 = header.findViewById(com.dallevex.nimo.living_room.R.id.llt_fbv3)!!
    }

    /**
     * All three slots are hidden first so slots left from an earlier load do not linger. Then one
     * slot is shown per available rank. With two ranks, only slots 1 and 2 become visible.
     */
    private fun showTopRanks(ranks: List<KeyRankBean>) {
        topLayout1.visibility = View.GONE
        topLayout2.visibility = View.GONE
        topLayout3.visibility = View.GONE

        // Indices beyond 2 match no branch, so extra ranks in the list are ignored here.
        for (i in 0..ranks.size - 1) {
            when (i) {
                0 -> {
                    topLayout1.visibility = View.VISIBLE
                    avatarView1.loadAvatar(ranks[0].avatarUrl, "")
                    nickName1.text = ranks[0].nickName
                    fansBadgeView1.setLeftIcon(ranks[0].fanCard.leftBadgeIcon)
                    // Each slot's badge is filled from that rank's fan card level, name and icon.
                    // The final argument is passed as 1 in every call in this class.
                    fansBadgeView1.updateBadge(
                        ranks[0].fanCard.getLevel(),
                        ranks[0].fanCard.getBadgeName(),
                        ranks[0].fanCard.getBadgeIcon(), 1)
                }
                1 -> {
                    topLayout2.visibility = View.VISIBLE
                    avatarView2.loadAvatar(ranks[1].avatarUrl, "")
                    nickName2.text = ranks[1].nickName
                    fansBadgeView2.setLeftIcon(ranks[1].fanCard.leftBadgeIcon)
                    fansBadgeView2.updateBadge(ranks[1].fanCard.getLevel(),
                        ranks[1].fanCard.getBadgeName(),
                        ranks[1].fanCard.getBadgeIcon(), 1)

                }
                2 -> {
                    topLayout3.visibility = View.VISIBLE
                    avatarView3.loadAvatar(ranks[2].avatarUrl, "")
                    nickName3.text = ranks[2].nickName
                    fansBadgeView3.setLeftIcon(ranks[2].fanCard.leftBadgeIcon)
                    fansBadgeView3.updateBadge(ranks[2].fanCard.getLevel(),
                        ranks[2].fanCard.getBadgeName(),
                        ranks[2].fanCard.getBadgeIcon(), 1)
                }
            }
        }
    }

    /**
     * Fills the bottom panel for the current user. Whether the user is at the top level decides
     * which badge views and description are shown. A missing fan card hides the whole panel.
     */
    private fun showMyRank(personalBean: KeyRankBean) {
        var isMax = false
        // A nextLevel of -1 is treated as the top level. It hides the upgrade text and the
        // current-to-next pair and shows only the single badge.
        if (personalBean.nextLevel == -1) {
            myDesc.visibility = View.GONE
            myUpgradeLayout.visibility = View.GONE
            myFansBadgeViewMax.visibility = View.VISIBLE
            isMax = true
        } else {
            myDesc.visibility = View.VISIBLE
            myUpgradeLayout.visibility = View.VISIBLE
            myFansBadgeViewMax.visibility = View.GONE

            //Upgrade
            val upgradeIntimate = ResourceUtils.getString5(R.string.fansclub_sevendays_upgrade_01)
            // The format string is filled with nextNeedIntimate in the default locale.
            val descString = String.format(upgradeIntimate, personalBean.nextNeedIntimate)
            myDesc.text = descString
        }

        //Without a fan card, my rank layout is hidden.
        if (null != personalBean.fanCard) {
            myRankLayout.visibility = View.VISIBLE

            //My Rank.
            if (personalBean.rank > 0) {
                val typeFace = myIndexView.context.assets.run {
                    Typeface.createFromAsset(this, "fonts/rank.ttf")
                }
                myIndexView.typeface = typeFace
                // Locale.ENGLISH keeps the digits ASCII regardless of the device language.
                myIndexView.text = String.format(Locale.ENGLISH, "%02d", personalBean.rank)
            } else {
                myIndexView.text = "--"
            }

            //My AvatarView
            myAvatarView.loadAvatar(personalBean.avatarUrl, "")
            myNickName.text = personalBean.nickName

            when(isMax) {
                true -> {
                    myFansBadgeViewMax.setLeftIcon(personalBean.fanCard.leftBadgeIcon)
                    myFansBadgeViewMax.updateBadge(
                        personalBean.fanCard.level,
                        personalBean.fanCard.badgeName,
                        personalBean.fanCard.badgeIcon, 1)
                }

                else -> {
                    //My FansBadgeView.
                    myFansBadgeView.setLeftIcon(personalBean.fanCard.leftBadgeIcon)
                    myFansBadgeView.updateBadge(personalBean.fanCard.level,
                        personalBean.fanCard.badgeName,
                        personalBean.fanCard.badgeIcon, 1)

                    //My FansBadgeViewTo
                    myFansBadgeViewTo.setLeftIcon(personalBean.fanCard.leftBadgeIcon)
                    // The next-level badge reuses the current card's name and icons and only swaps
                    // in nextLevel as the level.
                    myFansBadgeViewTo.updateBadge(personalBean.nextLevel,
                        personalBean.fanCard.badgeName,
                        personalBean.fanCard.badgeIcon, 1)
                }
            }
        } else {
            myRankLayout.visibility = View.GONE
        }
    }

    /**
     * Called by PagingManager with the page and size to fetch. The result arrives asynchronously
     * through fanKeyRankData, not as a return value.
     */
    override fun loadPage(currentPage: Int, pageSize: Int) {
        roomBean?.run {
            fansViewModel.loadFanKeyRanks(anchorId, currentPage, pageSize)
        }
    }

    /**
     * The dialog is closed on any configuration change, such as rotation, when canShowDialog
     * accepts the activity. It is not laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }
}
