/*
 * Shows the room results of a search in a two-column grid backed by ContentAdapter, as a
 * SearchBaseFragment tab. initViews builds the grid and then subscribes to the search keyword. The
 * base class calls search and resetData, which are forwarded to RoomPresenter. Results come back
 * through showSearchResult, and a keyword change or an empty result clears the adapter.
 */
package com.dallevex.nimo.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.presenter.RoomPresenter;
import com.dallevex.nimo.search.view.ISearchView;

/**
 * 搜索房间
 */
public class SearchRoomFragment extends SearchBaseFragment<ISearchView, RoomPresenter> implements ISearchView {
    public static final String TAG = "SearchRoomFragment";
    @BindView(R.id.room_rcv)
    SnapPlayRecyclerView roomRcv;
    @BindView(R.id.search_room_lly)
    FrameLayout searchRoomLly;
    ContentAdapter contentAdapter;
    @Override
    public RoomPresenter createPresenter() {
        return newRoomPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_room_layout;
    }
    public static SearchRoomFragment newInstance(){
        SearchRoomFragment searchRoomFragment = new SearchRoomFragment();
        Bundle bundle = new Bundle();
        searchRoomFragment.setArguments(bundle);
        return searchRoomFragment;
    }

    public RoomPresenter newRoomPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and status states are shown over searchRoomLly, the container that holds the
        // room grid.
        return searchRoomLly;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        contentAdapter = new ContentAdapter(this, 2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        roomRcv.setLayoutManager(layoutManager);
        roomRcv.setRecycleViewAdapter(contentAdapter);
        initRecyclerView(roomRcv, true, true, true);
        // The keyword subscription starts only after the adapter is attached, so results arriving
        // early have a list to fill.
        observeSearchKeyword();
    }

    @Override
    public void search(String keyword) {
        presenter.search(keyword);
    }

    @Override
    public void resetData() {
        presenter.reset();
    }

    protected void onPageStart() {

    }

    protected void onPageStop() {

    }

    protected void onPageVisible(int visible) {

    }

    @Override
    public void showSearchResult(AllContentBean model, boolean isNoMore) {
        // The tab is marked as initially loaded before the adapter update, including for a last
        // page that has no more data.
        markInitialLoaded();
        contentAdapter.updateContent(model, isNoMore);
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    public void hideLoadingState() {
        // Resets the reported scroll to zero and the position to 0 through the base class hooks.
        onScrollUpdate(0, 0, false);
        onPositionChanged(0);
    }

    @Override
    public void onStatusChanged(String newKeyword) {
        // The base handling runs first, then stale rooms are cleared. The null check covers calls
        // that arrive before initViews has created the adapter.
        super.onStatusChanged(newKeyword);
        if (contentAdapter != null){
            contentAdapter.clearItems();
        }
    }

    @Override
    public void showEmpty(String keyword) {
        // Clears the grid after the base class shows its empty state, so rooms from an earlier
        // keyword do not stay visible.
        super.showEmpty(keyword);
        if (contentAdapter != null){
            contentAdapter.clearItems();
        }
    }
}
