package com.dallevex.nimo.living_room.ui.widget.enterRoom;

/**
 * 高级用户进入房间effect person item view 接口
 */
public interface IEnterRoom {
    void show();

    void onEffectFinished();

    void onEffectSkipped();
}
