package com.dallevex.nimo.search.view;

import com.dallevex.nimo.repository.search.bean.SearchRoomBean;

import java.util.List;

/**
 * The "all" tab of the search results: besides the result pages it shows recommended rooms when
 * nothing matched, and the outcome of subscribing to an event from the list.
 */
public interface ISearchContentView extends ISearchView {

    void showNetworkError();

    void showRecommends(List<SearchRoomBean> recommends);

    void onActivitySubscribed(long activityId, String name, long anchorId, long roomId);
}
