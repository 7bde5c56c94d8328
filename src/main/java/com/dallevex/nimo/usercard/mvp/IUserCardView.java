/*
 * Callbacks the user card presenter uses to report follow and unfollow outcomes back to the
 * screen.
 */
package com.dallevex.nimo.usercard.mvp;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

public interface IUserCardView extends IBaseView {

    void onFollowSuccess(FollowResult result);

    void onRelationSuccess(FollowResult result);

    void onRelationFailed();

    void onFollowFailed(int code);

}
