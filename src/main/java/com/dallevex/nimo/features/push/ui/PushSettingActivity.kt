/*
 * Shows the push notification settings screen: a row for the system notification permission, a row
 * that opens the following-live screen, and seven toggles that each send one switch change through
 * PushSettingViewModel. The view model's switchStatusLiveData delivers the full stored state,
 * which is cached in switchStatusView and drawn onto the rows. Its updateStatusLiveData delivers
 * the result of each single change, which either updates that cache or reverts the row. Before any
 * change is sent, the system permission and the login are checked, and a dialog or the login
 * screen is opened instead when either fails. onResume redraws from the cache, or shows everything
 * off while the permission is denied.
 */
package com.dallevex.nimo.features.push.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.push.viewmodel.PushSettingViewModel
import com.dallevex.nimo.common.utils.DialogEjectManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.features.push.R
import com.dallevex.nimo.features.push.SettingNotificationReporter
import com.dallevex.nimo.homepage.util.NotificationCheck
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.push.utils.TopSubscriptionConfig
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView
import java.util.HashMap

class PushSettingActivity : BaseActivityKt(), View.OnClickListener {

    companion object {
        const val LOG_TAG = "dq-push-m"
        /**
         * Values of the fields in SwitchStatusView; the drawing code compares only with STATE_ON,
         * so 0, STATE_OFF or any other value shows as off.
         */
        const val STATE_ON = 1
        const val STATE_OFF = -1
        /**
         * Passed to LoginUtil.launchLogin and matched in onActivityResult to refetch the switches
         * after a login.
         */
        const val REQUEST_CODE_LOGIN = 1001
        /**
         * Compared with fromSource: on a match, opening the screen with the permission denied
         * shows the eject dialog, and a loaded state with following-live off sends an automatic
         * enable.
         */
        const val SCAN_CODE_FROM = "scan_code"
    }

    private lateinit var pushSettingViewModel: PushSettingViewModel

    @BindView(R.id.item_system_notification_permission) lateinit var itemSystemNotificationPermission: ItemCellView
    @BindView(R.id.item_following_live) lateinit var itemFollowingLivePush: ItemCellView
    @BindView(R.id.item_interaction_push) lateinit var itemInteractionPush: ItemCellView
    @BindView(R.id.item_live_recommend_push) lateinit var itemLiveRecommendPush: ItemCellView
    @BindView(R.id.item_video_recommend_push) lateinit var itemVideoRecommendPush: ItemCellView
    @BindView(R.id.item_like_engagement_push) lateinit var itemLiveEngagementPush: ItemCellView
    @BindView(R.id.item_comment_engagement_push) lateinit var itemCommentEngagementPush: ItemCellView
    @BindView(R.id.item_chat_push) lateinit var itemChatPush: ItemCellView
    @BindView(R.id.item_at_view) lateinit var itemAtView : ItemCellView
    /**
     * Shared cache of the latest switch state, written by the view model observer, by the message
     * bus observer and by each successful change; null until the first state arrives, and then
     * every redraw does nothing.
     */
    private var switchStatusView: SwitchStatusView? = null

    /**
     * Stays empty unless the launching bundle carries a "from" string; only the SCAN_CODE_FROM
     * value changes behaviour.
     */
    private var fromSource: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_push_notification_setting
    }

    override fun getToolbarLayoutId(): Int = R.layout.account_toolbar_layout

    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        // A missing bundle and a bundle without "from" both give "", so later comparisons never
        // see null.
        fromSource = if (bundle != null && bundle.getString("from") != null) {
            bundle.getString("from")!!
        } else {
            ""
        }
    }

    override fun initViews() {
        initTitle()
        initListeners()
        // initListeners runs before this assignment, but its lambdas read pushSettingViewModel
        // only when a switch is toggled, by which time it is set.
        pushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        // Single change results; Kotlin picks the PushSwitchUpdateStatus overload of
        // updateSwitchStatus here by the type of it.
        pushSettingViewModel.updateStatusLiveData.observe(this, Observer {
            updateSwitchStatus(it)
        })
        // The state is cached even when the permission is denied, so onResume can draw it once the
        // user grants it; the two reports are sent in both cases.
        pushSettingViewModel.switchStatusLiveData.observe(this, Observer {
            switchStatusView = it
            val switchOn = NotificationsUtils.areNotificationsEnabled(this)
            if (switchOn) {
                updateSwitchStatus(it)
            }
            SettingNotificationReporter.reportNotificationManageShow(switchOn, it)
            SettingNotificationReporter.reportImPushSettingShow(it)
        })
        // Called after both observers are registered, so the first state delivered is drawn.
        pushSettingViewModel.fetchSwitchStatus()

        val switchOn = NotificationsUtils.areNotificationsEnabled(this)
        // Example: launched with from = "scan_code" while notifications are blocked shows the
        // dialog once during setup; with notifications allowed nothing is shown here.
        if (TextUtils.equals(SCAN_CODE_FROM, fromSource) && !switchOn) {
            DialogEjectManager.showEjectDialog(this, 3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a permission changed in system settings is
        // reflected without refetching.
        updateSystemNotificationStatus()
    }

    private fun initTitle() {
        toolbar?.let {
            // The !! makes the toolbar layout's title_text_view required; only a null toolbar
            // skips setting the title.
            val tvTitle = it.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!
            tvTitle.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.push_notification_setting)
        }
    }

    private fun initListeners() {
        itemSystemNotificationPermission.setOnClickListener(this)
        itemFollowingLivePush.setOnClickListener(this)

        // Check changes not caused by a press are ignored, so a state set by setRightSwitchState
        // elsewhere in this class does not send another request.
        itemInteractionPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                // Flips the switch back to where it was before the press, because no request is
                // sent.
                itemInteractionPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            // The number is the type code; updateSwitchStatus matches the same code to update
            // interactivePushSwitch or revert this row.
            pushSettingViewModel.setNotificationSwitch(checked, 1002, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/interactive", checked)
        }

        itemLiveRecommendPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                LogUtil.debug(LOG_TAG, "mIsUpdateByResponse")
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemLiveRecommendPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1001, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/recommendlive", checked)
        }

        itemVideoRecommendPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemVideoRecommendPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1005, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/recommendvideo", checked)
        }

        itemLiveEngagementPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemLiveEngagementPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1006, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/engamentlike", checked)
        }

        itemCommentEngagementPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemCommentEngagementPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1007, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/engamentcomment", checked)
        }

        itemChatPush.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            //未打开接收通知或者未登录直接返回
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemChatPush.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1008, 0L)
            SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/chat", checked)
        }

        itemAtView.setRightSwitchOnCheckedListener { switchButton, checked ->
            if (switchButton != null && !switchButton.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            if (!checkNotificationEnabled() || !checkLoggedIn()) {
                itemAtView.setRightSwitchState(!checked)
                return@setRightSwitchOnCheckedListener
            }
            pushSettingViewModel.setNotificationSwitch(checked, 1010, 0L)
            SettingNotificationReporter.reportMeSettingResult("usr/click/notification_setting_at_switch", checked)
        }
        // The same cache is also refreshed from this bus key, and the following-live text is
        // redrawn from it; a null value shows as off.
        NiMoMessageBus.getInstance().observe("push_anchor_live_on_push_switch",
                SwitchStatusView::class.java).observe(this, Observer<SwitchStatusView> {
            switchStatusView = it
            updateFollowingLiveText(it?.liveOnPushSwitch == STATE_ON)
        })
    }

    /**
     * Sets the permission row's text, then either redraws all switches from the cache or forces
     * them off without changing the cache.
     */
    fun updateSystemNotificationStatus() {
        val switchOn = NotificationsUtils.areNotificationsEnabled(this)
        itemSystemNotificationPermission.setRightText(getString(if (switchOn) com.dallevex.nimo.R.string.push_notification_setting_permission_on else com.dallevex.nimo.R.string.push_notification_setting_permission_off))
        if (switchOn) {
            updateSwitchStatus(switchStatusView)
        } else {
            updateAllBtnOff()
        }
    }

    /**
     * Handles the result of one change: on success the cached field becomes STATE_ON or STATE_OFF,
     * and on failure the row is set back to the opposite of the requested value.
     */
    fun updateSwitchStatus(updateStatus: PushSettingViewModel.PushSwitchUpdateStatus) {
        LogUtil.info(LOG_TAG, "updateSwitchStatus ${updateStatus}.type ${updateStatus}.isSuccess")
        val isSuccess = updateStatus.succeeded
        when (updateStatus.type) {
            // Example: a press turning live recommend on sends enabled = true; if the request
            // fails, the row is set to false again and the cache is left as it was.
            1001 -> {
                if (isSuccess) {
                    switchStatusView?.recommendPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemLiveRecommendPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            // Following-live has no switch on this screen, only text, so a failure restores the
            // text and TopSubscriptionConfig to the opposite of the request.
            1003 -> {
                if (isSuccess) {
                    switchStatusView?.liveOnPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    updateFollowingLiveText(!updateStatus.enabled)
                    TopSubscriptionConfig.setSwitchStatus(!updateStatus.enabled)
                }
            }
            1002 -> {
                if (isSuccess) {
                    switchStatusView?.interactivePushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemInteractionPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1005 -> {
                if (isSuccess) {
                    switchStatusView?.recommendVideoPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemVideoRecommendPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1006 -> {
                if (isSuccess) {
                    switchStatusView?.videoLikePushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemLiveEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1007 -> {
                if (isSuccess) {
                    switchStatusView?.videoCommentPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemCommentEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1008 -> {
                if (isSuccess) {
                    switchStatusView?.chatPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemChatPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1010 -> {
                if (isSuccess) {
                    switchStatusView?.atMsgPushSwitch = if (updateStatus.enabled) {
                        STATE_ON
                    } else {
                        STATE_OFF
                    }
                } else {
                    itemAtView.setRightSwitchState(!updateStatus.enabled)
                }
            }
        }
    }

    /**
     * Draws a full state onto every row and copies the following-live flag into
     * TopSubscriptionConfig; a null state leaves all rows unchanged.
     */
    fun updateSwitchStatus(switchStatusView: SwitchStatusView?) {
        switchStatusView?.let {
            val followLiveSwitch = it.liveOnPushSwitch == STATE_ON
            updateFollowingLiveText(followLiveSwitch)
            itemInteractionPush.setRightSwitchState(it.interactivePushSwitch == STATE_ON)
            itemLiveRecommendPush.setRightSwitchState(it.recommendPushSwitch == STATE_ON)
            itemVideoRecommendPush.setRightSwitchState(it.recommendVideoPushSwitch == STATE_ON)
            itemLiveEngagementPush.setRightSwitchState(it.videoLikePushSwitch == STATE_ON)
            itemCommentEngagementPush.setRightSwitchState(it.videoCommentPushSwitch == STATE_ON)
            itemAtView.setRightSwitchState(it.atMsgPushSwitch == STATE_ON)
            itemChatPush.setRightSwitchState(it.chatPushSwitch == STATE_ON)
            TopSubscriptionConfig.setSwitchStatus(followLiveSwitch)
            // When opened from a scan with following-live off, an enable request is sent; its
            // result comes back through the 1003 case above.
            if (!followLiveSwitch && TextUtils.equals(SCAN_CODE_FROM, fromSource)) {
                pushSettingViewModel.setNotificationSwitch(true, 1003, 0L)
            }
        }
    }

    private fun updateFollowingLiveText(sateOn: Boolean) {
        itemFollowingLivePush.setRightText(getString(if (sateOn) com.dallevex.nimo.R.string.push_notification_setting_permission_on else com.dallevex.nimo.R.string.push_notification_setting_permission_off))
    }

    /**
     * Affects the rows only; switchStatusView keeps the stored values so they return once the
     * permission is granted.
     */
    fun updateAllBtnOff() {
        itemFollowingLivePush.setRightText(getString(com.dallevex.nimo.R.string.push_notification_setting_permission_off))
        itemInteractionPush.setRightSwitchState(false)
        itemLiveRecommendPush.setRightSwitchState(false)
        itemVideoRecommendPush.setRightSwitchState(false)
        itemLiveEngagementPush.setRightSwitchState(false)
        itemCommentEngagementPush.setRightSwitchState(false)
        itemChatPush.setRightSwitchState(false)
        itemAtView.setRightSwitchState(false)
    }

    /**
     * Shows the permission dialog as a side effect when blocked; callers check this before
     * checkLoggedIn, so with notifications blocked the login screen is not opened.
     */
    private fun checkNotificationEnabled(): Boolean {
        val switchOn = NotificationsUtils.areNotificationsEnabled(this)
        if (!switchOn) {
            showOpenNotificationDialog()
        }
        return switchOn
    }

    /**
     * Returns at once and opens the login screen when logged out; the result comes back through
     * onActivityResult.
     */
    private fun checkLoggedIn(): Boolean {
        val loggedIn = UserMgr.getInstance().isLoggedIn
        if (!loggedIn) {
            openLogin()
        }
        return loggedIn
    }

    private fun openLogin() {
        val extras = Bundle()
        extras.putString("from", "push_setting")
        LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled login still lands here, but the switches are refetched only if the user is
        // now logged in.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (UserMgr.getInstance().isLoggedIn) {
                pushSettingViewModel.fetchSwitchStatus()
            }
        }
    }

    /**
     * Only the two clickable rows are handled; the toggles use their own check listeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_system_notification_permission -> {
                val areNotificationsEnabled = NotificationsUtils.areNotificationsEnabled(this)
                // Sends "1" when notifications are allowed and "0" when blocked.
                trackSwitchClick("usr/click/manage/authority", areNotificationsEnabled)
                if (!areNotificationsEnabled) {
                    NotificationCheck.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.fromOther)
                }
            }
            R.id.item_following_live -> {
                // Same order of checks as the toggles: a blocked permission shows the dialog and
                // stops here.
                if (!checkNotificationEnabled() || !checkLoggedIn()) {
                    return
                }
                val intent = Intent(v.context, PushFollowActivity::class.java)
                val extras = Bundle()
                // Passes the cached state, which may be null if nothing has loaded yet.
                extras.putParcelable("switchStatusView", switchStatusView)
                intent.putExtras(extras)
                startActivity(intent)
                // Reports the state at the moment of the click, before the following-live screen
                // can change it.
                val followLive = switchStatusView?.liveOnPushSwitch == STATE_ON
                SettingNotificationReporter.reportMeSettingToggle("usr/click/manage/followinglive",
                        followLive)
            }
        }
    }

    /**
     * Strings come from the application context; the dialog cannot be dismissed by touching
     * outside or by the back key, so one of the two buttons must be pressed.
     */
    private fun showOpenNotificationDialog() {
        val context = NiMoApplication.getContext()
        CommonTextDialog(this)
                .setMessage(ResourceUtils.getString4(context, com.dallevex.nimo.R.string.push_notification_setting_popup1))
                .setPositiveText(ResourceUtils.getString4(context, com.dallevex.nimo.R.string.push_notification_setting_popup_yes))
                .setNegativeText(ResourceUtils.getString4(context, com.dallevex.nimo.R.string.push_notification_setting_popup_no))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    // Records fromNotificationSettings as the source through NotificationCheck,
                    // then closes the dialog and reports the choice.
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        NotificationCheck.updateSettingFrom(NotificationCheck.NOTIFICATION_SETTING_FROM.fromNotificationSettings)
                        dialog.dismiss()
                        SettingNotificationReporter.clickPushPermissionSetting(true)
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        SettingNotificationReporter.clickPushPermissionSetting(false)
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show()
        // Sent right after show(), whichever button is pressed later.
        SettingNotificationReporter.reportPushPermissionManageShow()
    }

    /**
     * Sends a single "type" entry, "1" for open and "0" for closed, under the given event name.
     */
    private fun trackSwitchClick(eventType: String, isOpen: Boolean) {
        val mapValue = HashMap<String, String>()
        mapValue["type"] = if (isOpen) "1" else "0"
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventType, mapValue)
    }

}
