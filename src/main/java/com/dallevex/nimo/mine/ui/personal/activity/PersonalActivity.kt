/*
 * Shows one user's profile page: a collapsing header and toolbar over a four-page ViewPager whose
 * fragments all receive the PersonalUserInfoBean read from the launch extras. initViews binds the
 * views and builds the pager. initView then has the PersonalPresenterImpl create its view models,
 * registers LiveData observers and requests the user card, so most later UI updates flow from
 * those observers. Header, toolbar and mask callbacks route actions into profile editing, sharing,
 * reporting, blocking, album and live-room launches. Album and follow changes arrive as event-bus
 * events and are pushed back into the header or the album LiveData.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.base.BaseShareActivity
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.PersonalFollowEvent
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.LivingConstant
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.PersonalInfoActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalPagerTitleAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalViewAdapter
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.bean.BlockChangeBean
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumTopEvent
import com.dallevex.nimo.mine.ui.personal.event.PersonalAlbumUpdateEvent
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAboutFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalScheduleFragment
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalVideoFragment
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.mine.ui.personal.module.PersonalPresenterImpl
import com.dallevex.nimo.mine.ui.personal.view.PersonalBlockMaskViewHelper
import com.dallevex.nimo.mine.ui.personal.view.PersonalHeaderView
import com.dallevex.nimo.mine.ui.personal.view.PersonalToolbar
import com.dallevex.nimo.mine.ui.personal.view.PersonalUseView
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.nimo_buss.PhotoInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

import huya.com.libcommon.utils.Constant

import org.greenrobot.eventbus.Subscribe

/**
 * 个人主页Activity
 * 
 * 主要功能：
 * 1. 展示用户个人信息和主页内容
 * 2. 支持顶部封面展示
 * 3. 支持分页内容展示（关于、动态、视频、日程）
 * 4. 支持页面分享和用户操作
 */

class PersonalActivity : BaseShareActivity<IPersonalView, AbsBasePresenter<IPersonalView>>(), View.OnClickListener, IPersonalView {

    // 用户信息和来源标识
    private var userInfo: PersonalUserInfoBean? = null
    /**
     * Launch source read from the "from" extra, 0 by default; it is only compared with the ordinal
     * of PersonalUtil.FromEnum.FROM_LIVE when the profile view is reported.
     */
    private var fromType = 0

    // UI组件定义 - 按功能模块组织
    // 基础布局组件
    private var rootLayout: LinearLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var collapseLayout: CollapsingToolbarLayout? = null
    
    // 头部信息组件
    private var headerView: PersonalHeaderView? = null
    private var toolbar2: PersonalToolbar? = null
    
    // 分页相关组件
    private var tabIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * Adapter that owns the four page fragments; its count bounds every tab index check in this
     * class.
     */
    private var viewAdapter: PersonalViewAdapter? = null
    
    // 功能视图组件
    private var useView: PersonalUseView? = null
    
    // Fragment实例 - 分为四个主要内容页面
    private var aboutFragment: PersonalAboutFragment? = null    // 关于页面
    private var videoFragment: PersonalVideoFragment? = null    // 视频页面
    private var scheduleFragment: PersonalScheduleFragment? = null  // 日程页面
    private var dynamicFragment: PersonalDynamicFragment? = null  // 动态页面

    /**
     * Draws the tab titles from titleAdapter; it is built in setupViewPager and refreshed at the
     * end of setupFragments, once the fragment list exists.
     */
    private var navigator: CommonNavigator? = null
    private var titleAdapter: PersonalPagerTitleAdapter? = null
    /**
     * Set to null after its single inflation, so showBlockMask can tell that the mask already
     * exists.
     */
    private var blockMaskStub: ViewStub? = null
    private var blockMaskView: View? = null

    /**
     * Always returns a PersonalPresenterImpl, which matches the casts of presenter to
     * PersonalPresenterImpl made throughout this class.
     */
    override fun createPresenter(): AbsBasePresenter<IPersonalView> {
        return createPresenter9() as AbsBasePresenter<IPersonalView>
    }
    
    /**
     * 从Bundle中提取页面参数
     * @param arguments 传入的参数Bundle
     */
    override fun initWithExtras(arguments: Bundle?) {
        super.initWithExtras(arguments)
        arguments?.let {
            // Any exception while reading the extras is swallowed, so userInfo and fromType keep
            // whatever was set before the failure.
            runCatching {
                // 获取用户信息
                if (it.containsKey("user_info")) {
                    val serializable = it.getSerializable("user_info")
                    // The type is checked before the cast, so an extra of another type leaves
                    // userInfo null instead of throwing; a null value is still let through.
                    if (serializable == null || serializable is PersonalUserInfoBean) {
                        userInfo = it.getSerializable("user_info") as PersonalUserInfoBean?
                    }
                }
                // 获取页面来源类型
                if (it.containsKey("from")) {
                    fromType = it.getInt("from")
                }
            }
        }
    }

    /**
     * 设置状态栏样式
     */
    private fun setupStatusBar() {
        // Failures of the status bar helpers are only printed, so they never stop the activity.
        try {
            StatusBarUtil.setTranslucentStatus(this)
            StatusBarUtil.setStatusBarDarkFont(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so the base activity finishes its own creation before the
        // login helper is given this activity.
        super.onCreate(savedInstanceState)
        // 初始化第三方登录
        ThirdLoginUtil.getInstance().startLogin(this, 2)
    }

    /**
     * 初始化并绑定所有View
     */
    private fun bindViews() {
        // 绑定基础布局View
        rootLayout = findViewById(R.id.rl_root_view)
        appBarLayout = findViewById(R.id.appbar_layout)
        collapseLayout = findViewById(R.id.collapse_layout)

        // 绑定头部相关View
        headerView = findViewById(R.id.header_layout)
        toolbar2 = findViewById(R.id.toolbar)

        // 绑定Tab相关View
        tabIndicator = findViewById(R.id.tab_home)
        viewPager = findViewById(R.id.view_pager)
        useView = findViewById(R.id.use_view)

        // Only the stub is looked up here; the mask itself is inflated later, in showBlockMask.
        blockMaskStub = findViewById(R.id.view_stub_blocked_mask)
    }

    override fun getLayoutId(): Int = R.layout.activity_personal


    /**
     * 初始化视图：
     * 1. 绑定View
     * 2. 设置ViewPager和导航
     * 3. 设置状态栏和工具栏
     * 4. 初始化Fragment
     * 5. 选中初始Tab
     */
    override fun initViews() {
        // bindViews must run first because every following step works through the fields it fills.
        // setupViewPager must precede setupFragments, which hands the fragments to viewAdapter and
        // refreshes navigator, both created there.
        bindViews()
        setupViewPager()
        setupStatusBarAndToolbar()
        setupFragments()

        // 设置用户数据
        headerView?.setUserIds(userInfo?.udbUserId, userInfo?.roomId)
        useView?.setActivity(this)
        // The use view gets the bean from the extras now and is refreshed again from the user-card
        // observer once the card has loaded.
        useView?.setData(userInfo)

        // 恢复指定的Tab位置
        val initialPage = userInfo?.currentTabPosition ?: "AboutPage"
        // With no stored tab, the name "AboutPage" is used. An index outside 0 until the adapter
        // count is ignored and the pager stays on its first page; with four fragments, for
        // example, an index of 4 or -1 changes nothing.
        val targetIndex = PersonalUtil.tabToIndex(initialPage)
        if (targetIndex >= 0 && targetIndex < (viewAdapter?.count ?: 0)) {
            viewPager?.currentItem = targetIndex
        }
    }

    // 配置ViewPager
    private fun setupViewPager() {
        // Built on the support fragment manager, so this activity owns the pager fragments; the
        // adapter stays empty until setupFragments supplies its list.
        viewAdapter = PersonalViewAdapter(supportFragmentManager)
        viewPager?.adapter = viewAdapter
        // Binding the indicator to the pager makes the tab strip follow page scrolls; the
        // navigator is attached to the same indicator a few lines later.
        viewPager?.let { ViewPagerHelper.bind(tabIndicator, it) }

        titleAdapter = PersonalPagerTitleAdapter(viewPager, viewAdapter)

        // 配置Tab导航样式和行为
        navigator = CommonNavigator(this).apply {
            setReselectWhenLayout(false) // 布局变化时不需要重新选择
            isSkimOver = false
            isAdjustMode = true // 启用自适应模式
            adapter = titleAdapter // 设置适配器
        }

        // 添加标题点击监听
        titleAdapter?.setClickListener(object : PersonalPagerTitleAdapter.IPageTitleClickListener {
            override fun onTitleClicked(context: Context?, clickedIndex: Int, currentIndex: Int) {
                // Index 1 is the dynamic fragment in the order given to setFragments, so tapping
                // that tab again while it is selected scrolls its list to the top; re-taps on
                // other tabs do nothing here.
                if (clickedIndex == currentIndex && clickedIndex == 1) {
                    dynamicFragment?.scrollToTop() // 点击当前动态页面时回到顶部
                }
            }
        })

        // 将Tab指示器与ViewPager关联
        tabIndicator?.navigator = navigator


        // 添加页面切换监听
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Positions follow the setFragments order. Selecting a page lets that fragment
                // retry its load, and positions other than 0 to 3 are ignored.
                when (position) {
                    0 -> aboutFragment?.retryIfDataError() // 切换到关于页面时重试加载数据
                    1 -> dynamicFragment?.retryIfNeeded() // 切换到动态页面时检查是否需要刷新
                    2 -> videoFragment?.retryOnDataError() // 切换到视频页面时重试加载数据
                    3 -> scheduleFragment?.retryIfDataError() // 切换到日程页面时重试加载数据
                    
                }
            }
        })
    }

    private fun setupFragments() {
        // 1. 创建各页面Fragment实例
        aboutFragment = PersonalAboutFragment.newInstance(userInfo)     // 关于页
        videoFragment = PersonalVideoFragment.newInstance(userInfo)     // 视频列表页
        // The schedule page receives only the two ids, 0 for each when userInfo is null, while the
        // other pages get the whole bean.
        scheduleFragment = PersonalScheduleFragment.newInstance(userInfo?.udbUserId ?: 0, userInfo?.roomId ?: 0)     // 日程页
        // After these four assignments the non-null assertions below cannot fail. The list order
        // about, dynamic, video, schedule fixes each page's tab index, which the title and page
        // listeners rely on.
        dynamicFragment = PersonalDynamicFragment.newInstance(userInfo) // 动态页面
        
        // 2. ViewPager配置
        viewPager?.offscreenPageLimit = 4  // 设置预加载页面数
        
        // 3. 设置Fragment到适配器
        viewAdapter?.setFragments(listOf<BaseFragmentKt>(     // 显式声明类型
            aboutFragment!!,     // 关于页
            dynamicFragment!!, // 动态页
            videoFragment!!,    // 视频页
            scheduleFragment!!    // 日程页
        ))

        // 4. 更新导航栏
        navigator?.notifyDataSetChanged()
    }



    /**
     * 页面初始化 - 注册数据观察和点击监听并加载数据
     */
    override fun initView() {
        (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
            presenter.initViewModels()
        }
        // Observers subscribe through getViewModel(), so they are registered only after
        // initViewModels has run and before loadUserInfo starts the request.
        observeUserData()
        setupClickListeners()

        // 加载用户基本信息
        (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
            presenter.getViewModel()?.loadUserInfo(userInfo?.udbUserId ?: 0, userInfo?.roomId ?: 0)
        }

        // A/B测试控制
        if (ABTestManager.getInstance().getIntConfig("personal_album", 1) == 1) {
            (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
                presenter.getBatchUpdateBackGroundWallAlbum(1, userInfo?.udbUserId)
            }
            (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
                presenter.getAlbumViewModel()?.wallAlbumData?.observe(this, Observer { data ->
                    onAlbumDataChanged(data)
                })
            }
        }
    }

    // 设置状态栏和工具栏
    private fun setupStatusBarAndToolbar() {
        // 设置状态栏透明
        StatusBarUtil.setStatusBarAlpha(this, 0f)
        // 设置工具栏样式
        StatusBarUtil.setToolbarPadding(this, toolbar2)
        // 添加AppBar滚动监听
        setupAppBarListener()
    }

    // 配置AppBar滚动监听
    private fun setupAppBarListener() {
        // The toolbar supplies the listener that reacts to the app bar's collapse offset.
        appBarLayout?.addOnOffsetChangedListener(toolbar2?.appBarStateChangeListener)
        // 延迟更新头像边距(等待工具栏布局完成)
        toolbar2?.run { post { updateAvatarMargin(this) } }
    }

    /**
     * 观察用户数据变化
     */
    private fun observeUserData() {
        (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
            // 观察用户信息数据变化
            presenter.getViewModel()?.userInfoCard?.observe(this, Observer<GetUserInfoCardRsp?> { userInfoCard ->
                // 隐藏Loading状态
                hideLoading()

                // hideLoading runs even for a null card. Inside, runCatching keeps an error in
                // one card from escaping the observer, but the updates after the failing step are
                // skipped.
                if (userInfoCard != null) {
                    // A blocked card does not stop this block: the mask is shown, and then the
                    // pages, header and toolbar are filled as usual.
                    runCatching {
                        if (userInfoCard.iBlockedByClickedUid == 1) {
                            showBlockMask()
                        }

                        // The presenter receives both the card and the bean. The lambda then
                        // pushes the same bean to all four pages and copies the card's two block
                        // flags onto the header, each true only when the card's value is 1.
                        presenter.updateUserInfo(userInfoCard, userInfo) {
                            // 更新所有相关组件 - 直接引用字段
                            aboutFragment?.updateUserInfo(userInfo)
                            videoFragment?.updateUserInfo(userInfo)
                            scheduleFragment?.updateRoomId(userInfo)
                            dynamicFragment?.updateUserInfo(userInfo)     // 更新动态 Fragment
                            headerView?.setUserIds(userInfo?.udbUserId,userInfo?.roomId)
                            // 统一更新头部视图信息
                            headerView?.iBlockedByClickedUid = userInfoCard.iBlockedByClickedUid == 1
                            headerView?.iBlockedClickedUid = userInfoCard.iBlockedClickedUid == 1

                        }
                        // In the report below, fromType maps to FROM_LIVE only when it equals that
                        // enum's ordinal; any other value is reported as FROM_OTHER. The anchor
                        // flag and the level fall back to 0.
                        useView?.setData(userInfo)
                        // 更新工具栏和头部信息
                        updateToolbarAndHeader(userInfoCard)

                        //数据统计
                        PersonalDataReport.reportProfileView(userInfo?.udbUserId,UserMgr.getInstance().getUdbUserId(), userInfoCard.tClickedInfo?.iIsAnchor ?:0,(if(fromType == PersonalUtil.FromEnum.FROM_LIVE.ordinal) PersonalUtil.FromEnum.FROM_LIVE else PersonalUtil.FromEnum.FROM_OTHER).ordinal,headerView?.userLevelData ?:0 )
                    }
                }
            })

            // 观察错误码数据变化
            presenter.getViewModel()?.errorCode?.observe(this, Observer<Int?> { errorCode ->
                if (errorCode == 1) {
                    // Only error code 1 shows the error state over the loading target view; its
                    // retry click reloads the card with the same ids. Other codes and null are
                    // ignored.
                    toggleLoading2(
                        true, null
                    ) { view -> onRetryClick(view) }
                }
            })

            presenter.getViewModel()?.anchorUnion?.observe(this, Observer<AnchorUnionResponse?> { response ->
                if (response != null && response.code == 200 && response.data != null) {
                    // The union dialog needs code 200 and data, and then a guildId that is null or
                    // not 0. For example, guildId 12 opens it and guildId 0 does not.
                    if (response.data!!.guildId == null || response.data!!.guildId != 0L) {
                        showUnionDetail(response.data!!)
                    }
                }

            })

            // Changes for other users are ignored. For this page's user the header flag becomes
            // true only for blockType 1, so any other type clears it.
            presenter.getViewModel()?.blockChange?.observe(this,Observer<BlockChangeBean> {
                if(it.userId == userInfo?.udbUserId){
                    headerView?.iBlockedClickedUid = it.blockType == 1
                }
            })
        }
    }

    private fun showBlockMask() {
        // The stub is inflated at most once. The first call inflates it, clears the field and
        // wires the back and more buttons. Later calls find no stub, keep maskHelper null and do
        // nothing, so the mask already shown stays in place.
        var maskHelper: PersonalBlockMaskViewHelper? = null
        if (blockMaskStub != null) {
            blockMaskView = blockMaskStub?.inflate()
            blockMaskStub = null
            maskHelper = PersonalBlockMaskViewHelper(blockMaskView)
        }

        maskHelper?.setOnClickListener(object : PersonalBlockMaskViewHelper.OnBlockMaskToolbarClickListener {
            override fun onBackClick(view: View) {
                onBackPressed()
            }

            override fun onMoreClick(view: View) {
                showHeaderPicker()
            }
        })

        maskHelper?.show()
    }

    private fun setupClickListeners() {
        // 更新Toolbar相关引用
        toolbar2?.setUserInfo(userInfo)

        // 设置工具栏点击监听
        toolbar2?.onToolbarClickListener = object : PersonalToolbar.OnToolbarClickListener {
            override fun onBackClick(view: View?) {
                onBackPressed()
            }

            override fun onMoreClick(view: View?) {
                showHeaderPicker()
            }

            override fun onOnlineClick(view: View?) {
                openLiveRoom()
            }
        }

        // 设置头部视图点击监听
        headerView?.onHeaderViewClickListener = object : PersonalHeaderView.OnHeaderViewClickListener {
            override fun onAlbumClick(viewGroup: ViewGroup?, position: Int?) {
                // Opening the album requires both A/B configs, "personal_album" and
                // "album_can_see", to be 1, each defaulting to 1 when unset; a tap with either one
                // off does nothing.
                val isJump = ABTestManager.getInstance().getIntConfig("album_can_see", 1)
                if (ABTestManager.getInstance().getIntConfig("personal_album", 1) == 1 && isJump == 1) {
                    openAlbum(position)
                }

            }

            // The reply arrives through the anchorUnion observer registered in observeUserData,
            // which decides whether showUnionDetail runs.
            override fun onViewClick(view: View) {
                (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
                    presenter.getViewModel()
                        ?.loadAnchorUnionDetail(userInfo?.udbUserId ?: 0)
                }

            }

            // 0: 更多弹窗, 1: 资料, 2: 举报, 3: 拉黑, 4: 取消拉黑
            override fun onMoreAction(action: Int) {
               // Action values outside 0 to 4 match no branch and have no effect, and exceptions
               // from any action are swallowed.
               runCatching {
                   when (action) {
                       0 -> {
                           showHeaderPicker()
                       }
                       1 -> {
                           handleProfileAction()
                       }
                       2 -> {
                           handleReport()
                       }
                       3 -> {
                           handleBlockAction(1)
                       }
                       4 -> {
                           handleBlockAction(0)
                       }
                   }
               }
            }

            override fun onAvatarClick(point: PointF?) {
                runCatching {
                    // The viewer gets a one-item list holding the avatar URL, or an empty string
                    // when there is none, opened at position 0 and flagged as not a URI.
                    val imageDirIntent = Intent(this@PersonalActivity, PersonalDynamicImageAlbumActivity::class.java)
                    val imageUrlList = ArrayList<String>()
                    imageUrlList.add(userInfo?.avatarUrl ?: "")
                    val bundle = Bundle()
                    bundle.apply {
                        bundle.putStringArrayList("picture_list", imageUrlList)
                        bundle.putInt("nowPosition",0)
                        bundle.putBoolean("is_uri", false)
                    }
                    imageDirIntent.putExtras(bundle)
                    this@PersonalActivity.startActivity(imageDirIntent)
                }

            }

        }
    }

    // 更新Toolbar和HeaderView的显示信息
    private fun updateToolbarAndHeader(userInfo: GetUserInfoCardRsp) {
        // Both views receive the card; the header is also given the presenter, cast to
        // PersonalPresenterImpl and possibly null.
        toolbar2?.setToolbarInfo(userInfo)
        headerView?.bindUserInfo(presenter as PersonalPresenterImpl<IPersonalView>?, userInfo)
    }

    // 生命周期方法
    override fun onResume() {
        // Banner autoplay follows the lifecycle, on while resumed and off in onPause, and any
        // header failure is ignored.
        headerView?.runCatching {
            setAutoPlayBanner(true)
        }
        super.onResume()
    }

    override fun onPause() {
        headerView?.runCatching {
            setAutoPlayBanner(false)
        }
        super.onPause()
    }

    // 事件处理方法

    private fun onAlbumDataChanged(data: BackGroundWallAlbumData?) {
        // A null event or a null albumRsp leaves the header album unchanged; otherwise the album
        // type and the photo list are passed on together.
        if (data != null) {
            data.albumRsp?.let {
                headerView?.updateAlbum(data.albumType, it.photoInfos)
            }
        }
    }

    /**
     * Reloads with the same ids as the first request, using 0 for any missing one.
     */
    private fun onRetryClick(view: View) {
        (presenter as PersonalPresenterImpl<IPersonalView>?)?.let { presenter ->
            presenter.getViewModel()
                ?.loadUserInfo(userInfo?.udbUserId ?: 0, userInfo?.roomId ?: 0)
        }
    }

    private fun updateAvatarMargin(toolbar: PersonalToolbar) {
        // Places the avatar below the toolbar by using the toolbar's height as the avatar's top
        // margin.
        headerView?.setAvatarMarginTop(toolbar.height)
    }

    // 处理相册点击事件
    private fun openAlbum(position: Int? = 0) {
        // A null position is passed through as null; 0 is used only when the argument is left out.
        PersonalAlbumActivity.start(this, userInfo?.udbUserId ?: 0, position)
    }


    /**
     * This is the same root view as rootLayout; the loading and retry state from toggleLoading2 is
     * drawn over it.
     */
    override fun getLoadingTargetView(): View = findViewById<View>(R.id.rl_root_view)

    /**
     * Header Picker相关操作
     */
    private fun showHeaderPicker() {
        // The toolbar, the header's action 0 and the block mask's more button all call this, so
        // all three open the same dialog.
        headerView?.showMoreDialog(supportFragmentManager, "")
    }

    /**
     * 处理资料相关操作
     * 自己的主页: 跳转到个人信息编辑页面
     * 他人的主页: 弹出分享弹窗
     */
    private fun handleProfileAction() {
        if (isSelfLoggedIn()) {
            editProfile()
        } else {
            shareProfile()
        }
    }

    /**
     * 处理举报操作
     * 自己的主页: 分享页面
     * 他人的主页: 跳转到举报页面
     */
    private fun handleReport() {
        if (isSelfLoggedIn()) {
            shareProfile()
        } else {
            // The report uses the page user's id, 0 when unknown, and a fixed room id of "0".
            val udbUserId = userInfo?.udbUserId ?: 0
            JsUrlBuilder().startUrlWithCommonParams(Constant.NEW_REPORT)
                .appendParam("reportedUid", udbUserId.toString())
                .appendParam("roomId", "0")
                .openWebPage(this, "")
        }
    }

    /**
     * 处理拉黑/取消拉黑操作
     * @param action 操作类型，1 为拉黑（需确认）
     */
    private fun handleBlockAction(action: Int) {
        // Nothing happens when logged out, on one's own page, or with no userInfo. Action 1 goes
        // through a confirmation dialog. Any other value, such as 0 from the unblock entry, is
        // sent to blockUser at once.
        if (UserMgr.getInstance().isLoggedIn() && !isSelfLoggedIn()) {
            userInfo?.let {
                val udbUserId = it.udbUserId
                if (action == 1) {
                    showBlockConfirm(udbUserId)
                } else {
                    (presenter as PersonalPresenterImpl<IPersonalView>?)
                        ?.let { presenter ->
                            presenter.getViewModel()?.blockUser(udbUserId, action)
                        }
                }
            }
        }
    }

    /**
     * 显示拉黑确认对话框
     */
    private fun showBlockConfirm(udbUserId: Long) {
        // No dialog is built on a destroyed activity. The confirm button sends blockUser with 1
        // and then dismisses; cancel only dismisses.
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return
        }
        CommonTextDialog(this).setMessage(ResourceUtils.getString5(com.dallevex.nimo.R.string.block_03))
            .setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.confirm)).setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                    (presenter as PersonalPresenterImpl<IPersonalView>?)
                        ?.let { presenter ->
                            presenter.getViewModel()
                                ?.blockUser(udbUserId, 1)
                        }
                    dialog.dismiss()
                }
            }).setCancelable(true).show()
    }

    /**
     * 编辑个人信息
     * 跳转到个人信息编辑页面
     * 传递当前相册列表作为参数
     */
    private fun editProfile() {
        // Passes a copy of the current album photos to the edit screen. Request code 2028 is the
        // one onActivityResult checks before refreshing avatar and name.
        if (UserMgr.getInstance().isLoggedIn()) {
            val imageUrlList = ArrayList<PhotoInfo>()
            imageUrlList.addAll(getAlbumPhotos())
            PersonalInfoActivity.startForResult(this@PersonalActivity, imageUrlList, 2028)
            PersonalDataReport.reportPageEvent("usr/click/porfile/edit",userInfo?.udbUserId,UserMgr.getInstance().getUdbUserId())
        }
    }

    /**
     * 分享个人主页
     * 构建分享链接和分享内容
     * 包含用户信息、个人标识、头像等数据
     */
    private fun shareProfile() {
        val dialog = ShareDialogFragment.newInstance(true)
        // The whole build runs inside runCatching, so if any step throws, the dialog is never
        // added.
        dialog?.runCatching {
            // 构建主页链接
            val buffer = StringBuffer(Constant.USER_PAGER_ANCHOR_URL)
            // The link is the base URL, the room id and four query parameters. Example: room 5 and
            // user 7 in day mode give base + "5?_theme=1&_lang=" + lcid +
            // "&_udbUserId=7&_roomId=5"; night mode sets _theme=2.
            buffer.append(userInfo?.roomId ?: 0)
                .append("?_theme=" + (if (NightShiftManager.getInstance().isNightMode) "2" else "1"))
                .append("&_lang=" + LanguageUtil.getSystemLcid())
                .append("&_udbUserId=" + (userInfo?.udbUserId ?: 0))
                .append("&_roomId=" + (userInfo?.roomId ?: 0))
            this.setLandscape(false)
            this.setShareLink(buffer.toString())
            // 构建分享内容
            this.setShareContent("" + (userInfo?.nickName ?: "") + " on NimoTV")

            // The share image is the last album photo's URL; with no photos it stays null.
            var avatarUrl: String? = null
            val photos = getAlbumPhotos()
            if (photos.isNotEmpty()) {
                val lastItem = photos.lastOrNull()
                lastItem?.let {
                    avatarUrl = it.photoUrl
                }
            }

            // 获取详细的用户信息
            (presenter as PersonalPresenterImpl<IPersonalView>?)?.
            let { presenter ->
                presenter.getViewModel()
                    ?.userInfoCard
                    ?.value
                    ?.tClickedInfo?.let {
                        // Share data is attached only once the user card has loaded its clicked
                        // info; before that the dialog opens with just the link and content set
                        // above.
                        val buildUserShareData = ShareDataFactory()
                            .buildUserShareData(String.format(
                                ResourceUtils.getString5(com.dallevex.nimo.R.string.share_message_10),
                                it.sNickName), avatarUrl, it.lNimoId, it.lUDBId,
                                it.sAvatarUrl, it.sNickName)
                        this.setShareDate(buildUserShareData)
                    }
            }

            // 设置分享参数
            this.setShareType(25)
            // These values are written on ShareContentBuilder itself rather than on the dialog, so
            // shareSchedule writes the same fields and they keep their values until the next share
            // sets them.
            ShareContentBuilder.anchorName = userInfo?.nickName ?: ""
            ShareContentBuilder.sourceId = userInfo?.udbUserId ?: 0
            this.setPageId(userInfo?.udbUserId ?: 0)
            addFragmentWithoutId(dialog, ShareDialogFragment.TAG)
        }
    }

    /**
     * 分享日程信息
     * 构建分享链接和分享内容
     */
    fun shareSchedule(scheduleDate: String, scheduleDesc: String) {
        val dialog = ShareDialogFragment.newInstance(true)
        dialog?.runCatching {
            // Here "self" only compares ids, without the login check that isSelfLoggedIn adds. The
            // own-page text takes the date and description; the other-user text also takes the
            // nickname first.
            val isMySelf = userInfo != null && userInfo?.udbUserId == UserMgr.getInstance().getUdbUserId()
            val shareMessage = if (isMySelf) {
                String.format(ResourceUtils.getString5(com.dallevex.nimo.R.string.personal_page_schedule_share_by_self),
                    scheduleDate, scheduleDesc)
            } else {
                String.format(ResourceUtils.getString5(com.dallevex.nimo.R.string.personal_page_schedule_share_by_other),
                    userInfo?.nickName ?: "", scheduleDate, scheduleDesc)
            }
            // 设置分享参数
            this.setShareType(32)
            // Unlike shareProfile, this link is the room share URL plus the room id, with no query
            // parameters.
            this.setShareLink(LivingConstant.ROOM_SHARE_URL + userInfo?.roomId)
            this.setShareContent(shareMessage)
            // The schedule date and description are kept on ShareContentBuilder alongside the
            // source id and anchor name that shareProfile also writes.
            ShareContentBuilder.scheduleDate = scheduleDate
            ShareContentBuilder.scheduleDesc = scheduleDesc
            ShareContentBuilder.sourceId = userInfo?.udbUserId ?: 0
            ShareContentBuilder.anchorName = userInfo?.nickName ?: ""
            addFragmentWithoutId(dialog, ShareDialogFragment.TAG)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result that carries data is first offered to LoginUtil, whatever its request code,
        // before this page's own codes are checked.
        data?.let {
            LoginUtil.onActivityResult(requestCode, resultCode, data)
        }

        // Result 1000 for request 2028, which editProfile uses, refreshes avatar and name only on
        // one's own page; result 1000 for 2035 switches to the dynamic tab.
        if (requestCode == 2028 && resultCode == 1000) {
            if (isSelfLoggedIn()) {
                // 刷新用户头像和昵称
                refreshUserAvatarAndNick()
            }
        } else if (requestCode == 2035 && resultCode == 1000) {
            applyPageSelection(PersonalUtil.tabToIndex("DynamicPage"))
        }
    }

    /**
     * A null position does nothing, and an index outside the adapter's range is ignored. Of the
     * four tabs, only the dynamic page gets extra work: a forced refresh if its fragment has
     * started. The pager then moves only when currentItem differs.
     */
    private fun applyPageSelection(position: Int?) {
        position?.let { targetPage ->
            runCatching {
                if (targetPage >= 0 && targetPage < (viewAdapter?.count ?: 0)) {
                    val index = PersonalUtil.tabToIndex("AboutPage")
                    when {
                        targetPage == index -> {

                        }
                        targetPage == PersonalUtil.tabToIndex("DynamicPage") -> {
                            // 动态页已启动时刷新数据
                            if (dynamicFragment?.isStarted() == true) {
                                dynamicFragment?.refresh(true)
                            }
                        }

                        targetPage == PersonalUtil.tabToIndex("VideoPage") -> {

                        }

                        targetPage == PersonalUtil.tabToIndex("SchedulePage") -> {

                        }
                    }

                    // 切换页面
                    if (!(viewPager?.currentItem?.let { targetPage == it } == true)) {
                        viewPager?.currentItem = targetPage
                    }
                }
            }
        }
    }

    /**
     * 判断当前页面是否为自己已登录的个人主页
     * 需要同时满足：
     * 1. 当前用户已登录
     * 2. 登录用户的ID与页面用户信息ID相同
     */
    private fun isSelfLoggedIn(): Boolean {
        // All three checks must hold, so a logged-in user viewing someone else's page, or a page
        // with no userInfo, gives false.
        return UserMgr.getInstance().isLoggedIn() &&
                userInfo != null &&
                userInfo?.udbUserId == UserMgr.getInstance().getUdbUserId()
    }

    /**
     * 处理相册更新事件
     * 用事件中的照片列表更新 ViewModel 中的相册数据（仅限当前登录用户）
     */
    @Subscribe
    fun onAlbumUpdateEvent(event: PersonalAlbumUpdateEvent?) {
        // Only the logged-in user's album is replaced, and only while the header exists and the
        // activity is alive. The return exits the whole handler because let and runCatching are
        // inline. Assigning the album LiveData at the end reaches onAlbumDataChanged through the
        // observer that initView registers when "personal_album" is 1.
        event?.let {
            runCatching {
                // 检查数据和视图状态
                if (event.photos != null && headerView != null && !CommonViewUtil.isActivityDestroyed(this)) {
                    val udbUserId = event.albumId

                    // 只更新当前用户的相册
                    if (udbUserId == null || udbUserId != UserMgr.getInstance().getUdbUserId()) {
                        return
                    }
                    val newPhotos = ArrayList<PhotoInfo>()
                    newPhotos.addAll(event.photos!!)

                    // 构建响应对象
                    val response = BackGroundWallAlbumRsp().apply {
                        // The rebuilt response keeps the user id of the album loaded earlier, or 0
                        // if none has loaded, and carries the event's photos copied into a new
                        // list.
                        this.udbUserId = (presenter as PersonalPresenterImpl<IPersonalView>?)
                            ?.getAlbumViewModel()
                            ?.wallAlbumData?.value?.albumRsp?.udbUserId ?: 0
                        this.photoInfos = newPhotos
                    }

                    // 更新数据
                    (presenter as PersonalPresenterImpl<IPersonalView>?)
                        ?.getAlbumViewModel()
                        ?.wallAlbumData
                        ?.value = BackGroundWallAlbumData(event.updateType, response)
                }
            }
        }
    }

    /**
     * 相册置顶事件
     */
    @Subscribe
    fun onAlbumTopEvent(event: PersonalAlbumTopEvent?) {
        event?.let {
            runCatching {
                // Moves the banner for the event's album id to the front, only while the header
                // exists and the activity is not destroyed; errors are swallowed.
                headerView?.let {
                    if (!CommonViewUtil.isActivityDestroyed(this@PersonalActivity)) {
                        headerView?.prioritizeAlbumBanner(event.albumId)
                    }
                }
            }


        }
    }

    @Subscribe
    fun onFollowEvent(event: PersonalFollowEvent?) {
        event?.let {
            // Follow events are handed to the header unchanged.
            headerView?.onFollowEvent(it)
        }
    }

    // 编辑资料返回后，用登录用户信息刷新头像、性别和昵称
    private fun refreshUserAvatarAndNick() {
        // Compares the logged-in user's info with the loaded card. Nothing changes until both
        // exist and the card has clicked info.
        val userCardInfo = (presenter as PersonalPresenterImpl<IPersonalView>?)
            ?.getViewModel()
            ?.userInfoCard
            ?.value
        val info: UserInfo? = UserMgr.getInstance().getUserInfo()
        if (info != null && userCardInfo != null && userCardInfo.tClickedInfo != null) {
            if (info.avatarUrl != userCardInfo.tClickedInfo.sAvatarUrl) {
                // The box URL starts as the card's own value and is replaced by tAvatarBox's when
                // that box exists. It is then cleared when the box's scene is 1 and
                // Constant.enabledFlag is off. Toolbar and header then load the same avatar and
                // box.
                var dynamicAvatarBoxUrl: String = userCardInfo.tClickedInfo.sDynamicAvatarBoxUrl
                if (userCardInfo.tClickedInfo.tAvatarBox != null) {
                    dynamicAvatarBoxUrl = userCardInfo.tClickedInfo.tAvatarBox.sDynamicAvatarBoxUrl
                    if (userCardInfo.tClickedInfo.tAvatarBox.iScene == 1 && !com.dallevex.nimo.common.utils.Constant.enabledFlag) {
                        dynamicAvatarBoxUrl = ""
                    }
                }
                toolbar2?.loadAvatar(info.avatarUrl, dynamicAvatarBoxUrl)
                headerView?.setAvatar(info.avatarUrl, dynamicAvatarBoxUrl)
            }
            // Sex is always reapplied, while the nickname views change only when the name differs
            // from the card's.
            headerView?.setViewSex(info.sex)
            if (info.nickName != userCardInfo.tClickedInfo.sNickName) {
                toolbar2?.setViewNickName(info.nickName)
                headerView?.setViewNickName(info.nickName)
            }
        }
    }

    // 从相册ViewModel获取相册数据
    private fun getAlbumPhotos(): List<PhotoInfo> {
        // Any missing link in the chain, or an exception, yields an empty list, so callers never
        // get null.
        return runCatching {
            (presenter as PersonalPresenterImpl<IPersonalView>?)
                ?.getAlbumViewModel()
                ?.wallAlbumData?.value?.albumRsp?.photoInfos ?: ArrayList()
        }.getOrDefault(ArrayList())
    }

    // 跳转到对应的直播间
    private fun openLiveRoom() {
        userInfo?.let { info ->
            runCatching {
                val i = Intent()
                // The live room activity is named by a string, so it is resolved only at launch
                // and this class needs no reference to it.
                i.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                val bundle = Bundle()
                bundle.putString("from", "personal")
                bundle.putLong("roomId", info.roomId)
                bundle.putLong("anchorId", info.udbUserId)

                // Room type, template and business type are added only once the card has loaded.
                // Otherwise the room opens with just the room id, the anchor id and the "personal"
                // source.
                val clickedInfo = (presenter as PersonalPresenterImpl<IPersonalView>?)
                    ?.getViewModel()
                    ?.userInfoCard
                    ?.value?.tClickedInfo
                clickedInfo?.let {
                    bundle.putLong("room_type_list", it.lRoomType)
                    bundle.putInt("templateType", it.iTemplateType)
                    bundle.putInt("businessType", it.iBusinessType)
                }
                i.putExtras(bundle);
                // Launch and click report share one runCatching, so a failed launch also skips the
                // report.
                LivingFloatingVideoUtil.startLivingRoomDirectly(this, i)
                PersonalDataReport.reportPageEvent("usr/click/porfile/liveroom", userInfo?.udbUserId, UserMgr.getInstance().getUdbUserId())
            }
        }
    }

    private fun showUnionDetail(anchorUnion: AnchorUnionResponse.UnionAnchor) {
        val activitySafe: Activity = this
        // Returns early on a destroyed activity; canShowDialog then decides whether the dialog may
        // be shown, and it is tagged with its class name.
        if (CommonViewUtil.isActivityDestroyed(activitySafe)) {
            return
        }
        val dialog = UnionDetailDialog.newInstance(anchorUnion)
        if (dialog.canShowDialog(activitySafe)) {
            dialog.show(supportFragmentManager, UnionDetailDialog::class.java.name)
        }
    }

    fun isUseViewShowing(): Boolean {
        // Reports the use view's follow flag, or false when that view is absent.
        return useView?.isFollow ?: false
    }

    // 基类回调方法
    override fun shouldInitToolbar(): Boolean {
        // Toolbar setup happens here instead, with the layout's own PersonalToolbar, in
        // setupStatusBarAndToolbar.
        return false
    }

    override fun getStatusBarColor(): Int {
        // -1 is returned both here and for the toolbar layout id; the status bar is instead made
        // fully transparent by setStatusBarAlpha.
        return -1
    }

    override fun getToolbarLayoutId(): Int {
        return -1
    }

    /**
     * The clicks this page handles go through the toolbar, header and mask listeners instead.
     */
    override fun onClick(view: View) {}

    override fun isStatEnabled(): Boolean {
        return false
    }

    override fun onNetStateChanged(state: Int) {}

    override fun onEventCenter(eventCenter: EventCenter<*>) {}

    override fun onNetConnected() {}
    
    /**
     * 获取个人主页Activity实例
     */
    override fun getPersonalActivity(): PersonalActivity {
        return this
    }

    override fun isEventBusEnabled(): Boolean {
        // The @Subscribe handlers above rely on the activity being registered with the event bus.
        return true
    }

    override fun usesFragmentStack(): Boolean {
        return false
    }


    /**
     * Builds a new presenter with no arguments; createPresenter is the caller that returns it.
     */
    fun createPresenter9(): PersonalPresenterImpl<IPersonalView> {
        return PersonalPresenterImpl<IPersonalView>()
    }

    companion object {
        const val TAG = "PersonalActivity"

        const val DEFAULT_TYPE = 2

        // 位标志
        const val FLAG_BIT_1 = 1
        /**
         * Each flag is a distinct power of two and occupies one bit, so several can be combined
         * with or into one Int and tested with hasFlag.
         */
        const val FLAG_BIT_2 = 2
        const val FLAG_BIT_4 = 4
        const val FLAG_BIT_8 = 8
        const val FLAG_BIT_16 = 16
        const val FLAG_BIT_32 = 32

        fun hasFlag(value: Int?, flag: Int?): Boolean {
            // True only when every bit of flag is set in value. For example, value 6 (binary 110)
            // with flag 2 gives 2, so true; with flag 8 it gives 0, so false; with flag 3 it gives
            // 2, so false. A flag of 0 is true for any non-null value.
            return value != null && flag != null && (value and flag) == flag
        }

        fun <T1, T2, R> applyIfNotNull(
            value1: T1?,
            value2: T2?,
            operation: (T1, T2) -> R
        ): R? {
            // Runs operation only when both arguments are non-null and returns its result, else
            // null. For example, applyIfNotNull(2, 3) { a, b -> a + b } gives 5, while a null
            // argument returns null without calling operation.
            return if (value1 != null && value2 != null) operation(value1, value2) else null
        }
    }
}
