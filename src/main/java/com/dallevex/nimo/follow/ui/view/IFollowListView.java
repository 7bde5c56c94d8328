package com.dallevex.nimo.follow.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorDataBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;

import java.util.List;

/**
 * Screen callbacks for the follow list: followed and recommended anchors, one anchor page,
 * load-more status, the empty state, and follow or unfollow results.
 */
public interface IFollowListView extends IBaseFragmentView {

    void showFollowedAnchors(List<AnchorInfoBean> data);

    void showRecommendAnchors(List<RecommendAnchorDataBean> data);

    void showAnchorPage(int uid, int relationType, int offset, List<AnchorInfoBean> anchorInfoList);

    void setLoadMoreStatus(CommonLoaderMoreView.Status status);

    void showEmptyView();

    void hideEmptyView();

    void showFollowResult(FollowResult followResult);

    void showUnfollowResult(FollowResult followResult);

    /**
     * No network: the list shows the network error with a retry.
     */
    void onNetworkRetry(String err);

    /**
     * A refresh failed; reason is the error code as text.
     */
    void onLoadFailed(String reason);
}
