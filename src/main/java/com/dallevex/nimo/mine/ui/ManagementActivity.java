/*
 * Room management screen. It supplies a ManagementMainFragment and the root_container id to the
 * base activity. Fragments report clicks on the "msg_bus_click_key" bus channel as view ids:
 * adding an admin stacks a search fragment and changes the title, and banned management opens a
 * web page. Back, from the system or from the toolbar icon, hides the search keyboard when more
 * than one fragment is present, restores the main title, and then does the default back handling.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;

import huya.com.libcommon.utils.Constant;

/**
 * 房管
 */
public class ManagementActivity extends BaseActivity {
    /**
     * Set in initTitleBar and used by showSearchFragment and onBackPressed; it stays null when
     * rootView is null.
     */
    TextView titleView;
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manager_layout;
    }

    @Override
    public Fragment getFragment() {
        // Returns a new fragment instance on every call.
        return createMainFragment();
    }

    public BaseFragment createMainFragment() {
        return ManagementMainFragment.newInstance();
    }

    protected boolean isNavBarHidden() {
        return false;
    }

    @Override
    protected void onPrepare() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContainerId() {
        return R.id.root_container;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.management_toolbar_layout;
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
    protected void initView() {
        initTitleBar();
        //观察点击事件
        NiMoMessageBus.getInstance().with("msg_bus_click_key", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {
                handleClickKey(viewId);
            }

            public void handleClickKey(@Nullable  Integer viewId) {
                // Null values and any ids other than the two handled ones are ignored.
                if (null != viewId) {
                    int intValue = viewId;
                    if (intValue == R.id.txt_add_admin) {//添加新房管
                        showSearchFragment();//当前界面展示搜索页面
                        DataTrackerManager.getInstance().onEvent("usr/click/add_pipe",null);
                    } else if (intValue == R.id.txt_banned_manage) {
                        openBannedManagement();//打开封禁及禁评管理
                        DataTrackerManager.getInstance().onEvent("usr/click/forbidden_manage",null);
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        if (rootView != null) {
           titleView = rootView.findViewById(R.id.title);
            titleView.setText(R.string.setting_fragment_title);
            final ImageView imageView = rootView.findViewById(R.id.history);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.topbar_rightarrow_selector);
            // The Y rotation comes from an integer resource, so it can differ per resource
            // qualifier.
            imageView.setRotationY(this.getResources().getInteger(R.integer.title_back_image_rotation_y));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar icon goes through onBackPressed, so it also resets the title and
                    // hides the keyboard.
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 展示搜索界面
     */

    public void showSearchFragment(){
        // The search fragment is added on top of the main fragment rather than replacing it, and
        // its back-stack entry lets back pop it. onBackPressed looks it up by the same tag.
        getSupportFragmentManager().beginTransaction().add(R.id.root_container, ManagementSearchFragment.newInstance(), "ManagementSearchFragment").addToBackStack("ManagementSearchFragment").commit();
        // The title stays "add" until onBackPressed restores it.
        titleView.setText(R.string.manager_add);
    }

    /**
     * 页面跳转打开封禁管理页面
     */
    public void openBannedManagement(){
        // The URL is formatted from the constant and then gets the common params; the page title
        // comes from a string resource.
        WebBrowserActivity.startPage(this, UrlUtil.appendCommonParams(UrlUtil.formatUrl(Constant.ROOM_ADMIN_BANNED, false)),
                this.getString(R.string.management_ban_list_tip));
    }

    @Override
    public void onBackPressed(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // More than one fragment is taken to mean the search fragment is on top, and the tag
        // lookup can still return null.
        if (fragmentManager.getFragments().size() > 1) {
            ManagementSearchFragment managementSearchFragment = (ManagementSearchFragment)fragmentManager.findFragmentByTag("ManagementSearchFragment");
            if (managementSearchFragment != null) {
                managementSearchFragment.hideKeyboard();
            }
        }
        // The main title is restored before super pops the back stack or finishes the activity.
        titleView.setText(R.string.setting_fragment_title);
        super.onBackPressed();
    }
}
