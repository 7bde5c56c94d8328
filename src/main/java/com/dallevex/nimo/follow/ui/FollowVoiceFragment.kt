/*
 * Shows voice room pages in a view pager with a tab strip, above a panel that shows either the
 * user's own voice room or a create button. initViews wires the pager and the indicator, then
 * creates the room view holder before it starts observing the user's room data. Each non-null
 * emission of that data toggles the panels and binds the holder. The first emission that has join
 * or favourite cards picks the starting page. A code 1 event while logged in lets the next
 * emission pick the page again.
 */
package com.dallevex.nimo.follow.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.R as AppR
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.FollowVoiceAdapter
import com.dallevex.nimo.follow.ui.adapter.VoiceViewPagerAdapter
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp

class FollowVoiceFragment : BaseFragmentKt() {

    @BindView(R.id.tab_voice)
    lateinit var mMagicIndicator: MagicIndicator

    @BindView(R.id.view_pager)
    lateinit var mViewPager: NimoNoScrollViewPager

    @BindView(R.id.rlt_add_room)
    lateinit var mAddRoomLayout: ViewGroup

    @BindView(R.id.rlt_current_room)
    lateinit var mCurRoomLayout: ViewGroup

    @BindView(R.id.iv_create)
    lateinit var mIvRoomCreate: ImageView

    private var viewModel: FollowVoiceViewModel? = null
    /**
     * Stays true until a room list with join or favourite cards has chosen the starting page;
     * onEventCenter can set it back to true.
     */
    private var isFirstLoad = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_voice
    }

    override fun initViews() {
        val voiceViewPagerAdapter = VoiceViewPagerAdapter(childFragmentManager)
        mViewPager.adapter = voiceViewPagerAdapter
        mViewPager.pageMargin = DensityUtil.dpToPx(context, 11f)

        ViewPagerHelper.bind(mMagicIndicator, mViewPager)

        mViewPager.pageMargin = DensityUtil.dpToPx(requireContext(), 11f)
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.setSkimOver(false)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return voiceViewPagerAdapter.count
            }

            // Each title gets its index as view id and switches straight to its page on click,
            // without the scroll animation.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val voicePagerTitleView = ScaleTransitionPagerTitleView(activity).apply {
                    id = index
                    text = voiceViewPagerAdapter.getPageTitle(index)
                    textSize = 14f
                    minScale = 0.1428f
                    setGravity(Gravity.CENTER)
                    normalColor = ResourceUtils.getColor(context, AppR.color.common_text_level2)
                    selectedColor = ResourceUtils.getColor(context, AppR.color.color_622df7)
                    setOnClickListener {
                        mViewPager.setCurrentItem(index, false)
                    }
                }
                return voicePagerTitleView;
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    lineHeight = this@FollowVoiceFragment.resources.getDimension(AppR.dimen.dp3)
                    lineWidth = this@FollowVoiceFragment.resources.getDimension(AppR.dimen.dp18)
                    roundRadius = this@FollowVoiceFragment.resources.getDimension(AppR.dimen.dp3)
                    yOffset = this@FollowVoiceFragment.resources.getDimension(AppR.dimen.dp3)
                    startInterpolator = LinearInterpolator()
                    endInterpolator = LinearInterpolator()

                    setColors(
                        ResourceUtils.getColor(context, AppR.color.color_622df7)
                    )
                }
            }
        }
        commonNavigator.setAdjustMode(true)
        mMagicIndicator.navigator = commonNavigator
        mViewPager.currentItem = 0

        // Must be created before the observer below is registered, since observeMyVoiceRoomList
        // binds it on every non-null emission.
        myVoiceViewHolder = FollowVoiceAdapter.VoiceViewHolder(mCurRoomLayout)
        mCurRoomLayout.setOnClickListener {
            // Enters the user's first room; when there is no room data nothing happens and no
            // click is reported.
            viewModel?.getMyRoomListData()?.value?.myLiveRoom?.liveRoomView?.get(0)?.let {
                AppMainPageHelper.enterRoom(
                    requireActivity(),
                    it,
                    "follow_lists"
                )
                HomeVoiceRoomReporter.reportEnterClick("follow_tab")
            }
        }

        mIvRoomCreate.setOnClickListener {
            AppMainPageHelper.showBroadcastMenu(requireActivity())
            HomeVoiceRoomReporter.reportCreateClick("follow_tab")
        }

        // The ViewModel comes from the activity's store, so other fragments of the same activity
        // share it. The observer follows the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel = ViewModelProviders.of(requireActivity()).get(FollowVoiceViewModel::class.java)
        viewModel?.getMyRoomListData()?.observe(viewLifecycleOwner, Observer {
            observeMyVoiceRoomList(it)
        })
    }

    private fun observeMyVoiceRoomList(it: MyVoiceRoomRsp?) {
        it?.let {
            LogUtil.info("FollowVoiceFragment", "observeMyVoiceRoomList change")
            // At least one own room shows and binds the room panel; otherwise only the create
            // panel is visible.
            if ((it.myLiveRoom?.liveRoomView?.size ?: 0) > 0) {
                mCurRoomLayout.visibility = View.VISIBLE
                mAddRoomLayout.visibility = View.GONE
                myVoiceViewHolder.bind(it.myLiveRoom, -1)

            } else {
                mCurRoomLayout.visibility = View.GONE
                mAddRoomLayout.visibility = View.VISIBLE
            }

            // Join cards win over favourite cards: page 0 when any join card exists, else page 1
            // when any favourite card exists. If both lists are empty the flag stays true, so a
            // later emission still gets to choose.
            if (isFirstLoad) {
                if ((it.joinList?.cardList?.size ?: 0) > 0) {
                    mViewPager.currentItem = 0
                    isFirstLoad = false
                } else if ((it.favList?.cardList?.size ?: 0) > 0) {
                    mViewPager.currentItem = 1
                    isFirstLoad = false
                }
            }

        }
    }

    /**
     * Assigned in initViews; as a lateinit property it throws if read before that.
     */
    lateinit var myVoiceViewHolder: FollowVoiceAdapter.VoiceViewHolder

    override fun onEventCenter(event: EventCenter<*>?) {
        event?.let {
            // Rearms the starting-page choice only for an event with code 1 that arrives while the
            // fragment is added and the user is logged in.
            if (isAdded && it.code == 1) {
                if (UserMgr.getInstance().isLoggedIn) {
                    isFirstLoad = true
                }
            }
        }
    }

    /**
     * Returns true to opt in to the base fragment's event handling, which onEventCenter depends
     * on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
