package com.dallevex.nimo.star_wall.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.StarAnchorBean;
import com.dallevex.nimo.repository.home.bean.StarTeamBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

import java.util.List;

/**
 * Callbacks for StarWallPresenter: the teams and anchors of one country, the end of a load that
 * brought nothing, and the result of a follow.
 */
public interface StarWallView extends IBaseActivityView {
    void showStarWall(List<StarTeamBean> teams, List<StarAnchorBean> anchors);

    void onLoadFinished();

    void onFollowResult(FollowResult result);
}
