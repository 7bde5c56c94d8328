/*
 * Declares the operations a presenter bound to IAnchorSocialView must provide: listing, logging in
 * to, binding, unbinding and toggling the display of third-party accounts, editing a streamer
 * description, and loading live-room info. AnchorSocialPresenterImpl supplies the network-backed
 * versions.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;

public abstract class AbsAnchorSocialPresenter extends AbsBasePresenter<IAnchorSocialView> {

    public abstract void loadThirdAccountList();

    public abstract void thirdPartyLogin(int accountType);

    public abstract void switchThirdAccountDisplay(int accountType, int display);

    public abstract void bindThirdAccount(int accountType, String username, String accountUrl, String avatarUrl);

    public abstract void editStreamerDesc(long uhid, long agentId, String desc);

    public abstract void loadLiveRoomInfo(long uhid, String lang);

    public abstract void unbindThirdAccount(int accountType);

}
