/*
 * Drives the message center screen: a session list, an optional grid of category entries and a
 * toolbar whose buttons depend on the display type and view mode read from the fragment arguments.
 * onCreate reads those two values, initViews builds the toolbar and lists from them, and loadData
 * then subscribes to the session stream and runs the notification-permission prompts. Each session
 * emission is pushed into the adapter and decides whether the list or the empty layout is visible.
 * Guide state (dismissal count and time, settings guide version and tooltip flag) is kept in the
 * "home_preference" shared preferences, so it persists across visits.
 */
package com.dallevex.nimo.imessage.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.common.widget.OpenNotificationGuideFloating
import com.dallevex.nimo.commons.base.BasePresenterFragmentKt
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.views.widget.ViewTooltip
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.MsgGroupInfoEvent
import com.dallevex.nimo.homepage.util.NotificationCheck
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.adapter.center.CenterAdapterDaoFactory
import com.dallevex.nimo.imessage.ui.adapter.center.MessageCategoryAdapter
import com.dallevex.nimo.imessage.ui.adapter.center.MessageCenterAdapter
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageCenterPresenterImpl
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.imessage.ui.view.IMessageCenterView
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel
import com.dallevex.nimo.imessage.ui.viewmodel.NoticePermissionViewModel
import com.dallevex.nimo.imessage.ui.widget.MessageCenterItemDecoration
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.NotificationCoinReporter
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.msgcenterstruct.MsgSession
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import huya.com.libcommon.CommonApplication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe

/**
 * 消息中心Fragment：展示会话列表、分类入口以及开启通知的引导。
 */
class MessageCenterFragment : BasePresenterFragmentKt<IMessageCenterView, MessageCenterPresenterImpl>(), View.OnClickListener, MessageCenterAdapter.OnDeleteItemViewClickListener, IMessageCenterView {

    /**
     * Display types read from KEY_DISPLAY_TYPE. TYPE_NORMAL hides the back button and applies the
     * status bar margins; TYPE_DIALOG uses the dialog toolbar layout, hides the settings button
     * and makes the chat button open the follows page directly.
     */
    @IntDef(DisplayType.TYPE_NONE, DisplayType.TYPE_NORMAL, DisplayType.TYPE_DIALOG)
    annotation class DisplayType {
        companion object {
            const val TYPE_NONE = 0
            const val TYPE_NORMAL = 1
            const val TYPE_DIALOG = 2
        }
    }

    /**
     * View modes read from KEY_VIEW_DAO_MODE and handed to CenterAdapterDaoFactory.create. Only
     * MODE_MAIN shows the category grid, the chat button and, outside dialogs, the settings
     * button; MODE_VIP only changes the title.
     */
    @IntDef(ViewDaoMode.MODE_MAIN, ViewDaoMode.MODE_SECONDARY, ViewDaoMode.MODE_VIP)
    annotation class ViewDaoMode {
        companion object {
            const val MODE_MAIN = 0
            const val MODE_SECONDARY = 1
            const val MODE_VIP = 2
        }
    }

    // ==================== 成员变量 ====================
    lateinit var msgCenterAdapter: MessageCenterAdapter  // 消息列表适配器

    @BindView(R.id.rcv_message_category_list)
    lateinit var mCategoryRecyclerView: RecyclerView  // 分类入口列表

    @BindView(R.id.rcv_activity_nimo_message_list)
    lateinit var mRev_nimo_message_list: RecyclerView  // 消息列表RecyclerView

    @BindView(R.id.tv_tips)
    lateinit var mTvTips: TextView  // 提示信息

    @BindView(R.id.common_toolbar)
    lateinit var toolbar: Toolbar  // 自定义Toolbar

    @BindView(R.id.llt_no_message)
    lateinit var llt_no_data_message: RelativeLayout  // 无数据时提示布局

    /**
     * Initializer values apply when the fragment has no arguments; onCreate overwrites them from
     * the arguments.
     */
    private var displayType: Int = DisplayType.TYPE_NORMAL  // 当前展示类型（普通页面/弹窗）

    private var viewDaoMode: Int = ViewDaoMode.MODE_MAIN  // 视图模式（主模式/VIP模式等）

    /**
     * Stays null if the inflated toolbar layout has no tv_setting_notify, so every use goes
     * through ?.
     */
    var settingNotifyText: TextView? = null  // Toolbar 设置按钮提示文字

    /**
     * Both keys are stored under "home_preference"; recordGuideDismissed writes the time and
     * increments the count together, so after a dismissal both are set.
     */
    private val KEY_SHOW_TIME = "system_notification_setting_show_time_in_message"  // 消息页提示展示时间Key
    private val KEY_SHOW_COUNT = "system_notification_setting_show_count_in_message"  // 消息页提示展示次数Key

    /**
     * Inflated lazily from the ViewStub on first need; a ViewStub can be inflated only once, hence
     * the null check before each inflate.
     */
    var tooltipAnchor: View? = null  // 开启通知引导浮层View
    @BindView(R.id.vs_sys_notification_setting_tips)
    lateinit var wrap_sys_notification_setting_tips_view_stub: ViewStub  // 系统通知设置提示的ViewStub

    /**
     * Held so it can be closed when the fragment is hidden or destroyed; onTooltipHidden clears
     * it.
     */
    private var tooltipView: ViewTooltip.TooltipView? = null  // 设置按钮的引导气泡

    /**
     * Kept as a field so the click listener created together with the dialog can dismiss it.
     */
    private var bottomDialog: CommonBottomDialog? = null  // 底部菜单弹窗（新增聊天/群聊）

    lateinit var imSettingViewModel: ImSettingViewModel // 消息设置 ViewModel

    /**
     * Stays null outside MODE_MAIN, which is why the session observer refreshes it through ?.
     */
    private var categoryAdapter: MessageCategoryAdapter? = null // 分类入口适配器

    // 标记会话列表曝光是否已上报
    private var hasReportedShow = false

    // 会话列表更新的 Rx 订阅
    private var notifyDisposable: Disposable? = null

    // 通知权限奖励 ViewModel
    private var noticePermissionViewModel: NoticePermissionViewModel? = null

    // 已读取的设置引导版本，-1 表示尚未读取
    private var settingVersion = -1;

    /**
     * 创建 Presenter，由 BasePresenterFragmentKt 回调调用
     */
    override fun createPresenter(): MessageCenterPresenterImpl {
        return MessageCenterPresenterImpl()
    }

    /**
     * 提供布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_message_center
    }

    /**
     * 启用 EventBus 事件总线监听
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 会话列表变化回调：列表为空时显示空态
     */
    override fun onItemsDeleted(sessions: List<MsgSession?>?) {
        // Only a non-null, empty list switches on the empty layout; a non-empty list leaves the
        // views as they are.
        if (sessions != null && sessions.isEmpty()) {
            // 列表为空且空态布局隐藏时，显示空态布局
            if (llt_no_data_message.getVisibility() == View.GONE) {
                llt_no_data_message.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * 未开启系统通知时展示开启通知的引导浮层
     */
    private fun showNotificationGuide() {
        // 已开启通知权限则隐藏引导浮层
        if (NotificationsUtils.areNotificationsEnabled(context)) {
            // Granted permission hides the guide and skips every preference read and report below.
            tooltipAnchor?.visibility = View.GONE
            return
        }

        val currentTime = System.currentTimeMillis()
        // This value counts dismissals, not displays: in this class it only grows in
        // recordGuideDismissed.
        val showCount = SharedPreferenceManager.getInt("home_preference", KEY_SHOW_COUNT, 0)

        // 首次展示通知权限引导
        if (showCount == 0) {
            // The first variant keeps showing on each initViews and loadData call until it has
            // been closed once.
            if (tooltipAnchor == null) {
                tooltipAnchor = wrap_sys_notification_setting_tips_view_stub.inflate()
            }
            tooltipAnchor?.visibility = View.VISIBLE

            // Its settings click only records the source; closing counts as a dismissal and starts
            // the one-week wait.
            OpenNotificationGuideFloating()
                    .bind(tooltipAnchor)
                    .setTipsText(ResourceUtils.getString(com.dallevex.nimo.R.string.push_manage13))
                    .setActionClickListener(object : OpenNotificationGuideFloating.OnActionClickListener {
                        override fun onSettingClick(view: View) {
                            NotificationCheck.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.fromMessagePage)
                        }

                        override fun onCloseClick(view: View) {
                            recordGuideDismissed()
                        }
                    }).apply()
            return
        }

        // 再次展示通知权限引导：距上次关闭超过一周
        val dTime = currentTime - SharedPreferenceManager.getLong("home_preference", KEY_SHOW_TIME, 0L)
        LogUtil.debugFormatted("dq-push-m", "dTime=%s,showCount=%s", dTime, showCount)
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in Int. Example: closed at time T,
        // the coin variant returns once now exceeds T + 604,800,000; a close six days ago gives
        // dTime of about 518,400,000 and nothing is shown.
        if (dTime > 7 * 24 * 60 * 60 * 1000) {
            if (tooltipAnchor == null) {
                tooltipAnchor = wrap_sys_notification_setting_tips_view_stub.inflate()
            }
            tooltipAnchor?.visibility = View.VISIBLE

            // 第二次/n次弹窗引导
            OpenNotificationGuideFloating().bind(tooltipAnchor)
                    .setIconResId(com.dallevex.nimo.R.drawable.ic_floating_coin) // 领取时金币图标
                    .setTipsText(ResourceUtils.getString(com.dallevex.nimo.R.string.push_permission_5))
                    .setActionClickListener(object : OpenNotificationGuideFloating.OnActionClickListener {
                        // Records the message scene before leaving for settings and reports the
                        // open click.
                        override fun onSettingClick(view: View) {
                            NotificationsUtils.markSettingsReturnWithSource(NotificationsUtils.messageScene)
                            NotificationCoinReporter.reportPushPermissionOpenMessage()
                        }

                        // Closing again pushes the next showing a further week out and raises the
                        // count.
                        override fun onCloseClick(view: View) {
                            recordGuideDismissed()
                            NotificationCoinReporter.reportPushPermissionCloseMessage()
                        }
                    }).apply()
            // Reported on every display of this variant, including each repeat after a week.
            NotificationCoinReporter.reportPushPermissionShowMessage()
        }
    }

    /**
     * Hides the guide, stores the close time and increments the count; showNotificationGuide reads
     * both to pick the variant and the one-week wait. Example: count 0 becomes 1, so the next
     * check takes the week-based branch.
     */
    private fun recordGuideDismissed() {
        tooltipAnchor?.visibility = View.GONE
        SharedPreferenceManager.putLong("home_preference", KEY_SHOW_TIME, System.currentTimeMillis())
        val count = SharedPreferenceManager.getInt("home_preference", KEY_SHOW_COUNT, 0)
        SharedPreferenceManager.putInt("home_preference", KEY_SHOW_COUNT, count + 1)
    }

    /**
     * 通知权限奖励：未登录时引导登录，已登录则领取奖励
     */
    private fun promptLoginForNotifications() {
        // Runs only while a notification permission result is pending. Request code 2023 ties the
        // login launch to onActivityResult, which resets the pending flags when login does not
        // return RESULT_OK.
        if (NotificationsUtils.hasPendingNotificationPermission(context)) {
            if (!UserMgr.getInstance().isLoggedIn) {
                // 登录来源
                val loginArgs = Bundle()
                loginArgs.putString("from", "me_message")
                LoginUtil.launchLogin(this, 2023, loginArgs)
                ToastUtil.showLongResource(com.dallevex.nimo.R.string.push_permission_15)
            } else {
                // The result arrives through rewardLiveData observed in observeNoticePermission;
                // if that ViewModel has not been created yet, nothing is requested.
                noticePermissionViewModel?.loadNoticePermissionReward()
            }
        }
    }

    /**
     * 从设置页返回后仍未开启系统通知时，展示通知引导弹窗
     */
    private fun promptEnableNotifications() {
        // Both conditions are required: a pending return from settings while notifications are
        // still off.
        if (NotificationsUtils.hasPendingSettingsReturn && !NotificationsUtils.areNotificationsEnabled(context)) {
            NotificationsUtils.showSelfStartGuide(activity)
        }
    }

    // ==================== 生命周期回调 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only when there is no saved state.
        if (savedInstanceState == null) {
            val arguments = arguments
            if (arguments != null) {
                // 初始化类型与模式
                displayType = arguments.getInt(KEY_DISPLAY_TYPE, DisplayType.TYPE_NORMAL)
                viewDaoMode = arguments.getInt(KEY_VIEW_DAO_MODE, ViewDaoMode.MODE_MAIN)
            }
        }
    }

    /**
     * Builds the toolbar, then the lists and ViewModels, then the notification guide; only the
     * normal page gets the status bar offset.
     */
    override fun initViews() {
        initToolbar()
        initRecyclerViews()
        showNotificationGuide()

        if (displayType == DisplayType.TYPE_NORMAL) {
            val barHeight = StatusBarUtil.getStatusBarHeight(context)
            // Passes the status bar height and the dp54 dimension to setMargins.
            setMargins(barHeight, ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp54))
        }
    }

    /**
     * 初始化 Toolbar 布局与点击事件
     */
    private fun initToolbar() {
        // The dialog display type uses its own toolbar layout; both layouts need title_text_view,
        // back_btn, imv_setting and imv_chat, because those lookups use !! and throw when an id is
        // absent.
        val toolbarLayoutId = if (displayType == DisplayType.TYPE_DIALOG) R.layout.message_toolbar_dialog else R.layout.message_toolbar_normal
        val barView = LayoutInflater.from(context).inflate(toolbarLayoutId, toolbar, false)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        toolbar.removeView(barView)
        toolbar.addView(barView, lp)

        val titleTxv = barView.findViewById<TextView>(R.id.title_text_view)!!
        if (viewDaoMode == ViewDaoMode.MODE_VIP) {
            titleTxv.text = getString(com.dallevex.nimo.R.string.vip_service_entrance)
        } else {
            titleTxv.text = getString(com.dallevex.nimo.R.string.news_center_title)
        }

        val backBtn = barView.findViewById<ImageView>(R.id.back_btn)!!
        val settingBtn = barView.findViewById<ImageView>(R.id.imv_setting)!!
        settingNotifyText = barView.findViewById(R.id.tv_setting_notify)
        val chatBtn = barView.findViewById<ImageView>(R.id.imv_chat)!!

        // 主模式且非弹窗模式下显示设置
        if (displayType != DisplayType.TYPE_DIALOG && viewDaoMode == ViewDaoMode.MODE_MAIN) {
            // The guide text appears only together with the settings button, that is outside
            // dialogs and in MODE_MAIN, and only while the stored guide version is below 1.
            settingBtn.visibility = View.VISIBLE

            //初始化配置引导文字显示
            if (shouldShowSettingGuide()) {
                settingNotifyText?.visibility = View.VISIBLE
            }
        }

        if (viewDaoMode == ViewDaoMode.MODE_MAIN) {
            chatBtn.visibility = View.VISIBLE
        } else {
            chatBtn.visibility = View.GONE
        }

        // In dialog display the back button keeps the layout's visibility and finishes the host
        // activity when tapped.
        if (displayType == DisplayType.TYPE_NORMAL) {
            backBtn.visibility = View.GONE
        }

        // All three buttons route to onClick, which branches on the view id.
        backBtn.setOnClickListener(this)
        settingBtn.setOnClickListener(this)
        chatBtn.setOnClickListener(this)

        // 在设置按钮下方展示引导气泡
        showSettingGuideTooltip(settingBtn)
    }

    /**
     * Reads "im_setting_version" once and caches it in settingVersion, with -1 meaning not yet
     * read. Example: stored 0 returns true; after markSettingGuideShown the cache holds 1 and it
     * returns false without another read.
     */
    private fun shouldShowSettingGuide(): Boolean {
        if (settingVersion == -1) {
            settingVersion = SharedPreferenceManager.getInt("home_preference", "im_setting_version", 0)
        }
        return settingVersion < 1
    }

    /**
     * Writes memory and preferences together so the cached and stored values agree.
     */
    private fun markSettingGuideShown() {
        settingVersion = 1;
        SharedPreferenceManager.putInt("home_preference", "im_setting_version", 1)
    }

    /**
     * 显示设置菜单处的泡泡提示
     */
    private fun showSettingGuideTooltip(settingsImage: ImageView) {
        // Same conditions as the settings button, plus a one-time flag: "im_setting_guide" is set
        // to 1 right after show, so the bubble appears at most once per stored preferences, even
        // if it auto-hides unseen.
        if (displayType == DisplayType.TYPE_DIALOG || viewDaoMode != ViewDaoMode.MODE_MAIN || SharedPreferenceManager.getInt("home_preference", "im_setting_guide", 0) != 0) {
            return;
        }

        // A tap or the 30000 ms autoHide closes it; onHide then clears tooltipView so later close
        // calls are skipped.
        tooltipView = ViewTooltip.on(settingsImage)
                .color(resources.getColor(com.dallevex.nimo.R.color.color_ffc000))
                .textColor(resources.getColor(com.dallevex.nimo.R.color.color_ffffff))
                .textSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                .autoHide(true, 30000L)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .text(ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_manyset))
                .padding(15)
                .arrowHeight(4)
                .maxWidth(CommonApplication.getContext().resources.getDimension(com.dallevex.nimo.R.dimen.dp200).toInt())
                .onHide(::onTooltipHidden)
                .onDisplay(::onTooltipDisplayed)
                .setDismissable(false)
                .show()

        SharedPreferenceManager.putInt("home_preference", "im_setting_guide", 1)
    }

    private fun onTooltipDisplayed(view: View) {
        LogUtil.debug("MyMessageCenterActivity", "Tooltip onDisplay")
    }

    private fun onTooltipHidden(view: View) {
        LogUtil.debug("MyMessageCenterActivity", "Tooltip onHide ")
        tooltipView = null
    }


    /**
     * 初始化列表控件：分类列表与消息主列表
     */
    private fun initRecyclerViews() {
        CommonUtil.setTextDirectionForLocale(mTvTips)

        // 主模式下展示分类入口
        if (viewDaoMode == ViewDaoMode.MODE_MAIN) {
            // Four category entries per row; the grid and its adapter exist only in MODE_MAIN.
            val layoutManager = GridLayoutManager(context, 4)
            mCategoryRecyclerView.layoutManager = layoutManager
            categoryAdapter = MessageCategoryAdapter()
            mCategoryRecyclerView.adapter = categoryAdapter
            mCategoryRecyclerView.visibility = View.VISIBLE
        } else {
            mCategoryRecyclerView.visibility = View.GONE
        }

        // 消息列表初始化
        msgCenterAdapter = MessageCenterAdapter(context, CenterAdapterDaoFactory.create(viewDaoMode))
        // The view mode chooses the adapter's data source through CenterAdapterDaoFactory.
        // onGroupInfoEvent and the session observer use this lateinit adapter, so they must not
        // run before this point.
        mRev_nimo_message_list.addItemDecoration(MessageCenterItemDecoration())
        mRev_nimo_message_list.adapter = msgCenterAdapter
        mRev_nimo_message_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Deletions come back through onItemsDeleted.
        msgCenterAdapter.setOnDeleteItemViewClickListener(this)

        // 通知权限奖励观察者初始化
        observeNoticePermission()
        // 消息设置 ViewModel 初始化
        imSettingViewModel = ViewModelProviders.of(this).get(ImSettingViewModel::class.java).apply {
            // 配置信息监听获取上报
            userProfile.observe(this@MessageCenterFragment, Observer { userProfile ->
                if (displayType != DisplayType.TYPE_DIALOG) {
                    // Defaults when a key is missing: accept strangers, level 0, special notice 0.
                    // AcceptStrangersMessages counts as accepted only when its value is exactly
                    // "1"; the two numeric keys are parsed with Integer.valueOf. A non-null
                    // profile with a null map is still reported, with these defaults, and dialog
                    // display reports nothing.
                    var acceptStrangerMessage = true;
                    var strangerLevel = 0;
                    var strangerSpecialNotice = 0;
                    if (userProfile != null) {
                        val m = userProfile.mUserProfile;
                        if (m != null) {
                            if (m.containsKey("AcceptStrangersMessages")) acceptStrangerMessage = m["AcceptStrangersMessages"] == "1"
                            if (m.containsKey("AcceptStrangerUserLevel")) strangerLevel = Integer.valueOf(m["AcceptStrangerUserLevel"]);
                            if (m.containsKey("StrangerSpecialNotice")) strangerSpecialNotice = Integer.valueOf(m["StrangerSpecialNotice"])

                        }

                        // 执行Reporter上报即可。
                        SessionReporter.showSettingEntrance(acceptStrangerMessage, strangerLevel, strangerSpecialNotice);
                    }
                }
            })
        }


        // Profiles are requested only under the same conditions that show the settings button,
        // with an empty list as the argument.
        if (displayType != DisplayType.TYPE_DIALOG && viewDaoMode == ViewDaoMode.MODE_MAIN) {
            //获取个人配置信息
            imSettingViewModel.loadUserProfiles(ArrayList());
        }


        LogUtil.debug(TAG, "initData-call=")
    }

    /**
     * Each time the page becomes visible, the entry event is tracked with type news or nonews from
     * the unread notification, a missing notification counting as nonews. When hidden, the
     * settings tooltip is closed. Visibility is forwarded to MsgCenterNotifyManager in both cases.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // 上报进入消息页
            val notification: MsgCenterNotifyManager.UnreadNotification? = MsgCenterNotifyManager.getInstance().unreadNotification.propertiesValue
            val unread = notification?.hasUnread() ?: false;

            val map: MutableMap<String, String> = HashMap()
            map["type"] = if (unread) "news" else "nonews"
            DataTrackerManager.getInstance().trackEventWithoutExtra("me_message_enter", map)

        } else {
            tooltipView?.also {
                it.close()
                tooltipView = null
            }
        }

        MsgCenterNotifyManager.getInstance().setFragmentVisible(isVisibleToUser);
    }

    /**
     * Subscribes to sessions, then re-checks the notification guide, the pending reward and the
     * return from settings.
     */
    override fun loadData() {
        // 观察会话列表更新
        observeMsgCenterNotify()
        // 如果尚未开启推送权限，则展示引导浮层
        showNotificationGuide()
        // [推送专项]领取开启通知的奖励
        promptLoginForNotifications()
        // [推送专项]如果尚未开启系统通知权限，此时需要引导用户展示弹窗开启通知权限
        promptEnableNotifications()
    }


    /**
     * Disposes the session subscription and closes the tooltip before the base class teardown.
     */
    override fun onDestroy() {
        // 退出页面时清理 Rx 订阅与 Tooltip
        if (notifyDisposable != null) {
            notifyDisposable!!.dispose()
            notifyDisposable = null
        }

        if (tooltipView != null) {
            tooltipView!!.close()
            tooltipView = null
        }

        super.onDestroy()
    }

    /**
     * 订阅 MsgCenterNotifyManager 的会话列表更新
     */
    private fun observeMsgCenterNotify() {
        // Emissions are observed on the main thread because the callback changes views and
        // adapters; emissions after the activity is destroyed are dropped.
        notifyDisposable = MsgCenterNotifyManager.getInstance().observeSessions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sessions ->
                    LogUtil.debug(TAG, "initMsgCenterNotifyListener-call=")
                    if (CommonViewUtil.isActivityDestroyed(activity)) {
                        return@subscribe
                    }
                    // Null or empty lists go straight to the empty layout without calling
                    // setSessions.
                    if (sessions != null && sessions.size > 0) {
                        msgCenterAdapter.setSessions(sessions)
                        // 刷新分类入口
                        categoryAdapter?.notifyDataSetChanged()

                        run {
                            // 首次展示或主模式下上报会话列表曝光
                            if (!hasReportedShow || viewDaoMode == ViewDaoMode.MODE_MAIN) {
                                // In MODE_MAIN the exposure event is tracked on every non-empty
                                // emission; other modes track it only once, guarded by
                                // hasReportedShow.
                                val map: MutableMap<String, String> = HashMap()
                                map["source_"] = "me"
                                map["numberofsession_"] = msgCenterAdapter.displayCount.toString()
                                map["sender_"] = UserMgr.getInstance().getUdbUserId().toString()
                                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/mymessages", map)
                                hasReportedShow = true
                            }
                        }

                        // 刷新后判断列表是否为空，切换空态提示
                        if (msgCenterAdapter.displayCount == 0) {
                            // Visibility follows the adapter's displayCount rather than
                            // sessions.size, so a non-empty emission can still show the empty
                            // layout.
                            mRev_nimo_message_list.visibility = View.GONE
                            llt_no_data_message.visibility = View.VISIBLE
                        } else {
                            mRev_nimo_message_list.visibility = View.VISIBLE
                            llt_no_data_message.visibility = View.GONE
                        }
                    } else {
                        mRev_nimo_message_list.visibility = View.GONE
                        llt_no_data_message.visibility = View.VISIBLE
                    }
                }

    }

    /**
     * 监听领取通知权限奖励的结果
     */
    private fun observeNoticePermission() {
        // Created once and scoped to this fragment, so promptLoginForNotifications works with the
        // same instance.
        if (noticePermissionViewModel == null) {
            noticePermissionViewModel = ViewModelProviders.of(this@MessageCenterFragment).get(NoticePermissionViewModel::class.java);
        }
        noticePermissionViewModel?.rewardLiveData?.observe(this, object : Observer<GetNoticePermissionRewardRsp?> {

            /**
             * 根据返回码处理领取结果
             */
            override fun onChanged(rsp: GetNoticePermissionRewardRsp?) {
                // A null response shows the same toast as code 610.
                if (rsp == null) {
                    ToastUtil.showShortResource2(com.dallevex.nimo.R.string.reward_err610)
                    return;
                }

                // Only codes 0 and 613 clear the pending flags: 0 passes the coin amount to the
                // guide dialog, and 613 opens the reward dialog. Codes 610 and 1003 only show
                // toasts, and any other code does nothing.
                when(rsp.iCode) {
                    0 -> {
                        NotificationsUtils.showNotificationGuideDialog(activity, rsp.iCoin)
                        NotificationsUtils.resetPendingFlags()
                    }
                    610 -> {  ToastUtil.showShortResource2(com.dallevex.nimo.R.string.reward_err610) }
                    613 -> {
                        NotificationsUtils.showNotificationRewardDialog(activity)
                        NotificationsUtils.resetPendingFlags()
                    }
                    1003 -> {
                        ToastUtil.showShortResource2(com.dallevex.nimo.R.string.reward_err1003)
                    }
                }

            }

        })
    }

    /**
     * 关联会话信息变更
     */
    @Subscribe
    fun onGroupInfoEvent(msgGroupInfoEvent: MsgGroupInfoEvent) {
        // Needs msgCenterAdapter from initRecyclerViews; EventBus delivery is switched on by
        // isEventBusEnabled.
        msgCenterAdapter.updateGroupTitle(msgGroupInfoEvent.data)
    }

    /**
     * 处理 Activity 回调：从登录页返回且未成功时重置通知权限相关标记
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2023 matches the request code in promptLoginForNotifications; any non-OK result, a
        // cancel included, clears the pending flags.
        if (resultCode != Activity.RESULT_OK &&
                requestCode == 2023) {
            // 登录失败则重置
            NotificationsUtils.resetPendingFlags()
        }
    }

    // ==================== 点击事件处理 ====================

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> {
                activity?.finish()
            }
            R.id.imv_chat -> {
                // 弹窗模式直接跳转关注列表，否则展示新建会话菜单
                if (displayType == DisplayType.TYPE_DIALOG) {
                    // Dialog display skips the menu and opens the follows page directly.
                    PageFly.startPage(context, "com.dallevex.nimo.imessage.ui.ImFollowsActivity")
                    DataTrackerManager.getInstance().trackEventWithoutExtra("me_message_myfollow", null)
                } else {
                    showNewChatDialog()
                }
            }
            R.id.imv_setting -> {
                // Opening settings also clears the guide text once: the version is stored as 1 and
                // the text is hidden.
                PageFly.startPage(context, "com.dallevex.nimo.imessage.ui.ImSettingMenuActivity")
                SessionReporter.clickSettingEntrance();
                if (shouldShowSettingGuide()) {
                    markSettingGuideShown()
                    settingNotifyText?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 展示新建会话/群聊的弹窗
     */
    private fun showNewChatDialog() {
        val items = ArrayList<String>()
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_newchat))
        items.add(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_newgroupchat))

        // The listener dismisses through the field; index 0 opens the follows page and any other
        // index opens group creation.
        bottomDialog = CommonBottomDialog(activity).setItems(items).setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
            override fun onItemSelected(model: Int) {
                bottomDialog?.dismiss()
                if (model == 0) {
                    PageFly.startPage(context, "com.dallevex.nimo.imessage.ui.ImFollowsActivity")
                    DataTrackerManager.getInstance().trackEventWithoutExtra("me_message_myfollow", null)
                } else {
                    PageFly.startPage(context, "com.dallevex.nimo.imessage.ui.MessageGroupCreateActivity")
                }
            }

            override fun onCancel() {
                bottomDialog?.dismiss()
            }
        })
        bottomDialog?.show()
    }

    companion object {
        const val TAG = "MessageCenterFragment"

        /**
         * Argument keys read in onCreate.
         */
        const val KEY_DISPLAY_TYPE = "display_type"
        const val KEY_VIEW_DAO_MODE = "message_view_dao_mode"

    }
}
