/*
 * Runs the chat settings screen for messages from strangers: a switch for whether strangers may
 * message the user, a picker for the lowest user level a stranger needs, and actions that clear
 * stranger messages or mark them read. The switch and level come from the launch extras or, when
 * no level was passed, from a profile fetch through ImSettingViewModel. Each observed profile
 * response overwrites both fields and redraws through refreshStrangerSwitch. Each user change is
 * sent back as a one-key map through updateUserProfile. A save response with code 0 is passed on
 * through NiMoMessageBus under "im_setting_user_profile".
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImSettingMessageActivity extends BaseActivityKt implements View.OnClickListener {

    @BindView(R.id.item_stranger_msg)
    ItemCellView itemStranger;
    @BindView(R.id.item_user_level)
    ItemCellView itemUserLevel;
    @BindView(R.id.txt_clear_stranger_msg)
    TextView txt_clear_stranger_msg;
    @BindView(R.id.txt_mark_stranger_msg)
    TextView txt_mark_stranger_msg;

    /**
     * Mirrors the stranger switch: it is set from the extras, from a profile response, or by the
     * user toggling the switch.
     */
    boolean acceptStrangers;
    /**
     * A value of -1 means the level is not yet known. The other expected values are 0, 5, 10, 30,
     * 40 and 50, the same thresholds offered in levelOptions.
     */
    int strangerUserLevel = -1;
    /**
     * Position in levelOptions of the level being shown. updateLevelText leaves it unchanged when
     * the level is not one of the six thresholds, so a level of -1 keeps the starting index 1, the
     * level 5 entry.
     */
    int levelIndex = 1;

    /**
     * Six labels in the fixed order no limit, 5, 10, 30, 40, 50. Both switch statements depend on
     * this order, so a change here must be matched in both.
     */
    List<String> levelOptions = new ArrayList<>();

    ImSettingViewModel viewModel;

    /**
     * Only the switch flag goes into the extras. A launch through here therefore leaves
     * strangerUserLevel at -1, and initViews then fetches the profile.
     */
    public static void start(Context context, boolean acceptStrangersMessages) {
        Intent starter = new Intent(context, ImSettingMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("AcceptStrangersMessages", acceptStrangersMessages);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected  void  initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        if (extras != null) {
            acceptStrangers = extras.getBoolean("AcceptStrangersMessages");
            // An absent key gives -1, which is the signal for initViews to load the level from the
            // server.
            strangerUserLevel = extras.getInt("AcceptStrangerUserLevel", -1);
        }
    }

    /**
     * The toolbar views use the shared com.dallevex.nimo resources. The back button is routed to
     * onClick. The stranger controls are refreshed even when there is no toolbar.
     */
    private void setupToolbar() {
        if (toolbar != null) {
            TextView textView = toolbar.findViewById(com.dallevex.nimo.R.id.title_text_view);
            textView.setText(ResourceUtils.getString5(com.dallevex.nimo.R.string.app_message_chatsetting));

            ImageView back = toolbar.findViewById(com.dallevex.nimo.R.id.back_btn);
            back.setOnClickListener(this);
        }

        refreshStrangerSwitch();
    }

    /**
     * Called once during setup and again after every profile response, so the switch and the level
     * label follow the latest values.
     */
    private void refreshStrangerSwitch() {
        itemStranger.setRightSwitchState(acceptStrangers);
        initLevelOptions();
    }

    private void initLevelOptions() {
        // The list is rebuilt on every refresh. Without clearing it first, the dialog would show
        // each option again after every profile response.
        levelOptions.clear();
        levelOptions.add(getResources().getString(com.dallevex.nimo.R.string.im_user_level_nolimit));
        // One format string fills in each threshold. For example, "5" becomes the label for level
        // 5.
        levelOptions.add(String.format(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_5), "5"));
        levelOptions.add(String.format(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_5), "10"));
        levelOptions.add(String.format(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_5), "30"));
        levelOptions.add(String.format(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_5), "40"));
        levelOptions.add(String.format(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_5), "50"));

        updateLevelText();

        // The listener is set again on each rebuild; each call replaces the previous listener.
        itemUserLevel.setOnItemClickListener(new ItemCellView.OnItemClickListener() {
            @Override
            public void onItemClick() {
                showLevelDialog();
            }
        });
    }

    /**
     * Maps the level to its option index and shows that label. For example, level 30 gives index
     * 3, the fourth label. The size check skips the label when the list holds fewer entries than
     * the index.
     */
    private void updateLevelText() {
        switch (strangerUserLevel) {
            case 0:
                levelIndex = 0;
                break;
            case 5:
                levelIndex = 1;
                break;
            case 10:
                levelIndex = 2;
                break;
            case 30:
                levelIndex = 3;
                break;
            case 40:
                levelIndex = 4;
                break;
            case 50:
                levelIndex = 5;
                break;
        }
        if (levelIndex < levelOptions.size()) {
            String levelText = levelOptions.get(levelIndex);
            itemUserLevel.setRightText(levelText);
        }
    }

    private void showLevelDialog() {
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        // The dialog opens with the current levelIndex highlighted and has no cancel row, so it
        // closes only after a choice.
        dialog.setTitle(getResources().getString(com.dallevex.nimo.R.string.im_message_setting_2))
            .setItems(levelOptions)
            .showDivider(true)
            .setShowCancel(false)
            .setSelectedPosition(levelIndex)
            .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                @Override
                public void onItemSelected(int position) {
                    levelIndex = position;
                    // The default of 5 applies only if a position outside 0 to 5 were ever
                    // delivered.
                    int selectedLevel = 5;
                    switch (position) {
                        case 0:
                            selectedLevel = 0;
                            break;
                        case 1:
                            selectedLevel = 5;
                            break;
                        case 2:
                            selectedLevel = 10;
                            break;
                        case 3:
                            selectedLevel = 30;
                            break;
                        case 4:
                            selectedLevel = 40;
                            break;
                        case 5:
                            selectedLevel = 50;
                            break;
                    }
                    // The report receives the old level before the field is overwritten with the
                    // new one.
                    SessionReporter.clickUserLevelSetting(strangerUserLevel, selectedLevel);
                    strangerUserLevel = selectedLevel;
                    Map<String, String> map = new HashMap<>();
                    // The level is sent as a decimal string; for example, choosing position 3
                    // sends "30".
                    map.put("AcceptStrangerUserLevel", String.valueOf(strangerUserLevel));
                    viewModel.updateUserProfile(map);
                    // The label is redrawn right away from the local value instead of waiting for
                    // the save response.
                    updateLevelText();
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            })
            .setBackgroundColor(com.dallevex.nimo.R.drawable.bg_white_top16);
        dialog.show();
    }

    @Override
    protected void initViews() {
        // The ViewModel is scoped to this activity, and its LiveData fields are observed in
        // bindObservers.
        viewModel = ViewModelProviders.of(this)
                .get(ImSettingViewModel.class);

        itemStranger.setOnClickListener(this);
        txt_clear_stranger_msg.setOnClickListener(this);
        txt_mark_stranger_msg.setOnClickListener(this);
        // setupToolbar runs before bindObservers, so the first setRightSwitchState happens while
        // no checked listener is attached yet.
        setupToolbar();
        bindObservers();

        // No level passed in: fetch the current profile settings
        if (strangerUserLevel == -1) {
            // A fetch happens only when no level came in the extras; the response arrives through
            // the userProfile observer.
            viewModel.loadUserProfiles(new ArrayList<String>());
        }
    }

    private void bindObservers() {
        itemStranger.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The report gets the previous value and the new value. The new value is then
                // stored and sent as "1" for on or "0" for off.
                SessionReporter.clickStrangerButton(acceptStrangers, isChecked);
                acceptStrangers = isChecked;
                Map<String, String> map = new HashMap<>();
                map.put("AcceptStrangersMessages", isChecked ? "1" : "0");
                viewModel.updateUserProfile(map);
            }
        });

        Observer userProfileObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is a raw Observer, so the response is cast. A null value falls
                // through the null check below.
                GetUserProfileRsp getUserProfileRsp = (GetUserProfileRsp) o;
                handleUserProfile(getUserProfileRsp);
            }

            public void handleUserProfile(GetUserProfileRsp userProfileRsp) {
                if (userProfileRsp != null) {
                    Map<String, String> profiles = userProfileRsp.mUserProfile;
                    if (profiles == null) {
                        return;
                    }
                    if (profiles.containsKey("AcceptStrangersMessages")) {
                        // Only the exact string "1" counts as on. If the key is absent, the
                        // current value is kept.
                        acceptStrangers = "1".equals(profiles.get("AcceptStrangersMessages"));
                    }
                    if (profiles.containsKey("AcceptStrangerUserLevel")) {
                        // The stored value is parsed as a decimal integer. If the key is absent,
                        // the level falls back to 5, which selects the second option.
                        strangerUserLevel = Integer.valueOf(profiles.get("AcceptStrangerUserLevel"));
                    } else {
                        strangerUserLevel = 5;
                    }
                    refreshStrangerSwitch();
                }
            }
        };
        // Observation follows the activity's lifecycle, so responses are delivered only while it
        // is active.
        viewModel.userProfile.observe(this, userProfileObserver);
        viewModel.setUserProfile.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                SetUserProfileRsp getUserProfileRsp = (SetUserProfileRsp) o;
                handleSetUserProfile(getUserProfileRsp);
            }

            public void handleSetUserProfile(SetUserProfileRsp userProfileRsp) {
                if (userProfileRsp != null) {
                    LogUtil.debug("RxBaseActivity", "getUserProfileRsp============");
                    // Only code 0 is passed on to other listeners. Any other code is logged and
                    // dropped.
                    if (userProfileRsp.iCode == 0) {
                        NiMoMessageBus.getInstance().with("im_setting_user_profile", SetUserProfileRsp.class).post(userProfileRsp);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_message;
    }

    @Override
    public void onClick(View v) {
        // Compares view ids from two R classes: this module's ids for the two text actions and the
        // shared com.dallevex.nimo id for the back button.
        int id = v.getId();
        if (id == R.id.txt_clear_stranger_msg) {
            MsgCenterNotifyManager.getInstance().clearStrangerMessages();
            SessionReporter.clickClearStrangerMessages();
        } else if (id == R.id.txt_mark_stranger_msg) {
            MsgCenterNotifyManager.getInstance().markStrangerMessagesRead();
            SessionReporter.clickMarkAllAsRead();
        } else if (id == com.dallevex.nimo.R.id.back_btn){
            this.finish();
        }
    }
}
