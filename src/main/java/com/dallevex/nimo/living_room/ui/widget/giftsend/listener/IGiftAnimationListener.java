package com.dallevex.nimo.living_room.ui.widget.giftsend.listener;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 礼物动画接口
 */

public abstract class IGiftAnimationListener extends AnimatorListenerAdapter {

    /**
     * 动画完成开始的之作
     */
    public abstract void onViewAnimated(View v);

}
