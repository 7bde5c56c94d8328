/*
 * Fragment view contract with a single callback taking the login bean UserInfo for the anchor.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.login.server.bean.UserInfo;

public interface ILivingRoomAnchorView extends IBaseFragmentView {
    void showAnchorInfo(UserInfo userInfo);
}
