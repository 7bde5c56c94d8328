package com.dallevex.nimo.search.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.repository.search.bean.AllContentBean;

/**
 * A tab of the search results, as its presenter drives it: loading, one page of results at a
 * time, the empty and error states, and the list's refresh and load-more footer.
 */
public interface ISearchView {

    void showLoading();

    void hideLoading();

    void setRefreshing(boolean refreshing);

    void setLoadMoreStatus(CommonLoaderMoreView.Status status);

    /**
     * @param loadMore true for every page after the first, whose items are appended
     */
    void showSearchResult(AllContentBean data, boolean loadMore);

    void showEmpty(String message);

    void showError(String message);

    void onSearchFinished();

    void onSearchEmpty();

    void onSearchError(String errorMessage);

    void retrySearch();

    /**
     * Drops the results of the previous keyword before a new search.
     */
    void resetData();
}
