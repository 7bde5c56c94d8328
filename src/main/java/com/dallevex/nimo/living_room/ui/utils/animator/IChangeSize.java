package com.dallevex.nimo.living_room.ui.utils.animator;

/**
 * 页面缩放移动动画
 */
public interface IChangeSize {

    /**
     * 全屏切换
     *
     * @param isLand      当前是横屏全屏
     * @param immediate   是否立即改变，不执行动画
     * @param hasChatShow 当前底部有聊天框显示
     */
    void changeSizeAnimated(boolean isLand, boolean immediate, boolean hasChatShow);

    /**
     * 全屏切换
     *
     * @param isLand      当前是横屏全屏
     * @param hasChatShow 当前底部有聊天框显示
     */
    void changeSize(boolean isLand, boolean hasChatShow);

}
