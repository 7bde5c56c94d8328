/*
 * Base for presenters driving an IStreamSettingView: load meeting info, load the saved room theme,
 * and start a live session with a theme and a kick flag.
 */
package com.dallevex.nimo.voicebroad.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.voicebroad.view.IStreamSettingView;

public abstract class AbsStreamSettingPresenter extends AbsBasePresenter<IStreamSettingView> {

    public abstract void loadMeetingInfo();
    public abstract void loadRoomTheme();

    public abstract void startLive(String sRoomTheme, boolean bKickOther);
}
