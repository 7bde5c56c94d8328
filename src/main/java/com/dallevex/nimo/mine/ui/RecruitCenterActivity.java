/*
 * Builds the recruit center screen: a vertically scrolling list of recruit activities, a header
 * with a notification switch, an empty-data panel and a go-live button. Pull-to-refresh and
 * load-more both go through the presenter, with true marking a refresh and false marking a further
 * page. Results come back through showRecruitActivities, whose isRefreshList flag decides whether
 * the list is replaced or appended to. A page of fewer than 10 items ends paging. Tapping an item
 * with a URL logs a click event and opens that URL in the in-app browser.
 */
package com.dallevex.nimo.mine.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.RecruitCenterAdapter;
import com.dallevex.nimo.mine.ui.presenter.RecruitCenterPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;
import com.dallevex.nimo.mine.ui.widget.RecruitItemDecoration;
import com.dallevex.nimo.repository.account.bean.RecruitActivityItemBean;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招募中心页面
 */

public class RecruitCenterActivity extends BaseActivity<IRecruitCenterView, RecruitCenterPresenterImpl> implements
        BaseRcvAdapter.OnItemClickListener<RecruitActivityItemBean>, OnLoadMoreListener, OnRefreshListener,
        IRecruitCenterView {

    @BindView(R.id.fn_root)
    FrameLayout mLnRoot;
    @BindView(R.id.rcv_recruit)
    SnapPlayRecyclerView mRcvRecruit;
    @BindView(R.id.panel_no_data)
    View mNoDataPanel;
    @BindView(R.id.tv_go_live)
    TextView mBtnGoLive;

    /**
     * Taken from the list's own footer in initViews, so onLoadMore and onRefresh must not run
     * before initViews.
     */
    private CommonLoaderMoreView loadMoreView;
    /**
     * Inflated once and cached so repeated calls return the same header.
     */
    private View headerView;
    private RecruitCenterAdapter adapter;

    /**
     * Returns a new presenter from createPresenter on each call, not the mPresenter field used by
     * the list callbacks.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Only turns on the list's refreshing indicator; it does nothing if binding has not yet filled
     * in the list.
     */
    protected void loadData() {
        if(mRcvRecruit != null){mRcvRecruit.setRefreshing(true);}
    }

    @Override
    public RecruitCenterPresenterImpl createPresenter() {
        return new RecruitCenterPresenterImpl();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.str_my_recruit_center);
        mRcvRecruit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The cast assumes the list's footer view is a CommonLoaderMoreView.
        loadMoreView = (CommonLoaderMoreView) mRcvRecruit.getLoadMoreFooterView();
        mRcvRecruit.addHeaderView(createHeaderView());

        adapter = new RecruitCenterAdapter();
        adapter.setOnItemClickListener(this);
        mRcvRecruit.setRecycleViewAdapter(adapter);
        mRcvRecruit.addItemDecoration(new RecruitItemDecoration());
        mRcvRecruit.setOnLoadMoreListener(this);
        mRcvRecruit.setOnRefreshListener(this);
    }

    private View createHeaderView() {
        if (headerView == null) {
            // Passing mLnRoot with attach set to false gives the header layout params from that
            // root without adding it there; the list adds it instead.
            headerView = LayoutInflater.from(this).inflate(R.layout.head_recruit_notify_switch, mLnRoot, false);
            ToggleButton switchBtn = headerView.findViewById(R.id.notify_switch);
            // The switch starts checked when nothing is stored yet, because the default is true.
            switchBtn.setChecked(SharedPreferenceManager.getValue("preference_setting", "open_recruit_notify", true));
            switchBtn.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle is written straight to the same key the switch was read from, so
                    // the state survives the next visit.
                    SharedPreferenceManager.putValue("preference_setting", "open_recruit_notify", isChecked);
                }
            });
        }

        return headerView;
    }

    protected void initListeners() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    @Override
    public void onScrollUpdate(int state, int errorCode, boolean hasMoreData) {

    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_center;
    }

    @Override
    public void onPositionChanged(int errorCode) {

    }

    @Override
    public void onLoadMore() {
        // The footer shows loading until showRecruitActivities either appends data or switches it
        // to tips.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        if (mPresenter != null) {
            mPresenter.setRecruitStatus(false);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the footer so an earlier loading or tips state does not show during a fresh load.
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        if (mPresenter != null) {
            mPresenter.setRecruitStatus(true);
        }
    }

    @Override
    public void onItemClick(View view, RecruitActivityItemBean bean, int position) {
        // Items with no URL are ignored, so no event is logged and nothing opens.
        if (bean != null && !CommonUtil.isEmpty(bean.getUrl())) {
            Map<String, String> map = new HashMap<>();
            // The id is turned into a string because the tracker map holds only strings.
            map.put("id", bean.getId() + "");
            DataTrackerManager.getInstance().onEvent("recruit_activity_click", map);
            WebBrowserActivity.startPage(this, bean.getUrl(), bean.getTitle());
        }
    }

    @Override
    public void onLoadFinished() {
        // Ends the refreshing indicator that loadData or a pull started.
        if(mRcvRecruit != null){mRcvRecruit.setRefreshing(false);}
    }

    @OnClick(R.id.tv_go_live)
    public void onGoLiveClick() {
        // Uses request code 0 for the live screen result.
        AnchorAppJumpUtil.openAnchorLiveForResult(this, 0);
    }

    @Override
    public void showRecruitActivities(List<RecruitActivityItemBean> dataList, boolean isRefreshList) {
        if (isRefreshList) {
            // A refresh with a null or empty list hides the list and shows the no-data panel.
            if (dataList == null || dataList.size() == 0) {
                mRcvRecruit.setVisibility(View.GONE);
                mNoDataPanel.setVisibility(View.VISIBLE);
            } else {
                mRcvRecruit.setVisibility(View.VISIBLE);
                mNoDataPanel.setVisibility(View.GONE);

                // Paging is turned back on before each full refresh, since an earlier short page
                // may have turned it off.
                mRcvRecruit.setLoadMoreEnabled(true);
                //满页才显示
                if (adapter != null){adapter.setData(dataList);}
                // A short page means there is nothing more to load; for example, 7 items turns
                // paging off, while 10 leaves it on.
                if (dataList.size() < 10) {
                    mRcvRecruit.setLoadMoreEnabled(false);
                }
            }
        } else {
            // A null page on load-more adds nothing, but the check below still ends paging.
            if (adapter != null && dataList != null) {adapter.addData(dataList);}
            if (dataList == null || dataList.size() < 10) {
                // Switches the footer from loading to its tips state and stops further load-more
                // calls. For example, a page of 4 items lands here.
                loadMoreView.setStatus(CommonLoaderMoreView.Status.TIPS);
                mRcvRecruit.setLoadMoreEnabled(false);
            }
        }
    }
}
