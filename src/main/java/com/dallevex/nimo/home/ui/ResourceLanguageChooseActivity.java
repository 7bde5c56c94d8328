/*
 * Lets the user pick a content region from a grid and records the choice. initView connects the
 * view model's area list to a CountrySelectAdapter and requests location permission while a stored
 * first-time flag is set. It then calls loadRegionList. trackAndExit logs whether the selected
 * code differs from the current region, requests a region change only in that case, and finishes.
 * It runs on back press, and on item clicks when the screen was opened with from set to "2".
 */
package com.dallevex.nimo.home.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.floating.FloatingPermissionActivity;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.CountrySelectAdapter;
import com.dallevex.nimo.home.ui.viewmodel.AreaListSelectViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.viewdata.ViewData;

import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceLanguageChooseActivity extends FloatingPermissionActivity<IBaseActivityView, AbsBasePresenter<IBaseActivityView>> implements BaseRcvAdapter.OnItemClickListener<ViewData<?>> {
    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;
    private CountrySelectAdapter adapter;
    private AreaListSelectViewModel viewModel;
    /**
     * Replaced by the "from" extra in initWithExtras; it decides whether item clicks exit and is
     * sent with the exit tracking event.
     */
    private String from = "1";

    /**
     * The areas arrive through the LiveData observed in initView, not as a return value.
     */
    protected void loadRegionList() {
        viewModel.loadAreas();
    }

    @Override
    public AbsBasePresenter<IBaseActivityView> createPresenter() {
        return new AbsBasePresenter<IBaseActivityView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_resource;
    }

    protected void initData() {

    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        from = extras.getString("from");
    }

    @Override
    protected void initView() {
        setTitle(R.string.resource_language_choose);
        viewModel = ViewModelProviders.of(this).get(AreaListSelectViewModel.class);
        adapter = new CountrySelectAdapter();
        adapter.setOnItemClickListener(this);
        mRcvLanguages.setAdapter(adapter);
        mRcvLanguages.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this, 5.0F), DensityUtil.dip2px(this, 5.0F)));
        // Three spans in vertical orientation (1), not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, 1, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mRcvLanguages.setLayoutManager(layoutManager);
        viewModel.getAreas().observe(this, new Observer<List<ViewData<?>>>() {
            @Override
            public void onChanged(@Nullable List<ViewData<?>> areas) {
                updateLanguages(areas);
            }

            private void updateLanguages(@Nullable List<ViewData<?>> areas) {
                // Null or empty updates are ignored and keep the current list. Otherwise
                // setData(null) clears the adapter before the new areas are added, and a page-show
                // event is logged for each accepted update.
                if (areas != null && areas.size() > 0) {
                    adapter.setData(null);
                    adapter.addData(areas);
                    trackPageShow();
                }
            }
        });
        requestLocationPermission();
        // The screen starts by loading the region list; the observer above shows it.
        loadRegionList();
    }

    private void requestLocationPermission() {
        // 首次获取定位权限
        if (SharedPreferenceManager.getBoolean("sp_key_first_get_location", "sp_value_first_get_location", true)) {
            PermissionCompat.handleActivityPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION});
            SharedPreferenceManager.putBoolean("sp_key_first_get_location", "sp_value_first_get_location", false);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {


    }

    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onTabChanged(int tab) {

    }

    @OnShowRationale({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationShowRationale() {

    }

    @OnGranted({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationGranted() {

    }

    @OnDenied({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationDenied() {

    }

    @OnNeverAsk({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    void onLocationNeverAsk() {

    }

    @Override
    public void onItemClick(View view, ViewData<?> s, int position) {
        // Item clicks close the screen only when it was opened with from equal to "2"; otherwise
        // the screen stays open.
        if (!CommonUtil.isEmpty(from) && from.equals("2")) {
            trackAndExit();
        }
    }

    @Override
    public void onBackPressed() {
        // Tracking, and any region change, happen before the default back handling runs.
        trackAndExit();
        super.onBackPressed();
    }

    private void trackAndExit() {
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        // A selection counts as a change only when it is non-null and differs from the current
        // region. Then result is "1" and changeRegion is called; otherwise result is "0" and
        // nothing changes.
        if (adapter.getSelectedCode() != null && !adapter.getSelectedCode().equals(RegionProvider.getCurrentRegion())) {
            params.put("result", "1");
            DataTrackerManager.getInstance().trackEvent("setting_contentlang_open", params);
            viewModel.changeRegion(adapter.getSelectedCode());
        } else {
            params.put("result", "0");
            DataTrackerManager.getInstance().trackEvent("setting_contentlang_open", params);
        }
        finish();
    }

    private void trackPageShow() {
        Map<String, String> params = new HashMap<>();

        // type is "my_location" when the current region equals the location region and "other"
        // otherwise, including when the current region is null; cid carries the current region.
        if (RegionProvider.getCurrentRegion() != null && RegionProvider.getCurrentRegion().equals(RegionProvider.getLocationRegion())) {
            params.put("type", "my_location");
        } else {
            params.put("type", "other");
        }
        params.put("cid", RegionProvider.getCurrentRegion());
        DataTrackerManager.getInstance().trackEvent("sys/pageshow/select_country", params);
    }
}
