/*
 * Shows game results in a 4-column grid with 12 dp spacing between items, using GamesPresenter for
 * the search. It enables both pull-to-refresh and load-more, so a page either replaces or extends
 * the list depending on clearOld. resetData resets the presenter, which the base class calls on
 * each keyword change and retry. An empty answer or an error clears the list on top of the base
 * class's empty or retry view.
 */
package com.dallevex.nimo.search;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.bean.AllContentBean;
import com.dallevex.nimo.search.adapter.ContentAdapter;
import com.dallevex.nimo.search.presenter.GamesPresenter;
import com.dallevex.nimo.search.view.ISearchView;
import com.dallevex.nimo.utils.DensityUtil;

public class SearchGamesFragment extends SearchBaseFragment<ISearchView, GamesPresenter> implements ISearchView {

    public static final String TAG = "SearchGamesFragment";
    @BindView(R.id.games_rcv)
    SnapPlayRecyclerView  gamesRcv;
    ContentAdapter contentAdapter;
    @BindView(R.id.search_game_root_lly)
    FrameLayout  searchGameRootLly;

    @Override
    public GamesPresenter createPresenter() {
        return newGamesPresenter();
    }

    public static SearchGamesFragment newInstance(){
        SearchGamesFragment fragment = new SearchGamesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public GamesPresenter newGamesPresenter() {
        return new GamesPresenter();
    }

    protected void onSearchAction(int action) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void initData() {

    }

    protected void initListeners() {

    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return searchGameRootLly;
    }

    @Override
    protected void initViews() {

        // Shared by showSearchResult, showEmpty and onSearchError, which fill or clear it.
        contentAdapter = new ContentAdapter(this, 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        // Spacing is given in dp and turned into pixels for this screen's density.
        gamesRcv.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(),12.0F)));
        gamesRcv.setLayoutManager(gridLayoutManager);
        gamesRcv.setRecycleViewAdapter(contentAdapter);
        // Refresh, load-more and reload-on-show are all on; this runs after the adapter is set so
        // that the base can read the list's load-more footer.
        initRecyclerView(gamesRcv, true, true, true);

        observeSearchKeyword();
    }

    @Override
    public void search(String keyword) {
        presenter.search(keyword);
    }

    @Override
    public void resetData() {
        // Resetting the presenter makes the next search begin again instead of continuing the
        // earlier result list.
        presenter.reset();
    }


    @Override
    public void showSearchResult(AllContentBean t, boolean clearOld) {
        if(t != null) {
            markInitialLoaded();
            // clearOld chooses between replacing the list, as on a new keyword, and appending a
            // further page from load-more.
            contentAdapter.updateContent(t, clearOld);
        }
    }

    public void showContentView() {
        hideLoading();
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    @Override
    public void showEmpty(String keyword) {
      // super sets the base's emptyShown flag and shows the no-data page, then the old items are
      // cleared.
      super.showEmpty(keyword);
      if(contentAdapter != null){
          contentAdapter.clearItems();
      }
    }

    @Override
    public void onSearchError(String errorMessage) {
        super.onSearchError(errorMessage);
        if(contentAdapter != null){
            contentAdapter.clearItems();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_game_layout;
    }
}
