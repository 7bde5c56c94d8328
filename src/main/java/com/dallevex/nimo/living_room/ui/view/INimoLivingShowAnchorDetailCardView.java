/*
 * Anchor detail card view contract on IBaseView rather than IBaseFragmentView, receiving follow
 * and unfollow results, anchor detail, badge and royal level responses, report reasons, a follower
 * count and follow-loading toggles.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;

import java.util.List;

public interface INimoLivingShowAnchorDetailCardView extends IBaseView {
    void showFollowResult(FollowResult followResult);

    void showAnchorDetail(LivingShowAnchorDetailInfoBean info);

    void showUserBadge(UserBadgeInfoRsp rsp);

    void showRoyalLevel(UserRoyalLevelRsp rsp);

    void showReportReasons(List<ReportReasonBean> bean);

    /**
     * Unfollow reuses the FollowResult type, so one bean carries both outcomes.
     */
    void showUnfollowResult(FollowResult followResult);
    
    void showFollowLoading();
    
    void hideFollowLoading();
    
    void showFollowerCount(int count);
}
