/*
 * Callbacks a floating playback window sends to its host: return to the live room, play state
 * change, shown, and moved.
 */
package com.dallevex.nimo.livingroom.floating.view.base;

// 浮窗播放回调
public interface ILivingFloatingVideoCallback {

    /**
     * 返回直播间回调
     */
    void onReturnLivingRoom(boolean slideOff);

    /**
     * 播放状态改变回调
     *
     * @param play 播放状态
     */
    void onVideoPlayChanged(boolean play);

    void onFloatingShown();

    /**
     * 浮窗移动回调
     */
    void onFloatingMoved();
}
