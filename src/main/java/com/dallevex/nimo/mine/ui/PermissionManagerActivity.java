/*
 * Shows the permission groups the app currently holds. initView sets up the custom toolbar and the
 * list, subscribes to the view model's group list and then asks it to load. Each emitted list is
 * matched against the granted permissions and turned into display names for the adapter; when no
 * names result, an empty-state image is shown instead. The toolbar's settings button opens the
 * system app-details screen.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.PermissionAdapter;
import com.dallevex.nimo.mine.ui.viewmodel.PermissionSettingViewModel;
import com.dallevex.nimo.repository.mine.bean.PermissionGroupItem;
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rcv_permission)
    RecyclerView rcvPermission;

    @BindView(R.id.imv_empty_permission)
    ImageView imvEmptyPermission;
    private ImageView backButton;
    private ImageView settingButton;
    private PermissionSettingViewModel permissionViewModel;
    private PermissionAdapter permissionAdapter;

    /**
     * Match flag for the sub item being scanned in filterPermissions; it is reset for every sub
     * item.
     */
    private boolean found;
    /**
     * Replaced by a new list on each filtering run. The observer reads the returned reference
     * through a local variable of the same name.
     */
    private List<String> permissionNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager_layout;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.permission_toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar();
        permissionViewModel = ViewModelProviders.of(this).get(PermissionSettingViewModel.class);
        initRecyclerView();
        // Registered after initRecyclerView, because handlePermissions calls permissionAdapter and
        // the adapter must exist before any emission arrives.
        permissionViewModel.permissionGroupItems.observe(this, new Observer<List<PermissionGroupItem>>() {
            @Override
            public void onChanged(@Nullable List<PermissionGroupItem> permissionGroupItems) {
                handlePermissions(permissionGroupItems);
            }

            public void handlePermissions(@Nullable List<PermissionGroupItem> permissionGroupItems) {
                // Granted permissions are read again on each emission, so a change made in system
                // settings shows up the next time the group list is emitted.
                List<String> requiredPermissions = PermissionUtils.getGrantedPermissions(PermissionManagerActivity.this);
                //只显示后台子元素中需要的权限
                List<String> permissionNames = filterPermissions(permissionGroupItems, requiredPermissions);
                // The filter returns null for a null or empty group list, so permissionNames
                // is non-null at the size check. A non-null empty result also shows the image.
                if (permissionNames == null || permissionNames.size() == 0) {
                    imvEmptyPermission.setVisibility(View.VISIBLE);
                    return;
                }
                imvEmptyPermission.setVisibility(View.GONE);
                permissionAdapter.setPermissions(permissionNames);
            }
        });
        // Loading is started only after the observer is registered, so the loaded list reaches
        // handlePermissions.
        permissionViewModel.loadPermissionGroups();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An empty anonymous presenter satisfies BaseActivity; this screen's data comes from the
        // view model instead.
        return new AbsBasePresenter() {
        };
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void loadData() {

    }

    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.imv_setting:
                //设备权限管理
                PermissionUtils.openAppDetailsSettings(this);
                break;
        }
    }

    protected boolean isAutoCloseEnabled() {
        return false;
    }

    /**
     * 过滤需要的权限信息
     */
    private List<String> filterPermissions(List<PermissionGroupItem> dependInfo, List<String> dependRequirePermissions) {
        if (dependInfo == null || dependInfo.size() <= 0 || dependRequirePermissions == null || dependRequirePermissions
                .size() <= 0) {
            return null;
        }
        permissionNames = new ArrayList<>();
        for (int i = 0; i < dependInfo.size(); i++) {
            List<PermissionGroupItem.SubBean> infos = dependInfo.get(i).getSub();

            for (int j = 0; j < infos.size(); j++) {
                String simpleName = infos.get(j).getName();

                found = false;
                for (int k = 0; k < dependRequirePermissions.size(); k++) {
                    if (!dependRequirePermissions.get(k).equals(simpleName)) {
                        continue;
                    }
                    String des = dependInfo.get(i).getDes();
                    // The group's des value is used as a string resource name and resolved to its
                    // text, not shown directly.
                    String permissionName = ResourceUtils.getStringByName(PermissionManagerActivity.this, des);
                    permissionNames.add(permissionName);
                    found = true;
                    break;
                }

                // This break ends the sub-item loop only, so scanning continues with the next
                // group.
                if (found) {
                    break;
                }
            }

        }
        return permissionNames;
    }

    private void initRecyclerView() {
        rcvPermission.setLayoutManager(new LinearLayoutManager(this));
        permissionAdapter = new PermissionAdapter(this);
        rcvPermission.addItemDecoration(new NormalItemDecoration());
        rcvPermission.setAdapter(permissionAdapter);
    }

    private void initToolbar() {
        // When the base class provides no toolbar, neither the title nor the back and settings
        // listeners are set.
        if (mToolbar != null) {
            TextView title = mToolbar.findViewById(R.id.title_text_view);
            mToolbar.setBackgroundColor(getResources().getColor(2131100374));
            title.setText(getString(2131756183));
            backButton = mToolbar.findViewById(R.id.back_btn);
            settingButton = mToolbar.findViewById(R.id.imv_setting);
            backButton.setOnClickListener(this);
            settingButton.setOnClickListener(this);
        }
    }

}
