package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomAnchorView;

/**
 * @description 大神介绍
 */
public abstract class AbsLivingPublicAnchorPresenter extends AbsBasePresenter<ILivingRoomAnchorView> {

}
