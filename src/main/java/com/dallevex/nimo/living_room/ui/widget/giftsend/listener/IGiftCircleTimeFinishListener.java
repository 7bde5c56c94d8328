/*
 * Single callback, invoked when a circular countdown finishes.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.listener;

public interface IGiftCircleTimeFinishListener {

    /**
     * 圆圈完成时的之作
     */
    void onCircleTimeFinish();
}
