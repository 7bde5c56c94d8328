/*
 * Base for the search result tabs. It binds a SnapPlayRecyclerView with optional pull-to-refresh
 * and load-more and observes the keyword LiveData shared through SearchManager. Each keyword
 * change resets the tab and, once the first load is done, starts a new search. Pull-to-refresh,
 * retry and reshowing an empty tab all search SearchManager's current keyword again. The
 * emptyShown flag makes hideLoading leave a no-data page up until a new keyword or showLoading
 * clears it. Subclasses supply search and resetData and must call initRecyclerView before any of
 * the list methods run.
 */
package com.dallevex.nimo.search;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.view.ISearchView;

public abstract class SearchBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R> implements OnLoadMoreListener, OnRefreshListener, ISearchView {

    private static final String TAG = "SearchBaseFragment";
    protected SnapPlayRecyclerView recyclerView;

    /**
     * Null when the bound list has no CommonLoaderMoreView footer; setLoadMoreStatus checks for
     * that.
     */
    private CommonLoaderMoreView loadMoreFooter;
    /**
     * When true, showing a hidden tab whose list is empty searches the current keyword again.
     */
    private boolean reloadOnShow;
    /**
     * While true, a keyword change only resets the tab and runs no search; onVisible and
     * markInitialLoaded set it to false.
     */
    protected boolean isFirstLoad = true;
    /** The no-data page of showEmpty is up. */
    private boolean emptyShown;

    /**
     * Stores the list every other method here uses, so it must run before them, typically in
     * initViews; listeners are attached only for the enabled features.
     */
    protected void initRecyclerView(SnapPlayRecyclerView recyclerView, boolean refreshEnable,
                                    boolean loadMoreEnable, boolean reloadOnShow){
        this.recyclerView = recyclerView;
        loadMoreFooter = (CommonLoaderMoreView)this.recyclerView.getLoadMoreFooterView();

        if(refreshEnable) {
            this.recyclerView.setOnRefreshListener(this);
        }

        if(loadMoreEnable) {
            this.recyclerView.setOnLoadMoreListener(this);
        }

        this.reloadOnShow = reloadOnShow;
    }

    protected void observeSearchKeyword(){
        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String keyword) {
                handleKeyword(keyword);
            }

            // emptyShown is cleared before hideLoading, so the no-data page of the old keyword is
            // really removed.
            public void handleKeyword(@Nullable String keyword) {
                resetData();
                // The no-result page of the previous keyword goes with it.
                emptyShown = false;
                hideLoading();
                onStatusChanged(keyword);
                // onStatusChanged still runs for a detached fragment, but no search is started
                // until it is added again.
                if( !isAdded()){
                    return;
                }

                // Example: a tab not yet shown (isFirstLoad true) gets "abc" and only resets,
                // while a shown tab also turns on the refresh spinner and searches "abc"; an empty
                // or null keyword never searches.
                if (!isFirstLoad && !TextUtils.isEmpty(keyword)) {
                    setRefreshing(true);
                    search(keyword);
                }
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        isFirstLoad = false;
    }

    abstract void search(String keyword);

    @Override
    public void setRefreshing(boolean refreshing) {
        recyclerView.setRefreshing(refreshing);
    }

    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        // Null when the list had no CommonLoaderMoreView footer, so the call does nothing then.
        if (loadMoreFooter == null) return;
        loadMoreFooter.setStatus(status);
    }

    public void onPositionChanged(int position) {

    }

    public void onScrollUpdate(int dx, int dy, boolean isVertical) {

    }

    @Override
    public void onSearchFinished() {
        setRefreshing(false);
        setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a tab that reloads on show and has an empty adapter searches again, so results
        // already loaded are kept.
        if (!hidden && reloadOnShow && isAdded()) {
            if(recyclerView.getRecycleViewAdapter().getItemCount() == 0){
                search(SearchManager.getInstance().getKeyword());
            }
        }
    }

    @Override
    public void loadData() {
        search(SearchManager.getInstance().getKeyword());
    }

    @Override
    public void retrySearch(){
        // resetData runs first so the search starts again from scratch instead of continuing old
        // paging.
        resetData();
        search(SearchManager.getInstance().getKeyword());
    }

    protected void markInitialLoaded() {
        isFirstLoad = false;
    }

    @Override
    public void onSearchEmpty() {
        // Both the empty and the error case hand toggleLoading a click listener that calls
        // retrySearch, so tapping the view searches again.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrySearch();
            }
        });
    }

    @Override
    public void onSearchError(String errorMessage) {
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrySearch();
            }
        });
    }

    /**
     * The presenter found nothing: the tab shows the message on its no-data page, which stays
     * until the next search's loading replaces it.
     */
    @Override
    public void showEmpty(String message) {
        emptyShown = true;
        showEmptyView(message);
    }

    @Override
    public void showLoading() {
        // A new loading view replaces the no-data page, so the flag must not keep blocking the
        // next hideLoading.
        emptyShown = false;
        super.showLoading();
    }

    /**
     * The presenter hides its loading after every answer, also after showEmpty.
     */
    @Override
    public void hideLoading() {
        // While the no-data page is up, the presenter's hideLoading after an empty answer would
        // remove it, so the call is skipped.
        if (!emptyShown) {
            super.hideLoading();
        }
    }

    @Override
    public void showError(String message) {
        // Errors reported by the presenter take the same path as onSearchError, including its
        // retry listener.
        onSearchError(message);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    /**
     * The shared keyword changed; called right after resetData, before a new search starts.
     */
    public void onStatusChanged(String keyword) {
    }

    /**
     * Pull to refresh searches the current keyword again from its first page.
     */
    @Override
    public void onRefresh() {
        retrySearch();
    }

    /**
     * The list reached its end: the presenter fetches the next page of the current keyword.
     */
    @Override
    public void onLoadMore() {
        search(SearchManager.getInstance().getKeyword());
    }

    /**
     * Hooks the end of the list bound by initRecyclerView to onLoadMore.
     */
    protected void initLoadMore() {
        recyclerView.setOnLoadMoreListener(this);
    }
}
