/*
 * Message settings screen with a toggle for accepting stranger messages and actions that clear
 * stranger messages or mark them read. The starting toggle state comes from the Bundle extra under
 * the shared key. Each change of the toggle sends a profile update with "1" or "0" through the
 * view model and records a tracking event. When the update response has iCode 0, the current flag
 * is posted on the "im_setting_stranger_switch" bus channel, which ImSettingMenuActivity observes
 * to refresh its label.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import java.util.HashMap;
import java.util.Map;

public class ImSettingMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts from the extras and then follows the toggle immediately, before the server confirms
     * the change.
     */
    boolean acceptStrangers;

    @BindView(R.id.tb_stranger_msg)
    ToggleButton tb_stranger_msg;

    @BindView(R.id.txt_clear_stranger_msg)
    TextView txt_clear_stranger_msg;

    @BindView(R.id.txt_mark_stranger_msg)
    TextView txt_mark_stranger_msg;

    ImSettingViewModel viewModel;

    /**
     * Builds an explicit intent with the flag under the shared key, matching the extra that
     * initWithExtras reads.
     */
    public static void start(Context context, boolean acceptStrangers) {
        Intent intent = new Intent(context, ImSettingMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ImSettingMenuActivity.KEY_ACCEPT_STRANGERS_MESSAGES, acceptStrangers);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // A null bundle leaves the flag false, and Bundle.getBoolean also returns false when the
        // key is absent.
        if (null != savedInstanceState) {
            acceptStrangers = savedInstanceState.getBoolean(ImSettingMenuActivity.KEY_ACCEPT_STRANGERS_MESSAGES);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_message;
    }

    private void initTitleBar() {
        if (rootView != null) {
            TextView titleView = rootView.findViewById(R.id.title);
            titleView.setText(ResourceUtils.getString(R.string.msg_setting_menu_item_text_left2));
            ImageView imageView = rootView.findViewById(R.id.back);
            imageView.setOnClickListener(this);
        }
        // The toggle's initial state is set here, before observeData attaches the change listener,
        // so opening the screen does not send a profile update.
        tb_stranger_msg.setChecked(acceptStrangers);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        tb_stranger_msg.setOnClickListener(this);
        txt_clear_stranger_msg.setOnClickListener(this);
        txt_mark_stranger_msg.setOnClickListener(this);
        initTitleBar();
        // This call must stay after initTitleBar; attaching the listener first would make the
        // initial setChecked(true) send an update request.
        observeData();
    }


    /**
     * 监听数据回调
     */
    private void observeData() {
        // Each toggle change sends its own update request, so quick toggling sends several.
        tb_stranger_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The response handler posts this field rather than the request's value, so the
                // bus carries whatever the toggle shows when the response arrives.
                acceptStrangers = isChecked;
                Map<String, String> userProfile = new HashMap<>();
                // Writes the value as "1" or "0", the same encoding ImSettingMenuActivity parses,
                // where only "1" means accept.
                userProfile.put(ImSettingMenuActivity.KEY_ACCEPT_STRANGERS_MESSAGES, isChecked ? "1" : "0");
                viewModel.updateUserProfiles(userProfile);

                Map<String, String> mapValue = new HashMap<>();
                mapValue.put("result", isChecked ? "open" : "close");
                DataTrackerManager.getInstance().onEvent("message_setting_follow", mapValue);
            }
        });
        viewModel.setUserProfileLiveData.observe(this, new Observer<SetUserProfileRsp>() {
            @Override
            public void onChanged(@Nullable SetUserProfileRsp setUserProfileRsp) {
                handleUserProfileUpdate(setUserProfileRsp);
            }

            public void handleUserProfileUpdate(@Nullable SetUserProfileRsp setUserProfileRsp) {
                if (setUserProfileRsp != null) {
                    LogUtil.log("RxBaseActivity", "getUserProfileRsp============");
                    // Any other code skips the bus post, so the menu label keeps its old value
                    // even though the toggle here has already moved.
                    if (setUserProfileRsp.iCode == 0) {
                        NiMoMessageBus.getInstance().with("im_setting_stranger_switch", Boolean.class).postValue(acceptStrangers);
                    }
                }
            }
        });

    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPrepare() {

    }


    protected boolean isNavBarHidden() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.txt_clear_stranger_msg) {
            // Clearing is handed to MsgCenterNotifyManager; this screen does not refresh or
            // confirm anything afterwards.
            MsgCenterNotifyManager.getInstance().clearStrangerMessages();
            DataTrackerManager.getInstance().onEvent("message_setting_clear", null);
        } else if (id == R.id.txt_mark_stranger_msg) {
            // Marking as read is likewise handed off, and the same tracking event name is recorded
            // as for clearing.
            MsgCenterNotifyManager.getInstance().markStrangerMessagesRead();
            DataTrackerManager.getInstance().onEvent("message_setting_clear", null);
        }
    }

    @Override
    protected void observeBaseEvents() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onRequestedChanged(int requestedOrientation) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

}
