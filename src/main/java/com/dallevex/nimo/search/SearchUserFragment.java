/*
 * Shows user search results in a vertical list. search and resetData hand off to the UserPresenter
 * built by createPresenter. The view callbacks then update UserAdapter: showSearchResult passes
 * the anchors in, while onStatusChanged and showEmpty empty the list after the base class has
 * handled them. Lazy loading is turned off for this page.
 */
package com.dallevex.nimo.search;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.search.adapter.UserAdapter;
import com.dallevex.nimo.search.presenter.UserPresenter;
import com.dallevex.nimo.search.view.ISearchView;

public class SearchUserFragment extends SearchBaseFragment<ISearchView, UserPresenter> implements ISearchView {
    public static String TAG = "SearchUserFragment";
    UserAdapter adapter;
    @BindView(R.id.user_rcv)
    SnapPlayRecyclerView userRcv;
    @BindView(R.id.search_user_root)
    FrameLayout searchUserRoot;


    public static SearchUserFragment newInstance() {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    protected void initData() {

    }

    @Override
    public UserPresenter createPresenter() {
        return createUserPresenter();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    public UserPresenter createUserPresenter() {
        return new UserPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return userRcv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_user_layout;
    }

    @Override
    protected void initViews() {
        adapter = new UserAdapter(getContext());
        userRcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        userRcv.setRecycleViewAdapter(adapter);

        initRecyclerView(userRcv, true, true, true);
        // Keyword observation from the base class starts only after the adapter and list exist.
        observeSearchKeyword();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The inherited presenter field is cast; it holds the UserPresenter returned by
     * createPresenter.
     */
    @Override
    public void search(String keyword) {
        ((UserPresenter) presenter).search(keyword);
    }

    @Override
    public void resetData() {
        ((UserPresenter) presenter).reset();
    }

    @Override
    public void showSearchResult(AllContentBean contentBean, boolean clear) {
        // Marks the first load as done, then gives the result's anchors and the clear flag to the
        // adapter.
        markInitialLoaded();
        adapter.updateUsers(contentBean.getAnchors(), clear);
    }


    /**
     * Stops the refresh spinner and hides the load-more footer without touching the list contents.
     */
    public void showEmptyState() {
        setRefreshing(false);
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    @Override
    public void onStatusChanged(String keyword) {
        super.onStatusChanged(keyword);
        // The adapter is null until initViews has run, so early callbacks skip the clear.
        if (adapter != null) {
            adapter.clearUsers();
        }

    }

    @Override
    public void showEmpty(String keyword) {
        super.showEmpty(keyword);
        if (adapter != null) {
            adapter.clearUsers();
        }
    }

    protected void initListeners() {
    }

    /**
     * Search key events are ignored on this page.
     */
    protected void onSearchAction(int code) {

    }

}
