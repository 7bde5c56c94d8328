/*
 * Adds nothing of its own; all behaviour comes from AbsLivingPublicAnchorPresenter.
 */
package com.dallevex.nimo.living_room.ui.presenter;

public class LivingRoomAnchorPresenterImpl extends AbsLivingPublicAnchorPresenter {

}
