/*
 * Callbacks the stream-setting presenter uses to report room start, errors, kick prompts and
 * titles.
 */
package com.dallevex.nimo.voicebroad.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

public interface IStreamSettingView extends IBaseActivityView {

    void onRoomOpened(long roomId);

    void onError(String msg);

    void onKickRequired(String msg);

    void onTitleLoaded(String title);

}
