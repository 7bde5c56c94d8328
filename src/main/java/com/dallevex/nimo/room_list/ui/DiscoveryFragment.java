/*
 * Shows the discovery screen: a view pager of tabs from DiscoveryTabAdapter with a scrolling title
 * indicator above it, plus language, search and filter buttons in the header. initViews does all
 * the wiring once the views are bound. It creates the pager adapter, a page-change listener that
 * toggles the header buttons, and a navigator that builds one title view per page, then starts
 * listening for area-code changes. The filter button works through a view model shared across the
 * hosting activity, and search is handed off as a bus event. The area-flag subscription lives from
 * initViews until onDestroyView or the next reload.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.DiscoveryTracker;
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.ScaleTransitionPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.ViewPagerHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.CommonNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.DiscoveryTabAdapter;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryFragment extends BaseFragment {

    private static final String TAG = "DiscoveryFragment";

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null even though nothing is
     * stored in it.
     */
    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(value = R.id.llt_discovery_root)
    LinearLayout llt_discovery_root;
    @BindView(value = R.id.tab_discover)
    MagicIndicator tab_discover;
    @BindView(value = R.id.vp_discover)
    NiMoViewPager vp_discover;
    @BindView(value = R.id.imv_language)
    ImageView imv_language;
    @BindView(value = R.id.imv_search)
    ImageView imv_search;
    @BindView(value = R.id.imv_filter)
    ImageView imv_filter;
    private DiscoveryViewModel viewModel;

    private DiscoveryTabAdapter tabAdapter;

    /**
     * Holds at most one live area-code subscription: loadAreaFlag replaces it and onDestroyView
     * ends it.
     */
    private Disposable areaFlagDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dicovery_main_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object state) {
                super.attachView(state);
            }
        };
    }

    @Override
    protected View getLoadingTargetView() {
        return llt_discovery_root;
    }

    @Override
    protected void initViews() {
        // Scoped to the activity, so any other fragment of the same activity that asks for
        // DiscoveryViewModel gets this same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(DiscoveryViewModel.class);
        // Keeps up to two pages on each side of the current one alive, so switching to nearby tabs
        // does not rebuild their fragments.
        vp_discover.setOffscreenPageLimit(2);
        tabAdapter = new DiscoveryTabAdapter(getChildFragmentManager(),getContext());
        vp_discover.setAdapter(tabAdapter);

        //解决刚进来,第一个tab是电竞页，不显示语言和筛选按钮
        if(tabAdapter.getItem(0) instanceof ESportsFragment){
            // Both branches hide the language button, so it stays hidden on every tab; only the
            // filter button differs, hidden for the esports page and shown otherwise, matching
            // onPageSelected below.
            imv_language.setVisibility(View.GONE);
            imv_filter.setVisibility(View.GONE);
        }else {
            imv_language.setVisibility(View.GONE);
            imv_filter.setVisibility(View.VISIBLE);
        }

        // Toggle the header buttons depending on the selected tab
        vp_discover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d(TAG,"onPageSelected---"+position);
                if(tabAdapter.getItem(position) instanceof ESportsFragment){
                    imv_language.setVisibility(View.GONE);
                    imv_filter.setVisibility(View.GONE);
                    // Selecting the esports page also sends a usr/click/matchcenter tracking event
                    // with status success; selecting any other page sends nothing.
                    Map<String,String> result = new HashMap<>();
                    result.put("status","success");
                    DataTrackerManager.getInstance().trackEvent("usr/click/matchcenter", result);
                }else {
                    imv_language.setVisibility(View.GONE);
                    imv_filter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ViewPagerHelper.bind(tab_discover, vp_discover);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the pager adapter, so each page gets exactly one title
                // view.
                return tabAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index, with its text taken from the pager
                // adapter and its view id set to the index.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(getActivity());
                titleView.setMaxWidth((int)ResourceUtils.getDimension(NiMoApplication.getContext(),2131165470));
                titleView.setId(index);
                titleView.setText(tabAdapter.getPageTitle(index));
                titleView.setTextSize(14);
                titleView.setMinScale(0.4286f);
                titleView.setNormalColor(ResourceUtils.getColor(context, 2131100528));
                titleView.setSelectedColor(ResourceUtils.getColor(context, 2131100527));
                titleView.setOnClickListener(v -> onTitleClick(index, v));
                return titleView;
            }

            private void onTitleClick(int index, View v) {
                // Passing false jumps to the page without a smooth scroll; the page-change
                // listener still runs onPageSelected when the item changes.
                vp_discover.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(getResources().getDimension(2131165925));
                indicator.setLineWidth(getResources().getDimension(2131165381));
                indicator.setRoundRadius(getResources().getDimension(2131165780));
                indicator.setYOffset(getResources().getDimension(2131165925));
                indicator.setStartInterpolator(new LinearInterpolator());
                indicator.setEndInterpolator(new LinearInterpolator());
                indicator.setColors(ResourceUtils.getColor(context,2131100527));
                return indicator;
            }
        };
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setSkimOver(false);
        navigator.setAdapter(navigatorAdapter);

        tab_discover.setNavigator(navigator);
        // Started last, after the header views are bound, because its callback writes into
        // imv_language.
        loadAreaFlag();
    }

    private void loadAreaFlag(){
        // Disposing the previous subscription first keeps only one observer alive when this runs
        // again from the event handler.
        if (areaFlagDisposable != null) {
            areaFlagDisposable.dispose();
        }
        areaFlagDisposable = AreaCodeUtil.observeAreaCode().doOnNext(new Consumer<String>() {
            @Override
            public void accept(String areaCode) throws Exception {
                // Resolves a drawable id from the area code and the current region; a result of
                // zero or less leaves the current image untouched.
                int id = AreaCodeUtil.getFlagResId(areaCode,RegionProvider.getRegion());
                if (id > 0){
                    imv_language.setImageResource(id);
                }
            }
        }).subscribe();
    }

    /**
     * Tag passed to Lock.tryAcquireWithTag for filter clicks; when the lock is not acquired, the
     * click is dropped before any feed change or tracking.
     */
    private static final int FILTER_LOCK_ID = 222;
    @OnClick(value = {R.id.imv_language, R.id.imv_search, R.id.imv_filter})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imv_language:
                openLanguageChooser();
                break;
            case R.id.imv_search:
                openSearch();
                break;
            case R.id.imv_filter:
                if (!Lock.tryAcquireWithTag(FILTER_LOCK_ID)) {
                    return;
                }

                viewModel.postFeedType(1);
                // Tracking runs after the post and reports whatever getCurrentFeedType returns at
                // that point.
                DiscoveryTracker.trackSettingClick(viewModel.getCurrentFeedType());
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint to the page now shown. The checks skip this before
        // initViews has set up the adapter and pager, and when the current index is past the
        // adapter's count.
        if (tabAdapter != null && vp_discover != null && vp_discover.getCurrentItem() < tabAdapter.getCount()) {
            tabAdapter.getItem(vp_discover.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }

    private void openLanguageChooser() {
        Bundle args = new Bundle();
        args.putString("from", "2");
        PageFly.start(getContext(), "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity", args);
        // A country-click tracking event with no parameters is sent each time the chooser is
        // opened.
        DataTrackerManager.getInstance().trackEvent("usr/click/country", null);
    }

    private void openSearch() {
        // Search is not opened here; an EventCenter with code 63 is posted on the event bus for
        // another receiver to handle.
        EventBusManager.post(new EventCenter(63));
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are ignored when the fragment is not attached or the event is null, so
        // loadAreaFlag never runs for a detached fragment.
        if (!isAdded() || eventCenter == null) {
            return;
        }
        switch (eventCenter.getCode()) {
            case 4000://重新加载地理位置
                loadAreaFlag();
                break;
        }
    }

    public boolean isESportsTabSelected(){
        // Returns false when the pager is not bound or its adapter is not a DiscoveryTabAdapter;
        // otherwise it checks whether the current page's fragment is an ESportsFragment.
        return vp_discover != null && vp_discover.getAdapter() instanceof DiscoveryTabAdapter?
                ((DiscoveryTabAdapter) vp_discover.getAdapter()).getItem(vp_discover.getCurrentItem()) instanceof ESportsFragment:false;
    }



    protected void onTabChanged(int id) {
    }

    @Override
    public void onDestroyView() {
        // Ending the subscription before super.onDestroyView stops its callback from writing into
        // imv_language after the view is torn down. Nulling the field lets a later loadAreaFlag
        // start without disposing a stale handle.
        if (areaFlagDisposable != null) {
            areaFlagDisposable.dispose();
            areaFlagDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

}
