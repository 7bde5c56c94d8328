/*
 * Shows the user's current "accept messages from strangers" setting and opens the screen that
 * changes it. After the views are bound, the view model is created, the observers are registered
 * and a profile fetch is requested for logged-in users. Two sources write the shared
 * acceptStrangers flag and the on/off label: the fetched user profile, and the
 * "im_setting_stranger_switch" message bus channel, which ImSettingMessageActivity posts to after
 * a successful update. The last one to arrive wins. Tapping the menu row passes the flag at that
 * moment to the message settings screen.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GetUserProfileRsp;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingMenuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.txt_switch_result)
    TextView txt_switch_result;
    @BindView(R.id.flt_set_msg)
    LinearLayout flt_set_msg;

    /**
     * Profile map from the latest profile response; it can be null when the response carries no
     * map.
     */
    Map<String, String> userProfile;
    /**
     * Stays false until a profile response or a bus value arrives, so a tap before either sends
     * false onward.
     */
    boolean acceptStrangers;
    ImSettingViewModel viewModel;
    /**
     * Serves both as the Bundle extra key for ImSettingMessageActivity and as the profile map key,
     * so both screens read and write the same entry.
     */
    public static final String KEY_ACCEPT_STRANGERS_MESSAGES = "AcceptStrangersMessages";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting_menu;
    }

    private void initTitleBar() {
        // Without a root view the title and back arrow are left as they are, and the back button
        // gets no listener.
        if (rootView != null) {
            TextView titleView = rootView.findViewById(R.id.title);
            titleView.setText(ResourceUtils.getString(R.string.setting));
            ImageView imageView = rootView.findViewById(R.id.back);
            imageView.setOnClickListener(this);
        }
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        flt_set_msg.setOnClickListener(this);
        initTitleBar();
        // Observers are registered before the fetch is requested, so the response finds a listener
        // in place.
        observeData();
        // Logged-out users get no fetch, so the label keeps its layout text and the flag stays
        // false unless the bus delivers a value.
        if (UserMgr.getInstance().isLogin()) {
            viewModel.fetchUserProfiles(new ArrayList<String>());
        }
    }

    /**
     * 监听数据回调
     */
    private void observeData() {

        NiMoMessageBus.getInstance().with("im_setting_stranger_switch", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean acceptStrangers) {
                handleStrangerSwitch(acceptStrangers);
            }

            public void handleStrangerSwitch(@Nullable Boolean acceptStrangers) {
                // A null bus value is ignored, so the flag and the label keep their last state.
                if (null != acceptStrangers) {
                    ImSettingMenuActivity.this.acceptStrangers = acceptStrangers;
                    txt_switch_result.setText(ResourceUtils.getString(ImSettingMenuActivity.this.acceptStrangers ? R.string.msg_setting_menu_item_right_open : R.string.msg_setting_menu_item_right_close));
                }
            }
        });

        viewModel.userProfileLiveData.observe(this, new Observer<GetUserProfileRsp>() {
            @Override
            public void onChanged(@Nullable GetUserProfileRsp getUserProfileRsp) {
                handleUserProfile(getUserProfileRsp);
            }

            public void handleUserProfile(@Nullable GetUserProfileRsp getUserProfileRsp) {
                if (getUserProfileRsp != null) {
                    LogUtil.log("RxBaseActivity", "getUserProfileRsp============");
                    userProfile = getUserProfileRsp.getMUserProfile();
                    // A missing map or a missing key counts as accepting strangers. When the key
                    // is present, only the exact string "1" means true, so "0", "true" or null all
                    // give false.
                    if (userProfile != null && userProfile.containsKey(KEY_ACCEPT_STRANGERS_MESSAGES)) {
                        ImSettingMenuActivity.this.acceptStrangers = "1".equals(userProfile.get(KEY_ACCEPT_STRANGERS_MESSAGES));
                    } else {
                        ImSettingMenuActivity.this.acceptStrangers = true;
                    }
                    txt_switch_result.setText(ResourceUtils.getString(ImSettingMenuActivity.this.acceptStrangers ? R.string.msg_setting_menu_item_right_open : R.string.msg_setting_menu_item_right_close));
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
        } else if (id == R.id.flt_set_msg) {
            Bundle bundle = new Bundle();
            // The flag goes out as a Bundle extra under the shared key; the next screen reads it
            // back to set its toggle.
            bundle.putBoolean(KEY_ACCEPT_STRANGERS_MESSAGES, acceptStrangers);
            // The target activity is named by its full class name, and PageFly starts it.
            PageFly.start(this, "com.dallevex.nimo.mine.ui.ImSettingMessageActivity", bundle);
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
        // The presenter adds nothing beyond the base attachView.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

}
