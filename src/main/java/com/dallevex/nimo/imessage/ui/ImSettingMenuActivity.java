/*
 * Shows the instant-message settings menu: three rows that open the stranger-message,
 * special-reminder and push-notification pages by class name. Two of the rows also show the
 * current state from the user's profile map. That map arrives either from
 * ImSettingViewModel.userProfile after loadUserProfiles, or from the im_setting_user_profile
 * message-bus channel. Both observers parse the map the same way and store it, the two flags and
 * the row texts in shared fields, so whichever arrives last wins. The stranger flag is then passed
 * on as an extra when the message settings page opens.
 */
package com.dallevex.nimo.imessage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingMenuActivity extends BaseActivityKt implements View.OnClickListener {

    /**
     * Serves both as the profile map key and as the extra key for the message settings page.
     */
    public static final String ACCEPT_STRANGERS_MESSAGES_KEY = "AcceptStrangersMessages";
    public static final String STRANGER_SPECIAL_NOTICE_KEY = "StrangerSpecialNotice";
    public static final String ACCEPT_STRANGER_USER_LEVEL_KEY = "AcceptStrangerUserLevel";
    public static final int ENABLED_VALUE = 1;

    @BindView(R.id.item_nofollownews) ItemCellView itemNewsNoFollowed;
    @BindView(R.id.item_special_remind) ItemCellView itemSpecialRemind;
    @BindView(R.id.item_notification) ItemCellView itemNotification;
    ImSettingViewModel viewModel;
    /**
     * Latest profile map from either observer; null until one arrives.
     */
    Map<String, String> userProfile;
    /**
     * Both flags hold false, the Java default, until a profile is parsed, and openMessageSettings
     * passes on whatever value is held.
     */
    boolean acceptStrangers;
    boolean specialNoticeEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_menu;
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        initTitleBar();
        observeProfiles();

        itemNewsNoFollowed.setOnItemClickListener(() -> openMessageSettings());
        // Profiles are requested only for a logged-in user, with an empty key list. Otherwise the
        // rows keep their layout text unless the message bus delivers a profile.
        if (UserMgr.getInstance().isLoggedIn()) {
            viewModel.loadUserProfiles(new ArrayList<>());
        }
        itemSpecialRemind.setOnItemClickListener(() -> openSpecialReminderSettings());
        itemNotification.setOnItemClickListener(() -> openPushNotificationSettings());
    }

    private void initTitleBar() {
        if (toolbar != null) {
            TextView tv_title = toolbar.findViewById(com.dallevex.nimo.R.id.title_text_view);
            tv_title.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setting));
            ImageView iv_back = toolbar.findViewById(com.dallevex.nimo.R.id.back_btn);
            iv_back.setOnClickListener(this);
        }
    }

    private void openMessageSettings() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ACCEPT_STRANGERS_MESSAGES_KEY, acceptStrangers);
        // The target page is named by a string, so renaming that class is not caught at compile
        // time.
        PageFly.startPageWithArgs(this, "com.dallevex.nimo.imessage.ui.ImSettingMessageActivity", bundle);
    }

    private void openSpecialReminderSettings() {
        PageFly.startPage(this, "com.dallevex.nimo.imessage.ui.ImSettingSpecialReminderActivity");
    }

    private void openPushNotificationSettings() {
        PageFly.startPage(this, "com.dallevex.nimo.imessage.ui.ImSettingPushNotificationActivity");
        // Records the click after the page is started.
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_setting/notification_setting", null);
    }

    private void observeProfiles() {
        NiMoMessageBus.getInstance().with("im_setting_user_profile", SetUserProfileRsp.class).observe(this, new Observer<SetUserProfileRsp>() {
            @Override
            public void onChanged(SetUserProfileRsp setUserProfileRsp) {
                // A null event leaves the previous flags and texts in place.
                if (setUserProfileRsp == null) return;
                userProfile = setUserProfileRsp.getMUserProfile();

                // Only the string "1" counts as enabled, and "0" or any other value is off, while
                // a null map or a missing key counts as on. So {AcceptStrangersMessages=0} shows
                // the not-accepting text, and an empty map shows the accepting text.
                if (userProfile != null && userProfile.containsKey(ACCEPT_STRANGERS_MESSAGES_KEY)) {
                    acceptStrangers = "1".equals(userProfile.get(ACCEPT_STRANGERS_MESSAGES_KEY));
                } else {
                    acceptStrangers = true;
                }
                itemNewsNoFollowed.setRightText(acceptStrangers ? ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setac)
                        : ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setnoac));

                // The special-notice switch follows the same rule under its own key.
                if (userProfile != null && userProfile.containsKey("SpecialNoticeSwitch")) {
                    specialNoticeEnabled = "1".equals(userProfile.get("SpecialNoticeSwitch"));
                } else {
                    specialNoticeEnabled = true;
                }
                itemSpecialRemind.setRightText(specialNoticeEnabled ? ResourceUtils.getString(com.dallevex.nimo.R.string.special_reminder_1)
                        : ResourceUtils.getString(com.dallevex.nimo.R.string.special_reminder_2));
            }
        });

        viewModel.userProfile.observe(this, new Observer<GetUserProfileRsp>() {
            @Override
            public void onChanged(GetUserProfileRsp getUserProfileRsp) {
                // Null responses are skipped. Otherwise the parsing matches the message-bus
                // observer, so the two must change together.
                if (getUserProfileRsp != null) {
                    LogUtil.debug("RxBaseActivity", "getUserProfileRsp============");

                    userProfile = getUserProfileRsp.getMUserProfile();

                    if (userProfile != null && userProfile.containsKey(ACCEPT_STRANGERS_MESSAGES_KEY)) {
                        acceptStrangers = "1".equals(userProfile.get(ACCEPT_STRANGERS_MESSAGES_KEY));
                    } else {
                        acceptStrangers = true;
                    }
                    itemNewsNoFollowed.setRightText(acceptStrangers ? ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setac)
                            : ResourceUtils.getString(com.dallevex.nimo.R.string.app_message_setnoac));

                    if (userProfile != null && userProfile.containsKey("SpecialNoticeSwitch")) {
                        specialNoticeEnabled = "1".equals(userProfile.get("SpecialNoticeSwitch"));
                    } else {
                        specialNoticeEnabled = true;
                    }
                    itemSpecialRemind.setRightText(specialNoticeEnabled ? ResourceUtils.getString(com.dallevex.nimo.R.string.special_reminder_1)
                            : ResourceUtils.getString(com.dallevex.nimo.R.string.special_reminder_2));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is registered with this listener.
        if (view.getId() == com.dallevex.nimo.R.id.back_btn) {
            this.finish();
        }
    }

}
