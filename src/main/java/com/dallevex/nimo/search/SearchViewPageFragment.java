/*
 * Shows search results as tabs over a ViewPager filled by SearchResultAdapter. Tab styling is
 * refreshed whenever scrolling settles, and page selections are reported to
 * SearchRecommendReporter. Because isEventBusEnabled returns true, SearchEvent posts arrive in
 * onEventMainThread on the main thread and switch pages by tag. The search callbacks required by
 * SearchBaseFragment do nothing here.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.SearchEvent;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.search.adapter.SearchResultAdapter;
import com.dallevex.nimo.search.presenter.ContentPresenter;
import com.dallevex.nimo.search.reporter.SearchRecommendReporter;
import com.dallevex.nimo.utils.DensityUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchViewPageFragment extends SearchBaseFragment {
    public static String TAG = "SearchViewPageFragment";

    @BindView(R.id.tab_cate)
    NiMoPagerSlidingTabStrip tabStrip;
    @BindView(R.id.pager_cate)
    NiMoViewPager viewPager;

    /**
     * Pixel sizes from DensityUtil.sp2px for 14sp and 16sp, set in initViews; selectedTextSize is
     * compared against each tab's current pixel size.
     */
    long selectedTextSize;
    long normalTextSize;

    public static SearchViewPageFragment newInstance() {
        SearchViewPageFragment fragment = new SearchViewPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createContentPresenter();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public ContentPresenter createContentPresenter() {
        return new ContentPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading view is targeted for this container.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_viewpager_layout;
    }

    @Override
    protected void initViews() {

        // Pages come from getCompatFragmentManager() via the adapter, and the tab strip is
        // attached to the pager after the adapter is set.
        SearchResultAdapter adapter = new SearchResultAdapter(getCompatFragmentManager(), getContext());

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);

        // Keeps up to three pages on each side of the current one alive, so none of the four tabs
        // styled below is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);

        selectedTextSize = DensityUtil.sp2px(NiMoApplication.getContext(), 14.0F);
        normalTextSize = DensityUtil.sp2px(NiMoApplication.getContext(), 16.0F);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int selectPage, float positionOffset, int positionOffsetPixels) {

                // once scrolling has settled, enlarge the selected tab and restore the others
                if (selectPage >= 0 && positionOffset == 0 && positionOffsetPixels == 0) {

                    // Indices 0 to 3 are styled, and tab views that are not FrameLayouts are
                    // skipped. The selected tab gets 16sp white text. Each other tab whose pixel
                    // size differs from selectedTextSize gets 14sp grey text.
                    for (int i = 0; i < 4; i++) {
                        View tabViews = tabStrip.getTabView(i);

                        if (tabViews instanceof FrameLayout) {
                            TextView children = (TextView) ((FrameLayout) tabViews).getChildAt(0);
                            if (i == selectPage) {

                                children.setTextSize(16);
                                children.setTextColor(getResources().getColor(R.color.color_ffffff));
                            }else if (children.getTextSize() != selectedTextSize) {

                                    children.setTextSize(14);
                                    children.setTextColor(getResources().getColor(R.color.color_7f7f7f));
                                }
                        }
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected position is passed to the reporter.
                SearchRecommendReporter.INSTANCE.reportSearchNoResult(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    //event to change ViewPage
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent event) {
        // Maps the event's String data to a page: the games tag goes to 1, SearchUserFragment.TAG
        // to 2 and the rooms tag to 3; any other tag leaves the pager unchanged.
        if (event != null) {
            String tag = (String) event.getData();
            if (tag.equals("SearchGamesFragment")) {
                viewPager.setCurrentItem(1, true);

            } else if (tag.equals(SearchUserFragment.TAG)) {
                viewPager.setCurrentItem(2, true);

            } else if (tag.equals("SearchRoomFragment")) {
                viewPager.setCurrentItem(3, true);
            }

        }
    }

    protected void initListeners() {

    }

    protected void initData() {
        // Data loading is delegated to SearchBaseFragment.loadData.
        super.loadData();
    }

    protected void onSearchAction(int code) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void resetData() {}

    @Override
    public void search(String keyword) {}

    public void showEmptyState() {}

    public void onStatusChanged(String status) {}

    @Override
    public void showSearchResult(AllContentBean contentBean, boolean clear) {}
}
