/*
 * Shows four push notification switches and keeps them in step with the status fetched through
 * PushSettingViewModel. initViews binds the switch listeners, observes the update and status
 * LiveData, and then requests the status. The fetched SwitchStatusView is cached and shown only
 * while system notifications are enabled, and it is shown again on every resume. A press checks
 * login, then sends setNotificationSwitch with a type code. Each result either updates the cache
 * or flips the switch back.
 */
package com.dallevex.nimo.imessage.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.push.viewmodel.PushSettingViewModel
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.homepage.util.NotificationsUtils
import com.dallevex.nimo.imessage.R
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.SwitchStatusView

class ImSettingPushNotificationActivity : BaseActivityKt(), View.OnClickListener {

    @BindView(R.id.item_like_engagement_push)
    lateinit var itemLiveEngagementPush: ItemCellView

    @BindView(R.id.item_comment_engagement_push)
    lateinit var itemCommentEngagementPush: ItemCellView

    @BindView(R.id.item_chat_push)
    lateinit var itemChatPush: ItemCellView

    @BindView(R.id.item_at_view)
    lateinit var itemAtView: ItemCellView

    private lateinit var mPushSettingViewModel: PushSettingViewModel
    /**
     * Null until the first fetch. Successful updates write into it, so a later applySwitchStatus
     * shows the new value instead of the fetched one.
     */
    private var switchStatusView: SwitchStatusView? = null
    private var from = ""

    override fun initWithExtras(bundle: Bundle?) {
        super.initWithExtras(bundle)
        // A missing bundle or key leaves an empty string.
        from = bundle?.getString("from").orEmpty()
    }

    override fun initViews() {
        initTitle()
        bindSwitchListeners()

        // The listeners are bound before this assignment but only use the view model when pressed,
        // by which time it is set.
        mPushSettingViewModel = ViewModelProviders.of(this).get(PushSettingViewModel::class.java)
        mPushSettingViewModel.updateStatusLiveData.observe(this) {
            updateSwitchStatus(it)
        }
        mPushSettingViewModel.switchStatusLiveData.observe(this) {
            switchStatusView = it
            // With system notifications off, the switches keep their layout state, but the status
            // is still cached and reported.
            if (NotificationsUtils.areNotificationsEnabled(this)) {
                applySwitchStatus(it)
            }
            SessionReporter.reportNotificationSettings(it)
            SessionReporter.reportPushSettings(it)
        }
        // The fetch runs after both observers are registered, so its result reaches them.
        mPushSettingViewModel.fetchSwitchStatus()
    }

    override fun getLayoutId(): Int = R.layout.activity_im_setting_notification

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the cached status, so the switches appear once notifications are enabled while
        // the user is away.
        refreshSwitchStatus()
    }

    private fun initTitle() {
        toolbar?.let { toolbar ->
            val titleView = toolbar.findViewById<TextView>(com.dallevex.nimo.R.id.title_text_view)!!
            titleView.text = ResourceUtils.getString5(com.dallevex.nimo.R.string.push_notification_setting)
        }
    }

    fun refreshSwitchStatus() {
        if (NotificationsUtils.areNotificationsEnabled(this)) {
            applySwitchStatus(switchStatusView)
        }
    }

    /**
     * On success the new value goes into the cache as STATE_ON or STATE_OFF. On failure the switch
     * is set to !enabled, the state before the press. For example, turning chat on sends 1008 with
     * enabled true, and a failure sets itemChatPush to false. Other type codes are ignored.
     */
    fun updateSwitchStatus(updateStatus: PushSettingViewModel.PushSwitchUpdateStatus) {
        LogUtil.e(
            LOG_TAG, "updateSwitchStatus ${updateStatus.type} ${updateStatus.succeeded}"
        )
        val success = updateStatus.succeeded
        when (updateStatus.type) {
            1006 -> {
                if (success) {
                    switchStatusView?.videoLikePushSwitch =
                        if (updateStatus.enabled) STATE_ON else STATE_OFF
                } else {
                    itemLiveEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1007 -> {
                if (success) {
                    switchStatusView?.videoCommentPushSwitch =
                        if (updateStatus.enabled) STATE_ON else STATE_OFF
                } else {
                    itemCommentEngagementPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1008 -> {
                if (success) {
                    switchStatusView?.chatPushSwitch =
                        if (updateStatus.enabled) STATE_ON else STATE_OFF
                } else {
                    itemChatPush.setRightSwitchState(!updateStatus.enabled)
                }
            }
            1010 -> {
                if (success) {
                    switchStatusView?.atMsgPushSwitch =
                        if (updateStatus.enabled) STATE_ON else STATE_OFF
                } else {
                    itemAtView.setRightSwitchState(!updateStatus.enabled)
                }
            }
        }
    }

    /**
     * Any value other than STATE_ON, such as STATE_OFF (-1) or 0, shows the switch as off; a null
     * status changes nothing.
     */
    fun applySwitchStatus(switchStatusView: SwitchStatusView?) {
        switchStatusView?.let {
            itemLiveEngagementPush.setRightSwitchState(switchStatusView.videoLikePushSwitch == STATE_ON)
            itemCommentEngagementPush.setRightSwitchState(switchStatusView.videoCommentPushSwitch == STATE_ON)
            itemAtView.setRightSwitchState(switchStatusView.atMsgPushSwitch == STATE_ON)
            itemChatPush.setRightSwitchState(switchStatusView.chatPushSwitch == STATE_ON)
        }
    }

    /**
     * Only changes what is shown; the listeners act on pressed switches only.
     */
    fun resetSwitches() {
        itemLiveEngagementPush.setRightSwitchState(false)
        itemCommentEngagementPush.setRightSwitchState(false)
        itemChatPush.setRightSwitchState(false)
    }

    // Only user presses change the setting; a logged-out user is sent to login and the switch reverts
    private fun bindSwitchListeners() {
        itemLiveEngagementPush.setRightSwitchOnCheckedListener { view, isChecked ->
            if (view != null && !view.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            if (checkLoggedIn()) {
                // Type 1006 matches the 1006 branch in updateSwitchStatus; all four switches pass
                // 0 as the last argument.
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1006, 0)
                SessionReporter.trackImSettingEvent(
                    "usr/click/manage/engamentlike",
                    isChecked
                )
            } else {
                // Reverting while unpressed does not re-enter this listener's request path.
                itemLiveEngagementPush.setRightSwitchState(!isChecked)
            }
        }
        itemCommentEngagementPush.setRightSwitchOnCheckedListener { view, isChecked ->
            if (view != null && !view.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            if (checkLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1007, 0)
                SessionReporter.trackImSettingEvent("usr/click/manage/engamentcomment", isChecked)
            } else {
                itemCommentEngagementPush.setRightSwitchState(!isChecked)
            }
        }
        itemChatPush.setRightSwitchOnCheckedListener { view, isChecked ->
            if (view != null && !view.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            if (checkLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1008, 0)
                SessionReporter.trackImSettingEvent("usr/click/manage/chat", isChecked)
            } else {
                itemChatPush.setRightSwitchState(!isChecked)
            }
        }
        itemAtView.setRightSwitchOnCheckedListener { view, isChecked ->
            if (view != null && !view.isPressed) {
                return@setRightSwitchOnCheckedListener
            }
            if (checkLoggedIn()) {
                mPushSettingViewModel.setNotificationSwitch(isChecked, 1010, 0)
                SessionReporter.trackImSettingResult(
                    "usr/click/notification_setting_at_switch",
                    isChecked
                )
            } else {
                itemAtView.setRightSwitchState(!isChecked)
            }
        }
    }

    /**
     * When logged out, this also opens the login screen.
     */
    private fun checkLoggedIn(): Boolean {
        if (UserMgr.getInstance().isLoggedIn) {
            return true
        }
        gotoLogin()
        return false
    }

    private fun gotoLogin() {
        val bundle = Bundle()
        bundle.putString(
            "from",
            "im_push_setting"
        )
        LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The status is fetched again only if the user is now logged in, whatever the resultCode.
        // A cancelled login leaves the reverted switches as they are.
        if (requestCode == REQUEST_CODE_LOGIN && UserMgr.getInstance().isLoggedIn) {
            mPushSettingViewModel.fetchSwitchStatus()
        }
    }

    companion object {
        const val LOG_TAG = "dq-push-m"

        const val STATE_ON = 1

        /**
         * Off is -1 rather than 0, so the server's values decide what applySwitchStatus treats as
         * off.
         */
        const val STATE_OFF = -1

        /**
         * Matches login results in onActivityResult.
         */
        const val REQUEST_CODE_LOGIN = 1001
    }

}
