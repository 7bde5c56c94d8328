package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.AnimationContent;

/**
 * 礼物效果时间数据
 */
public class AnimationEvent extends EffectEvent {
    /**
     * 当前效果动画类型
     */
    public int animationType;
    /**
     * 当前效果播放时间
     */
    public long duration;
    /**
     * 当前效果结束时间
     */
    public long endTime;
    /**
     * 当前效果包含内容
     */
    public AnimationContent content;
    /**
     * 效果所在房间id
     */
    public long roomId;
}
