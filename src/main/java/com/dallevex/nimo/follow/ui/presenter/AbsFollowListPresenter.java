/*
 * Abstract presenter contract for the follow list screen, bound to an IFollowListView through
 * AbsBasePresenter. It declares requests for recommended anchors, for refreshing and paging the
 * followed list, and two calls taking long arguments.
 */
package com.dallevex.nimo.follow.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.follow.ui.view.IFollowListView;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.repository.follow.request.RecommendAnchorRequest;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;

public abstract class AbsFollowListPresenter extends AbsBasePresenter<IFollowListView> {

    public abstract void loadRecommendAnchors(RecommendAnchorRequest requestParam);

    public abstract void loadFollowList(long userId, long pageSize, long page);

    public abstract void loadGameAnchors(long gameId, long roomId);

    public abstract void refreshFollowList(RefreshFollowListRequest refreshFollowListRequest);


    public abstract void loadMoreFollowList(LoadMoreFollowListRequest loadMoreFollowListRequest);

}
