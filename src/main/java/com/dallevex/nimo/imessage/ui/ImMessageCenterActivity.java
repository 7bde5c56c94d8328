/*
 * Hosts a MessageCenterFragment and hands it the display type and mode read from the launch
 * intent. Display type 2 makes the activity a floating panel: it keeps its default theme, uses
 * transition mode 3, and once attached resizes its window to a full-width bottom panel with
 * rounded corners, 65% of the screen height. Any other type applies NoBackgroundTheme and
 * transition mode 1. While the activity is resumed the shared Constant.counter is 2, and onPause
 * sets it back to 0.
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.imessage.ui.fragment.MessageCenterFragment;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class ImMessageCenterActivity extends BaseActivity {

    public static final String TAG = "MyMessageCenterActivity";
    MessageCenterFragment messageFragment;
    private boolean isFloatingWindow;
    private int displayType;
    private int messageViewDaoMode = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read first because the theme choice depends on them, and Android applies
        // setTheme only to views inflated afterwards, so it has to come before super.onCreate.
        readIntentExtras(getIntent());
        if (!isFloatingWindow) setTheme(R.style.NoBackgroundTheme);
        super.onCreate(savedInstanceState);

    }

    private void readIntentExtras(Intent intent) {
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        // Without an intent or extras, the fields keep display type 0, mode 0 and a non-floating
        // layout.
        if (bundle == null) return;

        displayType = bundle.getInt("display_type", 0);
        messageViewDaoMode = bundle.getInt("message_view_dao_mode", 0);
        // display type 2 shows the message center as a bottom floating window
        isFloatingWindow = displayType == 2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // On a 1080 x 2000 screen the window becomes 1080 wide and 1300 high, with bottom gravity.
        if (isFloatingWindow) {
            try {
                View decorView = getWindow().getDecorView();
                View rootView = decorView.getRootView();
                ViewGroup.LayoutParams params = rootView.getLayoutParams();

                // Both branches apply the same size, gravity and corners. Layout params of any
                // other type leave the window untouched.
                if (params instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams windowLayoutParams = (WindowManager.LayoutParams) params;
                    windowLayoutParams.gravity = Gravity.BOTTOM;
                    windowLayoutParams.width = CommonUtil.getScreenWidth(this);
                    windowLayoutParams.height = (int) (CommonUtil.getScreenHeight(this) * 0.65);
                    CommonExtensionsKt.setRoundCorners(rootView, ResourceUtils.getDimensionPixelSize(R.dimen.dp16));
                    getWindowManager().updateViewLayout(rootView, windowLayoutParams);
                } else if (params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams windowLayoutParams = (FrameLayout.LayoutParams) params;
                    windowLayoutParams.gravity = Gravity.BOTTOM;
                    windowLayoutParams.width = CommonUtil.getScreenWidth(this);
                    windowLayoutParams.height = (int) (CommonUtil.getScreenHeight(this) * 0.65);
                    CommonExtensionsKt.setRoundCorners(rootView, ResourceUtils.getDimensionPixelSize(R.dimen.dp16));
                    getWindowManager().updateViewLayout(rootView, windowLayoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("MessageActivity", e.getLocalizedMessage());
            }
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean hasTransition() {
        return true;
    }

    @Override
    protected int getTransitionMode() {
        return isFloatingWindow ? 3 : 1;
    }

    @Override
    protected void onDestroy() {
        // Clears the visibility hint that initData set before teardown.
        messageFragment.setUserVisibleHint(false);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.imessage.R.layout.activity_message_center;
    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The arguments repeat the intent extras under the same keys.
        messageFragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", displayType);
        bundle.putInt("message_view_dao_mode", messageViewDaoMode);
        messageFragment.setArguments(bundle);
        addFragment(com.dallevex.nimo.imessage.R.id.messageCenter_container, messageFragment, "messageCenterFragment");
        // Marked visible right after it is added; onDestroy reverses this.
        messageFragment.setUserVisibleHint(true);
    }

    /**
     * isEventBusEnabled returns true, but delivered events are ignored here.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netStatus) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.counter = 2;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.counter = 0;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initView() {

    }

}
